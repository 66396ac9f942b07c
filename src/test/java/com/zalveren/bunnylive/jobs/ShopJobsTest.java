package com.zalveren.bunnylive.jobs;

import static com.zalveren.bunnylive.jobs.ShopRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;
import com.zalveren.bunnylive.manager.VipManager;
import com.zalveren.bunnylive.ui.activity.VipActivity;
import com.zalveren.bunnylive.util.LevelUtil;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.zalveren.bunnylive.googleRecharge.GoogleRechargeActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.zalveren.bunnylive.AppRun;
import com.zalveren.bunnylive.Finger;
import com.zalveren.bunnylive.Idle;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.ui.activity.MountsActivity;
import com.zalveren.bunnylive.ui.dialog.MountsBuyDialog;
import com.zalveren.bunnylive.ui.dialog.MountsBuySuccessDialog;
import com.zalveren.bunnylive.ui.dialog.MountsPlayDialog;
import com.zalveren.bunnylive.ui.fragment.RechargeGuideDialogFragment;
import com.zalveren.bunnylive.ui.fragment.MountsMallFragment;
import com.zalveren.bunnylive.ui.fragment.MountsMineFragment;
import com.zalveren.bunnylive.ui.view.banner.ConvenientBanner;
import com.zalveren.bunnylive.ui.view.banner.Holder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import server.StandInServer;
import server.State;

