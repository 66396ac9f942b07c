/*
 * Stateless RxJava mapping step that runs HttpWrapper's gift-list filter on a GiftList in place
 * and then passes the same object on downstream.
 */
package com.zalveren.bunnylive.net;

import com.zalveren.bunnylive.model.GiftList;

import io.reactivex.functions.Function;

final class GiftListFunction implements Function<GiftList, GiftList> {
    public static final GiftListFunction INSTANCE = new GiftListFunction();

    private GiftListFunction() {
    }

    @Override
    public GiftList apply(GiftList giftList) throws Exception {
        HttpWrapper.gitftListFilter(giftList);
        return giftList;
    }
}
