/*
 * Wires the Messages tab to MessageHomeViewModel. onCreate starts the data load and the ad lookup,
 * and onCreateView finds the two heads and the ad frame. onViewCreated then routes each LiveData
 * to those views and registers on EventBus; onDestroyView unregisters, so the registration lasts
 * only as long as the view. A SystemMessageCount event asks the view model for new data, which
 * reaches the heads through the same observers.
 */
package com.zalveren.bunnylive.message.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.ui.fragment.BaseFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.message.model.SystemMessageCount;
import com.zalveren.bunnylive.message.ui.activity.SystemMessageActivity;
import com.zalveren.bunnylive.message.ui.view.MessageHomeHeadView;
import com.zalveren.bunnylive.message.ui.viewModel.MessageHomeViewModel;
import com.zalveren.bunnylive.util.AdShowUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Messages tab: the latest system message and the latest helper message with their unread
 * counts, read from the database, and an ad banner when the server allows one. New system
 * messages (SystemMessageCount) are added as they are stored. A head opens its notices.
 */
public class MessageHomeFragment extends BaseFragment {

    /**
     * Set once in onCreate and kept while the view is recreated; the three view fields below are
     * replaced on each onCreateView.
     */
    private MessageHomeViewModel mViewModel;
    private MessageHomeHeadView systemHead;
    private MessageHomeHeadView helperHead;
    private FrameLayout flAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded once per fragment: the view model keeps the lists while the view is recreated.
        mViewModel = new ViewModelProvider(this).get(MessageHomeViewModel.class);
        mViewModel.init();
        mViewModel.showAd();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.message_home_tab, container, false);
        systemHead = root.findViewById(R.id.system_head);
        helperHead = root.findViewById(R.id.helper_head);
        flAd = root.findViewById(R.id.fl_ad);
        // Type 1 opens the system notices and 2 the helper notices; viewing them there posts
        // SystemMessageCount back to onEvent here.
        systemHead.setOnClickListener(v -> SystemMessageActivity.start(requireContext(), 1));
        helperHead.setOnClickListener(v -> SystemMessageActivity.start(requireContext(), 2));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle lets a recreated view attach fresh observers while the
        // old ones are dropped with the old view; the read LiveData go to each head's resetCount.
        mViewModel.mSystemMsgLiveData.observe(getViewLifecycleOwner(), systemHead::setInfo);
        mViewModel.mSystemHelperLiveData.observe(getViewLifecycleOwner(), helperHead::setInfo);
        mViewModel.mMsgReadLiveData.observe(getViewLifecycleOwner(), systemHead::resetCount);
        mViewModel.mMsgHelperReadLiveData.observe(getViewLifecycleOwner(), helperHead::resetCount);
        mViewModel.mGoogleUnitId.observe(getViewLifecycleOwner(), this::showAd);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread, so the view model's new data is requested from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SystemMessageCount count) {
        mViewModel.getNewData();
    }

    private void showAd(String unitId) {
        // An empty unit id shows no banner, and a detached fragment has no activity to size the ad
        // against.
        if (TextUtils.isEmpty(unitId) || getActivity() == null) return;
        // Clears any earlier banner so that a repeated unit id leaves only one AdView in the
        // frame.
        flAd.removeAllViews();
        AdView adView = new AdView(requireContext());
        AdSize adSize = AdShowUtil.getAdSize(getActivity());
        // Falls back to SMART_BANNER when AdShowUtil gives no size.
        adView.setAdSize(adSize == null ? AdSize.SMART_BANNER : adSize);
        adView.setAdUnitId(unitId);
        flAd.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
