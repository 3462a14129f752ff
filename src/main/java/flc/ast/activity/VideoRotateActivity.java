/*
 * Offers the three angles and a mirror option as chips and rotates to match on save.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import csxm.hhxj.soajd.R;

/**
 * Saves the video turned clockwise by the chosen angle, or mirrored.
 */
public class VideoRotateActivity extends BaseVideoEditAc {
    public static String sVideoPath;

    public VideoRotateActivity() {
        super(R.string.video_rotate, sVideoPath);
    }

    @Override
    protected void initData() {
        showChips("90°", "180°", "270°", getString(R.string.mirror));
    }

    @Override
    protected void export(String outPath) {
        // Chips 0–2 map to 90 × (mPos + 1), so mPos 1 gives 180°. Chip 3 passes angle 0 with the
        // mirror flag set.
        EpVideo video = new EpVideo(mPath).rotation(mPos < 3 ? 90 * (mPos + 1) : 0, mPos == 3);
        EpEditor.exec(video, new EpEditor.OutputOption(outPath), this);
    }
}
