/*
 * Shows one header row of the message home screen: an icon and title chosen once from a styled
 * integer attribute, the first message's text and time, and an unread badge. The three
 * constructors chain to the last one. It inflates the data-binding layout into this view, reads
 * the type, and only then calls initView, so the type is fixed before anything is drawn. Callers
 * then push data through setInfo and resetCount, each on its own.
 */
package com.zalveren.bunnylive.message.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.TimeUtils;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.MessageHomeHeadViewBinding;
import com.zalveren.bunnylive.message.model.SystemMessageBean;

import java.util.Date;
import java.util.List;

public class MessageHomeHeadView extends LinearLayout {

    private MessageHomeHeadViewBinding mBinding;

    /**
     * Type 1 selects the system-message icon, title and message content; any other value selects
     * the helper icon and title and shows the message title instead.
     */
    private int mType;

    public MessageHomeHeadView(Context context) {
        this(context, null);
    }

    public MessageHomeHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageHomeHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.message_home_head_view, this, true);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MessageHomeHeadView);
        // Reads index 0 of the styleable array with a default of 1, so a view declared without the
        // attribute behaves as type 1.
        mType = attributes.getInt(0, 1);
        attributes.recycle();
        initView();

    }

    private void initView() {
        mBinding.ivIcon.setImageResource(mType == 1 ? R.drawable.message_home_system_icon : R.drawable.message_home_helper_icon);
        mBinding.tvTitle.setText(mType == 1 ? getContext().getString(R.string.message_title) : getContext().getString(R.string.message_helper_title));
    }

    public void setInfo(List<SystemMessageBean> list) {
        // A null or empty list returns early and leaves the text and time shown before.
        if (list == null || list.size() <= 0) {
            return;
        }

        SystemMessageBean bean = list.get(0);
        //特殊情况  需要用title 显示
        mBinding.tvContent.setText(mType == 1 ? bean.getContent() : bean.getTitle());
        String time = bean.getTime();
        if (!TextUtils.isEmpty(time)) {
            // The time string is parsed with the Date(String) constructor and shown as the
            // yyyy-MM-dd date, a blank line, then HH:mm; a null or empty time leaves tvTime
            // unchanged.
            Date date = new Date(time);
            String yMd = TimeUtils.date2String(date, "yyyy-MM-dd");
            String HM = TimeUtils.date2String(date, "HH:mm");
            String formatTime = String.format("%s\n\n%s", yMd, HM);
            mBinding.tvTime.setText(formatTime);
        }
    }

    public void resetCount(int count) {
        // A positive count shows the badge with its number, so 3 becomes "3"; zero or a negative
        // count hides it with GONE, so it takes no space.
        if (count > 0) {
            mBinding.tvUnReadCount.setVisibility(View.VISIBLE);
            mBinding.tvUnReadCount.setText(String.valueOf(count));
        } else {
            mBinding.tvUnReadCount.setVisibility(View.GONE);
        }
    }

}
