/*
 * Fills a chat-style barrage row from a Barrage and reports its width so the owning lane can
 * scroll it across the screen. BarrageLayout inflates it once and calls updateInfo for types 0 and
 * 1. It adds the row only when updateInfo returns true, then asks getContentWidth for the slide
 * distance. updateInfo stores the barrage in a field and in the avatar's tag. The width method
 * reads the field and the click handler reads the tag, so both need updateInfo to have run first.
 */
package com.zalveren.bunnylive.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.Barrage;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;

public class BarrageChatLayout extends RelativeLayout implements BarrageInterface {

    /**
     * Set by the lane when the row is first inflated; while it is null, avatar taps do nothing.
     */
    private BarrageLayout.OnBarrageListener onBarrageListener;
    /**
     * Last barrage passed to updateInfo; getContentWidth reads it to decide on the full-server
     * sizing rule.
     */
    private Barrage barrageResult;

    private ImageView sdHead;
    private GradeLevelView ivLevel;
    private TextView tvChatContent, tvName;
    private ImageView sdHead_background;

    public BarrageChatLayout(Context context) {
        this(context, null);
    }

    public BarrageChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBarrageListener(BarrageLayout.OnBarrageListener onBarrageListener) {
        this.onBarrageListener = onBarrageListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        sdHead = findViewById(R.id.sd_header);
        tvChatContent = findViewById(R.id.tv_content);
        tvName = findViewById(R.id.tv_send_name);
        ivLevel = findViewById(R.id.iv_grade_level);
        sdHead_background = findViewById(R.id.iv_head_background);
        // The barrage comes from the tag written by updateInfo, so a tap before any update finds
        // null and is ignored. The quick-click guard drops repeated taps.
        sdHead.setOnClickListener(v -> {
            if (ButtonQuickClickUtil.isFastDoubleClick()) {
                return;
            }
            Barrage barrage = (Barrage) v.getTag(R.id.tag_view);
            if (barrage == null) {
                return;
            }
            if (onBarrageListener != null) {
                onBarrageListener.showSendUserDetail(barrage);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public boolean updateInfo(Barrage result) {
        if (result == null) {
            return false;
        }
        this.barrageResult = result;
        sdHead.setTag(R.id.tag_view, result);
        ivLevel.initLevelRes(result.getFromLevel(), result.getFromGrandLevel());
        tvName.setText(result.getFromName());
        tvName.setTextColor(Color.parseColor("#fcc373"));
        GlideImageLoader.loadCircle(result.getFromHead(), sdHead, "#ffffff", 1);

        TextView chat_user = tvChatContent;
        String content = result.getContent();
        if (content == null) {
            return false;
        }

        if (TextUtils.isEmpty(result.getFromName())) {
            return false;
        }
        // Full-server barrages get the red name and their own bubble. Barrages whose target idx
        // equals the logged-in user's idx get the "me" bubble, and all others get the plain one.
        // Every branch uses 20 dp side padding and shows the head frame.
        if (result.isFullServer()) {
            tvName.setTextColor(Color.parseColor("#ff7373"));
            tvChatContent.setBackgroundResource(R.drawable.bg_transplant);
            chat_user.setPadding(DeviceUtil.dp2px(20), 0, DeviceUtil.dp2px(20), 0);
            sdHead_background.setImageResource(R.drawable.barrage_head_back);
            sdHead_background.setVisibility(VISIBLE);
        } else if (result.getToIdx() == User.get().getIdx()) {
            // A mention of the current user's nickname becomes "@" plus the localized tv_me
            // string, so "@Nick hi" turns into that string followed by " hi" when Nick is the
            // user's nickname.
            content = content.replace("@" + User.get().getNickname(), "@" + getContext().getString(R.string.tv_me));
            tvChatContent.setBackgroundResource(R.drawable.bg_transplant_me);
            chat_user.setPadding(DeviceUtil.dp2px(20), 0, DeviceUtil.dp2px(20), 0);
            sdHead_background.setImageResource(R.drawable.barrage_head_back_me);
            sdHead_background.setVisibility(VISIBLE);
        } else {
            content = content.replace("@" + User.get().getNickname(), "@" + getContext().getString(R.string.tv_me));
            tvChatContent.setBackgroundResource(R.drawable.bg_send_chat);
            chat_user.setPadding(DeviceUtil.dp2px(20), 0, DeviceUtil.dp2px(20), 0);
            sdHead_background.setImageResource(R.drawable.barrage_head_back_me);
            sdHead_background.setVisibility(VISIBLE);
        }
        chat_user.setText(content);

        return true;
    }

    @Override
    public float getContentWidth() {

        TextView view = tvChatContent;

        int defaultWidth = DeviceUtil.dp2px(55);

        Rect rect = new Rect();
        tvName.getPaint().getTextBounds(tvName.getText().toString(), 0, tvName.getText().length(), rect);
        int name_width = rect.width();
        // rect is reused, so after this call it holds the content bounds, and the full-server
        // check below compares them without the 21 dp.
        view.getPaint().getTextBounds(view.getText().toString(), 0, view.getText().length(), rect);
        int chat_width = rect.width() + DeviceUtil.dp2px(21);

        if (barrageResult != null) {
            // When both name and content are narrower than the full_service_black image, the row
            // is sized by that image's width plus 21 dp instead.
            if (barrageResult.isFullServer()) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.full_service_black);
                if (rect.width() < bitmap.getWidth() && name_width < bitmap.getWidth()) {
                    return bitmap.getWidth() + DeviceUtil.dp2px(21);
                }
            }
        }
        int contentWidth = defaultWidth + (name_width > chat_width ? name_width : chat_width);
        return contentWidth;
    }
}
