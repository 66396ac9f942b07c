/*
 * Lists mounts for sale in a two-column grid and drives the purchase flow. The data comes from the
 * activity-scoped MountsVM, which this fragment loads on start and on pull-to-refresh. Each
 * confirm tap is checked against the user's VIP level and cash before a buy dialog sends the
 * order. When MountsVM reports a finished purchase, the fragment shows a success dialog, clears
 * the mount from the stored expiry-reminder snooze list, and signals MeMountsVM, shared with the
 * owned-mounts page, to reload.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.FragmentMountsBinding;
import com.zalveren.bunnylive.googleRecharge.GoogleRechargeActivity;
import com.zalveren.bunnylive.manager.VipManager;
import com.zalveren.bunnylive.model.MountsInfo;
import com.zalveren.bunnylive.model.MountsLackInfo;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.ui.activity.VipActivity;
import com.zalveren.bunnylive.ui.adapter.MountsAdapter;
import com.zalveren.bunnylive.ui.dialog.MountsBuyDialog;
import com.zalveren.bunnylive.ui.dialog.MountsBuySuccessDialog;
import com.zalveren.bunnylive.ui.dialog.MountsPlayDialog;
import com.zalveren.bunnylive.ui.view.layoutManager.MyGridLayoutManager;
import com.zalveren.bunnylive.ui.vm.MeMountsVM;
import com.zalveren.bunnylive.ui.vm.MountsVM;
import com.zalveren.bunnylive.util.GsonUtil;
import com.zalveren.bunnylive.util.LevelUtil;
import com.zalveren.bunnylive.util.ListUtil;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingFragment;
import com.zalveren.bunnylive.voice.util.AlertDialogUtil;
import com.zalveren.miaolive.util.KV;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 商城坐骑.
 */
public class MountsMallFragment extends BaseBindingFragment<FragmentMountsBinding> {

    private final List<MountsInfo> mData = new ArrayList<>();
    private MountsAdapter mAdapter;
    private MountsVM mViewModel;
    private MeMountsVM mMeViewModel;
    private MountsBuyDialog mDialog;
    /**
     * The mount last tapped to buy; showSuccessDialog reads it, so it must be set before the
     * purchase callback fires.
     */
    private MountsInfo mInfo;
    private MountsPlayDialog mPlayDialog;

    @Override
    protected void findView() {
        super.findView();
        // Both view models are scoped to the activity, so sibling fragments in the same activity
        // get the same instances.
        mViewModel = ViewModelProviders.of(getActivity()).get(MountsVM.class);
        mMeViewModel = ViewModelProviders.of(getActivity()).get(MeMountsVM.class);
        mAdapter = new MountsAdapter(mData, 1);
    }

