/*
 * Holds non-null references to the picture-border screen's views. These are the included top bar
 * binding, a touch-zoomable image with a border image over it inside an image layout, the list of
 * borders and the outer container. topStyle is itself a binding, so its inner views are reached
 * through it rather than directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicBorderBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopStyleBinding topStyle;
    @NonNull
    public final ImageView ivBorder;
    @NonNull
    public final ImageViewTouch ivImage;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final StkRelativeLayout rlImage;
    @NonNull
    public final StkRecycleView rvBorder;

    /**
     * The arguments are stored in the order given. A subclass supplies them in this exact order,
     * along with the number of observed local fields.
     */
    public ActivityPicBorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemTopStyleBinding topStyle, ImageView ivBorder, ImageViewTouch ivImage,
        StkRelativeLayout rlContainer, StkRelativeLayout rlImage, StkRecycleView rvBorder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topStyle = topStyle;
        this.ivBorder = ivBorder;
        this.ivImage = ivImage;
        this.rlContainer = rlContainer;
        this.rlImage = rlImage;
        this.rvBorder = rvBorder;
    }
}
