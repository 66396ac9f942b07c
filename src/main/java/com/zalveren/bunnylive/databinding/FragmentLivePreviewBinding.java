/*
 * Declares fifteen views of the fragment_live_preview layout and one bindable click listener.
 * Static factories inflate that layout or bind a tree already inflated from it. Setting the
 * listener is abstract and left to the subclass, which stores it in mClick, while getClick reads
 * the field back. Every factory routes through ViewDataBinding with
 * R.layout.fragment_live_preview, and the overloads without a component use DataBindingUtil's
 * default one.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the fragment_live_preview layout and its variables.
 */
public abstract class FragmentLivePreviewBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor and is marked non-null.
   */
  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView liveAgreement;

  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView secret;

  @NonNull
  public final Button start;

  @NonNull
  public final LinearLayout tipsGroup;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final ImageView zalo;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Arguments are in alphabetical order of field name. Seven ImageViews and five TextViews share
   * types, so swapping two arguments would still compile and would only leave a field pointing at
   * the wrong view.
   */
  protected FragmentLivePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clShare, ImageView exit, ImageView facebook, ImageView instagram, ImageView line, TextView liveAgreement, ImageView message, TextView secret, Button start, LinearLayout tipsGroup, TextView tvBeauty, TextView tvCamera, TextView tvLocal, ImageView twitter, ImageView zalo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShare = clShare;
    this.exit = exit;
    this.facebook = facebook;
    this.instagram = instagram;
    this.line = line;
    this.liveAgreement = liveAgreement;
    this.message = message;
    this.secret = secret;
    this.start = start;
    this.tipsGroup = tipsGroup;
    this.tvBeauty = tvBeauty;
    this.tvCamera = tvCamera;
    this.tvLocal = tvLocal;
    this.twitter = twitter;
    this.zalo = zalo;
  }

  /**
   * In the implementation shown, this stores the listener and requests a rebind, but that rebind
   * passes the listener to none of these views.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns the last listener set, or null before any setClick.
    return mClick;
  }

  @NonNull
  public static FragmentLivePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLivePreviewBinding>inflateInternal(inflater, R.layout.fragment_live_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root comes back detached and must be added to a view tree
    // by the caller.
    return ViewDataBinding.<FragmentLivePreviewBinding>inflateInternal(inflater, R.layout.fragment_live_preview, null, false, component);
  }

  public static FragmentLivePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_live_preview.
    return (FragmentLivePreviewBinding)bind(component, view, R.layout.fragment_live_preview);
  }
}
