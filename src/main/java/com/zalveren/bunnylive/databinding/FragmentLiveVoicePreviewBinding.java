/*
 * Holds typed references to the views of the fragment_live_voice_preview layout, plus one bindable
 * click listener. It also offers static factories that either inflate that layout or wrap a view
 * already inflated from it. Each factory overload without a component argument fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * calls into ViewDataBinding with this layout's id to obtain the concrete binding. The concrete
 * class supplies every view through the protected constructor and implements setClick, which
 * stores the listener that getClick returns.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalveren.bunnylive.R;

/**
 * Views of the fragment_live_voice_preview layout and its variables.
 */
public abstract class FragmentLiveVoicePreviewBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, assigned once in the constructor, so it refers to the
   * same view for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivRandom;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView liveAgreement;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView message;

  @NonNull
  public final Button start;

  @NonNull
  public final TextInputLayout tlTitle;

  @NonNull
  public final View triangle;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleType;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final ImageView zalo;

  /**
   * Backing value of the click variable; getClick reads it, and only the implementing class's
   * setClick writes it.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The base constructor runs first with the component, root view and count of observable fields;
   * only then are the views stored.
   */
  protected FragmentLiveVoicePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clShare, TextInputEditText etTitle, ImageView exit, ImageView facebook, ImageView instagram, ImageView ivBg, ImageView ivRandom, ImageView line, TextView liveAgreement, LinearLayout llTop, ImageView message, Button start, TextInputLayout tlTitle, View triangle, TextView tvLocal, TextView tvTitle, TextView tvTitleType, ImageView twitter, ImageView zalo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShare = clShare;
    this.etTitle = etTitle;
    this.exit = exit;
    this.facebook = facebook;
    this.instagram = instagram;
    this.ivBg = ivBg;
    this.ivRandom = ivRandom;
    this.line = line;
    this.liveAgreement = liveAgreement;
    this.llTop = llTop;
    this.message = message;
    this.start = start;
    this.tlTitle = tlTitle;
    this.triangle = triangle;
    this.tvLocal = tvLocal;
    this.tvTitle = tvTitle;
    this.tvTitleType = tvTitleType;
    this.twitter = twitter;
    this.zalo = zalo;
  }

  /**
   * Abstract so the implementing class can store the listener and schedule a rebind of the views
   * that use it.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * When attachToRoot is true the inflated view is added to root, as with LayoutInflater;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentLiveVoicePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveVoicePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the binding type that inflateInternal returns for this
    // layout id.
    return ViewDataBinding.<FragmentLiveVoicePreviewBinding>inflateInternal(inflater, R.layout.fragment_live_voice_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveVoicePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the target overload inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveVoicePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveVoicePreviewBinding>inflateInternal(inflater, R.layout.fragment_live_voice_preview, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static FragmentLiveVoicePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveVoicePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_live_voice_preview, since that layout id
    // decides which binding is created.
    return (FragmentLiveVoicePreviewBinding)bind(component, view, R.layout.fragment_live_voice_preview);
  }
}
