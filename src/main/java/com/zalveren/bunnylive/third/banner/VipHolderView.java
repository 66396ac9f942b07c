package com.zalveren.bunnylive.third.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zalveren.bunnylive.databinding.ViewBannerVipItemBinding;
import com.zalveren.bunnylive.manager.VipManager;
import com.zalveren.bunnylive.model.VipListBean;
import com.zalveren.bunnylive.ui.view.banner.Holder;

/**
 * Banner page for one VIP level: its name, a mark when it is the user's level, and a veil over
 * levels above the user's.
 */
public class VipHolderView implements Holder<VipListBean.VipinfoBean> {

    private ViewBannerVipItemBinding binding;

    @Override
    public View createView(Context context) {
        binding = ViewBannerVipItemBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void updateUI(Context context, int position, VipListBean.VipinfoBean data) {
        int userLevel = VipManager.get().getVipLevel();
        binding.tvVipTitle.setText(data.getVIPName());
        binding.ivVip.setVisibility(data.getVIPLevel() == userLevel ? View.VISIBLE : View.GONE);
        binding.ivWhite.setVisibility(data.getVIPLevel() > userLevel ? View.VISIBLE : View.GONE);
    }
}
