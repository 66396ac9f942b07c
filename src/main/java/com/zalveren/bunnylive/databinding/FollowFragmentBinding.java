/*
 * Gives typed access to the follow_fragment layout, which exposes only its root view and no
 * variables. The inflate overloads all resolve to ViewDataBinding.inflateInternal with
 * R.layout.follow_fragment, and bind attaches to a view already inflated from that layout.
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
 * Views of the follow_fragment layout.
 */
public abstract class FollowFragmentBinding extends ViewDataBinding {
  protected FollowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FollowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component from DataBindingUtil, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowFragmentBinding>inflateInternal(inflater, R.layout.follow_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FollowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FollowFragmentBinding>inflateInternal(inflater, R.layout.follow_fragment, null, false, component);
  }

  public static FollowFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for an existing follow_fragment view through DataBindingUtil and casts
    // it to this type.
    return (FollowFragmentBinding)bind(component, view, R.layout.follow_fragment);
  }
}
