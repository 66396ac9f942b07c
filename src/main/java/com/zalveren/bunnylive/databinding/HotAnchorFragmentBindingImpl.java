/*
 * Binds the hot-anchor layout and turns its two variables into view state. Each setter stores its
 * value, sets its own bit in mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, and updates swipeLayout's
 * visibility only when haveData or the full-refresh bit changed. setVariable lets generic code
 * reach the same setters by BR id.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalveren.bunnylive.BR;

public class HotAnchorFragmentBindingImpl extends HotAnchorFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.swipeLayout, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.anchorRecyclerView, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_change, 3);
    }

    /**
     * Bit 0x1 is click, 0x2 is haveData and 0x4 is full refresh. The field starts with all bits
     * set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mClick;
    @Nullable
    private Boolean mHaveData;

    public HotAnchorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HotAnchorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        boolean variableSet = true;
        // Dispatches by BR id to the typed setter. An id that matches neither variable returns
        // false; the value is not stored.
        if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else if (BR.haveData == variableId) {
            setHaveData((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change first. requestRebind then schedules
        // executeBindings for later instead of running it here.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setHaveData(@Nullable Boolean HaveData) {
        this.mHaveData = HaveData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.haveData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setter that runs during this pass sets
        // its bit again for the next pass, and that change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout has no view for the click listener (the empty row's refresh button is the
        // adapter's); haveData shows or hides the list.
        boolean haveData = ViewDataBinding.safeUnbox(mHaveData);
        // 0x6 is the haveData bit or the full-refresh bit. setHaveData(true) leaves 0x2, and 0x2 &
        // 0x6 = 0x2, so visibility is set to VISIBLE. setClick alone leaves 0x1, and 0x1 & 0x6 =
        // 0, so the view is not touched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.swipeLayout.setVisibility(haveData ? View.VISIBLE : View.GONE);
        }
    }
}
