/*
 * Holds typed references to the three buttons btCamera, btGps and btPhone of the permisssion_df
 * layout. It offers static factories that inflate that layout or attach to a view that is already
 * inflated. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that take one, which call the library with R.layout.permisssion_df. The
 * layout declares no variables, so callers set up the buttons' behavior through these fields.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the permisssion_df layout.
 */
public abstract class PermisssionDfBinding extends ViewDataBinding {
  @NonNull
  public final Button btCamera;

  @NonNull
  public final Button btGps;

  @NonNull
  public final Button btPhone;

  /**
   * The subclass finds the views and passes them in; this class only stores them.
   */
  protected PermisssionDfBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btCamera, Button btGps, Button btPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCamera = btCamera;
    this.btGps = btGps;
    this.btPhone = btPhone;
  }

  @NonNull
  public static PermisssionDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermisssionDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<PermisssionDfBinding>inflateInternal(inflater, R.layout.permisssion_df, root, attachToRoot, component);
  }

  @NonNull
  public static PermisssionDfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermisssionDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller decides where the returned root view goes.
    return ViewDataBinding.<PermisssionDfBinding>inflateInternal(inflater, R.layout.permisssion_df, null, false, component);
  }

  public static PermisssionDfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermisssionDfBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this view and layout id, and the result is cast to this
    // type.
    return (PermisssionDfBinding)bind(component, view, R.layout.permisssion_df);
  }
}
