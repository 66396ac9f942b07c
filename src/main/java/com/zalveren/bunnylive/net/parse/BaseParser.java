package com.zalveren.bunnylive.net.parse;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the parsers. Subclass it with the target type filled in, e.g. new DataParser<List<Gift>>() {},
 * and mActualType holds that type (here List<Gift>), read from the generic superclass.
 */
public abstract class BaseParser<T> implements Parser<T> {

    protected Type mActualType;

    protected BaseParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        mActualType = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }
}
