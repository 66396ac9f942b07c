/*
 * Completes the fans screen binding by turning haveData into visibility for the empty-state view
 * and the list. Setting haveData sets bit 0x1 and invalidation sets 0x2. executeBindings takes and
 * clears the bits under the lock, then updates both views only when one of those bits is set.
 */
package com.zalveren.bunnylive.databinding;

import com.zalveren.bunnylive.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MeFansActivityBindingImpl extends MeFansActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Only these two views need lookup by id; slots 0 to 2 are found by tag, and the
        // constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_fans_tip, 3);
        sViewsWithIds.put(R.id.iv_tip_close, 4);
    }

    public MeFansActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the swipe layout, the empty view, the list, the tip bar and the
        // close icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MeFansActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.noData.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; it forces the visibility update on the first pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is haveData; any other id returns false.
        if (3 == variableId) {
            setHaveData((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHaveData(@Nullable Boolean HaveData) {
        this.mHaveData = HaveData;
        synchronized(this) {
            // The field is written before the bit is set, so the next pass reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields, any change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one lock means a concurrent setHaveData starts
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean HaveData = mHaveData;
        int viewGoneNoDataViewVisible = 0;
        boolean haveDataViewGone = false;
        int viewGoneHaveDataViewVisible = 0;

        // 0x3 matches either haveData (0x1) or full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // a null haveData counts as false
                haveDataViewGone = ViewDataBinding.safeUnbox(HaveData);
            if((dirtyFlags & 0x3L) != 0) {
                if(haveDataViewGone) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                    // read ViewGoneNoDataViewVisible
                    viewGoneNoDataViewVisible = ((haveDataViewGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewGoneHaveDataViewVisible
                    viewGoneHaveDataViewVisible = ((haveDataViewGone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a null haveData unboxes to false, so noData becomes VISIBLE and
            // recyclerView GONE; true gives the reverse, so exactly one of the two is shown.
            this.noData.setVisibility(viewGoneNoDataViewVisible);
            this.recyclerView.setVisibility(viewGoneHaveDataViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): haveData
        flag 1 (0x2L): null
    flag mapping end*/
}
