/*
 * Collects the string keys for camera settings. Each one is a compile-time constant, so code that
 * uses a key gets the literal copied in and must be recompiled when a value changes.
 */
package app.camera;

/**
 * 摄像头设置参数Key常量
 */
public interface CameraSettingKeys {
     String SCREEN_STANDBY = "screen_standby";
     String KEYTONE = "keytone";
     String REAR_FIRST = "rear_first";
     String BOTTONE = "bottone";

     String TIMELAPSE_RATE = "timelapse_rate";
     String PARK_RECORD_TIME = "park_record_time";
     String PARK_MONITOR = "park_monitor";
     String WARN_LED = "warn_led";
     String WARN_SPK = "warn_spk";
     String REC = "rec";

     String MIC = "mic";
     String OSD = "osd";
     String LOGO_OSD = "logo_osd";
     String SPEAKER = "speaker";
     String GSR_SENSITIVITY = "gsr_sensitivity";

     String SD = "sd";
     String BATTERY = "battery";
     String REC_RESOLUTION = "rec_resolution";
     String REC_SPLIT_DURATION = "rec_split_duration";
     String ENCODEC = "encodec";
     String LANGUAGE = "language";

     /**
      * Holds the same string as PARK_MONITOR, so the two compare equal and cannot both be case
      * labels in one switch.
      */
     String PARK_MONITOR_ALT = "park_monitor";
     String DMS = "dms";
     /**
      * This key and the next four start with an upper-case letter, and String equality is
      * case-sensitive, so keep their case exactly as written.
      */
     String DROWSINESS_DETECTION = "Drowsiness_detection";
     String HEAD_POSE_TRACKING = "Head_pose_tracking";
     String DISTRACTION_DETECTION = "Distraction_detecion";
     String PHONE_USAGE_DETECTION = "Phone_usage_detection";
     String SMOKING_DETECTION = "Smoking_detection";

     String TIME_LAPSE = "time_lapse";
     String FORMAT = "format";
     String RESET = "reset";
     String SWITCH_CAM = "switchcam";
     String WDR = "wdr";
     String PARKING_MODE = "parking_mode";
     String PARK_GSR_SENSITIVITY = "park_gsr_sensitivity";
}
