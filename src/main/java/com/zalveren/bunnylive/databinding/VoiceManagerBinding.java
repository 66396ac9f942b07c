/*
 * Abstract binding type for the voice_manager layout, exposing its single recycler view as a final
 * field. The static inflate overloads all reach inflateInternal with this layout id, and the bind
 * overloads reach bind; both use the default component when none is passed. The concrete subclass
 * supplies the resolved recycler view through the protected constructor.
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
 * Views of the voice_manager layout.
 */
public abstract class VoiceManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvManager;

  /**
   * _localFieldCount is passed to the base class to size its observed-field tracking; the recycler
   * view is stored as given.
   */
  protected VoiceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvManager = rvManager;
  }

  @NonNull
  public static VoiceManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceManagerBinding>inflateInternal(inflater, R.layout.voice_manager, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must place
    // itself.
    return ViewDataBinding.<VoiceManagerBinding>inflateInternal(inflater, R.layout.voice_manager, null, false, component);
  }

  public static VoiceManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the voice_manager layout id and narrows the result to this
    // type.
    return (VoiceManagerBinding)bind(component, view, R.layout.voice_manager);
  }
}
