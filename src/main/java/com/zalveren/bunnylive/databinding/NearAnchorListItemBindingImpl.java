/*
 * Binds the near_anchor_list_item tree from its FrameLayout root and seven child views found by
 * id; it has no variables or observed fields. sViewsWithIds gives each id a slot, and mapBindings
 * fills an eight-slot array. The private constructor casts slots to the parent's field types in
 * the parent's parameter order. It then clears the root's tag, stores the binding on the root and
 * marks it dirty; executeBindings just resets that flag.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class NearAnchorListItemBindingImpl extends NearAnchorListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 7, with 0 reserved for the root; the count of 8 passed to
        // mapBindings depends on this range.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.sdAnchorCover, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_nickname, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_area, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_view_num, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_isnew, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ivPkTag, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_lock, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public NearAnchorListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NearAnchorListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // To trace the order: iv_isnew is slot 5 and goes first as ivIsnew, iv_lock is slot 7 and
        // goes second as ivLock, and ivPkTag is slot 6 and goes third. The order is the parent's,
        // not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.zalveren.bunnylive.util.MarqueeText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root here is a FrameLayout, so this cast of slot 0 fails if the layout's root
        // element changes type.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        variableSet = false;
        return variableSet;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
