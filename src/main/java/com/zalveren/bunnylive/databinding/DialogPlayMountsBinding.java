/*
 * Holds the six views of the dialog_play_mounts layout that carry ids: two ImageViews, an
 * SVGAImageView from the svgaplayer library, two TextViews and a MaskVideoView from the app's
 * ui.view package. It also provides the static ways to build the binding. Inflation goes through
 * ViewDataBinding.inflateInternal and binding an existing view goes through the inherited bind,
 * both with R.layout.dialog_play_mounts. The concrete subclass casts and passes the views to the
 * constructor.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.MaskVideoView;

/**
 * Views of the dialog_play_mounts layout.
 */
public abstract class DialogPlayMountsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  /**
   * The SVGAImageView under ivSvga, at slot 2. This binding does not load or start any animation
   * in it.
   */
  @NonNull
  public final SVGAImageView ivSvga;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * The MaskVideoView under videoPlayer, at slot 1. Playback is not set up here, so users of the
   * binding drive it.
   */
  @NonNull
  public final MaskVideoView videoPlayer;

  /**
   * Arguments follow alphabetical field order: ivClose, ivHead, ivSvga, tvContent, tvName,
   * videoPlayer.
   */
  protected DialogPlayMountsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivHead, SVGAImageView ivSvga, TextView tvContent, TextView tvName, MaskVideoView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivSvga = ivSvga;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Default component. A null root is allowed when attachToRoot is false.
   */
  @NonNull
  public static DialogPlayMountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPlayMountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPlayMountsBinding>inflateInternal(inflater, R.layout.dialog_play_mounts, root, attachToRoot, component);
  }

  /**
   * Parentless inflation, so the root lacks container layout parameters until it is attached.
   */
  @NonNull
  public static DialogPlayMountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPlayMountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPlayMountsBinding>inflateInternal(inflater, R.layout.dialog_play_mounts, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_play_mounts, using the default component.
   */
  public static DialogPlayMountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlayMountsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPlayMountsBinding)bind(component, view, R.layout.dialog_play_mounts);
  }
}
