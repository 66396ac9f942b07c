// Stand-in for Twitter Kit 3.x DefaultLogger (not served): log level for the kit's messages.
package com.twitter.sdk.android.core;

public class DefaultLogger {

    final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
