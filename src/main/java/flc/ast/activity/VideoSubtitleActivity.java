/*
 * Lets the user type a subtitle, pick its color, preview it over the video at sVideoPath, and burn
 * it into a new video file. initView wires up the VideoView, seek bar, color list and buttons, and
 * initData fills the color list and keeps the typed text in mContent. The confirm button copies
 * mContent into the subtitle view. save then draws that view into a PNG and overlays it across the
 * whole frame with EpEditor. While playback runs, a Handler reposts mTaskUpdateTime every 500 ms
 * to move the time label and the seek bar.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.hhxj.soajd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoSubtitleAdapter;
import flc.ast.bean.PenColorStyleBean;
import flc.ast.databinding.ActivityVideoSubtitleBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;

public class VideoSubtitleActivity extends BaseAc<ActivityVideoSubtitleBinding> {

    /**
     * Path of the source video. It must be set before this activity builds its views, because
     * initView, the timer task and save all read it.
     */
    public static String sVideoPath;
    private List<PenColorStyleBean> mSubtitleBeans;
    private VideoSubtitleAdapter mVideoFontAdapter;
    private String mContent;
    /**
     * Frame size reported in onPrepared. Both stay 0 until the player is prepared, and save uses
     * them as the overlay size.
     */
    private int videoWidth, videoHeight;
    private Handler mHandler;
    /**
     * Index of the selected color. It starts at 0 to match the one bean that getColorData creates
     * as selected.
     */
    private int mFontPos = 0;

    /**
     * Needs mSubtitleBeans and mVideoFontAdapter, which initView creates. Only the first entry
     * starts selected, so the list and mFontPos agree from the start.
     */
    private void getColorData() {
        mSubtitleBeans.add(new PenColorStyleBean("#FFFFFF", true));
        mSubtitleBeans.add(new PenColorStyleBean("#000000", false));
        mSubtitleBeans.add(new PenColorStyleBean("#FFA1A1", false));
        mSubtitleBeans.add(new PenColorStyleBean("#FFC055", false));
        mSubtitleBeans.add(new PenColorStyleBean("#F9F746", false));
        mSubtitleBeans.add(new PenColorStyleBean("#94C087", false));
        mSubtitleBeans.add(new PenColorStyleBean("#6DDAD9", false));
        mSubtitleBeans.add(new PenColorStyleBean("#4475CF", false));
        mSubtitleBeans.add(new PenColorStyleBean("#3664B2", false));
        mSubtitleBeans.add(new PenColorStyleBean("#7432C1", false));
        mSubtitleBeans.add(new PenColorStyleBean("#871B92", false));
        mSubtitleBeans.add(new PenColorStyleBean("#C3C3C3", false));
        mVideoFontAdapter.setList(mSubtitleBeans);
    }

    private void save() {
        showDialog(getString(R.string.add_subtitle));
        // The help box is off only while the view is drawn into a bitmap, so the overlay image
        // holds the text alone. It is turned back on right after.
        mDataBinding.tvSubtitle.setShowHelpBox(false);
        Bitmap subtitleBitmap = ImageUtils.view2Bitmap(mDataBinding.tvSubtitle);
        mDataBinding.tvSubtitle.setShowHelpBox(true);
        String saveBitmapPath = FileUtil.generateFilePath("/image", ".png");
        ImageUtils.save(subtitleBitmap, FileUtils.getFileByPath(saveBitmapPath), Bitmap.CompressFormat.PNG, 100, false);
        // Places the PNG at the top-left corner, stretched to the full video size, so the subtitle
        // keeps the position it had over the preview.
        EpDraw epDraw = new EpDraw(saveBitmapPath, 0, 0, videoWidth, videoHeight, false);
        epDraw.setRotate(0);

        String savePath = FileUtil.generateFilePath("/videoEdit", ".mp4");
        EpVideo epVideo = new EpVideo(sVideoPath);
        epVideo.addDraw(epDraw);
        // The editor reports back through these callbacks. The success and failure paths switch to
        // the UI thread before they touch the dialog or show toasts.
        EpEditor.exec(epVideo, new EpEditor.OutputOption(savePath), new OnEditorListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // The edited file is copied to public storage only on success; a failed copy
                        // is a failed save.
                        ToastUtils.showShort(FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath) != null ? R.string.save_success : R.string.video_subtitle_fail);
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.video_subtitle_fail);
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onProgress(float progress) {
                showDialog("正在添加字幕中...");
            }
        });
    }

    /**
     * Posts the update task at once, and the task then keeps rescheduling itself.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removes every pending post of the update task, which ends the 500 ms chain.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_subtitle;
    }

    @Override
    public void initData() {
        getColorData();
        mDataBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the latest text, which reaches the subtitle view only when the confirm
                // button is pressed.
                mContent = s.toString();
            }
        });
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.statusBar);
        mDataBinding.titleBar.tvTitle.setText(getString(R.string.font_title));
        mHandler = new Handler();

        mSubtitleBeans = new ArrayList<>();
        mVideoFontAdapter = new VideoSubtitleAdapter();
        mDataBinding.rvFont.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvFont.setAdapter(mVideoFontAdapter);
        mVideoFontAdapter.setOnItemClickListener(this);

        mDataBinding.tvTime.setText("00:00");
        VideoDurationUtil.setDurationText(sVideoPath, "mm:ss", mDataBinding.tvTotal);

        mDataBinding.videoView.setVideoPath(sVideoPath);
        // Moves playback to 1 ms; onCompletion and onResume return to the same point.
        mDataBinding.videoView.seekTo(1);

        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of playback both labels show the total length, the play icon is
                // restored and the timer stops.
                VideoDurationUtil.setDurationText(sVideoPath, "mm:ss", mDataBinding.tvTime);
                VideoDurationUtil.setDurationText(sVideoPath, "mm:ss", mDataBinding.tvTotal);
                mDataBinding.ivPlay.setImageResource(R.drawable.aabofang);
                mp.seekTo(1);
                stopTime();
            }
        });

        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Seek bar range and progress are in milliseconds, the same unit that
                // VideoView.seekTo takes in onStopTrackingTouch.
                mDataBinding.seekBar.setMax(mp.getDuration());
                mDataBinding.seekBar.setProgress(mp.getCurrentPosition());
                videoHeight = mp.getVideoHeight();
                videoWidth = mp.getVideoWidth();
            }
        });

        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the finger is lifted, not on each progress change. For
                // example, releasing at progress 30000 seeks to 30 s.
                mDataBinding.videoView.seekTo(seekBar.getProgress());
                mDataBinding.tvTime.setText(VideoDurationUtil.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            }
        });

        mDataBinding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.titleBar.ivSave.setOnClickListener(this);
        mDataBinding.ivFontConfirm.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.ivSave:
                save();
                break;
            case R.id.ivFontConfirm:
                mDataBinding.tvSubtitle.setVisibility(View.VISIBLE);
                // A null or empty entry becomes three spaces, so setText always receives a
                // non-empty string before the subtitle is shown.
                if (mContent == null || mContent.equals("")) {
                    mContent = "   ";
                }
                mDataBinding.tvSubtitle.setText(mContent);
                // Hides the keyboard once the text is applied.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(),0);
                break;
            case R.id.ivPlay:
                // Toggles between play and pause. The icon, playback and timer change together, so
                // the timer runs only during play.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.aabofang);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.aazant);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
        }
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.tvTime.setText(VideoDurationUtil.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
                VideoDurationUtil.setDurationText(sVideoPath, "mm:ss", mDataBinding.tvTotal);
                mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            }
            // Reposts itself even while paused, so the chain runs until stopTime removes it. The
            // labels and seek bar change only while the video is playing.
            mHandler.postDelayed(mTaskUpdateTime, 500);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-repeating task so it does not keep posting after the activity is
        // destroyed.
        stopTime();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old selection through mFontPos before marking the new one. For example,
        // tapping position 3 while 0 is selected unmarks 0, marks 3 and sets mFontPos to 3. The
        // whole list is then redrawn, and the bean's color string is parsed into the subtitle's
        // text color.
        mVideoFontAdapter.getItem(mFontPos).selected = false;
        mVideoFontAdapter.getItem(position).selected = true;
        mFontPos = position;
        mVideoFontAdapter.notifyDataSetChanged();
        mDataBinding.tvSubtitle.setTextColor(Color.parseColor(mVideoFontAdapter.getItem(position).color));
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
    }
}
