/*
 * Exposes two child views of the item_text_image layout, an ImageView and a TextView, as final
 * fields assigned once by the constructor. The static inflate and bind overloads all delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_text_image. When no
 * component is supplied, they use DataBindingUtil.getDefaultComponent().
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
 * Views of the item_text_image layout.
 */
public abstract class ItemTextImageBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor and annotated as never null after inflation.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView userName;

  /**
   * Subclasses must pass the ImageView before the TextView, matching this parameter order.
   */
  protected ItemTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView delete, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.userName = userName;
  }

  @NonNull
  public static ItemTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default-component form. attachToRoot decides whether the new view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated form, which hands the explicit component to the base inflater.
    return ViewDataBinding.<ItemTextImageBinding>inflateInternal(inflater, R.layout.item_text_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned view itself.
    return ViewDataBinding.<ItemTextImageBinding>inflateInternal(inflater, R.layout.item_text_image, null, false, component);
  }

  public static ItemTextImageBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view was made for item_text_image.
    return (ItemTextImageBinding)bind(component, view, R.layout.item_text_image);
  }
}
