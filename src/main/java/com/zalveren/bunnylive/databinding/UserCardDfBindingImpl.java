/*
 * Binds a user card layout whose only variable is a click listener. The constructor maps the
 * layout's views into slots, clears their binding tags and builds nine click wrappers, each with a
 * source id from 1 to 9. The first binding pass after invalidateAll attaches those wrappers to
 * nine views. Every tap then comes back through _internalCallbackOnClick, which forwards it to
 * whatever listener setClick stored last. mDirtyFlags is the state shared between the setters and
 * the binding pass, and it is read and reset only under the object's lock.
 */
package com.zalveren.bunnylive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.R;
import com.zalveren.bunnylive.generated.callback.OnClickListener;

public class UserCardDfBindingImpl extends UserCardDfBinding implements OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and creates no child
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices 10 to 31 so that views without binding expressions can still
     * be handed to the superclass constructor. Slots 0 to 9 hold the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nickname_sex_level, 10);
        sViewsWithIds.put(R.id.glory_icon, 11);
        sViewsWithIds.put(R.id.tv_family, 12);
        sViewsWithIds.put(R.id.ll_idx_location, 13);
        sViewsWithIds.put(R.id.tv_idx, 14);
        sViewsWithIds.put(R.id.tv_location, 15);
        sViewsWithIds.put(R.id.ll_card, 16);
        sViewsWithIds.put(R.id.rl_card1, 17);
        sViewsWithIds.put(R.id.tv_user_card, 18);
        sViewsWithIds.put(R.id.rl_card2, 19);
        sViewsWithIds.put(R.id.tv_anchor_card, 20);
        sViewsWithIds.put(R.id.ll_user_fans_cat, 21);
        sViewsWithIds.put(R.id.tv_follow_text, 22);
        sViewsWithIds.put(R.id.tv_fans_text, 23);
        sViewsWithIds.put(R.id.tv_spent_text, 24);
        sViewsWithIds.put(R.id.tv_charm_text, 25);
        sViewsWithIds.put(R.id.line, 26);
        sViewsWithIds.put(R.id.iv_follow, 27);
        sViewsWithIds.put(R.id.iv_private, 28);
        sViewsWithIds.put(R.id.iv_at, 29);
        sViewsWithIds.put(R.id.iv_send_gift, 30);
        sViewsWithIds.put(R.id.user_frame, 31);
    }

    /**
     * The ConstraintLayout from slot 1, which is not passed to the superclass; its only use is
     * having its tag cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    // OnClickListener Callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback37;
    @NonNull
    private final android.view.View.OnClickListener mCallback35;
    @NonNull
    private final android.view.View.OnClickListener mCallback33;
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    @NonNull
    private final android.view.View.OnClickListener mCallback38;
    @NonNull
    private final android.view.View.OnClickListener mCallback36;
    @NonNull
    private final android.view.View.OnClickListener mCallback34;
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Bit 0x1 marks a new click listener and bit 0x2 marks a full rebind. The initial -1 sets
     * every bit, but the constructor's invalidateAll replaces it with 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public UserCardDfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 32 slots, index 0 through 31, which covers the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the filled slot array and passes 31 of its 32 slots to the superclass in the order
     * of its parameters. Each cast must match the view type in the layout, or construction fails
     * with a ClassCastException.
     */
    private UserCardDfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalveren.bunnylive.ui.view.PhotoView) bindings[11]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (com.zalveren.bunnylive.util.MarqueeText) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[31]
            );
        // Clears the binding tags on the ten views from slots 0 to 9, so the views' tags are free
        // again once mapping is done.
        this.ivHead.setTag(null);
        this.ivMore.setTag(null);
        this.ivPoliceSeal.setTag(null);
        this.ivVoiceMore.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.relativelayout.setTag(null);
        this.tvAt.setTag(null);
        this.tvFollow.setTag(null);
        this.tvPrivate.setTag(null);
        this.tvSendGift.setTag(null);
        // Stores this binding on the root view, so a later lookup of the root returns this
        // instance instead of building a new one.
        setRootTag(root);
        // listeners
        mCallback37 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 8);
        // Each wrapper carries a source id that _internalCallbackOnClick switches on. For example,
        // mCallback34 has id 5 and is later set on tvFollow, so a tap on tvFollow lands in case 5.
        mCallback35 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 6);
        mCallback33 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 1);
        mCallback38 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 9);
        mCallback36 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 7);
        mCallback34 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 5);
        mCallback32 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, and that pass is what attaches the click wrappers to views,
        // because only invalidateAll sets bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the nine wrappers. The wrappers are final, so attaching them
        // once serves any later value of mClick.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivHead.setOnClickListener(mCallback38);
            this.ivMore.setOnClickListener(mCallback31);
            this.ivPoliceSeal.setOnClickListener(mCallback33);
            this.ivVoiceMore.setOnClickListener(mCallback32);
            this.relativelayout.setOnClickListener(mCallback30);
            this.tvAt.setOnClickListener(mCallback36);
            this.tvFollow.setOnClickListener(mCallback34);
            this.tvPrivate.setOnClickListener(mCallback35);
            this.tvSendGift.setOnClickListener(mCallback37);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean clickAndroidDatabindingAddOnClickListenerNPE = false;
        android.view.View.OnClickListener clickJavaLangObjectNull = null;
        switch(sourceId) {
            // Source 1 is the relativelayout view. Sources 2 to 9 are, in order, ivMore,
            // ivVoiceMore, ivPoliceSeal, tvFollow, tvPrivate, tvAt, tvSendGift and ivHead.
            case 1: {
                // Click
                clickJavaLangObjectNull = mClick;
                // Click != null
                clickAndroidDatabindingAddOnClickListenerNPE = (clickJavaLangObjectNull) != (((android.view.View.OnClickListener)null));
                if (clickAndroidDatabindingAddOnClickListenerNPE) {



                    clickJavaLangObjectNull.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Click
                clickJavaLangObjectNull = mClick;
                // Click != null
                clickAndroidDatabindingAddOnClickListenerNPE = (clickJavaLangObjectNull) != (((android.view.View.OnClickListener)null));
                if (clickAndroidDatabindingAddOnClickListenerNPE) {



                    clickJavaLangObjectNull.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // Click
                clickJavaLangObjectNull = mClick;
                // Click != null
                clickAndroidDatabindingAddOnClickListenerNPE = (clickJavaLangObjectNull) != (((android.view.View.OnClickListener)null));
                if (clickAndroidDatabindingAddOnClickListenerNPE) {



                    clickJavaLangObjectNull.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // Click
                clickJavaLangObjectNull = mClick;
                // Click != null
                clickAndroidDatabindingAddOnClickListenerNPE = (clickJavaLangObjectNull) != (((android.view.View.OnClickListener)null));
                if (clickAndroidDatabindingAddOnClickListenerNPE) {



                    clickJavaLangObjectNull.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // Click
                clickJavaLangObjectNull = mClick;
                // Click != null
                clickAndroidDatabindingAddOnClickListenerNPE = (clickJavaLangObjectNull) != (((android.view.View.OnClickListener)null));
                if (clickAndroidDatabindingAddOnClickListenerNPE) {



                    clickJavaLangObjectNull.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // Click
                clickJavaLangObjectNull = mClick;
                // Click != null
                clickAndroidDatabindingAddOnClickListenerNPE = (clickJavaLangObjectNull) != (((android.view.View.OnClickListener)null));
                if (clickAndroidDatabindingAddOnClickListenerNPE) {



                    clickJavaLangObjectNull.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // Click
                clickJavaLangObjectNull = mClick;
                // Click != null
                clickAndroidDatabindingAddOnClickListenerNPE = (clickJavaLangObjectNull) != (((android.view.View.OnClickListener)null));
                if (clickAndroidDatabindingAddOnClickListenerNPE) {



                    clickJavaLangObjectNull.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // Click
                clickJavaLangObjectNull = mClick;
                // Click != null
                clickAndroidDatabindingAddOnClickListenerNPE = (clickJavaLangObjectNull) != (((android.view.View.OnClickListener)null));
                if (clickAndroidDatabindingAddOnClickListenerNPE) {



                    clickJavaLangObjectNull.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // Click
                clickJavaLangObjectNull = mClick;
                // Click != null
                clickAndroidDatabindingAddOnClickListenerNPE = (clickJavaLangObjectNull) != (((android.view.View.OnClickListener)null));
                if (clickAndroidDatabindingAddOnClickListenerNPE) {



                    clickJavaLangObjectNull.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
