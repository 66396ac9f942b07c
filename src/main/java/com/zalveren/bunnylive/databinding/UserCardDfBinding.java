/*
 * Gives typed access to the views of a user-card layout (a PhotoView, a CircleImageView, image
 * buttons, text views, a MarqueeText, nested linear and relative layouts, and plain View
 * separators) and carries one variable, an OnClickListener. setClick is abstract, and mClick is
 * protected so that a subclass can record the listener in it; getClick only reads that field. The
 * static inflate and bind overloads resolve DataBindingUtil's default component when none is given
 * and pass R.layout.user_card_df to inflateInternal or the base bind. The constructor stores the
 * views once in final fields, so a binding always refers to the same views.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.util.MarqueeText;

public abstract class UserCardDfBinding extends ViewDataBinding {
  @NonNull
  public final com.zalveren.bunnylive.ui.view.PhotoView gloryIcon;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  /**
   * Despite its iv prefix this field is a TextView, so ImageView methods are not available on it.
   */
  @NonNull
  public final TextView ivPoliceSeal;

  @NonNull
  public final ImageView ivPrivate;

  @NonNull
  public final ImageView ivSendGift;

  @NonNull
  public final ImageView ivVoiceMore;

  /**
   * Typed only as View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llIdxLocation;

  @NonNull
  public final LinearLayout llUserFansCat;

  /**
   * Also a plain View: reaching children or text inside it takes a cast or a lookup.
   */
  @NonNull
  public final View nicknameSexLevel;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final RelativeLayout rlCard1;

  @NonNull
  public final RelativeLayout rlCard2;

  @NonNull
  public final TextView tvAnchorCard;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvCharmText;

  @NonNull
  public final MarqueeText tvFamily;

  @NonNull
  public final TextView tvFansText;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowText;

  @NonNull
  public final TextView tvIdx;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvSpentText;

  @NonNull
  public final TextView tvUserCard;

  @NonNull
  public final ImageView userFrame;

  /**
   * Holds the click listener for the layout; it stays null until a subclass assigns it, and
   * getClick returns it unchanged.
   */
  protected OnClickListener mClick;

  /**
   * The parameters follow the alphabetical order of the field names. Many share a type, so a
   * subclass that passes two of them swapped would still compile but wire the wrong views.
   */
  protected UserCardDfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zalveren.bunnylive.ui.view.PhotoView gloryIcon, ImageView ivAt, ImageView ivFollow,
      CircleImageView ivHead, ImageView ivMore, TextView ivPoliceSeal, ImageView ivPrivate,
      ImageView ivSendGift, ImageView ivVoiceMore, View line, LinearLayout llCard,
      LinearLayout llIdxLocation, LinearLayout llUserFansCat, View nicknameSexLevel,
      RelativeLayout relativelayout, RelativeLayout rlCard1, RelativeLayout rlCard2,
      TextView tvAnchorCard, TextView tvAt, TextView tvCharmText, MarqueeText tvFamily,
      TextView tvFansText, TextView tvFollow, TextView tvFollowText, TextView tvIdx,
      TextView tvLocation, TextView tvPrivate, TextView tvSendGift, TextView tvSpentText,
      TextView tvUserCard, ImageView userFrame) {
    // _localFieldCount sets how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.gloryIcon = gloryIcon;
    this.ivAt = ivAt;
    this.ivFollow = ivFollow;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivPoliceSeal = ivPoliceSeal;
    this.ivPrivate = ivPrivate;
    this.ivSendGift = ivSendGift;
    this.ivVoiceMore = ivVoiceMore;
    this.line = line;
    this.llCard = llCard;
    this.llIdxLocation = llIdxLocation;
    this.llUserFansCat = llUserFansCat;
    this.nicknameSexLevel = nicknameSexLevel;
    this.relativelayout = relativelayout;
    this.rlCard1 = rlCard1;
    this.rlCard2 = rlCard2;
    this.tvAnchorCard = tvAnchorCard;
    this.tvAt = tvAt;
    this.tvCharmText = tvCharmText;
    this.tvFamily = tvFamily;
    this.tvFansText = tvFansText;
    this.tvFollow = tvFollow;
    this.tvFollowText = tvFollowText;
    this.tvIdx = tvIdx;
    this.tvLocation = tvLocation;
    this.tvPrivate = tvPrivate;
    this.tvSendGift = tvSendGift;
    this.tvSpentText = tvSpentText;
    this.tvUserCard = tvUserCard;
    this.userFrame = userFrame;
  }

  /**
   * This is the only setter for the layout variable; a null listener is allowed by the annotation.
   */
  public abstract void setClick(@Nullable OnClickListener click);

  @Nullable
  public OnClickListener getClick() {
    // Returns the field as it stands, with no copy and no default.
    return mClick;
  }

  @NonNull
  public static UserCardDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the card view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCardDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the inflated binding as this class.
    return ViewDataBinding.<UserCardDfBinding>inflateInternal(inflater, R.layout.user_card_df, root, attachToRoot, component);
  }

  @NonNull
  public static UserCardDfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCardDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container layout params are applied during inflation.
    return ViewDataBinding.<UserCardDfBinding>inflateInternal(inflater, R.layout.user_card_df, null, false, component);
  }

  public static UserCardDfBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCardDfBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the returned binding is cast to this type.
    return (UserCardDfBinding)bind(component, view, R.layout.user_card_df);
  }
}
