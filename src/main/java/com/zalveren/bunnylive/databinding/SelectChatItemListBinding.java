/*
 * Holds four views of the select_chat_item_list layout: a level image, a CircleImageView, a name
 * text and a MarqueeTextView. Static methods either inflate the layout or bind a view already
 * inflated from it. Each path ends in ViewDataBinding, which selects the concrete subclass by the
 * layout id. The forms without a component pass DataBindingUtil's default component.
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
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.ui.view.MarqueeTextView;

/**
 * Views of the select_chat_item_list layout.
 */
public abstract class SelectChatItemListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final CircleImageView ivSelectImage;

  @NonNull
  public final TextView tvSelectName;

  @NonNull
  public final MarqueeTextView tvFamily;

  /**
   * Stores the four views exactly as given. The caller must pass them in this parameter order,
   * because the declared types alone do not tell ivLevel apart from other image views.
   */
  protected SelectChatItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLevel, CircleImageView ivSelectImage, TextView tvSelectName, MarqueeTextView tvFamily) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLevel = ivLevel;
    this.ivSelectImage = ivSelectImage;
    this.tvSelectName = tvSelectName;
    this.tvFamily = tvFamily;
  }

  @NonNull
  public static SelectChatItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; the result is the same as the component-taking form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectChatItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the new view is
    // added as its child.
    return ViewDataBinding.<SelectChatItemListBinding>inflateInternal(inflater, R.layout.select_chat_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static SelectChatItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectChatItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // view.
    return ViewDataBinding.<SelectChatItemListBinding>inflateInternal(inflater, R.layout.select_chat_item_list, null, false, component);
  }

  public static SelectChatItemListBinding bind(@NonNull View view) {
    // Uses the default component; the view passed in must be the root of a select_chat_item_list
    // inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectChatItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is keyed by the select_chat_item_list id, so the cast to this type holds only for
    // views of that layout.
    return (SelectChatItemListBinding)bind(component, view, R.layout.select_chat_item_list);
  }
}
