package com.jieli.stream.dv.running2.device.cmd;

/**
 * Receives what a bus hands out.
 */
public interface IObserver<T> {
    void onCommand(T data);
}
