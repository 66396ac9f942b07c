package com.zalveren.bunnylive.model;

/**
 * One server switch of AppConfig.liveConfig, keyed by SwitchId.id(). data holds the value, mostly
 * "0"/"1", sometimes a URL or a number list.
 */
public class BaseConfig {
    private int id;
    private String name;
    private String data;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
