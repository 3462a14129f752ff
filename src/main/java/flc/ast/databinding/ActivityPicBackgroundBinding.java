/*
 * Holds non-null references to the picture-background screen's views. These are an included top
 * bar, the image inside its own layout, a StickerView on that layout, a custom-choice image, the
 * background list and the outer container. The top bar is a nested binding rather than a plain
 * view, so its inner views are reached through topStyle.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicBackgroundBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopStyleBinding topStyle;
    @NonNull
    public final ImageView ivDefined;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final StkRelativeLayout rlImage;
    @NonNull
    public final StkRecycleView rvBackground;
    @NonNull
    public final StickerView stickerView;

    /**
     * Every argument is stored unchanged. A subclass must pass them in this order, together with
     * the number of observed local fields, which is one when topStyle is observed.
     */
    public ActivityPicBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemTopStyleBinding topStyle, ImageView ivDefined, ImageView ivImage,
        StkRelativeLayout rlContainer, StkRelativeLayout rlImage, StkRecycleView rvBackground,
        StickerView stickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topStyle = topStyle;
        this.ivDefined = ivDefined;
        this.ivImage = ivImage;
        this.rlContainer = rlContainer;
        this.rlImage = rlImage;
        this.rvBackground = rvBackground;
        this.stickerView = stickerView;
    }
}
