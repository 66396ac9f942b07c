/*
 * Parses a response body straight into mActualType with Gson, with no ResponseT envelope, and
 * returns the string unchanged when the target is String.
 */
package com.zalveren.bunnylive.net.parse;

import com.zalveren.bunnylive.net.exception.ParseException;
import com.zalveren.bunnylive.util.GsonUtil;

import java.io.IOException;
import java.lang.reflect.Type;

public class SimpleParser<T> extends BaseParser<T> {

    protected SimpleParser() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public T onParse(String response) throws IOException {
        if (null == response) {
            throw new ParseException("data is null");
        }

        Type type = mActualType;
        if (type == String.class) {
             return (T) response; // Return directly if it is String type
        }
        // A null result from GsonUtil is reported as a ParseException instead of being returned.
        T data = (T) GsonUtil.getObject(response, type);
        if (data == null) {
            throw new ParseException("data parse error");
        }
        return data;
    }

}
