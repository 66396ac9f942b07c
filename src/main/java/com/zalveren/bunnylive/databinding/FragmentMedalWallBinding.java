/*
 * Declares the binding for R.layout.fragment_medal_wall and exposes its noData LinearLayout,
 * RecyclerView and SmartRefreshLayout as final fields set once by the constructor. The static
 * inflate and bind methods all end in ViewDataBinding's inflateInternal or bind with that layout
 * id; the shorter forms fill in DataBindingUtil's default component.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.R;

public abstract class FragmentMedalWallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout swipeLayout;

  /**
   * Subclass constructors pass views already found in the layout; _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  protected FragmentMedalWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noData, RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  /**
   * root supplies layout parameters; when attachToRoot is true the inflated view is also added to
   * it.
   */
  @NonNull
  public static FragmentMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMedalWallBinding>inflateInternal(inflater, R.layout.fragment_medal_wall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMedalWallBinding>inflateInternal(inflater, R.layout.fragment_medal_wall, null, false, component);
  }

  public static FragmentMedalWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated fragment_medal_wall layout, because the cast relies on
   * that layout id.
   */
  @Deprecated
  public static FragmentMedalWallBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMedalWallBinding)bind(component, view, R.layout.fragment_medal_wall);
  }
}
