/*
 * Binds the advertisement entry layout. The table places the banner at slot 1, mapBindings fills
 * two slots with the LinearLayout root at 0, and the constructor casts the banner into the
 * parent's field and keeps the root privately. No variables are declared, so setVariable returns
 * false and executeBindings only resets the flags.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalveren.bunnylive.ui.view.banner.ConvenientBanner;

public class HotListAdvertisementBindingImpl extends HotListAdvertisementBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.banner, 1);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public HotListAdvertisementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: slot 0 for the root and slot 1 for the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HotListAdvertisementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConvenientBanner) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag was needed only while mapping and is cleared before setRootTag
        // stores this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No local fields or variables exist, so 0x1 is the single full-refresh bit.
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
        // There is nothing to bind; clearing the flags makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
