package com.zaltabex.camera.hisi.sdk;

/**
 * A state message of the older HiSilicon cameras: work-mode index, state code, event number
 * (index into the event texts) and run time in seconds (-1 when not given).
 */
public class SyncMessage {
    public int mode;
    public int cmd;
    public int event;
    public int time;
}
