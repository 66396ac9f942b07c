/*
 * Gives typed access to the nine views with ids in fragment_search_city: two FlowLayouts, two
 * LoadMoreRecyclerViews, one ImageView and four LinearLayouts. A binding is built either by
 * inflating that layout or by wrapping a view already inflated from it. No bindable variables are
 * declared, so callers work only through the view fields. Each factory overload without a
 * component uses DataBindingUtil's default component and forwards to an overload that passes
 * R.layout.fragment_search_city to ViewDataBinding.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.FlowLayout;
import com.zalveren.bunnylive.ui.view.LoadMoreRecyclerView;

/**
 * Views of the fragment_search_city layout.
 */
public abstract class FragmentSearchCityBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, set once from the constructor's arguments.
   */
  @NonNull
  public final LinearLayout cityContentView;

  @NonNull
  public final FlowLayout cityLayout;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LoadMoreRecyclerView recommendRecyclerView;

  @NonNull
  public final LinearLayout recommendView;

  @NonNull
  public final LoadMoreRecyclerView resultRecyclerView;

  @NonNull
  public final LinearLayout searchCityContentView;

  @NonNull
  public final FlowLayout searchCityLayout;

  @NonNull
  public final ImageView searchDelete;

  /**
   * The view parameters are in alphabetical order of field name, and the implementing class must
   * pass its views in that order. _localFieldCount goes straight to the base class.
   */
  protected FragmentSearchCityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cityContentView, FlowLayout cityLayout, LinearLayout noData, LoadMoreRecyclerView recommendRecyclerView, LinearLayout recommendView, LoadMoreRecyclerView resultRecyclerView, LinearLayout searchCityContentView, FlowLayout searchCityLayout, ImageView searchDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityContentView = cityContentView;
    this.cityLayout = cityLayout;
    this.noData = noData;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendView = recommendView;
    this.resultRecyclerView = resultRecyclerView;
    this.searchCityContentView = searchCityContentView;
    this.searchCityLayout = searchCityLayout;
    this.searchDelete = searchDelete;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_search_city with the given component; the type argument fixes the returned
    // binding type.
    return ViewDataBinding.<FragmentSearchCityBinding>inflateInternal(inflater, R.layout.fragment_search_city, root, attachToRoot, component);
  }

  /**
   * For callers with no parent view; the result is not attached anywhere.
   */
  @NonNull
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean no layout parameters from a parent are applied.
    return ViewDataBinding.<FragmentSearchCityBinding>inflateInternal(inflater, R.layout.fragment_search_city, null, false, component);
  }

  /**
   * Uses the default component to wrap an existing view of this layout instead of inflating a new
   * one.
   */
  public static FragmentSearchCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_search_city, because the
    // layout id selects the binding that is created.
    return (FragmentSearchCityBinding)bind(component, view, R.layout.fragment_search_city);
  }
}
