/*
 * Holds a typed reference to a tab list row's LinearLayout root as llParent. The constructor
 * receives the row's views from a subclass and keeps llParent.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HotTabListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llParent;

  protected HotTabListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayout llParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
  }
}
