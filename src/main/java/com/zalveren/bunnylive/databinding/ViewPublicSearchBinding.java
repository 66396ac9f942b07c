/*
 * Holds the views of the view_public_search layout: a back image, a delete text and an EditText
 * for input. Static methods give a holder either by inflating the layout or by binding a view
 * already inflated from it. All of them reach ViewDataBinding, which builds the concrete subclass
 * for this layout id, with DataBindingUtil's default component unless a component is passed.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the view_public_search layout.
 */
public abstract class ViewPublicSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView tvDelete;

  /**
   * Being an EditText, this view keeps user-typed text that callers read directly from it.
   */
  @NonNull
  public final EditText username;

  /**
   * Stores the three views in parameter order. Each parameter has a different type, so a swapped
   * argument would fail to compile.
   */
  protected ViewPublicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIv, TextView tvDelete, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.tvDelete = tvDelete;
    this.username = username;
  }

  @NonNull
  public static ViewPublicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, matching the component-taking form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPublicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view comes back
    // unattached.
    return ViewDataBinding.<ViewPublicSearchBinding>inflateInternal(inflater, R.layout.view_public_search, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPublicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPublicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated view is detached and must be added by the caller.
    return ViewDataBinding.<ViewPublicSearchBinding>inflateInternal(inflater, R.layout.view_public_search, null, false, component);
  }

  public static ViewPublicSearchBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of a view_public_search inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPublicSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses the view_public_search layout id.
    return (ViewPublicSearchBinding)bind(component, view, R.layout.view_public_search);
  }
}
