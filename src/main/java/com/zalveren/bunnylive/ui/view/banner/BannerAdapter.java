/*
 * Feeds a RecyclerView a banner of ad images that seems endless: the item count is
 * Integer.MAX_VALUE and each position wraps onto the ad list by modulo, so scrolling cycles
 * through the same ads. Each bound item loads its ad's image URL into a PhotoView and reports
 * clicks to the optional child-click listener with the wrapped list index.
 */
package com.zalveren.bunnylive.ui.view.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.OnItemChildClickListener;
import com.zalveren.bunnylive.model.AdInfo;
import com.zalveren.bunnylive.ui.view.PhotoView;
import com.zalveren.bunnylive.util.Util;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    private List<AdInfo> adLists;
    private Context mContext;
    private OnItemChildClickListener mListener;

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photoView_banner);
        }
    }

    public BannerAdapter(Context context, List<AdInfo> adLists) {
        mContext = context;
        this.adLists = adLists;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_banner, parent, false);
        return new BannerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        // When Util.isLegal(adLists) is false, the holder is not touched, so it keeps any image
        // and click listener from an earlier bind.
        if (Util.isLegal(adLists)) {
            // Maps the huge adapter position onto the list, e.g. position 7 with 3 ads gives index
            // 1.
            final int currentPosition = position % adLists.size();
            String imageUrl = adLists.get(currentPosition).getImageUrl();
            holder.photoView.setImageURI(imageUrl);
            holder.photoView.setOnClickListener(view -> {
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks.
                if (mListener != null) {
                    mListener.onClick(view, currentPosition);
                }
            });
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
