package com.zalveren.bunnylive.message.model;

/**
 * One entry of the socket's system message list (1043): its message id ("nmsgId") and the
 * message parsed from its "remark" JSON.
 */
public class SystemMessageListBean {
    private int msgId;
    private SystemMessageBean content;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public SystemMessageBean getContent() {
        return content;
    }

    public void setContent(SystemMessageBean content) {
        this.content = content;
    }
}
