/*
 * Abstract binding type for the voice_talk layout. It exposes five views as final fields: a
 * ConstraintLayout, a mute image, a Fresco SimpleDraweeView seat image, a PhotoView and a name
 * text. A concrete subclass resolves them and passes them through the protected constructor. Each
 * static inflate and bind overload hands this layout id to inflateInternal or bind, falling back
 * to the default component when none is passed.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.PhotoView;

/**
 * Views of the voice_talk layout.
 */
public abstract class VoiceTalkBinding extends ViewDataBinding {
  /**
   * An inner ConstraintLayout exposed as its own field, so callers can reach it directly rather
   * than through the root.
   */
  @NonNull
  public final ConstraintLayout consLayout;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final SimpleDraweeView ivSeat;

  @NonNull
  public final PhotoView ivView;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass must pass the views in exactly this parameter order.
   */
  protected VoiceTalkBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout consLayout, ImageView ivMute, SimpleDraweeView ivSeat, PhotoView ivView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consLayout = consLayout;
    this.ivMute = ivMute;
    this.ivSeat = ivSeat;
    this.ivView = ivView;
    this.tvName = tvName;
  }

  @NonNull
  public static VoiceTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceTalkBinding>inflateInternal(inflater, R.layout.voice_talk, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attaching returns a detached root for the caller to place.
    return ViewDataBinding.<VoiceTalkBinding>inflateInternal(inflater, R.layout.voice_talk, null, false, component);
  }

  public static VoiceTalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceTalkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the voice_talk layout id and narrows the result.
    return (VoiceTalkBinding)bind(component, view, R.layout.voice_talk);
  }
}
