/*
 * Feeds a mixed list of anchors, ad banners and empty placeholders into a RecyclerView, drawing
 * anchors as list rows or grid cells depending on the mode set through setType. getItemViewType
 * picks each item's type from its runtime class, and the base class inflates the layout registered
 * for that type. onBindViewHolder then dispatches on the binding class to one bind method per
 * layout, and the list and grid anchor binds fill the same fields the same way. In a staggered
 * grid, the first item spans full width unless the mode is G4_ITEM_ANCHOR.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseMultiItemAdapter;
import com.zalveren.bunnylive.base.BindingViewHolder;
import com.zalveren.bunnylive.databinding.EmptyInfoBinding;
import com.zalveren.bunnylive.databinding.HotAnchorListItemBinding;
import com.zalveren.bunnylive.databinding.HotAnchorListItemGridBinding;
import com.zalveren.bunnylive.databinding.HotListAdvertisementBinding;
import com.zalveren.bunnylive.model.AdInfo;
import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.third.banner.NetworkImageHolderView;
import com.zalveren.bunnylive.third.banner.OnItemClickListener;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.ScaleTransformer;

import java.util.List;

public class HotAnchorAdapter extends BaseMultiItemAdapter<Object> {

    /**
     * Layout mode for anchor items, returned by getItemViewType; its default of 0 equals
     * ITEM_EMPTY, so anchors render with the empty layout until setType is called.
     */
    private int mType;
    private OnItemClickListener mBannerItemClickListener;

    public void setType(int type) {
        mType = type;
    }

    public HotAnchorAdapter(List<Object> data) {
        super(data);
        addItemType(ITEM_BANNER, R.layout.hot_list_advertisement);
        addItemType(H_ITEM_ANCHOR, R.layout.hot_anchor_list_item);
        addItemType(G_ITEM_ANCHOR, R.layout.hot_anchor_list_item_grid);
        // G and G4 share one grid layout and so one binding class; they differ only in the
        // full-span handling in onViewAttachedToWindow.
        addItemType(G4_ITEM_ANCHOR, R.layout.hot_anchor_list_item_grid);
        addItemType(ITEM_EMPTY, R.layout.empty_info);
    }

    @Override
    public void onViewAttachedToWindow(BindingViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            // In every mode except G4, position 0 spans all columns and every other item is set to
            // not span, which also clears the flag on a recycled view that was once first.
            if (mType != G4_ITEM_ANCHOR) {
                StaggeredGridLayoutManager.LayoutParams p = ((StaggeredGridLayoutManager.LayoutParams) layoutParams);
                p.setFullSpan(holder.getLayoutPosition() == 0);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, Object item, int position) {
        // The casts rely on getItemViewType: anchor layouts come only from Anchor items, and the
        // banner layout comes from a List, which is treated as AdInfo entries.
        if (binding instanceof HotAnchorListItemBinding) {
            onBindAnchor((HotAnchorListItemBinding) binding, (Anchor) item);
        } else if (binding instanceof HotAnchorListItemGridBinding) {
            onBindAnchorGridMode((HotAnchorListItemGridBinding) binding, (Anchor) item);
        } else if (binding instanceof EmptyInfoBinding) {
            onBindEmptyInfo((EmptyInfoBinding) binding, position);
        } else if (binding instanceof HotListAdvertisementBinding) {
            onBindADInfo((HotListAdvertisementBinding) binding, position, (List<AdInfo>) item);
        }
    }

    private void onBindADInfo(HotListAdvertisementBinding binding, int position, List<AdInfo> adInfos) {
        binding.banner.setOnItemClickListener(mBannerItemClickListener);
        // A single ad does not loop.
        binding.banner.setCanLoop(adInfos.size() > 1);
        binding.banner.setPageTransformer(new ScaleTransformer());
        binding.banner.setPages(NetworkImageHolderView::new, adInfos);
        binding.banner.setPageIndicator(new int[]{R.drawable.banner_indicator, R.drawable.banner_indicator_selected});
        binding.banner.setVisibility(View.VISIBLE);
        // The first ad's cutTime, in seconds, sets the interval for the whole banner: 5 gives 5000
        // ms, and 0 falls back to 3000 ms. The list therefore needs at least one entry.
        int cutTime = adInfos.get(0).getCutTime();
        binding.banner.startTurning(cutTime == 0 ? 3000L : cutTime * 1000);
    }

    private void onBindEmptyInfo(EmptyInfoBinding binding, int position) {
        binding.tvContent.setText(R.string.popular_empty);
        // The position and the shared child-click listener go to the layout's binding variables,
        // and the layout decides how they are used.
        binding.setPosition(position);
        binding.setClick(mOnChildClick);
    }

    private void onBindAnchor(HotAnchorListItemBinding binding, Anchor item) {
        Anchor anchor = item;
        // Any nonzero isPk shows the PK tag.
        binding.ivPkTag.setVisibility(anchor.getIsPk() == 0 ? View.GONE : View.VISIBLE);

        // The level view and the family tag appear only for anchors with starLevel above 0.
        if (anchor.getStarLevel() > 0) {
            binding.alvAnchorLevel.setVisibility(View.VISIBLE);
            binding.alvAnchorLevel.initLevelRes(anchor.getAnchorLevel());
        } else {
            binding.alvAnchorLevel.setVisibility(View.GONE);
        }
        binding.tvNickname.setText(anchor.getAnchorName());

        binding.tvNickname.setMaxWidth(DeviceUtil.dp2px(200));

        String familyName = anchor.getFamilyName();

        if (anchor.getStarLevel() > 0 && !TextUtils.isEmpty(familyName)) {
            binding.tvFamily.setVisibility(View.VISIBLE);
            // All spaces are removed, so "Moon Club" becomes "MoonClub".
            binding.tvFamily.setText(familyName.replace(" ", ""));
        } else {
            binding.tvFamily.setVisibility(View.GONE);
        }

        binding.tvViewNum.setText(String.valueOf(anchor.getTotalNum()));

        // An empty or null bigPic is replaced by the fixed string, so setImageURI always gets a
        // non-null value.
        String picUrl = !TextUtils.isEmpty(anchor.getBigPic()) ? anchor.getBigPic() : "url";

        binding.sdAnchorCover.setImageURI(picUrl);

        if (!TextUtils.isEmpty(anchor.getGloryPhoto())) {
            binding.gloryPhoto.setVisibility(View.VISIBLE);
            GlideImageLoader.load(anchor.getGloryPhoto(), binding.gloryPhoto);
        } else {
            binding.gloryPhoto.setVisibility(View.GONE);
        }

        // Logo types 1 and 2 get their own background with dark grey text, while any other value
        // uses the default background with white text. The style is applied even when tvFamily is
        // hidden.
        if (anchor.getFamilyLogo() == 1) {
            binding.tvFamily.setTextColor(Color.parseColor("#5A5B5E"));
            binding.tvFamily.setBackgroundResource(R.drawable.family_logo_1_bg);
        } else if (anchor.getFamilyLogo() == 2) {
            binding.tvFamily.setTextColor(Color.parseColor("#5A5B5E"));
            binding.tvFamily.setBackgroundResource(R.drawable.family_logo_2_bg);
        } else {
            binding.tvFamily.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvFamily.setBackgroundResource(R.drawable.family_logo_default_bg);
        }
    }

    /**
     * Repeats onBindAnchor step for step on the grid layout's binding, so both layouts show the
     * same fields under the same rules.
     */
    private void onBindAnchorGridMode(HotAnchorListItemGridBinding binding, Anchor item) {
        Anchor anchor = item;

        binding.ivPkTag.setVisibility(anchor.getIsPk() == 0 ? View.GONE : View.VISIBLE);

        if (anchor.getStarLevel() > 0) {
            binding.alvAnchorLevel.setVisibility(View.VISIBLE);
            binding.alvAnchorLevel.initLevelRes(anchor.getAnchorLevel());
        } else {
            binding.alvAnchorLevel.setVisibility(View.GONE);
        }

        binding.tvNickname.setText(anchor.getAnchorName());

        binding.tvNickname.setMaxWidth(DeviceUtil.dp2px(200));

        String familyName = anchor.getFamilyName();

        if (anchor.getStarLevel() > 0 && !TextUtils.isEmpty(familyName)) {
            binding.tvFamily.setVisibility(View.VISIBLE);
            binding.tvFamily.setText(familyName.replace(" ", ""));
        } else {
            binding.tvFamily.setVisibility(View.GONE);
        }

        binding.tvViewNum.setText(String.valueOf(anchor.getTotalNum()));

        String picUrl = !TextUtils.isEmpty(anchor.getBigPic()) ? anchor.getBigPic() : "url";

        binding.sdAnchorCover.setImageURI(picUrl);

        if (!TextUtils.isEmpty(anchor.getGloryPhoto())) {
            binding.gloryPhoto.setVisibility(View.VISIBLE);
            GlideImageLoader.load(anchor.getGloryPhoto(), binding.gloryPhoto);
        } else {
            binding.gloryPhoto.setVisibility(View.GONE);
        }

        if (anchor.getFamilyLogo() == 1) {
            binding.tvFamily.setTextColor(Color.parseColor("#5A5B5E"));
            binding.tvFamily.setBackgroundResource(R.drawable.family_logo_1_bg);
        } else if (anchor.getFamilyLogo() == 2) {
            binding.tvFamily.setTextColor(Color.parseColor("#5A5B5E"));
            binding.tvFamily.setBackgroundResource(R.drawable.family_logo_2_bg);
        } else {
            binding.tvFamily.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvFamily.setBackgroundResource(R.drawable.family_logo_default_bg);
        }
    }

    /**
     * Stored and attached to the banner on each bind, so it takes effect for banner rows bound
     * after this call.
     */
    public void setBannerItemClickListener(OnItemClickListener listener) {
        mBannerItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters: null is checked before instanceof, and List is checked before the Anchor
        // cast; any other item class throws ClassCastException here.
        Object item = mData.get(position);

        if (item == null) {
            return ITEM_EMPTY;
        }

        if (item instanceof List) {
            return ITEM_BANNER;
        }

        Anchor anchor = (Anchor) item;
        // An Anchor marked empty uses the placeholder layout instead of mType.
        if (anchor.isEmpty()) {
            return ITEM_EMPTY;
        }
        return mType;
    }

    /**
     * These type ids match the ones registered in the constructor; ITEM_EMPTY is 0, the same as
     * mType's default.
     */
    private static final int H_ITEM_ANCHOR = 1;
    private static final int G_ITEM_ANCHOR = 2;
    private static final int ITEM_BANNER = 3;
    private static final int G4_ITEM_ANCHOR = 4;
    private static final int ITEM_EMPTY = 0;
}
