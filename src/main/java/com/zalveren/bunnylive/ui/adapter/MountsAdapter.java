/*
 * Binds MountsInfo rows to a mount item layout in one of two modes, chosen by the type given to
 * the constructor. Type 1 shows an entry for sale, with its price per duration and a purchase
 * button. Any other type shows an owned entry, with its remaining time and a wear or in-use
 * button. onCreateDefViewHolder inflates each row through data binding and wraps it in ViewHolder,
 * then convert fills it. Taps on the play icon and the confirm button go to listeners the host may
 * set; while a listener is null its tap does nothing.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ItemMountsItemBinding;
import com.zalveren.bunnylive.manager.VipManager;
import com.zalveren.bunnylive.model.MountsInfo;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.LevelUtil;
import com.zalveren.bunnylive.util.StringUtil;

import java.util.List;

public class MountsAdapter extends BaseQuickAdapter<MountsInfo, MountsAdapter.ViewHolder> {
    /**
     * Gap between the diamond icon and the price text: 3.5 dp converted to pixels once, when the
     * adapter is built.
     */
    private final int dp35 = SizeUtils.dp2px(3.5f);
    /**
     * Layout position of the last row bound with isUse == 1 in owned mode, or -1 until such a row
     * is bound. It changes only inside convert, so it reflects rows bound so far, not the whole
     * list.
     */
    public int mLastPosition = -1;
    /**
     * 1 selects purchase mode; every other value selects owned mode.
     */
    private final int mType;
    private OnConfirmClickListener mListener;
    private OnPlayClickListener mPlayListener;

    public MountsAdapter(List<MountsInfo> data, int type) {
        super(R.layout.item_mounts_item, data);
        mType = type;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public void setPlayListener(OnPlayClickListener playListener) {
        mPlayListener = playListener;
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The holder returned by the superclass call is discarded; a ViewHolder around a
        // data-binding inflation is returned instead, so convert can reach views through mBinding.
        super.onCreateDefViewHolder(parent, viewType);
        ItemMountsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_mounts_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    protected void convert(ViewHolder helper, MountsInfo item) {
        // Captured when the row is bound and later passed unchanged to the confirm listener.
        int position = helper.getLayoutPosition();
        ItemMountsItemBinding mBinding = helper.mBinding;
        mBinding.tvTitle.setText(item.getName());
        Context mContext = mBinding.getRoot().getContext();
        if (mType == 1) {
            // A level badge is shown only for grades VipManager accepts. Otherwise the grade is
            // set to 0 on the model object itself, so any later reader of this MountsInfo also
            // sees 0.
            if (VipManager.get().isBelongVipLevel(item.getGrade())) {
                mBinding.ivLevel.setVisibility(View.VISIBLE);
                mBinding.ivLevel.setImageResource(LevelUtil.levelBigRes(item.getGrade()));
            } else {
                item.setGrade(0);
                mBinding.ivLevel.setVisibility(View.GONE);
            }
            GlideImageLoader.load(item.getMallIconSmall(), mBinding.ivIcon);
            setDrawableLeft(mBinding.tvDescribe, mContext);
            String convert = StringUtil.convertInt(mContext, item.getPrice());
            // For example, price text "100" and duration 30 give "100/30" followed by the days
            // string.
            mBinding.tvDescribe.setText(String.format("%s/%s%s", convert, item.getDuration(), mContext.getString(R.string.days)));
            mBinding.tvConfirm.setText(mContext.getString(R.string.purchase));
            mBinding.tvConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_sure_shape_y));
            mBinding.tvConfirm.setTextColor(Color.parseColor("#2C2905"));
        } else {
            mBinding.ivLevel.setVisibility(View.GONE);
            GlideImageLoader.load(item.getBottomIcon(), mBinding.ivIcon);
            //  过期时间
            String resttime = item.getResttime();
            String time = "";
            if (!TextUtils.isEmpty(resttime)) {
                // resttime is read as a whole number; text that is not numeric makes parseInt
                // throw NumberFormatException.
                int i = Integer.parseInt(resttime);
                // Treated as minutes. 1440 or more shows whole days (3000 → 3000/60/24 = 2). More
                // than 60 shows whole hours (150 → 2). 60 or less shows the less-than-one-hour
                // string.
                if (i >= 24 * 60) {
                    time = String.format("%s%s", (i / 60 / 24), getContext().getString(R.string.days));
                } else if (i > 60) {
                    time = String.format("%s%s", (i / 60), getContext().getString(R.string.hour));
                } else {
                    time = getContext().getString(R.string.less_one_hour);
                }
            }
            // When resttime is empty, time stays "" and the expiry text is formatted with an empty
            // value.
            mBinding.tvDescribe.setText(String.format(mContext.getString(R.string.mounts_s_express), time));
            if (item.getIsUse() == 1) {
                // Records the in-use row so the host can find it later through mLastPosition.
                mLastPosition = position;
                mBinding.tvConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_sure_shape_no));
                mBinding.tvConfirm.setText(mContext.getString(R.string.in_use));
            } else {
                mBinding.tvConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_sure_shape));
                mBinding.tvConfirm.setText(mContext.getString(R.string.wear_up));
            }
            mBinding.tvConfirm.setTextColor(Color.WHITE);
        }
        // The play icon is visible in both modes.
        mBinding.ivPlay.setVisibility(View.VISIBLE);
        mBinding.ivPlay.setOnClickListener(view -> {
            if (mPlayListener != null) {
                mPlayListener.onPlayClick(item);
            }
        });
        mBinding.tvConfirm.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClick(item, position);
            }
        });
    }

    /**
     * setCompoundDrawables draws a drawable only when its bounds are set, so the diamond is first
     * bounded to its minimum width and height.
     */
    private void setDrawableLeft(TextView tv, Context mContext) {
        Drawable drawableLeft = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_diamond, null);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        tv.setCompoundDrawables(drawableLeft, null, null, null);
        tv.setCompoundDrawablePadding(dp35);
    }

    public interface OnConfirmClickListener {
        void onClick(MountsInfo mountsInfo, int position);
    }

    public interface OnPlayClickListener {
        void onPlayClick(MountsInfo mountsInfo);
    }

    /**
     * Holds the generated binding, so rows reach their views without findViewById.
     */
    static class ViewHolder extends BaseViewHolder {
        ItemMountsItemBinding mBinding;

        public ViewHolder(ItemMountsItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
