/*
 * Gives typed access to the 29 views of the view_gift layout that have ids. It can inflate that
 * layout or bind a view tree already inflated from it. The fields include two ViewPager2 pagers
 * with two TabLayouts, a RadioGroup, a ProgressBar, a SimpleDraweeView and a Button among many
 * TextViews. Overloads lacking a component argument fetch DataBindingUtil's default component and
 * forward to the ones that take it. Those hand R.layout.view_gift to ViewDataBinding, which
 * returns the subclass instance that fills these final fields.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.zalveren.bunnylive.R;

public abstract class ViewGiftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBlindBoxIcon;

  @NonNull
  public final ConstraintLayout clTopRight;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * giftViewpager and packViewpager are separate ViewPager2 instances, each with its own adapter.
   * tabLayout and tabPackLayout are likewise distinct TabLayouts.
   */
  @NonNull
  public final ViewPager2 giftViewpager;

  @NonNull
  public final ImageView ivBlindBox;

  /**
   * SimpleDraweeView is the Fresco image view, so its image is set through Fresco, for example
   * with setImageURI.
   */
  @NonNull
  public final SimpleDraweeView ivBlindIcon;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ViewPager2 packViewpager;

  @NonNull
  public final ProgressBar progress;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked at a time.
   */
  @NonNull
  public final RadioGroup rgMain;

  /**
   * rlBottom is an inner RelativeLayout, not the root; the root RelativeLayout stays private in
   * the subclass.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabPackLayout;

  @NonNull
  public final TextView tvAddFirst;

  @NonNull
  public final TextView tvAddSecond;

  @NonNull
  public final TextView tvBackpack;

  @NonNull
  public final TextView tvBillCount;

  @NonNull
  public final TextView tvBlindContent;

  @NonNull
  public final TextView tvBlindTitle;

  @NonNull
  public final TextView tvCrashValue;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftInfo;

  @NonNull
  public final TextView tvGiftTo;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Typed as Button although it is named like the TextView fields. Button extends TextView, so
   * text calls work on it too.
   */
  @NonNull
  public final Button tvSend;

  @NonNull
  public final View viewDivider;

  /**
   * Parameters follow field order, and each one is stored unchanged. The subclass picks the array
   * slot behind each parameter.
   */
  protected ViewGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBlindBoxIcon, ConstraintLayout clTopRight, LinearLayout contentLayout,
      View divider, ViewPager2 giftViewpager, ImageView ivBlindBox,
      SimpleDraweeView ivBlindIcon, ImageView ivGold, ViewPager2 packViewpager,
      ProgressBar progress, RadioGroup rgMain, RelativeLayout rlBottom, TabLayout tabLayout,
      TabLayout tabPackLayout, TextView tvAddFirst, TextView tvAddSecond, TextView tvBackpack,
      TextView tvBillCount, TextView tvBlindContent, TextView tvBlindTitle, TextView tvCrashValue,
      TextView tvExperience, TextView tvGift, TextView tvGiftInfo, TextView tvGiftTo,
      TextView tvProgress, TextView tvRecharge, Button tvSend, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBlindBoxIcon = clBlindBoxIcon;
    this.clTopRight = clTopRight;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.giftViewpager = giftViewpager;
    this.ivBlindBox = ivBlindBox;
    this.ivBlindIcon = ivBlindIcon;
    this.ivGold = ivGold;
    this.packViewpager = packViewpager;
    this.progress = progress;
    this.rgMain = rgMain;
    this.rlBottom = rlBottom;
    this.tabLayout = tabLayout;
    this.tabPackLayout = tabPackLayout;
    this.tvAddFirst = tvAddFirst;
    this.tvAddSecond = tvAddSecond;
    this.tvBackpack = tvBackpack;
    this.tvBillCount = tvBillCount;
    this.tvBlindContent = tvBlindContent;
    this.tvBlindTitle = tvBlindTitle;
    this.tvCrashValue = tvCrashValue;
    this.tvExperience = tvExperience;
    this.tvGift = tvGift;
    this.tvGiftInfo = tvGiftInfo;
    this.tvGiftTo = tvGiftTo;
    this.tvProgress = tvProgress;
    this.tvRecharge = tvRecharge;
    this.tvSend = tvSend;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ViewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_gift under root. With attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewGiftBinding>inflateInternal(inflater, R.layout.view_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller adds the returned root to a container.
    return ViewDataBinding.<ViewGiftBinding>inflateInternal(inflater, R.layout.view_gift, null, false, component);
  }

  public static ViewGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_gift.
    return (ViewGiftBinding)bind(component, view, R.layout.view_gift);
  }
}
