/*
 * Exposes three views of the fragment_glory_wall layout, a LinearLayout, a RecyclerView and a
 * SmartRefreshLayout, as public final fields. It also offers static factories that inflate that
 * layout or bind a tree already inflated from it. Each factory routes to ViewDataBinding with
 * R.layout.fragment_glory_wall and casts the result to this type, and the overloads without a
 * component use DataBindingUtil's default one.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalveren.bunnylive.R;

/**
 * Views of the fragment_glory_wall layout.
 */
public abstract class FragmentGloryWallBinding extends ViewDataBinding {
  /**
   * Each field is set once, by the constructor, and is marked non-null.
   */
  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * Arguments come in alphabetical order of field name; the subclass passes each view from its
   * slot in the bindings array.
   */
  protected FragmentGloryWallBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout noData, RecyclerView recyclerView, SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentGloryWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGloryWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGloryWallBinding>inflateInternal(inflater, R.layout.fragment_glory_wall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGloryWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGloryWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached root that the caller must add to a view tree.
    return ViewDataBinding.<FragmentGloryWallBinding>inflateInternal(inflater, R.layout.fragment_glory_wall, null, false, component);
  }

  public static FragmentGloryWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGloryWallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_glory_wall.
    return (FragmentGloryWallBinding)bind(component, view, R.layout.fragment_glory_wall);
  }
}
