/*
 * Enumerates the payment channels; GOOGLE is the only one defined.
 */
package com.zalveren.bunnylive.third.pay;

public enum PayType {
    GOOGLE,
}
