/*
 * Offers up to three reward gifts. Tapping a gift selects it, and tapping the same gift again
 * steps its quantity through the comma-separated GIFT_NUM config values; the send button then
 * sends the selected gift and quantity through BaseSocket. clickCount is a 1-based position in
 * that config list and selectPosition is the 1-based selected gift. getDefaultClickCount picks the
 * starting position, and setGiftCount turns a position into a quantity that it stores on the Gift
 * and shows in tvGiftNum. show() schedules a dismissal five seconds later, and any tap cancels it.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.util.GlideImageLoader;

import java.util.List;

/**
 * 打赏对话框
 */
public class PayRewardDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView tvFirstUnitPrice, tvSecondUnitPrice, tvThirdUnitPrice;
    private TextView tvGiftNum;
    private int winCoinCount;
    private String[] giftSendNum;
    private int anchorIdx;
    private int anchorPlatform;

    /**
     * Filled in onCreate with the first three reward gifts in list order. Slots stay null when
     * fewer exist, and both the views and the send button skip null slots.
     */
    private Gift[] gifts = new Gift[3];
    /**
     * A 1-based position in giftSendNum, not the quantity itself. setGiftCount wraps it back to 1
     * once it passes the end.
     */
    private int clickCount = 1;
    /**
     * Ranges from 1 to 3. It starts at 1 to match the initial setGiftCount call on the first gift.
     */
    private int selectPosition = 1;
    private ImageView[] ivFrame = new ImageView[3];
    private Handler handler = new Handler();
    Runnable autoDismissRunnable = this::dismissAllowingStateLoss;

    public static PayRewardDialogFragment getInstance(int useridx, int wincoin, int liveType) {
        Bundle args = new Bundle();
        args.putInt("winCoinCount", wincoin);
        args.putInt("anchorIdx", useridx);
        args.putInt("anchorPlatform", liveType);
        PayRewardDialogFragment fragment = new PayRewardDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化礼物-价格列表
        List<Gift> giftList = GiftManager.getGiftManager(getActivity()).getGiftList();
        int listSize = giftList.size(), index = 0;
        Gift gift;
        for (int i = 0; i < listSize; i++) {
            gift = giftList.get(i);
            if (gift.isReward()) {
                gifts[index++] = gift;
                if (index == 3) {
                    break;
                }
            }
        }

        //初始化赠送数量
        giftSendNum = AppConfigManager.getInstance().extract(SwitchId.GIFT_NUM).split(",");

        Bundle bundle = getArguments();
        // Without arguments, the anchor id, coin count and platform all stay 0.
        if (bundle == null) {
            return;
        }
        anchorIdx = bundle.getInt("anchorIdx");
        winCoinCount = bundle.getInt("winCoinCount");
        anchorPlatform = bundle.getInt("anchorPlatform");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View v = inflater.inflate(R.layout.fragment_dialog_reward, container, false);

        tvGiftNum = v.findViewById(R.id.tv_gift_num);
        TextView tvRewardTip = v.findViewById(R.id.tv_reward_tip);
        tvRewardTip.setText(getString(R.string.reward_tip, winCoinCount));
        ImageView ivPrice1 = v.findViewById(R.id.img_price_1);
        ImageView ivPrice2 = v.findViewById(R.id.img_price_2);
        ImageView ivPrice3 = v.findViewById(R.id.img_price_3);

        tvFirstUnitPrice = v.findViewById(R.id.tv_first_unit_price);
        tvSecondUnitPrice = v.findViewById(R.id.tv_second_unit_price);
        tvThirdUnitPrice = v.findViewById(R.id.tv_third_unit_price);

        ivFrame[0] = v.findViewById(R.id.iv_frame_first);
        ivFrame[1] = v.findViewById(R.id.iv_frame_second);
        ivFrame[2] = v.findViewById(R.id.iv_frame_third);

        Gift gift = gifts[0];

        if (gift != null) {
            GlideImageLoader.load(gift.getHotIcon(),ivPrice1);
            tvFirstUnitPrice.setText(String.valueOf(gift.getPrice()));
        }

        gift = gifts[1];
        if (gift != null) {
            GlideImageLoader.load(gift.getHotIcon(),ivPrice2);
            tvSecondUnitPrice.setText(String.valueOf(gift.getPrice()));
        }

        gift = gifts[2];
        if (gift != null) {
            GlideImageLoader.load(gift.getHotIcon(),ivPrice3);
            tvThirdUnitPrice.setText(String.valueOf(gift.getPrice()));
        }
        View viewFirst = v.findViewById(R.id.layout_first_gift);
        v.findViewById(R.id.iv_close).setOnClickListener(this);
        v.findViewById(R.id.tv_give_reward).setOnClickListener(this);
        viewFirst.setOnClickListener(this);
        v.findViewById(R.id.layout_second_gift).setOnClickListener(this);
        v.findViewById(R.id.layout_third_gift).setOnClickListener(this);
        // The default quantity for the first gift is computed and shown before any tap.
        clickCount = getDefaultClickCount(winCoinCount, gifts);
        setGiftCount(viewFirst, gifts[0], clickCount);
        return v;
    }

    @Override
    public void onClick(View v) {
        // Every tap, close included, first clears all price highlights and frames, so only the
        // gift handled below ends up highlighted.
        handler.removeCallbacks(autoDismissRunnable);
        tvFirstUnitPrice.setTextColor(getResources().getColor(R.color.text_accent_normal_color));
        tvSecondUnitPrice.setTextColor(getResources().getColor(R.color.text_accent_normal_color));
        tvThirdUnitPrice.setTextColor(getResources().getColor(R.color.text_accent_normal_color));
        for (ImageView imageView : ivFrame) {
            imageView.setVisibility(View.INVISIBLE);
        }
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.layout_first_gift:
                tvFirstUnitPrice.setTextColor(getResources().getColor(R.color.text_accent_color));
                ivFrame[0].setVisibility(View.VISIBLE);
                // Tapping the selected gift again advances its quantity, while switching gifts
                // restarts from the default position. The second and third gifts follow the same
                // pattern.
                if (selectPosition == 1) {
                    clickCount++;
                } else {
                    selectPosition = 1;
                    clickCount = getDefaultClickCount(winCoinCount, gifts);
                }
                setGiftCount(v, gifts[0], clickCount);
                final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_reward_enlarge);
                ivFrame[0].startAnimation(animation);
                break;
            case R.id.layout_second_gift:
                tvSecondUnitPrice.setTextColor(getResources().getColor(R.color.text_accent_color));
                ivFrame[1].setVisibility(View.VISIBLE);
                if (selectPosition == 2) {
                    clickCount++;
                } else {
                    selectPosition = 2;
                    clickCount = getDefaultClickCount(winCoinCount, gifts);
                }
                setGiftCount(v, gifts[1], clickCount);
                final Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_reward_enlarge);
                ivFrame[1].startAnimation(animation1);
                break;
            case R.id.layout_third_gift:
                tvThirdUnitPrice.setTextColor(getResources().getColor(R.color.text_accent_color));
                ivFrame[2].setVisibility(View.VISIBLE);
                if (selectPosition == 3) {
                    clickCount++;
                } else {
                    selectPosition = 3;
                    clickCount = getDefaultClickCount(winCoinCount, gifts);
                }
                setGiftCount(v, gifts[2], clickCount);
                final Animation animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_reward_enlarge);
                ivFrame[2].startAnimation(animation2);
                break;
            case R.id.tv_give_reward:
                // The quantity sent is the count setGiftCount last stored on this Gift. If the
                // slot is null, nothing is sent and the dialog stays open.
                Gift gift = gifts[selectPosition - 1];
                if (gift == null) {
                    return;
                }
                BaseSocket.getInstance().sendGift(anchorIdx, gift.getGiftId(),
                        gift.getCount(), gift.getGiftType(), 0, anchorPlatform, gift.getTabid() == 200 ? 2 : 1);
                dismiss();
                AppsFlyerUtil.sendGift();
                break;
        }
    }

    /**
     * 计算默认的选中数量
     *
     * @param wincoin 奖励金币数
     * @param gifts   选项数组
     * @return 新的数量
     */
    private int getDefaultClickCount(int wincoin, Gift[] gifts) {
        // Returns 1 when the coin count is negative or when the second gift or the config list is
        // missing.
        if (wincoin < 0
                || gifts == null || gifts.length < 2
                || gifts[1] == null
                || giftSendNum == null) {
            return 1;
        }

        //取奖品金币数的二分之一，根据第二个礼物单价算出可点击的数量，并比较礼物数量配置，返回新的点击數量
        int halfWinCoin = wincoin / 2;
        Gift tempGift = gifts[1];
        // The second gift's price is used whichever gift is selected. Example with config
        // 1,10,66,99, 1000 coins and a second gift priced 20: 500 / 20 = 25, which is neither
        // below 1 nor above 99, so the loop stops at i 2 because 25 <= 66. It returns position 3,
        // which is quantity 66.
        int firstNum = halfWinCoin / tempGift.getPrice();
        if (firstNum < Integer.valueOf(giftSendNum[0])) {
            return 1;
        } else if (firstNum > Integer.valueOf(giftSendNum[giftSendNum.length - 1])) {
            // Above the largest option, the last position is returned.
            return giftSendNum.length;
        }

        // Returns the first position whose value is at least firstNum. Index i maps to the 1-based
        // position i + 1.
        for (int i = 1; i < giftSendNum.length; i++) {
            if (firstNum <= Integer.valueOf(giftSendNum[i])) {
                return i + 1;
            }
        }
        return 1;
    }

    /**
     * 设置数量
     *
     * @param v     数量显示对齐的View
     * @param gift  被点击的礼物
     * @param count 被点击的礼物点击次数
     */
    private void setGiftCount(View v, Gift gift, int count) {
        if (gift == null || giftSendNum == null) {
            return;
        }

        // Wraps past the end, so with four options a fifth tap returns to position 1. The field is
        // reset too, so the next tap continues from 1.
        if (count > giftSendNum.length) {
            count = 1;
            clickCount = 1;
        }

        int giftNum = 1;
        // Gifts of type 2 or higher are always sent one at a time.
        if (gift.getGiftType() < 2) {//< 2 显示可选数量，否则固定为1
            giftNum = Integer.valueOf(giftSendNum[count - 1]);
        }

        //设置数量及显示位置
        tvGiftNum.setText("x" + giftNum);
        // Stored on the Gift so that the send button can read it back through getCount.
        gift.setCount(giftNum);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvGiftNum.getLayoutParams();
        // Lines the quantity label up with the right edge of the tapped gift view. The cast
        // requires tvGiftNum to sit in a RelativeLayout.
        params.addRule(RelativeLayout.ALIGN_RIGHT, v.getId());
        tvGiftNum.setLayoutParams(params);
    }

    @Override
    public void show(FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // Only this show overload schedules the dismissal. The runnable uses
        // dismissAllowingStateLoss, so it still works if state was saved in the meantime.
        handler.postDelayed(autoDismissRunnable, 5000);
    }
}
