package com.zalveren.bunnylive.net.type;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A ParameterizedType built at runtime that describes rawType<actualType>, such as List<Foo>, so a
 * generic type can be handed to GsonUtil.
 */
public class ListType implements ParameterizedType {

    private Type mRawType; // The original type, e.g. List in List<T>
    private Type mActualType; // The type argument, e.g. T in List<T>

    public ListType(Type rawType, Type actualType) {
        mRawType = rawType;
        mActualType = actualType;
    }

    public static ListType get(Type rawType, Type actualType) {
        return new ListType(rawType, actualType);
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a new array on each call, so callers cannot change the stored argument.
        return new Type[]{mActualType};
    }

    @Override
    public Type getRawType() {
        return mRawType;
    }

    @Override
    public Type getOwnerType() {
        return null; // Not a nested type, so there is no owner type
    }
}
