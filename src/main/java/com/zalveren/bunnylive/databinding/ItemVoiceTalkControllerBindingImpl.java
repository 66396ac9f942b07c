/*
 * Binds the views of a voice-talk controller row to typed fields, with no variables. The
 * constructor has mapBindings fill an eight-slot array and hands the cast views to the parent. It
 * then clears the root's plain tag, stores the binding on the root and schedules a first rebind.
 * Pending work is a single dirty bit held under the object's lock. invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it, since there are no expressions to
 * evaluate.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class ItemVoiceTalkControllerBindingImpl extends ItemVoiceTalkControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root LinearLayout and the seven ids take slots 1 to 7, which is
        // why mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_logo, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_username, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_sex, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.user_grade_level, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_idx, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_to_talk, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.btn_del, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L sets all bits, so the binding counts as having pending work from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public ItemVoiceTalkControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemVoiceTalkControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by the table above. For example, iv_logo has slot 1 and becomes the
        // second argument, a SimpleDraweeView, while tv_username's slot 2 becomes the sixth
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.zalveren.bunnylive.ui.view.GradeLevelView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag attaches this binding to the root.
        // invalidateAll runs last so every field is assigned before a rebind is queued.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one bit this class uses, then queues executeBindings through requestRebind.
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
        // With no variables declared, any id returns false, telling the caller the variable was
        // not accepted.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no change can arrive for an id and the result is
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen atomically under the lock. After this, hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
