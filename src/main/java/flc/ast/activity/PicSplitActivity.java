/*
 * Loads and joins the pictures on a background thread behind the progress dialog. The joined
 * bitmap then becomes both the preview and mResult. The code works in two passes: the first loads
 * and scales each picture while summing the heights, and the second draws them, because the output
 * bitmap's size must be known before anything is drawn.
 */
package flc.ast.activity;

import android.graphics.*;

import com.blankj.utilcode.util.ImageUtils;

import csxm.hhxj.soajd.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Joins picSplitList top to bottom, each scaled to the first one's width.
 */
public class PicSplitActivity extends PicEditActivity {
    public static List<String> picSplitList;

    @Override
    public void initView() {
        initTop(R.string.pic_merge);
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                List<Bitmap> bitmaps = new ArrayList<>();
                int width = 0;
                int height = 0;
                for (String path : picSplitList) {
                    Bitmap bitmap = ImageUtils.getBitmap(path);
                    // The first picture fixes the width, and each picture's height is scaled in
                    // proportion, multiplying before the integer division. For example, with a
                    // 1080-wide first picture, a 720×1280 picture becomes 1080 × (1280 × 1080 /
                    // 720) = 1080×1920.
                    width = width == 0 ? bitmap.getWidth() : width;
                    bitmap = ImageUtils.scale(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth());
                    bitmaps.add(bitmap);
                    height += bitmap.getHeight();
                }
                // An empty list leaves width and height at 0, which Bitmap.createBitmap rejects.
                Bitmap joined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(joined);
                // Reused as the y offset where the next picture is drawn.
                height = 0;
                for (Bitmap bitmap : bitmaps) {
                    canvas.drawBitmap(bitmap, 0, height, null);
                    height += bitmap.getHeight();
                }
                emitter.onNext(joined);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                mResult = bitmap;
                mDataBinding.ivImage.setImageBitmap(bitmap);
            }
        });
    }
}
