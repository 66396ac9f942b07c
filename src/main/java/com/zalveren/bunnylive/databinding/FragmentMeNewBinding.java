/*
 * Declares the "me" screen binding: a final field for each of the layout's views, one field for
 * the nested header binding head, and a click listener slot mClick. The protected constructor
 * fills every final field once, in a fixed positional order that a subclass must follow when it
 * passes views from the inflated layout. mClick is the only state that changes later: getClick
 * reads it, and the subclass's setClick writes it. The static inflate overloads build the view
 * tree from fragment_me_new through inflateInternal, and bind wraps an existing view. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zalveren.bunnylive.databinding;

import com.zalveren.bunnylive.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Cannot be created directly. A subclass must implement setClick and pass the views to the
 * protected constructor in order.
 */
public abstract class FragmentMeNewBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so pointing a field at a different
     * view means building a new binding.
     */
    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView coin;

    @NonNull
    public final ImageView gameIcon;

    @NonNull
    public final ImageView gloryIcon;

    /**
     * Neither final nor marked NonNull. It stays null until setClick is called, and since setClick
     * accepts null it can become null again later.
     */
    protected View.OnClickListener mClick;

    /**
     * The binding object of an included layout, not a View. The header's own views are reached
     * through its fields.
     */
    @NonNull
    public final AnchorDetailHeadLayoutBinding head;

    @NonNull
    public final ImageView iconArrow;

    @NonNull
    public final TextView itemActivities;

    @NonNull
    public final TextView itemCertifitation;

    @NonNull
    public final TextView itemGame;

    @NonNull
    public final TextView itemGlory;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView itemTask;

    @NonNull
    public final ImageView ivCertifitation;

    @NonNull
    public final ImageView ivCertifitationOk;

    @NonNull
    public final ImageView ivCertifitationRight;

    @NonNull
    public final ImageView ivGlory;

    @NonNull
    public final ImageView ivGloryRight;

    @NonNull
    public final ImageView ivJoinMiaolive;

    @NonNull
    public final ImageView ivMyfamily;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivTask;

    @NonNull
    public final ImageView ivTaskRight;

    @NonNull
    public final RelativeLayout liveRoomManagerLayout;

    @NonNull
    public final ConstraintLayout llContentLayout;

    @NonNull
    public final LinearLayout llItemOne;

    @NonNull
    public final ImageView manage;

    @NonNull
    public final LinearLayout meModule;

    @NonNull
    public final ImageView profileMyfamily;

    @NonNull
    public final ImageView profileUsercashArrow;

    @NonNull
    public final RelativeLayout rlFamilyLayout;

    @NonNull
    public final RelativeLayout rlJoinMiaolive;

    @NonNull
    public final ImageView setting;

    @NonNull
    public final RelativeLayout settingLayout;

    @NonNull
    public final ImageView suggestIv;

    @NonNull
    public final RelativeLayout suggestLayout;

    @NonNull
    public final ImageView taskIcon;

    @NonNull
    public final TextView tvCertifitationRed;

    @NonNull
    public final TextView tvFamilyName;

    @NonNull
    public final TextView tvGlory;

    @NonNull
    public final TextView tvLiveManage;

    @NonNull
    public final TextView tvNewGame;

    @NonNull
    public final TextView tvNewIcon;

    @NonNull
    public final TextView tvRed;

    @NonNull
    public final TextView tvTask;

    @NonNull
    public final RelativeLayout userActivities;

    @NonNull
    public final RelativeLayout userCashLayout;

    @NonNull
    public final TextView userCashValue;

    @NonNull
    public final RelativeLayout userCertifitation;

    @NonNull
    public final RelativeLayout userGame;

    @NonNull
    public final RelativeLayout userGlory;

    @NonNull
    public final TextView userGuardRank;

    @NonNull
    public final TextView userLevelLayout;

    @NonNull
    public final TextView userMemberLayout;

    @NonNull
    public final RelativeLayout userMountsLayout;

    @NonNull
    public final RelativeLayout userTask;

    /**
     * Abstract, so the subclass decides how a new listener reaches the views. Callers should go
     * through this method, because writing mClick directly bypasses whatever the subclass does on
     * change.
     */
    public abstract void setClick(@Nullable View.OnClickListener Click);
    /**
     * Returns the listener last stored in mClick, or null if none has been set.
     */
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Parameters are positional, and many share a type such as ImageView, TextView or
     * RelativeLayout. Swapping two still compiles but puts the wrong view in a field, so the order
     * must match the order in which a subclass passes its views.
     */
    protected FragmentMeNewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView backIv,
            ImageView coin,
            ImageView gameIcon,
            ImageView gloryIcon,
            AnchorDetailHeadLayoutBinding head,
            ImageView iconArrow,
            TextView itemActivities,
            TextView itemCertifitation,
            TextView itemGame,
            TextView itemGlory,
            ImageView itemIcon,
            TextView itemTask,
            ImageView ivCertifitation,
            ImageView ivCertifitationOk,
            ImageView ivCertifitationRight,
            ImageView ivGlory,
            ImageView ivGloryRight,
            ImageView ivJoinMiaolive,
            ImageView ivMyfamily,
            ImageView ivRight,
            ImageView ivTask,
            ImageView ivTaskRight,
            RelativeLayout liveRoomManagerLayout,
            ConstraintLayout llContentLayout,
            LinearLayout llItemOne,
            ImageView manage,
            LinearLayout meModule,
            ImageView profileMyfamily,
            ImageView profileUsercashArrow,
            RelativeLayout rlFamilyLayout,
            RelativeLayout rlJoinMiaolive,
            ImageView setting,
            RelativeLayout settingLayout,
            ImageView suggestIv,
            RelativeLayout suggestLayout,
            ImageView taskIcon,
            TextView tvCertifitationRed,
            TextView tvFamilyName,
            TextView tvGlory,
            TextView tvLiveManage,
            TextView tvNewGame,
            TextView tvNewIcon,
            TextView tvRed,
            TextView tvTask,
            RelativeLayout userActivities,
            RelativeLayout userCashLayout,
            TextView userCashValue,
            RelativeLayout userCertifitation,
            RelativeLayout userGame,
            RelativeLayout userGlory,
            TextView userGuardRank,
            TextView userLevelLayout,
            TextView userMemberLayout,
            RelativeLayout userMountsLayout,
            RelativeLayout userTask) {
        // The parent is built first, and _localFieldCount tells it how many observed fields the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.coin = coin;
        this.gameIcon = gameIcon;
        this.gloryIcon = gloryIcon;
        this.head = head;
        this.iconArrow = iconArrow;
        this.itemActivities = itemActivities;
        this.itemCertifitation = itemCertifitation;
        this.itemGame = itemGame;
        this.itemGlory = itemGlory;
        this.itemIcon = itemIcon;
        this.itemTask = itemTask;
        this.ivCertifitation = ivCertifitation;
        this.ivCertifitationOk = ivCertifitationOk;
        this.ivCertifitationRight = ivCertifitationRight;
        this.ivGlory = ivGlory;
        this.ivGloryRight = ivGloryRight;
        this.ivJoinMiaolive = ivJoinMiaolive;
        this.ivMyfamily = ivMyfamily;
        this.ivRight = ivRight;
        this.ivTask = ivTask;
        this.ivTaskRight = ivTaskRight;
        this.liveRoomManagerLayout = liveRoomManagerLayout;
        this.llContentLayout = llContentLayout;
        this.llItemOne = llItemOne;
        this.manage = manage;
        this.meModule = meModule;
        this.profileMyfamily = profileMyfamily;
        this.profileUsercashArrow = profileUsercashArrow;
        this.rlFamilyLayout = rlFamilyLayout;
        this.rlJoinMiaolive = rlJoinMiaolive;
        this.setting = setting;
        this.settingLayout = settingLayout;
        this.suggestIv = suggestIv;
        this.suggestLayout = suggestLayout;
        this.taskIcon = taskIcon;
        this.tvCertifitationRed = tvCertifitationRed;
        this.tvFamilyName = tvFamilyName;
        this.tvGlory = tvGlory;
        this.tvLiveManage = tvLiveManage;
        this.tvNewGame = tvNewGame;
        this.tvNewIcon = tvNewIcon;
        this.tvRed = tvRed;
        this.tvTask = tvTask;
        this.userActivities = userActivities;
        this.userCashLayout = userCashLayout;
        this.userCashValue = userCashValue;
        this.userCertifitation = userCertifitation;
        this.userGame = userGame;
        this.userGlory = userGlory;
        this.userGuardRank = userGuardRank;
        this.userLevelLayout = userLevelLayout;
        this.userMemberLayout = userMemberLayout;
        this.userMountsLayout = userMountsLayout;
        this.userTask = userTask;
    }

    /**
     * Uses the default component. The inflated root is added to root only when attachToRoot is
     * true.
     */
    public static FragmentMeNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflate and bind overloads all pass the same number R.layout.fragment_me_new, and the cast to this
     * type depends on it. Change it in all three places together.
     */
    @NonNull
    @Deprecated
    public static FragmentMeNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMeNewBinding>inflateInternal(
                inflater, R.layout.fragment_me_new, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root view is in no hierarchy
     * until the caller adds it.
     */
    public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeNewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root view's layout parameters are not resolved against any
        // container during inflation.
        return ViewDataBinding.<FragmentMeNewBinding>inflateInternal(
                inflater, R.layout.fragment_me_new, null, false, component);
    }

    /**
     * Builds a binding over views that already exist instead of inflating new ones, using the
     * default component.
     */
    public static FragmentMeNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from the layout R.layout.fragment_me_new.
     */
    @Deprecated
    public static FragmentMeNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMeNewBinding)
                bind(component, view, R.layout.fragment_me_new);
    }
}
