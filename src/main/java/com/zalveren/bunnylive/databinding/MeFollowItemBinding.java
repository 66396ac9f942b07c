/*
 * Declares the typed view holder for one row of the follow list: eight views as final fields plus
 * two bindable variables, the row position and an item-child click listener, whose setters a
 * subclass supplies. The static inflate and bind methods create or attach an instance for the
 * me_follow_item layout, and the shorter overloads use the default binding component.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.OnItemChildClickListener;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.ui.view.GradeLevelView;
import com.zalveren.bunnylive.util.MarqueeText;

public abstract class MeFollowItemBinding extends ViewDataBinding {

    /**
     * Boxed and nullable.
     */
    @Bindable
    protected Integer mPosition;
    /**
     * This listener is nullable and is read back through getClick.
     */
    @Bindable
    protected OnItemChildClickListener mClick;

    public final ImageView followAction;
    public final LinearLayout ll;
    public final TextView tvFollowAction;
    public final TextView tvId;
    public final GradeLevelView userGradeLevel;
    public final CircleImageView userHead;
    public final MarqueeText userNick;
    public final ImageView userSex;

    /**
     * Stores each view handed in by a subclass, which finds them in the inflated tree.
     */
    protected MeFollowItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView followAction, LinearLayout ll, TextView tvFollowAction, TextView tvId, GradeLevelView userGradeLevel, CircleImageView userHead, MarqueeText userNick, ImageView userSex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followAction = followAction;
        this.ll = ll;
        this.tvFollowAction = tvFollowAction;
        this.tvId = tvId;
        this.userGradeLevel = userGradeLevel;
        this.userHead = userHead;
        this.userNick = userNick;
        this.userSex = userSex;
    }

    /**
     * Abstract; getPosition returns mPosition, so an implementation has to store the value there.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Abstract; getClick returns mClick, so an implementation has to store the listener there.
     */
    public abstract void setClick(@Nullable OnItemChildClickListener click);

    @Nullable
    public OnItemChildClickListener getClick() {
        return mClick;
    }

    /**
     * Inflates under root and attaches only when attachToRoot is true.
     */
    public static MeFollowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MeFollowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MeFollowItemBinding>inflateInternal(inflater, R.layout.me_follow_item, root, attachToRoot, component);
    }
    public static MeFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MeFollowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the returned root view is not attached anywhere.
        return ViewDataBinding.<MeFollowItemBinding>inflateInternal(inflater, R.layout.me_follow_item, null, false, component);
    }
    /**
     * Attaches to a view already inflated from me_follow_item instead of inflating a new one.
     */
    public static MeFollowItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MeFollowItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (MeFollowItemBinding)bind(component, view, R.layout.me_follow_item);
    }
}
