package com.jieli.stream.dv.running2.util;

/**
 * The broadcasts CommunicationService sends to the app (to its own package), with their extras.
 */
public interface IActions {
    String ACTION_DEV_ACCESS = "com.jieli.dv.running2_dev_access";
    String ACTION_LOAD_DEVICE_DES = "com.jieli.dv.running2_load_device_des";
    String ACTION_SDCARD_STATE = "com.jieli.dv.running2_sdcard_state";
    String ACTION_TF_STATUS = "com.jieli.dv.running2_tf_status";
    String ACTION_FORMAT_SDCARD = "com.jieli.dv.running2_format_sdcard";
    String ACTION_CTP_CONNECTED = "com.jieli.dv.running2_ctp_connected";
    String ACTION_CONNECTION_TIMEOUT = "com.jieli.dv.running2_connection_timeout";

    String KEY_ALLOW_ACCESS = "allow_access";
    String KEY_TF_STATE = "TF_state";
}
