/*
 * Concrete binding for follow_anchor_fragment that turns the click and haveData variables into
 * state on the included empty view and on the refresh layout. Each setter stores its value, sets
 * its own bit in mDirtyFlags, notifies observers and requests a rebind. executeBindings later
 * reads and clears the flags and updates only the views whose bits are set. The included binding
 * is tied to this one, so invalidation, the pending check, the lifecycle owner and execution are
 * all passed on to it.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class FollowAnchorFragmentBindingImpl extends FollowAnchorFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 is swipeLayout, 2 is the recycler view and 3 is the
        // include. The include sits inside the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_empty_view"},
            new int[] {3},
            new int[] {com.zalveren.bunnylive.R.layout.include_empty_view});
        sViewsWithIds = new SparseIntArray();
        // Views with ids get fixed slots, so the constructor can hand them to the base class.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.swipeLayout, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.recycler_view, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Bits: 0x1 for a change in local field 0, 0x2 for click, 0x4 for haveData and 0x8 for a full
     * rebind. Starting at all ones makes the binding report pending work before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FollowAnchorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FollowAnchorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zalveren.bunnylive.databinding.IncludeEmptyViewBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the include, so its rebinds go through this one.
        setContainedBinding(this.include);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit. executeBindings tests that bit together with each
            // variable bit, so every bound view is rewritten on the next pass.
            mDirtyFlags = 0x8L;
        }
        // The include is invalidated as well, because its own state is not covered by these flags.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include also counts as pending for this binding.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. A value of the wrong type throws ClassCastException, and
        // unknown ids return false.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.haveData == variableId) {
            setHaveData((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Done under the lock because executeBindings swaps the flags under the same lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setHaveData(@Nullable java.lang.Boolean HaveData) {
        this.mHaveData = HaveData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.haveData);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include observes with the same lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a change to all properties of local field 0 sets bit 0x1 and returns true.
                // A change to a single property returns false and does not trigger a rebind.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // 0xa means click (0x2) or full rebind (0x8). A change to haveData alone (0x4) leaves the
        // include's listener untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.include.setClick(click);
        }
        // safeUnbox turns null into false, so an unset haveData shows the empty view.
        boolean haveData = ViewDataBinding.safeUnbox(mHaveData);
        if ((dirtyFlags & 0xcL) != 0) {
            // Exactly one of the two views is visible. For haveData true, the empty view is GONE
            // and the refresh layout VISIBLE; for false or null it is the other way round.
            this.include.getRoot().setVisibility(haveData ? android.view.View.GONE : android.view.View.VISIBLE);
            this.swipeLayout.setVisibility(haveData ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Runs the include's own pending bindings in the same pass, after its listener has been
        // set.
        executeBindingsOn(include);
    }
}
