package com.zalveren.bunnylive.util;

import java.util.Collection;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class Util {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Legal means present and not empty: a non-null text with at least one char, or a non-null
     * collection with at least one element.
     */
    public static boolean isLegal(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isLegal(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Appends each item of source that target does not already hold (by equals), in source order,
     * so duplicates inside source are dropped as well. A null source adds nothing.
     */
    public static <T> void removeDuplicates(List<T> target, List<? extends T> source) {
        if (source == null) return;
        for (T item : source) {
            if (!target.contains(item)) {
                target.add(item);
            }
        }
    }

    public static <T> void removeDuplicate(List<T> target, List<? extends T> source) {
        removeDuplicates(target, source);
    }

    /**
     * Null and already-disposed items are skipped.
     */
    public static void dispose(Disposable... disposables) {
        if (disposables == null) return;
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
