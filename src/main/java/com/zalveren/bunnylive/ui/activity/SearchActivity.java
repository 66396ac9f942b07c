/*
 * Hosts a user search screen in which a single SearchUserFragment shows results and recommended
 * anchors, while this activity feeds it queries from the keyboard or from an ACTION_SEARCH intent.
 * When fine location permission is already held, it requests random anchors, near the last known
 * location if there is one, and passes them to the fragment on the main thread. It registers with
 * EventBus in findView and unregisters in onDestroy, and shows a timeout dialog on
 * ConnectOutTimeEvent. On resume it sends the user to login if AppHolder.isKitOut() is true.
 */
package com.zalveren.bunnylive.ui.activity;

import android.Manifest;
import android.app.SearchManager;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.R;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.databinding.ActivitySearchBinding;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.model.CityAnchor;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.ConnectOutTimeEvent;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.net.parse.DataParser;
import com.zalveren.bunnylive.third.permission.EasyPermission;
import com.zalveren.bunnylive.ui.fragment.ConnectNetOutTimeFragment;
import com.zalveren.bunnylive.ui.fragment.SearchUserFragment;
import com.zalveren.bunnylive.util.Constants;
import com.zalveren.bunnylive.util.FusedLocationClientHelper;
import com.zalveren.bunnylive.util.WindowUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends LocationActivity<ActivitySearchBinding> {

    /**
     * Saved to and restored from the instance state bundle under "isCheck"; it defaults to true on
     * a fresh start.
     */
    private boolean isCheck = true;
    private SearchUserFragment searchUserFragment;
    private FragmentManager fm;

    @Override
    protected void findView() {
        EventBus.getDefault().register(this);
        WindowUtil.setStatusBarFontToBlack(getWindow());
        fm = getSupportFragmentManager();
    }

    @Override
    protected void initView() {
        super.initView();
        FragmentTransaction ft = fm.beginTransaction();
        // After recreation the fragment manager already holds the fragment under this tag, so
        // looking it up first avoids adding a second copy. Only a newly created fragment gets the
        // type argument "0".
        searchUserFragment = (SearchUserFragment) fm.findFragmentByTag("SearchUserFragment");
        if (searchUserFragment == null) {
            searchUserFragment = new SearchUserFragment();
            ft.add(R.id.content, searchUserFragment, "SearchUserFragment");
            Bundle bundle = new Bundle();
            bundle.putString("type", "0");
            searchUserFragment.setArguments(bundle);
            ft.commit();
        }
        ft.show(searchUserFragment);

        if (EasyPermission.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            getRandomAnchor();
        }
        // Runs last because handleIntent calls into searchUserFragment, which is only assigned
        // above.
        handleIntent(getIntent());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isCheck = savedInstanceState.getBoolean("isCheck");
        }
    }

    @Override
    protected void initListener() {
        mBinding.tvcancel.setOnClickListener(v -> finish());

        // Only UNSPECIFIED or SEARCH actions from the soft keyboard or a key press start a search,
        // and empty text is ignored. Returning false leaves the action unconsumed.
        mBinding.etText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A null event comes from the soft keyboard. For a key press only ACTION_DOWN
                // counts, so one Enter press, which sends both down and up, starts a single
                // search.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    String key = mBinding.etText.getText().toString();
                    if (!key.isEmpty()) {
                        searchUserFragment.startSearch(key);
                    }
                }
            }
            return false;
        });

        mBinding.ivBack.setOnClickListener(v -> finish());
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isCheck", isCheck);
    }

    public void handleIntent(Intent intent) {
        // Any action other than ACTION_SEARCH is ignored. The query extra is forwarded as is,
        // without the empty check that the keyboard path applies.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            searchUserFragment.startSearch(query);
        }
    }

    /**
     * 获取随机主播
     */
    private void getRandomAnchor() {
        RequestParam param = new RequestParam(Constants.getLives("/Room/GetRandomAnchor"));
        param.add("useridx", User.get().getIdx());
        // Latitude and longitude are sent only when a last location is available; otherwise the
        // request carries just the user index.
        Location location = FusedLocationClientHelper.getLocation();
        if (location != null) {
            param.add("lat", location.getLatitude());
            param.add("lon", location.getLongitude());
        }
        // The response is parsed as a list of CityAnchor and observed on the main thread because
        // the fragment updates views with it. The subscription is handed to addDisposable.
        addDisposable(HttpSender.get().from(param, new DataParser<List<CityAnchor>>() {
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> searchUserFragment.showRecommendAnchors(list)));
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (AppHolder.getInstance().isKitOut()) {
            // The redirect is skipped when mActivity is a LoginActivity, so the login screen
            // itself is not sent to login again.
            if (!(mActivity instanceof LoginActivity)) {
                LoginManager.getInstance(mActivity).goToLogin(mActivity);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectOutTimeEvent event) {
        // Every registered SearchActivity receives the event, so only the one AppHolder reports as
        // current shows the dialog.
        if (AppHolder.getInstance().getCurrentActivity() instanceof SearchActivity) {
            new ConnectNetOutTimeFragment().show(getSupportFragmentManager());
        }
    }
}
