/*
 * Binds the home layout once, hosts the nested toolbar binding, and passes every rebind and
 * pending-change check on to it. The static tables tell mapBindings which slot of the bindings
 * array each view fills. The private constructor casts those slots into the parent's fields.
 * invalidateAll, hasPendingBindings and executeBindings each act on both mDirtyFlags and the
 * include. The layout declares no variables, so setVariable returns false for every id.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.ui.view.rtlviewpager.RtlViewPager;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(4);
        // Slot 0 (the root) contains one include, which inflates home_toolbar_layout and is stored
        // at slot 1; the constructor casts bindings[1] to HomeToolbarLayoutBinding, so these two
        // indices must agree.
        sIncludes.setIncludes(0, 
            new String[] {"home_toolbar_layout"},
            new int[] {1},
            new int[] {com.zalveren.bunnylive.R.layout.home_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.viewPager, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_live, 3);
    }

    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mboundView0;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (HomeToolbarLayoutBinding) bindings[1]
            , (SimpleDraweeView) bindings[3]
            , (RtlViewPager) bindings[2]
            );
        // Makes this binding the container of the toolbar binding, so the nested binding is driven
        // from this one rather than on its own.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one local field slot passed to super, bit 0x1 belongs to that slot and 0x2
                // is the full-refresh bit.
                mDirtyFlags = 0x2L;
        }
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
        // A pending change inside the toolbar counts as pending here, even when this binding's own
        // flags are zero.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run inside this pass, after this binding's flags are
        // cleared.
        executeBindingsOn(include);
    }
}
