/*
 * Lets the user frame part of the image at sNinePath and saves that part as nine equal tiles.
 * initView decodes the file, has Glide scale it toward half the screen size, shows it fitted with
 * zoom off, and then lines the crop frame up with the bitmap's on-screen rectangle. On save, the
 * crop frame is mapped from view coordinates through the inverse of the display matrix. The
 * matching region is cut from a freshly decoded copy of the file, split into a 3×3 grid by
 * toSplitBitmap, and each tile is written to the album as a PNG.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.utils.ImageMatrixHelper;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import csxm.hhxj.soajd.R;

import flc.ast.BaseAc;
import flc.ast.bean.PictureSplitBean;
import flc.ast.databinding.ActivityPicClipsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PicNineActivity extends BaseAc<ActivityPicClipsBinding> {

    /**
     * Static path assigned before launch. The file is decoded once for display and again on each
     * save.
     */
    public static String sNinePath;
    /**
     * Replaced by the new tiles on each successful save.
     */
    private List<PictureSplitBean> pictureSplitList;


    @Override
    public int onCreate() {
        return R.layout.activity_pic_clips;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        pictureSplitList = new ArrayList<>();
        mDataBinding.topStyle.tvTitle.setText(R.string.nine_titile);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Half the screen size in pixels is the target size passed to Glide's submit. For
                // example, a 1080×2340 screen gives 540×1170. The blocking get() is why this runs
                // in doBackground.
                int wHalf = DensityUtil.getWith(mContext) / 2;
                int hHalf = DensityUtil.getHeight(mContext) / 2;
                try {
                    emitter.onNext(Glide.with(mContext).asBitmap().load(ImageUtils.getBitmap(sNinePath)).submit(wHalf, hHalf).get());
                } catch (ExecutionException | InterruptedException e) {
                    // After an exception nothing is emitted, so accept never runs and
                    // ivTailorImage stays empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivTailorImage.setImageBitmap(bitmap);
                    mDataBinding.ivTailorImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // With scaling off, the image matrix stays as FIT_TO_SCREEN placed it, so the
                    // crop frame aligned below keeps matching the image.
                    mDataBinding.ivTailorImage.setScaleEnabled(false);
                    // post delays reading getBitmapRect until after the new bitmap and its
                    // FIT_TO_SCREEN placement have been applied to ivTailorImage.
                    mDataBinding.ivTailorImage.post(new Runnable() {
                        @Override
                        public void run() {
                            // 裁剪框与图片显示区域对齐
                            mDataBinding.cropImgView.setCropRect(mDataBinding.ivTailorImage.getBitmapRect());
                        }
                    });
                }
            }


        });
        mDataBinding.topStyle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The title bar's save icon is hidden, and ivTailorSave starts cropping instead.
        mDataBinding.topStyle.ivSave.setVisibility(View.GONE);
        mDataBinding.ivTailorSave.setOnClickListener(this);
    }

    /**
     * Nothing to do here, because all loading happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivTailorSave) {
            showDialog(getString(R.string.save_ing));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    RectF clipFrameRect = mDataBinding.cropImgView.getCropRect();
                    Matrix matrix = mDataBinding.ivTailorImage.getImageViewMatrix();
                    float[] matrixVal = new float[9];
                    matrix.getValues(matrixVal);
                    // The inverse is built through ImageMatrixHelper and copied back into an
                    // android Matrix, so that it maps view coordinates to bitmap coordinates.
                    // Example: with a display scale of 0.5 and an x offset of 20, a view x of 120
                    // maps to (120 − 20) / 0.5 = 200.
                    ImageMatrixHelper imageMatrixHelper = new ImageMatrixHelper(matrixVal);
                    imageMatrixHelper = imageMatrixHelper.inverse();
                    Matrix inverseMatrix = new Matrix();
                    inverseMatrix.setValues(imageMatrixHelper.getValues());
                    // clipFrameRect is taken in view coordinates and mapped through inverseMatrix
                    // before it is used as pixel offsets. The int casts truncate fractions.
                    // createBitmap throws if the rectangle runs outside the source bitmap.
                    inverseMatrix.mapRect(clipFrameRect);
                    emitter.onNext(Bitmap.createBitmap(ImageUtils.getBitmap(sNinePath), (int) clipFrameRect.left, (int) clipFrameRect.top, (int) clipFrameRect.width(), (int) clipFrameRect.height()));
                }

                @Override
                public void accept(Bitmap bitmap) {
                    if (bitmap != null) {
                        pictureSplitList = toSplitBitmap(bitmap, 3, 3);
                        // saved starts true and is ANDed with each result. The compound assignment
                        // always evaluates its right side, so every tile is still saved after one
                        // fails, but a single failure shows the failure toast.
                        boolean saved = true;
                        for (PictureSplitBean b : pictureSplitList) {
                            saved &= ImageUtils.save2Album(b.bitmap, Bitmap.CompressFormat.PNG) != null;
                        }
                        dismissDialog();
                        ToastUtils.showShort(saved ? R.string.split_hint : R.string.save_failure);
                    }
                }
            });
        }
    }

    /**
     * Cuts the bitmap row by row into xPiece × yPiece tiles of equal size, with index = row *
     * xPiece + column, so row 1, column 2 of a 3-wide grid gets index 5. Integer division drops
     * the leftover pixels at the right and bottom edges. Example: 1000×700 split 3×3 gives 333×233
     * tiles that cover 999×699. A piece count of 0 throws ArithmeticException. A bitmap narrower
     * or shorter than its piece count gives a size of 0, and createBitmap rejects that.
     */
    private List<PictureSplitBean> toSplitBitmap(Bitmap bmp, int xPiece, int yPiece) {
        List<PictureSplitBean> pieceList = new ArrayList<>(xPiece * yPiece);
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int pieceWidth = width / xPiece;
        int pieceHeight = height / yPiece;
        for (int i = 0; i < yPiece; i++) {
            for (int j = 0; j < xPiece; j++) {
                PictureSplitBean split = new PictureSplitBean();
                split.index = i * xPiece + j;
                split.bitmap = Bitmap.createBitmap(bmp, j * pieceWidth, i * pieceHeight, pieceWidth, pieceHeight);
                pieceList.add(split);
            }
        }
        return pieceList;
    }
}
