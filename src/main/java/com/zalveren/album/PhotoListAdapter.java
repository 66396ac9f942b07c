/*
 * Binds photos to grid cells for PhotoListActivity. Each image is loaded at a third of the screen
 * width, and a picked photo gets an accent-tinted select icon and a dark overlay. Each select icon
 * is tagged with its position, and its click goes to the activity's listener. That listener is
 * read in onCreateViewHolder, so it must be set before the adapter is attached to the
 * RecyclerView.
 */
package com.zalveren.album;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tg.album.R;
import com.zalveren.album.entity.PhotoItem;

import java.util.List;

class PhotoListAdapter extends OnItemClickAdapter<PhotoItem, PhotoListAdapter.ViewHolder>
{
    private Context mContext;
    private View.OnClickListener mOnClickListener;
    private int mItemSize;
    private int mMaxCount;

    PhotoListAdapter(Context context, List<PhotoItem> dataList, int maxCount)
    {
        super(dataList);
        mContext = context;
        mMaxCount = maxCount;
        // A third of the screen width in pixels, passed to ImageLoader as the load size; for
        // example, a 1080-pixel-wide screen gives 360.
        mItemSize = Util.getScreenWidth(context) / 3;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        PhotoItem photoItem = mData.get(position);
        boolean selected = photoItem.isSelected();
        int tint = mContext.getResources().getColor(selected ? R.color.colorAccent : R.color.unselected_color);
        holder.ivSelected.setColorFilter(tint);
        // The position tag is what the activity's select handler reads to find the item.
        holder.ivSelected.setTag(position);
        // ARGB colors: a half-transparent black overlay dims a picked photo, and a fully
        // transparent one clears any overlay left on a recycled view.
        String hexColor = selected ? "#88000000" : "#00000000";
        holder.ivPhoto.setColorFilter(Color.parseColor(hexColor));

        ImageLoader.load(photoItem.getPath(), holder.ivPhoto, mItemSize);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.photo_list_item_activity, parent, false));
        setOnItemClickListener(parent, viewHolder);

        // In single mode the select icon is hidden and gets no listener, so a tap on a cell can
        // only go through the item click.
        if (mMaxCount == 1)
        {
            viewHolder.ivSelected.setVisibility(View.GONE);
        }else
        {
            if (mOnClickListener != null)
            {
                viewHolder.ivSelected.setOnClickListener(mOnClickListener);
            }
        }
        return viewHolder;
    }

    public void setOnClickListener(View.OnClickListener onClickListener)
    {
        mOnClickListener = onClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView ivPhoto;
        ImageView ivSelected;

        ViewHolder(View itemView)
        {
            super(itemView);

            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivSelected = itemView.findViewById(R.id.iv_select);
        }
    }

}
