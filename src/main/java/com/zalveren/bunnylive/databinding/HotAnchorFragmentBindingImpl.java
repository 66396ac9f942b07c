package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotAnchorFragmentBindingImpl extends HotAnchorFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0, and the refresh layout, list and change icon take slots 1 to 3.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.swipeLayout, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.anchorRecyclerView, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_change, 3);
    }

    /**
     * All bits set, so the first frame after construction runs a binding pass.
     */
    private long mDirtyFlags = -1L;

    public HotAnchorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HotAnchorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rlContent is cast from slot 0, the root, so its tag is cleared below like the other
        // bound roots.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (SmartRefreshLayout) bindings[1]
            );
        this.rlContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the value invalidateAll sets. Any non-zero value makes hasPendingBindings
                // report true.
                mDirtyFlags = 0x4L;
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
        // Returns false for every id, so no variable can be assigned through setVariable.
        return false;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
    }

    @Override
    public void setHaveData(@Nullable Boolean HaveData) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole binding pass here.
            mDirtyFlags = 0;
        }
    }
}
