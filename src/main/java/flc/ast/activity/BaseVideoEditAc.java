/*
 * Runs the video tools on one screen. The shared part handles playback, the play and pause toggle,
 * the optional row of choice chips, and the save flow. Save shows the progress dialog, creates a
 * fresh output path and calls the subclass's export. The subclass starts an ffmpeg job that
 * reports back through onSuccess or onFailure on this activity. Those callbacks dismiss the dialog
 * and, on success, copy the output at mOutPath to public storage.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.hhxj.soajd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoSpeedAdapter;
import flc.ast.bean.SpeedBean;
import flc.ast.databinding.ActivityVideoEditBinding;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;

/**
 * The video editors' shared screen: plays the video at mPath; save hands export a new private
 * path and, once ffmpeg is done, copies the result to the public videos.
 */
public abstract class BaseVideoEditAc extends BaseAc<ActivityVideoEditBinding> implements OnEditorListener {

    /**
     * Filled from the subclass's static path at construction, so that static must be set before
     * the screen starts.
     */
    protected final String mPath;
    /**
     * Index of the chosen chip, starting at 0 to match the first chip, which showChips marks as
     * selected; export implementations read it.
     */
    protected int mPos;
    private final int mTitle;
    private VideoSpeedAdapter mChips;
    /**
     * Set on each save before export starts, so onSuccess copies the file that this job wrote.
     */
    private String mOutPath;

    protected BaseVideoEditAc(int title, String path) {
        mTitle = title;
        mPath = path;
    }

    protected abstract void export(String outPath);

    @Override
    protected int onCreate() {
        return R.layout.activity_video_edit;
    }

    @Override
    protected void initView() {
        getStartEvent1(mDataBinding.statusBar);
        mDataBinding.titleBar.tvTitle.setText(mTitle);
        mDataBinding.titleBar.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.titleBar.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.rvOption.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.videoView.setVideoPath(mPath);
        // Seeks to 1 ms so that a frame shows before playback begins.
        mDataBinding.videoView.seekTo(1);
        // At the end of the video, resets the icon to "play" and rewinds to the same first frame.
        mDataBinding.videoView.setOnCompletionListener(mp -> {
            mDataBinding.ivPlay.setImageResource(R.drawable.aabofang);
            mp.seekTo(1);
        });
    }

    @Override
    protected void initData() {
    }

    /** Shows the labels as a row of chips, the first one chosen; mPos follows the choice. */
    protected void showChips(String... labels) {
        mChips = new VideoSpeedAdapter();
        for (String label : labels) {
            // The item count is 0 only on the first pass, so exactly the first label starts
            // selected.
            mChips.addData(new SpeedBean(label, mChips.getItemCount() == 0));
        }
        mChips.setOnItemClickListener(this);
        mDataBinding.rvOption.setAdapter(mChips);
    }

    /**
     * Clears the old chip, marks the new one and redraws the row. Tapping the chip that is already
     * selected clears it and sets it again, so nothing changes.
     */
    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mChips.getItem(mPos).selected = false;
        mChips.getItem(position).selected = true;
        mPos = position;
        mChips.notifyDataSetChanged();
    }

    @Override
    protected void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            showDialog(getString(R.string.handling));
            // A new path for every save, so repeated saves never overwrite an earlier output.
            mOutPath = FileUtil.generateFilePath("/videoEdit", ".mp4");
            export(mOutPath);
        } else if (mDataBinding.videoView.isPlaying()) {
            mDataBinding.ivPlay.setImageResource(R.drawable.aabofang);
            mDataBinding.videoView.pause();
        } else {
            mDataBinding.ivPlay.setImageResource(R.drawable.aazant);
            mDataBinding.videoView.start();
        }
    }

    @Override
    public void onSuccess() {
        // Hops to the UI thread for the dialog and the toast. A null result from
        // copyPrivateVideoToPublic counts as a failed save.
        runOnUiThread(() -> {
            dismissDialog();
            ToastUtils.showShort(FileP2pUtil.copyPrivateVideoToPublic(mContext, mOutPath) != null ? R.string.save_success : R.string.save_failure);
        });
    }

    @Override
    public void onFailure() {
        runOnUiThread(() -> {
            dismissDialog();
            ToastUtils.showShort(R.string.save_failure);
        });
    }

    @Override
    public void onProgress(float progress) {
    }
}
