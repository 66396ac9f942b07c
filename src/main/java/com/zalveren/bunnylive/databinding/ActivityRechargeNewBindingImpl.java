/*
 * Concrete binding for activity_recharge_new. The constructor walks the inflated tree once with
 * mapBindings, fills a 14-slot array using the tables in the static block, and hands the slots to
 * the parent constructor. It binds no variables, and its only state is a dirty-flag word. Its work
 * is keeping the included banner binding in step: invalidation, pending checks, the lifecycle
 * owner and binding passes are all forwarded to chargeBanner.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;
import com.zalveren.bunnylive.R;

public class ActivityRechargeNewBindingImpl extends ActivityRechargeNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the slot count and must match the number given to mapBindings; slot 1 (the
        // LinearLayoutCompat) holds the include, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_banner_in"},
            new int[] {2},
            new int[] {R.layout.layout_banner_in});
        // Views with ids map to slots 3 to 13; slots 0 and 1 have no id and are located by their
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_head, 3);
        sViewsWithIds.put(R.id.account_left, 4);
        sViewsWithIds.put(R.id.coin, 5);
        sViewsWithIds.put(R.id.coin_num, 6);
        sViewsWithIds.put(R.id.member_sign, 7);
        sViewsWithIds.put(R.id.level_txt, 8);
        sViewsWithIds.put(R.id.level, 9);
        sViewsWithIds.put(R.id.view_top, 10);
        sViewsWithIds.put(R.id.ll_tab, 11);
        sViewsWithIds.put(R.id.bt_recharge, 12);
        sViewsWithIds.put(R.id.money_recyclerView, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public ActivityRechargeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with the tables above, e.g. slot 4 is R.id.account_left and
        // becomes accountLeft; a wrong index yields a ClassCastException or the wrong view. The 1
        // is a single observed local field, id 0, the banner.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[12]
            , (com.zalveren.bunnylive.databinding.LayoutBannerInBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.zalveren.bunnylive.ui.view.GradeLevelView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Registers the banner as contained, so a change in it comes back through onFieldChange
        // with local field id 0.
        setContainedBinding(this.chargeBanner);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and 0x1 the banner-changed bit from
                // onChangeChargeBanner; any non-zero value makes hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        chargeBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own bits set, pending work in the banner still counts, so a caller flushing this
        // binding also flushes the include.
        if (chargeBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chargeBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChargeBanner((com.zalveren.bunnylive.databinding.LayoutBannerInBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChargeBanner(com.zalveren.bunnylive.databinding.LayoutBannerInBinding chargeBanner, int fieldId) {
        // Only a whole-object change (BR._all) of the banner is taken; a single-property change
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before the child pass means a change arriving during the
            // pass sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(chargeBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