    @Override
    protected void initView() {
        // Spacing for a two-column grid: even positions, the left column, get 15dp on the right.
        // The first row gets 15dp on top and later rows 21dp. Positions above size minus 3 get
        // 15dp at the bottom; with 6 items, for example, that is positions 4 and 5.
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildViewHolder(view).getLayoutPosition();
                if (pos == 0 || (pos > 0 && pos % 2 == 0)) {
                    outRect.right = SizeUtils.dp2px(15);
                }
                if (pos < 2){
                    outRect.top = SizeUtils.dp2px(15);
                } else {
                    outRect.top = SizeUtils.dp2px(21);
                }
                if (pos > mData.size() - 3){
                    outRect.bottom = SizeUtils.dp2px(15);
                }
            }
        });
        mBinding.recyclerView.setLayoutManager(new MyGridLayoutManager(getContext(), 2));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.item_mounts_empty_view);
    }

    @Override
    protected void initListener() {
        // The list is refilled in place because the adapter was built around this same mData list;
        // a null or empty result leaves the empty view showing.
        mViewModel.getVMData().observe(this, (Observer<List<MountsInfo>>) infos -> {
            mData.clear();
            if (!ListUtil.isEmpty(infos)) {
                mData.addAll(infos);
            }
            mAdapter.notifyDataSetChanged();
        });

        mAdapter.setOnConfirmClickListener((data, pos) -> {
            mInfo = data;
            // The checks run in order, VIP grade first and then cash. A user at VIP level 2
            // tapping a grade 3 mount gets the VIP hint even if they can afford it, and the buy
            // dialog opens only when both checks pass.
            if (VipManager.get().getVipLevel() < data.getGrade()) {
                showVipLevelDialog(data);
            } else if (User.get().getCash() < mInfo.getPrice()) {
                showRechargeDialog();
            } else {
                showBuyDialog(data);
            }
        });

        mViewModel.setMountsCallBack(() -> {
            // mDialog is null if no buy dialog was opened here before the callback arrives.
            if (mDialog != null) {
                mDialog.dismiss();
            }
            showSuccessDialog();
            if (mMeViewModel != null) {
                // postValue can be called from any thread; MountsMineFragment observes
                // mNeedRefresh and reloads its list.
                mMeViewModel.mNeedRefresh.postValue(new Object());
            }
        });

        mBinding.refreshLayout.setColorSchemeColors(Color.parseColor("#FFDF2A"));
        mBinding.refreshLayout.setOnRefreshListener(() -> mViewModel.initData());
        // Any emission stops the refresh spinner, whatever its value.
        mViewModel.mRefreshState.observe(this, o -> mBinding.refreshLayout.setRefreshing(false));
        mAdapter.setPlayListener(this::playMounts);
    }


    /**
     * 显示VIP等级提示.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showVipLevelDialog(MountsInfo mounts) {
        if (mounts == null) {
            return;
        }
        // The string must contain "%d"; those two characters are covered by an image span of the
        // level badge, drawn 16dp square on the baseline. If "%d" sits at index 10, for example,
        // the span runs from 10 to 12.
        String text = getString(R.string.info_vip_hint);
        int start = text.indexOf("%d");
        int end = start + 2;
        SpannableString spanText = new SpannableString(text);
        Drawable drawable = getResources().getDrawable(LevelUtil.levelBigRes(mounts.getGrade()));
        int s = SizeUtils.dp2px(16);
        drawable.setBounds(0, 0, s, s);
        spanText.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        AlertDialogUtil.getInstance()
                .showDialog(getContext(), spanText, getString(R.string.info_vip_level), getString(R.string.info_confirm), null, "#666666", () -> {
                    Intent intent = new Intent(getActivity(), VipActivity.class);
                    startActivity(intent);
                });
    }

    private void showRechargeDialog() {
        AlertDialogUtil.getInstance()
                .showDialog(getContext(), getString(R.string.error_code_300022), getString(R.string.info_title), getString(R.string.info_confirm), null, "#666666", () -> {
                    Intent intent = new Intent(getActivity(), GoogleRechargeActivity.class);
                    startActivity(intent);
                });
    }

    private void playMounts(MountsInfo info) {
        if (info == null) {
            return;
        }
        // Created once and reused; fresh info and user are set before each show.
        if (mPlayDialog == null) {
            mPlayDialog = new MountsPlayDialog(2);
        }
        // Builds a RoomUser from the current user, so the preview shows their own photo and
        // nickname.
        RoomUser user = new RoomUser();
        user.setPhoto(User.get().getPhoto());
        user.setNickname(User.get().getNickname());
        mPlayDialog.setInfo(info, user);
        mPlayDialog.show(getParentFragmentManager());
    }


    private void showSuccessDialog() {
        //购买成功
        MountsBuySuccessDialog dialog = new MountsBuySuccessDialog(mInfo);
        dialog.show(getChildFragmentManager());
        // Reminder snoozes are stored as JSON under "mounts_time_remind", mapping a user idx to a
        // set of mount ids. Removing the bought mount lets the low-time reminder appear for it
        // again, and the map is written back only when this user already had an entry.
        MountsLackInfo lackInfo = GsonUtil.getObject(KV.getValue("mounts_time_remind", ""), MountsLackInfo.class);
        if (lackInfo != null) {
            Set<Integer> hashSet = lackInfo.getData().get(User.get().getIdx());
            if (hashSet != null){
                hashSet.remove(mInfo.getMountid());
                KV.putValue("mounts_time_remind", GsonUtil.putObject(lackInfo));
            }
        }
    }


    private void showBuyDialog(MountsInfo info) {
        // A new dialog is made for each tap and kept in mDialog so the purchase callback can
        // dismiss it; the buy request goes out only when the dialog's click listener fires.
        mDialog = new MountsBuyDialog(info);
        mDialog.setOnClickListener(v -> {
            mViewModel.sendBuy(info.getMountid());
        });
        mDialog.show(getChildFragmentManager());
    }

    @Override
    protected void initData() {
        super.initData();
        // First load of the mall list; later loads come from pull-to-refresh.
        mViewModel.initData();
    }
}
