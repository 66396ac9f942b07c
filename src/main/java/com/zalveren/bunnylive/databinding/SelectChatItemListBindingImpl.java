/*
 * Turns an inflated list-item layout into a binding with typed view fields (a circular image, two
 * text views, an image and a marquee text). The public constructor walks the view tree once
 * through mapBindings, and the private constructor casts the collected slots into the superclass
 * fields. invalidateAll, hasPendingBindings and executeBindings then run the library's rebind
 * cycle on a single dirty bit, although no variables or observables are declared.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

public class SelectChatItemListBindingImpl extends SelectChatItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot that mapBindings fills for that view. Slot 0 holds the root, so
        // ids start at 1 and the array needs 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civSelectHead, 1);
        sViewsWithIds.put(R.id.tvSelectName, 2);
        sViewsWithIds.put(R.id.ivLevel, 3);
        sViewsWithIds.put(R.id.tvSelectChat, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public SelectChatItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to finish before super can receive the views, which is why it runs
        // inside the this(...) argument; 5 is the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectChatItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.zalveren.bunnylive.ui.view.MarqueeTextView) bindings[4]
            );
        // The root RelativeLayout sits in slot 0. Its tag is cleared, and setRootTag then records
        // this binding on root so the binding can later be found from the view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit by this point. This narrows the flags to
        // bit 0 and asks for the first rebind.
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
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no field change can ever request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout: every id is answered true and the value is dropped.
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flags is the whole rebind and
            // hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
