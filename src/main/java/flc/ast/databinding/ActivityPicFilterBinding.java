/*
 * Holds non-null references to the picture filter screen's views: the included top bar binding, an
 * ivBack image, the outer container and the filter list. Screen code reaches these views through
 * the fields, without looking them up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicFilterBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopStyleBinding topStyle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final StkRecycleView rvFilter;

    /**
     * Each argument is assigned to its field unchanged, so a subclass must pass the views in this
     * order.
     */
    public ActivityPicFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemTopStyleBinding topStyle, ImageView ivBack, StkRelativeLayout rlContainer,
        StkRecycleView rvFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topStyle = topStyle;
        this.ivBack = ivBack;
        this.rlContainer = rlContainer;
        this.rvFilter = rvFilter;
    }
}
