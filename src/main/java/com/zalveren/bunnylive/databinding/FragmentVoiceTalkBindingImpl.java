/*
 * Binds a layout whose root ConstraintLayout holds a RecyclerView, passing both views to the base
 * class. It binds no expressions, so its rebind cycle only sets and clears dirty flags.
 * Construction maps the views, links the binding to the root, then calls invalidateAll, which
 * marks a flag and schedules executeBindings to clear it. setClick only stores the listener.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;

public class FragmentVoiceTalkBindingImpl extends FragmentVoiceTalkBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by its id and stored at index 1. Index 0 holds the root.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.rv_seat, 1);
    }

    public FragmentVoiceTalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 2 matches the two array slots read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentVoiceTalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.constraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the higher of the two listed flags, and replaces any earlier
                // value, including the all-ones start value.
                mDirtyFlags = 0x2L;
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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind because nothing is bound. After this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClick(@androidx.annotation.Nullable View.OnClickListener Click) {
        // Only stores the listener. It neither marks a flag nor requests a rebind.
        this.mClick = Click;
    }
}
