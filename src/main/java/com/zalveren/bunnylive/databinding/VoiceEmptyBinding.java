/*
 * Gives typed access to the voice_empty layout: a close ImageView, a recommendation RecyclerView,
 * and two TextViews. It also holds one bindable click listener, which a subclass sets through
 * setClick. The static inflate and bind factories lead to ViewDataBinding with
 * R.layout.voice_empty. The overloads without a component use DataBindingUtil's default component.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.R;

/**
 * Views of the voice_empty layout and its variables.
 */
public abstract class VoiceEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * The binding only exposes this list. Setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvRecm;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvRecm;

  /**
   * Listener value for the layout's bindings. Nothing in this class assigns it, so it is null
   * until a subclass does.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Only stores the four views. mClick is left as null here.
   */
  protected VoiceEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, RecyclerView rvRecm, TextView tvClose, TextView tvRecm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvRecm = rvRecm;
    this.tvClose = tvClose;
    this.tvRecm = tvRecm;
  }

  /**
   * The subclass stores the listener and arranges for the views to be rebound with it.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  /**
   * Returns the stored listener, or null if no setClick call has stored one.
   */
  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static VoiceEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent or only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit component, which may be null, is passed through unchanged.
    return ViewDataBinding.<VoiceEmptyBinding>inflateInternal(inflater, R.layout.voice_empty, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VoiceEmptyBinding>inflateInternal(inflater, R.layout.voice_empty, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static VoiceEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view that was inflated from voice_empty.
    return (VoiceEmptyBinding)bind(component, view, R.layout.voice_empty);
  }
}
