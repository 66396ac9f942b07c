/*
 * Shows the user's mounts as a list fed by MeMountsVM's LiveData. onCreate builds the adapter,
 * then registers the observer, then asks the view model to load. Each delivered list replaces the
 * rows with an empty MountsInfo at position 0 followed by the fetched items.
 */
package com.zalveren.bunnylive.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ActivityMeMountsBinding;
import com.zalveren.bunnylive.model.MountsInfo;
import com.zalveren.bunnylive.ui.adapter.MeMountsAdapter;
import com.zalveren.bunnylive.ui.vm.MeMountsVM;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.WindowUtil;
import com.zalveren.bunnylive.util.decoration.HeaderDividerFooterItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MeMountsActivity extends BaseActivity {
    MeMountsVM mViewModel;
    MeMountsAdapter mountsAdapter;
    ArrayList<MountsInfo> mList = new ArrayList<>();
    ActivityMeMountsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationIcon(R.drawable.ic_back);
        setWhiteTitle(false);
        setBackgroud(getResources().getDrawable(R.drawable.bg_host_task));
        WindowUtil.setStatusBarFontToBlack(getWindow());
        mBinding = bindingInflate(R.layout.activity_me_mounts);
        setTitle(R.string.title_me_mounts);
        mViewModel = ViewModelProviders.of(this).get(MeMountsVM.class);
        // initView must run before initListener, since initListener calls setOnItemChildClick on
        // mountsAdapter.
        initView();
        initListener();
        initData();
    }

    private void initData() {
        mViewModel.getMeMountsList();
    }

    private void initListener() {
        mViewModel.getVMData().observe(this, t -> {
            // Payloads that are not a List are ignored, so the rows stay as they were.
            if (t instanceof List) {
                mList.clear();
                mList.addAll((List) t);
                // The blank MountsInfo at index 0 puts one extra row ahead of the fetched items. A
                // fetched list of 3 gives the adapter 4 rows.
                mList.add(0, new MountsInfo());
                mountsAdapter.notifyDataSetChanged();
            }
        });
        mountsAdapter.setOnItemChildClick((v, p) -> {
            v.getId();
        });
    }

    private void initView() {
        mountsAdapter = new MeMountsAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rvList.setLayoutManager(layoutManager);

        HeaderDividerFooterItemDecoration.Builder builder = new HeaderDividerFooterItemDecoration.Builder();
        // The divider colour is fully transparent, so dividers act as 25dp gaps between rows, plus
        // a 20dp footer after the last row.
        builder.setDividerColor(Color.parseColor("#00000000"));
        builder.setDividerHeight(DeviceUtil.dp2px(25));
        builder.setFooterHeight(DeviceUtil.dp2px(20));
        mBinding.rvList.addItemDecoration(builder.build());
        mBinding.rvList.setAdapter(mountsAdapter);
    }
}
