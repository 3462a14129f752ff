// Stand-in for the image-edit library's sticker view: draws draggable bitmap stickers with a help frame.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {

    private static class Sticker {
        final Bitmap bitmap;
        final Matrix matrix = new Matrix();
        boolean placed;

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        RectF rect() {
            RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(r);
            return r;
        }
    }

    private final List<Sticker> mStickers = new ArrayList<>();
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mHelpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker mCurrent;
    private Sticker mDragging;
    private boolean mShowHelp = true;
    private float mLastX, mLastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelpPaint.setStyle(Paint.Style.STROKE);
        mHelpPaint.setColor(Color.WHITE);
        mHelpPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void addBitmap(Bitmap bitmap) {
        Sticker s = new Sticker(bitmap);
        mStickers.add(s);
        mCurrent = s;
        if (getWidth() > 0 && getHeight() > 0) place(s);
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        mShowHelp = show;
        invalidate();
    }

    private void place(Sticker s) {
        int w = getWidth(), h = getHeight();
        float bw = s.bitmap.getWidth(), bh = s.bitmap.getHeight();
        float scale = Math.min(1f, Math.min(w / bw, h / bh));
        s.matrix.setScale(scale, scale);
        s.matrix.postTranslate((w - bw * scale) / 2f, (h - bh * scale) / 2f);
        s.placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        for (Sticker s : mStickers) {
            if (!s.placed) place(s);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker s : mStickers) {
            if (s.placed) canvas.drawBitmap(s.bitmap, s.matrix, mBitmapPaint);
        }
        if (mShowHelp && mCurrent != null && mCurrent.placed) {
            canvas.drawRect(mCurrent.rect(), mHelpPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = null;
                for (int i = mStickers.size() - 1; i >= 0; i--) {
                    Sticker s = mStickers.get(i);
                    if (s.placed && s.rect().contains(x, y)) {
                        mDragging = s;
                        mCurrent = s;
                        break;
                    }
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return mDragging != null;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == null) return false;
                mDragging.matrix.postTranslate(x - mLastX, y - mLastY);
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = null;
                return true;
        }
        return mDragging != null;
    }
}
