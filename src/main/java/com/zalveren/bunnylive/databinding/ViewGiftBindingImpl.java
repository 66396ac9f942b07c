/*
 * Builds the concrete view_gift binding. The public constructor asks mapBindings to walk the
 * inflated tree into a thirty-slot array using the id table below. The private constructor casts
 * each slot to its widget type for the parent's fields, then keeps slot 0, the root, in its own
 * field. One long of dirty flags marks a pending rebind. No variables or observed fields are
 * handled, so executeBindings only clears it.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

public class ViewGiftBindingImpl extends ViewGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot; slot 0 is reserved for the root, so the ids take slots 1 to
        // 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_blind_box_icon, 1);
        sViewsWithIds.put(R.id.iv_blind_box, 2);
        sViewsWithIds.put(R.id.iv_blind_icon, 3);
        sViewsWithIds.put(R.id.tv_blind_title, 4);
        sViewsWithIds.put(R.id.tv_blind_content, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.tv_experience, 7);
        sViewsWithIds.put(R.id.tv_progress, 8);
        sViewsWithIds.put(R.id.tv_crash_value, 9);
        sViewsWithIds.put(R.id.cl_top_right, 10);
        sViewsWithIds.put(R.id.tv_gift, 11);
        sViewsWithIds.put(R.id.viewDivider, 12);
        sViewsWithIds.put(R.id.tv_backpack, 13);
        sViewsWithIds.put(R.id.content_layout, 14);
        sViewsWithIds.put(R.id.tab_layout, 15);
        sViewsWithIds.put(R.id.tabPackLayout, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.tv_gift_info, 18);
        sViewsWithIds.put(R.id.gift_viewpager, 19);
        sViewsWithIds.put(R.id.pack_viewpager, 20);
        sViewsWithIds.put(R.id.rg_main, 21);
        sViewsWithIds.put(R.id.rl_bottom, 22);
        sViewsWithIds.put(R.id.iv_gold, 23);
        sViewsWithIds.put(R.id.tv_billCount, 24);
        sViewsWithIds.put(R.id.tv_recharge, 25);
        sViewsWithIds.put(R.id.tv_gift_to, 26);
        sViewsWithIds.put(R.id.tv_send, 27);
        sViewsWithIds.put(R.id.tv_add_first, 28);
        sViewsWithIds.put(R.id.tv_add_second, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: 29 id slots plus the root. It must grow with any id added to the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ViewGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slots appear out of sequence. For
        // example, R.id.tv_send was put at slot 27, so bindings[27] is cast to Button and becomes
        // tvSend. R.id.viewDivider at slot 12 becomes viewDivider, typed only as View. A view
        // whose real class differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (androidx.viewpager2.widget.ViewPager2) bindings[20]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Button) bindings[27]
            , (android.view.View) bindings[12]
            );
        // The root RelativeLayout is held here because the parent exposes no field for it.
        // rlBottom is a different view, at slot 22.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to the root, and
        // invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any flags with bit 1 under the lock before requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them. The flags start with all bits set, so this is true until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id reports true, and no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observed fields, no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated; zeroing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
