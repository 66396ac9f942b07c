/*
 * Describes one recharge product: its price and price display text, virtual coin amount and its
 * display text, description, currency code, and an attached Google Play Billing SkuDetails.
 * Instances compare by price through Comparable, so sorting a list orders it cheapest first.
 */
package com.zalveren.bunnylive.model;

import com.android.billingclient.api.SkuDetails;

public class Recharge implements Comparable<Recharge> {

    private int id;
    private int platform;
    private String channelStr;
    private double cash;// 充值价格
    private String cashView;// 充值价格展示
    private int virtualCash;// 虚拟币
    private String virtualCashView;// 虚拟币展示
    private String contents;// 商品描述
    private String currencyCodes;
    private SkuDetails skuDetails;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getChannelStr() {
        return channelStr;
    }

    public void setChannelStr(String channelStr) {
        this.channelStr = channelStr;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public String getCashView() {
        return cashView;
    }

    public void setCashView(String cashView) {
        this.cashView = cashView;
    }

    public int getVirtualCash() {
        return virtualCash;
    }

    public void setVirtualCash(int virtualCash) {
        this.virtualCash = virtualCash;
    }

    public String getVirtualCashView() {
        return virtualCashView;
    }

    public void setVirtualCashView(String virtualCashView) {
        this.virtualCashView = virtualCashView;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getCurrencyCodes() {
        return currencyCodes;
    }

    public void setCurrencyCodes(String currencyCodes) {
        this.currencyCodes = currencyCodes;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public void setSkuDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    /**
     * Returns cash autoboxed to a Double so that compareTo can use Double.compareTo.
     */
    public Double getCashValue() {
        return cash;
    }

    @Override
    public int compareTo(Recharge recharge) {
        return this.getCashValue().compareTo(recharge.getCashValue());
    }
}
