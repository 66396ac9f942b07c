/*
 * Holds a typed reference to the empty view's btGoto button, plus a click listener variable that a
 * subclass stores through setClick.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btGoto;

  /**
   * Holds the listener last passed to setClick; subclasses write it.
   */
  protected View.OnClickListener mClick;

  protected IncludeEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btGoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGoto = btGoto;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);
}
