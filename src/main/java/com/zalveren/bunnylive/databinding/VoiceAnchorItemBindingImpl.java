/*
 * Binds the anchor item layout, a FrameLayout root, to seventeen child views: a background, a head
 * container, six head and frame pairs and three texts. The constructor fills an 18-slot array
 * through mapBindings and reorders the slots into the parent's field order. It clears the root's
 * layout tag, tags the root with this binding and schedules a first rebind. The only mutable state
 * is a dirty bit under the instance lock. invalidateAll sets it and executeBindings clears it
 * without writing to any view.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class VoiceAnchorItemBindingImpl extends VoiceAnchorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Heads and frames alternate: head n takes slot 2n+1 and frame n takes slot 2n+2. For
        // example, iv_head3 is at 7 and user_frame3 at 8. The texts follow at 15 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_bg, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_heads, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_head1, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.user_frame1, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_head2, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.user_frame2, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_head3, 7);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.user_frame3, 8);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_head4, 9);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.user_frame4, 10);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_head5, 11);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.user_frame5, 12);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_head6, 13);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.user_frame6, 14);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_name, 15);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_nums, 16);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_location, 17);
    }
    /**
     * The root of this layout is a FrameLayout, not the LinearLayout used by the sibling bindings.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * -1L sets every bit, so the binding reports pending work until the constructor's
     * invalidateAll sets exactly bit 0.
     */
    private long mDirtyFlags = -1L;

    public VoiceAnchorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen ids plus the root at slot 0 give 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private VoiceAnchorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Heads are passed from the odd slots 3 to 13 and frames from the even slots 4 to 14. The
        // texts come as 17, 15, 16 because the parent orders them location, name, nums.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[3]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[5]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[7]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[9]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[11]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[4]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[6]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[8]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[10]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[12]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the layout marker tag from the root after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind it schedules finds all fields already set.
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
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so the result is false for every id.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no real id arrives here, and the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset share one lock so that an invalidateAll from another thread
        // cannot fall between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
