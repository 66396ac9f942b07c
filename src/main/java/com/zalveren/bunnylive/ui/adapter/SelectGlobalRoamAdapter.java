/*
 * Binds region rows with a name, a number and a flag drawable, which is looked up by name each
 * time a row binds.
 */
package com.zalveren.bunnylive.ui.adapter;

import android.content.Context;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.databinding.ItemListRoamBinding;
import com.zalveren.bunnylive.model.GloalRoam;

import java.util.List;

public class SelectGlobalRoamAdapter extends BaseAdapter<GloalRoam, ItemListRoamBinding> {

    private Context mContext;

    public SelectGlobalRoamAdapter(List<GloalRoam> list, Context context) {
        super(list, R.layout.item_list_roam);
        mContext = context;
    }


    @Override
    protected void onBindViewHolder(ItemListRoamBinding binding, GloalRoam bean, int position) {

        // A null item returns before any view is touched, leaving the recycled row's content as it
        // was.
        if (bean == null)
            return;

        binding.globalName.setText(bean.getGloalName());
        binding.globalNum.setText(bean.getGloalNum());
        // The flag name, with plus signs removed and lowercased, is looked up as a drawable in the
        // app package, so "+AB" looks for "ab". getIdentifier returns 0 when no such drawable
        // exists.
        int resId = mContext.getResources().getIdentifier(bean.getFlagName().replace("+", "")
                .toLowerCase(), "drawable", "com.zalveren.bunnylive");
        binding.ivFlag.setImageResource(resId);


    }

}
