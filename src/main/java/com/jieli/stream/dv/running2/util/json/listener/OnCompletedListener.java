package com.jieli.stream.dv.running2.util.json.listener;

/**
 * Told the result of a piece of work when it has finished.
 */
public interface OnCompletedListener<T> {
    void onCompleted(T data);
}
