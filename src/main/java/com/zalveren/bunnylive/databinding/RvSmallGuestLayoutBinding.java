/*
 * Holds the VoiceSmallTalkView of the rv_small_guest_layout layout and offers static ways to get
 * such a holder, by inflating the layout or by binding a view already inflated from it. Each
 * inflate or bind form ends in ViewDataBinding, which picks the concrete subclass for this layout
 * id. The overloads without a component use DataBindingUtil's default component.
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
import com.zalveren.bunnylive.voice.view.VoiceSmallTalkView;

/**
 * Views of the rv_small_guest_layout layout.
 */
public abstract class RvSmallGuestLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VoiceSmallTalkView vtGuest;

  /**
   * Only stores the view passed in; finding it in the tree is the subclass's job, so a wrong type
   * there fails at its cast and not here.
   */
  protected RvSmallGuestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, VoiceSmallTalkView vtGuest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vtGuest = vtGuest;
  }

  @NonNull
  public static RvSmallGuestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so this and the component-taking form give the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvSmallGuestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root lends only its layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<RvSmallGuestLayoutBinding>inflateInternal(inflater, R.layout.rv_small_guest_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RvSmallGuestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvSmallGuestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned view has no container and the caller must add it
    // where needed.
    return ViewDataBinding.<RvSmallGuestLayoutBinding>inflateInternal(inflater, R.layout.rv_small_guest_layout, null, false, component);
  }

  public static RvSmallGuestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvSmallGuestLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_small_guest_layout, since the lookup uses that
    // layout id and the result is cast to this type.
    return (RvSmallGuestLayoutBinding)bind(component, view, R.layout.rv_small_guest_layout);
  }
}
