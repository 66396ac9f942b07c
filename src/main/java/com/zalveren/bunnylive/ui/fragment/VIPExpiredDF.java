/*
 * Shows a non-cancelable dialog whose tip text, day-left line and VIP label are chosen from the
 * "vip_day" and "vip_level" ints in the fragment arguments. After ButterKnife binds the views in
 * onViewCreated, the day count selects one of three branches. For a positive count, styleDayLeft
 * builds the day-left line from spans, and styleVIPFlag appends a prefix, a level icon and a
 * coloured level name to vipFlag. Only the close and renew buttons dismiss the dialog, and the
 * binder stored in unbind is released in onDestroyView.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.activity.WebActivity;
import com.zalveren.bunnylive.ui.view.ImageTextButton;
import com.zalveren.bunnylive.util.LevelUtil;

public class VIPExpiredDF extends BaseDialogFragment {
    @BindView(R.id.vip_expired_img)
    ImageView vipExpiredImg;
    @BindView(R.id.vip_expired_close)
    ImageView vipExpiredClose;
    @BindView(R.id.renew)
    ImageTextButton renew;
    @BindView(R.id.vip_expired_tip)
    TextView vipExpiredTip;
    @BindView(R.id.vip_day_left)
    TextView vipDayLeft;
    @BindView(R.id.vip_flag)
    TextView vipFlag;
    /**
     * Binder returned by ButterKnife.bind in onViewCreated; onDestroyView releases it, and a
     * second unbind call would throw.
     */
    private Unbinder unbind;

    /**
     * Covers the whole text with one size span and one colour span. The true flag makes the size
     * dip-based. It is used for both the VIP prefix and the level name.
     */
    private Spanned style(String text, int size, int color) {
        Spannable span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(size, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * Offsets start fixed: indexes 0–1 and the text after the digit run starting at index 2 are
     * 16dip black, and that digit run is 24dip in dynamicColor. Text shorter than 3 characters
     * makes setSpan throw.
     */
    private Spannable styleDayLeft(String text) {
        Spannable span = new SpannableString(text);

        span.setSpan(new AbsoluteSizeSpan(16, true), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Scanning starts at index 3 because index 2 always goes into the large span, digit or
        // not. For "ab123cd", end moves 3→4→5 and stops at 'c', so "123" gets the large style and
        // "cd" the trailing small one.
        int end = 3;
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }

        span.setSpan(new AbsoluteSizeSpan(24, true), 2, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dynamicColor)), 2, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        span.setSpan(new AbsoluteSizeSpan(16, true), end, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.BLACK), end, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return span;
    }

    private void styleVIPFlag(TextView view, final int level) {
        String vip = getString(R.string.v_i_p);
        // Levels other than 30, 31, 32, 34, 35 and 39 keep an empty name and black colour, but the
        // icon from LevelUtil.levelRes is still added.
        String levelText = "";
        int levelColor = Color.BLACK;
        if (level == 30) {
            levelText = getString(R.string.basic_vip);
            levelColor = Color.parseColor("#09b3e3");
        } else if (level == 31) {
            levelText = getString(R.string.silver_egg_vip);
            levelColor = Color.parseColor("#f33981");
        } else if (level == 32) {
            levelText = getString(R.string.gold_egg_vip);
            levelColor = Color.parseColor("#ffb946");
        } else if (level == 34) {
            levelText = getString(R.string.red_lip_vip);
            levelColor = Color.parseColor("#d9402e");
        } else if (level == 35) {
            levelText = getString(R.string.purple_lip_vip);
            levelColor = Color.parseColor("#ffae21");
        } else if (level == 39) {
            levelText = getString(R.string.black_lip_vip);
            levelColor = Color.parseColor("#d21015");
        }
        // Uses append, not setText, so each part adds to whatever vipFlag already holds; calling
        // this twice on the same view would repeat all three parts.
        view.append(style(vip, 16, Color.BLACK));

        // The middle character is a placeholder that the ImageSpan draws as the level icon; the
        // spaces keep the icon apart from the text on either side.
        SpannableStringBuilder gradeBuilder = new SpannableStringBuilder(" @ ");

        gradeBuilder.setSpan(new ImageSpan(getActivity(), LevelUtil.levelRes(level)), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.append(gradeBuilder);
        view.append(style(levelText, 16, levelColor));
    }

    @OnClick({R.id.vip_expired_close, R.id.renew})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vip_expired_close:
                dismiss();
                break;
            // Renew opens WebActivity with web_type "web_level" and then closes this dialog, so
            // both buttons end in dismiss.
            case R.id.renew:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_type", "web_level");
                startActivity(intent);
                dismiss();
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside touches do not close the dialog; the
        // window's default background is replaced with a transparent one.
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return inflater.inflate(R.layout.vip_expired, container);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // unbind is assigned in onViewCreated before its early return, so it is set whenever
        // onViewCreated ran.
        unbind.unbind();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens first so that unbind is set even when the early return below is taken.
        unbind = ButterKnife.bind(this, view);
        if (getActivity() == null) {
            return;
        }

        Bundle args = getArguments();
        // getInt returns 0 for a missing key, which falls into the last branch; getArguments
        // itself must not return null here.
        int dayLeft = args.getInt("vip_day");
        int level = args.getInt("vip_level");
        // More than 3 days shows the renew tip, and 1 to 3 days (e.g. dayLeft 2) shows the expired
        // tip; both show the styled count and VIP label. Zero or less hides the count and puts a
        // fixed message in vipFlag instead of the label.
        if (dayLeft > 3) {
            vipExpiredTip.setText(R.string.v_i_p_renew_tip);
            vipDayLeft.setVisibility(View.VISIBLE);
            vipDayLeft.setText(styleDayLeft(getString(R.string.vip_day_left, dayLeft)));
            styleVIPFlag(vipFlag, level);
        } else if (dayLeft > 0) {
            vipExpiredTip.setText(R.string.v_i_p_expired_tip);
            vipDayLeft.setVisibility(View.VISIBLE);
            vipDayLeft.setText(styleDayLeft(getString(R.string.vip_day_left, dayLeft)));

            styleVIPFlag(vipFlag, level);
        } else {
            vipExpiredTip.setText(R.string.v_i_p_expired_one_day);
            vipDayLeft.setVisibility(View.GONE);
            vipFlag.setText(R.string.you_forgot_renew_vip);
        }
    }
}
