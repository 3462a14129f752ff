// Stand-in for the image-edit library's zoomable image view: pinch zooms and one-finger drag pans.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ImageViewTouch extends ImageViewTouchBase {

    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 8f;

    private boolean mScaleEnabled = true;
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX, mLastY;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float[] v = new float[9];
                mSuppMatrix.getValues(v);
                float current = v[0];
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, current * detector.getScaleFactor()));
                float f = target / current;
                mSuppMatrix.postScale(f, f, detector.getFocusX() - getPaddingLeft(), detector.getFocusY() - getPaddingTop());
                applyMatrix();
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With scaling off, this stub also stops one-finger panning. In the ImageViewTouch
        // library, setScaleEnabled(false) turns off only pinch zoom, and scrolling still works.
        if (!mScaleEnabled) return super.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                int i = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(i);
                mLastY = event.getY(i);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    mSuppMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    mLastX = event.getX();
                    mLastY = event.getY();
                    applyMatrix();
                }
                break;
        }
        return true;
    }
}
