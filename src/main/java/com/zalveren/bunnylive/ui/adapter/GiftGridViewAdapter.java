/*
 * Shows one page of at most 8 gifts from a shared gift list, using the page index to map
 * page-local positions to list indices. Each cell shows a name, an icon and a price line whose
 * form depends on gift type and tab. A gift flagged for auto-selection clicks itself once when
 * bound.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.ItemGiftBinding;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.StringUtil;

import java.util.List;

public class GiftGridViewAdapter extends BaseAdapter<Gift, ItemGiftBinding> {

    // 礼物列表

    private List<Gift> list = null;
    private Context context;

    private int mCurrentPage;

    /**
     * Gift count taken at construction; getItemCount uses it, so later changes to the list don't
     * change the page size.
     */
    private int size;


    public GiftGridViewAdapter(Context context, List<Gift> list, int mCurrentPage) {
        super(list, R.layout.item_gift);
        this.list = list;
        this.mCurrentPage = mCurrentPage;
        this.size = list.size();
        this.context = context;
        DeviceUtil.dp2px(40);
    }

    @Override
    public long getItemId(int position) {
        // Example: page 2, position 3 maps to index 19 in the full list.
        return position + mCurrentPage * 8;
    }


    @Override
    protected void onBindViewHolder(ItemGiftBinding binding, Gift gift, int position) {
        // Reads from the full list by the mapped index rather than using the gift argument.
        Gift gift1 = list.get((int) getItemId(position));

        binding.tvGiftName.setText(gift1.getName());
        Drawable drawable = context.getResources().getDrawable(R.drawable.gold_coin);
        drawable.setBounds(0, 0, DeviceUtil.dp2px(12), DeviceUtil.dp2px(12));

        if (gift1.getGiftType() == 5) {
            binding.gridItemPrice.setCompoundDrawables(null, null, null, null);
            binding.gridItemPrice.setText(gift1.getName());
        } else {
            binding.gridItemPrice.setCompoundDrawables(drawable, null, null, null);
            binding.gridItemPrice.setText(StringUtil.addComma(String.valueOf(gift1.getPrice())));
        }

        // Tab 200 overrides either branch above: there is no coin icon, and the text is the stock
        // label followed by the price, with only the price digits colored; for price 120 the span
        // covers the 3 characters after the label.
        if (gift1.getTabid() == 200) {
            binding.gridItemPrice.setCompoundDrawables(null, null, null, null);
            String prefix = context.getString(R.string.stock);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(prefix + gift1.getPrice());
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEA00")), prefix.length(), prefix.length() + String.valueOf(gift1.getPrice()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.gridItemPrice.setText(stringBuilder);
        }

        GlideImageLoader.load(gift1.getHotIcon(), binding.gridItemImg);

        binding.getRoot().setOnClickListener(v -> {
            if (mOnChildClick != null) {
                mOnChildClick.onClick(v, position);
            }
        });

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        // Items from index 4 on get a negative 10 dp top margin, which pulls them up toward the
        // items above.
        if (position > 3) {
            layoutParams.topMargin = -DeviceUtil.dp2px(10);
        } else {
            layoutParams.topMargin = 0;
        }
        binding.getRoot().setLayoutParams(layoutParams);


        // The click listener is set just above, so performClick reaches mOnChildClick with the
        // page-local position; clearing the flag keeps later rebinds from clicking again.
        if (gift1.isAutoSelect()) {
            binding.getRoot().performClick();
            gift1.setAutoSelect(false);
        }

    }



    @Override
    public int getItemCount() {
        // Example: 19 gifts give 8, 8 and 3 items for pages 0, 1 and 2.
        return (size - mCurrentPage * 8) >= 8 ? 8 : size - mCurrentPage * 8;
    }
}
