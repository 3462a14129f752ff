/*
 * Holds the back button, save button and title label of a top bar layout, each supplied once by a
 * concrete subclass. The subtitle screen binding includes it as a child binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTopStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final TextView tvTitle;

    public ItemTopStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivSave, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.tvTitle = tvTitle;
    }
}
