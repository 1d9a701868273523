/*
 * Keeps a list of observers and calls each one's onCommand with every notice passed to dispatch,
 * in registration order.
 */
package com.jieli.stream.dv.running2.device.cmd;

import com.jieli.lib.dv.control.json.bean.CmdInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every camera notice CommunicationService receives to the screens registered on it.
 */
public class CommandBus {
    private static CommandBus instance;

    /**
     * Copy-on-write so that observers can register or unregister, even from inside onCommand,
     * while dispatch iterates over a snapshot.
     */
    private final List<IObserver<CmdInfo>> observers = new CopyOnWriteArrayList<>();

    public static synchronized CommandBus getInstance() {
        if (instance == null) {
            instance = new CommandBus();
        }
        return instance;
    }

    public void register(IObserver<CmdInfo> observer) {
        // Null and already registered observers are ignored.
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void unregister(IObserver<CmdInfo> observer) {
        observers.remove(observer);
    }

    public void dispatch(CmdInfo info) {
        for (IObserver<CmdInfo> observer : observers) {
            observer.onCommand(info);
        }
    }
}
