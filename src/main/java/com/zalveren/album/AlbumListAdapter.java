/*
 * Binds a list of albums into RecyclerView rows, each showing a cover, a name, a photo count and a
 * red check mark on the one selected row. Click handling comes from the base class. The listener
 * must be set before rows are created, because onCreateViewHolder attaches it only at that point.
 */
package com.zalveren.album;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tg.album.R;
import com.zalveren.album.entity.Album;

import java.util.ArrayList;

class AlbumListAdapter<T extends Album> extends OnItemClickAdapter<T, AlbumListAdapter<T>.ViewHolder> {

    /**
     * Index of the row that shows the check mark; it starts at 0, so the first row is marked until
     * setSelectPosition is called.
     */
    int mSelectPosition;
    Context mContext;

    AlbumListAdapter(Context context, ArrayList<T> albumList) {
        super(albumList);
        mContext = context;
        mData = albumList;
    }

    /**
     * Only stores the index; rows already bound keep their old check state until they are bound
     * again, since no notify call is made here.
     */
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
    }

    @NonNull
    @Override
    public AlbumListAdapter<T>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.album_list_item_df, parent,
                false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        // The tint is set once per holder rather than on each bind, because every row uses the
        // same red check colour.
        viewHolder.ivSelected.setColorFilter(Color.parseColor("#ff0000"));
        // Attaches the click handler to this holder; does nothing if no listener has been set yet.
        setOnItemClickListener(parent,viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Album album = mData.get(position);
        holder.tvAlbumName.setText(album.getName());
        // The album count fills the placeholder of the total_photo string resource, so a count of
        // 12 is formatted into that text as 12.
        holder.tvPhotoCount.setText(mContext.getString(R.string.total_photo,album.getCount()));
        // Holders are recycled, so visibility is set both ways on every bind; otherwise a reused
        // row could keep a stale check mark.
        holder.ivSelected.setVisibility(position == mSelectPosition ? View.VISIBLE : View.GONE);
        ImageLoader.load(album.getCover(), holder.ivPhoto);
    }

    /**
     * Caches the four child views of one album row so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPhoto;
        ImageView ivSelected;
        TextView tvAlbumName;
        TextView tvPhotoCount;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.imv_photo);
            ivSelected = itemView.findViewById(R.id.imv_album_check);
            tvAlbumName = itemView.findViewById(R.id.tv_album_name);
            tvPhotoCount = itemView.findViewById(R.id.tv_photo_count);
        }
    }
}
