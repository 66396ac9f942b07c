/*
 * Shows a slide-up panel where the user picks either a shop gift or a back-pack item and passes it
 * to an OnGiftActionListener to send. Each side has a TabLayout bound to an outer RtlViewPager.
 * Each outer page holds an inner RtlViewPager of four-column RecyclerView grids with eight gifts
 * per grid page. One RadioGroup of dots is shared by both sides and is redrawn for whichever inner
 * pager is in view. Gift data comes from GiftManager when the panel is inflated, or from
 * HttpWrapper when that cache is empty, and voice gifts are dropped before pages are built. The
 * field chooseInex (0 for gifts, 1 for back pack) decides which pager, list, last cell, last gift
 * and click counter the handlers use, and only changetvTitleColor changes it.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.BaseAdapter;
import com.zalveren.bunnylive.base.OnItemChildClickListener;
import com.zalveren.bunnylive.databinding.ItemGiftBinding;
import com.zalveren.bunnylive.listener.OnGiftActionListener;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.model.BlindBoxGiftRewardBean;
import com.zalveren.bunnylive.model.ExperienceInfo;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.HomeTab;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.BigGiftEvent;
import com.zalveren.bunnylive.model.event.EventNewcomerGuide;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.ui.adapter.GiftGridViewAdapter;
import com.zalveren.bunnylive.ui.adapter.GiftViewPagerAdapter;
import com.zalveren.bunnylive.ui.view.rtlviewpager.RtlViewPager;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.FrescoUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Util;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼物列表
 */

public class GiftPanelView extends RelativeLayout implements View.OnClickListener, OnItemChildClickListener {
    public static final String TAG =  GiftPanelView.class.getSimpleName();

    private TabLayout tabLayout;
    private TabLayout tabPackLayout;
    private Context context;
    private RadioGroup dotGroup;
    private OnGiftActionListener giftListener;
    /**
     * The gift the give button sends. Item taps set it. Switching sides restores it from mLastGift
     * or mLastPackGift. It is cleared when a back-pack entry runs out or setState gets an empty
     * list.
     */
    private Gift currentGift;
    /**
     * The last selection on each side is kept separately so switching between the gift and
     * back-pack sides can bring it back.
     */
    private Gift mLastGift;
    private Gift mLastPackGift;
    private TextView giftTipView;
    private View mBlindBox;
    private SimpleDraweeView mBlindBoxIcon;
    private TextView bill_count;
    /**
     * Two labels take turns so a new "+n" can start while the previous one is still fading;
     * catCurrencyView picks which label is next.
     */
    private TextView add_currency1, add_currency2;
    private TextView gift_to;
    private RtlViewPager fatherViewpager, backPackViewpager;
    private GiftViewPagerAdapter viewPagerAdapter, viewPackPagerAdapter;
    /**
     * Holds one inner pager per gift tab, appended in tabList order, so the outer pager position
     * doubles as the index into this list and into tabList.
     */
    private List<ViewGroup> childViewPagers = new ArrayList<>();
    private List<ViewGroup> childPackViewPagers = new ArrayList<>();
    /**
     * Lookups in both maps go through tabList or packTab by index. giftPackMap is rebuilt with
     * exactly two entries, gifts then props, on each initBackPackGist call.
     */
    private LinkedHashMap<HomeTab, List<Gift>> giftMap, giftPackMap;
    /**
     * Collects every grid RecyclerView built for the back pack. It is cleared together with
     * childPackViewPagers whenever the back pack is rebuilt.
     */
    public List<RecyclerView> mPackRecycleViews = new ArrayList<>();

    private RoomUser toUser;
    /**
     * The last cash value shown. updateCash measures the "+n" increase against it and then
     * overwrites it with the new value.
     */
    private long originalCatCurrency;
    /**
     * Tap counters for the two sides. After each tap the counter is a 1-based index into the
     * comma-separated GIFT_NUM choices.
     */
    private int giftclickCount = 0;
    private int bpclickCount = 0;

    /**
     * The last tapped grid cell on each side, kept so its count label, tap animation and selection
     * mark can be cleared when another cell is tapped.
     */
    private View giftlastClickItemView, bplastClickItemView;
    private int clickCount = 0;
    /**
     * Current outer and inner page on each side. onClick(View,int) uses them to turn a grid
     * position into a list index (inner page * 8 + position), and changetvTitleColor uses them to
     * redraw the dots.
     */
    private int currentFatherPager = 0, currentChildPager = 0;
    private int currentPackFatherPager = 0, currentPackChildPager = 0;

    private TextView tvBackPack, tvGift, tv_Progress;
    private List<HomeTab> tabList;
    private List<HomeTab> packTab;
    private View packageDivider;
    private TextView tvExperience;
    private TextView tvCcrashValue;
    private android.widget.ProgressBar progress_crash;
    /**
     * The pending gift-list request from initNetData, disposed in onDetachedFromWindow.
     */
    private Disposable mDisposable;

    /**
     * mBackPackGiftList is the full back-pack list from GiftManager. packGiftList holds entries
     * with pack gift type 1, and packPropList holds every other entry.
     */
    private List<Gift> mBackPackGiftList, packGiftList, packPropList;
    /**
     * 0 while the gift side is shown, 1 while the back-pack side is shown.
     */
    private int chooseInex = 0;

    private View lastClickItemView;
    /**
     * Built once in initView and restarted by tv_Progress_Ani for each experience gain.
     */
    private AnimatorSet animSet;
    /**
     * Becomes true when the show animation starts and false as soon as hide is called, before the
     * slide-out finishes.
     */
    private boolean isShowing;

    public GiftPanelView(Context context) {
        this(context, null);
    }

