/*
 * Holds the preview image, name label and selection view of a filter item, each supplied once by a
 * concrete subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFilterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final View selector;

    public ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, TextView name, View selector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.name = name;
        this.selector = selector;
    }
}
