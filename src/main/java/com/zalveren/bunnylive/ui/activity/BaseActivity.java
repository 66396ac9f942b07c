/*
 * Base for the app's activities. It sets up a translucent status bar, the toolbar navigation icon,
 * the app language and EventBus registration. The locale from AppHolder is applied in
 * attachBaseContext, which runs before onCreate, so resources resolve in that language. onResume
 * sends the user to login when AppHolder's isKitOut check is true. The ConnectOutTimeEvent handler
 * shows the connection-timeout dialog.
 */
package com.zalveren.bunnylive.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.ui.activity.ToolBarActivity;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.model.event.ConnectOutTimeEvent;
import com.zalveren.bunnylive.ui.fragment.ConnectNetOutTimeFragment;
import com.zalveren.bunnylive.util.Util;
import com.zalveren.bunnylive.util.WindowUtil;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类
 */
public abstract class BaseActivity extends ToolBarActivity {


    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is configured before super.onCreate. Dark status bar text is applied only
        // from API 23 (M) onward.
        setTranslucentStatus(getWindow());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowUtil.setStatusBarFontToBlack(getWindow());
        }
        super.onCreate(savedInstanceState);
        setNavigationIcon(R.drawable.icon_toolbar);
        //注册eventBus
        EventBus.getDefault().register(this);
    }

    /**
     * Calls initContentView first, then inflates the layout into mContainer with attach set to
     * true, returning the binding as the caller's type.
     */
    protected <T extends ViewDataBinding> T bindingInflate(int layoutResID) {
        initContentView();
        return DataBindingUtil.inflate(getLayoutInflater(), layoutResID, mContainer, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // LoginActivity is excluded so the login screen does not send the user to login again.
        if (AppHolder.getInstance().isKitOut() && !(mActivity instanceof LoginActivity)) {
            LoginManager.getInstance(mActivity).goToLogin(mActivity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Passes any number of subscriptions on to Util.dispose.
     */
    protected final void dispose(Disposable... disposable) {
        Util.dispose(disposable);
    }

    /**
     * 修改语言
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(languageWork(newBase));
    }

    private Context languageWork(Context context) {
        // The locale override applies only on Android O and newer; older versions keep the given
        // context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return updateResources(context);
        } else {
            return context;
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Context updateResources(Context context) {
        Resources resources = context.getResources();
        Locale locale = AppHolder.getInstance().locales;
        // A null locale means no app-specific language was chosen, so the base context is used
        // unchanged.
        if (locale == null) {
            return context;
        }
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Sets both the single locale and a one-entry LocaleList. createConfigurationContext then
        // returns a new context built on this configuration.
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectOutTimeEvent connectOutTimeEvent) {
        // Handled on the main thread by every registered BaseActivity. The dialog is shown only
        // by the activity that is currently in front.
        if (AppHolder.getInstance().getCurrentActivity() == this) {
            ConnectNetOutTimeFragment dialogFragment = new ConnectNetOutTimeFragment();
            dialogFragment.show(getSupportFragmentManager());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate. EventBus throws if the same
        // object is registered twice, and a still-registered activity would keep receiving events.
        super.onDestroy();
        //注销eventBus
        EventBus.getDefault().unregister(this);
    }


}
