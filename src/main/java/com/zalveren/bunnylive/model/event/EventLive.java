/*
 * Event carrying an action code taken from the constants 0x0110 to 0x0118, plus two flags. Only
 * the two-argument constructor sets the light flag, and only its setter sets the room effects
 * flag. Receivers compare getAction against these constants.
 */
package com.zalveren.bunnylive.model.event;

/**
 * 直播de事件
 */
public class EventLive {
    /**
     * 切换摄像头事件
     */
    public static final int SWITCH_CAMERA = 0x0110;

    /**
     * 切换静音事件
     */
    public static final int SWITCH_AUDIO = 0x0111;

    /**
     * 切换补光灯事件
     */
    public static final int SWITCH_LIGHT = 0x0112;
    /**
     * 底下礼物的数据
     */
    public static final int SWITCH_ROOM_EFFECTS = 0x0113;
    /**
     * 美颜开
     */
    public static final int SWITCH_BAEUTY = 0x0114;
    /**
     * 美颜关
     */
    public static final int SWITCH_BAEUTY_DIS = 0x0115;

    /**
     * These three codes continue the sequence after 0x0115, so all nine action codes are distinct.
     */
    public static final int SHARE_ACTION = 0x0116;

    public static final int OPEN_GAME_ACTION = 0x0117;

    public static final int CLOSE_GAME_ACTION = 0x0118;
    /**
     * Action
     */
    private int action;

    private boolean isSwitchLight;

    private boolean showRoomEffects;

    public EventLive(int action) {
        this.action = action;
    }
    /**
     * The only way to set isSwitchLight. The one-argument constructor leaves it false.
     */
    public EventLive(int action, boolean isSwitchLight) {
        this.action = action;
        this.isSwitchLight = isSwitchLight;
    }


    public int getAction() {
        return action;
    }

    public boolean isSwitchLight() {
        return isSwitchLight;
    }

    public boolean isShowRoomEffects() {
        return showRoomEffects;
    }

    public void setShowRoomEffects(boolean showRoomEffects) {
        this.showRoomEffects = showRoomEffects;
    }
}
