/*
 * Holds the FrameLayout web container of the dialog layout, passed in by a generated subclass
 * through the protected constructor.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DialogFragmentWebviewBinding extends ViewDataBinding {

  public final FrameLayout webContainer;

  protected DialogFragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
  }
}
