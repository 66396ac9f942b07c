/*
 * Abstract binding type for the voice_small_talk layout. It exposes seven views as final fields: a
 * border image, a mute image, a Fresco SimpleDraweeView seat image, a triangle image, two
 * PhotoView instances and a name text. The concrete subclass supplies them through the protected
 * constructor. Every static inflate and bind overload passes this layout id to inflateInternal or
 * bind, using the default component when none is given.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.PhotoView;

/**
 * Views of the voice_small_talk layout.
 */
public abstract class VoiceSmallTalkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageView ivMute;

  /**
   * SimpleDraweeView is the Fresco view, so images for the seat are loaded through Fresco rather
   * than set directly.
   */
  @NonNull
  public final SimpleDraweeView ivSeat;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final PhotoView ivView;

  /**
   * A second PhotoView kept apart from ivView; callers address the two independently.
   */
  @NonNull
  public final PhotoView ivView1;

  @NonNull
  public final TextView tvName;

  /**
   * The views must be passed in this parameter order; the subclass maps its slot numbers onto it.
   */
  protected VoiceSmallTalkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBorder, ImageView ivMute, SimpleDraweeView ivSeat, ImageView ivTriangle, PhotoView ivView, PhotoView ivView1, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBorder = ivBorder;
    this.ivMute = ivMute;
    this.ivSeat = ivSeat;
    this.ivTriangle = ivTriangle;
    this.ivView = ivView;
    this.ivView1 = ivView1;
    this.tvName = tvName;
  }

  @NonNull
  public static VoiceSmallTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceSmallTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceSmallTalkBinding>inflateInternal(inflater, R.layout.voice_small_talk, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceSmallTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceSmallTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and without attaching, so the caller must add the root to a
    // container.
    return ViewDataBinding.<VoiceSmallTalkBinding>inflateInternal(inflater, R.layout.voice_small_talk, null, false, component);
  }

  public static VoiceSmallTalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceSmallTalkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout id and narrows the result to this type.
    return (VoiceSmallTalkBinding)bind(component, view, R.layout.voice_small_talk);
  }
}
