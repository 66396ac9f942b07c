/*
 * Abstract binding type for the voice_more_function layout: one image view plus a bindable
 * click-listener variable. The listener is stored in mClick, which the concrete subclass writes in
 * setClick and reads when it binds the view. Static inflate and bind overloads all pass this
 * layout id to inflateInternal or bind, using the default component when none is supplied.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the voice_more_function layout and its variables.
 */
public abstract class VoiceMoreFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVoice;

  /**
   * Holds the last listener given to setClick; it is null until one is set.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The image view arrives already resolved; _localFieldCount sizes the base class's
   * observed-field tracking.
   */
  protected VoiceMoreFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVoice = ivVoice;
  }

  /**
   * Implementations store the listener in mClick and schedule a rebind; null is allowed.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns whatever was last set, or null if setClick was never called.
    return mClick;
  }

  @NonNull
  public static VoiceMoreFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceMoreFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceMoreFunctionBinding>inflateInternal(inflater, R.layout.voice_more_function, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceMoreFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the returned root has to be added to a container by the
    // caller.
    return ViewDataBinding.<VoiceMoreFunctionBinding>inflateInternal(inflater, R.layout.voice_more_function, null, false, component);
  }

  public static VoiceMoreFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceMoreFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout id and narrows the result.
    return (VoiceMoreFunctionBinding)bind(component, view, R.layout.voice_more_function);
  }
}
