/*
 * Concrete binding for pop_voice_controller. It maps eight child ids into array slots 1 to 8 and
 * passes them to the base fields, then keeps the root LinearLayout itself. The dirty word uses bit
 * 0x1 for a changed click listener and bit 0x2 for a full invalidation. setClick and invalidateAll
 * set these bits and request a rebind. executeBindings snapshots and clears the word, and when
 * either bit was set, assigns mClick to all six rows.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class PopVoiceControllerBindingImpl extends PopVoiceControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot it fills in the bindings array, and slot 0 is the root. For
        // example, ll_mute goes to slot 1, and the constructor passes slot 1 as llMute.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_mute, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_mute, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_speaker, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.iv_speaker, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_game_setting, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_user_control, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_themesetting, 7);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.ll_edit_title, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set. The constructor's invalidateAll then replaces this value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PopVoiceControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PopVoiceControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers. For example,
        // ivMute comes from slot 2 and llEditTitle from slot 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag used by mapBindings. setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 replaces any pending 0x1. This is harmless, because executeBindings
            // treats both bits the same through mask 0x3.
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
        // Only BR.click is accepted. Any other id returns false and leaves the binding unchanged.
        if (BR.click == variableId) {
            // A value that is not an OnClickListener throws ClassCastException at this cast.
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
            // The OR preserves a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks are told about the change first. requestRebind then schedules
        // executeBindings instead of applying the change now.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields were registered, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mClick is read after the flags are cleared. A setClick that follows sets a new bit and
        // causes another pass.
        android.view.View.OnClickListener click = mClick;
        // After only setClick, the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is applied.
        // After invalidateAll, the flags are 0x2, with the same result. A null click sets null on
        // all six rows.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llMute.setOnClickListener(click);
            this.llSpeaker.setOnClickListener(click);
            this.llGameSetting.setOnClickListener(click);
            this.llUserControl.setOnClickListener(click);
            this.llThemesetting.setOnClickListener(click);
            this.llEditTitle.setOnClickListener(click);
        }
    }
}
