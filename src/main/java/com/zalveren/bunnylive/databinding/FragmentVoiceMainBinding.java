/*
 * Declares the typed view holder for the fragment_voice_main layout. It exposes one public final
 * field per named view, plus a single bindable click listener that every clickable view in the
 * layout shares. Callers get instances through the static inflate and bind methods, which pass the
 * layout resource to ViewDataBinding. FragmentVoiceMainBindingImpl fills the fields in its
 * constructor and implements setClick. Callers set the listener with setClick and read it back
 * with getClick. The three ViewStubProxy fields reach sections of the layout that are inflated
 * later.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.ui.view.MarqueeTextView;
import com.zalveren.bunnylive.voice.view.VoiceInputView;

/**
 * Abstract, so the listener handling lives in FragmentVoiceMainBindingImpl. Each field here is
 * final and is assigned once in the constructor, so a view reference a caller holds stays the same
 * for the life of the binding.
 */
public abstract class FragmentVoiceMainBinding extends ViewDataBinding {
    @NonNull
    public final Group groupBottomBtn;
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final ImageView ivCharge;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivFollow;
    @NonNull
    public final ImageView ivGame;
    @NonNull
    public final CircleImageView ivGameStatu;
    @NonNull
    public final ImageView ivMicrophone;
    @NonNull
    public final ImageView ivMoreFunction;
    @NonNull
    public final ImageView ivMoreMenu;
    @NonNull
    public final ImageView ivPrivateRemind;
    @NonNull
    public final ImageView ivPrivateTalk;
    @NonNull
    public final ImageView ivPublicTalk;
    @NonNull
    public final CircleImageView ivRoomBg;
    /**
     * Despite the iv prefix, ivRoomIdx and the next field, ivRoomQueue, are TextViews, so text
     * calls apply to them rather than image calls.
     */
    @NonNull
    public final TextView ivRoomIdx;
    @NonNull
    public final TextView ivRoomQueue;
    @NonNull
    public final ImageView ivRoomTalk;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivUserMore;
    @NonNull
    public final LinearLayout llConnectMai;
    @NonNull
    public final LinearLayout llConnectMaiTop;
    /**
     * A ConstraintLayout Barrier, which only positions constraints and draws nothing, so it takes
     * no content or clicks.
     */
    @NonNull
    public final Barrier queue;
    @NonNull
    public final RecyclerView rvPublicChat;
    @NonNull
    public final View rvPublicChatLine;
    @NonNull
    public final RecyclerView rvRoomUser;
    @NonNull
    public final TextView tvConnectMai;
    @NonNull
    public final TextView tvConnectMaiStatu;
    @NonNull
    public final TextView tvRoomId;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final MarqueeTextView tvRoomNotice;
    @NonNull
    public final TextView tvRoomNum;
    @NonNull
    public final MarqueeTextView tvRoomTitle;
    @NonNull
    public final TextView tvUnreadMessage;
    @NonNull
    public final LinearLayout viewGame;
    @NonNull
    public final View viewRoomInfo;
    @NonNull
    public final View viewUserMore;
    @NonNull
    public final VoiceInputView vinputView;
    /**
     * The layout's root view. The Impl constructor takes it from slot 0 of the mapped bindings.
     */
    @NonNull
    public final ConstraintLayout voiceLayout;
    @NonNull
    public final MotionLayout voiceMotionlayout;
    /**
     * Each stub proxy wraps a ViewStub. The stub's inflated views and their binding exist only
     * after the stub has been inflated, so check before using them.
     */
    @NonNull
    public final ViewStubProxy vsBarrageControlLayout;
    @NonNull
    public final ViewStubProxy vsFullEnter;
    @NonNull
    public final ViewStubProxy vsMountsEnter;
    /**
     * The one listener behind every click target. It is read at the moment of each tap, so
     * replacing it takes effect on the next tap without touching the views, and while it is null
     * taps do nothing.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * Called by the subclass with views already found in the inflated tree. _localFieldCount is
     * the number of observable fields tracked, and the Impl passes 0.
     */
    protected FragmentVoiceMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupBottomBtn, Guideline guideLine, ImageView ivCharge, ImageView ivClose, ImageView ivFollow, ImageView ivGame, CircleImageView ivGameStatu, ImageView ivMicrophone, ImageView ivMoreFunction, ImageView ivMoreMenu, ImageView ivPrivateRemind, ImageView ivPrivateTalk, ImageView ivPublicTalk, CircleImageView ivRoomBg, TextView ivRoomIdx, TextView ivRoomQueue, ImageView ivRoomTalk, ImageView ivShare, ImageView ivUserMore, LinearLayout llConnectMai, LinearLayout llConnectMaiTop, Barrier queue, RecyclerView rvPublicChat, View rvPublicChatLine, RecyclerView rvRoomUser, TextView tvConnectMai, TextView tvConnectMaiStatu, TextView tvRoomId, TextView tvRoomName, MarqueeTextView tvRoomNotice, TextView tvRoomNum, MarqueeTextView tvRoomTitle, TextView tvUnreadMessage, LinearLayout viewGame, View viewRoomInfo, View viewUserMore, VoiceInputView vinputView, ConstraintLayout voiceLayout, MotionLayout voiceMotionlayout, ViewStubProxy vsBarrageControlLayout, ViewStubProxy vsFullEnter, ViewStubProxy vsMountsEnter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupBottomBtn = groupBottomBtn;
        this.guideLine = guideLine;
        this.ivCharge = ivCharge;
        this.ivClose = ivClose;
        this.ivFollow = ivFollow;
        this.ivGame = ivGame;
        this.ivGameStatu = ivGameStatu;
        this.ivMicrophone = ivMicrophone;
        this.ivMoreFunction = ivMoreFunction;
        this.ivMoreMenu = ivMoreMenu;
        this.ivPrivateRemind = ivPrivateRemind;
        this.ivPrivateTalk = ivPrivateTalk;
        this.ivPublicTalk = ivPublicTalk;
        this.ivRoomBg = ivRoomBg;
        this.ivRoomIdx = ivRoomIdx;
        this.ivRoomQueue = ivRoomQueue;
        this.ivRoomTalk = ivRoomTalk;
        this.ivShare = ivShare;
        this.ivUserMore = ivUserMore;
        this.llConnectMai = llConnectMai;
        this.llConnectMaiTop = llConnectMaiTop;
        this.queue = queue;
        this.rvPublicChat = rvPublicChat;
        this.rvPublicChatLine = rvPublicChatLine;
        this.rvRoomUser = rvRoomUser;
        this.tvConnectMai = tvConnectMai;
        this.tvConnectMaiStatu = tvConnectMaiStatu;
        this.tvRoomId = tvRoomId;
        this.tvRoomName = tvRoomName;
        this.tvRoomNotice = tvRoomNotice;
        this.tvRoomNum = tvRoomNum;
        this.tvRoomTitle = tvRoomTitle;
        this.tvUnreadMessage = tvUnreadMessage;
        this.viewGame = viewGame;
        this.viewRoomInfo = viewRoomInfo;
        this.viewUserMore = viewUserMore;
        this.vinputView = vinputView;
        this.voiceLayout = voiceLayout;
        this.voiceMotionlayout = voiceMotionlayout;
        this.vsBarrageControlLayout = vsBarrageControlLayout;
        this.vsFullEnter = vsFullEnter;
        this.vsMountsEnter = vsMountsEnter;
    }

    /**
     * The subclass stores the listener in mClick, marks itself dirty, notifies observers of the
     * click property and requests a rebind.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    /**
     * Returns whatever setClick last stored, or null if setClick has not been called.
     */
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Inflates a new tree from fragment_voice_main with the default component. The tree is added
     * to root only when attachToRoot is true; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentVoiceMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument overload ends here, and inflateInternal inflates
     * R.layout.fragment_voice_main and creates the binding for it.
     */
    @NonNull
    @Deprecated
    public static FragmentVoiceMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentVoiceMainBinding>inflateInternal(inflater, R.layout.fragment_voice_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static FragmentVoiceMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with root null and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static FragmentVoiceMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentVoiceMainBinding>inflateInternal(inflater, R.layout.fragment_voice_main, null, false, component);
    }

    /**
     * Wraps a tree that is already inflated, so the view passed in must be the root of a
     * fragment_voice_main layout.
     */
    public static FragmentVoiceMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the view and layout id to ViewDataBinding.bind, then narrows the result to this type.
     */
    @Deprecated
    public static FragmentVoiceMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVoiceMainBinding)bind(component, view, R.layout.fragment_voice_main);
    }
}
