/*
 * Shows nearby anchors in a list with two row types. Items whose isEmpty() is true use the
 * empty_info placeholder (type 0), and all others use the anchor card (type 1). onBindViewHolder
 * picks the binder by the binding's concrete class. The type given to the constructor selects
 * which message the placeholder shows.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseMultiItemAdapter;
import com.zalveren.bunnylive.databinding.EmptyInfoBinding;
import com.zalveren.bunnylive.databinding.NearAnchorListItemBinding;
import com.zalveren.bunnylive.model.Anchor;

import java.util.ArrayList;

public class NearAdapter extends BaseMultiItemAdapter<Anchor> {
    private FragmentActivity activity;
    private int mType;

    public NearAdapter(FragmentActivity fragmentActivity, ArrayList<Anchor> data, int type) {
        super(data);
        // These ids must match getItemViewType: 1 for the anchor card, 0 for the empty
        // placeholder.
        addItemType(1, R.layout.near_anchor_list_item);
        addItemType(0, R.layout.empty_info);
        activity = fragmentActivity;
        mType = type;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding mBinding, Anchor item, int position) {
        // The binder is chosen by the binding class produced for each registered layout, not by
        // position.
        if (mBinding instanceof NearAnchorListItemBinding) {
            onBindAnchor((NearAnchorListItemBinding) mBinding, item);
        } else if (mBinding instanceof EmptyInfoBinding) {
            onBindEmptyInfo((EmptyInfoBinding) mBinding, position, item);
        }
    }

    private void onBindEmptyInfo(EmptyInfoBinding emptyInfoBinding, int position, Anchor anchor) {
        // Gives the layout its position and the base adapter's mOnChildClick, so a tap on the
        // placeholder can be reported with its row.
        emptyInfoBinding.setPosition(position);
        emptyInfoBinding.setClick(mOnChildClick);
        // Text and image are set only when getIsViewType() is 0; any other value leaves what the
        // layout or an earlier bind put there.
        if (anchor.getIsViewType() == 0) {
            emptyInfoBinding.tvGoupdate.setText(activity.getResources().getString(R.string.goupdate));
            // Type 1 shows no_anchor_online2; any other type shows position_error.
            emptyInfoBinding.tvContent.setText(mType == 1 ? R.string.no_anchor_online2 : R.string.position_error);
            emptyInfoBinding.ivData.setImageResource(R.drawable.icon_default_loc);
        }
    }

    private void onBindAnchor(NearAnchorListItemBinding mBinding, Anchor anchor) {
        mBinding.sdAnchorCover.setImageURI(anchor.getBigPic());
        mBinding.tvNickname.setText(anchor.getAnchorName());
        // The new badge shows only when newFlag is 1 and isPk is not 1.
        mBinding.ivIsnew.setVisibility(anchor.getNewFlag() == 1 && anchor.getIsPk() != 1 ? View.VISIBLE : View.GONE);
        // An empty or null area falls back to the "here" string.
        mBinding.tvArea.setText(TextUtils.isEmpty(anchor.getArea()) ? activity.getResources().getString(R.string.here) : anchor.getArea());
        mBinding.tvViewNum.setText(String.valueOf(anchor.getTotalNum()));
        mBinding.ivPkTag.setVisibility(anchor.getIsPk() == 1 ? View.VISIBLE : View.GONE);
        mBinding.ivLock.setVisibility(!anchor.isLockRoom() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the ids registered in the constructor: empty items map to 0 and all
        // others to 1.
        return mData.get(position).isEmpty() ? 0 : 1;
    }
}
