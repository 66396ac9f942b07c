/*
 * Declares the views and click variable of the user center screen for data binding. It has ten
 * view fields, two of which are bindings of included layouts, plus a bindable click listener whose
 * setter is left to subclasses. The static inflate and bind methods build an instance from the
 * user_center_activity layout through ViewDataBinding, so callers get the concrete binding without
 * naming it.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.ScrollSetListennerView;

public abstract class UserCenterActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csToolbar;

  /**
   * This is the binding of an included layout rather than a view, and that layout's own views are
   * reached through it.
   */
  @NonNull
  public final AnchorDetailHeadLayoutBinding headLayout;


  @NonNull
  public final IncludeUserInfoBinding userInfoLayout;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivVideoExit;

  @NonNull
  public final ScrollSetListennerView scrollview;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvTitle;

  /**
   * The listener stored by setClick, which the subclass reads when it binds and when a view is
   * tapped.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Takes views already found in the inflated layout. _localFieldCount tells the superclass how
   * many observed fields the subclass tracks.
   */
  protected UserCenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csToolbar, AnchorDetailHeadLayoutBinding headLayout,
      ImageView imgMore, ImageView imgShare, ImageView ivVideoExit,
                                      ScrollSetListennerView scrollview, SmartRefreshLayout swipeLayout, TextView tvFollow,
      TextView tvTitle, IncludeUserInfoBinding userInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csToolbar = csToolbar;
    this.headLayout = headLayout;
    this.imgMore = imgMore;
    this.imgShare = imgShare;
    this.ivVideoExit = ivVideoExit;
    this.scrollview = scrollview;
    this.swipeLayout = swipeLayout;
    this.tvFollow = tvFollow;
    this.tvTitle = tvTitle;
    this.userInfoLayout = userInfoLayout;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserCenterActivityBinding>inflateInternal(inflater, R.layout.user_center_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserCenterActivityBinding>inflateInternal(inflater, R.layout.user_center_activity, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the user_center_activity layout, using the default
   * component.
   */
  public static UserCenterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCenterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserCenterActivityBinding)bind(component, view, R.layout.user_center_activity);
  }
}
