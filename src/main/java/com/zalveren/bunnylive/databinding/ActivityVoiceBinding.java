/*
 * Holds the single FrameLayout container of the voice layout, which the generated subclass
 * supplies from the layout's root.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityVoiceBinding extends ViewDataBinding {

  public final FrameLayout container;

  protected ActivityVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
