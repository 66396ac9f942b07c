/*
 * Holds typed references to the close icon and the two text views of the option_play_df layout,
 * plus a bindable click listener. It also offers static factories that inflate that layout or
 * attach to a view that is already inflated. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, which calls
 * the library with R.layout.option_play_df. The concrete subclass supplies the views through the
 * constructor and implements setClick, while getClick only reads the stored listener.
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

import com.zalveren.bunnylive.R;

/**
 * Views of the option_play_df layout and its variables.
 */
public abstract class OptionPlayDfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  /**
   * One listener shared by ivClose, tvVideo and tvVoice. Only the subclass's setClick writes it,
   * and it stays null until that is called.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected OptionPlayDfBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TextView tvVideo, TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
  }

  /**
   * The implementation stores the listener and schedules a rebind. A null value removes the
   * listeners from the views on the next pass.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static OptionPlayDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptionPlayDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<OptionPlayDfBinding>inflateInternal(inflater, R.layout.option_play_df, root, attachToRoot, component);
  }

  @NonNull
  public static OptionPlayDfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptionPlayDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view carries no parent layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<OptionPlayDfBinding>inflateInternal(inflater, R.layout.option_play_df, null, false, component);
  }

  public static OptionPlayDfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionPlayDfBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this view and layout id, and the result is narrowed to
    // this type.
    return (OptionPlayDfBinding)bind(component, view, R.layout.option_play_df);
  }
}
