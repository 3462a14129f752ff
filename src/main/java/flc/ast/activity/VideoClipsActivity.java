/*
 * Shows two seek bars ranging over the video's full length and clips between them on save.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.view.View;

import csxm.hhxj.soajd.R;

import stark.common.basic.utils.MediaUtil;

/**
 * Saves the span of the video between the two seek bars (milliseconds).
 */
public class VideoClipsActivity extends BaseVideoEditAc {
    public static String sVideoPath;

    public VideoClipsActivity() {
        super(R.string.video_clips, sVideoPath);
    }

    @Override
    protected void initData() {
        // Both bars share the duration as their maximum, and the end bar starts at the far right,
        // so by default the whole video is kept.
        int max = (int) MediaUtil.getDuration(mPath);
        mDataBinding.sbStart.setMax(max);
        mDataBinding.sbEnd.setMax(max);
        mDataBinding.sbEnd.setProgress(max);
        mDataBinding.sbStart.setVisibility(View.VISIBLE);
        mDataBinding.sbEnd.setVisibility(View.VISIBLE);
    }

    @Override
    protected void export(String outPath) {
        float start = mDataBinding.sbStart.getProgress() / 1000f, end = mDataBinding.sbEnd.getProgress() / 1000f;
        // Converts the millisecond positions to seconds; taking the minimum and the absolute
        // difference allows the bars to cross. For example, a start of 5000 and an end of 2000
        // give clip(2.0, 3.0).
        EpVideo video = new EpVideo(mPath).clip(Math.min(start, end), Math.abs(end - start));
        EpEditor.exec(video, new EpEditor.OutputOption(outPath), this);
    }
}
