/*
 * Abstract data-binding type for discover_fragment_home, exposing three views: a title
 * FrameLayout, a RecyclerView and a SmartRefreshLayout. The concrete subclass looks these views up
 * once and passes them to the constructor, which stores them in final public fields. Callers then
 * reach the views directly, without findViewById. The static factories only choose a parent,
 * attach mode and component, and delegate to the library with this layout id.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalveren.bunnylive.R;

/**
 * Views of the discover_fragment_home layout.
 */
public abstract class DiscoverFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameter order is fixed by this signature, not by the views' slots in the layout. The
   * subclass reorders its slot array to match.
   */
  protected DiscoverFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flTitle, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static DiscoverFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverFragmentHomeBinding>inflateInternal(inflater, R.layout.discover_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DiscoverFragmentHomeBinding>inflateInternal(inflater, R.layout.discover_fragment_home, null, false, component);
  }

  public static DiscoverFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated discover_fragment_home layout, because the result
    // is cast to this type.
    return (DiscoverFragmentHomeBinding)bind(component, view, R.layout.discover_fragment_home);
  }
}
