/*
 * Holds final, typed references to the views of a video editing screen. It has a video view, a
 * play button, a seek bar with two time labels, a text input, a font list with a confirm button, a
 * text sticker view and a status bar container. The title bar is not a view but a nested binding
 * of its own. A concrete subclass fills every field once, through the constructor, from a mapped
 * view tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivFontConfirm;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final StkRecycleView rvFont;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final StkRelativeLayout statusBar;
    /**
     * A child binding rather than a view, so the subclass must forward invalidation and lifecycle
     * calls to it for its state to follow this one.
     */
    @NonNull
    public final ItemTopStyleBinding titleBar;
    @NonNull
    public final TextStickerView tvSubtitle;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final VideoView videoView;

    /**
     * Forwards the component, root and observed-field count to ViewDataBinding, then stores each
     * reference; which mapped slot feeds which parameter is decided by the subclass.
     */
    public ActivityVideoSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etContent, ImageView ivFontConfirm, ImageView ivPlay, StkRecycleView rvFont,
        SeekBar seekBar, StkRelativeLayout statusBar, ItemTopStyleBinding titleBar,
        TextStickerView tvSubtitle, TextView tvTime, TextView tvTotal, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.ivFontConfirm = ivFontConfirm;
        this.ivPlay = ivPlay;
        this.rvFont = rvFont;
        this.seekBar = seekBar;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
        this.tvTotal = tvTotal;
        this.videoView = videoView;
    }
}
