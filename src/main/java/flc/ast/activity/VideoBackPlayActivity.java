/*
 * Reverses the video at sVideoPath, which is read when the screen is constructed. The job reports
 * through the base class's ffmpeg callbacks.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import csxm.hhxj.soajd.R;

/**
 * Saves the video played backwards, sound too.
 */
public class VideoBackPlayActivity extends BaseVideoEditAc {
    public static String sVideoPath;

    public VideoBackPlayActivity() {
        super(R.string.video_back_play, sVideoPath);
    }

    @Override
    protected void export(String outPath) {
        EpEditor.reverse(mPath, outPath, true, true, this);
    }
}
