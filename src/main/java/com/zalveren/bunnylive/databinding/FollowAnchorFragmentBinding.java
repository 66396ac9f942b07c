/*
 * Gives typed access to the follow_anchor_fragment layout: a refreshable list, the included
 * empty-state binding, and two variables, a click listener and a haveData flag. The getters read
 * the protected fields. The setters are abstract, so the subclass can mark what changed and
 * schedule a rebind. Instances come from the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with R.layout.follow_anchor_fragment, or from bind on a view
 * already inflated from that layout.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalveren.bunnylive.R;

/**
 * Views of the follow_anchor_fragment layout and its variables.
 */
public abstract class FollowAnchorFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included include_empty_view layout. Its root is shown in place of the list when
   * haveData is not true.
   */
  @NonNull
  public final IncludeEmptyViewBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pull-to-refresh container around the list. Its visibility follows haveData, opposite to the
   * empty view.
   */
  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * Click listener that is passed on to the included empty view. It is written only through
   * setClick.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Nullable. When the views are updated, null counts as false, so the empty view is shown.
   */
  @Bindable
  protected Boolean mHaveData;

  protected FollowAnchorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeEmptyViewBinding include, RecyclerView recyclerView, SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Implementations store the value and request a rebind. The views change only when pending
   * bindings run, not inside this call.
   */
  public abstract void setHaveData(@Nullable Boolean haveData);

  @Nullable
  public Boolean getHaveData() {
    return mHaveData;
  }

  @NonNull
  public static FollowAnchorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowAnchorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the returned root is not
    // added to it.
    return ViewDataBinding.<FollowAnchorFragmentBinding>inflateInternal(inflater, R.layout.follow_anchor_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FollowAnchorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowAnchorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FollowAnchorFragmentBinding>inflateInternal(inflater, R.layout.follow_anchor_fragment, null, false, component);
  }

  public static FollowAnchorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowAnchorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FollowAnchorFragmentBinding)bind(component, view, R.layout.follow_anchor_fragment);
  }
}
