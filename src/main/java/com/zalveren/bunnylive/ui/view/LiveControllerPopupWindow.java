/*
 * Builds the bottom-anchored live-room menu popup and turns each tap into an EventLive posted on
 * the default EventBus, updating its own icons to match. Tap handlers either flip local state
 * (mic, fill light, room effects) or record a nextStep code and dismiss. The dismiss listener
 * hands that code to OnLiveControllerListener. showAtLocation(View, int) resets the code to -1 and
 * stores the anchor used later for the game list popup. The game entry's visibility is recomputed
 * from the shared LiveData and the ROOM_GAME_ENTER config whenever the list changes, and the
 * context must be an AppCompatActivity for the observer and a RoomActivity for camera queries.
 */
package com.zalveren.bunnylive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.manager.AppConfigManager;
import com.zalveren.bunnylive.model.BaseConfig;
import com.zalveren.bunnylive.model.RoomGameList;
import com.zalveren.bunnylive.model.SwitchId;
import com.zalveren.bunnylive.model.event.EventLive;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.util.WebUtil;
import com.zalveren.miaolive.util.KV;

import org.greenrobot.eventbus.EventBus;

public class LiveControllerPopupWindow extends PopupWindow implements View.OnClickListener {
    private ImageView ivMute;
    private ImageView ivLight;
    private boolean isSwitchLight;
    /**
     * True while the microphone is on; the mute flag stored in AppHolder is its inverse, and
     * initAudioImg restores it to true.
     */
    private boolean micro = true;
    /**
     * Code reported to the listener when the popup dismisses; it is -1 after showAtLocation(View,
     * int) unless an action sets another value before dismissing.
     */
    private int nextStep;
    private LinearLayout ll_room_share;
    private OnLiveControllerListener onLiveControllerListener;
    /**
     * Anchor saved by showAtLocation(View, int); the game list popup is shown against it.
     */
    private View parent;
    /**
     * Shared game list whose current value decides both whether the game entry shows and what
     * tapping it opens.
     */
    private MutableLiveData<RoomGameList> gameListMutableLiveData;
    private Context context;

    public LiveControllerPopupWindow(Context context, MutableLiveData<RoomGameList> gameListMutableLiveData) {
        super(context);
        this.context = context;
        this.gameListMutableLiveData = gameListMutableLiveData;
        // Inflating and wiring happen during construction, so gameListMutableLiveData must already
        // be non-null here.
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.w_live_menu, null);
        // Array order matters: the first six entries are the live-only controls hidden below when
        // not live, which leaves only share and game visible.
        LinearLayout[] linearLayouts = new LinearLayout[8];
        linearLayouts[0] = (LinearLayout) contentView.findViewById(R.id.ll_mute);
        linearLayouts[1] = (LinearLayout) contentView.findViewById(R.id.ll_camera_toggle);
        linearLayouts[2] = (LinearLayout) contentView.findViewById(R.id.ll_camera_light);
        linearLayouts[3] = (LinearLayout) contentView.findViewById(R.id.ll_bip);
        linearLayouts[4] = contentView.findViewById(R.id.ll_room_effects);
        linearLayouts[5] = contentView.findViewById(R.id.ll_mixed_stream);
        linearLayouts[6] = contentView.findViewById(R.id.ll_room_share);
        ll_room_share = linearLayouts[6];
        linearLayouts[7] = (LinearLayout) contentView.findViewById(R.id.ll_room_game);
        for (LinearLayout linearLayout : linearLayouts) {
            if (linearLayout == null) {
                return;
            }
            linearLayout.setOnClickListener(this);
        }

        ivMute = contentView.findViewById(R.id.iv_mute);
        ivLight = contentView.findViewById(R.id.iv_light);
        // The fill light starts dimmed because it responds only on the rear camera.
        ivLight.setAlpha(0.5f);

        ivRoomEffects = contentView.findViewById(R.id.iv_room_effects);
        // The stored room-effects flag defaults to true, so the icon shows open until the user
        // turns effects off.
        boolean showRoomEffects = KV.getValue("room_effects_switch", true);
        ivRoomEffects.setImageResource(showRoomEffects ? R.drawable.ic_room_effects_open : R.drawable.ic_room_effects_close);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Runs on every dismissal, including outside taps, so the listener always receives the
        // current nextStep.
        setOnDismissListener(() -> {
            if (onLiveControllerListener != null) {
                onLiveControllerListener.liveControllerDismiss(nextStep);
            }
        });
        if (!AppHolder.getInstance().isLive()) {
            for (int i = 0; i < 6; i++) {
                linearLayouts[i].setVisibility(View.GONE);
            }
        }

