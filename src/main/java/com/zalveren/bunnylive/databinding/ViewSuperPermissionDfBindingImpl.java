/*
 * Connects nine tappable views of a permission panel layout to one shared click listener. The
 * constructor resolves the views from the inflated tree, gives each one its own forwarding
 * listener with a numeric source id, and requests a rebind. The first executeBindings pass then
 * attaches those forwarders to the views. A tap reaches _internalCallbackOnClick with its source
 * id, and every case passes the tapped View to the listener last given to setClick, or drops the
 * tap while that listener is null. mDirtyFlags, guarded by synchronized(this), is the state shared
 * by the setter, invalidateAll and executeBindings.
 */
package com.zalveren.bunnylive.databinding;

import com.zalveren.bunnylive.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback Listener lets each forwarder, built with this instance and an id, call
 * back here, so replacing the click listener never requires re-attaching anything to the views.
 */
public class ViewSuperPermissionDfBindingImpl extends ViewSuperPermissionDfBinding implements com.zalveren.bunnylive.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have an id and no click wiring are listed here; llData is placed in slot
        // 10, after the root and the nine clickable views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llData, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public ViewSuperPermissionDfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the length of the array mapBindings fills, covering slots 0 to 10; the casts
        // below must stay within it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewSuperPermissionDfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes views in its own parameter order, so the slot numbers are
        // not sequential; the single LinearLayout cast, bindings[10], is the llData view
        // registered above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing each tag removes the marker mapBindings matched on; setRootTag then stores this
        // binding on the root view.
        this.block.setTag(null);
        this.cancel.setTag(null);
        this.invite.setTag(null);
        this.kickOut.setTag(null);
        // The root LinearLayout in slot 0 has no public field, so it is held here only to clear
        // its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.operateBlackUser.setTag(null);
        this.operateViceOwner.setTag(null);
        this.report.setTag(null);
        this.seal.setTag(null);
        this.superkit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 8);
        // A forwarder's source id is unrelated to the digits in its field name: mCallback11
        // carries id 9 and goes on cancel, and mCallback3 carries id 1 and goes on
        // operateBlackUser.
        mCallback11 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 9);
        mCallback9 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 2);
        // This call comes last because the pass it requests dereferences every view and forwarder
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the all-ones start value with only 0x2, the single bit
                // executeBindings checks before attaching forwarders.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so after setClick sets 0x1 this returns true until the next pass
            // clears the flags, although that pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted; other ids return false and change nothing, and a
        // value that is not an OnClickListener throws ClassCastException at the cast.
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Forwarders read mClick on every tap, so storing it is enough for the new listener to
        // take effect; bit 0x1 merely records a pending pass.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observable is tracked and nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so bits set by a concurrent setClick
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 causes work, and only invalidateAll or the initial value sets it; a pass caused
        // by setClick alone attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.block.setOnClickListener(mCallback6);
            this.cancel.setOnClickListener(mCallback11);
            this.invite.setOnClickListener(mCallback7);
            this.kickOut.setOnClickListener(mCallback5);
            this.operateBlackUser.setOnClickListener(mCallback3);
            this.operateViceOwner.setOnClickListener(mCallback4);
            this.report.setOnClickListener(mCallback10);
            this.seal.setOnClickListener(mCallback9);
            this.superkit.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id outside 1 to 9 matches no case, and the tap is ignored.
        switch(sourceId) {
            // All nine cases are identical, and the source id is not passed on; the shared
            // listener can tell the views apart only by the View it receives.
            case 1: {
                // localize variables for thread safety
                // Click != null
                boolean Clickjava_lang_Objectnull = false;
                // Click
                android.view.View.OnClickListener Click = mClick;


                // Because the check and the call both use the local copy, a setClick(null)
                // arriving during the tap cannot cause a NullPointerException.
                Clickjava_lang_Objectnull = (Click) != (null);
                if (Clickjava_lang_Objectnull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Click != null
                boolean Clickjava_lang_Objectnull = false;
                // Click
                android.view.View.OnClickListener Click = mClick;


                Clickjava_lang_Objectnull = (Click) != (null);
                if (Clickjava_lang_Objectnull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Click != null
                boolean Clickjava_lang_Objectnull = false;
                // Click
                android.view.View.OnClickListener Click = mClick;


                Clickjava_lang_Objectnull = (Click) != (null);
                if (Clickjava_lang_Objectnull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Click != null
                boolean Clickjava_lang_Objectnull = false;
                // Click
                android.view.View.OnClickListener Click = mClick;


                Clickjava_lang_Objectnull = (Click) != (null);
                if (Clickjava_lang_Objectnull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Click != null
                boolean Clickjava_lang_Objectnull = false;
                // Click
                android.view.View.OnClickListener Click = mClick;


                Clickjava_lang_Objectnull = (Click) != (null);
                if (Clickjava_lang_Objectnull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // Click != null
                boolean Clickjava_lang_Objectnull = false;
                // Click
                android.view.View.OnClickListener Click = mClick;


                Clickjava_lang_Objectnull = (Click) != (null);
                if (Clickjava_lang_Objectnull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // Click != null
                boolean Clickjava_lang_Objectnull = false;
                // Click
                android.view.View.OnClickListener Click = mClick;


                Clickjava_lang_Objectnull = (Click) != (null);
                if (Clickjava_lang_Objectnull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // Click != null
                boolean Clickjava_lang_Objectnull = false;
                // Click
                android.view.View.OnClickListener Click = mClick;


                Clickjava_lang_Objectnull = (Click) != (null);
                if (Clickjava_lang_Objectnull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // Click != null
                boolean Clickjava_lang_Objectnull = false;
                // Click
                android.view.View.OnClickListener Click = mClick;


                Clickjava_lang_Objectnull = (Click) != (null);
                if (Clickjava_lang_Objectnull) {



                    Click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
