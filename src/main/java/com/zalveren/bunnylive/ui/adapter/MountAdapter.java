/*
 * Binds a list of mounts to RecyclerView cards, each showing an SVGA preview loaded from the
 * mount's icon URL plus its name, price and duration. One shared SVGAParser fetches the animations
 * asynchronously. A tag on each image view ties a result back to the item it was requested for.
 * Tapping the buy view passes the position to the listener set with setOnItemClickListener.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.MountsInfo;
import com.zalveren.bunnylive.third.banner.OnItemClickListener;
import com.zalveren.bunnylive.util.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class MountAdapter extends RecyclerView.Adapter<MountAdapter.ViewHolder> {

    private List<MountsInfo> mList;
    private Context context;
    /**
     * One parser instance is reused for every row.
     */
    public SVGAParser mSVGAParser;
    private OnItemClickListener onItemClickListener;
    public MountAdapter(Context context, List<MountsInfo> mList) {
        this.context = context;
        this.mList = mList;
        mSVGAParser = new SVGAParser(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mount, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mList == null || mList.isEmpty()) {
            return;
        }
        // Because getItemCount returns the list size, the modulo leaves the position unchanged;
        // for example, 2 % 5 is 2.
        int index = position % mList.size();
        MountsInfo info = mList.get(index);

        // A malformed icon URL leaves url null, so the row gets its texts but no new animation.
        URL url = null;
        try {
            url = new URL(info.getMallIcon());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Tagging before parsing lets onComplete drop a result that arrives after the holder was
        // rebound to another item.
        holder.mSVGAImageView.setTag(R.id.svgaImage_mounts, info);
        if (url != null) mSVGAParser.parse(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (holder.mSVGAImageView.getTag(R.id.svgaImage_mounts) != info) {
                    return;
                }
                SVGADrawable drawable = new SVGADrawable(videoItem);
                holder.mSVGAImageView.setImageDrawable(drawable);
                // Shows a still frame; only the first item is animated.
                holder.mSVGAImageView.stepToFrame(1,false);
                if(index ==0) {
                    holder.mSVGAImageView.startAnimation();
                }
            }
            @Override
            public void onError() {
            }
        });

        holder.tvTitle.setText(info.getName());
        holder.tvMoney.setText(StringUtil.convertInt(context, info.getPrice()));
        holder.tvDescribe.setText(context.getResources().getString(R.string.mounts_duration, info.getDuration()));

        holder.tv_Buy.setOnClickListener(v -> {
            // The listener must be set before any tap, as it is called without a null check.
            onItemClickListener.onItemClick(position);
        });

    }
    @Override
    public int getItemCount() {
        if(mList != null) return mList.size();
        return 0;
    }

    public void clearBitmaps(){

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvMoney;
        TextView tvDescribe;
        TextView tv_Buy;
        public SVGAImageView mSVGAImageView;

        ViewHolder(View view) {
            super(view);
            mSVGAImageView = view.findViewById(R.id.svgaImage_mounts);
            tvTitle = view.findViewById(R.id.tv_mounts_title);
            tvMoney = view.findViewById(R.id.tv_mounts_gold_money);
            tvDescribe = view.findViewById(R.id.tv_mounts_effect);
            tv_Buy = view.findViewById(R.id.tv_mounts_buy);
        }
    }
}
