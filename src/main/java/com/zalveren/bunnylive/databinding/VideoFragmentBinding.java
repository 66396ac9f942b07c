/*
 * Declares the views of the video screen layout for data binding: six view fields and no
 * variables, filled once by a subclass constructor. The static inflate and bind methods build an
 * instance from the video_fragment layout through ViewDataBinding, using the default binding
 * component unless one is passed.
 */
package com.zalveren.bunnylive.databinding;

import com.zalveren.bunnylive.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class VideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivWaiting;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llRoomManagerBg;

  @NonNull
  public final ImageView sdBgView;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Stores the views handed in by the subclass and passes _localFieldCount straight to
   * ViewDataBinding.
   */
  protected VideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivWaiting, LinearLayout llLoading, LinearLayout llRoomManagerBg,
      ImageView sdBgView, TextView tvLoading, TXCloudVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWaiting = ivWaiting;
    this.llLoading = llLoading;
    this.llRoomManagerBg = llRoomManagerBg;
    this.sdBgView = sdBgView;
    this.tvLoading = tvLoading;
    this.videoView = videoView;
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the deprecated overload that takes an explicit component, and the three-argument
   * inflate delegates to it.
   */
  @NonNull
  @Deprecated
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoFragmentBinding>inflateInternal(inflater, R.layout.video_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so no parent's layout params are applied to
   * the root.
   */
  @NonNull
  @Deprecated
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoFragmentBinding>inflateInternal(inflater, R.layout.video_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated video_fragment view using the default component.
   */
  public static VideoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoFragmentBinding)bind(component, view, R.layout.video_fragment);
  }
}
