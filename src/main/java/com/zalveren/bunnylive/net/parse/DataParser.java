/*
 * Parses a server response wrapped in a ResponseT envelope and returns its data field as T, where
 * T is taken from mActualType. getResponse builds the Gson target type. onParse passes the
 * envelope to ExceptionHelper and then unwraps the data. A null data field becomes an
 * EmptyObjectException carrying the code and message, except for String targets, which get the
 * message instead.
 */
package com.zalveren.bunnylive.net.parse;

import com.zalveren.bunnylive.model.ResponseT;
import com.zalveren.bunnylive.net.exception.EmptyObjectException;
import com.zalveren.bunnylive.net.exception.ExceptionHelper;
import com.zalveren.bunnylive.net.type.ListType;
import com.zalveren.bunnylive.net.type.ResponseType;
import com.zalveren.bunnylive.util.GsonUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class DataParser<T> extends BaseParser<T> {

    protected DataParser() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public T onParse(String response) throws IOException {
        Type type = mActualType;
        ResponseT<T> result = getResponse(response, type);

        ExceptionHelper.handleException(result);

        T data = result.getData();
        if (data == null) {
            if (type == String.class) {
                return (T) result.getMsg(); // 注意:null data 조건이고 또한 해석하려는 유형은 String가 될 것입니다
            }
            String rc = String.valueOf(result.getCode());
            throw new EmptyObjectException(rc, result.getMsg());
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    private ResponseT<T> getResponse(String response, Type type) {
        // For example, User.class becomes ResponseT<User>. List<User> becomes
        // ResponseT<List<User>> by rebuilding its raw type and first type argument. Any other type
        // shape makes this return null.
        if (type instanceof Class) {
            return (ResponseT<T>) GsonUtil.getObject(response, ResponseType.get(type));
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            Type clazzType = parameterizedType.getActualTypeArguments()[0];
            if (clazzType instanceof Class) {
                return (ResponseT<T>) GsonUtil.getObject(response, ResponseType.get(ListType.get(rawType, clazzType)));
            }
        }
        return null;
    }
}