        // Sets the game entry once now and again on each LiveData change; the observer is bound to
        // the activity's lifecycle.
        controlGameIcon(contentView);
        gameListMutableLiveData.observe((AppCompatActivity) context, gameListBeans -> {
            controlGameIcon(contentView);
        });
    }

    /**
     * While live, a missing or empty game_id hides the entry outright; otherwise, and always when
     * not live, the ROOM_GAME_ENTER config value "1" shows it and any other non-empty value hides
     * it. A missing or empty config leaves the current visibility untouched.
     */
    private void controlGameIcon(View contentView) {
        RoomGameList roomGameList = gameListMutableLiveData.getValue();
        LinearLayout ll_room_game = contentView.findViewById(R.id.ll_room_game);
        // while live, the game entry needs a non-empty game list
        if (AppHolder.getInstance().isLive()) {
            if (roomGameList == null || roomGameList.getGame_id() == null || roomGameList.getGame_id().isEmpty()) {
                ll_room_game.setVisibility(View.GONE);
            } else {
                BaseConfig baseConfig = AppConfigManager.getInstance().getData(SwitchId.ROOM_GAME_ENTER);
                if (baseConfig != null && !TextUtils.isEmpty(baseConfig.getData())) {
                    ll_room_game.setVisibility(baseConfig.getData().equals("1") ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            BaseConfig baseConfig = AppConfigManager.getInstance().getData(SwitchId.ROOM_GAME_ENTER);
            if (baseConfig != null && !TextUtils.isEmpty(baseConfig.getData())) {
                ll_room_game.setVisibility(baseConfig.getData().equals("1") ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * A missing live fragment counts as the front camera, which keeps the fill light disabled.
     */
    private boolean getFrontCamera() {
        return ((RoomActivity) context).getLiveFragment() == null ? true :
                ((RoomActivity) context).getLiveFragment().isFrontCamera();
    }

    @Override
    public void onClick(View v) {
        // Taps that ButtonQuickClickUtil flags for the 1000 window are dropped before any state
        // changes.
        if (ButtonQuickClickUtil.isFastDoubleClick(1000)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_mute:              //静音/取消静音
                // Example: micro goes from true to false, AppHolder's mute becomes true,
                // SWITCH_AUDIO carries false and the icon becomes ic_mute_cancel.
                micro = !micro;
                AppHolder.getInstance().setMute(!micro);
                postAction(new EventLive(EventLive.SWITCH_AUDIO, micro));
                ivMute.setImageResource(micro ?
                        R.drawable.ic_mute : R.drawable.ic_mute_cancel);
                break;
            case R.id.ll_camera_toggle:     //切换摄像头
                postAction(new EventLive(EventLive.SWITCH_CAMERA));
                // Camera state is read right after the switch event is posted: front resets the
                // light icon to closed and dims it, rear restores full alpha. Either way the light
                // flag restarts at off.
                if (getFrontCamera()) {
                    ivLight.setImageResource(R.drawable.ic_light_close);
                    ivLight.setAlpha(0.5f);
                } else {
                    ivLight.setAlpha(1.0f);
                }
                isSwitchLight = false;
                break;
            case R.id.ll_camera_light:      //补光
                // Ignored on the front camera; on the rear camera it toggles the light and posts
                // the new state.
                if (!getFrontCamera()) {
                    isSwitchLight = !isSwitchLight;
                    postAction(new EventLive(EventLive.SWITCH_LIGHT, isSwitchLight));
                    ivLight.setImageResource(isSwitchLight ? R.drawable.ic_light_open : R.drawable.ic_light_close);
                }
                break;
            case R.id.ll_room_share:        //分享
                // Actions that hand off to another screen set nextStep and then dismiss, so the
                // listener learns which one was chosen.
                nextStep = 278;
                postAction(new EventLive(EventLive.SHARE_ACTION));
                dismiss();
                break;
            case R.id.ll_bip:
                nextStep = 274;
                postAction(new EventLive(EventLive.SWITCH_BAEUTY));
                dismiss();
                break;
            case R.id.ll_room_effects:      //特效秀场入口
                // Inverts the stored flag. With true stored, the event carries false, the icon
                // switches to closed, the close tip shows and false is saved. The icon and tip are
                // chosen from the old value, and the event and saved value from the new one.
                boolean showRoomEffects = KV.getValue("room_effects_switch", true);
                EventLive eventLive = new EventLive(EventLive.SWITCH_ROOM_EFFECTS);
                eventLive.setShowRoomEffects(!showRoomEffects);
                postAction(eventLive);
                ivRoomEffects.setImageResource(showRoomEffects ? R.drawable.ic_room_effects_close : R.drawable.ic_room_effects_open);
                Tip.show(showRoomEffects ? R.string.room_effects_close_tip : R.string.room_effects_close_tip2);
                KV.putValue("room_effects_switch", !showRoomEffects);
                break;
            case R.id.ll_room_game:
                RoomGameList roomGameList = gameListMutableLiveData.getValue();
                // With no game list, the GAME_URL config page opens, or an empty URL when it is
                // unset. With a list, GameListPopupWindow opens at the saved anchor, which needs
                // showAtLocation(View, int) to have run.
                if (roomGameList == null) {
                    BaseConfig baseConfig = AppConfigManager.getInstance().getData(SwitchId.GAME_URL);
                    String url = baseConfig == null || TextUtils.isEmpty(baseConfig.getData()) ? "" : baseConfig.getData();
                    WebUtil.adSkip(context, url, 0);
                } else {
                    GameListPopupWindow gameListPopupWindow = new GameListPopupWindow(context, roomGameList);
                    gameListPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                }
                dismiss();
                break;
            case R.id.ll_mixed_stream:
                // Posts no event; its only effect is the nextStep handed to the listener on
                // dismiss.
                nextStep = 273;
                dismiss();
                break;
            default:
                break;
        }
    }

    private ImageView ivRoomEffects;

    /**
     * Besides showing, this records the anchor and clears nextStep to -1, so a dismiss without any
     * chosen action reports -1.
     */
    public void showAtLocation(View parent, int gravity) {
        showAtLocation(parent, gravity, 0, 0);
        this.parent = parent;
        nextStep = -1;
    }

    private void postAction(EventLive e) {
        EventBus.getDefault().post(e);
    }

    public void setOnLiveControllerListener(OnLiveControllerListener onLiveControllerListener) {
        this.onLiveControllerListener = onLiveControllerListener;
    }

    public interface OnLiveControllerListener {
        void liveControllerDismiss(int nextStep);
    }

    public void setShowShareButton(boolean b) {
        ll_room_share.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    /**
     * Resets to the unmuted state and icon without posting an event or changing AppHolder's mute
     * flag.
     */
    public void initAudioImg() {
        micro = true;
        ivMute.setImageResource(R.drawable.ic_mute);
    }
}
