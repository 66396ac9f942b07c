/*
 * Concrete binding for phone_bind_fragment that finds the root LinearLayout and six views with
 * ids, and keeps three of them wired to the click variable. setClick stores the listener, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears
 * the flags under the object's lock. If either bit was set, it gives the current listener to
 * tvSelArea, btnGetCode and btnSubmit. Construction calls invalidateAll, so the first pass always
 * assigns the listeners, even when they are null.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class PhoneBindFragmentBindingImpl extends PhoneBindFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The six views take slots 1 to 6. Slot 0 is the root, so mapBindings below is told 7.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_sel_area, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.gloal_roam_tv, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.et_phone_num, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.et_verification_code, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.btn_get_code, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.btn_submit, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PhoneBindFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PhoneBindFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: btnGetCode is slot 5, btnSubmit is 6, etPhoneNum
        // is 3, etVerificationCode is 4, gloalRoamTv is 2 and tvSelArea is 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the listeners are set once even if setClick is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full rebind. It is assigned outright, dropping any 0x1 bit
            // still pending, which is harmless because the mask 0x3 covers both bits.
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
        // Only the click variable is accepted. Another id returns false, and a value of the wrong
        // type throws ClassCastException at this cast.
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
            // The bit is set under the lock, so it cannot be lost between executeBindings reading
            // the flags and clearing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        // Notifies observers of the click property first, then asks for a pass that moves the new
        // listener onto the views.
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
        // Example: setClick leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the three views
        // are updated. Flags of 0 skip the block.
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener goes to all three views, so it has to use the clicked View to tell
            // them apart.
            this.tvSelArea.setOnClickListener(click);
            this.btnGetCode.setOnClickListener(click);
            this.btnSubmit.setOnClickListener(click);
        }
    }
}
