/*
 * Builds the text-on-photo screen binding whose root holds an included item_top_style bar and
 * seven views with ids. mapBindings fills nine slots, and the private constructor casts them into
 * ActivityPicFontBinding's arguments. The bar is registered as a child that shares this binding's
 * invalidation, pending state, lifecycle owner and execution. A change from the bar sets bit 0x1
 * of mDirtyFlags, a full invalidation sets 0x2, and executeBindings clears both before running the
 * bar's bindings.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import csxm.hhxj.soajd.R;

public class ActivityPicFontBindingImpl extends ActivityPicFontBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, the include 1, then rlImage 2, ivImage 3, tvText 4, etContent 5,
        // ivFontConfirm 6, rvColor 7 and rl_container 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"item_top_style"},
            new int[] {1},
            new int[] {csxm.hhxj.soajd.R.layout.item_top_style});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlImage, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.tvText, 4);
        sViewsWithIds.put(R.id.etContent, 5);
        sViewsWithIds.put(R.id.ivFontConfirm, 6);
        sViewsWithIds.put(R.id.rvColor, 7);
        sViewsWithIds.put(R.id.rl_container, 8);
    }

    public ActivityPicFontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPicFontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base class's argument order rather than slot order. For example,
        // bindings[5] (etContent) goes first and bindings[1] (the bar) second, while the 1
        // declares the bar as observed local field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (ItemTopStyleBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[8]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (stark.common.basic.view.container.StkRecycleView) bindings[7]
            , (com.stark.imgedit.view.TextStickerView) bindings[4]
            );
        // Records this binding as topStyle's container before the first invalidation reaches the
        // bar.
        setContainedBinding(this.topStyle);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The bar is invalidated as well, so a complete rebind
                // covers it too.
                mDirtyFlags = 0x2L;
        }
        topStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A bar with pending work makes this binding report pending work even when its own flags
        // are zero.
        if (topStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bar; no other local field exists, so other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopStyle((ItemTopStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopStyle(ItemTopStyleBinding TopStyle, int fieldId) {
        // Field id 0 means the whole bar changed. It ORs in bit 0x1 and returns true; for example,
        // 0x2 becomes 0x3. Other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar gets the same lifecycle owner, so observers inside it start and stop with this
        // screen.
        topStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // The flags are reset without being tested, because the only binding work is executing the
        // bar.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(topStyle);
    }
    /**
     * Every bit is set until invalidateAll in the constructor narrows the flags to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
