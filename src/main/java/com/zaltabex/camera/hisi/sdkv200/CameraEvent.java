package com.zaltabex.camera.hisi.sdkv200;

/**
 * A push event of a v200 camera: the event id (STATEMNG_START, STORAGEMNG_MOUNTED, ...), the work mode
 * it concerns, and for STATEMNG_SETTING the parameter and its new value.
 */
public class CameraEvent {
    public String eventId;
    public String workMode;
    public String key;
    public String value;

    @Override
    public String toString() {
        return "CameraEvent{eventId='" + eventId + "', workMode='" + workMode
                + "', key='" + key + "', value='" + value + "'}";
    }
}
