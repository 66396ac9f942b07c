/*
 * Typed access to the message_system_message layout, whose one named view is a RecyclerView
 * exposed as systemMessage. The view is obtained by inflating the layout or by binding an existing
 * view from it. Every overload without a component falls back to
 * DataBindingUtil.getDefaultComponent() before calling inflateInternal or bind with
 * R.layout.message_system_message.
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

import com.zalveren.bunnylive.R;

/**
 * Views of the message_system_message layout.
 */
public abstract class MessageSystemMessageBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass finds with id systemMessage.
   */
  @NonNull
  public final RecyclerView systemMessage;

  protected MessageSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView systemMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systemMessage = systemMessage;
  }

  /**
   * With attachToRoot false, the caller adds the returned root to a parent itself; root then only
   * shapes the root's layout parameters.
   */
  @NonNull
  public static MessageSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageSystemMessageBinding>inflateInternal(inflater, R.layout.message_system_message, root, attachToRoot, component);
  }

  @NonNull
  public static MessageSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MessageSystemMessageBinding>inflateInternal(inflater, R.layout.message_system_message, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static MessageSystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageSystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageSystemMessageBinding)bind(component, view, R.layout.message_system_message);
  }
}
