/*
 * Holds two plain views of a pen color item, a color swatch and a selection marker, both set once
 * by a concrete subclass.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPenColorStyleBinding extends ViewDataBinding {
    @NonNull
    public final View colorView;
    @NonNull
    public final View selector;

    public ItemPenColorStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View colorView, View selector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorView = colorView;
        this.selector = selector;
    }
}
