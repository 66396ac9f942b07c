/*
 * Declares the views of the fragment_edit_profile layout as public final fields and offers static
 * factories that either inflate that layout or bind a tree already inflated from it. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_edit_profile, and the
 * result is cast to this type. The fields are filled once, by the protected constructor that a
 * subclass calls with views it has looked up. The overloads without a component supply
 * DataBindingUtil's default component, and the overloads that take the component as a plain Object
 * are deprecated.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.CircleImageView;

/**
 * Views of the fragment_edit_profile layout.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  /**
   * Each public field refers to one view of the inflated layout, is marked non-null, and is set
   * exactly once by the constructor below.
   */
  @NonNull
  public final FrameLayout flMultimedia;

  @NonNull
  public final LinearLayout homeTownLayout;

  @NonNull
  public final TextView homeTv;

  @NonNull
  public final TextView idx;

  @NonNull
  public final LinearLayout idxLayout;

  @NonNull
  public final ImageView ivMultimedia;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final TextView sex;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final TextView sign;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvStatu;

  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final LinearLayout userHeadLayout;

  /**
   * Arguments arrive in alphabetical order of field name, not in layout order. A subclass must
   * pass each view in the matching position. Seven TextViews and seven LinearLayouts share types
   * here, so a swapped pair would still compile and would only show up as the wrong view behind a
   * field.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flMultimedia, LinearLayout homeTownLayout, TextView homeTv, TextView idx, LinearLayout idxLayout, ImageView ivMultimedia, LinearLayout llContent, TextView nickname, LinearLayout nicknameLayout, TextView sex, LinearLayout sexLayout, TextView sign, LinearLayout signLayout, TextView tvRules, TextView tvStatu, CircleImageView userHead, LinearLayout userHeadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMultimedia = flMultimedia;
    this.homeTownLayout = homeTownLayout;
    this.homeTv = homeTv;
    this.idx = idx;
    this.idxLayout = idxLayout;
    this.ivMultimedia = ivMultimedia;
    this.llContent = llContent;
    this.nickname = nickname;
    this.nicknameLayout = nicknameLayout;
    this.sex = sex;
    this.sexLayout = sexLayout;
    this.sign = sign;
    this.signLayout = signLayout;
    this.tvRules = tvRules;
    this.tvStatu = tvStatu;
    this.userHead = userHead;
    this.userHeadLayout = userHeadLayout;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated layout is added to
    // root, or whether root only supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag mean the returned root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  public static FragmentEditProfileBinding bind(@NonNull View view) {
    // Meant for a view already inflated from fragment_edit_profile.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library returns for this layout id is of this type.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
