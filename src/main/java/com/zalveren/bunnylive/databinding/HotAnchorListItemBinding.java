/*
 * Holds typed references to one hot-anchor list row, which is a CardView. Its views are the cover
 * image, nickname and family marquee texts, viewer count, level view, PK tag and a glory image. A
 * subclass resolves them from the inflated row, and the constructor stores them in final fields
 * for an adapter to fill.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.ui.view.AnchorLevelView;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.util.MarqueeText;

public abstract class HotAnchorListItemBinding extends ViewDataBinding {
  @NonNull
  public final AnchorLevelView alvAnchorLevel;

  @NonNull
  public final CardView card;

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
   * Arguments are matched by position to the implementation's casts. tvFamily and tvNickname share
   * the MarqueeText type, and gloryPhoto and ivPkTag share ImageView, so swapping either pair
   * would compile but bind the wrong view.
   */
  protected HotAnchorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorLevelView alvAnchorLevel, CardView card, ImageView gloryPhoto, ImageView ivPkTag,
      LinearLayout llBottom, CircleImageView sdAnchorCover, MarqueeText tvFamily,
      MarqueeText tvNickname, TextView tvViewNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alvAnchorLevel = alvAnchorLevel;
    this.card = card;
    this.gloryPhoto = gloryPhoto;
    this.ivPkTag = ivPkTag;
    this.sdAnchorCover = sdAnchorCover;
    this.tvFamily = tvFamily;
    this.tvNickname = tvNickname;
    this.tvViewNum = tvViewNum;
  }
}
