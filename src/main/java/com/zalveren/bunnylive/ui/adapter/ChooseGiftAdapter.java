/*
 * Shows gifts in a RecyclerView with icon, name and price, and tracks one selected gift by its
 * position. On bind, the selected position gets an enlarged icon and the selection marker, and
 * every other row gets a smaller icon. A tap on a row first notifies the item listener, then moves
 * the selection and calls notifyItemChanged so that both the old and the new row are bound again.
 * A gift flagged for auto-select is chosen through a posted click after it is bound.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.FrescoUtil;

import java.util.List;

public class ChooseGiftAdapter extends RecyclerView.Adapter<ChooseGiftAdapter.GiftViewHolder> {

    private List<Gift> list;
    private Context context;
    private LayoutInflater inflater;
    private int mLastSelectPosition = -1; //选择的礼物位置，-1为没有选择

    private OnItemClickListener mOnItemClickListener;
    /**
     * Icon load size in pixels: 40dp converted once at construction and passed to FrescoUtil as
     * both width and height.
     */
    private int width;


    public ChooseGiftAdapter(Context context, List<Gift> list) {
        this.list = list;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        width = DeviceUtil.dp2px(40);
        mLastSelectPosition = -1;
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftViewHolder(inflater.inflate(R.layout.liveroom_gift_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final GiftViewHolder aHolder, final int position) {
        Gift gift = list.get(position);
        aHolder.tvGiftName.setText(gift.getName());
        // The small currency icon gets 12dp bounds because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws nothing without bounds.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_yuanbao_small);
        drawable.setBounds(0, 0, DeviceUtil.dp2px(12), DeviceUtil.dp2px(12));

        // For gift type 5 the price line shows the gift name with no icon instead of a price.
        if (gift.getGiftType() == 5) {    //福袋
            aHolder.grid_item_price.setCompoundDrawables(null, null, null, null);
            aHolder.grid_item_price.setText(gift.getName());
        } else {
            aHolder.grid_item_price.setCompoundDrawables(drawable, null, null, null);
            aHolder.grid_item_price.setText(String.valueOf(gift.getPrice()));
        }

        String url;
        url = gift.getHotIcon();
        FrescoUtil.loadUrl(url, aHolder.grid_item_img, width, width);

        // The selected row gets a 70dp image, a visible name and the select marker; other rows get
        // a 55dp image and an invisible marker. The sizes are written on every bind because
        // holders are reused.
        if (mLastSelectPosition == aHolder.getAdapterPosition()) {
            aHolder.itemView.findViewById(R.id.tv_gift_name).setVisibility(View.VISIBLE);
            SimpleDraweeView simpleDraweeView = aHolder.itemView.findViewById(R.id.grid_item_img);
            ViewGroup.LayoutParams mLayoutParams = simpleDraweeView.getLayoutParams();
            mLayoutParams.width = DeviceUtil.dp2px(70);
            mLayoutParams.height = DeviceUtil.dp2px(70);
            simpleDraweeView.setLayoutParams(mLayoutParams);
            aHolder.iv_select.setVisibility(View.VISIBLE);
        } else {
            aHolder.iv_select.setVisibility(View.INVISIBLE);
            SimpleDraweeView simpleDraweeView = aHolder.itemView.findViewById(R.id.grid_item_img);
            ViewGroup.LayoutParams mLayoutParams = simpleDraweeView.getLayoutParams();
            mLayoutParams.width = DeviceUtil.dp2px(55);
            mLayoutParams.height = DeviceUtil.dp2px(55);
            simpleDraweeView.setLayoutParams(mLayoutParams);
        }


        //注册需要的监听器
        aHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the holder's current adapter position, while the selection
                // logic below uses the position captured when the row was bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, aHolder.getAdapterPosition());
                }

                // Example: with gift 2 selected, tapping gift 5 clears gift 2's flag, sets gift
                // 5's, records 5 and notifies both rows. This block runs first and leaves
                // mLastSelectPosition set, so the next check is false. Tapping the row that is
                // already selected changes nothing.
                if (mLastSelectPosition != -1 && mLastSelectPosition != position) {//说明之前有选中的,现在选中的是新的
                    //更新数据源,修改选择状态
                    Gift giftModelOld = list.get(mLastSelectPosition);
                    gift.setSelect(true);
                    giftModelOld.setSelect(false);
                    notifyItemChanged(mLastSelectPosition);
                    mLastSelectPosition = position;
                    notifyItemChanged(position);
                }

                // First selection: only the new row needs to be bound again.
                if (mLastSelectPosition == -1) {// 之前没有选中的
                    mLastSelectPosition = position;
                    gift.setSelect(true);
                    notifyItemChanged(position);
                }
            }
        });


        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) aHolder.itemView.getLayoutParams();
        // Rows from index 4 on are pulled up by 10dp, and indexes 0 to 3 get no top margin. The
        // else branch resets the margin because holders are recycled.
        if (position > 3) {
            params.topMargin = -DeviceUtil.dp2px(10);
        } else {
            params.topMargin = 0;
        }
        aHolder.itemView.setLayoutParams(params);

        // An auto-select gift is selected through a simulated click, posted to run after this
        // layout, which also notifies the listener. The flag is cleared so later binds do not
        // click again.
        if (gift.isAutoSelect()) {
            aHolder.itemView.post(aHolder.itemView::performClick);
            gift.setAutoSelect(false);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Finds the row's views once at creation. The selection sizing still looks up the image again
     * through itemView.
     */
    class GiftViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView grid_item_img;
        TextView grid_item_price, tvGiftName;
        ImageView iv_select;

        GiftViewHolder(View view) {
            super(view);
            grid_item_img = view.findViewById(R.id.grid_item_img);
            grid_item_price = view.findViewById(R.id.grid_item_price);
            tvGiftName = view.findViewById(R.id.tv_gift_name);
            iv_select = view.findViewById(R.id.iv_select);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
