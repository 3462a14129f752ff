// Stand-in for the image-edit library's crop view: a movable, resizable crop frame with the outside dimmed.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    private static final float MIN_SIZE = 20f;
    private static final int NONE = -1, MOVE = 0, LEFT_TOP = 1, RIGHT_TOP = 2, LEFT_BOTTOM = 3, RIGHT_BOTTOM = 4;

    private final RectF mCrop = new RectF();
    private final RectF mBounds = new RectF();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDimPaint = new Paint();
    private final float mTouchRadius;
    private int mMode = NONE;
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchRadius = 24 * density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2 * density);
        mDimPaint.setColor(0x99000000);
    }

    public void setCropRect(RectF r) {
        mCrop.set(r);
        mBounds.set(r);
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(mCrop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCrop.isEmpty()) return;
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, mCrop.top, mDimPaint);
        canvas.drawRect(0, mCrop.bottom, w, h, mDimPaint);
        canvas.drawRect(0, mCrop.top, mCrop.left, mCrop.bottom, mDimPaint);
        canvas.drawRect(mCrop.right, mCrop.top, w, mCrop.bottom, mDimPaint);
        canvas.drawRect(mCrop, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = findMode(x, y);
                mLastX = x;
                mLastY = y;
                return mMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mMode == NONE) return false;
                update(x - mLastX, y - mLastY);
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = NONE;
                return true;
        }
        return mMode != NONE;
    }

    private int findMode(float x, float y) {
        if (mCrop.isEmpty()) return NONE;
        if (near(x, y, mCrop.left, mCrop.top)) return LEFT_TOP;
        if (near(x, y, mCrop.right, mCrop.top)) return RIGHT_TOP;
        if (near(x, y, mCrop.left, mCrop.bottom)) return LEFT_BOTTOM;
        if (near(x, y, mCrop.right, mCrop.bottom)) return RIGHT_BOTTOM;
        return mCrop.contains(x, y) ? MOVE : NONE;
    }

    private boolean near(float x, float y, float cx, float cy) {
        return Math.abs(x - cx) <= mTouchRadius && Math.abs(y - cy) <= mTouchRadius;
    }

    private void update(float dx, float dy) {
        if (mMode == MOVE) {
            dx = clamp(dx, mBounds.left - mCrop.left, mBounds.right - mCrop.right);
            dy = clamp(dy, mBounds.top - mCrop.top, mBounds.bottom - mCrop.bottom);
            mCrop.offset(dx, dy);
            return;
        }
        if (mMode == LEFT_TOP || mMode == LEFT_BOTTOM) {
            mCrop.left = clamp(mCrop.left + dx, mBounds.left, mCrop.right - MIN_SIZE);
        } else {
            mCrop.right = clamp(mCrop.right + dx, mCrop.left + MIN_SIZE, mBounds.right);
        }
        if (mMode == LEFT_TOP || mMode == RIGHT_TOP) {
            mCrop.top = clamp(mCrop.top + dy, mBounds.top, mCrop.bottom - MIN_SIZE);
        } else {
            mCrop.bottom = clamp(mCrop.bottom + dy, mCrop.top + MIN_SIZE, mBounds.bottom);
        }
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
