/*
 * Re-renders the picture whenever any of the three sliders moves. It draws the untouched original
 * into mResult through a color matrix. That matrix is built from the current positions of all
 * three sliders, not just the one that moved, so effects never compound between moves.
 */
package flc.ast.activity;

import android.graphics.*;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ImageUtils;

import csxm.hhxj.soajd.R;

/**
 * Brightness, contrast and saturation of sEnhancePath; 100 leaves it as it is.
 */
public class PicParameterActivity extends PicEditActivity implements SeekBar.OnSeekBarChangeListener {
    public static String sEnhancePath;
    /**
     * The source pixels, never drawn onto; every change recomputes from it.
     */
    private Bitmap mBitmap;

    @Override
    public void initView() {
        initTop(R.string.pic_parameter);
        for (SeekBar bar : new SeekBar[] {mDataBinding.sbBrightness, mDataBinding.sbContrast, mDataBinding.sbSaturation}) {
            bar.setVisibility(View.VISIBLE);
            bar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public void initData() {
        mBitmap = ImageUtils.getBitmap(sEnhancePath);
        // Canvas can only draw into a mutable bitmap, hence the ARGB_8888 mutable copy.
        mResult = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
        mDataBinding.ivImage.setImageBitmap(mResult);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Contrast scales each channel around mid-gray, and brightness shifts it. For example,
        // contrast 150 gives scale 1.5, and with brightness at 100 the offset is 128 × (1 − 1.5) =
        // −64. A channel at 128 then stays at 1.5 × 128 − 64 = 128.
        float scale = mDataBinding.sbContrast.getProgress() / 100f;
        float offset = mDataBinding.sbBrightness.getProgress() - 100 + 128 * (1 - scale);
        ColorMatrix matrix = new ColorMatrix();
        // postConcat makes saturation apply first, then the contrast and brightness matrix.
        matrix.setSaturation(mDataBinding.sbSaturation.getProgress() / 100f);
        matrix.postConcat(new ColorMatrix(new float[] {scale, 0, 0, 0, offset, 0, scale, 0, 0, offset,
            0, 0, scale, 0, offset, 0, 0, 0, 1, 0}));
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // Clearing to transparent first stops the previous render from showing through the
        // source's transparent pixels.
        mResult.eraseColor(0);
        new Canvas(mResult).drawBitmap(mBitmap, 0, 0, paint);
        mDataBinding.ivImage.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
