/*
 * Exposes the one view of the activity_rank layout that carries an id, a FrameLayout, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or the inherited bind, keyed by
 * R.layout.activity_rank. The data binding runtime then builds the concrete subclass, whose
 * constructor fills the final field.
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

import com.zalveren.bunnylive.R;

/**
 * Views of the activity_rank layout.
 */
public abstract class ActivityRankBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view found under the rank_container id and never
   * reassigned, so it stays valid for the binding's lifetime.
   */
  @NonNull
  public final FrameLayout rankContainer;

  protected ActivityRankBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rankContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankContainer = rankContainer;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated root is added to
   * root. Otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRankBinding>inflateInternal(inflater, R.layout.activity_rank, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * someone adds it to one.
   */
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRankBinding>inflateInternal(inflater, R.layout.activity_rank, null, false, component);
  }

  /**
   * Expects a root view that was inflated from activity_rank, because the lookup is keyed by that
   * layout id.
   */
  public static ActivityRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRankBinding)bind(component, view, R.layout.activity_rank);
  }
}
