/*
 * Builds the subtitle screen binding by mapping the view tree into a twelve-slot array and casting
 * each slot into the base class fields. The included title bar at slot 1 is treated as a child
 * binding: invalidation, pending checks, lifecycle owner and execution are all passed on to it.
 * mDirtyFlags is shared state guarded by synchronized(this); invalidateAll sets it, a title bar
 * change ORs in a bit, and executeBindings clears it before running the child.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import csxm.hhxj.soajd.R;

public class ActivityVideoSubtitleBindingImpl extends ActivityVideoSubtitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root at 0, the included item_top_style layout at 1, and ten id-mapped
        // views at 2 through 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"item_top_style"},
            new int[] {1},
            new int[] {csxm.hhxj.soajd.R.layout.item_top_style});
        // Each id's number is its slot in the bindings array, and the constructor casts must use
        // the same indexes, e.g. etContent is read from bindings[9].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.tvSubtitle, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.seekBar, 7);
        sViewsWithIds.put(R.id.tvTotal, 8);
        sViewsWithIds.put(R.id.etContent, 9);
        sViewsWithIds.put(R.id.ivFontConfirm, 10);
        sViewsWithIds.put(R.id.rvFont, 11);
    }

    public ActivityVideoSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the array before the private constructor runs,
        // because the super call has to come first there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVideoSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count: the title bar is the only one and arrives in
        // onFieldChange as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (stark.common.basic.view.container.StkRecycleView) bindings[11]
            , (android.widget.SeekBar) bindings[7]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (ItemTopStyleBinding) bindings[1]
            , (com.stark.imgedit.view.TextStickerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.VideoView) bindings[3]
            );
        // Registers the title bar as contained, so its pending work is tied to this binding.
        setContainedBinding(this.titleBar);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first full bind so the screen does not start with stale state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, kept apart from bit 0x1, which
                // onChangeTitleBar sets.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child before requesting a rebind so both are dirty when the rebind runs.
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
        // Checked outside the lock; a clean parent still reports pending work when the title bar
        // has any.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables are declared, so every id returns true and nothing is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((ItemTopStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(ItemTopStyleBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the child as a whole changed; setting 0x1 keeps hasPendingBindings
            // true until the next executeBindings.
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
        // The title bar receives the same owner so it follows the screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a bit set during that run survives to
            // the next pass.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; the only work is the title bar's pending
        // bindings.
        executeBindingsOn(titleBar);
    }
    /**
     * The initializer sets every bit; the constructor's invalidateAll then narrows it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
