/*
 * Builds the concrete binding for the svga_anim_fragment layout. One tree walk gathers nine views
 * into an array, and the private constructor passes them to the superclass in that class's
 * parameter order. A single dirty bit drives invalidateAll, hasPendingBindings and
 * executeBindings, but no values are pushed to the views because the layout declares no variables
 * or observables.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

public class SvgaAnimFragmentBindingImpl extends SvgaAnimFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are taken by views with ids. Slot 0 is reserved for the root, which is why
        // nine slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSvga, 1);
        sViewsWithIds.put(R.id.rlBigGiftLayout, 2);
        sViewsWithIds.put(R.id.ll_big_gift_title, 3);
        sViewsWithIds.put(R.id.ivLevel, 4);
        sViewsWithIds.put(R.id.tvFromName, 5);
        sViewsWithIds.put(R.id.ivGive, 6);
        sViewsWithIds.put(R.id.tvToName, 7);
        sViewsWithIds.put(R.id.tvGiftName, 8);
    }

    public SvgaAnimFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SvgaAnimFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: ivGive comes from
        // slot 6, ivLevel from slot 4 and ivSvga from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zalveren.bunnylive.ui.view.BigGiftTitleLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Here the root is itself a public field, rlSvga, so its tag is cleared through that field
        // and no separate root reference is kept.
        this.rlSvga.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; once set, hasPendingBindings stays true until
                // executeBindings runs.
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
        // No observables are registered, so this always reports that nothing changed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and discards the value.
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the rebind, since there is nothing to write to the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
