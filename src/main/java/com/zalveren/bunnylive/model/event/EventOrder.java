/*
 * Event pairing an order, held as a plain Object, with a PayType. Receivers must cast the order to
 * whatever type they expect.
 */
package com.zalveren.bunnylive.model.event;

import com.zalveren.bunnylive.third.pay.PayType;

public class EventOrder {
    private Object order;
    private PayType type;

    public Object getOrder() {
        return order;
    }

    public void setOrder(Object order) {
        this.order = order;
    }


    public PayType getType() {
        return type;
    }

    public void setType(PayType type) {
        this.type = type;
    }
}
