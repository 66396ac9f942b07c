/*
 * Lets the user pick a country calling code from a list built from the country_list string array
 * and returns the choice to the caller. One shared list backs the adapter, the index bar and the
 * section decoration. loadListData and searchListData clear and refill that list in place, then
 * hand it to all three. Every keystroke in the search box reruns the parse: non-empty text filters
 * by name, and empty text restores the full list with a hot section of the first seven entries on
 * top. Choosing a row sets a result string and finishes.
 */
package com.zalveren.bunnylive.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.activity.MobileActivity;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.GloalRoam;
import com.zalveren.bunnylive.ui.adapter.SelectGlobalRoamAdapter;
import com.zalveren.bunnylive.ui.view.ItemDecoration;
import com.zalveren.bunnylive.util.WindowUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectGloalRoamingActivity extends MobileActivity {
    RecyclerView mRv;
    IndexBar mIndexBar;
    TextView mTvSideBarHint;
    EditText etSearch;
    ImageView backIv;

    private SelectGlobalRoamAdapter mSelectGloalRoamAdapter;
    /**
     * Cleared and refilled rather than reassigned; the adapter, the decoration and the index bar
     * are all given this same list.
     */
    private List<GloalRoam> mGloalRoamList = new ArrayList<>();
    private ItemDecoration mDecoration;

    private void initView(){
        mRv = findViewById(R.id.rv);
        mIndexBar = findViewById(R.id.indexBar);
        mTvSideBarHint = findViewById(R.id.tvSideBarHint);
        etSearch=findViewById(R.id.et_search);
        backIv=findViewById(R.id.iv_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar styling runs before super.onCreate. The black status bar font is applied only
        // from API 23 (M) upward.
        setTranslucentStatus(getWindow());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            WindowUtil.setStatusBarFontToBlack(getWindow());
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gloal_roaming);
        initView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        mSelectGloalRoamAdapter = new SelectGlobalRoamAdapter(mGloalRoamList, this);
        mRv.setAdapter(mSelectGloalRoamAdapter);

        backIv.setOnClickListener(v -> finish());

        mSelectGloalRoamAdapter.setOnItemClickListener((parent, view, roam, position) -> onClickInfo(roam));
        //使用indexBar
        mDecoration=new ItemDecoration(this,mGloalRoamList);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRv.addItemDecoration(mDecoration);
        mIndexBar.setmPressedShowTextView(mTvSideBarHint).setNeedRealIndex(false)
                .setmLayoutManager(manager);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every change, so each keystroke re-reads and re-parses the whole
                // string array.
                searchListData(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        loadListData();
    }

    private void loadListData(){
        mGloalRoamList.clear();
        List<GloalRoam> gloalRoamList=new ArrayList<>();
        String[] ss=getResources().getStringArray(R.array.country_list);
        for (String s:ss){
            // Each entry is split on its first and last "+". For "Abc+12+xy", name becomes "abc",
            // num becomes "+12" (keeping the leading plus) and flag becomes "xy". An entry with no
            // "+" makes indexOf return -1, and substring then throws.
            String name=s.substring(0,s.indexOf("+"));
            name=name.toLowerCase();
            String num=s.substring(s.indexOf("+"),s.lastIndexOf("+"));
            String flagName=s.substring(s.lastIndexOf("+")+1,s.length());
            flagName=flagName.toLowerCase();
            gloalRoamList.add(new GloalRoam(name,num,flagName));
        }

        // The first seven parsed entries are copied as top items tagged with the hot section
        // title, so those entries appear twice: once here and once in their normal place. The
        // array must hold at least seven entries or get(i) throws.
        for (int i = 0; i < 7; i++) {
            mGloalRoamList.add(new GloalRoam(gloalRoamList.get(i).getGloalName().toLowerCase(), gloalRoamList.get(i).getGloalNum(), gloalRoamList.get(i).getFlagName().toLowerCase())
                    .setTop(true).setBaseIndexTag(getString(R.string.hot_gloal_roaming)));
        }

        mGloalRoamList.addAll(gloalRoamList);
        mSelectGloalRoamAdapter.notifyDataSetChanged();
        mIndexBar.setmSourceDatas(mGloalRoamList)//设置数据
                .invalidate();
        mDecoration.setmDatas(mGloalRoamList);
    }

    /**
     * An empty query restores the full list with the hot section. Otherwise contains() is matched
     * against the lowercased name, and the query is lowercased too.
     */
    private void searchListData(String str){
        if (TextUtils.isEmpty(str)){
            loadListData();
            return;
        }
        mGloalRoamList.clear();
        List<GloalRoam> gloalRoamList=new ArrayList<>();
        String[] ss=getResources().getStringArray(R.array.country_list);
        for (String s:ss){
            String name=s.substring(0,s.indexOf("+"));
            name=name.toLowerCase();
            String num=s.substring(s.indexOf("+"),s.lastIndexOf("+"));
            String flagName=s.substring(s.lastIndexOf("+")+1,s.length());
            flagName=flagName.toLowerCase();
            // Filtered results have no hot section. For example, the query "AB" becomes "ab" and
            // matches "abc" anywhere in the name.
            if (name.contains(str.toLowerCase())){
                gloalRoamList.add(new GloalRoam(name,num,flagName));
            }

        }

        mGloalRoamList.addAll(gloalRoamList);
        mSelectGloalRoamAdapter.notifyDataSetChanged();
        mIndexBar.setmSourceDatas(mGloalRoamList)//设置数据
                .invalidate();
        mDecoration.setmDatas(mGloalRoamList);
    }

    public void onClickInfo(GloalRoam info) {
        Intent intent = new Intent();
        // The result joins num, "+" and flag. For num "+12" and flag "xy" the caller receives
        // "+12+xy" under "data", with result code 100 rather than RESULT_OK, so the caller must
        // check for 100.
        intent.putExtra("data", info.getGloalNum()+"+"+info.getFlagName());
        setResult(100, intent);
        finish();
    }



}
