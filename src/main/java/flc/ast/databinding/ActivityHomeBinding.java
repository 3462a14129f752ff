/*
 * Holds typed references to the five views of a home screen layout, so callers reach them without
 * looking views up. A concrete subclass, ActivityHomeBindingImpl, locates the views and passes
 * them to the constructor, which stores each one in a final field that is never reassigned. The
 * first three constructor arguments go straight to ViewDataBinding. The view arguments must arrive
 * in the declared order, because the subclass fills them by position.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final StkRecycleView rvBackground;
    @NonNull
    public final StkRecycleView rvBorder;
    @NonNull
    public final TextView tvPhotoTools;
    @NonNull
    public final TextView tvVideoTools;

    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkRelativeLayout rlContainer, StkRecycleView rvBackground, StkRecycleView rvBorder,
        TextView tvPhotoTools, TextView tvVideoTools) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlContainer = rlContainer;
        this.rvBackground = rvBackground;
        this.rvBorder = rvBorder;
        this.tvPhotoTools = tvPhotoTools;
        this.tvVideoTools = tvVideoTools;
    }
}
