/*
 * Keeps the ordered clip list that the row shows, starting with the path given at start-up.
 * Tapping a cell records in mPos which slot to fill and opens the video chooser. The picked path
 * comes back through onActivityResult, which appends to the list or replaces a clip.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import csxm.hhxj.soajd.R;

import flc.ast.adapter.VideoSplitAdapter;
import flc.ast.bean.VideoClipBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the clips in order. The add cell, or a clip's cell to replace it, picks a video in the
 * chooser. Always returns RESULT_OK, so the chooser that opened it (request 300) clears sHasAgain,
 * which picking here sets.
 */
public class VideoMergeActivity extends BaseVideoEditAc {
    public static String sVideoPath;
    private final List<VideoClipBean> mClips = new ArrayList<>();
    private VideoSplitAdapter mAdapter;

    public VideoMergeActivity() {
        super(R.string.video_merge, sVideoPath);
    }

    @Override
    protected void initData() {
        // Set before any user action, so even a plain back press reports RESULT_OK.
        setResult(RESULT_OK);
        mClips.add(new VideoClipBean(mPath));
        mAdapter = new VideoSplitAdapter(this, mClips);
        mAdapter.listener = (clickType, view, position, clips) -> {
            // Here mPos is a clip slot rather than a chip index: click type 1 gives −1, meaning
            // append, and any other type gives the tapped position, meaning replace.
            mPos = clickType == 1 ? -1 : position;
            ChooseAlbumActivity.sEnterType = 15;
            ChooseAlbumActivity.sHasPhotoType = false;
            ChooseAlbumActivity.hasPermission = true;
            ChooseAlbumActivity.sHasAgain = true;
            startActivityForResult(new Intent(this, ChooseAlbumActivity.class), 1);
        };
        mDataBinding.rvOption.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the list unchanged; the request code is not
        // checked.
        if (resultCode == RESULT_OK && data != null) {
            VideoClipBean clip = new VideoClipBean(data.getStringExtra("selectVideoPath"));
            if (mPos < 0) {
                mClips.add(clip);
            } else {
                mClips.set(mPos, clip);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onClickCallback(View v) {
        // Blocks saving until there are at least two clips; play clicks pass through whatever the
        // count.
        if (v.getId() == R.id.ivSave && mClips.size() < 2) {
            ToastUtils.showShort(R.string.choose_num_min_two);
        } else {
            super.onClickCallback(v);
        }
    }

    @Override
    protected void export(String outPath) {
        // Merges in list order, which is the order shown in the row.
        List<EpVideo> videos = new ArrayList<>();
        for (VideoClipBean clip : mClips) {
            videos.add(new EpVideo(clip.path));
        }
        EpEditor.merge(videos, new EpEditor.OutputOption(outPath), this);
    }
}
