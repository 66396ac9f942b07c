package com.zalveren.bunnylive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.RedPacketRank;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Util;

import java.util.List;

/**
 * Shows a red-packet ranking with rank number, head image, nickname and cash amount for each
 * entry. The first three rows get a rank background and theme colours. Views are recycled through
 * a tagged ViewHolder, and a null list counts as zero rows.
 */
public class RedPacketRankAdapter extends BaseAdapter {

    private List<RedPacketRank> ranks;
    private Context context;

    public RedPacketRankAdapter(Context context, List<RedPacketRank> ranks) {
        this.context = context;
        this.ranks = ranks;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list never asks for an item.
        return ranks == null ? 0 : ranks.size();
    }

    @Override
    public Object getItem(int position) {
        return ranks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view is reused only if it carries a holder tag; otherwise a fresh row is
        // inflated and tagged.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.red_packet_rank_item, null);
            holder = buildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Ranks are 1-based: position 0 shows "1".
        holder.rank_num.setText(String.valueOf(position + 1));
        // Positions 0 to 2 (ranks 1 to 3) get the rank background and theme colours. Every other
        // row hides the background and resets the text to white, because a recycled view may still
        // carry top-three styling.
        if (position < 3) {
            holder.bg_rank.setVisibility(View.VISIBLE);
            holder.rank_num.setTextColor(context.getResources().getColor(R.color.red_blue));
            holder.user_name.setTextColor(context.getResources().getColor(R.color.red_orange));
        } else {
            holder.bg_rank.setVisibility(View.GONE);
            holder.rank_num.setTextColor(Color.WHITE);
            holder.user_name.setTextColor(Color.WHITE);
        }
        String url = ranks.get(position).getPhoto();
        if (Util.isEmpty(url)) {
            GlideImageLoader.load(Uri.parse("res:///" + R.drawable.headpic).toString(), holder.user_head);
        } else {
            GlideImageLoader.load(url, holder.user_head);
        }
        holder.user_name.setText(ranks.get(position).getNickname());
        // Marks the name view selected; a TextView needs this for marquee scrolling when its
        // layout enables that.
        holder.user_name.setSelected(true);
        String cash = context.getString(R.string.cash_rank, ranks.get(position).getCash());
        // The formatted cash text is split two characters before its end; StringUtil.style
        // receives size 16 with white and size 12 with red_red. For example, a 7-character string
        // splits at index 5.
        StringUtil.style(holder.cash_num, cash, cash.length() - 2, 16, Color.WHITE, 12, context.getResources().getColor(R.color.red_red));
        return convertView;
    }

    private ViewHolder buildHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.bg_rank = view.findViewById(R.id.bg_rank);
        holder.rank_num = view.findViewById(R.id.rank_num);
        holder.user_head = view.findViewById(R.id.user_head);
        holder.user_name = view.findViewById(R.id.user_name);
        holder.cash_num = view.findViewById(R.id.cash_num);
        return holder;
    }

    static class ViewHolder {
        private TextView rank_num, user_name, cash_num;
        private ImageView user_head, bg_rank;
    }
}
