/*
 * Provides typed factories for the rv_guest_layout layout and exposes its single VoiceTalkView as
 * vtGuest. The layout has no variables, so the class adds no setters. The inflate overloads
 * resolve to R.layout.rv_guest_layout through inflateInternal, and bind wraps a tree that was
 * inflated elsewhere. The forms without a component add DataBindingUtil's default component and
 * delegate.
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
import com.zalveren.bunnylive.voice.view.VoiceTalkView;

/**
 * Views of the rv_guest_layout layout.
 */
public abstract class RvGuestLayoutBinding extends ViewDataBinding {
  /**
   * This view is captured so that callers can reach it. No binding expression sets any of its
   * properties.
   */
  @NonNull
  public final VoiceTalkView vtGuest;

  /**
   * The Impl passes zero observed fields and supplies vtGuest from slot 1 of its mapped array.
   */
  protected RvGuestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, VoiceTalkView vtGuest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vtGuest = vtGuest;
  }

  @NonNull
  public static RvGuestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent may return null, which the longer overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvGuestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters, and the new tree is not
    // added to it.
    return ViewDataBinding.<RvGuestLayoutBinding>inflateInternal(inflater, R.layout.rv_guest_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RvGuestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvGuestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root has no container layout parameters.
    return ViewDataBinding.<RvGuestLayoutBinding>inflateInternal(inflater, R.layout.rv_guest_layout, null, false, component);
  }

  public static RvGuestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvGuestLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from rv_guest_layout, because bind chooses the
    // binding class by that id.
    return (RvGuestLayoutBinding)bind(component, view, R.layout.rv_guest_layout);
  }
}
