/*
 * Binds the views of a voice-queue list row to typed fields, with no variables to push into them.
 * The constructor has mapBindings fill a ten-slot array from the inflated view tree. It casts each
 * slot to its view type for the parent constructor, tags the root and calls invalidateAll. A
 * dirty-flag word, guarded by the object's own lock, records pending work. invalidateAll sets it
 * and schedules a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class ItemVoiceQueueBindingImpl extends ItemVoiceQueueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // nine ids take slots 1 to 9 and the array size passed to mapBindings is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.swipeMenuLayout, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_item, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_logo, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_username, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_sex, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.user_grade_level, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_idx, 7);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_to_talk, 8);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.btn_del, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemVoiceQueueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemVoiceQueueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot number must match the id table above. For example, btn_del was given 9, so
        // bindings[9] is cast to TextView and passed first. A slot that pointed at a different
        // view would fail the cast at runtime.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.zalveren.bunnylive.ui.view.GradeLevelView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class uses. The lock keeps the write from racing a
            // concurrent read-and-clear in executeBindings, and requestRebind then queues that
            // method.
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

    /**
     * No variables are declared for this layout, so every variable id ends up reported as not set
     * through the false result.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was told there are 0 local fields, so no observable field is registered and
        // this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock means a flag set by another thread cannot be
        // lost between the read and the reset. Afterwards hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
