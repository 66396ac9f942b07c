/*
 * Connects the fourteen action views of the view_supertube_kit layout to one shared click listener
 * and leaves the 22 id-only views to whoever holds the binding. The constructor resolves 37 slots
 * from the inflated tree, creates one forwarding listener per action view, each with its own
 * source id, and requests a rebind. The first executeBindings pass attaches the forwarders. A tap
 * then reaches _internalCallbackOnClick and is passed, with the tapped View, to the listener most
 * recently given to setClick, or dropped while that listener is null. Access to mDirtyFlags is
 * synchronized on this instance, linking the setter, invalidateAll and executeBindings.
 */
package com.zalveren.bunnylive.databinding;

import com.zalveren.bunnylive.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Forwarders call back here with a source id, so changing the click listener never requires
 * touching the fourteen views again.
 */
public class ViewSupertubeKitBindingImpl extends ViewSupertubeKitBinding implements com.zalveren.bunnylive.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 15 to 36 hold views found only by id. They fill the public fields, but this class
        // never sets anything on them. Slots 0 to 14 hold the root and the fourteen views that get
        // click forwarders.
        sViewsWithIds.put(R.id.kitScrollView, 15);
        sViewsWithIds.put(R.id.currentAppTv, 16);
        sViewsWithIds.put(R.id.currentVersionTv, 17);
        sViewsWithIds.put(R.id.deviceNameTv, 18);
        sViewsWithIds.put(R.id.streamNameTv, 19);
        sViewsWithIds.put(R.id.currenPushNodeRl, 20);
        sViewsWithIds.put(R.id.currenPushNodeTv, 21);
        sViewsWithIds.put(R.id.currentCodeRateTv, 22);
        sViewsWithIds.put(R.id.averageRateTv, 23);
        sViewsWithIds.put(R.id.framesNumberTv, 24);
        sViewsWithIds.put(R.id.anchorIpTv, 25);
        sViewsWithIds.put(R.id.ipAttributionTv, 26);
        sViewsWithIds.put(R.id.delayTv, 27);
        sViewsWithIds.put(R.id.onlinePopulationTv, 28);
        sViewsWithIds.put(R.id.frameLossRateTv, 29);
        sViewsWithIds.put(R.id.resolvingPowerTv, 30);
        sViewsWithIds.put(R.id.uploadedTrafficTv, 31);
        sViewsWithIds.put(R.id.liveDurationTv, 32);
        sViewsWithIds.put(R.id.availableTimeTv, 33);
        sViewsWithIds.put(R.id.shareTimesTv, 34);
        sViewsWithIds.put(R.id.roomIpTv, 35);
        sViewsWithIds.put(R.id.agentIpTv, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback79;
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback85;
    private final android.view.View.OnClickListener mCallback73;
    private final android.view.View.OnClickListener mCallback81;

    public ViewSupertubeKitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the number of slots, covering indices 0 to 36; each cast below must name the slot
        // of its view, for example bindings[15] is the ScrollView registered under
        // R.id.kitScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ViewSupertubeKitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order rather than slot order, so the slots jump
        // around: agentIpCopy comes first but sits in slot 11, and agentIpTv comes from slot 36,
        // as registered above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            );
        // Only views that mapBindings matched by tag are cleared here; the slot 15 to 36 views,
        // found by id, are not touched.
        this.agentIpCopy.setTag(null);
        this.changeCdnTv.setTag(null);
        this.changePushNodeTv.setTag(null);
        this.closeTv.setTag(null);
        this.codeCopy.setTag(null);
        this.inputIpNodeTv.setTag(null);
        this.ipCopy.setTag(null);
        this.ipLocalCopy.setTag(null);
        // The root LinearLayout in slot 0 has no parent field, so it is kept here only to clear
        // its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameCopy.setTag(null);
        this.phoneCopy.setTag(null);
        this.pushCopy.setTag(null);
        this.refreshTv.setTag(null);
        this.roomIpCopy.setTag(null);
        this.steamCopy.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 7);
        // A forwarder's source id equals the slot of the view it goes on: mCallback74 carries id 2
        // and is attached to closeTv from slot 2, and mCallback86 carries id 14 and is attached to
        // changeCdnTv from slot 14. The digits in the field names play no part.
        mCallback74 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 2);
        mCallback86 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 14);
        mCallback82 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 10);
        mCallback76 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 4);
        mCallback75 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 3);
        mCallback83 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 11);
        mCallback77 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 5);
        mCallback84 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 12);
        mCallback80 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 8);
        mCallback78 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 6);
        mCallback85 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 13);
        mCallback73 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 1);
        mCallback81 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 9);
        // This call comes last because the pass it requests dereferences every view and forwarder
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with only 0x2, the bit that makes
                // executeBindings attach the forwarders.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set; after a setClick, 0x1 stays set until the next
            // pass, even though that pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false and leave the binding unchanged,
        // and a value that is not an OnClickListener throws ClassCastException.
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
        // Forwarders read mClick on each tap, so the new listener handles the very next tap; bit
        // 0x1 only records that a pass is pending.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends a change for property id 2, the id setVariable routes here, and then schedules a
        // pass through the parent.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observable is tracked and this never asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so bits set by a concurrent setClick
            // or invalidateAll after the snapshot carry over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 leads to work; a pass caused solely by setClick (0x1) clears the flags and
        // attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.agentIpCopy.setOnClickListener(mCallback83);
            this.changeCdnTv.setOnClickListener(mCallback86);
            this.changePushNodeTv.setOnClickListener(mCallback84);
            this.closeTv.setOnClickListener(mCallback74);
            this.codeCopy.setOnClickListener(mCallback76);
            // inputIpNodeTv is an EditText but still gets a click forwarder, so its taps also
            // reach the shared listener.
            this.inputIpNodeTv.setOnClickListener(mCallback85);
            this.ipCopy.setOnClickListener(mCallback80);
            this.ipLocalCopy.setOnClickListener(mCallback81);
            this.nameCopy.setOnClickListener(mCallback75);
            this.phoneCopy.setOnClickListener(mCallback77);
            this.pushCopy.setOnClickListener(mCallback79);
            this.refreshTv.setOnClickListener(mCallback73);
            this.roomIpCopy.setOnClickListener(mCallback82);
            this.steamCopy.setOnClickListener(mCallback78);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All fourteen cases behave the same, and the source id is not passed on; the shared
        // listener must tell views apart by the View it receives. A source id outside 1 to 14
        // matches no case, and the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Click != null
                boolean Clickjava_lang_Objectnull = false;
                // Click
                android.view.View.OnClickListener Click = mClick;


                // Because the check and the call both use the local copy, a setClick(null)
                // arriving during a tap cannot cause a NullPointerException.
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
            case 10: {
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
            case 11: {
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
            case 12: {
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
            case 13: {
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
            case 14: {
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
