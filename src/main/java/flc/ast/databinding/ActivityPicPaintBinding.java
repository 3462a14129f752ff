/*
 * Holds typed references to a painting screen. These are a DrawingView, an eraser ImageView, an
 * image ImageView, a size SeekBar, a colour list, two StkRelativeLayouts and the binding of an
 * included top bar. The constructor passes its first three arguments to ViewDataBinding and stores
 * every view argument in a final field. drawingView comes first and topStyle second in the
 * argument list, which is the order ActivityPicPaintBindingImpl casts its slots in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicPaintBinding extends ViewDataBinding {
    @NonNull
    public final DrawingView drawingView;
    @NonNull
    public final ItemTopStyleBinding topStyle;
    @NonNull
    public final ImageView ivEraser;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final StkRelativeLayout rlImage;
    @NonNull
    public final StkRecycleView rvColor;
    @NonNull
    public final SeekBar sbSize;

    public ActivityPicPaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrawingView drawingView, ItemTopStyleBinding topStyle, ImageView ivEraser, ImageView ivImage,
        StkRelativeLayout rlContainer, StkRelativeLayout rlImage, StkRecycleView rvColor,
        SeekBar sbSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawingView = drawingView;
        this.topStyle = topStyle;
        this.ivEraser = ivEraser;
        this.ivImage = ivImage;
        this.rlContainer = rlContainer;
        this.rlImage = rlImage;
        this.rvColor = rvColor;
        this.sbSize = sbSize;
    }
}
