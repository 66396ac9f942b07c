/*
 * Typed access to the near_fragment layout, exposing a RecyclerView and a SmartRefreshLayout as
 * fields. The inflate overloads create that tree, and the bind overloads wrap an existing one.
 * Both fall back to DataBindingUtil.getDefaultComponent() when no component is supplied and end in
 * inflateInternal or bind with R.layout.near_fragment.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalveren.bunnylive.R;

/**
 * Views of the near_fragment layout.
 */
public abstract class NearFragmentBinding extends ViewDataBinding {
  /**
   * The subclass finds these views by ids recycler_view and swipeLayout; each field is set once,
   * by the constructor.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * recyclerView comes before swipeLayout in the parameters, even though the subclass stores it in
   * the higher slot.
   */
  protected NearFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  /**
   * A non-null root with attachToRoot false still gives the inflated root layout parameters from
   * that parent.
   */
  @NonNull
  public static NearFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NearFragmentBinding>inflateInternal(inflater, R.layout.near_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NearFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NearFragmentBinding>inflateInternal(inflater, R.layout.near_fragment, null, false, component);
  }

  public static NearFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NearFragmentBinding)bind(component, view, R.layout.near_fragment);
  }
}
