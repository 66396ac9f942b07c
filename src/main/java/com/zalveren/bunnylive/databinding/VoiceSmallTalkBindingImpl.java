/*
 * Concrete binding for voice_small_talk: a ConstraintLayout root and seven views, with no
 * variables and no observed fields. The constructor resolves views into slots through
 * sViewsWithIds and passes them to the base fields. The dirty flag only marks a pending first
 * pass, which executeBindings clears without touching any view.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class VoiceSmallTalkBindingImpl extends VoiceSmallTalkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_border, 1);
        // The view with id iv_add_seat fills slot 2, which the constructor passes as the ivSeat
        // field.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_add_seat, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_view, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_view1, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_triangle, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_mute, 6);
        // Seven ids after the root at slot 0 give slots 1 to 7, so mapBindings is asked for 8.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_name, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits set until the first pass clears them.
     */
    private long mDirtyFlags = -1L;

    public VoiceSmallTalkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VoiceSmallTalkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base parameter order, not slot order: ivBorder=1, ivMute=6,
        // ivSeat=2, ivTriangle=5, ivView=3, ivView1=4, tvName=7. A mismatch would fail at a cast
        // or put the wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.zalveren.bunnylive.ui.view.PhotoView) bindings[3]
            , (com.zalveren.bunnylive.ui.view.PhotoView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit suffices because no variable needs its own bit.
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
        boolean variableSet = true;
        // No variables are declared for this layout, so every id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps hasPendingBindings accurate; nothing else
            // is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
