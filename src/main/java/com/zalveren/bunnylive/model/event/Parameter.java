package com.zalveren.bunnylive.model.event;

/**
 * A pair of values carried by a room message. Receivers cast each side to the type the message
 * code implies, for example (Integer) for an idx or (String) for a text.
 */
public class Parameter {
    private Object first;
    private Object second;

    public Parameter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }
}
