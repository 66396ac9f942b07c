/*
 * Fills the type 12 barrage row with the sender's nickname and a game name, and measures its text
 * for the lane's scroll. The game name is resolved from the room-game and voice-room-game config
 * lists together. It follows the same order as the type 7 row: updateInfo must run before onClick
 * has a barrage to forward or getContentWidth has text to measure.
 */
package com.zalveren.bunnylive.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.model.AppConfig;
import com.zalveren.bunnylive.model.Barrage;
import com.zalveren.bunnylive.model.GameBarrage;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class BarrageRoomGameOpenLayout extends RelativeLayout implements BarrageInterface, View.OnClickListener {
    private TextView tvWinInfo;
    /**
     * Last barrage passed to updateInfo; null until the first update, and onClick forwards it as
     * is.
     */
    private Barrage mBarrage;
    private BarrageLayout.OnBarrageListener onBarrageListener;

    public BarrageRoomGameOpenLayout(Context context) {
        this(context, null);
    }

    public BarrageRoomGameOpenLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageRoomGameOpenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBarrageListener(BarrageLayout.OnBarrageListener onBarrageListener) {
        this.onBarrageListener = onBarrageListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ImageView ivDissoc = findViewById(R.id.iv_dissoc);
        tvWinInfo = findViewById(R.id.tv_dissoc);
        findViewById(R.id.layout_win_info).setOnClickListener(this);

    }

    @SuppressLint("StringFormatMatches")
    public boolean updateInfo(Barrage barrage) {
        if (barrage == null) {
            return false;
        }
        mBarrage = barrage;
        GameBarrage gameBarrage = barrage.getGameBarrage();
        // The room-game list is copied into a new ArrayList before the voice-room games are
        // appended, so addAll extends only the copy.
        List<AppConfig.RoomGameBean> roomgame = new ArrayList<>(AppConfigManager.getInstance().getRoomgame());
        roomgame.addAll(AppConfigManager.getInstance().getVoiceRoomGame());
        String mGameName = "";
        // Uses the same language rules as the type 7 row over the combined list. Voice-room
        // entries come last, so one of them wins when an id appears in both lists; an unknown id
        // or language type leaves the name empty.
        for (int i = 0; i < roomgame.size(); i++) {
            if (gameBarrage.getGameID() == roomgame.get(i).getGame_id()) {
                if (AppHolder.getInstance().getLanguageType() == 0) {
                    mGameName = roomgame.get(i).getGame_name();
                } else if (AppHolder.getInstance().getLanguageType() == 1
                        || AppHolder.getInstance().getLanguageType() == 3) {
                    mGameName = roomgame.get(i).getGame_name_en();
                } else if (AppHolder.getInstance().getLanguageType() == 2) {
                    mGameName = roomgame.get(i).getGame_name_vn();
                }
            }
        }
        // Every language passes nickname then game name; no coin amount is shown.
        String format = getContext().getResources().getString(R.string.live_broadcast_game_recharge, gameBarrage.getNickname(), mGameName);
        tvWinInfo.setText(format);

        return true;
    }

    @Override
    public float getContentWidth() {
        Paint paint = tvWinInfo.getPaint();
        CharSequence text = tvWinInfo.getText();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        int padding = DeviceUtil.dp2px(52);
        int width = (int) paint.measureText(text.toString()) + padding;
        return width;
    }

    @Override
    public void onClick(View v) {
        // Drops repeated taps; a null listener makes the tap do nothing.
        if (ButtonQuickClickUtil.isFastDoubleClick()) {
            return;
        }
        if (onBarrageListener != null) {
            onBarrageListener.showEnterGame(mBarrage);
        }
    }
}
