/*
 * Connects the views of fragment_voice_main to one shared click listener. The constructor maps the
 * inflated tree into 42 slots, hands them to the base class and clears the tags on slots 0 to 22.
 * It also creates 22 click wrappers, each carrying a source id from 1 to 22 equal to the slot of
 * the view it is later set on. executeBindings installs the wrappers only when the full-rebind bit
 * of mDirtyFlags is set, then runs any bindings inside stubs that have been inflated. A tap
 * arrives in _internalCallbackOnClick, which reads mClick at that moment and passes it the tapped
 * view, so setClick never has to touch the views.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalveren.bunnylive.BR;
import com.zalveren.bunnylive.R;

/**
 * Implements the callback Listener so that every click wrapper built in the constructor, each
 * given this object, refers back to this binding.
 */
public class FragmentVoiceMainBindingImpl extends FragmentVoiceMainBinding implements com.zalveren.bunnylive.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because no other binding layouts are included, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 23 to 41. These views are reached by id only and get no click
        // binding, so the constructor leaves their tags alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_room_info, 23);
        sViewsWithIds.put(R.id.view_user_more, 24);
        sViewsWithIds.put(R.id.rv_room_user, 25);
        sViewsWithIds.put(R.id.ll_connect_mai_top, 26);
        sViewsWithIds.put(R.id.tv_connect_mai_statu, 27);
        sViewsWithIds.put(R.id.tv_connect_mai, 28);
        sViewsWithIds.put(R.id.iv_room_idx, 29);
        sViewsWithIds.put(R.id.guide_line, 30);
        sViewsWithIds.put(R.id.iv_private_remind, 31);
        sViewsWithIds.put(R.id.group_bottom_btn, 32);
        sViewsWithIds.put(R.id.rv_public_chat, 33);
        sViewsWithIds.put(R.id.rv_public_chat_line, 34);
        sViewsWithIds.put(R.id.voice_motionlayout, 35);
        sViewsWithIds.put(R.id.view_game, 36);
        sViewsWithIds.put(R.id.vs_full_enter, 37);
        sViewsWithIds.put(R.id.vs_mounts_enter, 38);
        sViewsWithIds.put(R.id.vs_barrage_control_layout, 39);
        sViewsWithIds.put(R.id.queue, 40);
        sViewsWithIds.put(R.id.vinput_view, 41);
    }
    /**
     * One wrapper per clickable view. Each field's numeric suffix is its source id plus 135; for
     * example, mCallback151 carries id 16 and is set on ivCharge, which sits in slot 16.
     */
    private final View.OnClickListener mCallback148;
    private final View.OnClickListener mCallback136;
    private final View.OnClickListener mCallback144;
    private final View.OnClickListener mCallback156;
    private final View.OnClickListener mCallback140;
    private final View.OnClickListener mCallback152;
    private final View.OnClickListener mCallback137;
    private final View.OnClickListener mCallback149;
    private final View.OnClickListener mCallback157;
    private final View.OnClickListener mCallback145;
    private final View.OnClickListener mCallback153;
    private final View.OnClickListener mCallback141;
    private final View.OnClickListener mCallback138;
    private final View.OnClickListener mCallback146;
    private final View.OnClickListener mCallback142;
    private final View.OnClickListener mCallback154;
    private final View.OnClickListener mCallback150;
    private final View.OnClickListener mCallback139;
    private final View.OnClickListener mCallback147;
    private final View.OnClickListener mCallback155;
    private final View.OnClickListener mCallback143;
    private final View.OnClickListener mCallback151;
    // bit 0 (0x1L): click changed; bit 1 (0x2L): full rebind requested
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and fills an array of 42 slots: 0 to 22 come from the views' binding
     * tags, and 23 to 41 come from sViewsWithIds.
     */
    public FragmentVoiceMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects; a slot holding a view of another
     * type throws ClassCastException here.
     */
    private FragmentVoiceMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which is why onFieldChange has nothing to handle. The three
        // ViewStubs are wrapped in new proxies here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.zalveren.bunnylive.ui.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.view.View) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.zalveren.bunnylive.ui.view.MarqueeTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.zalveren.bunnylive.ui.view.MarqueeTextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[36]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (com.zalveren.bunnylive.voice.view.VoiceInputView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[35]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[39])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[37])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[38])
            );
        // Clears the tags on slots 0 to 22, the root and the 22 clickable views, once mapping has
        // used them.
        this.ivCharge.setTag(null);
        this.ivClose.setTag(null);
        this.ivFollow.setTag(null);
        this.ivGame.setTag(null);
        this.ivGameStatu.setTag(null);
        this.ivMicrophone.setTag(null);
        this.ivMoreFunction.setTag(null);
        this.ivMoreMenu.setTag(null);
        this.ivPrivateTalk.setTag(null);
        this.ivPublicTalk.setTag(null);
        this.ivRoomBg.setTag(null);
        this.ivRoomQueue.setTag(null);
        this.ivRoomTalk.setTag(null);
        this.ivShare.setTag(null);
        this.ivUserMore.setTag(null);
        this.llConnectMai.setTag(null);
        this.tvRoomId.setTag(null);
        this.tvRoomName.setTag(null);
        this.tvRoomNotice.setTag(null);
        this.tvRoomNum.setTag(null);
        this.tvRoomTitle.setTag(null);
        this.tvUnreadMessage.setTag(null);
        this.voiceLayout.setTag(null);
        // Attaches this binding to each stub proxy before any stub can be inflated, so a child
        // binding created later can be run from executeBindings.
        this.vsBarrageControlLayout.setContainingBinding(this);
        this.vsFullEnter.setContainingBinding(this);
        this.vsMountsEnter.setContainingBinding(this);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback148 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 13);
        // Each wrapper gets this binding as its Listener plus a source id, and every id from 1 to
        // 22 has a matching case in _internalCallbackOnClick.
        mCallback136 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 1);
        mCallback144 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 9);
        mCallback156 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 21);
        mCallback140 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 5);
        mCallback152 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 17);
        mCallback137 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 2);
        mCallback149 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 14);
        mCallback157 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 22);
        mCallback145 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 10);
        mCallback153 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 18);
        mCallback141 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 6);
        mCallback138 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 3);
        mCallback146 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 11);
        mCallback142 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 7);
        mCallback154 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 19);
        mCallback150 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 15);
        mCallback139 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 4);
        mCallback147 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 12);
        mCallback155 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 20);
        mCallback143 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 8);
        mCallback151 = new com.zalveren.bunnylive.generated.callback.OnClickListener(this, 16);
        // Marks a full rebind, so the first binding pass installs all 22 listeners. This replaces
        // the field's starting value of -1L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, so any pending click-changed bit is dropped. Nothing is lost,
        // because the full-rebind pass covers everything.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules a binding pass instead of running one, so the views receive their listeners
        // only when executeBindings next runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, which is from construction or a setClick call until
        // executeBindings clears the flags. Bindings inside inflated stubs are not consulted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by BR ids, and BR.click is the only id it recognises. A non-null value
     * that is not a View.OnClickListener throws ClassCastException on the cast, while null clears
     * the listener.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id leaves the binding untouched and reports false, telling the caller the
            // variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // The field is written before the dirty bit and the notification, so anything reacting to
        // BR.click already sees the new listener.
        this.mClick = Click;
        synchronized(this) {
            // Sets only the click-changed bit. executeBindings does not test this bit, because the
            // wrappers read mClick at tap time and need no reinstalling.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setClick arriving during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind installs listeners. The wrappers are final and never replaced, so
        // installing them on each invalidateAll is enough. For example, after setClick alone,
        // dirtyFlags is 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivCharge.setOnClickListener(mCallback151);
            this.ivClose.setOnClickListener(mCallback140);
            this.ivFollow.setOnClickListener(mCallback139);
            this.ivGame.setOnClickListener(mCallback150);
            this.ivGameStatu.setOnClickListener(mCallback157);
            this.ivMicrophone.setOnClickListener(mCallback155);
            this.ivMoreFunction.setOnClickListener(mCallback152);
            this.ivMoreMenu.setOnClickListener(mCallback146);
            this.ivPrivateTalk.setOnClickListener(mCallback148);
            this.ivPublicTalk.setOnClickListener(mCallback147);
            this.ivRoomBg.setOnClickListener(mCallback136);
            this.ivRoomQueue.setOnClickListener(mCallback154);
            this.ivRoomTalk.setOnClickListener(mCallback153);
            this.ivShare.setOnClickListener(mCallback149);
            this.ivUserMore.setOnClickListener(mCallback141);
            this.llConnectMai.setOnClickListener(mCallback145);
            this.tvRoomId.setOnClickListener(mCallback138);
            this.tvRoomName.setOnClickListener(mCallback137);
            this.tvRoomNotice.setOnClickListener(mCallback144);
            this.tvRoomNum.setOnClickListener(mCallback142);
            this.tvRoomTitle.setOnClickListener(mCallback143);
            this.tvUnreadMessage.setOnClickListener(mCallback156);
        }
        // A child binding exists only after its stub has been inflated. Each one present is run in
        // this same pass, so the stub's views are bound together with this layout.
        if (vsBarrageControlLayout.getBinding() != null) {
            executeBindingsOn(vsBarrageControlLayout.getBinding());
        }
        if (vsFullEnter.getBinding() != null) {
            executeBindingsOn(vsFullEnter.getBinding());
        }
        if (vsMountsEnter.getBinding() != null) {
            executeBindingsOn(vsMountsEnter.getBinding());
        }
    }

    /**
     * Receives the source id of the tapped wrapper and the tapped view. Every case does the same
     * thing, so the shared listener must tell views apart itself, for example with
     * callbackArg_0.getId(). An id outside 1 to 22 matches no case, and the tap is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from mCallback136, which is set on ivRoomBg.
            case 1: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // With mClick null, for example before setClick is called, the tap does nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // Because the local copy is used, the null check and the call work on the same
                    // listener even if setClick runs in between.
                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mCallback140 on ivClose.
            case 5: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from mCallback145 on llConnectMai, the only LinearLayout given a
            // listener.
            case 10: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            // Id 16 comes from mCallback151 on ivCharge, so callbackArg_0 here is that view.
            case 16: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 20: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 21: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            // The last id, from mCallback157 on ivGameStatu.
            case 22: {
                // localize variables for thread safety
                // click
                android.view.View.OnClickListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                // An exception thrown by the listener propagates out of the tap handling, since
                // nothing here catches it.
                break;
            }
        }
    }
}
