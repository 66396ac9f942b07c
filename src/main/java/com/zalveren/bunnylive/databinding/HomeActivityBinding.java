/*
 * Base binding for a layout with a ConstraintLayout root. The constructor receives four views but
 * keeps only rlContent as a field, so the FrameLayout, ImageView and SimpleDraweeView arguments
 * cannot be reached through this type.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class HomeActivityBinding extends ViewDataBinding {
  public final ConstraintLayout rlContent;

  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ImageView imageView, SimpleDraweeView nice_video_player,
      ConstraintLayout rlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContent = rlContent;
  }
}
