/*
 * Converts a raw response string into a typed value, possibly throwing IOException.
 */
package com.zalveren.bunnylive.net.parse;

import java.io.IOException;

public interface Parser<T> {
    T onParse(String response) throws IOException;
}
