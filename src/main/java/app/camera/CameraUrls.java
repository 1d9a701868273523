/*
 * Builds each camera HTTP endpoint by joining one fixed host address with a path, so every request
 * goes to a single device address over plain HTTP. A few entries end in an open query parameter
 * and need a value appended before use, while others already carry a complete query.
 */
package app.camera;

/**
 * 摄像头URL常量
 */
public interface CameraUrls {
     String CAMERA_HOST = "192.168.169.1";
     /**
      * Every URL below is built from this base, so changing CAMERA_HOST moves them all. As
      * compile-time constants they are inlined into callers, which must be recompiled after a
      * change.
      */
     String CAMERA_BASE_URL = "http://" + CAMERA_HOST;

    // Device Info
     String PRODUCT_INFO_URL = CAMERA_BASE_URL + "/app/getproductinfo";
     String DEVICE_ATTR_URL = CAMERA_BASE_URL + "/app/getdeviceattr";
     String MEDIA_INFO_URL = CAMERA_BASE_URL + "/app/getmediainfo";
     String SDCARD_INFO_URL = CAMERA_BASE_URL + "/app/getsdinfo";
     String RECORD_DURATION_URL = CAMERA_BASE_URL + "/app/getrecduration";
     String BATTERY_INFO_URL = CAMERA_BASE_URL + "/app/getbatteryinfo";

    // System Control
     String SET_SYS_TIME_URL = CAMERA_BASE_URL + "/app/setsystime";
     String SET_WIFI_URL = CAMERA_BASE_URL + "/app/setwifi";
     String WIFI_REBOOT_URL = CAMERA_BASE_URL + "/app/wifireboot";
     String SD_FORMAT_URL = CAMERA_BASE_URL + "/app/sdformat";
     String RESET_URL = CAMERA_BASE_URL + "/app/reset";
     String SET_PARAM_URL = CAMERA_BASE_URL + "/app/setparamvalue";
     String SET_ADAS_PARAM_URL = CAMERA_BASE_URL + "/app/setadasparamvalue";
     String SNAPSHOT_URL = CAMERA_BASE_URL + "/app/snapshot";
     String ENTER_RECORDER_URL = CAMERA_BASE_URL + "/app/enterrecorder";
     String EXIT_RECORDER_URL = CAMERA_BASE_URL + "/app/exitrecorder";

    // File Operations
     String FILE_LIST_URL = CAMERA_BASE_URL + "/app/getfilelist?folder=";
     String THUMBNAIL_URL = CAMERA_BASE_URL + "/app/getthumbnail";
     String DELETE_FILE_URL = CAMERA_BASE_URL + "/app/deletefile";

    // Settings
     String GET_PARAM_ALL_URL = CAMERA_BASE_URL + "/app/getparamvalue?param=all";
     String GET_PARAM_ITEMS_ALL_URL = CAMERA_BASE_URL + "/app/getparamitems?param=all";
     String GET_ADAS_PARAM_URL = CAMERA_BASE_URL + "/app/getadasparamvalue?param=all";
     String GET_RESOLUTION_ITEMS_URL = CAMERA_BASE_URL + "/app/getparamitems?param=rec_resolution";
     String GET_REC_PARAM_URL = CAMERA_BASE_URL + "/app/getparamvalue?param=rec";

    // Mode Entry
     String SETTING_URL_PREFIX = CAMERA_BASE_URL + "/app/setting?param=";
     String PLAYBACK_URL_PREFIX = CAMERA_BASE_URL + "/app/playback?param=";
}
