// Stand-in for the image-edit library's text sticker view: a transparent overlay with one draggable text.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHelpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mPadding;
    private String mText = "";
    private boolean mShowHelp = true;
    private float mX = Float.NaN, mY = Float.NaN;
    private float mLastX, mLastY;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPadding = 8 * density;
        mTextPaint.setTextSize(24 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.WHITE);
        mHelpPaint.setStyle(Paint.Style.STROKE);
        mHelpPaint.setColor(Color.WHITE);
        mHelpPaint.setStrokeWidth(2 * density);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        mShowHelp = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mText.isEmpty()) return;
        if (Float.isNaN(mX)) {
            mX = getWidth() / 2f;
            mY = getHeight() / 2f;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(mText, mX, mY - (fm.ascent + fm.descent) / 2f, mTextPaint);
        if (mShowHelp) {
            float halfW = mTextPaint.measureText(mText) / 2f + mPadding;
            float halfH = (fm.descent - fm.ascent) / 2f + mPadding;
            canvas.drawRect(new RectF(mX - halfW, mY - halfH, mX + halfW, mY + halfH), mHelpPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!Float.isNaN(mX)) {
                    mX += x - mLastX;
                    mY += y - mLastY;
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                break;
        }
        return true;
    }
}
