/*
 * A slide-up gift picker panel for a live room. It takes tabbed gift lists from the GiftManager
 * cache, or from a network request when the cache is empty, and builds a two-level pager: an outer
 * ViewPager with one page per tab, each holding an inner ViewPager of 8-gift grid pages. A row of
 * radio-button dots tracks the inner page. The fields currentFatherPager and currentChildPager
 * record the position the user is on, and item clicks use them to find the tapped Gift. Send and
 * recharge taps go to the OnGiftActionListener, show and hide slide the panel by animating its
 * bottom margin, and cash increases float a "+n" label.
 */
package com.zalveren.bunnylive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.OnItemChildClickListener;
import com.zalveren.bunnylive.listener.OnGiftActionListener;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.HomeTab;
import com.zalveren.bunnylive.model.RoomUser;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.ui.adapter.GiftGridViewAdapter;
import com.zalveren.bunnylive.ui.adapter.GiftViewPagerAdapter;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.util.StringUtil;
import com.zalveren.bunnylive.util.Util;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ActiveGiftPanelView extends RelativeLayout implements View.OnClickListener, OnItemChildClickListener {

    private OnGiftActionListener giftListener;

    private List<HomeTab> tabList;

    /**
     * Looked up by tabList.get(i), so the tab objects in tabList must be the keys of this map; the
     * LinkedHashMap keeps keys in insertion order.
     */
    private LinkedHashMap<HomeTab, List<Gift>> giftMap;

    /**
     * One inner pager per tab, appended in loop order; this list is the outer pager's page data,
     * so outer position i reads entry i.
     */
    private List<ViewGroup> childViewPagers = new ArrayList<>();

    private RoomUser toUser;

    private TextView bill_count, add_currency1, add_currency2, gift_to, giftTipView, currentticket;

    private boolean isShowing;

    private Context context;

    private TabLayout tabLayout;

    private AnimationSet[] animationSet;

    /**
     * catCurrencyView alternates 0 and 1 to pick the floating label and its animation set.
     * clickCount indexes the configured count list. The two pager positions turn a grid position
     * into a list index.
     */
    private int catCurrencyView, clickCount = 0, currentFatherPager = 0, currentChildPager = 0;

    private TextView tv_recharge;

    /**
     * Last cash value seen; updateCash measures each increase against it.
     */
    private long originalCatCurrency;

    private RadioGroup dotGroup;

    /**
     * Grid cell tapped last, kept so its enlarged icon and markers can be undone when another cell
     * is tapped.
     */
    private View lastClickItemView;

    private Disposable mDisposable;
    /**
     * Selected gift; it is sent by the send button and passed to the listener after hide.
     */
    private Gift currentGift;

    public ActiveGiftPanelView(Context context) {
        this(context, null);
    }

    public ActiveGiftPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActiveGiftPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        // Child views exist only once inflation finishes, so lookups and the pager build happen
        // here rather than in the constructor.
        super.onFinishInflate();
        initView();
        GiftManager giftManager = GiftManager.getGiftManager(context);
        tabList = giftManager.getActiveTabList();
        giftMap = giftManager.getActiveGiftMap();
        // If either cached collection is null or empty, the panel stays empty until initNetData's
        // callback builds it.
        if (giftMap == null || giftMap.size() == 0 || tabList == null || tabList.size() == 0) {
            initNetData();
        } else {
            initGiftDisplay();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the parent is told not to intercept this gesture, so a scrolling parent
        // cannot take swipes meant for the pagers.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void initView() {
        tabLayout = findViewById(R.id.tl_menu);
        tabLayout.setVisibility(GONE);
        giftTipView = findViewById(R.id.tips);
        bill_count = findViewById(R.id.bill_count);
        originalCatCurrency = User.get().getCash();
        bill_count.setText(StringUtil.addComma(String.valueOf(originalCatCurrency)));
        add_currency1 = findViewById(R.id.add_currency1);
        add_currency2 = findViewById(R.id.add_currency2);

        gift_to = findViewById(R.id.gift_to);
        tv_recharge = findViewById(R.id.tv_recharge);
        tv_recharge.setOnClickListener(this);

        findViewById(R.id.gift_btn_send).setOnClickListener(this);
        dotGroup = findViewById(R.id.dot_group);
        currentticket = findViewById(R.id.currentticket);
    }

    private void initGiftDisplay() {

        // Dots start for the first tab at page 0, matching the initial outer and inner positions.
        initDots(giftMap.get(tabList.get(0)), 0);

        for (int i = 0; i < giftMap.size(); i++) {
            List<Gift> gifts = giftMap.get(tabList.get(i));
            if (i == 0) {
                // Only the first gift of the first tab is flagged for auto-selection.
                gifts.get(0).setAutoSelect(true);
            }
            initChildViewPager(gifts);
        }

        initFatherViewPager();
    }

    private void initChildViewPager(List<Gift> giftList) {
        if (giftList == null) {
            return;
        }
        ViewPager childGiftShowPager = new ViewPager(context);
        List<ViewGroup> childViews = new ArrayList<>();

        // Pages are the ceiling of size / 8: 19 gifts give 2 full pages plus 1, so 3; 16 gifts
        // give exactly 2.
        int pageCount = giftList.size() / 8;
        if (giftList.size() % 8 != 0) {
            pageCount++;
        }

        for (int i = 0; i < pageCount; i++) {
            // Every page receives the whole list, and the page index is passed as the adapter's
            // columnNum argument.
            RecyclerView rv_gift = initRecyclerView(i, giftList);
            childViews.add(rv_gift);
        }

        GiftViewPagerAdapter viewPagerAdapter = new GiftViewPagerAdapter(childViews, null);
        childGiftShowPager.setAdapter(viewPagerAdapter);
        childGiftShowPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Widens the new page's dot to 10dp and shrinks the old one to 5dp. The old index
                // is read from currentChildPager before it is overwritten below; reversing that
                // order would lose it.
                RadioButton rb_now = (RadioButton) dotGroup.getChildAt(position);
                LinearLayout.LayoutParams llLp = (LinearLayout.LayoutParams) rb_now.getLayoutParams();
                llLp.width = DeviceUtil.dp2px(10);
                llLp.leftMargin = 10;
                rb_now.setLayoutParams(llLp);

                RadioButton rb_last = (RadioButton) dotGroup.getChildAt(currentChildPager);
                LinearLayout.LayoutParams llLp1 = (LinearLayout.LayoutParams) rb_last.getLayoutParams();
                llLp1.width = DeviceUtil.dp2px(5);
                llLp1.leftMargin = 10;
                rb_last.setLayoutParams(llLp1);
                rb_now.setChecked(true);
                currentChildPager = position;
            }
        });
        childViewPagers.add(childGiftShowPager);
    }

    /**
     * 一个礼物子分类下的礼物展示页面
     */
    private RecyclerView initRecyclerView(int columnNum, List<Gift> giftList) {
        RecyclerView rv_gift = new RecyclerView(context);
        // Four columns; with 8 gifts per page that gives two rows.
        rv_gift.setLayoutManager(new GridLayoutManager(context, 4));
        rv_gift.setVerticalScrollBarEnabled(false);
        GiftGridViewAdapter gridViewAdapter = new GiftGridViewAdapter(context, giftList, columnNum);
        rv_gift.setAdapter(gridViewAdapter);
        // Cell taps come back to onClick(View, int) with a position inside this page only.
        gridViewAdapter.setOnItemChildClick(this);
        return rv_gift;
    }

    private void initFatherViewPager() {
        ViewPager fatherGiftShowPager = findViewById(R.id.gift_viewpager);

        // The tab layout was set GONE in initView, but linking it still creates a tab per outer
        // page, which the icon loop below relies on.
        tabLayout.setupWithViewPager(fatherGiftShowPager);
        GiftViewPagerAdapter viewPagerAdapter = new GiftViewPagerAdapter(childViewPagers, tabList);
        fatherGiftShowPager.setAdapter(viewPagerAdapter);
        fatherGiftShowPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each inner pager keeps its own page, so switching tabs restores
                // currentChildPager from it. The shared dot row is then rebuilt for that tab's
                // gift count.
                ViewPager childPager = (ViewPager) childViewPagers.get(position);
                currentChildPager = childPager.getCurrentItem();
                initDots(giftMap.get(tabList.get(position)), currentChildPager);
                currentFatherPager = position;
            }
        });

        for (int i = 0; i < tabList.size(); i++) {
            String tabIcon = tabList.get(i).getTabIcon();
            // Tabs without an icon URL keep the default title view.
            if (TextUtils.isEmpty(tabIcon)) {
                continue;
            }
            // getTabAt returns null for an index past the tab count, so that case is skipped.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View cusView = LayoutInflater.from(context).inflate(R.layout.item_menu_image, null);
                tab.setCustomView(cusView);
                ImageView imageView = cusView.findViewById(R.id.iv_icon);
                GlideImageLoader.load(tabIcon, imageView);
            }
        }
    }

    public void show() {
        // Slides the panel up by animating the bottom margin from -290dp to 0 over 200 ms.
        // Visibility and isShowing switch on at the start so the motion is seen.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(-DeviceUtil.dp2px(290), 0);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animation -> {
            int bottomMargin = (int) animation.getAnimatedValue();
            setBottomMargin(bottomMargin);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isShowing = true;
                setVisibility(VISIBLE);
            }
        });
        valueAnimator.start();
    }

    public void hide() {
        // isShowing turns false at once, but the view becomes GONE and the listener is called only
        // when the slide ends; currentGift may still be null then.
        isShowing = false;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -DeviceUtil.dp2px(290));
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animation -> {
            int bottomMargin = (int) animation.getAnimatedValue();
            setBottomMargin(bottomMargin);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ActiveGiftPanelView.this.setVisibility(GONE);
                if (giftListener != null) {
                    giftListener.onGiftPanelViewHide(currentGift);
                }
            }
        });
        valueAnimator.start();
    }

    private void setBottomMargin(int bottomMargin) {
        // The cast requires the parent to supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        setLayoutParams(layoutParams);
    }

    /**
     * 初始化频道礼物栏，每一页底部圆点位置
     *
     * @param giftList      礼物集合
     * @param currentDotPos 当前选中的圆点
     */
    private void initDots(List<Gift> giftList, int currentDotPos) {
        // A null or empty list leaves the existing dots untouched.
        if (giftList == null) {
            return;
        }
        if (giftList.size() == 0) {
            return;
        }
        int pageCount = giftList.size() / 8;
        if (giftList.size() % 8 != 0) {
            pageCount++;
        }

        int dPosCount = dotGroup.getChildCount();

        // Extra dots are removed at index pageCount on each pass, since every removal shifts the
        // next one down. With 5 dots and 3 pages, index 3 is removed twice.
        if (dPosCount > pageCount) {
            for (int i = pageCount; i < dPosCount; i++) {
                dotGroup.removeViewAt(pageCount);
            }
        } else if (dPosCount < pageCount) {
            for (int i = dPosCount; i < pageCount; i++) {
                RadioButton rb_dot = new AppCompatRadioButton(context);
                LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams(DeviceUtil.dp2px(10),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                llLp.leftMargin = 10;
                rb_dot.setLayoutParams(llLp);
                rb_dot.setButtonDrawable(R.drawable.gift_dot_selector);
                dotGroup.addView(rb_dot, i);
            }
        }

        // The current dot is 10dp wide and the rest 5dp. The left margin of 10 is in raw pixels,
        // not dp.
        for (int i = 0; i < dotGroup.getChildCount(); i++) {
            RadioButton rb_dot = (RadioButton) dotGroup.getChildAt(i);
            LinearLayout.LayoutParams llLp = (LinearLayout.LayoutParams) rb_dot.getLayoutParams();
            if (currentDotPos == i) {
                llLp.width = DeviceUtil.dp2px(10);
            } else {
                llLp.width = DeviceUtil.dp2px(5);
            }
            llLp.leftMargin = 10;
            rb_dot.setLayoutParams(llLp);
        }

        // currentDotPos must be below the page count, or getChildAt returns null here.
        RadioButton rb_dot = (RadioButton) dotGroup.getChildAt(currentDotPos);
        rb_dot.setChecked(true);
    }

    private void initNetData() {
        // Gifts come from the response's active list, and the tabs still come from GiftManager;
        // GiftManager.getGiftMap groups one under the other. The subscription is kept so
        // onDetachedFromWindow can dispose it.
        mDisposable = HttpWrapper.getGiftList().subscribe(giftList -> {
            List<Gift> gifts = giftList.getActiveList();
            GiftManager giftManager = GiftManager.getGiftManager(context);
            tabList = giftManager.getActiveTabList();
            giftMap = GiftManager.getGiftMap(tabList, gifts);
            initGiftDisplay();
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Util.dispose(mDisposable);
    }

    public void updateSendUser(RoomUser roomUser) {
        if (roomUser == null) return;
        // The first recipient marks the label selected. Every later call only replaces the name
        // and clears the floating labels.
        if (toUser == null) {
            gift_to.setSelected(true);
        }
        toUser = roomUser;
        gift_to.setText(roomUser.getNickname());
        resetCatAnimation();
    }

    /**
     * update cash
     */
    public void updateCash(long cash) {
        bill_count.setText(StringUtil.addComma(String.valueOf(cash)));
        // Only an increase floats a label. Going from 1,000 to 1,250 shows "+250" on
        // add_currency1, and the next increase uses add_currency2. The baseline updates either
        // way, so a decrease just becomes the new baseline.
        if (cash > originalCatCurrency) {
            if (catCurrencyView == 0) {
                add_currency1.setText("+" + (cash - originalCatCurrency));
                add_currency1.startAnimation(catFoodAnimation());
            } else {
                add_currency2.setText("+" + (cash - originalCatCurrency));
                add_currency2.startAnimation(catFoodAnimation());
            }
            catCurrencyView = (catCurrencyView + 1) % 2;
        }
        originalCatCurrency = cash;
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing without a listener; send also needs a selected gift.
        if (giftListener == null) {
            return;
        }
        if (v.getId() == R.id.gift_btn_send) {
            if (currentGift != null) {
                giftListener.sendGift(currentGift);
            }
        } else if (v.getId() == R.id.tv_recharge) {
            giftListener.showChargeActivity();
        }
    }

    public void setOnGiftListener(OnGiftActionListener giftListener) {
        this.giftListener = giftListener;
    }

    /**
     * 金额增加的飘字动画
     */
    private AnimationSet catFoodAnimation() {
        // Two sets are built lazily, one per label, so both labels can animate at once. Each fades
        // out while rising 1.5 times its own height over 1500 ms, and fillAfter leaves it faded.
        // It returns the set for the current catCurrencyView, which updateCash toggles only
        // afterwards.
        if (animationSet == null) {
            animationSet = new AnimationSet[2];
            for (int i = 0; i < 2; i++) {
                animationSet[i] = new AnimationSet(true);

                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(1500);
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.5f);
                translateAnimation.setDuration(1500);
                DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2);
                animationSet[i].addAnimation(alphaAnimation);
                animationSet[i].addAnimation(translateAnimation);
                animationSet[i].setInterpolator(decelerateInterpolator);
                animationSet[i].setFillAfter(true);
            }
        }
        return animationSet[catCurrencyView];
    }

    private void resetCatAnimation() {
        // Both labels are checked through add_currency1 alone, since initView assigns the two
        // together.
        if (add_currency1 != null) {
            add_currency1.setText("");
            add_currency2.setText("");
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public void onClick(View childView, int position) {
        // Tapping a different cell restores the previous one: markers hidden, icon back to 55dp,
        // and the count cycle restarted. currentGift still holds the previous gift here because it
        // is replaced further down, so its hot icon is reloaded.
        if (lastClickItemView != null && lastClickItemView != childView) {
            lastClickItemView.findViewById(R.id.tv_count).setVisibility(View.INVISIBLE);
            lastClickItemView.findViewById(R.id.iv_gifddddd).setVisibility(View.INVISIBLE);
            clickCount = 0;

            ImageView iv = lastClickItemView.findViewById(R.id.iv_gift_icon);
            ViewGroup.LayoutParams layLp = iv.getLayoutParams();
            layLp.width = DeviceUtil.dp2px(55);
            layLp.height = DeviceUtil.dp2px(55);
            iv.setLayoutParams(layLp);

            GlideImageLoader.load(currentGift.getHotIcon(), iv);
            lastClickItemView.findViewById(R.id.selected_icon).setVisibility(View.GONE);
        }


        TextView giftCount = childView.findViewById(R.id.tv_count);
        ImageView giftCheck = childView.findViewById(R.id.iv_gifddddd);
        giftCheck.setVisibility(View.VISIBLE);
        giftCheck.startAnimation(AnimationUtils.loadAnimation(context, R.anim.top_in));
        // Turns the page and in-page position into a list index: page 2, position 3 gives 2*8+3 =
        // 19 in the current tab's list.
        Gift tempGift = giftMap.get(tabList.get(currentFatherPager)).get(currentChildPager * 8 + position);

        // Only a newly chosen gift gets the selected marker, the 70dp icon and, when the webp URL
        // passes Util.isLegal, an animated icon. Repeat taps on the same cell just advance the
        // count.
        if (this.currentGift != tempGift) {
            this.currentGift = tempGift;
            childView.findViewById(R.id.selected_icon).setVisibility(View.VISIBLE);
            SimpleDraweeView giftIcon = childView.findViewById(R.id.iv_gift_icon);
            if (Util.isLegal(currentGift.getWebpIcon())) {
                DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        .setUri(currentGift.getWebpIcon())
                        .setAutoPlayAnimations(true)
                        .setOldController(giftIcon.getController())
                        .build();
                giftIcon.setController(draweeController);
            }
            ViewGroup.LayoutParams layLp = giftIcon.getLayoutParams();
            layLp.width = DeviceUtil.dp2px(70);
            layLp.height = DeviceUtil.dp2px(70);
            giftIcon.setLayoutParams(layLp);
        }

        // GIFT_NUM holds comma-separated counts. Each tap moves one step and wraps to the first
        // after the last, so "1,10,66" gives 1, 10, 66, 1 over four taps. A non-numeric entry
        // makes Integer.valueOf throw.
        String[] giftNums = AppConfigManager.getInstance().extract(SwitchId.GIFT_NUM).split(",");
        clickCount++;

        if (clickCount > giftNums.length) {
            clickCount = 1;
        }

        int num = 1;
        // Only gift types below 2 use the configured counts; others stay at 1.
        if (tempGift.getGiftType() < 2) {
            num = Integer.valueOf(giftNums[clickCount - 1]);
        }

        // Gifts priced 0 hide the count and always carry a count of 1, whatever the tap cycle
        // reached.
        giftCount.setVisibility(tempGift.getPrice() == 0 ? View.GONE : View.VISIBLE);
        giftCount.setText(tempGift.getPrice() == 0 ? "" : "X" + num);

        tempGift.setCount(tempGift.getPrice() == 0 ? 1 : num);
        giftTipView.setVisibility(View.VISIBLE);
        giftTipView.setText(tempGift.getContent());

        lastClickItemView = childView;
    }


    public void addExp(int exp) {
        // Values above 99 show as 99; smaller values, including negatives, are shown as given.
        if (exp > 99) {
            exp = 99;
        }
        currentticket.setText("" + exp);
    }

}
