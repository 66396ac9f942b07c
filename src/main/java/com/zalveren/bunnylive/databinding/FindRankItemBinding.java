/*
 * Gives typed access to the find_rank_item layout, which exposes no named views and no variables,
 * only its root. Callers either inflate the layout through one of the inflate overloads, all of
 * which end in ViewDataBinding.inflateInternal with R.layout.find_rank_item, or attach to a view
 * already inflated from it with bind. The concrete binding work is left to a subclass.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the find_rank_item layout.
 */
public abstract class FindRankItemBinding extends ViewDataBinding {
  protected FindRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FindRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FindRankItemBinding>inflateInternal(inflater, R.layout.find_rank_item, root, attachToRoot, component);
  }

  @NonNull
  public static FindRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<FindRankItemBinding>inflateInternal(inflater, R.layout.find_rank_item, null, false, component);
  }

  public static FindRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.find_rank_item through DataBindingUtil and casts it to
    // this type.
    return (FindRankItemBinding)bind(component, view, R.layout.find_rank_item);
  }
}
