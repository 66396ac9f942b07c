/*
 * Holds a typed reference to the banner view of an advertisement entry in the hot list, stored
 * once by the constructor from the view a subclass resolves.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.ui.view.banner.ConvenientBanner;

public abstract class HotListAdvertisementBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner banner;

  protected HotListAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }
}
