/*
 * Fills the fragment_live_preview binding. Fifteen view ids get slots 1 to 15 in a lookup table,
 * and mapBindings builds a 16-slot array from it with the root ConstraintLayout in slot 0. The
 * private constructor casts each slot into the superclass fields. setClick or
 * setVariable(BR.click) stores a listener, sets dirty bit 0x1, reports the property change and
 * schedules a rebind, while invalidateAll sets bit 0x2 instead. executeBindings only takes and
 * clears those bits, so the stored listener lives in mClick and is returned by getClick, but this
 * class passes it to no view.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.BR;

public class FragmentLivePreviewBindingImpl extends FragmentLivePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 15 in the order they are put here.
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.exit, 1);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_local, 2);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.secret, 3);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_camera, 4);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tv_beauty, 5);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.tipsGroup, 6);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.clShare, 7);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.facebook, 8);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.instagram, 9);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.zalo, 10);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.twitter, 11);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.line, 12);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.message, 13);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.start, 14);
        sViewsWithIds.put(com.zalveren.bunnylive.R.id.live_agreement, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentLivePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are the root plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentLivePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in alphabetical argument order: clShare from slot 7, exit from slot 1,
        // start from slot 14 and liveAgreement from slot 15. A change to the table above needs the
        // matching index changed here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it, so the library
        // can find the binding from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidation, separate from setClick's 0x1, so hasPendingBindings
            // reports either case.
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
        // Only BR.click is accepted. A non-listener object makes the cast throw
        // ClassCastException, and any other id returns false with nothing changed.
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
        // The listener is kept only in this field, where getClick reads it.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered for BR.click are notified, then a rebind is scheduled; that rebind
        // only clears the flags.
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
        // Reads and clears both bits under the lock, so a setClick or invalidateAll racing with
        // this either lands now or stays pending. Every rebind leaves the views as they are.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the layout binds no expression: LiveDialogFragment sets its views' listeners itself (initListener)
    }
}