/** Jobs J27–J29: recharge, VIP, mounts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayStoreShadow.class)
public class ShopJobsTest {
    private static final long DAY = 24 * 3600_000L;

    @BeforeClass
    public static void server() {
        StandInServer.shared();
    }

    private static State.User vip(String phone, String password, long cash) {
        State.User u = user(phone, password, cash);
        synchronized (StandInServer.shared().state) {
            u.vipLevel = 1;
            u.vipUntil = System.currentTimeMillis() + 10 * DAY;
        }
        return u;
    }

    /** A phone of the user's own (the device's Play services and the store's catalogue are the host's stand-ins), the store unpaid. */
    private static void phoneWithStore(State.User u) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-" + u.idx);
        PlayStoreShadow.reset();
    }

    private static GoogleRechargeActivity recharge(State.User u, String password) throws Exception {
        GoogleRechargeActivity r = tap(meTab(start(u, password)).findViewById(R.id.ll_my_cash), GoogleRechargeActivity.class);
        RecyclerView list = r.findViewById(R.id.rv_charge);
        until(() -> list.getAdapter().getItemCount() == 3);
        texts(list, View.NO_ID);
        ViewGroup first = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("100 coins", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals("$0.99", ((TextView) first.getChildAt(1)).getText().toString());
        return r;
    }

    private static JsonObject orderOf(State.User u) {
        synchronized (StandInServer.shared().state) {
            for (JsonObject o : StandInServer.shared().state.orders.values()) if (o.get("useridx").getAsInt() == u.idx) return o;
        }
        return null;
    }

    /** J27: Me tab → recharge: the store as the stand-in has it answers unpaid: the failure shows, an order stays unpaid, no cash. */
    @Test
    public void unpaidRechargeAddsNoCash() throws Exception {
        State.User u = user("0933000203", "coin1234", 0);
        phoneWithStore(u);
        GoogleRechargeActivity r = recharge(u, "coin1234");
        // the first visit's guide: each step says what it points at, below the toolbar; a tap goes on, the third closes it
        View guide = dialog(r, RechargeGuideDialogFragment.class).requireView();
        int[] step = new int[2], bar = new int[2];
        String[][] steps = {{r.getString(R.string.recharge_guide_balance), r.getString(R.string.balance) + "  0"},
                {r.getString(R.string.recharge_guide_pack), "100 coins", "100 coins", "550 coins"}, {r.getString(R.string.recharge_guide_price), "$0.99", "$0.99"}};
        for (String[] words : steps) {
            Finger.frame(guide);
            assertTrue(HomeUi.shows(guide, words[0]) && HomeUi.shows(guide, words[1]));
            View word = VoiceJobsTest.withText(guide, words[0]);
            word.getLocationOnScreen(step);
            r.findViewById(R.id.toolbar).getLocationOnScreen(bar);
            assertTrue(step[1] >= bar[1] + r.findViewById(R.id.toolbar).getHeight());
            TextView value = (TextView) VoiceJobsTest.withText(guide, words[1]);   // the step's pink words read on its panel
            assertTrue(HomeUi.readsOn(value.getCurrentTextColor(), value));
            if (words == steps[0]) AppRun.capture(guide.getRootView(), "RechargeGuide");
            for (int k = 2; k < words.length; k++) {   // the pack's and the price's panels leave the packs and the price button they describe in sight
                View under = VoiceJobsTest.withText(r.findViewById(R.id.rv_charge), words[k]);
                HomeUi.apart(word, under);
                HomeUi.apart(value, under);
            }
            if (words != steps[0]) AppRun.capture(guide.getRootView(), words == steps[1] ? "RechargeGuidePack" : "RechargeGuidePrice");
            Finger.tap(guide);
            later(700);
        }
        until(() -> find(r, RechargeGuideDialogFragment.class) == null);
        View head = r.findViewById(R.id.user_head);   // the user's head, a head's size
        until(() -> HomeUi.drawsPhotoOf(head, u));
        assertTrue(HomeUi.whole(head) && head.getWidth() >= 40 * r.getResources().getDisplayMetrics().density);
        AppRun.capture(r.getWindow().getDecorView(), "Recharge");
        TextView price = (TextView) VoiceJobsTest.withText(r.findViewById(R.id.rv_charge), "$0.99");
        assertTrue("the price reads on its button", HomeUi.readsOn(price.getCurrentTextColor(), price));
        tapRow(r.findViewById(R.id.rv_charge), 0);
        until(() -> toast().equals("The requested product is not available for purchase."));
        assertEquals("coins_100", orderOf(u).get("sku").getAsString());
        assertFalse(orderOf(u).get("paid").getAsBoolean());
        assertEquals(0, u.cash);
        assertEquals("0", ((TextView) r.findViewById(R.id.coin_num)).getText().toString());
    }

    /** J27: the test sets the store paid: order, purchase, the server's check, consume, and the new cash shows. */
    @Test
    public void paidRechargeAddsCash() throws Exception {
        State.User u = user("0933000204", "coin1234", 20);
        phoneWithStore(u);
        PlayStoreShadow.paid = true;
        GoogleRechargeActivity r = recharge(u, "coin1234");
        tapRow(r.findViewById(R.id.rv_charge), 0);
        until(() -> u.cash == 120);
        assertTrue(orderOf(u).get("paid").getAsBoolean());
        until(() -> "120".equals(((TextView) r.findViewById(R.id.coin_num)).getText().toString()));
    }

    /** J28: Me tab → VIP: the store's subscription is bought (the test's store paid), the server makes the user VIP, its socket
     *  tells the app (11002) and the VIP screen and the Me tab show the new level. */
    @Test
    public void vipIsBought() throws Exception {
        State.User u = user("0933000205", "vip12345", 0);
        phoneWithStore(u);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));   // a phone, not a virtual machine
        PlayStoreShadow.paid = true;
        HomeActivity home = start(u, "vip12345");
        View me = meTab(home);
        VipActivity vip = tap(me.findViewById(R.id.user_member_layout), VipActivity.class);
        until(() -> vip.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        AppRun.capture(vip.getWindow().getDecorView(), "Vip");
        for (int id : new int[] {R.id.tvLeft, R.id.tvRight}) {   // Previous and Next lie whole, each on its picture (inside its padding)
            ImageView arrow = vip.findViewById(id);
            TextView word = (TextView) ((ViewGroup) arrow.getParent()).getChildAt(1);
            assertTrue(word.getText() + " fits", HomeUi.whole(word) && word.getLayout().getLineEnd(0) == word.length()
                    && word.getLayout().getLineWidth(0) <= arrow.getWidth() - arrow.getPaddingLeft() - arrow.getPaddingRight());
        }
        View banner = vip.findViewById(R.id.banner);   // a user without VIP reads the first level's name on its card
        android.graphics.Rect card = new android.graphics.Rect(), name = new android.graphics.Rect();
        banner.getGlobalVisibleRect(card);
        View silver = RoomJobsTest.find(banner, v -> v.getId() == R.id.tv_vip_title && "Silver".contentEquals(((TextView) v).getText())
                && HomeUi.whole(v) && v.getGlobalVisibleRect(name) && card.contains(name));
        assertTrue("Silver shows on the card", silver != null);
        RecyclerView perms = vip.findViewById(R.id.anchor_recycler_view);   // the permissions' icons show as pictures, not dots
        until(() -> perms.getAdapter().getItemCount() == 3);
        texts(perms, R.id.tv_context);
        for (int i = 0; i < 3; i++) assertTrue("permission icon " + i, drawnAt(perms.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imageView), 48));
        toGold(vip);
        TextView buy = vip.findViewById(R.id.tv_recharge);
        assertTrue(buy.isClickable());
        int canBuy = HomeUi.ground(buy);   // its words (opaque) read on either state's background
        assertTrue("Recharge reads where it buys", HomeUi.readsOn(buy.getCurrentTextColor(), buy) && Color.alpha(buy.getCurrentTextColor()) == 255);
        Finger.tap(buy);
        until(() -> u.vipLevel == 2 && u.vipUntil > System.currentTimeMillis());
        until(() -> VipManager.get().getVipLevel() == 2);
        until(() -> "Gold".equals(((TextView) vip.findViewById(R.id.tvCurrentVip)).getText().toString()));
        assertTrue("Recharge reads where it can't buy, on another background", !buy.isClickable() && HomeUi.readsOn(buy.getCurrentTextColor(), buy)
                && HomeUi.ground(buy) != canBuy);
        AppRun.capture(vip.getWindow().getDecorView(), "VipBought");
        ImageView level = me.findViewById(R.id.user_grade_level).findViewById(R.id.user_level_iv);
        assertEquals(LevelUtil.levelRes(2), shadowOf(level.getDrawable()).getCreatedFromResId());
    }

    /** J28's banner: after its list shrinks, or grows from one page so that it loops, it still turns both ways. */
    @Test
    public void theBannerTurnsBothWaysAfterItsListChanges() {
        ConvenientBanner<String> banner = new ConvenientBanner<>(RuntimeEnvironment.getApplication());
        List<String> pages = new ArrayList<>(Arrays.asList("Silver", "Gold", "Diamond", "King", "Emperor"));
        banner.setPages(() -> new Holder<String>() {
            public View createView(Context context) { return new TextView(context); }
            public void updateUI(Context context, int position, String page) { }
        }, pages);
        for (int size : new int[] {2, 1, 3}) {   // shrinks, shrinks to one page, grows again
            while (pages.size() > size) pages.remove(size);
            while (pages.size() < size) pages.add("Gold");
            banner.notifyDataSetChanged();
            int at = banner.getViewPager().getCurrentItem();
            assertTrue(pages + " at " + at, pages.size() == 1 || (at > 0 && at + 1 < banner.getViewPager().getAdapter().getCount()));
        }
    }

    /** Taps Next on the VIP screen until the gold page has come to its place. */
    private static void toGold(VipActivity vip) {
        TextView price = vip.findViewById(R.id.tvPrice);
        for (int i = 0; i < 3 && !price.getText().toString().startsWith("$9.99/30"); i++) {
            Finger.tap(vip.findViewById(R.id.tvRight));
            Idle.mainQuiet(200, 3_000);
        }
        until(() -> price.getText().toString().startsWith("$9.99/30"));
        HomeUi.pause();
        Finger.frame(vip.getWindow().getDecorView());
    }

    /** J28: the log-in tells the user's VIP level: a Gold VIP's Me tab shows Gold from the start, and the VIP screen marks the
     *  gold card as the user's own. */
    @Test
    public void aGoldVipShowsGoldFromTheLogIn() throws Exception {
        State.User u = user("0933000206", "gold1234", 0);
        synchronized (StandInServer.shared().state) {
            u.vipLevel = 2;
            u.vipUntil = System.currentTimeMillis() + 10 * DAY;
        }
        View me = meTab(start(u, "gold1234"));
        ImageView level = me.findViewById(R.id.user_grade_level).findViewById(R.id.user_level_iv);
        assertEquals(2, VipManager.get().getVipLevel());
        assertEquals(LevelUtil.levelRes(2), shadowOf(level.getDrawable()).getCreatedFromResId());
        VipActivity vip = tap(me.findViewById(R.id.user_member_layout), VipActivity.class);
        until(() -> vip.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        // before any Next: the screen opens on the user's own level, its price and its card
        HomeUi.pause();
        Finger.frame(vip.getWindow().getDecorView());
        String opened = ((TextView) vip.findViewById(R.id.tvPrice)).getText().toString();
        assertTrue(opened, opened.startsWith("$9.99/30"));
        View card = RoomJobsTest.find(vip.findViewById(R.id.banner), v -> v.getId() == R.id.tv_vip_title && HomeUi.whole(v));
        assertEquals("Gold", card == null ? null : ((TextView) card).getText().toString());
        toGold(vip);
        AppRun.capture(vip.getWindow().getDecorView(), "VipOwnLevel");
        View check = RoomJobsTest.find(vip.findViewById(R.id.banner), v -> v.getId() == R.id.iv_vip && HomeUi.whole(v));
        assertTrue("the check reads on its card", check != null
                && HomeUi.reads(HomeUi.drawn(check), HomeUi.drawn(((View) check.getParent()).findViewById(R.id.iv_banner))));
    }

    /** J29: Me tab → mounts: the mall's scooter is bought from the user's cash, then put on under "mine". */
    @Test
    public void mountIsBoughtAndRidden() throws Exception {
        State.User u = vip("0933000201", "ride1234", 1000);
        MountsActivity mounts = tap(meTab(start(u, "ride1234")).findViewById(R.id.user_mounts_layout), MountsActivity.class);
        MountsMallFragment mall = find(mounts, MountsMallFragment.class);
        RecyclerView list = mall.requireView().findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() >= 3);
        assertEquals(List.of("Scooter", "Sports car", "Dragon"), texts(list, R.id.tv_title));
        TextView purchase = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_confirm);
        assertTrue("Purchase reads on its background", HomeUi.readsOn(purchase.getCurrentTextColor(), purchase));   // dark words on yellow
        AppRun.capture(mounts.getWindow().getDecorView(), "MountsMall");
        // the scooter's play button plays its entry effect (the video the server serves) with the user's name
        Finger.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_play));
        View effect = dialog(mounts, MountsPlayDialog.class).requireView();
        assertEquals(View.VISIBLE, effect.findViewById(R.id.videoPlayer).getVisibility());
        assertEquals(u.nick, ((TextView) effect.findViewById(R.id.tv_name)).getText().toString());
        find(mounts, MountsPlayDialog.class).dismiss();
        Idle.mainQuiet(200, 3_000);
        Finger.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_confirm));
        Idle.mainQuiet(200, 3_000);
        MountsBuyDialog buy = find(mall.getChildFragmentManager(), MountsBuyDialog.class);
        AppRun.capture(buy.requireDialog().getWindow().getDecorView(), "MountsBuy");
        onPanel(buy.requireView(), R.id.tv_title, R.id.tv_describe, R.id.tv_confirm);
        Finger.tap(buy.requireView().findViewById(R.id.tv_confirm));
        until(() -> u.mounts.size() == 1);
        assertEquals(700, u.cash);
        until(() -> find(mall.getChildFragmentManager(), MountsBuySuccessDialog.class) != null);
        View bought = find(mall.getChildFragmentManager(), MountsBuySuccessDialog.class).requireView();
        AppRun.capture(bought.getRootView(), "MountsBought");
        onPanel(bought, R.id.tv_describe, R.id.tv_confirm);

        mounts.changePage(1);
        RecyclerView mine = find(mounts, MountsMineFragment.class).requireView().findViewById(R.id.recyclerView);
        until(() -> mine.getAdapter().getItemCount() >= 1 && "Scooter".equals(texts(mine, R.id.tv_title).get(0)));
        assertEquals("Expires in 7 days", texts(mine, R.id.tv_describe).get(0));   // the scooter's 7 days, left after the purchase
        TextView use = mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_confirm);
        assertTrue("Use reads", HomeUi.readsOn(use.getCurrentTextColor(), use));
        int canUse = HomeUi.ground(use);
        HomeUi.pause();   // the page has come to its place
        Finger.frame(mounts.getWindow().getDecorView());
        AppRun.capture(mounts.getWindow().getDecorView(), "MountsMineUse");
        Finger.tap(use);
        until(() -> u.mounts.get(0).used);
        String inUse = mounts.getString(R.string.in_use);
        until(() -> inUse.equals(texts(mine, R.id.tv_confirm).get(0)));
        TextView used = mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_confirm);
        assertTrue("In use reads, on another background than Use", HomeUi.readsOn(used.getCurrentTextColor(), used) && HomeUi.ground(used) != canUse);
        AppRun.capture(mounts.getWindow().getDecorView(), "MountsMine");
    }

    /** J29 mistake: not enough cash for the mount: the mall offers a recharge instead, nothing is bought. */
    @Test
    public void mountNeedsEnoughCash() throws Exception {
        State.User u = vip("0933000202", "ride1234", 100);
        MountsActivity mounts = tap(meTab(start(u, "ride1234")).findViewById(R.id.user_mounts_layout), MountsActivity.class);
        RecyclerView list = find(mounts, MountsMallFragment.class).requireView().findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() >= 3);
        texts(list, R.id.tv_title);
        Finger.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_confirm));
        Idle.mainQuiet(200, 3_000);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(hasText(offer.getWindow().getDecorView(), mounts.getString(R.string.error_code_300022)));
        assertTrue(u.mounts.isEmpty());
        assertEquals(100, u.cash);
    }
}
