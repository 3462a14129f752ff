/*
 * Holds the icon and the selection view of a border-style item; a concrete subclass supplies both
 * once and they stay final.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBorderStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView borderIcon;
    @NonNull
    public final View selector;

    public ItemBorderStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView borderIcon, View selector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.borderIcon = borderIcon;
        this.selector = selector;
    }
}
