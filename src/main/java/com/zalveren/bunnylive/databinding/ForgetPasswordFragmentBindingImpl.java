/*
 * Concrete binding for forget_password_fragment. It maps eight id-bearing views and binds the
 * single click variable to four of them. setClick stores the listener, sets bit 0x1, notifies
 * observers and requests a rebind. executeBindings then takes and clears the flags and, when the
 * click bit or the full-rebind bit 0x2 is set, assigns the same listener to the back, resend and
 * two sign-up views. The edit views receive no bound values.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class ForgetPasswordFragmentBindingImpl extends ForgetPasswordFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 8 are read back in the constructor, so both places must change
        // together.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.back_iv, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.username1, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.phone_num, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.password, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.code, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.resend, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.signUp, 7);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.signUp1, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 for click and 0x2 for a full rebind. Starting at all ones makes hasPendingBindings
     * true at once.
     */
    private long mDirtyFlags = -1L;

    public ForgetPasswordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ForgetPasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order differs from slot order: code comes from slot 5 and password from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (com.zalveren.bunnylive.ui.view.LoginEditView) bindings[4]
            , (com.zalveren.bunnylive.ui.view.LoginEditView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.zalveren.bunnylive.ui.view.LoginEditView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit. The 0x3 mask in executeBindings includes it, so the
            // listener is applied again.
            mDirtyFlags = 0x2L;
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
        // Only the click id is accepted. A value that is not a listener throws ClassCastException.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Or-ed in, so a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the click property are told first. The views update later, on the scheduled
        // rebind.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Example: after setClick(l) the flags are 0x1, and 0x1 & 0x3 is nonzero, so l goes on all
        // four views. With no bits pending, the block is skipped. The code field and the
        // LoginEditView inputs keep whatever listener they already had.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIv.setOnClickListener(click);
            this.resend.setOnClickListener(click);
            this.signUp.setOnClickListener(click);
            this.signUp1.setOnClickListener(click);
        }
    }
}
