// Stand-in for the drawing library's view: finger strokes drawn into a transparent layer, with an eraser.
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;

public class DrawingView extends View {

    private PenBrush mBrush = PenBrush.defaultBrush();
    private Bitmap mLayer;
    private Canvas mLayerCanvas;
    private final Path mPath = new Path();
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint mLayerPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean mDrawing;
    private boolean mErasing;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setBrush(PenBrush brush) {
        mBrush = brush;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        Bitmap layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layer);
        if (mLayer != null) {
            canvas.drawBitmap(mLayer, 0, 0, null);
            mLayer.recycle();
        }
        mLayer = layer;
        mLayerCanvas = canvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLayer != null) canvas.drawBitmap(mLayer, 0, 0, mLayerPaint);
        if (mDrawing && !mErasing) canvas.drawPath(mPath, mStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLayerCanvas == null || mBrush == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mErasing = mBrush.isEraser();
                mStrokePaint.setStrokeWidth(mBrush.getSize());
                mStrokePaint.setColor(mBrush.getColor());
                mStrokePaint.setXfermode(mErasing ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
                mPath.reset();
                mPath.moveTo(x, y);
                mDrawing = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDrawing) return false;
                for (int i = 0; i < event.getHistorySize(); i++) {
                    mPath.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                mPath.lineTo(x, y);
                if (mErasing) mLayerCanvas.drawPath(mPath, mStrokePaint);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDrawing) return false;
                mPath.lineTo(x, y);
                mLayerCanvas.drawPath(mPath, mStrokePaint);
                mPath.reset();
                mDrawing = false;
                break;
            default:
                return mDrawing;
        }
        invalidate();
        return true;
    }
}
