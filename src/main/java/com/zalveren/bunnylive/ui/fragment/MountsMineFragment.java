/*
 * Lists the user's own mounts in a two-column grid and lets them switch the mount in use. The list
 * comes from the activity-scoped MeMountsVM and is loaded on start, on pull-to-refresh and
 * whenever mNeedRefresh fires. Each load also checks for a mount close to expiring and may show
 * one reminder. A confirm tap asks the view model to toggle use, and its callback flips the isUse
 * flags in mData locally. Previews borrow entry animations from the mall list held in the shared
 * MountsVM.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.FragmentMountsBinding;
import com.zalveren.bunnylive.model.MountsInfo;
import com.zalveren.bunnylive.model.MountsLackInfo;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.ui.activity.MountsActivity;
import com.zalveren.bunnylive.ui.adapter.MountsAdapter;
import com.zalveren.bunnylive.ui.dialog.MountsPlayDialog;
import com.zalveren.bunnylive.ui.view.layoutManager.MyGridLayoutManager;
import com.zalveren.bunnylive.ui.vm.MeMountsVM;
import com.zalveren.bunnylive.ui.vm.MountsVM;
import com.zalveren.bunnylive.util.GsonUtil;
import com.zalveren.bunnylive.util.ListUtil;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingFragment;
import com.zalveren.bunnylive.voice.util.AlertDialogUtil;
import com.zalveren.miaolive.util.KV;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 我的坐骑.
 */
public class MountsMineFragment extends BaseBindingFragment<FragmentMountsBinding> {

    private final List<MountsInfo> mData = new ArrayList<>();
    private MountsAdapter mAdapter;
    private MeMountsVM mViewModel;
    /**
     * Read only by playMounts, to find mall data for the same mount id.
     */
    private MountsVM mMallViewModel;
    private MountsPlayDialog mPlayDialog;

    @Override
    protected void findView() {
        super.findView();
        mViewModel = ViewModelProviders.of(getActivity()).get(MeMountsVM.class);
        mAdapter = new MountsAdapter(mData, 2);
        mMallViewModel = ViewModelProviders.of(getActivity()).get(MountsVM.class);
    }

