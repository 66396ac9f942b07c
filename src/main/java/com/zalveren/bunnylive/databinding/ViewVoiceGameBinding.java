/*
 * Gives typed access to the view_voice_game layout: close and drop-down ImageViews, a user
 * RecyclerView and a game WebView. There are no bindable variables. Code obtains an instance from
 * the static inflate or bind factories, which lead to ViewDataBinding with
 * R.layout.view_voice_game. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.R;

/**
 * Views of the view_voice_game layout.
 */
public abstract class ViewVoiceGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGameClose;

  @NonNull
  public final ImageView ivGameDropDown;

  /**
   * The binding only exposes this list. Its adapter and layout manager have to be set by whoever
   * holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerUser;

  /**
   * Exposed as is. Settings and page loading are left to the caller.
   */
  @NonNull
  public final WebView webGame;

  /**
   * The parent only stores the four views in its final fields. It does not set up the RecyclerView
   * or the WebView in any way.
   */
  protected ViewVoiceGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGameClose, ImageView ivGameDropDown, RecyclerView recyclerUser, WebView webGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameClose = ivGameClose;
    this.ivGameDropDown = ivGameDropDown;
    this.recyclerUser = recyclerUser;
    this.webGame = webGame;
  }

  @NonNull
  public static ViewVoiceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root and attachToRoot follow the usual LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVoiceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit component, which may be null, goes straight through to inflateInternal.
    return ViewDataBinding.<ViewVoiceGameBinding>inflateInternal(inflater, R.layout.view_voice_game, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVoiceGameBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVoiceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewVoiceGameBinding>inflateInternal(inflater, R.layout.view_voice_game, null, false, component);
  }

  /**
   * For a view that is already inflated, for example one reached through a parent layout.
   */
  public static ViewVoiceGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVoiceGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from view_voice_game.
    return (ViewVoiceGameBinding)bind(component, view, R.layout.view_voice_game);
  }
}
