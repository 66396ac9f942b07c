/*
 * Wraps a room message as an int type tag plus untyped content, which a reader must cast according
 * to that tag.
 */
package com.zalveren.bunnylive.model.event;

public class EventRoomMessage {
    /**
     * Public key strings that nothing in this class reads.
     */
    public static final String KEY_FIRST_PARAMETER = "roomFirstParam";
    public static final String KEY_SECOND_PARAMETER = "roomSecondParam";
    private int msgType;
    /**
     * May hold any object, including null, and its runtime type is not checked here.
     */
    private Object msgContent;

    public EventRoomMessage(int msgType, Object msgContent) {
        this.msgType = msgType;
        this.msgContent = msgContent;
    }

    public Object getMsgContent() {
        return msgContent;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgContent(Object msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
