/*
 * Exposes four views of a list item layout as public final fields: a MyFrameLayout2, a
 * RatioImageView, a second ImageView and a title TextView. The subclass passes them in after
 * mapping the layout. They stay fixed for the binding's lifetime.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.ui.view.MyFrameLayout2;
import com.zalveren.bunnylive.ui.view.RatioImageView;

public abstract class GloryListItemBinding extends ViewDataBinding {
  public final MyFrameLayout2 flLayout;

  public final RatioImageView imageView;

  public final ImageView ivChoose;

  public final TextView tvTitle;

  protected GloryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyFrameLayout2 flLayout, RatioImageView imageView, ImageView ivChoose, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.imageView = imageView;
    this.ivChoose = ivChoose;
    this.tvTitle = tvTitle;
  }
}
