/*
 * Declares the typed view holder for the fans list screen: five views as final fields plus a
 * bindable haveData flag whose setter a subclass supplies. The static inflate and bind methods
 * create or attach an instance for the me_fans_activity layout, and each shorter overload fills in
 * the default binding component.
 */
package com.zalveren.bunnylive.databinding;

import com.zalveren.bunnylive.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MeFansActivityBinding extends ViewDataBinding {

    /**
     * This value is nullable, and a subclass turns it into view visibility when bindings execute.
     */
    @Bindable
    protected Boolean mHaveData;

    public final ImageView ivTipClose;
    public final LinearLayout noData;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlFansTip;
    public final SmartRefreshLayout swipeLayout;

    protected MeFansActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTipClose, LinearLayout noData, RecyclerView recyclerView, RelativeLayout rlFansTip, SmartRefreshLayout swipeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTipClose = ivTipClose;
        this.noData = noData;
        this.recyclerView = recyclerView;
        this.rlFansTip = rlFansTip;
        this.swipeLayout = swipeLayout;
    }

    /**
     * Abstract; getHaveData returns mHaveData, so an implementation has to store the value there.
     */
    public abstract void setHaveData(@Nullable Boolean haveData);

    @Nullable
    public Boolean getHaveData() {
        return mHaveData;
    }

    /**
     * Inflates the layout under root and attaches it only when attachToRoot is true.
     */
    public static MeFansActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MeFansActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MeFansActivityBinding>inflateInternal(inflater, R.layout.me_fans_activity, root, attachToRoot, component);
    }
    public static MeFansActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MeFansActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the returned root view is not attached anywhere.
        return ViewDataBinding.<MeFansActivityBinding>inflateInternal(inflater, R.layout.me_fans_activity, null, false, component);
    }
    /**
     * Attaches to a view that is already inflated instead of inflating a new one.
     */
    public static MeFansActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MeFansActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from me_fans_activity.
        return (MeFansActivityBinding)bind(component, view, R.layout.me_fans_activity);
    }
}
