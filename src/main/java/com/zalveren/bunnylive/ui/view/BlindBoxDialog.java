/*
 * Bottom-sheet dialog that lists the possible contents of a blind-box gift in a four-column grid
 * and can switch to a scrolling description. The constructor binds the layout and wires the views
 * in initView. It then calls initData, which loads the contents for the gift's id and refreshes
 * the adapter. The adapter and the dialog share the same mData list, which is refilled in place so
 * the adapter keeps seeing it.
 */
package com.zalveren.bunnylive.ui.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.method.ScrollingMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ViewBlindboxBinding;
import com.zalveren.bunnylive.model.BlindBoxGiftBean;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.ui.adapter.BlindBoxAdapter;
import com.zalveren.bunnylive.ui.view.layoutManager.MyGridLayoutManager;
import com.zalveren.bunnylive.util.Tip;

import java.util.ArrayList;
import java.util.List;

public class BlindBoxDialog extends Dialog {

    private ViewBlindboxBinding mBinding;
    private BlindBoxAdapter mAdapter;
    /**
     * Holds the whole Gift; only its getGiftId is used here.
     */
    private Gift mGiftId;
    private List<BlindBoxGiftBean> mData = new ArrayList<>();

    @SuppressLint("CheckResult")
    public BlindBoxDialog(@NonNull Context context, Gift gift) {
        super(context, R.style.transparent_dialog);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_blindbox, null, false);
        setContentView(mBinding.getRoot());
        this.mGiftId = gift;
        // initView runs first because it creates the adapter that initData's success callback
        // notifies.
        initView();
        initData();
    }

    @SuppressLint("CheckResult")
    private void initData() {
        HttpWrapper.getBlindBoxGiftInfo(mGiftId.getGiftId()).subscribe(
                list -> {
                    // Clearing and refilling, rather than replacing the list, keeps the adapter's
                    // reference valid; a failed request leaves the list as it was and shows the
                    // error message.
                    mData.clear();
                    mData.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }, throwable -> Tip.show(throwable.getMessage())
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        // Pins the dialog to the bottom edge at full width, with its height following the content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置显示动画
        dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);
    }

    private void initView() {
        mBinding.ivBack.setOnClickListener(v -> {
            // Back first closes the description and returns to the grid; only when the description
            // is hidden does it dismiss the dialog.
            if (mBinding.tvDescribe.getVisibility() == View.VISIBLE) {
                mBinding.tvDescribe.setVisibility(View.GONE);
                mBinding.gpView.setVisibility(View.VISIBLE);
            } else {
                dismiss();
            }
        });
        mBinding.tvDescribe.setMovementMethod(ScrollingMovementMethod.getInstance());
        // consume clicks so they don't reach the background
        mBinding.clContainer.setOnClickListener(v -> {

        });
        // Tapping the background outside the container dismisses the dialog.
        mBinding.rlBg.setOnClickListener(v -> dismiss());
        Context context = getContext();
        if (context instanceof ContextThemeWrapper) {
            mAdapter = new BlindBoxAdapter(mData);
            mBinding.recyclerView.setLayoutManager(new MyGridLayoutManager(context, 4));
            mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                int dp6_5 = SizeUtils.dp2px(6.5f);
                // Gap sizes: 4.5dp above every row after the first and 11dp below the trailing
                // items.
                int dp45 = SizeUtils.dp2px(4.5f);
                int dp11 = SizeUtils.dp2px(11f);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
                    // Positions 4 and above begin at the second row of the four-column grid, so
                    // only the first row has no top gap.
                    if (holder.getLayoutPosition() >= 4) {
                        outRect.top = dp45;
                    }
                    // The bottom gap goes to positions beyond size - 4 once there are more than 8
                    // items; with 10 items that is positions 7, 8 and 9.
                    if (holder.getLayoutPosition() > mData.size() - 4 && mData.size() > 8) {
                        outRect.bottom = dp11;
                    }
                }
            });
            mBinding.recyclerView.setAdapter(mAdapter);
        }
        mBinding.ivDetail.setOnClickListener(v -> {
            if (mBinding.tvDescribe.getVisibility() == View.GONE) {
                // The grid group is made INVISIBLE rather than GONE, so it keeps its space while
                // the description is shown.
                mBinding.gpView.setVisibility(View.INVISIBLE);
                mBinding.tvDescribe.setVisibility(View.VISIBLE);
            } else {
                mBinding.gpView.setVisibility(View.VISIBLE);
                mBinding.tvDescribe.setVisibility(View.GONE);
            }
        });
    }
}