    @Override
    protected void initView() {
        // Same spacing rules as the mall grid: even positions get 15dp on the right, the first row
        // gets 15dp on top and later rows 21dp, and positions above size minus 3 get 15dp at the
        // bottom.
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

    /**
     * Time of the last confirm tap, used to drop taps that come within 500ms.
     */
    private long mLastTime = 0L;

    @Override
    protected void initListener() {
        mViewModel.getVMData().observe(this, (Observer<List<MountsInfo>>) infos -> {
            mData.clear();
            if (!ListUtil.isEmpty(infos)) {
                // Runs before the list is filled, so a reminder can appear during the same update.
                checkTime(infos);
                mData.addAll(infos);
            }
            mAdapter.notifyDataSetChanged();
        });

        mAdapter.setPlayListener(this::playMounts);

        mAdapter.setOnConfirmClickListener((data, pos) -> {
            // mLastTime moves on every tap, even an ignored one, so steady tapping keeps being
            // dropped. With taps at 0, 300 and 700ms, only the first passes, because each later
            // tap comes under 500ms after the one before it.
            if ((System.currentTimeMillis() - mLastTime) >= 500L) {
                // Sends the opposite of the current flag: isUse 1 asks to stop using the mount,
                // and any other value asks to use it.
                int use = data.getIsUse() == 1 ? 0 : 1;
                mViewModel.setUserMounts(pos, data.getId(), use);
            }
            mLastTime = System.currentTimeMillis();
        });

        // Mirrors the change locally. If the adapter's mLastPosition names another item, that
        // item's flag is flipped and redrawn, and then the item at pos is flipped as well. With
        // mLastPosition 1 and pos 3 both items flip, while pos 1 flips only item 1.
        mViewModel.setMountsCallBack(pos -> {
            //刷新界面使用坐骑
            if (ListUtil.isEmpty(mData)){
                return;
            }
            if (mAdapter.mLastPosition >= 0 && mAdapter.mLastPosition != pos) {
                MountsInfo temp = mData.get(mAdapter.mLastPosition);
                temp.setIsUse(temp.getIsUse() == 1 ? 0 : 1);
                mAdapter.notifyItemChanged(mAdapter.mLastPosition);
            }
            MountsInfo info = mData.get(pos);
            info.setIsUse(info.getIsUse() == 1 ? 0 : 1);
            mAdapter.notifyItemChanged(pos);
        });

        mBinding.refreshLayout.setColorSchemeColors(Color.parseColor("#FFDF2A"));
        mBinding.refreshLayout.setOnRefreshListener(() -> mViewModel.getMeMountsList());
        mViewModel.mRefreshState.observe(this, o -> mBinding.refreshLayout.setRefreshing(false));

        // Fired by the mall page after a purchase, so the owned list picks up the new mount.
        mViewModel.mNeedRefresh.observe(this, o -> mViewModel.getMeMountsList());
    }


    /**
     * Skips mounts the user has snoozed, then shows a reminder for the first mount whose rest time
     * lies between 1440 (60*24) and 4320 inclusive. A rest time of "2000" triggers it and "500"
     * does not. The rest time must be a decimal integer string or parseInt throws, and at most one
     * reminder is shown per load.
     */
    private void checkTime(List<MountsInfo> content) {
        MountsLackInfo info = GsonUtil.getObject(KV.getValue("mounts_time_remind", ""), MountsLackInfo.class);
        Set<Integer> set = null;
        if (info != null) {
            set = info.getData().get(User.get().getIdx());
        }
        for (MountsInfo i : content) {
            if (set != null && set.contains(i.getMountid())) {
                continue;
            }
            String str = i.getResttime();
            if (TextUtils.isEmpty(str)) {
                continue;
            }
            int time = Integer.parseInt(str);
            if (time >= (60 * 24) && time <= (60 * 24 * 3)) {
                showLackTime(i);
                break;
            }
        }
    }

    /**
     * 通知剩余时间不足
     */
    private void showLackTime(MountsInfo info) {
        if (info == null) {
            return;
        }

        // The mount name fills the placeholder in no_time_hint.
        String message = String.format(getString(R.string.no_time_hint), info.getName());
        AlertDialogUtil.getInstance().showDialog(getContext(), message, getString(R.string.continue_buy_mounts), getString(R.string.continue_mounts_later),
                () -> {
                    // The first callback switches MountsActivity to page 0 and does nothing in any
                    // other host.
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MountsActivity) {
                        ((MountsActivity) activity).changePage(0);
                    }
                },
                () -> {
                    // The second callback records the mount id in this user's snooze set so
                    // checkTime skips it later. A missing store or user entry is created first,
                    // and the whole map is written back as JSON.
                    MountsLackInfo lackInfo = GsonUtil.getObject(KV.getValue("mounts_time_remind", ""), MountsLackInfo.class);
                    if (lackInfo == null) {
                        lackInfo = new MountsLackInfo();
                    }
                    Set<Integer> hashSet = lackInfo.getData().get(User.get().getIdx());
                    if (hashSet == null) {
                        hashSet = new HashSet<>();
                    }
                    hashSet.add(info.getMountid());
                    lackInfo.getData().put(User.get().getIdx(), hashSet);
                    KV.putValue("mounts_time_remind", GsonUtil.putObject(lackInfo));
                });
    }

    private void playMounts(MountsInfo info) {
        if (info == null) {
            return;
        }
        // If the mall list is not loaded, no preview is shown.
        List<MountsInfo> mallMountsInfos = mMallViewModel.getVMData().getValue();
        if (mallMountsInfos == null) {
            return;
        }
        // Copies the mall's enter animation into mallIcon of the owned mount with the same mount
        // id; with no match, the mount keeps its own value.
        for (int i = 0; i < mallMountsInfos.size(); i++) {
            MountsInfo mallInfo = mallMountsInfos.get(i);
            if (mallInfo.getMountid() == info.getMountid()) {
                info.setMallIcon(mallInfo.getEnterCartoon());
                break;
            }
        }

        // Created once and reused, and shown through this fragment's child fragment manager.
        if (mPlayDialog == null) {
            mPlayDialog = new MountsPlayDialog(2);
        }
        RoomUser user = new RoomUser();
        user.setNickname(User.get().getNickname());
        user.setPhoto(User.get().getPhoto());
        mPlayDialog.setInfo(info, user);
        mPlayDialog.show(getChildFragmentManager());
    }


    @Override
    protected void initData() {
        super.initData();
        // First load of the owned mounts.
        mViewModel.getMeMountsList();
    }
}
