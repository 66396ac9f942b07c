/*
 * Connects the fragment_end_live_new views to a single click listener. mapBindings fills an
 * 11-slot array from the id table, and the constructor hands the slots to the superclass and calls
 * invalidateAll. setClick, or setVariable with BR.click, stores the listener and schedules a
 * rebind. Two dirty bits track pending work, 0x1 for a new listener and 0x2 for a full
 * invalidation. On seeing either bit, executeBindings puts the current listener on btClose,
 * upgradeAnchor and btStayRoom and clears both bits.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class FragmentEndLiveNewBindingImpl extends FragmentEndLiveNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ten ids take slots 1 to 10; slot 0 holds the root FrameLayout.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_bg, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_content, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.bt_close, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_live_time, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_viewer, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_coin_count, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_baby_count, 7);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_valid_time, 8);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.upgrade_anchor, 9);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.bt_stay_room, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentEndLiveNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentEndLiveNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass's alphabetical argument order: btClose is slot 3 (bt_close),
        // btStayRoom is slot 10 and ivBg is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind sets the three views' listener to mClick, which stays null unless
        // setClick already ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit and is distinct from setClick's 0x1, so either path
            // passes the 0x3 test in executeBindings.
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
        // Only BR.click is accepted. The value is cast to OnClickListener, so an object of another
        // type throws ClassCastException, while null passes. Any other id returns false and
        // changes nothing.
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
        // The field is written before the bit is set and the rebind is requested, so the rebind
        // reads the new listener.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for BR.click before scheduling the rebind that applies the
        // listener to the views.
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
        // For example, after the constructor the flags are 0x2, and a setClick makes them 0x3.
        // Since 0x3 & 0x3 is nonzero, all three views get the current listener. With flags 0, the
        // views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btClose.setOnClickListener(click);
            this.upgradeAnchor.setOnClickListener(click);
            this.btStayRoom.setOnClickListener(click);
        }
    }
}
