/*
 * Shows the VIP levels in a looping banner and, in a three-column grid, the permissions of the
 * level on screen, and lets the user start a purchase of a higher level through the Google pay
 * base class. onCreate binds the layout, attaches listeners, then fetches the VIP list; its result
 * fills the permission and level lists, builds the banner and jumps to the user's current level.
 * Each page change runs changeStatue, which refreshes the grid, the price text, the stored
 * subscriptionID and price, and whether the recharge button works. vipLevelLists is shared state
 * indexed by banner position, and it is replaced by the Google callback, while a VipManager level
 * observer names the new level and locks the button.
 */
package com.zalveren.bunnylive.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ActivityVipViewBinding;
import com.zalveren.bunnylive.google.BaseGooglePayActivity;
import com.zalveren.bunnylive.manager.LoginManager;
import com.zalveren.bunnylive.manager.VipManager;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.VipListBean;
import com.zalveren.bunnylive.net.HttpWrapper;
import com.zalveren.bunnylive.third.banner.VipHolderView;
import com.zalveren.bunnylive.ui.view.banner.CBLoopViewPager;
import com.zalveren.bunnylive.third.pay.PayType;
import com.zalveren.bunnylive.ui.adapter.VipListAdapter;
import com.zalveren.bunnylive.ui.view.ConvenientBanner;
import com.zalveren.bunnylive.util.WindowUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VipActivity extends BaseGooglePayActivity<VipListBean.VipinfoBean> {

  /**
   * Set by changeStatue for the page on screen and read by the recharge click; until changeStatue
   * first runs they are null and 0.
   */
  private String subscriptionID;
  private double price;
  private ActivityVipViewBinding mDataBinding;
  /**
   * Holds the levels in banner order, so a banner position is used directly as an index here.
   */
  private List<VipListBean.VipinfoBean> vipLevelLists = new ArrayList<>();
  private VipListAdapter mVipListAdapter;
  /**
   * The adapter is built on this list, so filling it and then notifying the adapter is enough to
   * refresh the grid.
   */
  private ArrayList<VipListBean.PermissionBean> VipPermissionlist = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTranslucentStatus(getWindow());
    WindowUtil.setStatusBarFontToBlack(getWindow());
    mDataBinding =
        (ActivityVipViewBinding) DataBindingUtil.setContentView(this, R.layout.activity_vip_view);
    // Order matters: initView creates the adapter that the fetch callback notifies, and
    // setListenner attaches the page listener and the recharge listener before any data can
    // arrive.
    initView();
    setListenner();
    getData();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // When AppHolder reports isKitOut, the user is sent to login, except when this activity is
    // itself a LoginActivity.
    if (AppHolder.getInstance().isKitOut()) {
      FragmentActivity activity = mActivity;
      if (!(activity instanceof LoginActivity)) {
        LoginManager.getInstance(activity).goToLogin(mActivity);
      }
    }
  }


  private void initView() {
    mDataBinding.tvTitle.setText(getResources().getString(R.string.VIP));
    // Shows the raw numeric level until selectBanner replaces it with the level's name.
    mDataBinding.tvCurrentVip.setText("" + VipManager.get().getVipLevel());
    mVipListAdapter = new VipListAdapter(VipPermissionlist);
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
    mDataBinding.anchorRecyclerView.setLayoutManager(layoutManager);
    mDataBinding.anchorRecyclerView.setAdapter(mVipListAdapter);
    mVipListAdapter.notifyDataSetChanged();
  }

  /**
   * Appends to both lists rather than replacing them, which relies on this running once from
   * onCreate; because vipLevelLists starts empty, indices in getVipinfo() and vipLevelLists line
   * up for selectBanner.
   */
  private void getData() {
    addDisposable(HttpWrapper.getVIPList().subscribe(vipListBean -> {
      VipPermissionlist.addAll(vipListBean.getPermission());
      mVipListAdapter.notifyDataSetChanged();
      vipLevelLists.addAll(vipListBean.getVipinfo());
      ConvenientBanner banner = mDataBinding.banner;
      // Pages are set only after vipLevelLists is filled, since changeStatue, reached through
      // selectBanner, indexes that list.
      banner.setPages(() -> new VipHolderView(), vipLevelLists);
      banner.setVisibility(View.VISIBLE);
      // true makes selectBanner also write the level name into tvCurrentVip.
      selectBanner(vipListBean.getVipinfo(), true);
      setupHelper(vipLevelLists);
    }));
  }

  private void setListenner() {
    mDataBinding.ivVideoExit.setOnClickListener(view -> finish());
    mDataBinding.tvLeft.setOnClickListener(view -> {
      // Arrow taps move the pager one item back or forward from the current item.
      int currentItem = mDataBinding.banner.getViewPager().getCurrentItem();
      mDataBinding.banner.getViewPager().setCurrentItem(currentItem - 1);
    });
    mDataBinding.tvRight.setOnClickListener(view -> {
      int currentItem = mDataBinding.banner.getViewPager().getCurrentItem();
      mDataBinding.banner.getViewPager().setCurrentItem(currentItem + 1);
    });
    mDataBinding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        changeStatue(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // Attaching a click listener makes a view clickable, so this runs before changeStatue can set
    // the button unclickable.
    mDataBinding.tvRecharge.setOnClickListener(
        v -> initOrder(User.get().getIdx(), price, PayType.GOOGLE, subscriptionID, "VipUpgrade",
            ""));
    // Show the name of the new VIP level and disable the recharge button
    VipManager.get().getVipData().observe(this, level -> {
      // Before the level list arrives there is no name to show, so the update is skipped.
      if (vipLevelLists == null || vipLevelLists.size() == 0) return;
      String name = "";
      // The last entry whose level matches wins; with no match name stays empty and the label is
      // cleared.
      for (int i = 0; i < vipLevelLists.size(); i++) {
        if (level.intValue() == vipLevelLists.get(i).getVIPLevel()) {
          name = vipLevelLists.get(i).getVIPName();
        }
      }
      mDataBinding.tvCurrentVip.setText(name);
      mDataBinding.tvRecharge.setBackgroundResource(R.drawable.vip_interface_bg9);
      mDataBinding.tvRecharge.setClickable(false);
      mDataBinding.banner.notifyDataSetChanged();
    });
    // The callback's list replaces vipLevelLists in place, so the banner keeps working with the
    // same list object.
    setGoogleCallBack(vipinfoBeans -> {
      for (int i = 0; i < vipLevelLists.size(); i++) {
        // Only the first entry is tested: when it has level 1 it is put at the head of the new
        // list, so the level-1 entry stays when the list is replaced.
        if (vipLevelLists.get(0).getVIPLevel() == 1) {
          vipinfoBeans.add(0, vipLevelLists.get(0));
          break;
        }
      }
      vipLevelLists.clear();
      vipLevelLists.addAll(vipinfoBeans);
      // The banner is rebuilt through runOnUiThread, since views may only be changed on the main
      // thread.
      runOnUiThread(() -> {
        ConvenientBanner banner = mDataBinding.banner;
        banner.setPages(() -> new VipHolderView(), vipLevelLists);
        banner.setVisibility(View.VISIBLE);
        // false leaves tvCurrentVip as it is.
        selectBanner(vipLevelLists, false);
      });
    });
  }

  private void changeStatue(int position) {
    // Permission ids are a comma-separated string, for example "1,3,5" gives ["1","3","5"] for the
    // adapter.
    List<String> permissions =
        Arrays.asList(vipLevelLists.get(position).getPermissionIDs().split(","));
    mVipListAdapter.setPermission(permissions);
    mVipListAdapter.notifyDataSetChanged();
    String feePrice = vipLevelLists.get(position).getGoogleVipPrice();

    // A Google price wins: level 1 shows the FREE text, otherwise for example "$4.99" with 30 days
    // becomes "$4.99/30" plus the common_day text, with the description on a second line when
    // present.
    if (!TextUtils.isEmpty(feePrice)) {
      if (vipLevelLists.get(position).getVIPLevel() == 1) {
        mDataBinding.tvPrice.setText(getResources().getString(R.string.FREE));
      } else if (!TextUtils.isEmpty(vipLevelLists.get(position).getVIPDescription())) {
        mDataBinding.tvPrice.setText(feePrice + "/" + vipLevelLists.get(position).getDays()
            + getResources().getString(R.string.common_day) + "\n" + vipLevelLists.get(
            position).getVIPDescription());
      } else {
        mDataBinding.tvPrice.setText(feePrice + "/" + vipLevelLists.get(position).getDays()
            + getResources().getString(R.string.common_day));
      }
    } else {
      // Without a Google price the numeric price is used, for example 9.99 and 30 days gives
      // "9.99$/30" plus common_day; 0 or below shows FREE.
      if (vipLevelLists.get(position).getVIPPrice() > 0) {
        if (TextUtils.isEmpty(vipLevelLists.get(position).getVIPDescription())) {
          mDataBinding.tvPrice.setText(vipLevelLists.get(position).getVIPPrice() + "$/"
              + vipLevelLists.get(position).getDays() + getResources().getString(
              R.string.common_day));
        } else {
          mDataBinding.tvPrice.setText(vipLevelLists.get(position).getVIPPrice() + "$/"
              + vipLevelLists.get(position).getDays() + getResources().getString(
              R.string.common_day) + "\n" + vipLevelLists.get(position).getVIPDescription());
        }
      } else {
        mDataBinding.tvPrice.setText(getResources().getString(R.string.FREE));
      }
    }
    subscriptionID = vipLevelLists.get(position).getSubscriptionID();
    vipLevelLists.get(position).getGoodId();
    // price always comes from getVIPPrice, even when the label showed the Google price.
    price = vipLevelLists.get(position).getVIPPrice();
    // Purchase is only enabled for a strictly higher level: with the user at level 2, a level-2
    // page is locked and a level-3 page is enabled.
    if (vipLevelLists.get(position).getVIPLevel() > VipManager.get().getVipLevel()) {
      mDataBinding.tvRecharge.setBackgroundResource(R.drawable.vip_interface_bg4);
      mDataBinding.tvRecharge.setClickable(true);
    } else {
      mDataBinding.tvRecharge.setBackgroundResource(R.drawable.vip_interface_bg9);
      mDataBinding.tvRecharge.setClickable(false);
    }
  }

  /**
   * If several entries match the user's level, the last one wins. The banner moves to the match and
   * changeStatue runs for it, or for index 0 when there is no match.
   */
  private void selectBanner(List<VipListBean.VipinfoBean> vipinfoBeanList, boolean isClearNull) {
    // The entries are compared with the user's level as VipManager reports it at the time of the
    // call.
    int level = VipManager.get().getVipLevel();
    String name = "";
    int p = 0;
    for (int i = 0; i < vipinfoBeanList.size(); i++) {
      if (level == vipinfoBeanList.get(i).getVIPLevel()) {
        name = vipinfoBeanList.get(i).getVIPName();
        p = i;
      }
    }
    // Moves within the loop's current copy, so the banner still turns both ways.
    CBLoopViewPager pager = mDataBinding.banner.getViewPager();
    // Example: with current item 1003, real item 3 and p = 1, the pager jumps to 1001 without
    // animation.
    pager.setCurrentItem(pager.getCurrentItem() - pager.getRealItem() + p, false);
    changeStatue(p);
    if (isClearNull) {
      mDataBinding.tvCurrentVip.setText(name);
    }
  }
}
