/*
 * Maps the anchor_room_item hierarchy into an 8-slot array, passes slots 1 to 7 to
 * AnchorRoomItemBinding and keeps the root ConstraintLayout from slot 0 in a private field. There
 * are no variables and no observed fields. Its only state is one dirty bit, set by invalidateAll
 * and cleared by executeBindings, and a binding pass changes nothing on the views.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalveren.bunnylive.R;

public class AnchorRoomItemBindingImpl extends AnchorRoomItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers index the bindings array; slot 0 is the root, and the size 8 passed
        // to mapBindings has to exceed the highest slot, 7.
        sViewsWithIds.put(R.id.myRoomLayout, 1);
        sViewsWithIds.put(R.id.room_manager_item, 2);
        sViewsWithIds.put(R.id.userHeadRoom, 3);
        sViewsWithIds.put(R.id.whoseRoom, 4);
        sViewsWithIds.put(R.id.duty, 5);
        sViewsWithIds.put(R.id.img_duty, 6);
        sViewsWithIds.put(R.id.enterMyRoom, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AnchorRoomItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AnchorRoomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[3]
            , (com.zalveren.bunnylive.ui.view.MarqueeTextView) bindings[4]
            );
        // The root stays private here instead of becoming a public field, and its tag is cleared
        // once it has been mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings is true from construction until the first
        // pass, and false after it until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
