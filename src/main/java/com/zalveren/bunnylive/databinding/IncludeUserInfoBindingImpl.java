/*
 * Connects the user info layout's views to one variable, a click listener, which ends up on the
 * tv_goto_myself text view. A static table gives each of eight view ids a slot from 1 to 8 in the
 * array that mapBindings fills, and slot 0 holds the root LinearLayout. The private constructor
 * passes those slots to the superclass fields, then requests a first bind. setClick marks bit 0x1
 * and invalidateAll marks bit 0x2, each followed by a rebind request. executeBindings takes and
 * clears the flags under the lock, then applies the listener if either bit was set.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class IncludeUserInfoBindingImpl extends IncludeUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The number stored for each id is its index in the bindings array, so the array needs
        // nine slots: the root plus these eight.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.rl_family_layout, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_family_text, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_sex_value, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.user_guard_rank, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.guard1, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.guard2, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.guard3, 7);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_goto_myself, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 means the click listener changed and bit 0x2 means everything is stale; the
     * constructor's call to invalidateAll replaces this starting value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public IncludeUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must be at least one more than the highest slot in sViewsWithIds, or the casts in
        // the private constructor would read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private IncludeUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; the guard views in
        // slots 5 to 7 come first, and the root LinearLayout in slot 4 comes last. The 0 means no
        // observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[5]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[6]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which was used while views were mapped, so no stale tag remains;
        // setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing, so a pending 0x1 bit is lost, but the listener is
            // still applied because executeBindings tests both bits with 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click variable is accepted; for any other id this returns false, so the caller
        // can tell the variable does not belong to this layout.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // value; a null listener is stored too and removes the handler at that bind.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in the same lock, so a setClick that runs during a bind
            // sets a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // The mask 0x3 covers both bits; after only setClick the flags are 0x1, 0x1 & 0x3 is
        // nonzero, and the listener is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvGotoMyself.setOnClickListener(click);
        }
    }
}
