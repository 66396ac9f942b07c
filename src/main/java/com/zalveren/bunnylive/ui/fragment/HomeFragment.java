/*
 * Builds the home screen: a ViewPager of anchor, voice-party and room tabs, a header with search,
 * rank and avatar buttons, and the first-launch guide and sign-in dialogs. onCreate picks the tab
 * fragments from remote config switches and the user's region, and onCreateView builds a title
 * list with the same rules so each title sits at its fragment's index. The fragment stays
 * registered on EventBus from onCreate to onDestroy. Through the bus it relays page changes,
 * reacts to newcomer-guide steps, and starts the location and user-card lookups that can end in a
 * certification prompt.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.app.ui.fragment.BaseFragment;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.HomeFragmentBinding;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.DialogDataBean;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventNewcomerGuide;
import com.zalveren.bunnylive.model.event.EventScrolling;
import com.zalveren.bunnylive.model.event.EventShowCertifitation;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.ui.activity.CertifitationActivity;
import com.zalveren.bunnylive.ui.activity.DiscoveryRankActivity;
import com.zalveren.bunnylive.ui.activity.SearchActivity;
import com.zalveren.bunnylive.ui.adapter.FragmentPageAdapter;
import com.zalveren.bunnylive.util.FrescoUtil;
import com.zalveren.bunnylive.util.NetworkUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.voice.df.OptionPlayDF;
import com.zalveren.bunnylive.voice.fragment.VoicePartyFragment;
import com.zalveren.miaolive.util.KV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private HomeFragmentBinding mBinding;

    /**
     * Tab fragments in pager order; the adapter, smoothToTop and onHiddenChanged all index into
     * this same list.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();

    private List<String> titles;


    FragmentPageAdapter adapter;

    /**
     * Set once in onCreate from config and read again in onCreateView, so both lists see the same
     * switch values.
     */
    private boolean isAddAsiaTab, isAddPasswordRoomTab;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseConfig asiaConfigData = AppConfigManager.getInstance().getData(SwitchId.ASIA_TAB);
        BaseConfig passwordConfigData = AppConfigManager.getInstance().getData(SwitchId.PASSWORD_ROOM);

        // A flag stays false when its config entry is missing or empty; only the exact string "1"
        // turns a tab on.
        if (asiaConfigData != null && !TextUtils.isEmpty(asiaConfigData.getData()))
            isAddAsiaTab = asiaConfigData.getData().equals("1");

        if (passwordConfigData != null && !TextUtils.isEmpty(passwordConfigData.getData()))
            isAddPasswordRoomTab = passwordConfigData.getData().equals("1");

        // On recreation, each tab reuses the child fragment stored under its class in the saved
        // state if there is one, so the child manager does not end up with duplicates; otherwise a
        // new instance is created.
        if (savedInstanceState != null) {

            mFragments.add(getFragment(savedInstanceState, FollowAnchorFragment.class) == null ? new FollowAnchorFragment() : (BaseFragment) getFragment(savedInstanceState, FollowAnchorFragment.class));

            mFragments.add(getFragment(savedInstanceState, HotAnchorFragment.class) == null ? new HotAnchorFragment() : (BaseFragment) getFragment(savedInstanceState, HotAnchorFragment.class));

            mFragments.add(getFragment(savedInstanceState, NearFragment.class) == null ? new NearFragment() : (BaseFragment) getFragment(savedInstanceState, NearFragment.class));

            if (isAddAsiaTab)
                mFragments.add(getFragment(savedInstanceState, AsiaAnchorFragment.class) == null ? new AsiaAnchorFragment() : (BaseFragment) getFragment(savedInstanceState, AsiaAnchorFragment.class));

            // For India the voice-party tab is inserted at index 1, shifting later tabs right; for
            // example, with no optional tabs the order becomes Follow, VoiceParty, Hot, Near
            // instead of Follow, Hot, Near, VoiceParty.
            if (AppHolder.getInstance().isIndia()||AppHolder.getInstance().locales.getCountry().equals("IN")) {
                mFragments.add(1, getFragment(savedInstanceState, VoicePartyFragment.class) == null ? new VoicePartyFragment() : (BaseFragment) getFragment(savedInstanceState, VoicePartyFragment.class));
            } else {
                mFragments.add(getFragment(savedInstanceState, VoicePartyFragment.class) == null ? new VoicePartyFragment() : (BaseFragment) getFragment(savedInstanceState, VoicePartyFragment.class));
            }
            if (isAddPasswordRoomTab)
                mFragments.add(getFragment(savedInstanceState, HomePasswordFragment.class) == null ? new HomePasswordFragment() : (BaseFragment) getFragment(savedInstanceState, HomePasswordFragment.class));

        } else {
            mFragments.add(new FollowAnchorFragment());
            mFragments.add(new HotAnchorFragment());
            mFragments.add(new NearFragment());
            if (isAddAsiaTab)
                mFragments.add(new AsiaAnchorFragment());

            if (AppHolder.getInstance().isIndia()||AppHolder.getInstance().locales.getCountry().equals("IN")) {
                mFragments.add(1, new VoicePartyFragment());
            } else {
                mFragments.add(new VoicePartyFragment());
            }

            if (isAddPasswordRoomTab)
                mFragments.add(new HomePasswordFragment());

        }

        // The flag is true only after a previous launch has shown the guide; on the very first
        // launch the sign check runs when the guide is dismissed (see onCreateView).
        if (KV.getValue("first_login", false)) {
            checkSign();
        }
        EventBus.getDefault().register(this);

    }


    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The titles follow the same conditional inserts as mFragments, so both lists hold four
        // entries plus one for each enabled optional tab.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);
        titles = new ArrayList<>();
        titles.add(getString(R.string.title_focus));
        titles.add(getString(R.string.title_voice_party));
        titles.add(getString(R.string.title_popularity));
        if (isAddAsiaTab) {
            titles.add(getString(R.string.asia_anchor));
        }
        // Mirrors the index-1 insert made for the voice-party fragment in onCreate, keeping title
        // and fragment counts and positions in step.
        if (AppHolder.getInstance().isIndia()||AppHolder.getInstance().locales.getCountry().equals("IN")) {
            titles.add(1, getString(R.string.title_party));
        } else {
            titles.add(getString(R.string.title_party));
        }

        if (isAddPasswordRoomTab) {
            titles.add(getString(R.string.passward_roome));
        }


        // First launch: show the newcomer guide, then the sign-in dialog once it closes
        if (!KV.getValue("first_login", false)) {
            NewcomerGuideDialogFragment fragmentDialog = new NewcomerGuideDialogFragment();
            fragmentDialog.show(getFragmentManager());

            fragmentDialog.addOnDismissListener(callBack -> checkSign());

            // The flag is set as soon as the guide is shown, so a later view recreation or launch
            // skips the guide and onCreate runs checkSign directly.
            KV.putValue("first_login", true);
        }

        adapter = new FragmentPageAdapter(getChildFragmentManager(), mFragments, titles);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(this);

        // Keep every tab's fragment alive in the ViewPager
        mBinding.viewPager.setOffscreenPageLimit(adapter.getCount());

        FrescoUtil.loadUrl("res:///" + R.drawable.ic_rank, mBinding.include.ivRank);
        mBinding.include.ivMyphoto.setImageURI(User.get().getBigPic());

        mBinding.include.tabLayout.setViewPager(mBinding.viewPager);
        // Opens on the second tab: HotAnchorFragment normally, or VoicePartyFragment in the India
        // ordering.
        mBinding.include.tabLayout.setCurrentTab(1);
        setListener();
        AppConfigManager.getInstance().extract(SwitchId.RANK_LIST_OPEN);


        return mBinding.getRoot();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each fragment is stored under its simple class name, the key that onCreate looks up per
        // class on restore.
        for (Fragment fragment : mFragments) {
            // FragmentManager.putFragment throws for a fragment that is not attached to the
            // manager, so tabs that have not been added yet are skipped.
            if (!fragment.isAdded()) continue;
            getChildFragmentManager().putFragment(outState, fragment.getClass().getSimpleName(), fragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startAnimation();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the parent's hidden state on to every tab, so each child can react when the whole
        // home screen is hidden or shown.
        for (BaseFragment fragment : mFragments) {
            if (fragment != null)
                fragment.onHiddenChanged(hidden);
        }
    }


    @Override
    public void smoothToTop() {
        // The pager's current item is also the index into mFragments, because the adapter was
        // built from this list.
        mFragments.get(mBinding.viewPager.getCurrentItem()).smoothToTop();
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the rank animation and unregisters, matching the registration made in onCreate.
        stopWebpAnimation();
        EventBus.getDefault().unregister(this);
    }

    public void selectFragment(int index) {
        // mBinding exists only after onCreateView, so a call made before the view is built is
        // ignored.
        if (mBinding != null) {
            mBinding.viewPager.setCurrentItem(index);
        }
    }


    @SuppressLint("CheckResult")
    private void setListener() {


        mBinding.include.tvSearch.setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchActivity.class))
        );

        mBinding.include.ivMyphoto.setOnClickListener(v -> {
            // Navigates only while the home destination is current, so a repeated tap after
            // leaving home does nothing.
            if (Navigation.findNavController(v).getCurrentDestination().getId() == R.id.homeFragment) {
                Navigation.findNavController(v).navigate(R.id.webFragment);
            }
        });

        mBinding.include.ivRank.setOnClickListener(v -> {

            startActivity(new Intent(getActivity(), DiscoveryRankActivity.class));

        });
    }

    @Override
    public void onClick(View v) {
        // With no connection the click ends with a tip, before any view id is checked.
        if (!NetworkUtil.isConnected(getActivity())) {
            Tip.show(getString(R.string.check_network));
            return;
        }
        switch (v.getId()) {
            case R.id.option:
                OptionPlayDF.getInstance().show(getActivity().getSupportFragmentManager());
                break;

        }

    }

    @Override
    public void onPageSelected(int position) {

        // Pages 1 to 4 trigger the action; page 0 and any page from 5 on do not. The posted event
        // reaches this fragment's own onEvent as well, which calls slideUp again for action 273.
        if (position == 1 || position == 2 || position == 3 || position == 4) {

            slideUp();

            EventScrolling event = new EventScrolling();
            event.setAction(273);
            EventBus.getDefault().post(event);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Built lazily by startAnimation and reused on later resumes.
     */
    private DraweeController livecontroller, rankcontroller;

    /**
     * Runs on every resume. The first call builds the hierarchy and an auto-playing controller for
     * the rank icon; later calls only reattach the cached controller. This replaces the static
     * image loaded into ivRank in onCreateView.
     */
    public void startAnimation() {
        if (rankcontroller == null) {
            GenericDraweeHierarchy hierarchy1 = new GenericDraweeHierarchyBuilder(getResources())
                    .setPlaceholderImage(ResourcesCompat.getDrawable(getResources(), R.drawable.rank_icon, null))
                    .setFadeDuration(0)
                    .build();

            rankcontroller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse("res:///" + R.drawable.rank_icon))
                    .setAutoPlayAnimations(true)
                    .build();
            mBinding.include.ivRank.setHierarchy(hierarchy1);
        }
        mBinding.include.ivRank.setController(rankcontroller);

    }

    private void stopWebpAnimation() {
        if (livecontroller != null) {
            Animatable animatable = livecontroller.getAnimatable();
            if (animatable != null && animatable.isRunning()) {
                animatable.stop();
            }
        }


        // Each step returns early if the controller or its animatable is absent, so this is a
        // no-op before the first resume or before the animation has loaded.
        if (rankcontroller == null) {
            return;
        }
        Animatable rankcontrolleranimatable = rankcontroller.getAnimatable();
        if (rankcontrolleranimatable == null) {
            return;
        }
        if (rankcontrolleranimatable.isRunning()) {
            rankcontrolleranimatable.stop();
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventScrolling event) {
        // Actions other than 272 and 273 are ignored.
        if (event.getAction() == 272) {
            slideDown();
        } else if (event.getAction() == 273) {
            slideUp();

        }
    }

    private void slideDown() {
    }

    private void slideUp() {
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventShowCertifitation event) {


        // The certification flow has two chained requests: the device IP is resolved to a location
        // string, then getUserInfo fetches the user card. Both subscriptions are kept through
        // addDisposable.
        addDisposable(HttpWrapper.getIpLocation(NetworkUtil.getIPAddress(getContext())).subscribe(s -> {

            getUserInfo(s);

        }));

    }

    private void showCertifitation() {

        // The dialog is shown only when the config manager allows it. The left button only
        // dismisses, and the right button opens the certification screen.
        if (!AppConfigManager.getInstance().isShowCertifition())
            return;


        PublicDF publicDF = PublicDF.getInstance();
        publicDF.setTextTitLe(new DialogDataBean(getString(R.string.dialog_luanch_msg_title), null, 0));
        publicDF.setTextLeft(new DialogDataBean(getString(R.string.dialog_luanch_msg), null, 0));
        publicDF.setTextRight(new DialogDataBean(getString(R.string.luanch_go), "#FF166E", 15));
        publicDF.setOnclickButton(new PublicDF.OnClickButtonInterFace() {
            @Override
            public void onclickRight() {
                startActivity((new Intent(getActivity(), CertifitationActivity.class)));
            }

            @Override
            public void onclickLeft() {
            }
        });
        publicDF.show(requireActivity().getSupportFragmentManager());

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNewcomerGuide event) {
        // Step 1 of the guide simulates a tap on the avatar, which opens the web destination
        // through the listener set in setListener.
        if (event.getStep() == 1) {
            mBinding.include.ivMyphoto.performClick();
        }
    }


    @SuppressLint("CheckResult")
    public void checkSign() {
        // The server's returned day value is passed into the sign-in dialog, which is shown on the
        // activity's fragment manager.
        addDisposable(HttpWrapper.checkSign(User.get().getIdx())
                .subscribe(day -> {

                    SignFragmentDialog.Companion.newInstance(day).show(getActivity().getSupportFragmentManager());

                }));
    }

    public void getUserInfo(String local) {


        // Stores the fetched current experience on the shared User before checking certification,
        // so the update happens whether or not the prompt appears.
        addDisposable(HttpWrapper.getUserCard(User.get().getIdx(), 2).subscribe(userCard -> {
            User.get().setCurExp(userCard.getUserBase().getCurExp());
            // Ask uncertified users located in Vietnam (or using language type 2) to verify
            if (userCard.getCertificationbean().getStatus() == 0 && (local.equals("\u8d8a\u5357") || AppHolder.getInstance().getLanguageType() == 2)) {
                showCertifitation();
            }

        }));
    }


}
