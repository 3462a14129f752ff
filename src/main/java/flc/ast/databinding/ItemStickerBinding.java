/*
 * Holds the single sticker image view of a sticker item, supplied once by a concrete subclass and
 * kept final.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSticker;

    public ItemStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSticker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSticker = ivSticker;
    }
}
