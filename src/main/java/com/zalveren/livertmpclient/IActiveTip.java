/*
 * Callback that shows activation tips for a given activation code.
 */
package com.zalveren.livertmpclient;

public interface IActiveTip {
    void showActiveTips(long activeCode);
}
