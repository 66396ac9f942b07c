/*
 * Binds the login screen layout, which holds no variables and nests the login_module_layout
 * binding at slot 1. The constructor maps nine slots, registers the nested binding as contained
 * and invalidates everything. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass the call on to loginModule, so the nested binding is refreshed,
 * checked and scoped together with this one.
 */
package com.zalveren.bunnylive.databinding;

import com.zalveren.bunnylive.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.login.widget.LoginButton;

public class FragmentLoginNormalBindingImpl extends FragmentLoginNormalBinding {

    /**
     * Sized to the nine slots. setIncludes records that the root at slot 0 contains the
     * login_module_layout include, whose binding lands in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(9);

    static {
        sIncludes.setIncludes(
                0,
                new String[] {"login_module_layout"},
                new int[] {1},
                new int[] {R.layout.login_module_layout});
    }

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 8 are views found by id. Each index must match the cast at the same index in
        // the private constructor.
        sViewsWithIds.put(R.id.portrait, 2);
        sViewsWithIds.put(R.id.login_phone, 3);
        sViewsWithIds.put(R.id.iv_facebook, 4);
        sViewsWithIds.put(R.id.iv_zalo, 5);
        sViewsWithIds.put(R.id.login_tip, 6);
        sViewsWithIds.put(R.id.login_tv, 7);
        sViewsWithIds.put(R.id.facebook, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // 0x1: loginModule, 0x2: invalidate all
    private long mDirtyFlags = -1L;

    public FragmentLoginNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentLoginNormalBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 is one observed field with local field id 0, the contained loginModule handled in
        // onFieldChange.
        super(
                bindingComponent,
                root,
                1,
                (LoginButton) bindings[8],
                (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[5],
                (LoginModuleLayoutBinding) bindings[1],
                (RelativeLayout) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (ImageView) bindings[2]);
        // Marks loginModule as nested inside this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.loginModule);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so both rebuild on the next pass.
        loginModule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are zero.
        if (loginModule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the nested binding observes the same lifecycle as this one.
        loginModule.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoginModule((LoginModuleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoginModule(LoginModuleLayoutBinding LoginModule, int fieldId) {
        // Only field id 0 sets flag 0x1 and returns true. Any other id returns false and changes
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because no view here depends on them. The
            // only work is running the nested binding's pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(loginModule);
    }
}
