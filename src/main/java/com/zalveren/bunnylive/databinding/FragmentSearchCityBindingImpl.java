/*
 * Binds fragment_search_city, a layout with a LinearLayout root, nine views with ids and no
 * variables. The public constructor maps the view tree into a ten-slot array; the private one
 * casts slots 1 to 9 into the superclass fields and keeps slot 0 as the root. mDirtyFlags records
 * whether a binding pass is pending. Since there are no variables or expressions, setVariable
 * refuses every id and executeBindings only clears the flags.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class FragmentSearchCityBindingImpl extends FragmentSearchCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the ids in this table, starting at 1 because slot 0
        // holds the root.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.search_delete, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.recommend_view, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.recommend_recycler_view, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.city_content_view, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.city_layout, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.search_city_content_view, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.search_city_layout, 7);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.result_recycler_view, 8);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.no_data, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentSearchCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical field order, so the slots are out of
        // sequence: for example, cityContentView comes first from slot 4 and searchDelete comes
        // last from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.zalveren.bunnylive.ui.view.FlowLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zalveren.bunnylive.ui.view.LoadMoreRecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zalveren.bunnylive.ui.view.LoadMoreRecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zalveren.bunnylive.ui.view.FlowLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag under the same lock as hasPendingBindings and executeBindings,
            // then asks for a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable exists for this layout, so any id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observable field count is 0, so no local field id can reach here and false is
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags atomically; no expressions follow, so nothing else is
            // bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
