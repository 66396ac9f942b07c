package com.zalveren.bunnylive.model;

import java.util.List;

/**
 * The push-server addresses of socket message 20081, posted on EventBus.
 */
public class IpList {
    private List<IP> list;

    public List<IP> getList() {
        return list;
    }

    public void setList(List<IP> list) {
        this.list = list;
    }
}
