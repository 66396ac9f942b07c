/*
 * Concrete binding for room_input_chat, with a RelativeLayout root and three mapped children. Bit
 * 0x1 of the dirty word marks a new click listener, and bit 0x2 marks a full invalidation.
 * setClick and invalidateAll set a bit and request a rebind. executeBindings snapshots and clears
 * the word, and when either bit was set, puts mClick on ssSwitch and btSend.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class RoomInputChatBindingImpl extends RoomInputChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id order fixes the slots: ss_switch is slot 1, edit_input slot 2 and bt_send slot 3.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ss_switch, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.edit_input, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.bt_send, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits start set until invalidateAll sets the word to 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public RoomInputChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RoomInputChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes btSend first, so the slots are read as 3, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.zalveren.bunnylive.ui.view.AtEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The cast requires the layout's root element to be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag from mapping. setRootTag then stores this binding on the root for
        // bind().
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The assignment replaces any pending 0x1, and mask 0x3 still picks it up as a reason
            // to rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is handled. Other ids return false and change nothing.
        if (BR.click == variableId) {
            // A non-listener value throws ClassCastException at this cast.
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
            // The OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks fire before the rebind is scheduled, while the views still hold the
        // previous listener.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observed fields were registered, so nothing is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mClick is read after the flags are cleared, so a later setClick sets a fresh bit and
        // triggers another pass.
        android.view.View.OnClickListener click = mClick;
        // For example, invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so both views get mClick. A
        // null click sets null on both.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ssSwitch.setOnClickListener(click);
            this.btSend.setOnClickListener(click);
        }
    }
}
