/*
 * Binds fragment_search_user, whose root is a FrameLayout, and applies the click variable to two
 * of its text views. Two dirty bits drive the binding passes: 0x1 is set when setClick runs, and
 * 0x2 is set by invalidateAll. executeBindings takes both bits under the lock and, if either is
 * set, hands the current mClick to searchAgain and tvSearchUpdate. Each pass is scheduled through
 * requestRebind.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class FragmentSearchUserBindingImpl extends FragmentSearchUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to a slot starting at 1; slot 0 is the root FrameLayout.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_recommend, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.recommend_list, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.content_list, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.search_user_list, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.flowLayout, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.emptyLayout, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.search_again, 7);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_search_update, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * All bits start set; the constructor's invalidateAll overwrites this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSearchUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so the slots are out of
        // sequence: for example, contentList comes from slot 3 and tvSearchUpdate from slot 8.
        super(bindingComponent, root, 0
            , (com.zalveren.bunnylive.ui.view.LoadMoreRecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zalveren.bunnylive.ui.view.FlowLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies mClick to both text views even if setClick was
        // never called; in that case the listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit, distinct from the 0x1 click bit, and executeBindings'
            // mask 0x3 tests both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setClick or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is recognised; any other id leaves variableSet false.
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
        // The field is written before the flag, so the pass that the flag triggers reads the new
        // listener.
        this.mClick = Click;
        synchronized(this) {
            // ORs in the bit so a pending invalidate-all bit is kept. For example, flags of 0x2
            // become 0x3, and one pass covers both.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that click changed, then schedules the pass
        // that applies it.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing is handled and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them in one locked step, so a setClick arriving mid-pass
            // sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so the latest listener is used; it may be null, which is
        // passed on unchanged.
        android.view.View.OnClickListener click = mClick;
        // Either bit triggers the update: 0x1 from setClick or 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.searchAgain.setOnClickListener(click);
            this.tvSearchUpdate.setOnClickListener(click);
        }
    }
}
