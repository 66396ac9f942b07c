/*
 * Holds typed references to nine views of the activity_home layout plus one bindable click
 * listener, and gives static entry points that inflate or bind that layout. Every overload without
 * a component argument forwards to its sibling with DataBindingUtil's default component, and those
 * siblings hand the layout id to ViewDataBinding, which builds the concrete subclass. The listener
 * is only read here; setClick is abstract so the subclass can both store it and schedule the views
 * to be updated.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.R;

/**
 * Views of the activity_home layout and its variables.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivDiscoverTab;

  @NonNull
  public final ImageView ivLiveTab;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final SimpleDraweeView ivStartLive;

  @NonNull
  public final LinearLayout llStartLive;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvMsgCount;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the views arrive
   * already looked up by the subclass.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView ivDiscoverTab, ImageView ivLiveTab, ImageView ivMe, ImageView ivMessage, SimpleDraweeView ivStartLive, LinearLayout llStartLive, LinearLayout llTab, TextView tvMsgCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivDiscoverTab = ivDiscoverTab;
    this.ivLiveTab = ivLiveTab;
    this.ivMe = ivMe;
    this.ivMessage = ivMessage;
    this.ivStartLive = ivStartLive;
    this.llStartLive = llStartLive;
    this.llTab = llTab;
    this.tvMsgCount = tvMsgCount;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is detached and carries no parent
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
