/*
 * Holds a list item's image and title views as fields, so callers do not look them up. The
 * subclass supplies both views at construction.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GameListItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView tvTitle;

  protected GameListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvTitle = tvTitle;
  }
}
