/*
 * Binds video albums to the album list rows, showing the name, the video count, a check mark on
 * the selected row and the cover image.
 */
package com.zalveren.album;

import android.content.Context;
import android.view.View;

import com.tg.album.R;
import com.zalveren.album.entity.VideoAlbum;

import java.util.ArrayList;

class VideoAlbumListAdapter extends AlbumListAdapter<VideoAlbum>
{
    VideoAlbumListAdapter(Context context, ArrayList<VideoAlbum> dataList)
    {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        VideoAlbum videoAlbum = mData.get(position);
        holder.tvAlbumName.setText(videoAlbum.getName());
        holder.tvPhotoCount.setText(mContext.getString(R.string.total_phone, videoAlbum.getCount()));
        // mSelectPosition is the row set by VideoAlbumListDF from the current album id; only that
        // row shows the check mark.
        holder.ivSelected.setVisibility(position == mSelectPosition ? View.VISIBLE : View.GONE);
        ImageLoader.load(videoAlbum.getCover(), holder.ivPhoto);
    }
}
