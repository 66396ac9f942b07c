/*
 * Holds typed references to the views of the item_voice_talk_controller layout and offers static
 * factories that inflate or bind that layout. The shorter inflate overloads and the one-argument
 * bind look up DataBindingUtil.getDefaultComponent and forward it to the deprecated overloads.
 * Those deprecated overloads pass R.layout.item_voice_talk_controller to
 * ViewDataBinding.inflateInternal or bind. A concrete subclass supplies the already-found views
 * through the protected constructor, which only stores them in the final fields.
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
import com.zalveren.bunnylive.ui.view.GradeLevelView;

/**
 * Views of the item_voice_talk_controller layout.
 */
public abstract class ItemVoiceTalkControllerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDel;

  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvIdx;

  @NonNull
  public final TextView tvToTalk;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final GradeLevelView userGradeLevel;

  /**
   * _localFieldCount is the number of observable fields the parent should watch. The subclass in
   * this package passes 0, and the seven views arrive already cast to their types.
   */
  protected ItemVoiceTalkControllerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDel, SimpleDraweeView ivLogo, ImageView ivSex, TextView tvIdx, TextView tvToTalk, TextView tvUsername, GradeLevelView userGradeLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDel = btnDel;
    this.ivLogo = ivLogo;
    this.ivSex = ivSex;
    this.tvIdx = tvIdx;
    this.tvToTalk = tvToTalk;
    this.tvUsername = tvUsername;
    this.userGradeLevel = userGradeLevel;
  }

  @NonNull
  public static ItemVoiceTalkControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was set app-wide through DataBindingUtil, and it can be
    // null. It is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoiceTalkControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the inflated row is added to root, and
    // with false root only supplies layout parameters.
    return ViewDataBinding.<ItemVoiceTalkControllerBinding>inflateInternal(inflater, R.layout.item_voice_talk_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoiceTalkControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoiceTalkControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned view is not attached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ItemVoiceTalkControllerBinding>inflateInternal(inflater, R.layout.item_voice_talk_controller, null, false, component);
  }

  public static ItemVoiceTalkControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoiceTalkControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type, so the view
    // passed in is expected to be the root of item_voice_talk_controller.
    return (ItemVoiceTalkControllerBinding)bind(component, view, R.layout.item_voice_talk_controller);
  }
}
