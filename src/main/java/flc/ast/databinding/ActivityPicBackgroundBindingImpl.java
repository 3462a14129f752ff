/*
 * Builds the background screen binding from its inflated tree. The include table makes mapBindings
 * create a nested ItemTopStyleBinding in slot 1, and the id table places the other six views in
 * slots 2 to 7. The nested binding is observed as local field 0. Because of that, invalidation,
 * pending-binding checks, the lifecycle owner and binding execution are all passed on to it as
 * well as handled here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import csxm.hhxj.soajd.R;

public class ActivityPicBackgroundBindingImpl extends ActivityPicBackgroundBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for all 8 slots. setIncludes(0, ...) records that the root in slot 0
        // holds one item_top_style include, and that its binding belongs in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_top_style"},
            new int[] {1},
            new int[] {csxm.hhxj.soajd.R.layout.item_top_style});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_container, 2);
        sViewsWithIds.put(R.id.rlImage, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.stickerView, 5);
        sViewsWithIds.put(R.id.ivDefined, 6);
        sViewsWithIds.put(R.id.rvBackground, 7);
    }

    public ActivityPicBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPicBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed local field, the included topStyle binding, which
        // onFieldChange receives as local field 0.
        super(bindingComponent, root, 1
            , (ItemTopStyleBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[7]
            , (com.stark.imgedit.view.StickerView) bindings[5]
            );
        // This links topStyle to this binding as its container, so changes in topStyle are
        // reported back here.
        setContainedBinding(this.topStyle);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind, and bit 0x1 means the included binding changed.
                // Assigning 0x2 rather than OR-ing it drops any pending 0x1, because a full rebind
                // already covers that change.
                mDirtyFlags = 0x2L;
        }
        // Without this call, topStyle would keep any stale state of its own after the whole screen
        // is invalidated.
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
        // topStyle is checked after this binding's own flags and outside the lock. Pending work in
        // either one makes the whole screen report pending bindings.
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
                return onChangeTopStyle((ItemTopStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopStyle(ItemTopStyleBinding TopStyle, int fieldId) {
        switch (fieldId) {
            // 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                        // OR keeps any 0x2 that is already set. For example, a flag value of 0x2
                        // becomes 0x3 here.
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
        // The included binding gets the same owner, so its observers follow the same lifecycle as
        // the screen's.
        topStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, and then topStyle runs its own bindings, so the top bar updates
        // in the same pass as the screen.
        executeBindingsOn(topStyle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
