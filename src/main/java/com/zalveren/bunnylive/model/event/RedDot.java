/*
 * Red dot event whose constructor also writes a true flag through KV.putValue, under a key chosen
 * by type.
 */
package com.zalveren.bunnylive.model.event;

import com.zalveren.miaolive.util.KV;

/**
 * 红点事件
 */
public class RedDot {

    private int type;

    public RedDot(int type) {
        this.type = type;
        // Type 0 sets system_reddot, 1 sets follow_reddot and 2 sets praise_reddot. Any other type
        // only records the type and writes nothing.
        switch (type){
            case 0:
                KV.putValue("system_reddot", true);
                break;
            case 1:
                KV.putValue("follow_reddot", true);
                break;
            case 2:
                KV.putValue("praise_reddot", true);
                break;
            default:
                break;
        }
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
