/*
 * RxJava filter that passes only non-empty lists; a null list throws NullPointerException.
 */
package com.zalveren.bunnylive.net.callback;

import io.reactivex.functions.Predicate;

import java.util.List;

public class GT0Predicate implements Predicate<List> {
    @Override
    public boolean test(List list) throws Exception {
        return list.size() > 0;
    }
}
