/*
 * Holds typed references to the grid form of a hot-anchor row. It has the same cover, nickname,
 * family, viewer count, level, PK tag and glory views as the list row, but no card field, because
 * its root is a ConstraintLayout that the implementation keeps privately.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.ui.view.AnchorLevelView;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.util.MarqueeText;

public abstract class HotAnchorListItemGridBinding extends ViewDataBinding {
  @NonNull
  public final AnchorLevelView alvAnchorLevel;

  @NonNull
  public final ImageView gloryPhoto;

  @NonNull
  public final ImageView ivPkTag;

  @NonNull
  public final CircleImageView sdAnchorCover;

  @NonNull
  public final MarqueeText tvFamily;

  @NonNull
  public final MarqueeText tvNickname;

  @NonNull
  public final TextView tvViewNum;

  /**
   * Arguments are matched by position to the implementation's casts, so tvFamily and tvNickname,
   * both MarqueeText, must not be swapped; the compiler would not catch it.
   */
  protected HotAnchorListItemGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnchorLevelView alvAnchorLevel, ImageView gloryPhoto, ImageView ivPkTag,
      LinearLayout llBottom, CircleImageView sdAnchorCover, MarqueeText tvFamily,
      MarqueeText tvNickname, TextView tvViewNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alvAnchorLevel = alvAnchorLevel;
    this.gloryPhoto = gloryPhoto;
    this.ivPkTag = ivPkTag;
    this.sdAnchorCover = sdAnchorCover;
    this.tvFamily = tvFamily;
    this.tvNickname = tvNickname;
    this.tvViewNum = tvViewNum;
  }
}
