/*
 * Typed handle on the message_home_fragment layout, reached by inflating that layout or by binding
 * a view that came from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent(). It then delegates to a deprecated overload that calls
 * inflateInternal or bind with R.layout.message_home_fragment. Only the root view is covered; no
 * child fields are declared.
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
 * Views of the message_home_fragment layout.
 */
public abstract class MessageHomeFragmentBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * MessageHomeFragmentBindingImpl passes 0.
   */
  protected MessageHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MessageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageHomeFragmentBinding>inflateInternal(inflater, R.layout.message_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MessageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MessageHomeFragmentBinding>inflateInternal(inflater, R.layout.message_home_fragment, null, false, component);
  }

  public static MessageHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from message_home_fragment, so that the
    // binding found for it is of this type.
    return (MessageHomeFragmentBinding)bind(component, view, R.layout.message_home_fragment);
  }
}
