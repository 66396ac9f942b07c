/*
 * Binds the grid form of a hot-anchor row. The static table places the eight views with ids at
 * slots 1 to 8, and mapBindings fills nine slots with the root at 0. The constructor casts the
 * slots into the parent's fields and keeps the ConstraintLayout root in a private field. No
 * variables exist, so setVariable returns false and executeBindings only clears the flags.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalveren.bunnylive.ui.view.AnchorLevelView;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.util.MarqueeText;

public class HotAnchorListItemGridBindingImpl extends HotAnchorListItemGridBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.sdAnchorCover, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_family, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_bottom, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_view_num, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_nickname, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.alv_anchor_level, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ivPkTag, 7);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.gloryPhoto, 8);
    }

    private long mDirtyFlags = -1L;
    /**
     * The root is kept here because the parent declares no field for it.
     */
    private final ConstraintLayout mboundView0;

    public HotAnchorListItemGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus the eight ids in the table. The count must change
        // together with that table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HotAnchorListItemGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must equal the slot the table gives that id. For example, gloryPhoto is
        // put at 8, so bindings[8] is cast to ImageView.
        super(bindingComponent, root, 0
            , (AnchorLevelView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[3]
            , (CircleImageView) bindings[1]
            , (MarqueeText) bindings[2]
            , (MarqueeText) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's plain tag was needed only for mapping and is cleared before setRootTag
        // records this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
