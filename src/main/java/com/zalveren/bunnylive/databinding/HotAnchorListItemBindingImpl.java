/*
 * Binds one hot-anchor list row. The static table maps eight view ids to slots 1 to 8. mapBindings
 * fills a nine-slot array with the CardView root at slot 0, and the constructor casts each slot
 * into the parent's fields. The row has no variables, so setVariable always returns false. The
 * flags only track whether a first pass has run, and executeBindings has nothing to apply but
 * clearing them.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.zalveren.bunnylive.ui.view.AnchorLevelView;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.util.MarqueeText;

public class HotAnchorListItemBindingImpl extends HotAnchorListItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // A row contains no included layouts, so the include table is null.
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

    public HotAnchorListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus the eight ids in the table. The count must grow with each
        // id added there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HotAnchorListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from the table. For example, sdAnchorCover is put at 1, so bindings[1]
        // is cast to CircleImageView. A wrong index would throw ClassCastException or bind the
        // wrong view of the same type.
        super(bindingComponent, root, 0
            , (AnchorLevelView) bindings[6]
            , (CardView) bindings[0]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[3]
            , (CircleImageView) bindings[1]
            , (MarqueeText) bindings[2]
            , (MarqueeText) bindings[5]
            , (TextView) bindings[4]
            );
        // The root's plain tag served only for mapping, so it is cleared before setRootTag stores
        // this binding on the root.
        this.card.setTag(null);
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
            // No expressions are bound, so resetting the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
