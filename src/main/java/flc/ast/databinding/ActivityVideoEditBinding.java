/*
 * Holds typed references to a video editing screen. These are a VideoView, a StickerView, a play
 * ImageView, two SeekBars named sbStart and sbEnd, an options list, a statusBar layout, and the
 * included top bar binding, here named titleBar. The constructor passes its first three arguments
 * to ViewDataBinding and stores each view argument in a final field. sbEnd comes before sbStart in
 * the argument list, so a subclass filling them by position must keep that order or the two bars
 * will swap.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final StkRecycleView rvOption;
    @NonNull
    public final SeekBar sbEnd;
    @NonNull
    public final SeekBar sbStart;
    @NonNull
    public final StkRelativeLayout statusBar;
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final ItemTopStyleBinding titleBar;
    @NonNull
    public final VideoView videoView;

    public ActivityVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivPlay, StkRecycleView rvOption, SeekBar sbEnd, SeekBar sbStart,
        StkRelativeLayout statusBar, StickerView stickerView, ItemTopStyleBinding titleBar,
        VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.rvOption = rvOption;
        this.sbEnd = sbEnd;
        this.sbStart = sbStart;
        this.statusBar = statusBar;
        this.stickerView = stickerView;
        this.titleBar = titleBar;
        this.videoView = videoView;
    }
}
