package com.zalveren.bunnylive.net.type;

import com.zalveren.bunnylive.model.ResponseT;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A ParameterizedType for ResponseT<actualType>. The raw type is always ResponseT, with exactly
 * one type argument.
 */
public class ResponseType implements ParameterizedType {

    private Type mActualType; // The type argument of ResponseT

    public ResponseType(Type actualType) {
        mActualType = actualType;
    }

    public static ResponseType get(Type actualType) {
        return new ResponseType(actualType);
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a new array on each call, so callers cannot change the stored argument.
        return new Type[]{mActualType};
    }

    @Override
    public Type getRawType() {
        return ResponseT.class;
    }

    @Override
    public Type getOwnerType() {
        return null; // Not a nested type, so there is no owner type
    }
}
