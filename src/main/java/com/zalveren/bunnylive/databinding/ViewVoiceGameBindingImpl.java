/*
 * Binds the voice game layout, a LinearLayout root, to its two ImageViews, a RecyclerView and a
 * WebView. The constructor fills a 5-slot array through mapBindings and hands four typed views to
 * the parent. It clears the root's layout tag, tags the root with this binding, and schedules a
 * first rebind. The only mutable state is one dirty bit under the instance lock. invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class ViewVoiceGameBindingImpl extends ViewVoiceGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The drop-down takes slot 1, the close icon 2, the list 3 and the web view 4. Slot 0 is
        // the root, so there are 5 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_game_drop_down, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_game_close, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.recycler_user, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.web_game, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set until invalidateAll in the constructor reduces the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewVoiceGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewVoiceGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent lists close before drop-down, so slot 2 goes first and slot 1 second.
        // Swapping these would bind each icon to the other's field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after the fields are set, because the rebind it schedules runs executeBindings
        // on this object.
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
            // True while any bit is set. A call made between invalidateAll and the next frame sees
            // 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // False for every variableId, because no variable is declared.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (the count passed up is 0), so this returns false for
        // any id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits together so that a concurrent invalidateAll is not dropped. No
        // view is changed by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
