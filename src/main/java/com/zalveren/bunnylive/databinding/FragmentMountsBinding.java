/*
 * Declares the binding for R.layout.fragment_mounts and holds its RecyclerView and
 * SwipeRefreshLayout as final fields assigned once in the constructor. Every static inflate and
 * bind overload funnels into ViewDataBinding with that layout id; the forms without a component
 * use DataBindingUtil's default component.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalveren.bunnylive.R;

public abstract class FragmentMountsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected FragmentMountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * root gives layout parameters, and attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static FragmentMountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMountsBinding>inflateInternal(inflater, R.layout.fragment_mounts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with a null parent, so no parent layout parameters apply.
   */
  @NonNull
  @Deprecated
  public static FragmentMountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMountsBinding>inflateInternal(inflater, R.layout.fragment_mounts, null, false, component);
  }

  public static FragmentMountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for view; view must be the root of a fragment_mounts layout.
   */
  @Deprecated
  public static FragmentMountsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMountsBinding)bind(component, view, R.layout.fragment_mounts);
  }
}
