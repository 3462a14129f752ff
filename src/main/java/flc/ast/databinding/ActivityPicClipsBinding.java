/*
 * Holds non-null references to the picture crop screen's views. These are a crop overlay view, the
 * included top bar binding, a touch-zoomable image, a save image and the outer container.
 * Crop-related views are accessed as their library types, so callers can use their methods without
 * casting.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicClipsBinding extends ViewDataBinding {
    @NonNull
    public final CropImageView cropImgView;
    @NonNull
    public final ItemTopStyleBinding topStyle;
    @NonNull
    public final ImageViewTouch ivTailorImage;
    @NonNull
    public final ImageView ivTailorSave;
    @NonNull
    public final StkRelativeLayout rlContainer;

    /**
     * The values are stored as passed. Subclasses must keep this parameter order and give the
     * observed local field count.
     */
    public ActivityPicClipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CropImageView cropImgView, ItemTopStyleBinding topStyle, ImageViewTouch ivTailorImage,
        ImageView ivTailorSave, StkRelativeLayout rlContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImgView = cropImgView;
        this.topStyle = topStyle;
        this.ivTailorImage = ivTailorImage;
        this.ivTailorSave = ivTailorSave;
        this.rlContainer = rlContainer;
    }
}
