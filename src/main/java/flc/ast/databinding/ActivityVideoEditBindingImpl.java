/*
 * Builds the video editing screen binding from a layout whose root holds an included
 * item_top_style bar and seven views with ids. mapBindings fills nine slots, and the private
 * constructor casts them into ActivityVideoEditBinding's arguments. The included binding,
 * titleBar, follows this binding through invalidation, pending checks, lifecycle owner changes and
 * execution. mDirtyFlags holds 0x2 after a full invalidation and gains 0x1 when titleBar reports a
 * change; executeBindings clears it before running titleBar.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import csxm.hhxj.soajd.R;

public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, the include 1, then statusBar 2, videoView 3, stickerView 4, ivPlay
        // 5, sbStart 6, sbEnd 7 and rvOption 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"item_top_style"},
            new int[] {1},
            new int[] {csxm.hhxj.soajd.R.layout.item_top_style});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.stickerView, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.sbStart, 6);
        sViewsWithIds.put(R.id.sbEnd, 7);
        sViewsWithIds.put(R.id.rvOption, 8);
    }

    public ActivityVideoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVideoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base argument order. For example, bindings[7] goes to sbEnd before
        // bindings[6] goes to sbStart, and bindings[1] (titleBar) comes seventh. The 1 declares
        // titleBar as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (stark.common.basic.view.container.StkRecycleView) bindings[8]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[6]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (com.stark.imgedit.view.StickerView) bindings[4]
            , (ItemTopStyleBinding) bindings[1]
            , (android.widget.VideoView) bindings[3]
            );
        // Records this binding as titleBar's container before invalidateAll reaches into it.
        setContainedBinding(this.titleBar);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit 0x2, then invalidates titleBar, so both are rebuilt on
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A titleBar with pending work makes this binding report pending work even when its own
        // flags are zero.
        if (titleBar.hasPendingBindings()) {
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
        // Local field 0 is titleBar; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((ItemTopStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(ItemTopStyleBinding TitleBar, int fieldId) {
        // A field id of 0 means titleBar changed as a whole. It ORs in 0x1 and returns true; for
        // example, 0x2 becomes 0x3. Other field ids are ignored.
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
        // titleBar receives the same lifecycle owner, so its observers follow this screen's
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being tested, because the only binding work is executing
        // titleBar.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
