/*
 * Exposes the pop_voice_controller layout's views as final fields, namely two icons and six rows,
 * plus a bindable click listener. The Impl subclass fills the fields from its mapped view array
 * and implements setClick. The inflate and bind factories resolve to R.layout.pop_voice_controller
 * through inflateInternal or bind. A caller inflates the layout and then calls setClick, after
 * which the six LinearLayout rows share one listener. That listener receives the clicked row as
 * its argument.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the pop_voice_controller layout and its variables.
 */
public abstract class PopVoiceControllerBinding extends ViewDataBinding {
  /**
   * The two ImageView fields get no listener from the binding. Only the six LinearLayout rows do.
   */
  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout llEditTitle;

  @NonNull
  public final LinearLayout llGameSetting;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llSpeaker;

  @NonNull
  public final LinearLayout llThemesetting;

  @NonNull
  public final LinearLayout llUserControl;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The views arrive already cast from the Impl's mapped array, in the order given by this
   * parameter list.
   */
  protected PopVoiceControllerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMute, ImageView ivSpeaker, LinearLayout llEditTitle, LinearLayout llGameSetting, LinearLayout llMute, LinearLayout llSpeaker, LinearLayout llThemesetting, LinearLayout llUserControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMute = ivMute;
    this.ivSpeaker = ivSpeaker;
    this.llEditTitle = llEditTitle;
    this.llGameSetting = llGameSetting;
    this.llMute = llMute;
    this.llSpeaker = llSpeaker;
    this.llThemesetting = llThemesetting;
    this.llUserControl = llUserControl;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind. The rows therefore
   * change when the pending bindings run, not during this call.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns the last value given to setClick, even if it has not yet been applied to the rows.
    return mClick;
  }

  @NonNull
  public static PopVoiceControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopVoiceControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the tree is not added to
    // it.
    return ViewDataBinding.<PopVoiceControllerBinding>inflateInternal(inflater, R.layout.pop_voice_controller, root, attachToRoot, component);
  }

  @NonNull
  public static PopVoiceControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopVoiceControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the returned root detached and without container layout parameters.
    return ViewDataBinding.<PopVoiceControllerBinding>inflateInternal(inflater, R.layout.pop_voice_controller, null, false, component);
  }

  public static PopVoiceControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopVoiceControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from pop_voice_controller.
    return (PopVoiceControllerBinding)bind(component, view, R.layout.pop_voice_controller);
  }
}
