/*
 * Crops the image at sTailorPath and saves the cut region to the album. initView loads a copy
 * sized to half the screen, shows it fitted with scaling off, then sets the crop frame to the area
 * where that image is shown. On save, the frame is mapped back through the inverse of the image
 * view's matrix, and the resulting rectangle is cut from a fresh decode of sTailorPath.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.utils.ImageMatrixHelper;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import csxm.hhxj.soajd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicClipsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PicClipsActivity extends BaseAc<ActivityPicClipsBinding> {
    /**
     * 裁剪图片的路径
     */
    public static String sTailorPath;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_clips;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mDataBinding.topStyle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The shared save icon is hidden; saving goes through ivTailorSave instead.
        mDataBinding.topStyle.ivSave.setVisibility(View.GONE);
        mDataBinding.ivTailorSave.setOnClickListener(this);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Target size for Glide is half the screen on each axis, for example 540 by 1170
                // on a 1080 by 2340 screen.
                int screenW = DensityUtil.getWith(mContext) / 2;
                int screenH = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get blocks until Glide finishes. On failure the exception is printed and
                    // nothing is emitted.
                    emitter.onNext(Glide.with(mContext).asBitmap().load(ImageUtils.getBitmap(sTailorPath)).submit(screenW, screenH).get());
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivTailorImage.setImageBitmap(bitmap);
                    mDataBinding.ivTailorImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // With scaling off, the view matrix stays at the fitted state that the crop
                    // frame is set to.
                    mDataBinding.ivTailorImage.setScaleEnabled(false);
                    // Posting defers the call to getBitmapRect until the view has handled the new
                    // bitmap and display type.
                    mDataBinding.ivTailorImage.post(new CropInitRunnable());
                }
            }

        });
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivTailorSave) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    RectF rectF = mDataBinding.cropImgView.getCropRect();
                    Matrix matrix = mDataBinding.ivTailorImage.getImageViewMatrix();
                    float value[] = new float[9];
                    matrix.getValues(value);
                    // Map the crop rect from view coordinates back to image coordinates
                    ImageMatrixHelper imageMatrixHelper = new ImageMatrixHelper(value);
                    // Inverting the scale-and-translate matrix turns view coordinates into image
                    // coordinates. For example, with scale 0.5 and an x offset of 20, a left edge
                    // at 120 maps to (120 - 20) / 0.5 = 200.
                    imageMatrixHelper = imageMatrixHelper.inverse();
                    Matrix realMatrix = new Matrix();
                    realMatrix.setValues(imageMatrixHelper.getValues());
                    realMatrix.mapRect(rectF);
                    Bitmap org = ImageUtils.getBitmap(sTailorPath);
                    // Edges and size are truncated to whole pixels. Bitmap.createBitmap throws if
                    // the rectangle reaches outside org.
                    Bitmap bitmap = Bitmap.createBitmap(org, (int) rectF.left, (int) rectF.top, (int) rectF.width(),
                        (int) rectF.height());
                    emitter.onNext(bitmap);
                }

                @Override
                public void accept(Bitmap bitmap) {
                    if (bitmap != null && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                    } else {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_failure);
                    }
                }
            });
        }
    }

    /**
     * Aligns the crop frame with the area the fitted image is shown in.
     */
    private class CropInitRunnable implements Runnable {
        @Override
        public void run() {
            mDataBinding.cropImgView.setCropRect(mDataBinding.ivTailorImage.getBitmapRect());
        }
    }
}
