/*
 * Holds typed references to a text-on-photo screen. These are an EditText for input, a confirm
 * ImageView, an image ImageView, a TextStickerView, a colour list, two StkRelativeLayouts and the
 * included top bar binding. The constructor passes its first three arguments to ViewDataBinding
 * and stores each view argument in a final field. etContent comes before topStyle in the argument
 * list, so a subclass must cast its slots in that order, not in layout order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicFontBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ItemTopStyleBinding topStyle;
    @NonNull
    public final ImageView ivFontConfirm;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final StkRelativeLayout rlImage;
    @NonNull
    public final StkRecycleView rvColor;
    @NonNull
    public final TextStickerView tvText;

    public ActivityPicFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etContent, ItemTopStyleBinding topStyle, ImageView ivFontConfirm, ImageView ivImage,
        StkRelativeLayout rlContainer, StkRelativeLayout rlImage, StkRecycleView rvColor,
        TextStickerView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.topStyle = topStyle;
        this.ivFontConfirm = ivFontConfirm;
        this.ivImage = ivImage;
        this.rlContainer = rlContainer;
        this.rlImage = rlImage;
        this.rvColor = rvColor;
        this.tvText = tvText;
    }
}
