/*
 * Builds the border screen binding from its inflated tree. mapBindings uses the include table to
 * create the nested top bar binding in slot 1. It uses the id table to put the other five views in
 * slots 2 to 6, and the private constructor passes them on. topStyle is watched as local field 0.
 * Every invalidation, pending check, lifecycle-owner change and binding pass is repeated on it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import csxm.hhxj.soajd.R;

public class ActivityPicBorderBindingImpl extends ActivityPicBorderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table covers 7 slots. The root in slot 0 holds one item_top_style include, whose
        // binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_top_style"},
            new int[] {1},
            new int[] {csxm.hhxj.soajd.R.layout.item_top_style});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_container, 2);
        sViewsWithIds.put(R.id.rlImage, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.ivBorder, 5);
        sViewsWithIds.put(R.id.rvBorder, 6);
    }

    public ActivityPicBorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPicBorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the topStyle binding alone.
        // ivImage is cast to ImageViewTouch, so the view with that id in the layout must be of
        // that type, or the cast throws.
        super(bindingComponent, root, 1
            , (ItemTopStyleBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[4]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[6]
            );
        // topStyle is registered as a contained binding, so its change notifications are sent to
        // this binding.
        setContainedBinding(this.topStyle);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Two bits are in use: 0x2 for a full rebind and 0x1 for a change in topStyle. A
                // full invalidation sets only 0x2.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so it rebinds in the same pass.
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
        // The screen still counts as pending when only topStyle has unapplied bindings.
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
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included binding, is observed. Any other id falls
                // through and returns false.
                return onChangeTopStyle((ItemTopStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopStyle(ItemTopStyleBinding TopStyle, int fieldId) {
        switch (fieldId) {
            // 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                        // Setting 0x1 with OR keeps a pending 0x2, so a change in topStyle never
                        // cancels a requested full rebind.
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
        // The included binding must share the screen's lifecycle owner, or observers inside it
        // would not follow the same lifecycle.
        topStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // topStyle's bindings run right after this binding's own flags are cleared.
        executeBindingsOn(topStyle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
