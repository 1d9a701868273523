package com.zaltabex.camera.yizhi.setting;

/**
 * Setting one parameter on the YiZhi camera: the listener hears whether the camera took the value.
 */
public class SettingHelper {
    public interface Callback {
        interface ResultListener {
            void onSetSuccess(String paramName, int value);

            void onSetFailed(String paramName, int value, String message);
        }
    }
}
