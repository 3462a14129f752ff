/*
 * Holds typed references to a photo editing screen. These are an ImageView and a StickerView
 * within the rlImage layout's slot group, a sticker list, three SeekBars named for brightness,
 * contrast and saturation, a container, and the binding of an included top bar. topStyle is an
 * ItemTopStyleBinding rather than a view, so the bar's own views are reached through it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicEditBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopStyleBinding topStyle;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final StkRelativeLayout rlImage;
    @NonNull
    public final StkRecycleView rvSticker;
    @NonNull
    public final SeekBar sbBrightness;
    @NonNull
    public final SeekBar sbContrast;
    @NonNull
    public final SeekBar sbSaturation;
    @NonNull
    public final StickerView stickerView;

    /**
     * topStyle comes first among the view arguments. This matches the order in which
     * ActivityPicEditBindingImpl casts its slots, so inserting or reordering a parameter here
     * requires the same change in that constructor.
     */
    public ActivityPicEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemTopStyleBinding topStyle, ImageView ivImage, StkRelativeLayout rlContainer,
        StkRelativeLayout rlImage, StkRecycleView rvSticker, SeekBar sbBrightness,
        SeekBar sbContrast, SeekBar sbSaturation, StickerView stickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topStyle = topStyle;
        this.ivImage = ivImage;
        this.rlContainer = rlContainer;
        this.rlImage = rlImage;
        this.rvSticker = rvSticker;
        this.sbBrightness = sbBrightness;
        this.sbContrast = sbContrast;
        this.sbSaturation = sbSaturation;
        this.stickerView = stickerView;
    }
}
