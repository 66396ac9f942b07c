/*
 * Holds references to four views of the campaign_item_fragment layout: a CircleImageView, a
 * RelativeLayout named swipeHotRefreshLayout and two TextViews. Static inflate and bind factories
 * pass that layout to ViewDataBinding. Overloads without a component use DataBindingUtil's default
 * component, and the overloads that take one are deprecated.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.CircleImageView;

public abstract class CampaignItemFragmentBinding extends ViewDataBinding {
  public final @NonNull CircleImageView ivCampaignLogo;

  public final @NonNull RelativeLayout swipeHotRefreshLayout;

  public final @NonNull TextView tvCampaignState;

  public final @NonNull TextView tvCampaignTitle;

  /**
   * Each view reference is assigned once into a final field, so it stays fixed for the life of the
   * binding; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected CampaignItemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivCampaignLogo, RelativeLayout swipeHotRefreshLayout, TextView tvCampaignState,
      TextView tvCampaignTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCampaignLogo = ivCampaignLogo;
    this.swipeHotRefreshLayout = swipeHotRefreshLayout;
    this.tvCampaignState = tvCampaignState;
    this.tvCampaignTitle = tvCampaignTitle;
  }

  /**
   * Inflates a new hierarchy with no parent and does not attach it, so no container's layout
   * params are applied.
   */
  public static CampaignItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CampaignItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CampaignItemFragmentBinding>inflateInternal(inflater, R.layout.campaign_item_fragment, null, false, component);
  }

  /**
   * Passes root and attachToRoot through unchanged; with attachToRoot true the hierarchy is added
   * to root.
   */
  public static CampaignItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CampaignItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CampaignItemFragmentBinding>inflateInternal(inflater, R.layout.campaign_item_fragment, root, attachToRoot, component);
  }

  /**
   * Wraps a view that already holds the campaign_item_fragment hierarchy instead of inflating a
   * new one.
   */
  public static CampaignItemFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CampaignItemFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CampaignItemFragmentBinding)bind(component, view, R.layout.campaign_item_fragment);
  }
}
