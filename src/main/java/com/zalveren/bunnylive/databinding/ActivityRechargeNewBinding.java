/*
 * Gives typed access to the views of the activity_recharge_new layout. Each public final field
 * holds one view, or the nested binding of an included layout, and the subclass constructor fills
 * each one once. The static inflate and bind methods are the entry points. The short overloads
 * pass DataBindingUtil's default component to the deprecated ones, which give this layout id to
 * ViewDataBinding. No bindable variables are declared, so only the views and the banner binding
 * are exposed.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.ui.view.GradeLevelView;

public abstract class ActivityRechargeNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountLeft;

  @NonNull
  public final Button btRecharge;

  @NonNull
  public final LayoutBannerInBinding chargeBanner;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final TextView coinNum;

  @NonNull
  public final GradeLevelView level;

  @NonNull
  public final TextView levelTxt;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ImageView memberSign;

  @NonNull
  public final RecyclerView moneyRecyclerView;

  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final View viewTop;

  protected ActivityRechargeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountLeft, Button btRecharge, LayoutBannerInBinding chargeBanner,
      ImageView coin, TextView coinNum, GradeLevelView level, TextView levelTxt,
      LinearLayout llTab, ImageView memberSign, RecyclerView moneyRecyclerView,
      CircleImageView userHead, View viewTop) {
    // The local field count tells ViewDataBinding how many observed slots to set aside; the
    // subclass passes 1, for the included banner binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLeft = accountLeft;
    this.btRecharge = btRecharge;
    this.chargeBanner = chargeBanner;
    this.coin = coin;
    this.coinNum = coinNum;
    this.level = level;
    this.levelTxt = levelTxt;
    this.llTab = llTab;
    this.memberSign = memberSign;
    this.moneyRecyclerView = moneyRecyclerView;
    this.userHead = userHead;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityRechargeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false, root
    // only supplies layout params and the new view is not added to it.
    return ViewDataBinding.<ActivityRechargeNewBinding>inflateInternal(inflater, R.layout.activity_recharge_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the view detached and without parent layout params, so the
    // caller must attach it.
    return ViewDataBinding.<ActivityRechargeNewBinding>inflateInternal(inflater, R.layout.activity_recharge_new, null, false, component);
  }

  public static ActivityRechargeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_recharge_new.
    return (ActivityRechargeNewBinding)bind(component, view, R.layout.activity_recharge_new);
  }
}
