/*
 * Exposes the public_anchor_preview_view layout's AnchorView and online-count TextView as final
 * fields, along with a bindable click listener. The Impl subclass supplies the views from its
 * mapped array and implements setClick, which applies the listener to the AnchorView alone. The
 * static inflate and bind overloads all resolve to R.layout.public_anchor_preview_view, and the
 * forms without a component add DataBindingUtil's default component.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.AnchorView;

/**
 * Views of the public_anchor_preview_view layout and its variables.
 */
public abstract class PublicAnchorPreviewViewBinding extends ViewDataBinding {
  /**
   * This is the view that receives the click listener once bindings run.
   */
  @NonNull
  public final AnchorView sdPublicAnchor;

  /**
   * No binding expression touches this view, so its text is set only by code that holds the
   * binding.
   */
  @NonNull
  public final TextView tvOnlineCount;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The Impl supplies the views from array slots 1 and 2, and zero as the local field count.
   */
  protected PublicAnchorPreviewViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AnchorView sdPublicAnchor, TextView tvOnlineCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdPublicAnchor = sdPublicAnchor;
    this.tvOnlineCount = tvOnlineCount;
  }

  /**
   * Implementations store the value and schedule a rebind. The AnchorView receives it only when
   * pending bindings execute.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns the stored listener, which may be one that has not yet been applied to the view.
    return mClick;
  }

  @NonNull
  public static PublicAnchorPreviewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublicAnchorPreviewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only provides layout parameters.
    return ViewDataBinding.<PublicAnchorPreviewViewBinding>inflateInternal(inflater, R.layout.public_anchor_preview_view, root, attachToRoot, component);
  }

  @NonNull
  public static PublicAnchorPreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublicAnchorPreviewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root has no container layout parameters.
    return ViewDataBinding.<PublicAnchorPreviewViewBinding>inflateInternal(inflater, R.layout.public_anchor_preview_view, null, false, component);
  }

  public static PublicAnchorPreviewViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublicAnchorPreviewViewBinding bind(@NonNull View view, @Nullable Object component) {
    // This is valid only for a view inflated from public_anchor_preview_view. Any other layout
    // resolves to a different binding class.
    return (PublicAnchorPreviewViewBinding)bind(component, view, R.layout.public_anchor_preview_view);
  }
}
