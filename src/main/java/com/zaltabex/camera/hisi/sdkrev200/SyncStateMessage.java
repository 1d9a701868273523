/*
 * Holds the string fields of one sync event, filled in by SyncMessageParser. toString prints them
 * under their JSON key names.
 */
package com.zaltabex.camera.hisi.sdkrev200;

public class SyncStateMessage {
    @Override
    public String toString() {
        return "SyncStateMessage{" +
                "eventid='" + eventId + '\'' +
                ", arg1='" + firstArg + '\'' +
                ", arg2='" + secondArg + '\'' +
                ", result='" + result + '\'' +
                ", payload='" + payload + '\'' +
                '}';
    }

    public String eventId;

    public String firstArg;
    /**
     * Null when the source JSON had no arg2.
     */
    public String secondArg;

    public String result;

    public String payload;
}
