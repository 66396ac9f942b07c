/*
 * Binds the user center screen, whose layout embeds two included layouts, and routes one click
 * listener both to the screen's own views and to those layouts. setClick stores the listener, and
 * the next executeBindings pushes it into headLayout and userInfoLayout. A full rebind also
 * attaches four click wrappers that call back into _internalCallbackOnClick. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the two child
 * bindings, so the children follow the parent's pass.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.generated.callback.OnClickListener;

public class UserCenterActivityBindingImpl extends UserCenterActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Uses twelve slots. The LinearLayout in slot 1 contains the two included layouts, and
        // their bindings go into slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
                new String[]{"anchor_detail_head_layout", "include_user_info"},
                new int[]{6, 7},
                new int[]{R.layout.anchor_detail_head_layout, R.layout.include_user_info});
        // Holds the ids of views without binding expressions, mapped to slots 8 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 8);
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.cs_toolbar, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
    }

    /**
     * The root FrameLayout from slot 0. Like the LinearLayout from slot 1, it is not passed to the
     * superclass and only has its tag cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    // OnClickListener Callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback128;
    @NonNull
    private final android.view.View.OnClickListener mCallback129;
    @NonNull
    private final android.view.View.OnClickListener mCallback127;
    @NonNull
    private final android.view.View.OnClickListener mCallback130;
    /**
     * The bits are 0x1 for headLayout changed, 0x2 for userInfoLayout changed, 0x4 for a new click
     * listener and 0x8 for a full rebind. The constructor's invalidateAll overwrites the initial
     * -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    public UserCenterActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private UserCenterActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two child bindings that onFieldChange handles as
        // field 0 and field 1.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.zalveren.bunnylive.databinding.AnchorDetailHeadLayoutBinding) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (com.zalveren.bunnylive.ui.view.ScrollSetListennerView) bindings[9]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (com.zalveren.bunnylive.databinding.IncludeUserInfoBinding) bindings[7]
        );
        this.imgMore.setTag(null);
        this.imgShare.setTag(null);
        this.ivVideoExit.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvFollow.setTag(null);
        // Registers both included bindings as contained children, so their rebind requests go
        // through this binding.
        setContainedBinding(this.headLayout);
        setContainedBinding(this.userInfoLayout);
        setRootTag(root);
        // listeners
        mCallback128 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 2);
        mCallback129 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 3);
        mCallback127 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 1);
        mCallback130 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        headLayout.invalidateAll();
        userInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        if (userInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headLayout.setLifecycleOwner(lifecycleOwner);
        userInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeadLayout((com.zalveren.bunnylive.databinding.AnchorDetailHeadLayoutBinding) object, fieldId);
            case 1:
                return onChangeUserInfoLayout((com.zalveren.bunnylive.databinding.IncludeUserInfoBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only property id 0 from the child counts as a change. It sets bit 0x1 and returns true, so
     * the change schedules a rebind.
     */
    private boolean onChangeHeadLayout(com.zalveren.bunnylive.databinding.AnchorDetailHeadLayoutBinding HeadLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserInfoLayout(com.zalveren.bunnylive.databinding.IncludeUserInfoBinding UserInfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them under the lock, so bits set while binding
        // runs survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // 0xc covers both 0x4 and 0x8, so the listener reaches the children after setClick and
        // after a full rebind. For example, flags of 0x8 give 0x8 & 0xc = 0x8, which is nonzero.
        if ((dirtyFlags & 0xcL) != 0) {

            this.headLayout.setClick(click);
            this.userInfoLayout.setClick(click);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.imgMore.setOnClickListener(mCallback129);
            this.imgShare.setOnClickListener(mCallback128);
            this.ivVideoExit.setOnClickListener(mCallback127);
            this.tvFollow.setOnClickListener(mCallback130);
        }
        // The children run their pending bindings after receiving the listener, so they bind the
        // current value in this same pass.
        executeBindingsOn(headLayout);
        executeBindingsOn(userInfoLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch (sourceId) {
            case 2: {
                android.view.View.OnClickListener click = this.mClick;
                // Click != null
                boolean clickAndroidDatabindingAddOnClickListenerNPE = (click) != (((android.view.View.OnClickListener) null));
                if (clickAndroidDatabindingAddOnClickListenerNPE) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener click = this.mClick;
                // Click != null
                boolean clickAndroidDatabindingAddOnClickListenerNPE = (click) != (((android.view.View.OnClickListener) null));
                if (clickAndroidDatabindingAddOnClickListenerNPE) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                android.view.View.OnClickListener click = this.mClick;
                // Click != null
                boolean clickAndroidDatabindingAddOnClickListenerNPE = (click) != (((android.view.View.OnClickListener) null));
                if (clickAndroidDatabindingAddOnClickListenerNPE) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener click = this.mClick;
                // Click != null
                boolean clickAndroidDatabindingAddOnClickListenerNPE = (click) != (((android.view.View.OnClickListener) null));
                if (clickAndroidDatabindingAddOnClickListenerNPE) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
