/*
 * Base activity that gives subclasses shared helpers: a transparent status bar, fragment lookup
 * and removal by tag, a network check before any other activity is started, and a lazily created
 * disposable container. mActivity is set to this in onCreate. The container is cleared in
 * onDestroy.
 */
package com.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.ui.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MobileActivity extends RxLifeActivity {
    protected FragmentActivity mActivity;
    protected CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    /**
     * Lets content draw behind the status bar: API 21+ gets layout flags and a transparent bar
     * colour, API 19–20 the translucent-status flag, and older versions are left unchanged; a null
     * window is ignored.
     */
    protected void setTranslucentStatus(Window window) {
        if (window == null) {
            return;
        }
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // OR-ing with the current flags keeps any UI flags that are already set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            //需要注意的是这行代码，state_bar_background这个属性同时作用于statusBar和navigationBar。
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (sdk >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 按照tag查找Fragment
     */
    public <T extends Fragment> T findFragmentByTag(String tag) {
        // The cast is unchecked, so a fragment of another type under this tag fails only where the
        // caller assigns the result.
        return (T) getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * 移除已经存在的Fragment
     *
     * @param clazz 传入的Fragment.class
     */
    protected void removeFragment(Class... clazz) {
        // Only fragments added with their class's simple name as tag are found; each match is
        // removed in its own transaction, and commitAllowingStateLoss lets this run even after
        // state is saved.
        FragmentManager manager = getSupportFragmentManager();
        for (Class cla : clazz) {
            //根据TAG查找是不是已经存在
            Fragment mFragment = manager.findFragmentByTag(cla.getSimpleName());
            if (mFragment != null) {
                FragmentTransaction trans = manager.beginTransaction();
                trans.remove(mFragment);
                trans.commitAllowingStateLoss();
            }
        }
    }

    //如果intent带有intercept=false参数则不拦截无网络情况
    @Override
    public void startActivity(Intent intent) {
        // The extra defaults to true, so only an explicit intercept=false skips the check; a null
        // intent is always checked.
        if (intent == null || intent.getBooleanExtra("intercept", true)) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            // A missing service, no active network or an unavailable one all show the toast and
            // drop the launch silently.
            if (mConnectivityManager == null || mConnectivityManager.getActiveNetworkInfo() == null ||
                    !mConnectivityManager.getActiveNetworkInfo().isAvailable()) {
                Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        super.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            // clear disposes everything added but leaves the container usable.
            mCompositeDisposable.clear();
        }
    }

    @Deprecated
    public boolean addDisposable(Disposable disposable) {
        // Created on first use, so onDestroy must tolerate it still being null.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        return mCompositeDisposable.add(disposable);
    }

}
