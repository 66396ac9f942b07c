/*
 * Feeds the discover list's RecyclerView from a shared list of AdInfo entries and picks one of two
 * row layouts for each entry. getItemViewType sorts the entries: a non-null entry with an empty
 * Google unit id becomes an image banner row (type 1), and anything else, including null, becomes
 * a Google AdView row (type 2). onCreateViewHolder inflates the matching binding and
 * onBindViewHolder fills it, building a fresh AdView each time an ad row is bound. The list is
 * held by reference, so the owner changes it in place and then notifies the adapter.
 */
package com.zalveren.bunnylive.discover.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.DiscoverHomeItemBinding;
import com.zalveren.bunnylive.databinding.ItemDiscoverAdBinding;
import com.zalveren.bunnylive.model.AdInfo;
import com.zalveren.bunnylive.third.banner.NetworkImageHolderView;
import com.zalveren.bunnylive.util.AdShowUtil;
import com.zalveren.bunnylive.util.Channel;
import com.zalveren.bunnylive.util.ScaleTransformer;
import com.zalveren.bunnylive.util.WebUtil;

import java.util.ArrayList;
import java.util.List;

// 发现Fragment数据适配
public class DiscoverFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    /**
     * The same list instance the owner passes in; the adapter never copies or edits it, so the row
     * count and contents follow the owner's changes once it is notified.
     */
    private final List<AdInfo> mData;

    public DiscoverFragmentAdapter(List<AdInfo> data, Activity context) {
        mData = data;
        mContext = context;
    }

    /**
     * Shows one entry as a single-page, non-looping banner and passes position on to the click
     * handler. A null entry returns early, so the banner keeps whatever state the layout or an
     * earlier bind left it in.
     */
    private void onBindADInfo(DiscoverHomeItemBinding binding, int position, AdInfo adInfo) {
        if (adInfo == null) return;
        List<AdInfo> infos = new ArrayList<>();
        infos.add(adInfo);
        binding.banner.setCanLoop(false);
        binding.banner.setPageTransformer(new ScaleTransformer());
        binding.banner.setPages(NetworkImageHolderView::new, infos);
        binding.banner.setVisibility(View.VISIBLE);
        // 开始自动切换
        int cutTime = infos.get(0).getCutTime();
        // cutTime is treated as seconds and converted to milliseconds, with 0 falling back to
        // 3000; for example, cutTime 5 gives 5000.
        binding.banner.startTurning(cutTime == 0 ? 3000 : cutTime * 1000);
        binding.banner.setOnItemClickListener(v -> {

            String link = adInfo.getLink();
            // Empty links and links ending in .apk do nothing on tap. Any other link goes to
            // WebUtil.adSkip with a 1-based position, so the first row reports 1.
            if (TextUtils.isEmpty(link)) return;
            if (link.endsWith(".apk")) {
                return;
            } else {
                WebUtil.adSkip(binding.getRoot().getContext(), link, position + 1);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 is the Google ad row; every other type falls through to the banner layout.
        if (viewType == 2) {
            ItemDiscoverAdBinding adBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.item_discover_ad, parent, false);
            return new AdViewHolder(adBinding);
        }
        DiscoverHomeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.discover_home_item, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current entry rather than taken from the holder, so the
        // cast below relies on the entry's type not changing between create and bind.
        if (getItemViewType(position) == 2) {
            AdViewHolder viewHolder = (AdViewHolder) holder;
            // A recycled holder still holds the AdView from its last bind, so it is destroyed and
            // cleared before a new AdView is built, loaded and added.
            for (int i = 0; i < viewHolder.mBinding.adView.getChildCount(); i++) {
                View child = viewHolder.mBinding.adView.getChildAt(i);
                if (child instanceof AdView) ((AdView) child).destroy();
            }
            viewHolder.mBinding.adView.removeAllViews();
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = new AdView(mContext);
            AdSize adSize = AdShowUtil.getAdSize(mContext);
            // AdShowUtil may give no size, in which case SMART_BANNER is used.
            if (adSize == null) {
                adView.setAdSize(AdSize.SMART_BANNER);
            } else {
                adView.setAdSize(adSize);
            }
            // Only the "B90000" channel uses the entry's own unit id. Every other channel, and a
            // null entry, uses the test id below.
            AdInfo info = mData.get(position);
            if (Channel.is("B90000") && info != null) {
                adView.setAdUnitId(info.getGoogleAdUnitId());
            } else {
                // TEST
                adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            }
            adView.loadAd(adRequest);
            viewHolder.mBinding.adView.addView(adView);

        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            onBindADInfo(viewHolder.mBinding, position, mData.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries also return 2, so they are shown as ad rows and bound with the fallback
        // unit id.
        AdInfo info = mData.get(position);
        // AdmobId为空，即为广告
        if (info != null && TextUtils.isEmpty(info.getGoogleAdUnitId()))
            return 1;
        // AdmobId不为空，即为admob广告
        else
            return 2;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holder for banner rows; it keeps the binding so onBindADInfo can reach the banner view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        DiscoverHomeItemBinding mBinding;

        public ViewHolder(@NonNull DiscoverHomeItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * Holder for Google ad rows; its adView container is emptied and refilled on every bind.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        ItemDiscoverAdBinding mBinding;

        public AdViewHolder(@NonNull ItemDiscoverAdBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }


}
