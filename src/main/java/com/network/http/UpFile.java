/*
 * File subclass carrying an upload value; getValue falls back to the file name when unset.
 */
package com.network.http;

import java.io.File;
import java.net.URI;

public class UpFile extends File {
    private String value;

    public String getValue() {
        return value == null ? getName() : value;
    }

    protected UpFile() {
        super("");
    }
}
