/*
 * Typed view holder for the message_home_head_view layout, giving direct references to its icon
 * and four text views. The inflate overloads create the tree, and the bind overloads wrap an
 * existing one. Both pass DataBindingUtil.getDefaultComponent() when no component is given and end
 * in inflateInternal or bind with R.layout.message_home_head_view. The view fields are final and
 * assigned only in the constructor.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the message_home_head_view layout.
 */
public abstract class MessageHomeHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnReadCount;

  /**
   * Views arrive in parameter order ivIcon, tvContent, tvTime, tvTitle, tvUnReadCount. This
   * differs from their slot order in the subclass, so each caller must match arguments by name
   * rather than by position in the layout.
   */
  protected MessageHomeHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvContent, TextView tvTime, TextView tvTitle, TextView tvUnReadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnReadCount = tvUnReadCount;
  }

  @NonNull
  public static MessageHomeHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; attachToRoot only has an effect when a root is given.
   */
  @Deprecated
  @NonNull
  public static MessageHomeHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageHomeHeadViewBinding>inflateInternal(inflater, R.layout.message_home_head_view, root, attachToRoot, component);
  }

  @NonNull
  public static MessageHomeHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageHomeHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the root unattached.
    return ViewDataBinding.<MessageHomeHeadViewBinding>inflateInternal(inflater, R.layout.message_home_head_view, null, false, component);
  }

  public static MessageHomeHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageHomeHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageHomeHeadViewBinding)bind(component, view, R.layout.message_home_head_view);
  }
}
