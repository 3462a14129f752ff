/*
 * Places stickers over a picture and saves the combined view. The picture path comes from the
 * static sPicPath, and Glide loads it into the image view. Each tapped sticker is decoded from its
 * drawable and added to the sticker view. On save, the whole image container is captured as
 * mResult, and the base class then writes it out.
 */
package flc.ast.activity;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.hhxj.soajd.R;

import flc.ast.adapter.VideoStickerAdapter;
import flc.ast.bean.StickerBean;

import java.util.Arrays;

public class PicStickerActivity extends PicEditActivity {
    /**
     * Must be set before the screen starts; initData loads it.
     */
    public static String sPicPath;

    @Override
    public void initView() {
        initTop(R.string.pic_sticker);
        VideoStickerAdapter adapter = new VideoStickerAdapter();
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvSticker.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setList(Arrays.asList(new StickerBean(R.drawable.sticker1), new StickerBean(R.drawable.sticker2),
            new StickerBean(R.drawable.sticker3), new StickerBean(R.drawable.sticker4)));
    }

    @Override
    public void initData() {
        Glide.with(this).load(sPicPath).into(mDataBinding.ivImage);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast is needed because the callback's adapter has no fixed item type; the items are
        // StickerBean.
        mDataBinding.stickerView.addBitmap(BitmapFactory.decodeResource(getResources(), ((StickerBean) adapter.getItem(position)).image));
    }

    @Override
    public void onClickCallback(View v) {
        // The sticker handles are hidden only while the capture happens, so they stay out of the
        // saved picture. The capture must precede the base call, whose background save reads
        // mResult.
        mDataBinding.stickerView.setShowHelpToolFlag(false);
        mResult = ImageUtils.view2Bitmap(mDataBinding.rlImage);
        mDataBinding.stickerView.setShowHelpToolFlag(true);
        super.onClickCallback(v);
    }
}
