/*
 * Abstract data-binding type for discovery_fragment, exposing a title TextView, a back ImageView,
 * a RelativeLayout toolbar and a WebView. The concrete subclass resolves these once from the
 * inflated layout, and the constructor keeps them in final public fields. The static factories
 * vary parent, attach mode and component, and delegate to ViewDataBinding with the
 * discovery_fragment layout id.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the discovery_fragment layout.
 */
public abstract class DiscoveryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTitleTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Views are taken in this parameter order (title, back, toolbar, web view). The subclass maps
   * its slots to it.
   */
  protected DiscoveryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountTitleTv, ImageView backIv, RelativeLayout toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTitleTv = accountTitleTv;
    this.backIv = backIv;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static DiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoveryFragmentBinding>inflateInternal(inflater, R.layout.discovery_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root keeps no container-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DiscoveryFragmentBinding>inflateInternal(inflater, R.layout.discovery_fragment, null, false, component);
  }

  public static DiscoveryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoveryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated discovery_fragment layout, since the result is cast
    // to this type.
    return (DiscoveryFragmentBinding)bind(component, view, R.layout.discovery_fragment);
  }
}
