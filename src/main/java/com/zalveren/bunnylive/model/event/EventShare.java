package com.zalveren.bunnylive.model.event;

/**
 * Result of a share: the platform it went to and "success", "cancel" or "fail".
 */
public class EventShare {
    private String type;
    private String result;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return "success".equals(result);
    }
}
