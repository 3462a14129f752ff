/*
 * Builds the photo edit binding from an inflated layout whose root contains an included
 * item_top_style bar. mapBindings fills ten slots: the root at 0, the bar's own binding at 1, and
 * eight views with ids at 2 to 9. The private constructor casts those slots into
 * ActivityPicEditBinding's parameters. Invalidation, pending checks and execution all forward to
 * topStyle, so the bar is rebuilt whenever this screen is.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import csxm.hhxj.soajd.R;

public class ActivityPicEditBindingImpl extends ActivityPicEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is declared on slot 0 (the root), placed at slot 1 and inflated from
        // R.layout.item_top_style. The 10 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"item_top_style"},
            new int[] {1},
            new int[] {R.layout.item_top_style});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_container, 2);
        sViewsWithIds.put(R.id.rlImage, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.stickerView, 5);
        sViewsWithIds.put(R.id.rvSticker, 6);
        sViewsWithIds.put(R.id.sbBrightness, 7);
        sViewsWithIds.put(R.id.sbContrast, 8);
        sViewsWithIds.put(R.id.sbSaturation, 9);
    }

    public ActivityPicEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPicEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the included binding is tracked as field 0. Slots are cast by position;
        // for example, bindings[7] becomes sbBrightness and bindings[5] becomes stickerView.
        super(bindingComponent, root, 1
            , (ItemTopStyleBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[6]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.SeekBar) bindings[9]
            , (com.stark.imgedit.view.StickerView) bindings[5]
            );
        // Records this binding as topStyle's container before the first invalidation reaches it.
        setContainedBinding(this.topStyle);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. The bar is invalidated as well, so a full rebind
                // also covers the included layout.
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
        // Pending work in the bar counts as pending here, even when this binding's own flags are
        // clear.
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
        // Returns false for every change, so a change reported by topStyle sets no bit in
        // mDirtyFlags here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being tested, because the only work is running the
            // included bar's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topStyle);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
