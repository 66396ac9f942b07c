/*
 * Abstract binding type for the voice_game_list_item layout. It exposes the image view and the
 * title text as final fields and provides static inflate and bind entry points. Every overload
 * ends in inflateInternal or bind with this layout id, and the default component is used when none
 * is given. A concrete subclass fills the fields through the protected constructor.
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

import com.zalveren.bunnylive.R;

/**
 * Views of the voice_game_list_item layout.
 */
public abstract class VoiceGameListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount tells the base class how
   * many observed fields to track.
   */
  protected VoiceGameListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VoiceGameListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceGameListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceGameListItemBinding>inflateInternal(inflater, R.layout.voice_game_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceGameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceGameListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<VoiceGameListItemBinding>inflateInternal(inflater, R.layout.voice_game_list_item, null, false, component);
  }

  public static VoiceGameListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceGameListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by naming the voice_game_list_item layout id, then narrows
    // the result to this type.
    return (VoiceGameListItemBinding)bind(component, view, R.layout.voice_game_list_item);
  }
}
