/*
 * Converts between JSON text and objects with Gson, using one shared, lazily built instance whose
 * adapters make the boxed numeric types and float lenient on input. For Integer, Long, Double and
 * float/Float, an empty string or the text "null" reads as zero, and String fields accept any JSON
 * value, taking objects and arrays as their raw JSON text. The getObject overloads swallow every
 * failure and return null, and getObjects returns an empty list instead, so callers must treat
 * null or empty as "could not parse". Serialization and array parsing go through a plain Gson, so
 * the adapters only affect getObject.
 */
package com.zalveren.bunnylive.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public class GsonUtil {

    /**
     * Created on the first getObject call by buildGson and reused by every later getObject call;
     * putObject and getObjects never touch it.
     */
    private static Gson gson;

    private static Gson buildGson() {
        // Builds the adapter set only once; later calls return the cached instance. Only the boxed
        // Integer, Double and Long types are registered, so primitive int, double and long fields
        // keep Gson's default handling, while float is registered in both forms.
        if (gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder()
                    .registerTypeAdapter(String.class, new StringAdapter())
                    .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                    .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                    .registerTypeAdapter(float.class, new FloatDefault0Adapter())
                    .registerTypeAdapter(Float.class, new FloatDefault0Adapter())
                    .registerTypeAdapter(Long.class, new LongDefault0Adapter());
            gson = gsonBuilder.create();
        }
        return gson;
    }

    public static String putObject(Object object) {
        // Uses a new default Gson, so the lenient adapters play no part in output.
        return new Gson().toJson(object);
    }

    public static <T> T getObject(String s, Type type) {
        try {
            // Any exception, from bad syntax to the JsonSyntaxException an adapter throws for text
            // such as "abc" in an Integer field, becomes a null return.
            return buildGson().fromJson(s, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T getObject(String s, Class<T> t) {
        try {
            // Same lenient parsing and null-on-failure as the Type overload, for non-generic
            // classes.
            return buildGson().fromJson(s, t);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> ArrayList<T> getObjects(String jsonData, Class<T[]> clazz) {
        ArrayList<T> arrayList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // Expects the JSON to be an array of T; bad text throws from fromJson, and empty input
            // that parses to null makes asList throw, so the catch leaves the list empty.
            T[] fromJson = gson.fromJson(jsonData, clazz);
            arrayList.addAll(Arrays.asList(fromJson));
        } catch (Exception e) {

        }
        return arrayList;
    }

    private static class LongDefault0Adapter implements JsonSerializer<Long>, JsonDeserializer<Long> {

        @Override
        public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsString throws for objects and arrays; the catch lets those fall through to
            // getAsLong, where any failure other than NumberFormatException propagates as it is.
            try {
                if("".equals(json.getAsString())
                        || "null".equals(json.getAsString())){
                    return 0l;
                }
            } catch (Exception e) {
            }

            try {
                // A numeric string parses too, so "42" gives 42L; text like "4x" raises
                // NumberFormatException, rewrapped so Gson reports it as a syntax error.
                return json.getAsLong();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    private static class FloatDefault0Adapter implements JsonSerializer<Float>, JsonDeserializer<Float> {

        @Override
        public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                // TextUtils.isEmpty adds a null check on the string; otherwise the rules match the
                // Long adapter, giving 0.0f for "" or "null".
                if (TextUtils.isEmpty(json.getAsString()) || "".equals(json.getAsString()) || "null".equals(json.getAsString())) {
                    return 0.0f;
                }
            } catch (Exception e) {
            }

            try {
                return json.getAsFloat();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(Float src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    private static class DoubleDefault0Adapter implements JsonSerializer<Double>, JsonDeserializer<Double> {

        @Override
        public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                if("".equals(json.getAsString())
                        || "null".equals(json.getAsString())){
                    return 0.0;
                }
            } catch (Exception e) {
            }

            try {
                // Both 3.5 and "3.5" yield 3.5; unparsable text becomes a JsonSyntaxException.
                return json.getAsDouble();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    private static class IntegerDefault0Adapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                if ("".equals(json.getAsString()) || "null".equals(json.getAsString())) {
                    return 0;
                }
            } catch (Exception ignored) {

            }

            try {
                // The string "7" parses to 7 and a JSON number 7.5 truncates to 7, but the string
                // "7.5" fails parseInt and is rewrapped as a syntax error.
                return json.getAsInt();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    private static class StringAdapter implements JsonSerializer<String>, JsonDeserializer<String> {
        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Primitives give their text form, so 5 becomes "5" and true becomes "true"; objects
            // and arrays come back as compact JSON, e.g. {"a":1} as the string {"a":1}.
            if (json instanceof JsonPrimitive) {
                return json.getAsString();
            } else {
                return json.toString();
            }
        }

        @Override
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }
}
