/*
 * Concrete activity_modify_pwd binding: the root LinearLayout and the eleven views listed in
 * sViewsWithIds are looked up once through mapBindings, then handed to the base class in its field
 * order. A single dirty bit, set at construction and by invalidateAll, is its whole state;
 * executeBindings clears it and updates nothing, as no variables or observed fields exist.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class ActivityModifyPwdBindingImpl extends ActivityModifyPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow these ids in turn; slot 0 is the root, which is why the array size
        // below is 12.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_phone, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_flag, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tvAreaCode, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.etPhone, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_code, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.etCode, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_send, 7);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_pwd, 8);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.etPwd, 9);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ivPwdState, 10);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_confirm, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityModifyPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityModifyPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot to match the base constructor's order, for example etCode
        // from slot 6 first and etPhone from slot 4 second; each cast must agree with the view
        // type in that slot.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag associates this binding with it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only resets the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The binding accepts no variable, so any id yields false.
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
            // Taking and zeroing the flag inside one lock keeps hasPendingBindings consistent with
            // a concurrent invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
