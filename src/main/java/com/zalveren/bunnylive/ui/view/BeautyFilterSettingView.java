/*
 * Builds a beauty-and-filter control panel and forwards each adjustment to a SenceBeautyCallBack.
 * Saved settings are read from the KV store as an AnchorBeautyType before any view exists, so the
 * item lists and both seekbars start from stored values. A row of category tabs picks which
 * BeautyItemAdapter fills the shared item row. Picking an item maps the tab and item position to
 * an engine parameter index, and dragging the indicator seekbar sends that index its progress
 * divided by 100 and writes the progress back into the item. The filter tab shows the portrait
 * filter group, whose selection and strength reach the callback as a name/model pair and a
 * strength. The maps keyed by tab position, mBeautyOptionsPosition and mCurrentBeautyIndex are the
 * state that every listener shares.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.listener.SenceBeautyCallBack;
import com.zalveren.bunnylive.model.AnchorBeautyType;
import com.zalveren.bunnylive.ui.adapter.BeautyItemAdapter;
import com.zalveren.bunnylive.ui.adapter.BeautyOptionsAdapter;
import com.zalveren.bunnylive.ui.adapter.FilterAdapter;
import com.zalveren.bunnylive.util.GsonUtil;
import com.zalveren.miaolive.util.KV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import sensetime.senseme.com.effects.glutils.STUtils;
import sensetime.senseme.com.effects.utils.FileUtils;
import sensetime.senseme.com.effects.view.BeautyItem;
import sensetime.senseme.com.effects.view.BeautyOptionsItem;
import sensetime.senseme.com.effects.view.FilterItem;

public class BeautyFilterSettingView extends RelativeLayout implements View.OnClickListener {
    /**
     * Shared slider for whichever beauty item is selected; its listener reads mCurrentBeautyIndex
     * to know which engine parameter it drives.
     */
    private IndicatorSeekBar mIndicatorSeekbar;
    private RelativeLayout mFilterAndBeautyOptionView;
    private RecyclerView mBeautyOptionsRecycleView;
    /**
     * Holds all six tab entries, though only four of them are handed to the tab adapter.
     */
    private ArrayList<BeautyOptionsItem> mBeautyOptionsList;
    private BeautyOptionsAdapter mBeautyOptionsAdapter;
    private RecyclerView mFilterOptionsRecycleView;
    private RecyclerView mBeautyBaseRecycleView;
    /**
     * Receives beauty, filter style and strength changes. It is null until setSenceBeautyCallBack
     * is called, and each forwarder drops calls while it is null.
     */
    private SenceBeautyCallBack mBeautyCallBack;

    /**
     * Active tab as a logical position: 0 base, 1 professional, 2 micro, 4 filter, 5 adjust. Tab
     * clicks remap the visible positions 2 and 3 to 4 and 5.
     */
    private int mBeautyOptionsPosition = 0;
    /**
     * 基础美颜，专业美颜，微整形，美颜调整，滤镜
     * param DataList
     */
    private HashMap<String, BeautyItemAdapter> mBeautyItemAdapters = new HashMap<>();
    private BeautyItemAdapter mMicroAdapter;
    private BeautyItemAdapter mBeautyBaseAdapter;
    private BeautyItemAdapter mBeautyProfessionalAdapter;
    private BeautyItemAdapter mAdjustAdapter;
    /**
     * Item lists behind the adapters, under the keys baseBeauty, professionalBeauty, microBeauty
     * and adjustBeauty. Each BeautyItem's progress is the value shown when the item is selected
     * again, so the seekbar listener writes into it.
     */
    private HashMap<String, ArrayList<BeautyItem>> mBeautylists = new HashMap<>();

    /**
     * Tab position to list key. Only 0, 1, 2 and 5 have entries, so the makeup and filter tabs
     * have no item list.
     */
    private HashMap<Integer, String> mBeautyOption = new HashMap<>();
    /**
     * Selected item index per tab position, all starting at 0. The current tab must have a key
     * here before checkMicroType or the tab listener unboxes the value to int.
     */
    private HashMap<Integer, Integer> mBeautyOptionSelectedIndex = new HashMap<>();
    /**
     * Filter adapters and file lists per group; only the filter_portrait pair is shown and wired
     * to a click listener.
     */
    private HashMap<String, FilterAdapter> mFilterAdapters = new HashMap<>();
    private HashMap<String, ArrayList<FilterItem>> mFilterLists = new HashMap<>();

    private RelativeLayout mFilterIconsRelativeLayout;
    private LinearLayout mFilterGroupsLinearLayout;
    private LinearLayout mFilterGroupPortrait;
    private LinearLayout mBaseBeautyOptions;
    private TextView mFilterGroupName;
    private ImageView mFilterGroupBack;
    private android.widget.SeekBar mFilterStrengthBar;
    private RelativeLayout mFilterStrengthLayout;
    private TextView mFilterStrengthText;
    /**
     * Group and item of the applied filter, where -1 means none. Only group 0 (portrait) is ever
     * set, and item 0 in that group is the no-filter entry.
     */
    private int mCurrentFilterGroupIndex = -1;
    private int mCurrentFilterIndex = -1;
    /**
     * Engine parameter index the seekbar drives. The start value 4 matches base item 0, which is
     * selected at start (see calculateBeautyIndex).
     */
    private int mCurrentBeautyIndex = 4;

    private Context mContext;

    /**
     * Preset values indexed by engine parameter. Only indices 10 to 25 and 28 are read, to seed
     * the micro list, and all of those are 0.0f, so micro items start at progress 0.
     */
    private float[] mBeautifyParams = {
            0.36f,0.74f,0.02f,0.13f,0.11f,0.1f,0.0f,0.0f,0.0f,0.0f,
            0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,
            0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,
    };
    /**
     * Saved values by slot: 0-3 base items, 4-8 professional items, 9-11 adjust items.
     * initBeautyParams fills them through getBeautyProgress.
     */
    private float[] actualBeautifyParams = new float[12];
    /**
     * Saved filter strength as a 0-100 progress, plus the saved filter name; an empty name falls
     * back to babypink.
     */
    private int filterParams;
    private String filterMode;

    public BeautyFilterSettingView(Context context) {
        this(context, null);
    }

    public BeautyFilterSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautyFilterSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Saved settings must be loaded first, because initView reads actualBeautifyParams and
        // filterParams while building the lists and the strength bar. A null result from GsonUtil
        // is replaced with a new AnchorBeautyType inside initBeautyParams.
        initBeautyParams(GsonUtil.getObject(KV.getValue("buny_beauty_params",""),AnchorBeautyType.class));
        init();
    }

    private void init() {
        LayoutInflater mInflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflate.inflate(R.layout.view_beauty_filter_setting, this);
        mBaseBeautyOptions = findViewById(R.id.ll_base_beauty_options);
        // A null listener still makes the view clickable, so taps on the panel background are
        // consumed instead of reaching views behind it.
        mBaseBeautyOptions.setOnClickListener(null);
        // initView must come first: it creates the adapters that initEvents attaches listeners to,
        // and the strength layout that resetFilterView hides.
        initView();
        //set listener
        initEvents();
        //reset all selected status
        resetFilterView();

        // Selects the saved filter; the block below runs the same name search again and reapplies
        // the match.
        setDefaultFilter();
        // 默认滤镜名称
        String name = "babypink";
        // Example: with filterMode empty the name stays babypink, and if that file is the third
        // entry, mCurrentFilterIndex becomes 2.
        if (!TextUtils.isEmpty(filterMode)) {
            name = filterMode;
        }
        // An empty portrait list skips selection entirely.
        if (mFilterLists.get("filter_portrait").size() > 0) {
            // Every match assigns the index, so a duplicate name leaves the last one. With no
            // match, the index keeps the value setDefaultFilter left.
            for (int i = 0; i < mFilterLists.get("filter_portrait").size(); i++) {
                if (mFilterLists.get("filter_portrait").get(i).name.equals(name)) {
                    mCurrentFilterIndex = i;
                }
            }
            // Index 0 is the no-filter entry, so only a match above 0 is applied and highlighted.
            // Setting group 0 lets filterClick show the strength bar later.
            if (mCurrentFilterIndex > 0) {
                mCurrentFilterGroupIndex = 0;
                mFilterAdapters.get("filter_portrait").setSelectedPosition(mCurrentFilterIndex);
                FilterItem item = mFilterLists.get("filter_portrait").get(mCurrentFilterIndex);
                // During construction mBeautyCallBack is still null, so this style is not
                // forwarded. It reaches the engine only when setDefaultFilter runs after
                // setSenceBeautyCallBack.
                setFilterStyle(item.name, item.model);
                ImageView mFilterGroupPortraitIcon;
                mFilterGroupPortraitIcon = findViewById(R.id.iv_filter_group_portrait);
                // Gives the portrait group button its selected icon and accent text color, the
                // same look the filter click listener sets.
                mFilterGroupPortraitIcon.setImageDrawable(getResources().getDrawable(R.drawable.filter_group_portrait_selected));
                TextView mFilterGroupPortraitName = findViewById(R.id.tv_filter_group_portrait);
                mFilterGroupPortraitName.setTextColor(Color.parseColor("#c460e1"));
                mFilterAdapters.get("filter_portrait").notifyDataSetChanged();
            }
        }
    }

    private void initView() {
        mIndicatorSeekbar = findViewById(R.id.beauty_item_seekbar);
        mIndicatorSeekbar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags count. Programmatic setProgress calls from tab and item clicks pass
                // fromUser false, so selecting an item again does not resend its value.
                if (fromUser) {
                    // Items picked by checkMicroType send and store the STUtils.convertToDisplay
                    // form rather than the raw progress.
                    if ((checkMicroType())) {
                        mIndicatorSeekbar.updateTextview(STUtils.convertToDisplay(progress));
                        Log.e("yxk", "onProgressChanged: checkMicroType:"+mCurrentBeautyIndex );
                        setBeautyParam(mCurrentBeautyIndex, (float) STUtils.convertToDisplay(progress) / 100);
                        mBeautylists.get(mBeautyOption.get(mBeautyOptionsPosition)).get(mBeautyOptionSelectedIndex.get(mBeautyOptionsPosition)).setProgress(STUtils.convertToDisplay(progress));

                    } else {
                        mIndicatorSeekbar.updateTextview(progress);
                        Log.e("yxk", "onProgressChanged: "+mCurrentBeautyIndex );
                        // Example: raw progress 36 on base item 0 sends 0.36f to engine index 4
                        // and stores 36 on the whitening item.
                        setBeautyParam(mCurrentBeautyIndex, (float) progress / 100);
                        mBeautylists.get(mBeautyOption.get(mBeautyOptionsPosition)).get(mBeautyOptionSelectedIndex.get(mBeautyOptionsPosition)).setProgress(progress);
                    }
                    // Redraws only the edited cell, so its shown value follows the drag.
                    mBeautyItemAdapters.get(mBeautyOption.get(mBeautyOptionsPosition)).notifyItemChanged(mBeautyOptionSelectedIndex.get(mBeautyOptionsPosition));

                }
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {

            }
        });

        mBeautyBaseRecycleView = findViewById(R.id.rv_beauty_base);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBeautyBaseRecycleView.setLayoutManager(mLayoutManager);
        mBeautyBaseRecycleView.addItemDecoration(new BeautyItemDecoration(STUtils.dip2px(mContext, 15)));
        // Base list of four items, seeded from slots 0-3. These match calculateBeautyIndex case 0,
        // which sends them to indices 4, 1, 3 and 10.
        ArrayList<BeautyItem> dataList = new ArrayList<>();
        dataList.add(new BeautyItem(mContext.getString(R.string.whitening),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_whitening),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_whitening_selected)));
        dataList.add(new BeautyItem(mContext.getString(R.string.ruddy),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_ruddy),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_ruddy_selected)));
        dataList.add(new BeautyItem(mContext.getString(R.string.denoising),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_denoising),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_denoising_selected)));
        dataList.add(new BeautyItem(mContext.getString(R.string.remove_highlight),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_remove_highlight),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_remove_highlight_selected)));
        // Values are truncated: a stored 0.369 becomes progress 36.
        dataList.get(0).setProgress((int) (100 * actualBeautifyParams[0]));
        dataList.get(1).setProgress((int) (100 * actualBeautifyParams[1]));
        dataList.get(2).setProgress((int) (100 * actualBeautifyParams[2]));
        dataList.get(3).setProgress((int) (100 * actualBeautifyParams[3]));
        // The seekbar starts on base item 0. Its value is applied 100 ms later through a Handler
        // on the constructing thread's looper, and because this is not a user change, the listener
        // sends nothing to the engine.
        new Handler().postDelayed(() -> mIndicatorSeekbar.getSeekBar().setProgress((int) (100 * actualBeautifyParams[0])),100);
        mIndicatorSeekbar.updateTextview((int) (100 * actualBeautifyParams[0]));
        // The base adapter is the only one attached now; the tab listener swaps adapters on this
        // same RecyclerView.
        mBeautylists.put("baseBeauty", dataList);
        mBeautyBaseAdapter = new BeautyItemAdapter(mContext, dataList);
        mBeautyItemAdapters.put("baseBeauty", mBeautyBaseAdapter);
        mBeautyOption.put(0, "baseBeauty");
        mBeautyBaseRecycleView.setAdapter(mBeautyBaseAdapter);

        // Professional list of five items, seeded from slots 4-8 and sent to engine indices 6, 5,
        // 7, 11 and 12.
        ArrayList<BeautyItem> dataListAdjust = new ArrayList<>();
        dataListAdjust.add(new BeautyItem(mContext.getString(R.string.thin_face),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_thin_face),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_thin_face_selected)));
        dataListAdjust.add(new BeautyItem(mContext.getString(R.string.big_eyes),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_big_eyes),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_big_eyes_selected)));
        dataListAdjust.add(new BeautyItem(mContext.getString(R.string.small_face),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_small_face),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_small_face_selected)));
        dataListAdjust.add(new BeautyItem(mContext.getString(R.string.narrow_face),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_narrow_face),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_narrow_face_selected)));
        dataListAdjust.add(new BeautyItem(mContext.getString(R.string.round_eye),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_round_eye),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_round_eye_selected)));
        dataListAdjust.get(0).setProgress((int) (100 * actualBeautifyParams[4]));
        dataListAdjust.get(1).setProgress((int) (100 * actualBeautifyParams[5]));
        dataListAdjust.get(2).setProgress((int) (100 * actualBeautifyParams[6]));
        dataListAdjust.get(3).setProgress((int) (100 * actualBeautifyParams[7]));
        dataListAdjust.get(4).setProgress((int) (100 * actualBeautifyParams[8]));
        mBeautylists.put("professionalBeauty", dataListAdjust);
        mBeautyProfessionalAdapter = new BeautyItemAdapter(mContext, dataListAdjust);
        mBeautyItemAdapters.put("professionalBeauty", mBeautyProfessionalAdapter);
        mBeautyOption.put(1, "professionalBeauty");

        // Micro list of seventeen items. Unlike the other lists, it is seeded from
        // mBeautifyParams, not from saved values.
        ArrayList<BeautyItem> dataListMicro = new ArrayList<>();
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.thin_face_type), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_thin_face_type), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_thin_face_type_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.chin), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_chin), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_chin_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.forehead), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_forehead), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_forehead_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.apple_muscle), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_apple_muscle), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_apple_muscle_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.thin_nose), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_thin_nose), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_thin_nose_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.proboscis), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_proboscis), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_proboscis_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.rhinoplasty), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_rhinoplasty), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_rhinoplasty_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.mouth_type), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_mouth_type), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_mouth_type_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.shrinking), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_shrinking), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_shrinking_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.eye_distance), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_eye_distance), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_eye_distance_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.eye_angle), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_eye_angle), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_eye_angle_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.canthus_of_eye), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_canthus_of_eye), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_canthus_of_eye_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.dazzling), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_dazzling), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_dazzling_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.remove_dark_circles), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_remove_dark_circles), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_remove_dark_circles_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.dispel_the_law_pattern), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_dispel_the_law_pattern), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_dispel_the_law_pattern_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.white_teeth), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_white_teeth), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_white_teeth_selected)));
        dataListMicro.add(new BeautyItem(mContext.getString(R.string.thin_zygoma), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_thin_zygoma), BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_thin_zygoma_selected)));
        // Items 0-15 read indices 10-25 and item 16 reads index 28. Changing the item count means
        // updating both bounds, or get() goes out of range.
        for (int i = 0; i < 16; i++) {
            dataListMicro.get(i).setProgress((int) (100 * mBeautifyParams[i + 10]));
        }
        dataListMicro.get(16).setProgress((int) (100 * mBeautifyParams[28]));
        mBeautylists.put("microBeauty", dataListMicro);
        mMicroAdapter = new BeautyItemAdapter(mContext, dataListMicro);
        mBeautyItemAdapters.put("microBeauty", mMicroAdapter);
        mBeautyOption.put(2, "microBeauty");

        // Adjust list of three items, seeded from slots 9-11 and stored under tab position 5.
        ArrayList<BeautyItem> dataAdjust = new ArrayList<>();
        dataAdjust.add(new BeautyItem(mContext.getString(R.string.contrast_ratio),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_contrast_ratio),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_contrast_ratio_selected)));
        dataAdjust.add(new BeautyItem(mContext.getString(R.string.saturation),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_saturation),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_saturation_selected)));
        dataAdjust.add(new BeautyItem(mContext.getString(R.string.sharpening),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_sharpening),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.beauty_sharpening_selected)));
        dataAdjust.get(0).setProgress((int) (100 * actualBeautifyParams[9]));
        dataAdjust.get(1).setProgress((int) (100 * actualBeautifyParams[10]));
        dataAdjust.get(2).setProgress((int) (100 * actualBeautifyParams[11]));
        mBeautylists.put("adjustBeauty", dataAdjust);
        mAdjustAdapter = new BeautyItemAdapter(mContext, dataAdjust);
        mBeautyItemAdapters.put("adjustBeauty", mAdjustAdapter);
        mBeautyOption.put(5, "adjustBeauty");

        // Every tab that has a list starts on its first item, which calculateBeautyIndex and the
        // tab listener rely on.
        mBeautyOptionSelectedIndex.put(0, 0);
        mBeautyOptionSelectedIndex.put(1, 0);
        mBeautyOptionSelectedIndex.put(2, 0);
        mBeautyOptionSelectedIndex.put(5, 0);

        mFilterOptionsRecycleView = findViewById(R.id.rv_filter_icons);
        // Single-row horizontal grids, used for both the filter icons and the tabs.
        mFilterOptionsRecycleView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        mFilterOptionsRecycleView.addItemDecoration(new SpaceItemDecoration(0));

        mFilterAndBeautyOptionView = findViewById(R.id.rv_beauty_and_filter_options);
        mBeautyOptionsRecycleView = findViewById(R.id.rv_beauty_options);
        mBeautyOptionsRecycleView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        mBeautyOptionsRecycleView.addItemDecoration(new SpaceItemDecoration(0));
        // All six tab positions get a name here, but only base, shape, filter and adjustment are
        // shown, in that order. The tab listener turns the visible positions 2 and 3 back into 4
        // and 5.
        mBeautyOptionsList = new ArrayList<>();
        mBeautyOptionsList.add(0, new BeautyOptionsItem(mContext.getString(R.string.basic_beauty)));
        mBeautyOptionsList.add(1, new BeautyOptionsItem(mContext.getString(R.string.beautiful_shape)));
        mBeautyOptionsList.add(2, new BeautyOptionsItem(mContext.getString(R.string.microplasty)));
        mBeautyOptionsList.add(3, new BeautyOptionsItem(mContext.getString(R.string.makeups)));
        mBeautyOptionsList.add(4, new BeautyOptionsItem(mContext.getString(R.string.filter)));
        mBeautyOptionsList.add(5, new BeautyOptionsItem(mContext.getString(R.string.adjustment)));
        ArrayList<BeautyOptionsItem> beautyOptionsListNew = new ArrayList<>();
        beautyOptionsListNew.add(mBeautyOptionsList.get(0));
        beautyOptionsListNew.add(mBeautyOptionsList.get(1));
        beautyOptionsListNew.add(mBeautyOptionsList.get(4));
        beautyOptionsListNew.add(mBeautyOptionsList.get(5));
        mBeautyOptionsAdapter = new BeautyOptionsAdapter(beautyOptionsListNew, mContext);
        mBeautyOptionsRecycleView.setAdapter(mBeautyOptionsAdapter);

        // Four filter groups are loaded from files; the selection and default logic below use only
        // filter_portrait.
        mFilterLists.put("filter_portrait", FileUtils.getFilterFiles(mContext, "filter_portrait"));
        mFilterLists.put("filter_scenery", FileUtils.getFilterFiles(mContext, "filter_scenery"));
        mFilterLists.put("filter_still_life", FileUtils.getFilterFiles(mContext, "filter_still_life"));
        mFilterLists.put("filter_food", FileUtils.getFilterFiles(mContext, "filter_food"));

        mFilterAdapters.put("filter_portrait", new FilterAdapter(mFilterLists.get("filter_portrait"), mContext));
        mFilterAdapters.put("filter_scenery", new FilterAdapter(mFilterLists.get("filter_scenery"), mContext));
        mFilterAdapters.put("filter_still_life", new FilterAdapter(mFilterLists.get("filter_still_life"), mContext));
        mFilterAdapters.put("filter_food", new FilterAdapter(mFilterLists.get("filter_food"), mContext));

        mFilterIconsRelativeLayout = findViewById(R.id.rl_filter_icons);
        mFilterGroupsLinearLayout = findViewById(R.id.ll_filter_groups);

        mFilterGroupPortrait = findViewById(R.id.ll_filter_group_portrait);
        mFilterGroupPortrait.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mFilterGroupBack = findViewById(R.id.iv_filter_group);
        // The back arrow returns from the filter icons to the group list and hides the strength
        // bar.
        mFilterGroupBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilterGroupsLinearLayout.setVisibility(VISIBLE);
                mFilterIconsRelativeLayout.setVisibility(INVISIBLE);
                mFilterStrengthLayout.setVisibility(INVISIBLE);
            }
        });

        mFilterGroupName = findViewById(R.id.tv_filter_group);
        mFilterStrengthText = findViewById(R.id.tv_filter_strength);
        mFilterStrengthLayout = findViewById(R.id.rv_filter_strength);
        mFilterStrengthBar = findViewById(R.id.sb_filter_strength);
        // The starting value is set before the listener is attached, so it is not forwarded.
        mFilterStrengthBar.setProgress(filterParams);
        mFilterStrengthText.setText(String.valueOf(filterParams));
        mFilterStrengthBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                // Acts only on the filter tab, and it forwards programmatic changes too, since
                // fromUser is not checked. Example: progress 80 sends 0.8f.
                if (mBeautyOptionsPosition == 4){
                    setFilterStrength(progress / 100.0f);
                    mFilterStrengthText.setText(progress + "");
                }

            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {

            }
        });

        mFilterOptionsRecycleView.setAdapter(mFilterAdapters.get("filter_portrait"));
    }

    /**
     * Switches the filter area from the group list to the portrait icons. The strength bar appears
     * only when a portrait filter other than none is applied, and the back arrow and group name
     * are hidden.
     */
    private void filterClick() {
        Log.e("yxk", "onClick: mFilterGroupPortrait");
        mFilterGroupsLinearLayout.setVisibility(INVISIBLE);
        mFilterIconsRelativeLayout.setVisibility(VISIBLE);
        if (mCurrentFilterGroupIndex == 0 && mCurrentFilterIndex != -1) {
            mFilterStrengthLayout.setVisibility(VISIBLE);
        }
        // A fresh layout manager and the portrait adapter are set on each entry, so the icons are
        // laid out anew.
        mFilterOptionsRecycleView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        mFilterOptionsRecycleView.setAdapter(mFilterAdapters.get("filter_portrait"));
        mFilterGroupBack.setVisibility(GONE);
        mFilterGroupName.setVisibility(GONE);
    }

    /**
     * Returns true only on tab 2 with the selected item at 1, 2, 5, 7, 8, 9 or 10; for these items
     * the seekbar value passes through STUtils.convertToData or convertToDisplay. The current tab
     * must have an entry in mBeautyOptionSelectedIndex, since get() is unboxed to int.
     */
    private boolean checkMicroType() {
        int index = mBeautyOptionSelectedIndex.get(mBeautyOptionsPosition);
        return ((index != 0 && index != 4 && index != 6 && index != 11
                && index != 12 && index != 13 && index != 14 && index != 15 && index != 3 && index != 16) && 2 == mBeautyOptionsPosition);
    }


    /**
     * Shows the panel and restores the beauty row and seekbar. If the filter tab is current, it
     * instead shows the group list and hides the icons, strength bar, item row and seekbar.
     */
    public void show() {
        mBaseBeautyOptions.setVisibility(VISIBLE);
        mIndicatorSeekbar.setVisibility(VISIBLE);
        if (mBeautyOptionsPosition == 4) {
            mBaseBeautyOptions.setVisibility(INVISIBLE);
            mFilterGroupsLinearLayout.setVisibility(VISIBLE);
            mFilterIconsRelativeLayout.setVisibility(INVISIBLE);
            mFilterStrengthLayout.setVisibility(INVISIBLE);
            mIndicatorSeekbar.setVisibility(INVISIBLE);

        }
        mFilterAndBeautyOptionView.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Wires the portrait filter clicks, the tab clicks and the item clicks of all four beauty
     * adapters. Each listener parses the view tag as its position.
     */
    private void initEvents() {
        mFilterAdapters.get("filter_portrait").setClickFilterListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first removes the group highlight and hides the strength bar, so
                // choosing none leaves both cleared.
                resetFilterView();
                int position = Integer.parseInt(v.getTag().toString());
                // The adapter marks the tapped entry, including entry 0.
                mFilterAdapters.get("filter_portrait").setSelectedPosition(position);
                mCurrentFilterGroupIndex = 0;
                // Reset to -1 so that the none entry reads as no filter applied; it is set again
                // only for a real filter.
                mCurrentFilterIndex = -1;
                if (position == 0) {
                    // Position 0 clears the style with an empty name and model.
                    setFilterStyle("", "");
                } else {
                    FilterItem item = mFilterLists.get("filter_portrait").get(position);
                    setFilterStyle(item.name, item.model);
                    mCurrentFilterIndex = position;
                    // The strength bar appears only for a real filter, still at whatever value it
                    // last held.
                    mFilterStrengthLayout.setVisibility(VISIBLE);
                    ImageView mFilterGroupPortraitIcon = findViewById(R.id.iv_filter_group_portrait);
                    mFilterGroupPortraitIcon.setImageDrawable(getResources().getDrawable(R.drawable.filter_group_portrait_selected));
                    TextView mFilterGroupPortraitName = findViewById(R.id.tv_filter_group_portrait);
                    mFilterGroupPortraitName.setTextColor(Color.parseColor("#c460e1"));
                }
                mFilterAdapters.get("filter_portrait").notifyDataSetChanged();
            }
        });

        mBeautyOptionsAdapter.setClickBeautyListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = Integer.parseInt(v.getTag().toString());
                // The tab adapter keeps the visible position, before remapping.
                mBeautyOptionsAdapter.setSelectedPosition(position);
                //兼容4，5位置
                if (position == 2) {
                    position = 4;
                }
                if (position == 3) {
                    position = 5;
                }
                mBeautyOptionsPosition = position;
                mFilterGroupsLinearLayout.setVisibility(INVISIBLE);
                mBaseBeautyOptions.setVisibility(VISIBLE);

                // Tabs 3 and 4 have no item list, so the seekbar is hidden there. For the other
                // tabs, the engine index is recomputed from the tab's remembered item before the
                // seekbar is updated.
                if (mBeautyOptionsPosition != 3 && mBeautyOptionsPosition != 4) {
                    calculateBeautyIndex(mBeautyOptionsPosition, mBeautyOptionSelectedIndex.get(mBeautyOptionsPosition));
                    mIndicatorSeekbar.setVisibility(VISIBLE);
                    // Micro items other than 0 and 3 take the convertToData form of their stored
                    // progress. Here position equals mBeautyOptionsPosition, so both lookups hit
                    // the same entry.
                    if (mBeautyOptionsPosition == 2 && mBeautyOptionSelectedIndex.get(mBeautyOptionsPosition) != 0 && mBeautyOptionSelectedIndex.get(mBeautyOptionsPosition) != 3) {
                        mIndicatorSeekbar.getSeekBar().setProgress(STUtils.convertToData(mBeautylists.get(mBeautyOption.get(mBeautyOptionsPosition)).get(mBeautyOptionSelectedIndex.get(position)).getProgress()));
                    } else {
                        mIndicatorSeekbar.getSeekBar().setProgress(mBeautylists.get(mBeautyOption.get(mBeautyOptionsPosition)).get(mBeautyOptionSelectedIndex.get(position)).getProgress());
                    }
                    // The label always shows the stored progress, which is the display form for
                    // converted items.
                    mIndicatorSeekbar.updateTextview(mBeautylists.get(mBeautyOption.get(mBeautyOptionsPosition)).get(mBeautyOptionSelectedIndex.get(position)).getProgress());
                } else {
                    mIndicatorSeekbar.setVisibility(INVISIBLE);
                }
                mFilterIconsRelativeLayout.setVisibility(INVISIBLE);
                mFilterStrengthLayout.setVisibility(INVISIBLE);
                // Example: on the adjustment tab with item 0 selected, calculateBeautyIndex(5, 0)
                // sets index 8 and the seekbar shows the stored contrast value.
                if (position == 0) {
                    mBeautyBaseRecycleView.setAdapter(mBeautyItemAdapters.get("baseBeauty"));
                } else if (position == 1) {
                    mBeautyBaseRecycleView.setAdapter(mBeautyItemAdapters.get("professionalBeauty"));
                } else if (position == 2) {
                    mBeautyBaseRecycleView.setAdapter(mBeautyItemAdapters.get("microBeauty"));
                } else if (position == 3) {
                    mBaseBeautyOptions.setVisibility(INVISIBLE);
                } else if (position == 4) {
                    filterClick();
                    mBaseBeautyOptions.setVisibility(INVISIBLE);
                } else if (position == 5) {
                    mBeautyBaseRecycleView.setAdapter(mBeautyItemAdapters.get("adjustBeauty"));
                }
                // Redraws the tabs so that the selection mark moves.
                mBeautyOptionsAdapter.notifyDataSetChanged();
            }
        });

        // Each listener captures its own adapter but records the selection under the current tab.
        // This holds because only the current tab's adapter is attached to the item row.
        for (Map.Entry<String, BeautyItemAdapter> entry : mBeautyItemAdapters.entrySet()) {
            BeautyItemAdapter adapter = entry.getValue();
            adapter.setClickBeautyListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                    adapter.setSelectedPosition(position);
                    // Stored before checkMicroType runs, because it reads this map to decide on
                    // conversion.
                    mBeautyOptionSelectedIndex.put(mBeautyOptionsPosition, position);
                    if (checkMicroType()) {
                        mIndicatorSeekbar.getSeekBar().setProgress(STUtils.convertToData(mBeautylists.get(mBeautyOption.get(mBeautyOptionsPosition)).get(position).getProgress()));
                    } else {
                        mIndicatorSeekbar.getSeekBar().setProgress(mBeautylists.get(mBeautyOption.get(mBeautyOptionsPosition)).get(position).getProgress());
                    }
                    mIndicatorSeekbar.updateTextview(mBeautylists.get(mBeautyOption.get(mBeautyOptionsPosition)).get(position).getProgress());
                    // Updating the index after the seekbar is set is safe, because programmatic
                    // progress is not forwarded; later drags go to the new parameter.
                    calculateBeautyIndex(mBeautyOptionsPosition, position);
                    // Redraws the whole list so that the previous selection loses its highlight.
                    adapter.notifyDataSetChanged();
                }
            });
        }

    }


    /**
     * Returns the portrait group to its unselected look and clears the adapter selection to -1.
     * mCurrentFilterIndex and mCurrentFilterGroupIndex are left unchanged.
     */
    private void resetFilterView() {
        ImageView mFilterGroupPortraitIcon = findViewById(R.id.iv_filter_group_portrait);
        //还原当前组内滤镜选中项
        mFilterGroupPortraitIcon.setImageDrawable(getResources().getDrawable(R.drawable.filter_group_portrait));
        TextView mFilterGroupPortraitName = findViewById(R.id.tv_filter_group_portrait);
        mFilterGroupPortraitName.setTextColor(Color.parseColor("#ffffff"));
        mFilterAdapters.get("filter_portrait").setSelectedPosition(-1);
        mFilterAdapters.get("filter_portrait").notifyDataSetChanged();
        mFilterStrengthLayout.setVisibility(INVISIBLE);
    }

    /**
     * Maps a tab position and item position to the engine parameter index used by setBeautyParam.
     * Positions without a case leave mCurrentBeautyIndex unchanged, and getBeautyProgress inverts
     * the mappings for tabs 0, 1 and 5.
     */
    private void calculateBeautyIndex(int optionIndex, int position) {
        switch (optionIndex) {
            case 0:
                switch (position) {
                    case 0:
                        mCurrentBeautyIndex = 4;
                        break;
                    case 1:
                        mCurrentBeautyIndex = 1;
                        break;
                    case 2:
                        mCurrentBeautyIndex = 3;
                        break;
                    case 3:
                        mCurrentBeautyIndex = 10;
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                switch (position) {
                    case 0:
                        mCurrentBeautyIndex = 6;
                        break;
                    case 1:
                        mCurrentBeautyIndex = 5;
                        break;
                    case 2:
                        mCurrentBeautyIndex = 7;
                        break;
                    case 3:
                        mCurrentBeautyIndex = 11;
                        break;
                    case 4:
                        mCurrentBeautyIndex = 12;
                        break;
                    default:
                        break;
                }
                break;
            // Several micro indices are also used by other tabs: 10 by base item 3, 11 and 12 by
            // professional items 3 and 4, and 14 by adjust item 2.
            case 2:
                switch (position) {
                    case 0:
                        mCurrentBeautyIndex = 16;
                        break;
                    case 1:
                        mCurrentBeautyIndex = 12;
                        break;
                    case 2:
                        mCurrentBeautyIndex = 15;
                        break;
                    case 3:
                        mCurrentBeautyIndex = 25;
                        break;
                    case 4:
                        mCurrentBeautyIndex = 10;
                        break;
                    case 5:
                        mCurrentBeautyIndex = 11;
                        break;
                    case 6:
                        mCurrentBeautyIndex = 20;
                        break;
                    case 7:
                        mCurrentBeautyIndex = 13;
                        break;
                    case 8:
                        mCurrentBeautyIndex = 14;
                        break;
                    case 9:
                        mCurrentBeautyIndex = 17;
                        break;
                    case 10:
                        mCurrentBeautyIndex = 18;
                        break;
                    case 11:
                        mCurrentBeautyIndex = 19;
                        break;
                    case 12:
                        mCurrentBeautyIndex = 21;
                        break;
                    case 13:
                        mCurrentBeautyIndex = 22;
                        break;
                    case 14:
                        mCurrentBeautyIndex = 23;
                        break;
                    case 15:
                        mCurrentBeautyIndex = 24;
                        break;
                    case 16:
                        mCurrentBeautyIndex = 27;
                        break;
                    default:
                        break;
                }
                break;
            // Case 5 has no break and runs into default, which only breaks, so the result is the
            // same.
            case 5:
                switch (position) {
                    case 0:
                        mCurrentBeautyIndex = 8;
                        break;
                    case 1:
                        mCurrentBeautyIndex = 9;
                        break;
                    case 2:
                        mCurrentBeautyIndex = 14;
                        break;
                    default:
                        break;
                }


            default:
                break;
        }
    }

    // Selects the saved filter, or babypink when none is saved
    public void setDefaultFilter() {
        // Clears the highlight and adapter selection before searching. mCurrentFilterIndex is not
        // reset, so with no match its previous value decides what is applied.
        resetFilterView();
        if (mFilterLists.get("filter_portrait").size()>0){
            for (int i=0;i<mFilterLists.get("filter_portrait").size();i++){
                String name=mFilterLists.get("filter_portrait").get(i).name;
                Log.i("MDY","name="+name);
            // Compares each file name with filterMode, or with babypink when filterMode is empty;
            // the last match wins.
            if (name.equals(TextUtils.isEmpty(filterMode) ? "babypink" : filterMode)){
                mCurrentFilterIndex=i;
            }

            }
            // Index 0 is skipped as the none entry; a match above it is selected, applied and
            // highlighted.
            if (mCurrentFilterIndex>0){
                mCurrentFilterGroupIndex = 0;
                mFilterAdapters.get("filter_portrait").setSelectedPosition(mCurrentFilterIndex);
                FilterItem item = mFilterLists.get("filter_portrait").get(mCurrentFilterIndex);
                setFilterStyle(item.name, item.model);
                ImageView mFilterGroupPortraitIcon;
                mFilterGroupPortraitIcon = findViewById(R.id.iv_filter_group_portrait);
                mFilterGroupPortraitIcon.setImageDrawable(getResources().getDrawable(R.drawable.filter_group_portrait_selected));
                TextView mFilterGroupPortraitName = findViewById(R.id.tv_filter_group_portrait);
                mFilterGroupPortraitName.setTextColor(Color.parseColor("#c460e1"));
                mFilterAdapters.get("filter_portrait").notifyDataSetChanged();
            }
        }
    }

    /**
     * Must be set before any change reaches the engine. The filter style applied during
     * construction was dropped, so calling setDefaultFilter afterwards sends it.
     */
    public void setSenceBeautyCallBack(SenceBeautyCallBack callBack) {
        this.mBeautyCallBack = callBack;
    }

    /**
     * Forwards one engine parameter. The index comes from calculateBeautyIndex, and param is the
     * progress divided by 100.
     */
    private void setBeautyParam(int index, float param) {
        if (mBeautyCallBack != null) {
            mBeautyCallBack.setBeautyParam(index, param);
        }
    }

    /**
     * Forwards the filter strength as the progress divided by 100.
     */
    private void setFilterStrength(float strength) {
        if (mBeautyCallBack != null) {
            mBeautyCallBack.setFilterStrength(strength);
        }
    }

    /**
     * Forwards the filter name and model; empty strings mean no filter.
     */
    private void setFilterStyle(String newStyle, String currentStyle) {
        if (mBeautyCallBack != null) {
            mBeautyCallBack.setFilterStyle(newStyle, currentStyle);
        }
    }


    /**
     * Copies saved values into actualBeautifyParams, converting each engine index key to a slot,
     * then reads the filter strength and name. A null argument is replaced with a new
     * AnchorBeautyType.
     */
    private void initBeautyParams(AnchorBeautyType beautyParams) {
        if (beautyParams==null){
           beautyParams = new AnchorBeautyType();
        }
        HashMap<Integer, Float> beautyArray=beautyParams.getBeautyArray();
        for(int index:beautyArray.keySet()) {
            // Keys without a case in getBeautyProgress land in slot 0, the whitening slot.
            actualBeautifyParams[getBeautyProgress(index)] = beautyArray.get(index);
        }
        // Stored as a 0-100 progress and truncated: 0.5 becomes 50.
        filterParams = (int) (beautyParams.getFilterValue() * 100);
        filterMode = beautyParams.getFilterName();
    }

    /**
     * Inverse of calculateBeautyIndex for tabs 0, 1 and 5, turning an engine index into a slot in
     * actualBeautifyParams. Example: index 10 (base item 3) gives slot 3, and 14 (adjust item 2)
     * gives slot 11. Any other index returns 0.
     */
    private int getBeautyProgress(int index) {
        int progress=0;
        switch (index) {
            case 4:
                progress=0;
                break;
            case 1:
                progress=1;
                break;
            case 3:
                progress=2;
                break;
            case 10:
                progress=3;
                break;
            case 6:
                progress=4;
                break;
            case 5:
                progress=5;
                break;
            case 7:
                progress=6;
                break;
            case 12:
                progress=8;
                break;
            case 11:
                progress=7;
                break;
            case 8:
                progress=9;
                break;
            case 9:
                progress=10;
                break;
            case 14:
                progress=11;
                break;
        }
        return progress;
    }
}
