/*
 * Receives the pay beans that matched Google Play SKUs, with prices filled in.
 */
package com.zalveren.bunnylive.google;

import java.util.List;

public interface IGooglePayCallback<T> {
    /**
     * 获取商品价格
     */
    void upList(List<T> mStateList);

}
