/*
 * Binds nearby anchor rows with a photo or placeholder and a distance label, and a tap on a row
 * opens the anchor's live room. When position 0 is bound and its item has a distance, the shared
 * backing list is re-sorted in place, so row order depends on binding that first row. A tap builds
 * an Anchor from the row's fields, converts the stream address with StringUtil.convertToRtmp and
 * starts RoomActivity.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.ItemSearchAnchorBinding;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.CityAnchor;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.StringUtil;

import java.util.Collections;
import java.util.List;

public class SearchAnchorAdapter extends BaseAdapter<CityAnchor, ItemSearchAnchorBinding> {

    private Context context;
    public SearchAnchorAdapter(List<CityAnchor> cityAnchorList, Context context) {
        super(cityAnchorList,R.layout.item_search_anchor);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(ItemSearchAnchorBinding binding, CityAnchor bean, int position) {
        // Binding the first row reorders the whole backing list, nearest first and items without a
        // distance last, and binds the row to the item that is first after the sort.
        if (position == 0 && bean.getDistance() != null) {
            // A missing distance counts as Float.MAX_VALUE, so distances 3.2, null and 0.5 sort to
            // 0.5, 3.2, null.
            Collections.sort(mData, (o1, o2) -> Float.compare(o1.getDistance() == null ? Float.MAX_VALUE : o1.getDistance(),
                    o2.getDistance() == null ? Float.MAX_VALUE : o2.getDistance()));
            // If sorting moved a different item to the front, the row is bound to that item
            // instead. The recursive call sorts again, finds the same item first and goes on, so
            // it recurses only once.
            if (mData.get(0) != bean) {
                onBindViewHolder(binding, mData.get(0), 0);
                return;
            }
        }
        String pic = bean.getPhoto();
        if (TextUtils.isEmpty(pic)) {

            binding.userHead.setImageURI(Uri.parse("res:///" + R.drawable.well_default_gray));
        } else {
            binding.userHead.setImageURI(pic);
        }
        // No distance hides both the city text and the location icon.
        if (bean.getDistance() == null) {
            binding.cityView.setVisibility(View.GONE);
            binding.localIv.setVisibility(View.GONE);
        } else if (bean.getDistance() >= 10) {
            binding.cityView.setText(bean.getPosition());
            binding.cityView.setVisibility(View.VISIBLE);
            binding.localIv.setVisibility(View.GONE);
        } else if (bean.getDistance() > 0 && bean.getDistance() < 10) {
            // Below 10 the distance is rounded to one decimal: 3.46 gives round(34.6) = 35, then
            // 3.5.
            binding.cityView.setText(context.getString(R.string.within_km,
                    String.valueOf((Math.round((bean.getDistance()) * 10)) / 10.0)));
            binding.cityView.setVisibility(View.VISIBLE);
            binding.localIv.setVisibility(View.GONE);
        } else if (bean.getDistance() == 0.0) {
            binding.cityView.setText(context.getString(R.string.within_km,
                    String.valueOf((Math.round(1.0)) / 10.0)));
            binding.cityView.setVisibility(View.VISIBLE);
            binding.localIv.setVisibility(View.GONE);
        }
        // The photo is used as both the big and the small picture of the Anchor passed to the
        // room.
        binding.getRoot().setOnClickListener(v -> {
            if (ButtonQuickClickUtil.isFastDoubleClick()) {
                return;
            }
            Anchor anchor = new Anchor();
            anchor.setRoomId(bean.getRoomid());
            anchor.setUserIdx(bean.getUseridx());
            anchor.setServerId(bean.getServerid());
            anchor.setAnchorName(bean.getNickname());
            anchor.setGender(bean.getSex());
            anchor.setBigPic(bean.getPhoto());
            anchor.setSmallPic(bean.getPhoto());
            String flv = bean.getFlv();
            flv = StringUtil.convertToRtmp(flv);
            anchor.setFlv(flv);
            anchor.setArea(bean.getPosition());
            anchor.setStarLevel(bean.getStarlevel());
            context.startActivity(RoomActivity.getIntent(context, anchor));
        });
    }
}
