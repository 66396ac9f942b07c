/*
 * Maps the list item layout into a four-slot array and passes its views to the base class. The
 * root MyFrameLayout2 at index 0 becomes flLayout. It binds no expressions, so after construction
 * calls invalidateAll, the only work left is clearing the dirty flag in executeBindings.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;

public class GloryListItemBindingImpl extends GloryListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.imageView, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_title, 2);
        // iv_choose takes index 3, after tv_title's index 2. That is why the constructor passes
        // bindings[3] before bindings[2], to match the base class's parameter order.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_choose, 3);
    }

    public GloryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GloryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalveren.bunnylive.ui.view.MyFrameLayout2) bindings[0]
            , (com.zalveren.bunnylive.ui.view.RatioImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag the layout used to mark its root for mapping. setRootTag then links this
        // binding to the root view.
        this.flLayout.setTag(null);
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
            // Any set bit means a rebind is due, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
