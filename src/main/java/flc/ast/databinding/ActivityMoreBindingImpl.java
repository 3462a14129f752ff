/*
 * Builds the "more" screen binding from its inflated tree. The root is a StkNestedScrollView
 * holding a back image and a container. The container has a photo row and a video row, along with
 * eight photo-tool and eight video-tool text views. The static id table sends each view to a
 * numbered slot, and the private constructor casts those slots into ActivityMoreBinding's fields.
 * No variables or observed fields exist, so rebinding never touches a view; it only clears the
 * dirty flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import csxm.hhxj.soajd.R;

import stark.common.basic.view.container.StkNestedScrollView;

public class ActivityMoreBindingImpl extends ActivityMoreBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 20 follow the ids below, and slot 0 is the root, so mapBindings is asked for
        // 21 slots. Adding a view needs three changes: a new entry here, a larger count, and a
        // matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rl_container, 2);
        sViewsWithIds.put(R.id.llPhoto, 3);
        sViewsWithIds.put(R.id.tvPicClips, 4);
        sViewsWithIds.put(R.id.tvPicFont, 5);
        sViewsWithIds.put(R.id.tvPicSticker, 6);
        sViewsWithIds.put(R.id.tvPicPaint, 7);
        sViewsWithIds.put(R.id.tvPicFilter, 8);
        sViewsWithIds.put(R.id.tvPicParameter, 9);
        sViewsWithIds.put(R.id.tvPicMerge, 10);
        sViewsWithIds.put(R.id.tvPicNine, 11);
        sViewsWithIds.put(R.id.llVideo, 12);
        sViewsWithIds.put(R.id.tvVideoClips, 13);
        sViewsWithIds.put(R.id.tvVideoSubtitle, 14);
        sViewsWithIds.put(R.id.tvVideoSpeed, 15);
        sViewsWithIds.put(R.id.tvVideoBackPlay, 16);
        sViewsWithIds.put(R.id.tvVideoFilter, 17);
        sViewsWithIds.put(R.id.tvVideoSticker, 18);
        sViewsWithIds.put(R.id.tvVideoMerge, 19);
        sViewsWithIds.put(R.id.tvVideoRotate, 20);
    }

    public ActivityMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ActivityMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow ActivityMoreBinding's parameter order, not slot order. For example,
        // ivBack comes from slot 1, but the next argument, llPhoto, comes from slot 3. Swapping
        // two TextView casts still compiles, yet quietly wires the wrong tool view to a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // The root's tag was cleared just above, and the binding now stores itself there, so it
        // can later be looked up from the root view.
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value of mDirtyFlags with the single bit 0x1
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses. It is set here and cleared in
                // executeBindings, so hasPendingBindings returns true only between these two
                // calls.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read takes the same lock that invalidateAll and executeBindings hold while writing
        // the flags, so it never races with them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so every change is reported as
        // unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
