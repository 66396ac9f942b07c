/*
 * Abstract binding type for the voice_party_layout layout. It exposes a recycler view and a
 * SmartRefreshLayout as final fields. The concrete subclass hands both views in through the
 * protected constructor. Every static inflate and bind overload passes this layout id to
 * inflateInternal or bind, using the default component when none is given.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalveren.bunnylive.R;

/**
 * Views of the voice_party_layout layout.
 */
public abstract class VoicePartyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView anchorRecyclerView;

  /**
   * The pull-to-refresh container from the SmartRefreshLayout library, exposed so callers can
   * drive and listen to refreshing.
   */
  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * The parameter order is recycler view first, then refresh layout; the subclass must pass its
   * slots in this order.
   */
  protected VoicePartyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView anchorRecyclerView, SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorRecyclerView = anchorRecyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static VoicePartyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoicePartyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoicePartyLayoutBinding>inflateInternal(inflater, R.layout.voice_party_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VoicePartyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoicePartyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<VoicePartyLayoutBinding>inflateInternal(inflater, R.layout.voice_party_layout, null, false, component);
  }

  public static VoicePartyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoicePartyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id and narrows the result.
    return (VoicePartyLayoutBinding)bind(component, view, R.layout.voice_party_layout);
  }
}
