/*
 * Gives typed access to the four TextViews of the view_update layout: a code, a content text and
 * left and right buttons. It has no bindable variables. The inflate overloads and the bind
 * overloads both lead to ViewDataBinding using R.layout.view_update. The versions without a
 * component pass DataBindingUtil's default component, and the ones that take a component
 * explicitly are deprecated.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the view_update layout.
 */
public abstract class ViewUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * The four views come from a subclass that has already found them in the inflated tree. This
   * constructor only stores them.
   */
  protected ViewUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCode, TextView tvContent, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCode = tvCode;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  /**
   * attachToRoot decides whether root becomes the parent or only supplies layout parameters.
   */
  @NonNull
  public static ViewUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit component, which may be null, is handed straight to inflateInternal.
    return ViewDataBinding.<ViewUpdateBinding>inflateInternal(inflater, R.layout.view_update, root, attachToRoot, component);
  }

  /**
   * Gives a detached view, because the delegate passes a null parent and attachToRoot false.
   */
  @NonNull
  public static ViewUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewUpdateBinding>inflateInternal(inflater, R.layout.view_update, null, false, component);
  }

  /**
   * Binds to a view tree that already exists, for example one found inside a larger layout.
   */
  public static ViewUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from the view_update layout.
    return (ViewUpdateBinding)bind(component, view, R.layout.view_update);
  }
}
