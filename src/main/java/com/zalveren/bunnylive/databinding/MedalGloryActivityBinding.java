/*
 * Gives typed access to the medal_glory_activity layout. The inflate overloads build that layout's
 * view tree, and the bind overloads wrap a view already inflated from it. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, so every path reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.medal_glory_activity. No named child views are exposed, only the root.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the medal_glory_activity layout.
 */
public abstract class MedalGloryActivityBinding extends ViewDataBinding {
  protected MedalGloryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true the new tree is added to root. A non-null root also supplies the
   * layout parameters for the inflated root view.
   */
  @NonNull
  public static MedalGloryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalGloryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedalGloryActivityBinding>inflateInternal(inflater, R.layout.medal_glory_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no container layout parameters are applied
   * to the root.
   */
  @NonNull
  public static MedalGloryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedalGloryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MedalGloryActivityBinding>inflateInternal(inflater, R.layout.medal_glory_activity, null, false, component);
  }

  public static MedalGloryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedalGloryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MedalGloryActivityBinding)bind(component, view, R.layout.medal_glory_activity);
  }
}
