/*
 * Tapping a sticker in the row adds it to the sticker view laid over the player. Once the player
 * is prepared, it records the video's pixel size. Save snapshots the sticker layer into a PNG file
 * and asks ffmpeg to draw it over the whole frame.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.hhxj.soajd.R;

import flc.ast.adapter.VideoStickerAdapter;
import flc.ast.bean.StickerBean;

import java.util.Arrays;

import stark.common.basic.utils.FileUtil;

/**
 * Stickers tapped in the row are placed over the video; save overlays them, captured like the
 * subtitle, stretched to the video's size.
 */
public class VideoStickerActivity extends BaseVideoEditAc {
    public static String sVideoPath;
    private final VideoStickerAdapter mAdapter = new VideoStickerAdapter();
    /**
     * Set in the prepared callback; until playback is prepared they stay 0.
     */
    private int mWidth, mHeight;

    public VideoStickerActivity() {
        super(R.string.video_sticker, sVideoPath);
    }

    @Override
    protected void initData() {
        mDataBinding.stickerView.setVisibility(View.VISIBLE);
        mDataBinding.videoView.setOnPreparedListener(mp -> {
            mWidth = mp.getVideoWidth();
            mHeight = mp.getVideoHeight();
        });
        mAdapter.setList(Arrays.asList(new StickerBean(R.drawable.sticker1), new StickerBean(R.drawable.sticker2),
                new StickerBean(R.drawable.sticker3), new StickerBean(R.drawable.sticker4)));
        mAdapter.setOnItemClickListener(this);
        mDataBinding.rvOption.setAdapter(mAdapter);
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mDataBinding.stickerView.addBitmap(BitmapFactory.decodeResource(getResources(), mAdapter.getItem(position).image));
    }

    @Override
    protected void export(String outPath) {
        // Handles are hidden only for the snapshot. The PNG is saved to disk before exec starts,
        // so the file exists when ffmpeg reads it.
        mDataBinding.stickerView.setShowHelpToolFlag(false);
        String png = FileUtil.generateFilePath("/image", ".png");
        ImageUtils.save(ImageUtils.view2Bitmap(mDataBinding.stickerView), png, Bitmap.CompressFormat.PNG);
        mDataBinding.stickerView.setShowHelpToolFlag(true);
        // Placed at the origin at the video's full size, so the overlay covers the entire frame.
        EpVideo video = new EpVideo(mPath).addDraw(new EpDraw(png, 0, 0, mWidth, mHeight, false));
        EpEditor.exec(video, new EpEditor.OutputOption(outPath), this);
    }
}
