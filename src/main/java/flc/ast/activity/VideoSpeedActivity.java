/*
 * Offers four speed chips and re-times the video by the chosen factor on save.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import csxm.hhxj.soajd.R;

/**
 * Saves the video at the chosen speed.
 */
public class VideoSpeedActivity extends BaseVideoEditAc {
    public static String sVideoPath;
    /**
     * Kept in the same order as the chip labels, so the third chip, mPos 2, gives 1.5.
     */
    private static final float[] SPEEDS = {0.5f, 1f, 1.5f, 2f};

    public VideoSpeedActivity() {
        super(R.string.video_speed, sVideoPath);
    }

    @Override
    protected void initData() {
        showChips("0.5x", "1x", "1.5x", "2x");
    }

    @Override
    protected void export(String outPath) {
        EpEditor.changePTS(mPath, outPath, SPEEDS[mPos], EpEditor.PTS.ALL, this);
    }
}
