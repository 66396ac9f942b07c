/*
 * Holds the views of the view_public_df layout: a title, a divider view and two button texts.
 * Static methods either inflate the layout or bind a view already inflated from it. Every path
 * reaches ViewDataBinding, which builds the concrete subclass for this layout id, with
 * DataBindingUtil's default component unless a component is passed.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the view_public_df layout.
 */
public abstract class ViewPublicDfBinding extends ViewDataBinding {
  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so no text or image methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores the four views as passed. The subclass supplies them in this order, and a swap among
   * the three TextView parameters would not fail to compile.
   */
  protected ViewPublicDfBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btLeft, TextView btRight, TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ViewPublicDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so the result matches the component-taking form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPublicDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewPublicDfBinding>inflateInternal(inflater, R.layout.view_public_df, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPublicDfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPublicDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must place the returned view.
    return ViewDataBinding.<ViewPublicDfBinding>inflateInternal(inflater, R.layout.view_public_df, null, false, component);
  }

  public static ViewPublicDfBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of a view_public_df inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPublicDfBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the view_public_df layout id, which is what makes this cast hold.
    return (ViewPublicDfBinding)bind(component, view, R.layout.view_public_df);
  }
}
