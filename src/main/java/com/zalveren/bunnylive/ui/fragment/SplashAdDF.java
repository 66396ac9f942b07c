/*
 * Shows a dialog that cannot be cancelled, with a non-looping banner of splash ads and a round
 * countdown that closes it on its own. A Handler runs the countdown: progress starts at 100 and a
 * runnable takes away 1 every 50 ms, so an uninterrupted countdown closes the dialog after about 5
 * seconds. onPause stops the ticks and onResume starts them again. Tapping an ad records the click
 * and, when the ad has a legal link or a room id, stores it on the application object and closes
 * the dialog. The close button closes the dialog at once.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.SplashAd;
import com.zalveren.bunnylive.third.banner.NetworkImageHolderView;
import com.zalveren.bunnylive.third.banner.OnItemClickListener;
import com.zalveren.bunnylive.ui.view.ConvenientBanner;
import com.zalveren.bunnylive.ui.view.RoundProgressBar;
import com.zalveren.bunnylive.util.Statistics;
import com.zalveren.bunnylive.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动弹窗广告
 */

public class SplashAdDF extends BaseDialogFragment implements OnItemClickListener {

    private RoundProgressBar progressBar;

    private ConvenientBanner banner;

    private List<SplashAd> adList;

    private Handler handler;

    /**
     * Each tick removes 1 and reschedules itself until progress reaches 0, then closes the dialog.
     * 100 ticks of 50 ms give about 5 seconds.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            progressBar.setProgress(progressBar.getProgress() - 1);
            if (progressBar.getProgress() == 0) {
                cancelAnim();
            } else {
                handler.postDelayed(this, 50);
            }
        }
    };

    public static SplashAdDF get(ArrayList<SplashAd> adList) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("splash_ad_list", adList);
        SplashAdDF fragment = new SplashAdDF();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the empty onBackPressed below, this means the dialog ends only through the
        // countdown, the close button or a qualifying ad tap.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_splashad_df, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        banner = view.findViewById(R.id.ad_banner);

        Bundle arguments = getArguments();
        // adList and the banner pages are set only when arguments exist. Without them adList stays
        // null.
        if (arguments != null) {
            adList = arguments.getParcelableArrayList("splash_ad_list");
            banner.setPages(NetworkImageHolderView::new, adList);
            banner.setCanLoop(false);

            banner.setOnItemClickListener(this);
        }

        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.setMax(100);
        progressBar.setProgress(100);
        view.findViewById(R.id.close_btn).setOnClickListener(v -> cancelAnim());

    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.BarrageDialog) {
            @Override
            public void onBackPressed() {

            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume creates the handler and ticks right away. Later resumes continue from
        // the current progress after 50 ms, because progress is never reset.
        if (handler == null) {
            handler = new Handler();
            handler.post(progressRunnable);
        } else {
            handler.postDelayed(progressRunnable, 50);
        }
    }

    @Override
    public void onItemClick(int position) {
        if (getActivity() == null) {
            return;
        }
        // Clearing the listener before handling stops repeated taps from recording more clicks. If
        // the ad has neither a legal link nor a room id, the dialog stays open and further taps
        // are ignored.
        banner.setOnItemClickListener(null);
        SplashAd ad = adList.get(position);
        Statistics.clickOpenAd(ad.getId(), ad.getLink(), ad.getImageUrl());
        if (Util.isLegal(ad.getLink()) || ad.getRoomId() != 0) {
            AppHolder mAppHolder = (AppHolder) (getActivity()).getApplication();
            mAppHolder.setAd(ad);
            cancelAnim();
        }

    }

    /**
     * Removes any pending tick before dismissing, so no tick runs after the dialog has closed.
     */
    private void cancelAnim() {
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
        dismiss();
    }

}
