/*
 * Gives typed access to the eight views with ids in fragment_search_user, plus one bindable click
 * listener. Static factories inflate that layout or wrap an existing view from it. Each factory
 * overload without a component fills in DataBindingUtil's default component and forwards to an
 * overload that passes R.layout.fragment_search_user to ViewDataBinding. The constructor receives
 * the views from the implementing class. setClick is left abstract, so storing the listener and
 * applying it to views happens there, while getClick reads the stored value here.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.FlowLayout;
import com.zalveren.bunnylive.ui.view.LoadMoreRecyclerView;

/**
 * Views of the fragment_search_user layout and its variables.
 */
public abstract class FragmentSearchUserBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, set once by the constructor.
   */
  @NonNull
  public final LoadMoreRecyclerView contentList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView searchAgain;

  @NonNull
  public final LinearLayout searchUserList;

  @NonNull
  public final TextView tvSearchUpdate;

  /**
   * Current click listener; null until setClick is called.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The base class is initialised with the component, root and observable field count before any
   * view is stored; view parameters are in alphabetical order of field name.
   */
  protected FragmentSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadMoreRecyclerView contentList, LinearLayout emptyLayout, FlowLayout flowLayout, LinearLayout llRecommend, RecyclerView recommendList, TextView searchAgain, LinearLayout searchUserList, TextView tvSearchUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentList = contentList;
    this.emptyLayout = emptyLayout;
    this.flowLayout = flowLayout;
    this.llRecommend = llRecommend;
    this.recommendList = recommendList;
    this.searchAgain = searchAgain;
    this.searchUserList = searchUserList;
    this.tvSearchUpdate = tvSearchUpdate;
  }

  /**
   * The implementing class stores the listener, marks it dirty and schedules a rebind so the views
   * pick it up.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true the new view is added to root; otherwise root only provides layout
   * parameters.
   */
  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the binding type returned for fragment_search_user.
    return ViewDataBinding.<FragmentSearchUserBinding>inflateInternal(inflater, R.layout.fragment_search_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by forwarding with the default component.
   */
  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchUserBinding>inflateInternal(inflater, R.layout.fragment_search_user, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_search_user instead of creating a new one.
   */
  public static FragmentSearchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from this layout, whose id decides the binding that is
    // built.
    return (FragmentSearchUserBinding)bind(component, view, R.layout.fragment_search_user);
  }
}
