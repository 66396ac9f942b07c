/*
 * Gives typed inflate and bind entry points for the item_red_packet_rank layout, which exposes no
 * child views as fields. Every overload ends in either ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
 * Views of the item_red_packet_rank layout.
 */
public abstract class ItemRedPacketRankBinding extends ViewDataBinding {
  /**
   * Only subclasses can call this. The local field count tells the base class how many observable
   * fields to track.
   */
  protected ItemRedPacketRankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRedPacketRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the new view is added to root; when
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedPacketRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit-component variant, which passes the component straight to the base class.
    return ViewDataBinding.<ItemRedPacketRankBinding>inflateInternal(inflater, R.layout.item_red_packet_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRedPacketRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedPacketRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view comes back detached and without
    // container layout parameters.
    return ViewDataBinding.<ItemRedPacketRankBinding>inflateInternal(inflater, R.layout.item_red_packet_rank, null, false, component);
  }

  public static ItemRedPacketRankBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedPacketRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding under this layout id, and the cast assumes the result is
    // of this class.
    return (ItemRedPacketRankBinding)bind(component, view, R.layout.item_red_packet_rank);
  }
}