    public GiftPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only keeps the context. Child views do not exist yet, so lookups and data loading wait for
     * onFinishInflate.
     */
    public GiftPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        EventBus.getDefault().register(this);
        initView();
        GiftManager giftManager = GiftManager.getGiftManager(context);
        tabList = giftManager.getTabList();
        giftMap = giftManager.getGiftMap();
        mBackPackGiftList = giftManager.getBackPackListList();
        filterVoice();
        if (giftMap == null || giftMap.size() == 0 || tabList == null || tabList.size() == 0) {
            initNetData();
        } else {
            initGiftDisplay();
            initBackPackGist(mBackPackGiftList, 0);
        }
    }

    /**
     * Returns without doing anything until both tabList and giftMap are loaded. It walks the tabs
     * that both collections cover: Math.min guards against the map having fewer entries than the
     * list or the reverse.
     */
    private void filterVoice() {
        if (tabList == null || giftMap == null) {
            return;
        }
        int sizeI = Math.min(tabList.size(), giftMap.size());
        for (int i = 0; i < sizeI; i++) {
            List<Gift> list = giftMap.get(tabList.get(i));
            List<Integer> deleteList = new ArrayList<>();
            // Gifts are removed from a copy by object, so the indices collected from the untouched
            // original stay valid. Example: five gifts with voices at indices 1 and 3 give
            // deleteList [1, 3], and the copy keeps the three others.
            List<Gift> unflooredGift = new ArrayList<>(list);
            for (int j = 0; j < list.size(); j++) {
                // 非F级用户过滤带语音的礼物
                if (!AppHolder.getInstance().isFLevel() && !TextUtils.isEmpty(list.get(j).getGiftVoice())) {
                    deleteList.add(j);
                }
            }
            for (int k = 0; k < deleteList.size(); k++) {
                // list.get returns a Gift, so Java picks List.remove(Object), which removes the
                // first equal element, instead of remove(int).
                unflooredGift.remove(list.get(deleteList.get(k)));
            }
            // The map entry is swapped only when something was removed, so tabs without voice
            // gifts keep their original list object.
            if(deleteList.size() > 0){
                // 用过滤后的列表替换
                giftMap.remove(tabList.get(i));
                giftMap.put(tabList.get(i), unflooredGift);
            }
        }
    }

    /**
     * Repeats the filtering of filterVoice for a later change in user level. When anything is
     * removed, it also rebuilds every gift-side inner pager. It has no null checks and calls
     * viewPagerAdapter, so it expects tabList and giftMap to be loaded and initGiftDisplay to have
     * run.
     */
    public void filterVoiceGift() {
        int sizeI = Math.min(tabList.size(), giftMap.size());
        boolean isRefresh = false;
        for (int i = 0; i < sizeI; i++) {
            List<Gift> list = giftMap.get(tabList.get(i));
            List<Gift> unflooredGift = new ArrayList<>();
            List<Integer> deleteList = new ArrayList<>();
            unflooredGift.addAll(list);
            for (int j = 0; j < list.size(); j++) {
                // 非F级用户过滤带语音的礼物
                if (!AppHolder.getInstance().isFLevel() && !TextUtils.isEmpty(list.get(j).getGiftVoice())) {
                    deleteList.add(j);
                }
            }
            for (int k = 0; k < deleteList.size(); k++) {
                unflooredGift.remove(list.get(deleteList.get(k)));
                isRefresh = true;
            }
            if(deleteList.size() > 0){
                // 用过滤后的列表替换
                giftMap.remove(tabList.get(i));
                giftMap.put(tabList.get(i), unflooredGift);
            }
        }
        if(isRefresh){
            // The old inner pagers are dropped and new ones are appended in tab order, so the
            // outer adapter is notified only after childViewPagers is complete again.
            childViewPagers.clear();
            initDots(giftMap.get(tabList.get(0)), 0);
            int size = giftMap.size();
            for (int i = 0; i < size; i++) {
                List<Gift> list = giftMap.get(tabList.get(i));
                if (i == 0) {
                    // Marks the first gift of the first tab for auto-select, as initGiftDisplay
                    // does. This needs that tab to have at least one gift.
                    list.get(0).setAutoSelect(true);
                }
                initChildViewPager(list);
            }
            viewPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * On each ACTION_DOWN the parent is told not to intercept, so the rest of the gesture, such as
     * a horizontal swipe between pages, stays with the panel. The panel's own intercept decision
     * is still left to RelativeLayout.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Looks up the child views and shows the current cash with commas, storing it as the baseline
     * for updateCash. It styles the header for the gift side, which matches the initial chooseInex
     * of 0, and builds the experience label animation.
     */
    private void initView() {
        tabLayout = findViewById(R.id.tabLayout);
        tabPackLayout = findViewById(R.id.tabPackLayout);
        giftTipView = findViewById(R.id.gift_content);
        bill_count = findViewById(R.id.bill_count);
        originalCatCurrency = User.get().getCash();
        bill_count.setText(StringUtil.addComma(String.valueOf(originalCatCurrency)));
        add_currency1 = findViewById(R.id.add_currency1);
        add_currency2 = findViewById(R.id.add_currency2);
        gift_to = findViewById(R.id.gift_to);
        progress_crash = findViewById(R.id.progress_crash);
        tvGift = findViewById(R.id.tvGift);
        tvBackPack = findViewById(R.id.tvBackPack);
        packageDivider = findViewById(R.id.view_divider);
        tvExperience = findViewById(R.id.tv_experience);
        tv_Progress = findViewById(R.id.tv_crash_add);
        tvCcrashValue = findViewById(R.id.tv_crash_value);
        backPackViewpager = findViewById(R.id.backPackViewpager);

        mBlindBox = findViewById(R.id.blind_box);
        mBlindBoxIcon = findViewById(R.id.blind_box_icon);
        TextView tvSecond = findViewById(R.id.second);

        // The starting colours and tints mark the gift side as selected. changetvTitleColor keeps
        // them in step after that.
        tvBackPack.setTextColor(Color.parseColor("#80FFFFFF"));
        tvGift.setTextColor(Color.parseColor("#FFFFFF"));

        // Index 0 of getCompoundDrawables is the left drawable of each header label.
        tintDrawable(tvGift.getCompoundDrawables()[0], R.color.colorFFFFFF);
        tintDrawable(tvBackPack.getCompoundDrawables()[0], R.color.gift_text_unselcet);

        findViewById(R.id.tv_recharge).setOnClickListener(this);
        findViewById(R.id.btn_give).setOnClickListener(this);
        findViewById(R.id.tvGift).setOnClickListener(this);
        findViewById(R.id.tvBackPack).setOnClickListener(this);
        findViewById(R.id.tv_user_level).setOnClickListener(this);
        findViewById(R.id.blind_box).setOnClickListener(this);
        dotGroup = findViewById(R.id.dotGroup);

        // The start and end values are fixed here, once. The label rises 30 px from whatever
        // translationY it had when the panel was inflated.
        ObjectAnimator translationUp = ObjectAnimator.ofFloat(tv_Progress, "translationY",
                tv_Progress.getTranslationY(), tv_Progress.getTranslationY() - 30);
        ObjectAnimator alphaUp = ObjectAnimator.ofFloat(tv_Progress, "alpha", 1, 0);
        animSet = new AnimatorSet();
        // The rise and the fade play together, and each part lasts 1000 ms. The fade's listener
        // shows the label at its start and hides it at its end.
        animSet.playTogether(translationUp, alphaUp);
        animSet.setDuration(1000);
        alphaUp.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                tv_Progress.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tv_Progress.setVisibility(GONE);
            }
        });
    }

    /**
     * Draws dots for page 0 of the first tab, then builds one inner pager per map entry while
     * reading tabList by the same index. This means tabList must have at least as many entries as
     * giftMap. initFatherViewPager runs last because its adapter is built from the finished
     * childViewPagers.
     */
    private void initGiftDisplay() {
        initDots(giftMap.get(tabList.get(0)), 0);
        int size = giftMap.size();
        for (int i = 0; i < size; i++) {
            List<Gift> list = giftMap.get(tabList.get(i));
            if (i == 0) {
                list.get(0).setAutoSelect(true);
            }
            initChildViewPager(list);
        }
        initFatherViewPager();
    }

    /**
     * 背包礼物
     */
    private void initBackPackGist(List<Gift> giftList, int currentTab) {

        // The two local tabs are new objects on every call, and giftPackMap is rebuilt with them
        // as keys, so earlier packTab keys are not reused.
        packTab = new ArrayList<>();
        HomeTab tab = new HomeTab();
        tab.setTabName(getContext().getString(R.string.gift_text));
        packTab.add(tab);
        HomeTab tabProp = new HomeTab();
        tabProp.setTabName(getContext().getString(R.string.text_prop));
        packTab.add(tabProp);

        packPropList = new ArrayList<>();
        packGiftList = new ArrayList<>();

        // Sorts the back pack by pack gift type: 1 goes to the gift tab and any other value goes
        // to the prop tab.
        for (int i = 0; i < giftList.size(); i++) {
            Gift gift = giftList.get(i);
            if (gift.getPackGiftType() == 1) {
                // 背包礼物
                packGiftList.add(gift);
            } else {
                // 道具
                packPropList.add(gift);
            }
        }
        giftPackMap = new LinkedHashMap<>();
        giftPackMap.put(tab, packGiftList);
        giftPackMap.put(tabProp, packPropList);
        // While the back pack is shown, the tip text also follows the first entry of the tab about
        // to be displayed. When both tabs are empty, setState(null) clears the tip and currentGift
        // so nothing can be sent.
        if (chooseInex == 1) {
            if (currentTab == 1) {
                if (packPropList.size() > 0) {
                    packPropList.get(0).setAutoSelect(true);
                    setState(packPropList);
                }
            } else {
                if (packGiftList.size() > 0) {
                    packGiftList.get(0).setAutoSelect(true);
                    setState(packGiftList);
                }
            }

            if (packGiftList.size() == 0 && packPropList.size() == 0) {
                setState(null);
            }
        } else {
            if (currentTab == 1) {
                if (packPropList.size() > 0) {
                    packPropList.get(0).setAutoSelect(true);
                }
            } else {
                if (packGiftList.size() > 0) {
                    packGiftList.get(0).setAutoSelect(true);
                }
            }
        }

        // The gift list is added before the prop list to match packTab order, so
        // childPackViewPagers index equals back-pack tab position. Callers that rebuild clear
        // childPackViewPagers first because this appends to it.
        initPackChindVp(packGiftList);
        initPackChindVp(packPropList);
        // Removes the listeners from an earlier build before new ones are added. Without this,
        // repeated rebuilds from updatePack or updateBackPack would stack handlers that still
        // point at old lists.
        backPackViewpager.clearOnPageChangeListeners();
        tabPackLayout.clearOnTabSelectedListeners();
        tabPackLayout.setupWithViewPager(backPackViewpager);
        viewPackPagerAdapter = new GiftViewPagerAdapter(childPackViewPagers, packTab);
        backPackViewpager.setAdapter(viewPackPagerAdapter);
        // Setting the offscreen limit to the page count keeps both inner pagers alive, so their
        // current pages survive switching tabs.
        backPackViewpager.setOffscreenPageLimit(viewPackPagerAdapter.getCount());
        // When the outer page changes, this reads where that tab's inner pager stands, redraws the
        // shared dots for it, and records both indices for item taps.
        backPackViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                RtlViewPager childPager = (RtlViewPager) childPackViewPagers.get(position);
                currentPackChildPager = childPager.getCurrentItem();
                initDots(giftPackMap.get(packTab.get(position)), currentPackChildPager);
                currentPackFatherPager = position;
            }
        });
        tabPackLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Returns the selected tab's inner pager to its first grid page.
                int position = tab.getPosition();
                RtlViewPager childPager = (RtlViewPager) childPackViewPagers.get(position);
                childPager.setCurrentItem(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Dots start at page 0 of the gift tab. When currentTab is 1, the setCurrentItem call at
        // the end changes the page, and the page listener above redraws the dots for the prop tab.
        initDots(giftPackMap.get(packTab.get(0)), 0);
        for (int i = 0; i < packTab.size(); i++) {
            String iconUrl = packTab.get(i).getTabIcon();
            // A custom tab view is inflated only for tabs that have an icon URL.
            if (!TextUtils.isEmpty(iconUrl)) {
                TabLayout.Tab tab1 = tabPackLayout.getTabAt(i);
                if (tab1 != null) {
                    View inflate = LayoutInflater.from(context).inflate(R.layout.item_tab_layout, null);
                    tab1.setCustomView(inflate);
                    ImageView imageView = inflate.findViewById(R.id.icon);
                    GlideImageLoader.load(iconUrl, imageView);
                }
            }
        }

        // Makes the requested tab visible. updateBackPack uses this to land on the tab that still
        // has items.
        backPackViewpager.setCurrentItem(currentTab);
    }

    /**
     * 显示礼物时 显示提示语
     */
    private void setState(List<Gift> giftListGift) {
        // The tip shows the content of the first gift in the list.
        if (giftListGift != null && giftListGift.size() > 0) {
            giftTipView.setText(giftListGift.get(0).getContent());
        } else {
            currentGift = null;
            giftTipView.setText("");
        }
    }

    /**
     * 更新背包礼物
     */
    public void updatePack(List<BlindBoxGiftRewardBean> reward) {
        // A null or empty reward list changes nothing. Back-pack entries store their owned
        // quantity in the price field, as the rest of this method and updateBackPack show.
        if (reward != null && reward.size() > 0) {
            // Indexes the current gift-tab entries by id so that only reward gifts not already in
            // that tab become new entries.
            ArrayMap<Integer, Gift> listGiftGift = new ArrayMap<>();
            for (int i = 0; i < packGiftList.size(); i++) {
                Gift giftGifsttt = packGiftList.get(i);
                listGiftGift.put(giftGifsttt.getGiftId(), giftGifsttt);
            }
            List<Gift> newGiftList = new ArrayList<>();
            GiftManager giftManager = GiftManager.getGiftManager(getContext());
            for (int i = 0; i < reward.size(); i++) {
                BlindBoxGiftRewardBean blind = reward.get(i);
                int giftId = blind.getGiftId();
                if (!listGiftGift.containsKey(giftId)) {
                    // New entries take pack gift type 1, price equal to the rewarded quantity, and
                    // tab id 200. onClick(View,int) reads that tab id to cap the send count.
                    Gift gift = giftManager.getGiftWithId(giftId);
                    gift.setPackGiftType(1);
                    gift.setPrice(blind.getnQuantity());
                    gift.setTabid(200);
                    newGiftList.add(gift);
                }
            }
            // Runs before newGiftList is added, so new entries are not counted twice. Example: a
            // reward of 3 for a gift already owned twice raises it to 5, while a reward of 3 for
            // an absent gift yields a new entry of 3.
            for (int i = 0; i < reward.size(); i++) {
                BlindBoxGiftRewardBean blind = reward.get(i);
                for (int j = 0; j < mBackPackGiftList.size(); j++) {
                    Gift gift = mBackPackGiftList.get(j);
                    if (blind.getGiftId() == gift.getGiftId()) {
                        gift.setPrice(gift.getPrice() + blind.getnQuantity());
                    }
                }
            }
            mBackPackGiftList.addAll(newGiftList);

            // All back-pack views, indices and the stored selection are reset before the rebuild,
            // because initBackPackGist appends to these lists and always starts on tab 0 here.
            mPackRecycleViews.clear();
            childPackViewPagers.clear();
            backPackViewpager.removeAllViews();
            viewPackPagerAdapter = null;
            currentPackChildPager = 0;
            currentPackFatherPager = 0;
            mLastPackGift = null;
            initBackPackGist(mBackPackGiftList, 0);
        }
    }

    /**
     * Builds one inner pager with ceil(size / 8) grid pages and adds it to childPackViewPagers.
     * Example: 10 items give 10 / 8 = 1 plus 1 for the remainder, so 2 pages. An empty list gives
     * a pager with no pages. A null list returns true and adds no pager; otherwise it returns
     * false.
     */
    private boolean initPackChindVp(List<Gift> list) {
        if (list == null) {
            return true;
        }
        RtlViewPager rtlViewPager = new RtlViewPager(context);

        List<ViewGroup> childGridViews = new ArrayList<>();
        int pagerCount = list.size() / 8;
        if (list.size() % 8 != 0) {
            pagerCount++;
        }
        for (int i = 0; i < pagerCount; i++) {
            RecyclerView recyclerView = initRecyclerView(i, list);
            childGridViews.add(recyclerView);
            mPackRecycleViews.add(recyclerView);
        }
        GiftViewPagerAdapter packPagerAdapter = new GiftViewPagerAdapter(childGridViews, null);
        rtlViewPager.setAdapter(packPagerAdapter);
        rtlViewPager.setOffscreenPageLimit(packPagerAdapter.getCount());

        // Widens and checks the dot of the new page, then shrinks the dot of the page recorded in
        // currentPackChildPager. The old index must be read before it is overwritten on the last
        // step. Both back-pack tabs share this one index.
        rtlViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                RadioButton cuRadioButton = (RadioButton) dotGroup.getChildAt(position);
                if (cuRadioButton != null && cuRadioButton.getLayoutParams() != null) {
                    ViewGroup.LayoutParams dotLayoutParams = cuRadioButton.getLayoutParams();
                    LinearLayout.LayoutParams dotLayoutParams1 = (LinearLayout.LayoutParams) dotLayoutParams;
                    dotLayoutParams1.width = DeviceUtil.dp2px(10);
                    dotLayoutParams1.leftMargin = 10;
                    cuRadioButton.setLayoutParams(dotLayoutParams1);
                    cuRadioButton.setChecked(true);
                }

                RadioButton lastRadioButton = (RadioButton) dotGroup.getChildAt(currentPackChildPager);
                if (lastRadioButton != null && lastRadioButton.getLayoutParams() != null) {
                    ViewGroup.LayoutParams dotLayoutParams = lastRadioButton.getLayoutParams();
                    LinearLayout.LayoutParams dotLayoutParams1 = (LinearLayout.LayoutParams) dotLayoutParams;
                    dotLayoutParams1.width = DeviceUtil.dp2px(5);
                    dotLayoutParams1.leftMargin = 10;
                    lastRadioButton.setLayoutParams(dotLayoutParams1);
                }
                currentPackChildPager = position;
            }
        });

        childPackViewPagers.add(rtlViewPager);
        return false;
    }


    /**
     * Builds the same paged grid as initPackChindVp for one shop tab, tracked by
     * currentChildPager. A null list adds no pager, so childViewPagers lines up with tabList only
     * when every tab has a list.
     */
    private void initChildViewPager(List<Gift> list) {

        if (list == null) {
            return;
        }
        RtlViewPager rtlViewPager = new RtlViewPager(context);

        List<ViewGroup> childGridViews = new ArrayList<>();
        int pagerCount = list.size() / 8;
        if (list.size() % 8 != 0) {
            pagerCount++;
        }
        for (int i = 0; i < pagerCount; i++) {
            RecyclerView recyclerView = initRecyclerView(i, list);
            childGridViews.add(recyclerView);
        }
        GiftViewPagerAdapter pagerAdapter = new GiftViewPagerAdapter(childGridViews, null);
        rtlViewPager.setAdapter(pagerAdapter);
        rtlViewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        rtlViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                RadioButton curRadioButton = (RadioButton) dotGroup.getChildAt(position);
                if (curRadioButton != null && curRadioButton.getLayoutParams() != null) {
                    ViewGroup.LayoutParams dotLayoutParams = curRadioButton.getLayoutParams();
                    LinearLayout.LayoutParams dotLayoutParams1 = (LinearLayout.LayoutParams) dotLayoutParams;
                    dotLayoutParams1.width = DeviceUtil.dp2px(10);
                    dotLayoutParams1.leftMargin = 10;
                    curRadioButton.setLayoutParams(dotLayoutParams1);
                    curRadioButton.setChecked(true);
                }

                RadioButton lastRadioButton = (RadioButton) dotGroup.getChildAt(currentChildPager);
                if (lastRadioButton != null && lastRadioButton.getLayoutParams() != null) {
                    ViewGroup.LayoutParams dotLayoutParams = lastRadioButton.getLayoutParams();
                    LinearLayout.LayoutParams dotLayoutParams1 = (LinearLayout.LayoutParams) dotLayoutParams;
                    dotLayoutParams1.width = DeviceUtil.dp2px(5);
                    dotLayoutParams1.leftMargin = 10;
                    lastRadioButton.setLayoutParams(dotLayoutParams1);
                }
                currentChildPager = position;
            }
        });

        childViewPagers.add(rtlViewPager);
    }

    /**
     * Each grid page gets the whole list plus its page index i. Taps on an item's children are
     * reported to onClick(View,int) with a position that the handler offsets by the inner page
     * times 8.
     */
    private RecyclerView initRecyclerView(int i, List<Gift> list) {
        RecyclerView recyclerView = new RecyclerView(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        BaseAdapter<Gift, ItemGiftBinding> pagerAdapter = new GiftGridViewAdapter(context, list, i);
        recyclerView.setAdapter(pagerAdapter);
        pagerAdapter.setOnItemChildClick(this);
        return recyclerView;
    }

    /**
     * The outer gift pager is looked up here rather than in initView, so fatherViewpager stays
     * null until gift data is displayed. changetvTitleColor checks for that before switching
     * sides.
     */
    private void initFatherViewPager() {
        fatherViewpager = findViewById(R.id.fatherViewpager);
        tabLayout.setupWithViewPager(fatherViewpager);
        viewPagerAdapter = new GiftViewPagerAdapter(childViewPagers, tabList);
        fatherViewpager.setAdapter(viewPagerAdapter);
        fatherViewpager.setOffscreenPageLimit(viewPagerAdapter.getCount());
        // Same as the back-pack outer listener: it syncs the dots and the recorded page indices
        // for the shop tabs.
        fatherViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                RtlViewPager childPager = (RtlViewPager) childViewPagers.get(position);
                currentChildPager = childPager.getCurrentItem();
                initDots(giftMap.get(tabList.get(position)), currentChildPager);
                currentFatherPager = position;
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                RtlViewPager childPager = (RtlViewPager) childViewPagers.get(position);
                childPager.setCurrentItem(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        for (int i = 0; i < tabList.size(); i++) {
            String iconUrl = tabList.get(i).getTabIcon();
            if (!TextUtils.isEmpty(iconUrl)) {
                TabLayout.Tab tab1 = tabLayout.getTabAt(i);
                if (tab1 != null) {
                    View inflate = LayoutInflater.from(context).inflate(R.layout.item_tab_layout, null);
                    tab1.setCustomView(inflate);
                    ImageView imageView = inflate.findViewById(R.id.icon);
                    GlideImageLoader.load(iconUrl, imageView);
                }
            }
        }
    }

    /**
     * Slides the panel in by animating its bottom margin from -290 dp to 0 over 200 ms. The panel
     * becomes visible and isShowing turns true when the animation starts. This relies on the
     * parent giving MarginLayoutParams.
     */
    public void show() {
        ValueAnimator animator = ValueAnimator.ofInt(-DeviceUtil.dp2px(290), 0);
        animator.setDuration(200);
        animator.addUpdateListener(valueAnimator -> {
            int animatedValue = (int) valueAnimator.getAnimatedValue();
            setBottomMargin(animatedValue);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isShowing = true;
                GiftPanelView.this.setVisibility(VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Runs the reverse slide. The panel is set to GONE only when the animation ends, and then the
     * listener receives the gift that was selected.
     */
    public void hide() {
        isShowing = false;
        ValueAnimator animator = ValueAnimator.ofInt(0, -DeviceUtil.dp2px(290));
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                setBottomMargin(animatedValue);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                GiftPanelView.this.setVisibility(View.GONE);
                if (giftListener != null) {
                    giftListener.onGiftPanelViewHide(currentGift);
                }
            }
        });
        animator.start();

    }

    /**
     * Each animation frame sets new layout params, which triggers a new layout pass.
     */
    private void setBottomMargin(int bottomMargin) {
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        setLayoutParams(layoutParams);
    }

    /**
     * Keeps one dot per grid page, ceil(size / 8), reusing the RadioButtons that already exist. An
     * empty or null list hides the group with INVISIBLE, which keeps its space. position must be
     * below the page count, or getChildAt returns null for the dot to check.
     */
    private void initDots(List<Gift> list, int position) {
        if (list == null || list.size() == 0) {
            dotGroup.setVisibility(View.INVISIBLE);
            return;
        }
        dotGroup.setVisibility(View.VISIBLE);
        int pagerCount = list.size() / 8;
        if (list.size() % 8 != 0) {
            pagerCount++;
        }
        //The number of dots currently
        //当前圆点的真实数量
        int count = dotGroup.getChildCount();
        //If there are too many dots, reduce the number
        //如果圆点太多 减少数量
        if (count > pagerCount) {
            for (int i = pagerCount; i < count; i++) {
                // Removing at the fixed index pagerCount works because later children shift down.
                // Example: 5 dots when 2 are needed removes index 2 three times.
                dotGroup.removeViewAt(pagerCount);
            }
        } else if (count < pagerCount) {
            //If there are too few dots, increase the number
            //如果圆点太少 增加数量
            for (int i = count; i < pagerCount; i++) {
                RadioButton dot = new AppCompatRadioButton(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceUtil.dp2px(10), ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = 10;
                dot.setLayoutParams(layoutParams);
                dot.setButtonDrawable(R.drawable.selector_dot);
                dotGroup.addView(dot, i);
            }
        }

        // The current page's dot is 10 dp wide and every other dot is 5 dp, the same sizes the
        // page listeners use.
        for (int i = 0; i < dotGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) dotGroup.getChildAt(i);

            ViewGroup.LayoutParams dotLayoutParams = radioButton.getLayoutParams();
            LinearLayout.LayoutParams dotLayoutParams1 = (LinearLayout.LayoutParams) dotLayoutParams;
            if (position == i) {
                dotLayoutParams1.width = DeviceUtil.dp2px(10);
            } else {
                dotLayoutParams1.width = DeviceUtil.dp2px(5);
            }
            dotLayoutParams1.leftMargin = 10;
            radioButton.setLayoutParams(dotLayoutParams1);
        }
        RadioButton curDot = (RadioButton) dotGroup.getChildAt(position);
        curDot.setChecked(true);
    }

    /**
     * On success, takes the tabs and gifts from the response, builds the map, filters voice gifts,
     * reads the back pack from GiftManager, and builds both sides in the same order as
     * onFinishInflate. On failure it only logs, so the panel stays without pages.
     */
    private void initNetData() {
        mDisposable = HttpWrapper.getGiftList()
                .subscribe(giftListBean -> {
                    List<Gift> list = giftListBean.getGiftList();
                    tabList = giftListBean.getTabList();
                    giftMap = GiftManager.getGiftMap(tabList, list);
                    filterVoice();
                    mBackPackGiftList = GiftManager.getGiftManager(context).getBackPackListList();
                    initGiftDisplay();
                    initBackPackGist(mBackPackGiftList, 0);
                }, throwable -> {
                    Log.e("Morgan", "gift list request failed", throwable);
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Undoes the registration from onFinishInflate and disposes the pending request, so a late
        // reply does not build views for a detached panel.
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        Util.dispose(mDisposable);
    }

    /**
     * A null user is ignored. The label is marked selected only for the first recipient. Any "+n"
     * currency labels still showing are cleared.
     */
    public void updateSendUser(RoomUser user) {
        if (user == null) {
            return;
        }
        if (toUser == null) {
            gift_to.setSelected(true);
        }
        this.toUser = user;
        gift_to.setText(user.getNickname());
        resetCatAnimation();
    }

    /**
     * Toggles between 0 and 1 after every increase. It picks both the label and the animation set
     * used next.
     */
    private int catCurrencyView = 0;

    /**
     * Always shows the new cash. On an increase the "+difference" animation plays only on the gift
     * side, but the label index still flips. Example: baseline 1000 and cash 1250 show "+250" on
     * add_currency1 when the index is 0, then the index becomes 1 and the baseline 1250. A
     * decrease only moves the baseline.
     */
    public void updateCash(long cash) {
        bill_count.setText(StringUtil.addComma(String.valueOf(cash)));
        if (cash > originalCatCurrency) {
            AnimationSet animationSet;
            if (catCurrencyView == 0) {
                if (chooseInex != 1) {
                    add_currency1.setText("+" + (cash - originalCatCurrency));
                    animationSet = catFoodAnimation();
                    setListener(animationSet, add_currency1);
                    add_currency1.startAnimation(animationSet);
                }
            } else {
                if (chooseInex != 1) {
                    add_currency2.setText("+" + (cash - originalCatCurrency));
                    animationSet = catFoodAnimation();
                    setListener(animationSet, add_currency2);
                    add_currency2.startAnimation(animationSet);
                }
            }
            catCurrencyView = (catCurrencyView + 1) % 2;
        }

        originalCatCurrency = cash;
    }

    /**
     * Clears the label when its animation ends, because fillAfter leaves the label faded at its
     * raised position.
     */
    private void setListener(AnimationSet animationSet, TextView textView) {
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                textView.setText("");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every button is ignored, including the side switches.
        if (giftListener == null) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_give) {
            // After sending, only entries with pack gift type 1 have their back-pack count
            // reduced.
            if (currentGift != null) {
                giftListener.sendGift(currentGift);
                if (currentGift.getPackGiftType() == 1) {
                    updateBackPack(currentGift);
                }
            }
        } else if (viewId == R.id.tv_recharge) {
            giftListener.showChargeActivity();
        } else if (viewId == R.id.tvGift) {
            // Tapping the side that is already shown does nothing. Any exception thrown while
            // switching is logged instead of propagated.
            if (chooseInex == 0) return;
            try {
                changetvTitleColor(true);
            } catch (Exception e) {
                Log.i(TAG, e.getMessage());
            }

        } else if (viewId == R.id.tvBackPack) {
            if (chooseInex == 1) return;
            try {
                changetvTitleColor(false);
            } catch (Exception e) {
                Log.i(TAG, e.getMessage());
            }

        } else if (viewId == R.id.blind_box) {
            // Needs a selected gift. The panel slides away and the dialog opens with that gift.
            if (currentGift == null) return;
            hide();
            new BlindBoxDialog(getContext(), currentGift).show();
        }
    }

    /**
     * Restyles the header for the chosen side. If either outer pager has not been built yet, it
     * returns before chooseInex changes, so only the header changes until the data is ready.
     * Otherwise it switches pagers and controls, brings back that side's last selection, and
     * redraws the dots for its current pages.
     */
    @SuppressLint("ResourceAsColor")
    private void changetvTitleColor(boolean isGift) {
        tabPackLayout.setVisibility(isGift ? View.GONE : VISIBLE);
        tabLayout.setVisibility(isGift ? VISIBLE : View.GONE);

        tvGift.setTextColor(Color.parseColor(isGift ? "#FFFFFF" : "#80FFFFFF"));
        tvBackPack.setTextColor(Color.parseColor(isGift ? "#80FFFFFF" : "#FFFFFF"));
        if (tvGift.getCompoundDrawables().length>0){
            tintDrawable(tvGift.getCompoundDrawables()[0], isGift ? R.color.colorFFFFFF : R.color.gift_text_unselcet);
        }
        if (tvBackPack.getCompoundDrawables().length>0){
            tintDrawable(tvBackPack.getCompoundDrawables()[0], isGift ? R.color.gift_text_unselcet : R.color.colorFFFFFF);
        }
        if (fatherViewpager == null || backPackViewpager == null) {
            return;
        }
        fatherViewpager.setVisibility(isGift ? VISIBLE : View.GONE);
        backPackViewpager.setVisibility(isGift ? View.GONE : View.VISIBLE);
        chooseInex = isGift ? 0 : 1;
        findViewById(R.id.tv_recharge).setVisibility(isGift ? VISIBLE : View.GONE);
        findViewById(R.id.bill_name).setVisibility(isGift ? VISIBLE : View.GONE);
        findViewById(R.id.bill_count).setVisibility(isGift ? VISIBLE : View.GONE);

        add_currency1.setVisibility(isGift ? VISIBLE : View.GONE);
        add_currency2.setVisibility(isGift ? VISIBLE : View.GONE);

        // When the side has no stored selection, currentGift keeps its previous value.
        if (isGift) {
            if (mLastGift != null) {
                currentGift = mLastGift;
                giftTipView.setText(currentGift.getContent());
            }
        } else {
            if (mLastPackGift != null) {
                currentGift = mLastPackGift;
                giftTipView.setText(currentGift.getContent());
            }
        }

        // Gift type 12 shows the blind-box view, but only on the gift side.
        if (currentGift != null && currentGift.getGiftType() == 12 && isGift) {
            mBlindBox.setVisibility(VISIBLE);
        } else {
            // 背包礼物或者其他礼物
            mBlindBox.setVisibility(View.GONE);
        }
        giftTipView.setText("");
        if (currentGift != null) {
            giftTipView.setText(currentGift.getContent());
        }
        // The shared dots are rebuilt from the pages recorded for the side now shown.
        if (isGift) {
            initDots(giftMap.get(tabList.get(currentFatherPager)), currentChildPager);
        } else {
            initDots(giftPackMap.get(packTab.get(currentPackFatherPager)), currentPackChildPager);
        }
    }

    /**
     * 更换图标颜色
     */
    public Drawable tintDrawable(Drawable drawable, int colorRes) {
        drawable = DrawableCompat.wrap(drawable);//包一层以便着色
        // The colour resource is read as a ColorStateList, so selector colours work as well as
        // plain ones.
        DrawableCompat.setTintList(drawable, ContextCompat.getColorStateList(getContext(), colorRes));
        return drawable;
    }

    public void setOnGiftListener(OnGiftActionListener listener) {
        this.giftListener = listener;
    }

    /**
     * Two sets, one per currency label, so each label runs its own animation object.
     */
    private AnimationSet[] animationSet;

    /**
     * 猫粮数字增加动画
     */
    private AnimationSet catFoodAnimation() {
        // Built lazily once. Each set fades from 1 to 0 and rises by 1.5 times its own height over
        // 1500 ms, decelerating with factor 2, and keeps its final state. The set for
        // catCurrencyView is returned, so callers must take it before flipping that index.
        if (animationSet == null) {
            animationSet = new AnimationSet[2];
            for (int i = 0; i < 2; i++) {
                animationSet[i] = new AnimationSet(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
                alphaAnimation.setDuration(1500);
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1.5f);
                translateAnimation.setDuration(1500);
                DecelerateInterpolator interpolator = new DecelerateInterpolator(2f);

                animationSet[i].addAnimation(alphaAnimation);
                animationSet[i].addAnimation(translateAnimation);
                animationSet[i].setInterpolator(interpolator);
                animationSet[i].setFillAfter(true);
            }
        }
        return animationSet[catCurrencyView];
    }

    private void resetCatAnimation() {
        // add_currency1 stays null until initView runs, so a call before inflation does nothing.
        if (add_currency1 != null) {
            add_currency1.setText("");
            add_currency2.setText("");
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public void onClick(View itemView, int position) {
        // Handles a tap on a grid cell for whichever side is shown. It clears the marks on the
        // previous cell, maps the position to a gift, and makes that gift current. It then picks
        // the send count from the GIFT_NUM choices and shows the blind-box view when needed.
        ImageView gifPicture = null;
        if (chooseInex == 0) {
            lastClickItemView = giftlastClickItemView;
        } else {
            lastClickItemView = bplastClickItemView;
        }
        if (lastClickItemView != null) {
            // Tapping a different cell resets that side's tap counter to 0. The old cell gets
            // currentGift's hot icon back; at this point currentGift is still the previously
            // selected gift.
            if (lastClickItemView != itemView) {
                lastClickItemView.findViewById(R.id.tv_count).setVisibility(View.INVISIBLE);
                lastClickItemView.findViewById(R.id.iv_gifddddd).setVisibility(View.INVISIBLE);
                setClickCount(0, true);
                SimpleDraweeView gift_icon = lastClickItemView.findViewById(R.id.iv_gift_icon);
                if(currentGift != null){
                    FrescoUtil.loadUrl(currentGift.getHotIcon(), gift_icon);
                }
                lastClickItemView.findViewById(R.id.selected_icon).setVisibility(View.GONE);
            }
        }
        TextView countTv = itemView.findViewById(R.id.tv_count);
        gifPicture = itemView.findViewById(R.id.iv_gifddddd);
        // The tap animation starts before the list is checked, so it plays even when the current
        // tab turns out to be empty.
        gifPicture.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.count_display_anim);
        gifPicture.startAnimation(anim);
        RtlViewPager viewPager;
        // 背包和礼物 ,用不同的viewpager
        if (chooseInex == 0) {
            viewPager = fatherViewpager;
        } else {
            viewPager = backPackViewpager;
        }
        viewPager.getCurrentItem();
        List<Gift> giftList;

        // 背包和礼物 ,用不同的list
        if (chooseInex == 0) {
            giftList = giftMap.get(tabList.get(currentFatherPager));
        } else {
            giftList = giftPackMap.get(packTab.get(currentPackFatherPager));
        }

        if (giftList == null || giftList.size() == 0) {
            return;
        }
        // Example: inner page 1 and position 3 give index 11. An index beyond the list falls back
        // to the first gift, as the comment below notes.
        int index = chooseInex == 0 ? currentChildPager * 8 + position : currentPackChildPager * 8 + position;
        Gift selectedGift;

        if (giftList.size() - 1 < index) {//当索引超出list长度时 默认选第一个礼物
            selectedGift = giftList.get(0);
        } else {
            selectedGift = giftList.get(index);
        }
        // Only a newly selected gift gets the selection mark, the animated webp icon when its URL
        // passes Util.isLegal, and the 70 dp icon size.
        if (currentGift != selectedGift) {
            currentGift = selectedGift;
            itemView.findViewById(R.id.selected_icon).setVisibility(View.VISIBLE);
            SimpleDraweeView gift_icon = itemView.findViewById(R.id.iv_gift_icon);
            if (Util.isLegal(currentGift.getWebpIcon())) {
                AbstractDraweeController controller1 = Fresco.newDraweeControllerBuilder().
                        setUri(currentGift.getWebpIcon())
                        .setAutoPlayAnimations(true)
                        .setOldController(gift_icon.getController())
                        .build();
                gift_icon.setController(controller1);
            }
            ViewGroup.LayoutParams layoutParams = gift_icon.getLayoutParams();
            layoutParams.width = DeviceUtil.dp2px(70);
            layoutParams.height = DeviceUtil.dp2px(70);
            gift_icon.setLayoutParams(layoutParams);
        }
        // 背包和礼物，选中的礼物 保存不同的数据
        if (chooseInex == 0) {
            mLastGift = selectedGift;
        } else {
            mLastPackGift = selectedGift;
        }
        // The send-count choices come from the comma-separated GIFT_NUM config value.
        String[] split = AppConfigManager.getInstance().extract(SwitchId.GIFT_NUM).split(",");
        // Each tap adds 1 to the side's counter, and past the last choice it wraps to 1. Example
        // with choices "1,5,10": a first tap on a cell gives 1, so ×1; tapping the same cell again
        // gives 2 (×5), then 3 (×10), then 4, which wraps to 1 (×1).
        setClickCount(1, false);
        clickCount = chooseInex == 0 ? giftclickCount : bpclickCount;
        // 默认的点击次数 是1
        int maxClickTime = 1;
        if (clickCount > split.length) {
            clickCount = 1;
            setClickCount(clickCount, true);
        }

        // Gift types of 2 or more, other than 12, always send a count of 1.
        if (selectedGift.getGiftType() >= 2 && selectedGift.getGiftType() != 12) {
            maxClickTime = 1;
        } else {
            maxClickTime = Integer.parseInt(split[clickCount - 1]);
        }
        // tabid=200 背包礼物的tab  变更礼物数量为实际礼物数
        if (currentGift.getTabid() == 200) {
            // Back-pack gifts of type 1 cannot send more than they own. Example: 3 owned with
            // choice 10 gives ×3. Other tab-200 entries send 1.
            if (selectedGift.getPackGiftType() == 1) {
                maxClickTime = Math.min(selectedGift.getPrice(), Integer.parseInt(split[clickCount - 1]));
            } else {
                maxClickTime = 1;
            }
        }
        countTv.setVisibility(View.VISIBLE);
        countTv.setText("X" + maxClickTime);
        // The count is stored on the gift, and updateBackPack reads it back through getCount after
        // sending.
        selectedGift.setCount(maxClickTime);
        giftTipView.setVisibility(VISIBLE);
        giftTipView.setText(selectedGift.getContent());
        if (chooseInex == 0) {
            giftlastClickItemView = itemView;
        } else {
            bplastClickItemView = itemView;
        }
        // Gift type 12 shows the blind-box view, using the animated webp icon when its URL passes
        // Util.isLegal and loading the hot icon with Glide otherwise.
        if (selectedGift.getGiftType() == 12) {
            mBlindBox.setVisibility(VISIBLE);
            if (Util.isLegal(selectedGift.getWebpIcon())) {
                AbstractDraweeController controller1 = Fresco.newDraweeControllerBuilder().
                        setUri(selectedGift.getWebpIcon())
                        .setAutoPlayAnimations(true)
                        .setOldController(mBlindBoxIcon.getController())
                        .build();
                mBlindBoxIcon.setController(controller1);
            } else {
                GlideImageLoader.load(selectedGift.getHotIcon(), mBlindBoxIcon);
            }
        } else {
            mBlindBox.setVisibility(GONE);
        }
    }

    /**
     * With isReset the counter of the side shown is set to num; otherwise num is added to it.
     */
    private void setClickCount(int num, boolean isReset) {
        if (isReset) {
            if (chooseInex == 0) {
                giftclickCount = num;
            } else {
                bpclickCount = num;
            }
        } else {
            if (chooseInex == 0) {
                giftclickCount += num;
            } else {
                bpclickCount += num;
            }
        }
    }

    /**
     * EventBus delivers this on the main thread while the panel is registered, between
     * onFinishInflate and detach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNewcomerGuide event) {
        if (event.getStep() == 4) {
            // 新手引导第四步,关闭礼物面板
            hide();
        }
    }

    /**
     * Places the floating "+n" label over the experience bar and restarts its animation. A zero
     * gain or a zero next-level value is skipped, which also avoids dividing by zero. The measured
     * widths are 0 before layout.
     */
    public void tv_Progress_Ani(ExperienceInfo experienceInfo) {
        if (experienceInfo.getAddExp() == 0 || experienceInfo.getNextExp() == 0) {
            return;
        }
        tv_Progress.setText("+" + StringUtil.convertInt1(context, experienceInfo.getAddExp()));
        float maxWidth = progress_crash.getTranslationX() + progress_crash.getMeasuredWidth();
        float currentX = (float) experienceInfo.getCurExp() / experienceInfo.getNextExp();
        // Example: with bar translationX 0 and width 400, 50 of 100 gives 0 + 400 × 0.5 + 16 =
        // 216. At 95 of 100 the value 396 passes 400 − 60 for a 60 px label, so it is clamped to
        // 400 − 60 − 16 = 324.
        float translationX = progress_crash.getTranslationX() + progress_crash.getMeasuredWidth() * currentX + 16.0F;
        if (translationX > maxWidth - tv_Progress.getMeasuredWidth()) {
            translationX = maxWidth - tv_Progress.getMeasuredWidth() - 16.0F;
        }
        // A running animation is cancelled first, so the restart begins from its initial values.
        if (animSet.isRunning()) {
            animSet.cancel();
        }
        tv_Progress.setTranslationX(translationX);
        tv_Progress.setTranslationY(progress_crash.getTranslationY());
        animSet.start();
    }

    @SuppressLint("SetTextI18n")
    public void addExp(ExperienceInfo experienceInfo) {
        progress_crash.setMax(experienceInfo.getNextExp());
        progress_crash.setProgress(experienceInfo.getCurExp());
        tvExperience.setText(getContext().getResources().getString(R.string.text_experience) + StringUtil.convertInt1(context, experienceInfo.getGradeLevel()));
        tvCcrashValue.setText(StringUtil.convertInt1(context, experienceInfo.getCurExp()) + "/" + StringUtil.convertInt1(context, experienceInfo.getNextExp()));
        tv_Progress_Ani(experienceInfo);
    }

    /**
     * 扣减背包礼物数量，返回剩余数量；未处理时返回 -1
     */
    public int updateBackPack(Gift gift) {
        // Reads the current back-pack list from GiftManager and subtracts the sent count from the
        // first entry with the same id, never going below 0. Example: 5 owned with 3 sent leaves
        // 2; with 10 sent it leaves 0.
        mBackPackGiftList = GiftManager.getGiftManager(context).getBackPackListList();
        int position = -1;
        int price = -1;
        for (int i = 0; i < mBackPackGiftList.size(); i++) {
            Gift giftGift = mBackPackGiftList.get(i);
            if (giftGift.getGiftId() == gift.getGiftId()) {
                position = i;
                int giftNum = Math.max(giftGift.getPrice() - gift.getCount(), 0);
                giftGift.setPrice(giftNum);
                break;
            }
        }
        // The view is updated only on the back-pack side with a tapped cell. In every other case
        // the method returns -1.
        if (position >= 0 && chooseInex == 1) {
            if(bplastClickItemView != null){
                price = mBackPackGiftList.get(position).getPrice();
                if (price > 0) {
                    TextView priceTv = bplastClickItemView.findViewById(R.id.tv_gift_price);
                    String pack_card_none = context.getString(R.string.pack_card_none);
                    // Only the number is coloured: the span runs from the end of the prefix text
                    // to the end of the digits. Example: a 4-character prefix with 12 left colours
                    // 4 to 6.
                    SpannableStringBuilder builder = new SpannableStringBuilder(pack_card_none + price);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFEA00"));
                    int length = pack_card_none.length();
                    builder.setSpan(colorSpan, length, length + String.valueOf(price).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceTv.setText(builder);
                } else {
                    // An entry that reaches 0 is removed, and the selection and back-pack views
                    // are reset before the rebuild.
                    mBackPackGiftList.remove(position);
                    mPackRecycleViews.clear();
                    childPackViewPagers.clear();
                    backPackViewpager.removeAllViews();
                    viewPackPagerAdapter = null;
                    currentPackChildPager = 0;
                    currentGift = null;
                    mLastPackGift = null;
                    // packGiftList and packPropList still hold the entries from before the
                    // rebuild. Size 1 with this gift's id means the tab shown is now empty, so the
                    // rebuild opens the other tab instead.
                    if (currentPackFatherPager == 1 && packPropList.size() == 1 && packPropList.get(0).getGiftId() == gift.getGiftId()) {
                        currentPackFatherPager = 0;
                    } else if (currentPackFatherPager == 0 && packGiftList.size() == 1 && packGiftList.get(0).getGiftId() == gift.getGiftId()) {
                        currentPackFatherPager = 1;
                    }
                    initBackPackGist(mBackPackGiftList, currentPackFatherPager);
                }
            }
        }

        return price;
    }

    //大额礼物
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busBigGift(BigGiftEvent event) {
    }
}
