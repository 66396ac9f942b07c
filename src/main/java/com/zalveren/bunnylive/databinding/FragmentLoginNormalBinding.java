/*
 * Declares the login screen binding: final fields for its views and for the nested loginModule
 * binding, filled once by the protected constructor that a subclass calls with views taken from
 * the inflated layout. The static inflate overloads build the view tree from fragment_login_normal
 * through inflateInternal, and the bind overloads wrap a view that already exists. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zalveren.bunnylive.databinding;

import com.zalveren.bunnylive.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

public abstract class FragmentLoginNormalBinding extends ViewDataBinding {

    @NonNull
    public final LoginButton facebook;

    @NonNull
    public final RelativeLayout ivFacebook;

    @NonNull
    public final RelativeLayout ivZalo;

    /**
     * A binding object for an included layout rather than a View. The views inside that layout are
     * reached through its own fields.
     */
    @NonNull
    public final LoginModuleLayoutBinding loginModule;

    @NonNull
    public final RelativeLayout loginPhone;

    @NonNull
    public final TextView loginTip;

    @NonNull
    public final TextView loginTv;

    @NonNull
    public final ImageView portrait;

    /**
     * Views are matched to fields by position only, and several parameters share a type. A swapped
     * argument therefore still compiles while filling the wrong field.
     */
    protected FragmentLoginNormalBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LoginButton facebook,
            RelativeLayout ivFacebook,
            RelativeLayout ivZalo,
            LoginModuleLayoutBinding loginModule,
            RelativeLayout loginPhone,
            TextView loginTip,
            TextView loginTv,
            ImageView portrait) {
        super(_bindingComponent, _root, _localFieldCount);
        this.facebook = facebook;
        this.ivFacebook = ivFacebook;
        this.ivZalo = ivZalo;
        this.loginModule = loginModule;
        this.loginPhone = loginPhone;
        this.loginTip = loginTip;
        this.loginTv = loginTv;
        this.portrait = portrait;
    }

    public static FragmentLoginNormalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflate and bind overloads all pass the same number R.layout.fragment_login_normal, and the cast to this
     * type depends on it. Change it in all three places together.
     */
    @NonNull
    @Deprecated
    public static FragmentLoginNormalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginNormalBinding>inflateInternal(
                inflater, R.layout.fragment_login_normal, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a container itself.
     */
    public static FragmentLoginNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginNormalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginNormalBinding>inflateInternal(
                inflater, R.layout.fragment_login_normal, null, false, component);
    }

    /**
     * Unlike inflate, this creates no new views. It builds the binding over a view tree that
     * already exists.
     */
    public static FragmentLoginNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the layout R.layout.fragment_login_normal.
        return (FragmentLoginNormalBinding)
                bind(component, view, R.layout.fragment_login_normal);
    }
}
