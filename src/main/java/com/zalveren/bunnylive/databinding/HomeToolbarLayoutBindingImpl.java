/*
 * Binds the home toolbar layout: the static table maps four view ids to slots 1 to 4, mapBindings
 * fills a five-slot array from the root, and the constructor casts each slot into the parent's
 * fields. The toolbar has no variables or observable fields, so setVariable always returns false,
 * and executeBindings only clears the flags. When it is nested in the home binding, that parent
 * calls invalidateAll and executeBindings on it.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.ui.view.SlidingTabLayout;

public class HomeToolbarLayoutBindingImpl extends HomeToolbarLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar nests no other layouts, so mapBindings gets a null include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_myphoto, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_search, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_rank, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tabLayout, 4);
    }

    private long mDirtyFlags = -1L;

    public HomeToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: slot 0 for the RelativeLayout root plus the four ids above.
        // Adding an id to the table without raising the count would leave its view outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (SimpleDraweeView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (SlidingTabLayout) bindings[4]
            , (TextView) bindings[2]
            );
        // The root's plain tag was needed only while the views were mapped, so it is cleared here;
        // setRootTag then records this binding on the root.
        this.rlHomeToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With zero local fields, 0x1 is the only flag, and it means the whole binding
                // must be refreshed.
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
        synchronized(this) {
            // No expressions are bound, so clearing the flags is all that is needed for
            // hasPendingBindings to report false.
            mDirtyFlags = 0;
        }
    }
}
