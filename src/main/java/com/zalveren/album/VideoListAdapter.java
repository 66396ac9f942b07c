/*
 * Binds each Video to a grid cell showing its thumbnail, its duration and a select icon whose tint
 * and overlay follow the Video's selected flag. Taps on the select icon go to the listener given
 * through setOnClickListener, which reads the cell's position from the icon's tag; taps on the
 * whole cell are wired by the OnItemClickAdapter base.
 */
package com.zalveren.album;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tg.album.R;
import com.zalveren.album.entity.Video;
import com.zalveren.album.trim.DateUtil;

import java.util.List;

class VideoListAdapter extends OnItemClickAdapter<Video, VideoListAdapter.ViewHolder> {
    private Context mContext;
    private int mItemSize;
    private View.OnClickListener mOnClickListener;

    VideoListAdapter(Context context, List<Video> data) {
        super(data);
        mContext = context;
        // Each cell is a third of the screen width, for example 360 pixels on a 1080-pixel screen,
        // and that size is passed to the image loader.
        mItemSize = Util.getScreenWidth(context) / 3;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.video_list_item_activity, parent, false));
        // Lets the OnItemClickAdapter base wire whole-cell taps for this holder.
        setOnItemClickListener(parent, holder);
        // The icon listener is attached only when a holder is created, so setOnClickListener must
        // be called before the adapter creates any holders.
        if (mOnClickListener != null) {
            holder.ivSelected.setOnClickListener(mOnClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Video video = mData.get(position);
        boolean selected = video.isSelected();
        int color = mContext.getResources().getColor(selected ? R.color.colorAccent : R.color.unselected_color);
        holder.ivSelected.setColorFilter(color);
        // Stores the position on the icon so the click listener can tell which Video was tapped.
        holder.ivSelected.setTag(position);
        // Selected cells get a half-transparent black overlay on the thumbnail, and others get a
        // fully transparent one.
        String itemBgColor = selected ? "#88000000" : "#00000000";
        holder.ivPhoto.setColorFilter(Color.parseColor(itemBgColor));
        // The duration is divided by 1000 before being formatted for the label.
        String duration = DateUtil.secondToTime(video.getDuration() / 1000, false);
        holder.tvDuration.setText(duration);
        ImageLoader.load(video.getPath(), holder.ivPhoto, mItemSize);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivSelected;
        TextView tvDuration;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivSelected = itemView.findViewById(R.id.iv_select);
            tvDuration = itemView.findViewById(R.id.tv_duration);
        }
    }

}
