package com.zalveren.bunnylive.voice.util;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the binding of a screen whose class (or a superclass) names its Binding class as a type
 * argument, e.g. MeFragment extends BaseBindingFragment<FragmentMeNewBinding>, by calling that
 * Binding class's static inflate.
 */
public class ReflectionUtil {
    private static final String TAG = "ReflectionUtil";

    /**
     * Returns null if no Binding type argument is found or its inflate(LayoutInflater) fails.
     */
    public static <T extends ViewDataBinding> T createBinding(Class<?> clazz, LayoutInflater inflater) {
        Class<T> bindingClass = findBindingClass(clazz);
        if (bindingClass == null) {
            return null;
        }
        try {
            return bindingClass.cast(bindingClass.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater));
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "inflate failed: " + bindingClass.getName(), e);
            return null;
        }
    }

    /**
     * Same as above through inflate(LayoutInflater, ViewGroup, boolean).
     */
    public static <T extends ViewDataBinding> T createBinding(Class<?> clazz, LayoutInflater inflater,
                                                              ViewGroup container, boolean attachToParent) {
        Class<T> bindingClass = findBindingClass(clazz);
        if (bindingClass == null) {
            return null;
        }
        try {
            return bindingClass.cast(bindingClass.getMethod("inflate", LayoutInflater.class,
                    ViewGroup.class, boolean.class).invoke(null, inflater, container, attachToParent));
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "inflate failed: " + bindingClass.getName(), e);
            return null;
        }
    }

    /**
     * Walks up from clazz and returns the first type argument of a generic superclass that is a
     * ViewDataBinding class.
     */
    private static <T extends ViewDataBinding> Class<T> findBindingClass(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                if (argument instanceof Class && ViewDataBinding.class.isAssignableFrom((Class<?>) argument)) {
                    return (Class<T>) argument;
                }
            }
        }
        Log.e(TAG, "no binding type argument in " + clazz.getName());
        return null;
    }
}
