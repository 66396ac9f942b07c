/*
 * Dialog that shows a horizontal strip of blind-box rewards, with a confirm button that closes it.
 * The constructor binds the layout and builds the list in initView. Callers then pass the rewards
 * through setInfo, which refills the list shared with the adapter and scrolls back to the first
 * item.
 */
package com.zalveren.bunnylive.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.DialogBlindBoxGiftBinding;
import com.zalveren.bunnylive.model.BlindBoxGiftRewardBean;
import com.zalveren.bunnylive.ui.adapter.BlindBoxGiftAdapter;
import com.zalveren.bunnylive.ui.view.layoutManager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BlindBoxGiftDialog extends Dialog {
    private DialogBlindBoxGiftBinding mBinding;
    private BlindBoxGiftAdapter mAdapter;
    /**
     * Shared with the adapter; setInfo only changes its contents, never the reference.
     */
    private List<BlindBoxGiftRewardBean> mData = new ArrayList<>();

    public BlindBoxGiftDialog(@NonNull Context context) {
        super(context, R.style.transparent_dialog);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_blind_box_gift, null, false);
        setContentView(mBinding.getRoot());
        initView();
    }

    private void initView() {
        int dp30 = SizeUtils.dp2px(30);
        mAdapter = new BlindBoxGiftAdapter(mData);
        mBinding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
                // The first item sits flush at the left edge; every later item gets a 30dp gap
                // before it.
                if (holder.getLayoutPosition() == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = dp30;
                }
            }
        });
        mBinding.tvConfirm.setOnClickListener(v -> dismiss());
    }

    /**
     * Passing null makes addAll throw after the list has already been cleared.
     */
    public void setInfo(List<BlindBoxGiftRewardBean> data) {
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        // Scrolling to position 0 makes each new reward set start at its first item, even if the
        // previous set had been scrolled.
        mBinding.recyclerView.scrollToPosition(0);
    }
}
