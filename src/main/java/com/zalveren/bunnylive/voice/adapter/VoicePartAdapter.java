/*
 * Shows a mixed list in three row kinds: an ad banner carousel, a voice-room card, and a
 * full-width empty placeholder. getItemViewType picks the kind from each element's runtime class.
 * The constructor maps each kind to a layout, and onBindViewHolder dispatches on the binding class
 * that the base adapter inflated for that layout. The banner click listener is read at bind time,
 * so setBannerItemClickListener should be called before banner rows bind.
 */
package com.zalveren.bunnylive.voice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseMultiItemAdapter;
import com.zalveren.bunnylive.databinding.EmptyInfoBinding;
import com.zalveren.bunnylive.databinding.HotListAdvertisementBinding;
import com.zalveren.bunnylive.databinding.VoiceAnchorItemBinding;
import com.zalveren.bunnylive.model.AdInfo;
import com.zalveren.bunnylive.third.banner.NetworkImageHolderView;
import com.zalveren.bunnylive.third.banner.OnItemClickListener;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.ScaleTransformer;
import com.zalveren.bunnylive.voice.entity.VoicePartAnchor;

import java.util.List;

public class VoicePartAdapter extends BaseMultiItemAdapter<Object> {
    private Context mContext;
    public static final int EMPTY_INFO = 0;
    public static final int HOT_ANCHOR_GRIDLAYOUT = 2;
    private OnItemClickListener mBannerItemClickListener;

    public VoicePartAdapter(Context context, List<Object> child) {
        super(child);
        mContext = context;
        // Type 3 is the banner row; this number must match the value getItemViewType returns for
        // List elements.
        addItemType(3, R.layout.hot_list_advertisement);
        addItemType(2, R.layout.voice_anchor_item);
        addItemType(EMPTY_INFO, R.layout.empty_info);
    }

    @Override
    protected void onBindViewHolder(ViewDataBinding binding, Object object, int position) {
        if (binding instanceof EmptyInfoBinding) {
            onBindEmptyInfo((EmptyInfoBinding) binding, position);
        } else if (binding instanceof VoiceAnchorItemBinding) {
            onBindVoiceInfo((VoiceAnchorItemBinding) binding, (VoicePartAnchor) object);
        } else if (binding instanceof HotListAdvertisementBinding) {
            // getItemViewType routes any List here, so this unchecked cast relies on every List in
            // the data holding AdInfo items.
            onBindAdvertisementInfo((HotListAdvertisementBinding) binding, position, (List<AdInfo>) object);
        }
    }

    private void onBindAdvertisementInfo(HotListAdvertisementBinding binding, int position, List<AdInfo> object) {
        binding.banner.setOnItemClickListener(mBannerItemClickListener);
        // Looping is turned on only with two or more ads, so a single ad stays fixed.
        binding.banner.setCanLoop(object.size() > 1);
        binding.banner.setPageTransformer(new ScaleTransformer());
        binding.banner.setPages(NetworkImageHolderView::new, object);
        binding.banner.setPageIndicator(new int[]{R.drawable.banner_indicator, R.drawable.banner_indicator_selected});
        binding.banner.setVisibility(View.VISIBLE);

        // The first ad's cut time sets the interval for the whole carousel, so the list must hold
        // at least one ad.
        int cutTime = object.get(0).getCutTime();
        // Cut time is in seconds and 0 means the default. For example, cutTime 5 gives 5000 ms and
        // cutTime 0 gives 3000 ms.
        binding.banner.startTurning(cutTime == 0 ? 3000 : cutTime * 1000);
    }

    @SuppressLint({"NewApi", "UseCompatLoadingForDrawables", "StringFormatInvalid"})
    private void onBindVoiceInfo(VoiceAnchorItemBinding binding, VoicePartAnchor object) {
        // The default cover is loaded first so the card still has an image when the theme photo is
        // empty; a non-empty theme photo then replaces it.
        GlideImageLoader.load(Uri.parse("res:///" + R.drawable.voice_room_cover_default)
                .toString(), binding.ivBg);//找不到图片时显示
        if (!TextUtils.isEmpty(object.getThemePhoto())) {
            GlideImageLoader.load1(object.getThemePhoto(), binding.ivBg);
        }

        // The slots are listed from 6 down to 1, so the first online anchor fills ivHead6 and
        // userFrame6. Head and frame share the same index.
        CircleImageView[] mCivHeadArry = {binding.ivHead6, binding.ivHead5, binding.ivHead4, binding.ivHead3, binding.ivHead2, binding.ivHead1};
        CircleImageView[] mCivFrameArry = {binding.userFrame6, binding.userFrame5, binding.userFrame4, binding.userFrame3, binding.userFrame2, binding.userFrame1};
        // All six slots are hidden first because a recycled card may still show slots from a room
        // bound earlier.
        for (int i = 0; i < mCivHeadArry.length; i++) {
            mCivHeadArry[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < mCivFrameArry.length; i++) {
            mCivFrameArry[i].setVisibility(View.GONE);
        }

        if (object.getOnlineAnchor() != null && object.getOnlineAnchor().size() > 0) {
            // At most six anchors are shown. With 8 online only the first six appear; with 2
            // online only slot 6 and slot 5 become visible.
            for (int i = 0; i < Math.min(object.getOnlineAnchor().size(), mCivHeadArry.length); i++) {
                mCivHeadArry[i].setVisibility(View.VISIBLE);
                mCivFrameArry[i].setVisibility(View.VISIBLE);
                Glide.with(mContext).load(object.getOnlineAnchor().get(i).getAvatarframe()).into(mCivFrameArry[i]);
                GlideImageLoader.loadCircle(object.getOnlineAnchor().get(i).getSmallpic(), mCivHeadArry[i], "#ffffff", 0);
            }
        }
        binding.tvNums.setText(mContext.getString(R.string.voice_party_nums, object.getAllNum()));
        binding.tvName.setText(object.getRoomNotifyTitile());
        binding.tvLocation.setText(object.getRoomLocation());
    }

    public void setBannerItemClickListener(OnItemClickListener listener) {
        mBannerItemClickListener = listener;
    }

    private void onBindEmptyInfo(EmptyInfoBinding binding, int position) {
        ViewGroup.LayoutParams lp = binding.getRoot().getLayoutParams();
        // The placeholder spans every column under a staggered grid; under other layout managers
        // it keeps its normal params.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }

        binding.tvContent.setText(R.string.party_empty);
        // The position and the base adapter's child-click handler go to the layout, so a tap on
        // the placeholder reports its row.
        binding.setPosition(position);
        binding.setClick(mOnChildClick);
    }

    @Override
    public int getItemViewType(int position) {
        Object data = mData.get(position);
        // A null element and any element of another class both become the empty placeholder, which
        // reads no data from the element.
        if (data == null) {
            return EMPTY_INFO;
        }

        if (data instanceof List) {
            return 3;
        }
        if (data instanceof VoicePartAnchor) {
            return HOT_ANCHOR_GRIDLAYOUT;
        }
        return EMPTY_INFO;

    }
}
