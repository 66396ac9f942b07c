/*
 * Binds a mixed list of Anchor and CityAnchor objects to a followed-anchor card, with an empty
 * layout registered as a second view type. getItemViewType gives the empty type 0 only when the
 * data list is empty, and type 1 otherwise. onBindViewHolder passes every binding to onBindAnchor,
 * which reads the cover, levels, status and name from whichever of the two types the item is.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseMultiItemAdapter;
import com.zalveren.bunnylive.databinding.FollowAnchorListItemBinding;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.CityAnchor;
import com.zalveren.bunnylive.util.DeviceUtil;

import java.util.List;

public class FollowAnchorAdapter extends BaseMultiItemAdapter<Object> {
    public FollowAnchorAdapter(List<Object> data, Context context) {
        super(data);
        addItemType(0, R.layout.follow_empty);
        addItemType(1, R.layout.follow_anchor_list_item);
    }

    /**
     * Any item that is not an Anchor is cast to CityAnchor, so the list must hold only these two
     * types or a ClassCastException is thrown.
     */
    private void onBindAnchor(FollowAnchorListItemBinding binding, Object item) {
        binding.sdAnchorCover.setImageURI((item instanceof Anchor ? ((Anchor)item).getBigPic() : ((CityAnchor)item).getPhoto()));
        int starLevel = item instanceof Anchor ? ((Anchor)item).getStarLevel() :((CityAnchor)item).getStarlevel();
        int anchorLevel = item instanceof Anchor ? ((Anchor)item).getAnchorLevel() : ((CityAnchor)item).getAnchorlevel();
        // Visibility depends on the star level, while the level shown comes from the anchor level;
        // a star level of 0 or less hides the view.
        if (starLevel > 0) {
            binding.alvAnchorLevel.setVisibility(View.VISIBLE);
            binding.alvAnchorLevel.initLevelRes(anchorLevel);
        } else {
            binding.alvAnchorLevel.setVisibility(View.GONE);
        }
        // Anchor items get the living status text and backgrounds, and CityAnchor items get the
        // on-live set.
        if (item instanceof Anchor) {
            binding.tvStatu.setText(R.string.living_status);
            binding.clLayout.setBackgroundResource(R.drawable.anchor_living_gradient);
            binding.ivStatu.setBackgroundResource(R.drawable.fp_living);
        } else if (item instanceof CityAnchor) {
            binding.tvStatu.setText(R.string.live_status);
            binding.clLayout.setBackgroundResource(R.drawable.anchor_live_gradient);
            binding.ivStatu.setBackgroundResource(R.drawable.fp_on_live);
        }
        binding.tvNickname.setText(item instanceof Anchor ? ((Anchor)item).getAnchorName() : ((CityAnchor)item).getNickname());
        // Caps the nickname at 110dp, converted to pixels on each bind.
        binding.tvNickname.setMaxWidth(DeviceUtil.dp2px(110));
    }

    @Override
    protected void onBindViewHolder(ViewDataBinding dataBinding, Object item, int pos) {
        // Every binding is cast to the anchor item binding, which matches the layout of view type
        // 1.
        onBindAnchor((FollowAnchorListItemBinding)dataBinding, item);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.size() == 0) return 0;
        return 1;
    }
}
