/*
 * Gathers the fixed strings sent to or read from the camera, lower-case keys for per-mode
 * settings, an ordered table of Android string resource ids, and small mutable holder classes. Two
 * pairs of static switch functions convert mode-parameter names and record-type names to small
 * integers and back, and each pair is the inverse of the other over its defined range. The
 * switches spell their strings as literals rather than using the constants, so a change to a
 * constant's text must be matched in those cases or lookups fall through to -1 or the empty
 * string. The two public static flags are the only shared mutable state.
 */
package com.zaltabex.camera.hisi.sdkv200;

import com.zaltabex.adlys.R;

// Command strings, value keys and event-log mapping used by the camera.
public class CameraCommands {

    /**
     * Both flags start false and are one value for the whole process; no method in this class
     * reads or writes either of them.
     */
    public static boolean stateFlag;
    public static boolean modeFlag;

    // ---------------- Command strings ----------------
    // Work modes
    public static final String SING_PHOTO = "SING_PHOTO";
    /**
     * In indexOfRecordType SING_PHOTO and DLAY_PHOTO are 0 and 1, and BURST and LPSE_PHOTO are 10
     * and 11.
     */
    public static final String DLAY_PHOTO = "DLAY_PHOTO";
    public static final String BURST = "BURST";
    public static final String LPSE_PHOTO = "LPSE_PHOTO";
    /**
     * PHOTO_SCENE, BURST_TYPE and LAPSE_INTERVAL have the same text as mode-parameter names, so
     * indexOfModeKey returns 4, 5 and 1 for them, while SCREEN_DORMANT and VOLUME give -1 there
     * and in indexOfRecordType.
     */
    public static final String SCREEN_DORMANT = "SCREEN_DORMANT";
    public static final String PHOTO_SCENE = "PHOTO_SCENE";
    public static final String BURST_TYPE = "BURST_TYPE";
    public static final String VOLUME = "VOLUME";
    public static final String LAPSE_INTERVAL = "LAPSE_INTERVAL";
    /**
     * Holds digits rather than a word and has no case in either index function, so both return -1
     * for it.
     */
    public static final String CODE_117 = "117";
    /**
     * NORM_REC through SLOW_REC take the consecutive record-type indices 20 to 24 in the order
     * declared here.
     */
    public static final String NORM_REC = "NORM_REC";
    public static final String LOOP_REC = "LOOP_REC";
    public static final String LPSE_REC = "LPSE_REC";
    public static final String RECSNAP = "RECSNAP";
    public static final String SLOW_REC = "SLOW_REC";
    /**
     * PLAYBACK and the five names after it have no case in indexOfRecordType, which returns -1 for
     * each.
     */
    public static final String PLAYBACK = "PLAYBACK";
    public static final String UVC = "UVC";
    public static final String USB_STORAGE = "USB_STORAGE";
    public static final String SUSPEND = "SUSPEND";
    public static final String HDMI_PREVIEW = "HDMI_PREVIEW";
    public static final String HDMI_PLAYBACK = "HDMI_PLAYBACK";

    // ---------------- Value keys ----------------
    // Video time-lapse
    public static final String KEY_MODE_VIDEO_TIMELAPSE_RESOLUTION = "key_mode_video_timelapse_resolution";
    /**
     * Each per-mode key is key_mode_, then a group and a mode, then the setting, all lower case,
     * so none can equal the upper-case command and parameter names.
     */
    public static final String KEY_MODE_VIDEO_TIMELAPSE_INTERVAL = "key_mode_video_timelapse_interval";
    public static final String KEY_MODE_VIDEO_TIMELAPSE_ISO = "key_mode_video_timelapse_iso";
    public static final String KEY_MODE_VIDEO_TIMELAPSE_WB = "key_mode_video_timelapse_wb";
    public static final String KEY_MODE_VIDEO_TIMELAPSE_CODEC = "key_mode_video_timelapse_codec";
    public static final String KEY_MODE_VIDEO_TIMELAPSE_EXPOSURE_EV = "key_mode_video_timelapse_exposure_ev";
    public static final String KEY_MODE_VIDEO_TIMELAPSE_SPOT_METERING = "key_mode_video_timelapse_spot_metering";

    // Video photo mode
    public static final String KEY_MODE_VIDEO_PHOTO_MODE = "key_mode_video_photo_mode";
    /**
     * Unlike the other video groups this one has no resolution key and carries a photo mode and a
     * lapse interval key instead.
     */
    public static final String KEY_MODE_VIDEO_PHOTO_LAPSE_INTERVAL = "key_mode_video_photo_lapse_interval";
    public static final String KEY_MODE_VIDEO_PHOTO_ISO = "key_mode_video_photo_iso";
    public static final String KEY_MODE_VIDEO_PHOTO_WB = "key_mode_video_photo_wb";
    public static final String KEY_MODE_VIDEO_PHOTO_CODEC = "key_mode_video_photo_codec";
    public static final String KEY_MODE_VIDEO_PHOTO_EXPOSURE_EV = "key_mode_video_photo_exposure_ev";
    public static final String KEY_MODE_VIDEO_PHOTO_SPOT_METERING = "key_mode_video_photo_spot_metering";

    // Slow motion
    public static final String KEY_MODE_VIDEO_SLOW_RESOLUTION = "key_mode_video_slow_resolution";
    public static final String KEY_MODE_VIDEO_SLOW_ISO = "key_mode_video_slow_iso";
    public static final String KEY_MODE_VIDEO_SLOW_WB = "key_mode_video_slow_wb";
    public static final String KEY_MODE_VIDEO_SLOW_CODEC = "key_mode_video_slow_codec";
    public static final String KEY_MODE_VIDEO_SLOW_EXPOSURE_EV = "key_mode_video_slow_exposure_ev";
    public static final String KEY_MODE_VIDEO_SLOW_SPOT_METERING = "key_mode_video_slow_spot_metering";

    // Loop recording
    public static final String KEY_MODE_VIDEO_LOOP_RESOLUTION = "key_mode_video_loop_resolution";
    /**
     * The loop type key is the only setting in this group beyond resolution, iso, wb, codec,
     * exposure_ev and spot_metering.
     */
    public static final String KEY_MODE_VIDEO_LOOP_TYPE = "key_mode_video_loop_type";
    public static final String KEY_MODE_VIDEO_LOOP_ISO = "key_mode_video_loop_iso";
    public static final String KEY_MODE_VIDEO_LOOP_WB = "key_mode_video_loop_wb";
    public static final String KEY_MODE_VIDEO_LOOP_CODEC = "key_mode_video_loop_codec";
    public static final String KEY_MODE_VIDEO_LOOP_EXPOSURE_EV = "key_mode_video_loop_exposure_ev";
    public static final String KEY_MODE_VIDEO_LOOP_SPOT_METERING = "key_mode_video_loop_spot_metering";

    // Normal recording
    public static final String KEY_MODE_VIDEO_NORMAL_RESOLUTION = "key_mode_video_normal_resolution";
    public static final String KEY_MODE_VIDEO_NORMAL_ISO = "key_mode_video_normal_iso";
    public static final String KEY_MODE_VIDEO_NORMAL_WB = "key_mode_video_normal_wb";
    public static final String KEY_MODE_VIDEO_NORMAL_CODEC = "key_mode_video_normal_codec";
    public static final String KEY_MODE_VIDEO_NORMAL_EXPOSURE_EV = "key_mode_video_normal_exposure_ev";
    public static final String KEY_MODE_VIDEO_NORMAL_SPOT_METERING = "key_mode_video_normal_spot_metering";

    // Timed photo
    public static final String KEY_MODE_PHOTO_TIMER_RESOLUTION = "key_mode_photo_timer_resolution";
    /**
     * The timer group holds the same settings as the single-photo group below, plus this time key.
     */
    public static final String KEY_MODE_PHOTO_TIMER_TIME = "key_mode_photo_timer_time";
    public static final String KEY_MODE_PHOTO_TIMER_SCENE = "key_mode_photo_timer_scene";
    public static final String KEY_MODE_PHOTO_TIMER_EXPOSURETIME = "key_mode_photo_timer_exposuretime";
    public static final String KEY_MODE_PHOTO_TIMER_ISO = "key_mode_photo_timer_iso";
    public static final String KEY_MODE_PHOTO_TIMER_WB = "key_mode_photo_timer_wb";
    public static final String KEY_MODE_PHOTO_TIMER_FMT = "key_mode_photo_timer_fmt";
    public static final String KEY_MODE_PHOTO_TIMER_EXPOSURE_EV = "key_mode_photo_timer_exposure_ev";
    public static final String KEY_MODE_PHOTO_TIMER_SPOT_METERING = "key_mode_photo_timer_spot_metering";

    // Burst
    public static final String KEY_MODE_MULTI_BURST_RESOLUTION = "key_mode_multi_burst_resolution";
    public static final String KEY_MODE_MULTI_BURST_RATE = "key_mode_multi_burst_rate";
    public static final String KEY_MODE_MULTI_BURST_ISO = "key_mode_multi_burst_iso";
    public static final String KEY_MODE_MULTI_BURST_WB = "key_mode_multi_burst_wb";
    public static final String KEY_MODE_MULTI_BURST_EXPOSURE_EV = "key_mode_multi_burst_exposure_ev";
    public static final String KEY_MODE_MULTI_BURST_SPOT_METERING = "key_mode_multi_burst_spot_metering";

    // Photo time-lapse
    public static final String KEY_MODE_MULTI_TIMELAPSE_RESOLUTION = "key_mode_multi_timelapse_resolution";
    public static final String KEY_MODE_MULTI_TIMELAPSE_INTERVAL = "key_mode_multi_timelapse_interval";
    public static final String KEY_MODE_MULTI_TIMELAPSE_EXPOSURETIME = "key_mode_multi_timelapse_exposuretime";
    public static final String KEY_MODE_MULTI_TIMELAPSE_ISO = "key_mode_multi_timelapse_iso";
    public static final String KEY_MODE_MULTI_TIMELAPSE_WB = "key_mode_multi_timelapse_wb";
    public static final String KEY_MODE_MULTI_TIMELAPSE_EXPOSURE_EV = "key_mode_multi_timelapse_exposure_ev";
    public static final String KEY_MODE_MULTI_TIMELAPSE_SPOT_METERING = "key_mode_multi_timelapse_spot_metering";

    // Single photo
    public static final String KEY_MODE_PHOTO_SINGLE_RESOLUTION = "key_mode_photo_single_resolution";
    public static final String KEY_MODE_PHOTO_SINGLE_SCENE = "key_mode_photo_single_scene";
    public static final String KEY_MODE_PHOTO_SINGLE_EXPOSURETIME = "key_mode_photo_single_exposuretime";
    public static final String KEY_MODE_PHOTO_SINGLE_ISO = "key_mode_photo_single_iso";
    public static final String KEY_MODE_PHOTO_SINGLE_WB = "key_mode_photo_single_wb";
    public static final String KEY_MODE_PHOTO_SINGLE_FMT = "key_mode_photo_single_fmt";
    public static final String KEY_MODE_PHOTO_SINGLE_EXPOSURE_EV = "key_mode_photo_single_exposure_ev";
    public static final String KEY_MODE_PHOTO_SINGLE_SPOT_METERING = "key_mode_photo_single_spot_metering";

    /**
     * EXPOSURE_EV and SPOT_METERING are the final segments of every per-mode exposure_ev and
     * spot_metering key above; for example, key_mode_photo_single_exposure_ev ends with
     * exposure_ev, so endsWith can tell which setting a key holds.
     */
    public static final String EXPOSURE_EV = "exposure_ev";
    public static final String SPOT_METERING = "spot_metering";
    /**
     * Unlike the two above, no per-mode resolution key ends with this text:
     * key_mode_photo_single_resolution ends in single_resolution.
     */
    public static final String PHOTO_RESOLUTION = "photo_resolution";

    // ---------------- Event-log mapping ----------------
    public static final int EVENT_CODE_0 = -1560182784;
    /**
     * EVENT_CODE_0 to EVENT_CODE_10 are consecutive ints, so EVENT_CODE_n equals EVENT_CODE_0 + n;
     * for example, EVENT_CODE_3 is -1560182784 + 3 = -1560182781. EVENT_CODE_ALT lies outside that
     * run.
     */
    public static final int EVENT_CODE_1 = -1560182783;
    public static final int EVENT_CODE_2 = -1560182782;
    public static final int EVENT_CODE_3 = -1560182781;
    public static final int EVENT_CODE_4 = -1560182780;
    public static final int EVENT_CODE_5 = -1560182779;
    public static final int EVENT_CODE_6 = -1560182778;
    public static final int EVENT_CODE_7 = -1560182777;
    public static final int EVENT_CODE_8 = -1560182776;
    public static final int EVENT_CODE_9 = -1560182775;
    public static final int EVENT_CODE_10 = -1560182774;
    public static final int EVENT_CODE_ALT = -1610579967;

    /**
     * Holds 19 resource ids at indices 0 to 18, so an index outside that range throws
     * ArrayIndexOutOfBoundsException. The entry order is the lookup order, and wifi_camera_storage
     * sits at both index 1 and index 3, so those two indices give the same text. Nothing in this
     * class links an EVENT_CODE constant to an index here.
     */
    public static final int[] EVENT_STRING_IDS = {
            R.string.event_normal,
            R.string.wifi_camera_storage,
            R.string.event_record_error,
            R.string.wifi_camera_storage,
            R.string.event_snapshot_error,
            R.string.wifi_sdcard,
            R.string.event_sdcard_error,
            R.string.event_chip_temperature_high,
            R.string.event_battery_temperature_high,
            R.string.event_low_power,
            R.string.event_usb_connected,
            R.string.event_shutdown,
            R.string.event_usb_disconnected,
            R.string.event_chip_temperature_alarm,
            R.string.event_battery_temperature_alarm,
            R.string.event_low_power_alarm,
            R.string.event_sdcard_mounted,
            R.string.event_ac_on,
            R.string.event_ac_off
    };

    // Mode parameter names
    public static final String MEDIAMODE = "MEDIAMODE";
    /**
     * CGI_HISNET_PATH is CGI_BIN_PATH followed by one more segment, /hisnet.
     */
    public static final String CGI_HISNET_PATH = "/cgi-bin/hisnet";
    public static final String CGI_BIN_PATH = "/cgi-bin";
    /**
     * MEDIAMODE_2, MEDIAMODE_3, MEDIAMODE_4 and MEDIAMODE_5 below all hold the text MEDIAMODE, so
     * equals between any of them is true and indexOfModeKey gives 0 for each.
     */
    public static final String MEDIAMODE_2 = "MEDIAMODE";
    public static final String MEDIAMODE_3 = "MEDIAMODE";
    public static final String MEDIAMODE_4 = "MEDIAMODE";
    /**
     * Each constant from here through ENC_PAYLOAD_TYPE_2 holds a name that indexOfModeKey accepts,
     * and each _2 or _3 variant holds the same text as its base.
     */
    public static final String LOOP_TYPE = "LOOP_TYPE";
    public static final String LOOP_TYPE_2 = "LOOP_TYPE";
    public static final String DELAY_TIME = "DELAY_TIME";
    public static final String DELAY_TIME_2 = "DELAY_TIME";
    public static final String PHOTO_SCENE_2 = "PHOTO_SCENE";
    public static final String BURST_TYPE_2 = "BURST_TYPE";
    public static final String LAPSE_INTERVAL_2 = "LAPSE_INTERVAL";
    public static final String LAPSE_INTERVAL_3 = "LAPSE_INTERVAL";
    /**
     * PROTUNE_EXP_EV maps to 11 and PROTUNE_METRY to 12, which is after PROTUNE_EXP_TIME (6),
     * PROTUNE_ISO (7) and PROTUNE_WB (8), so the index order differs from the order declared here.
     */
    public static final String PROTUNE_EXP_EV = "PROTUNE_EXP_EV";
    public static final String PROTUNE_EXP_EV_2 = "PROTUNE_EXP_EV";
    public static final String PROTUNE_METRY = "PROTUNE_METRY";
    public static final String PROTUNE_METRY_2 = "PROTUNE_METRY";
    public static final String PROTUNE_EXP_TIME = "PROTUNE_EXP_TIME";
    public static final String PROTUNE_EXP_TIME_2 = "PROTUNE_EXP_TIME";
    public static final String PROTUNE_ISO = "PROTUNE_ISO";
    public static final String PROTUNE_ISO_2 = "PROTUNE_ISO";
    public static final String PROTUNE_WB = "PROTUNE_WB";
    public static final String PROTUNE_WB_2 = "PROTUNE_WB";
    public static final String PHOTO_OUTPUT_FMT = "PHOTO_OUTPUT_FMT";
    public static final String PHOTO_OUTPUT_FMT_2 = "PHOTO_OUTPUT_FMT";
    public static final String ENC_PAYLOAD_TYPE = "ENC_PAYLOAD_TYPE";
    public static final String ENC_PAYLOAD_TYPE_2 = "ENC_PAYLOAD_TYPE";
    // State manager event names
    public static final String STATEMNG_START = "STATEMNG_START";
    public static final String STATEMNG_STOP = "STATEMNG_STOP";
    public static final String RESTORE_SETTINGS = "restore_settings";
    /**
     * sys_dormant differs from SYS_DORMANT below only in case, so equals between them is false and
     * only equalsIgnoreCase matches them.
     */
    public static final String SYS_DORMANT_KEY = "sys_dormant";
    public static final String AUDIO = "AUDIO";
    // Settings item names
    public static final String MEDIAMODE_5 = "MEDIAMODE";
    public static final String DELETE_ALL_FILES = "delete_all_files";
    public static final String FORMAT_SD_CARD = "format_sd_card";
    public static final String DOWNLOAD_VIDEO = "download_video";
    public static final String PREVIEW_VIDEO = "preview_video";
    public static final String SOUND_PROMPT = "sound_prompt";
    public static final String MODIFY_DV_NAME = "modify_dv_name";
    public static final String MODIFY_SCREEN_BRIGHT = "modify_screen_bright";
    /**
     * SCREEN_BRIGHTNESS_KEY further down differs from this only in case, so equals does not match
     * the two.
     */
    public static final String SCREEN_BRIGHTNESS = "SCREEN_BRIGHTNESS";
    public static final String WIFI_AP = "WIFI_AP";
    public static final String DEV_INFO = "DEV_INFO";
    public static final String POWERON_WORKMODE = "POWERON_WORKMODE";
    public static final String POWERON_ACTION = "POWERON_ACTION";
    public static final String POWERON_ACTION_2 = "POWERON_ACTION";
    public static final String LDC_CODEC = "ldc_codec";
    public static final String PDT_PARAM_CHANGE = "PDT_PARAM_CHANGE";
    // Work state and storage event names
    public static final String STATEMNG_SWITCH_WORKMODE = "STATEMNG_SWITCH_WORKMODE";
    public static final String WORK_STATE_IDLE = "WORK_STATE_IDLE";
    public static final String WORK_STATE_EMR = "WORK_STATE_EMR";
    /**
     * SCREEN_DORMANT_2 holds the same text as SCREEN_DORMANT in the work-mode list, and
     * SYS_DORMANT_ALT holds the same text as SYS_DORMANT.
     */
    public static final String SCREEN_DORMANT_2 = "SCREEN_DORMANT";
    public static final String SYS_DORMANT = "SYS_DORMANT";
    public static final String SYS_DORMANT_ALT = "SYS_DORMANT";
    public static final String STATEMNG_SD_AVAILABLE = "STATEMNG_SD_AVAILABLE";
    public static final String STATEMNG_SD_UNAVAILABLE = "STATEMNG_SD_UNAVAILABLE";
    public static final String STATEMNG_SD_FORMAT = "STATEMNG_SD_FORMAT";
    public static final String STORAGEMNG_MOUNTED = "STORAGEMNG_MOUNTED";
    public static final String STORAGEMNG_MOUNT_FAILED = "STORAGEMNG_MOUNT_FAILED";
    public static final String STORAGEMNG_DEV_UNPLUGED = "STORAGEMNG_DEV_UNPLUGED";
    public static final String STORAGEMNG_FS_CHECKING = "STORAGEMNG_FS_CHECKING";
    public static final String STORAGEMNG_FS_CHECK_FAILED = "STORAGEMNG_FS_CHECK_FAILED";
    public static final String STORAGEMNG_FS_EXCEPTION = "STORAGEMNG_FS_EXCEPTION";
    public static final String STORAGEMNG_DEV_CONNECTING = "STORAGEMNG_DEV_CONNECTING";
    public static final String STORAGEMNG_DEV_ERROR = "STORAGEMNG_DEV_ERROR";

    /**
     * SD_STATE_0 to SD_STATE_3, and LEVEL_0 to LEVEL_3 further down, each equal the digit in their
     * names; no method in this class reads them.
     */
    public static final int SD_STATE_0 = 0;
    public static final int SD_STATE_1 = 1;
    public static final int SD_STATE_2 = 2;
    public static final int SD_STATE_3 = 3;

    // Additional settings item names
    public static final String BOOT_ACTION = "boot_action";
    public static final String SET_DATETIME = "set_datetime";
    /**
     * These are 0, -1 and -2. The value -1 is also the unset value of every CommandResult field
     * and the not-found result of indexOfModeKey and indexOfRecordType.
     */
    public static final int RESULT_ZERO = 0;
    public static final int RESULT_MINUS_ONE = -1;
    public static final int RESULT_MINUS_TWO = -2;
    public static final String STATEMNG_START_ALT = "STATEMNG_START";
    public static final String STATEMNG_STOP_ALT = "STATEMNG_STOP";
    public static final String STATEMNG_VO_SWITCH = "STATEMNG_VO_SWITCH";
    public static final String STATEMNG_POWEROFF = "STATEMNG_POWEROFF";
    public static final String STATEMNG_FACTORY_RESET = "STATEMNG_FACTORY_RESET";
    public static final String STATEMNG_SETTING = "STATEMNG_SETTING";
    // Image processing options
    public static final String LDC = "LDC";
    public static final String DIS = "DIS";
    public static final String FLIP = "FLIP";
    public static final String AUDIO_CODEC = "audio_codec";
    public static final String DIS_CODEC = "dis_codec";

    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;

    public static final String SCREEN_AUTO_SLEEP = "screen_auto_sleep";
    public static final String SCREEN_BRIGHTNESS_KEY = "screen_brightness";

    /**
     * Nothing in this class converts these three names to or from the three
     * CameraTypeStore.CameraType values.
     */
    public static final String ACTION_CAM_NAME = "ActionCam";
    public static final String DASH_CAM_NAME = "DashCam";
    public static final String VR_CAM_NAME = "VRCam";

    public static final String TIME_TAG = "time_tag";
    public static final String TIME_OSD = "TIME_OSD";
    public static final String FH_LAPESE = "FH_LAPESE";
    public static final String SHOT_SWITCHING = "SHOT_SWITCHING";

    /**
     * A plain holder with no checks: a new instance reads capacity 0 and both flags false until a
     * caller sets them, so a zero capacity looks the same as an unset one.
     */
    public static class BatteryStatus {
        public int capacity = 0;
        public boolean charging = false;
        public boolean acPowered = false;
    }

    /**
     * Maps a mode-parameter name to its fixed index 0 to 12 (for example, PROTUNE_ISO gives 7) and
     * returns -1 for any other text, including the empty string. A String switch calls hashCode on
     * its argument, so a null key throws NullPointerException.
     */
    public static int indexOfModeKey(String key) {
        switch (key) {
            case "MEDIAMODE":
                return 0;
            case "LAPSE_INTERVAL":
                return 1;
            case "LOOP_TYPE":
                return 2;
            case "DELAY_TIME":
                return 3;
            case "PHOTO_SCENE":
                return 4;
            case "BURST_TYPE":
                return 5;
            case "PROTUNE_EXP_TIME":
                return 6;
            case "PROTUNE_ISO":
                return 7;
            case "PROTUNE_WB":
                return 8;
            case "PHOTO_OUTPUT_FMT":
                return 9;
            case "ENC_PAYLOAD_TYPE":
                return 10;
            case "PROTUNE_EXP_EV":
                return 11;
            case "PROTUNE_METRY":
                return 12;
            default:
                return -1;
        }
    }

    /**
     * The inverse of indexOfModeKey: 7 gives PROTUNE_ISO back. Any index outside 0 to 12,
     * including -1, returns the empty string, which indexOfModeKey maps back to -1, so an unknown
     * value stays unknown through a round trip.
     */
    public static String modeKeyOfIndex(int index) {
        switch (index) {
            case 0:
                return "MEDIAMODE";
            case 1:
                return "LAPSE_INTERVAL";
            case 2:
                return "LOOP_TYPE";
            case 3:
                return "DELAY_TIME";
            case 4:
                return "PHOTO_SCENE";
            case 5:
                return "BURST_TYPE";
            case 6:
                return "PROTUNE_EXP_TIME";
            case 7:
                return "PROTUNE_ISO";
            case 8:
                return "PROTUNE_WB";
            case 9:
                return "PHOTO_OUTPUT_FMT";
            case 10:
                return "ENC_PAYLOAD_TYPE";
            case 11:
                return "PROTUNE_EXP_EV";
            case 12:
                return "PROTUNE_METRY";
            default:
                return "";
        }
    }

    /**
     * Maps a record-type name to an index in one of three bands, 0 to 1, 10 to 11 and 20 to 24;
     * for example, LOOP_REC gives 21. Unlisted names give -1, and null throws
     * NullPointerException.
     */
    public static int indexOfRecordType(String type) {
        switch (type) {
            case "SING_PHOTO":
                return 0;
            case "DLAY_PHOTO":
                return 1;
            case "BURST":
                return 10;
            case "LPSE_PHOTO":
                return 11;
            case "NORM_REC":
                return 20;
            case "LOOP_REC":
                return 21;
            case "LPSE_REC":
                return 22;
            case "RECSNAP":
                return 23;
            case "SLOW_REC":
                return 24;
            default:
                return -1;
        }
    }

    /**
     * The inverse of indexOfRecordType over its nine indices: 22 gives LPSE_REC, but a gap index
     * such as 2 or 12, a negative value or 25 returns the empty string.
     */
    public static String recordTypeOfIndex(int index) {
        switch (index) {
            case 0:
                return "SING_PHOTO";
            case 1:
                return "DLAY_PHOTO";
            case 10:
                return "BURST";
            case 11:
                return "LPSE_PHOTO";
            case 20:
                return "NORM_REC";
            case 21:
                return "LOOP_REC";
            case 22:
                return "LPSE_REC";
            case 23:
                return "RECSNAP";
            case 24:
                return "SLOW_REC";
            default:
                return "";
        }
    }

    /**
     * All three fields start at -1, so a result no caller has filled reads -1 in every field, the
     * same as one explicitly set to -1.
     */
    public static class CommandResult {
        public int code = -1;
        public int errorCode = -1;
        public int command = -1;
    }

    /**
     * label and hint start as empty strings and selected as Boolean.FALSE, so none is null unless
     * a caller assigns null. Because selected is a boxed Boolean, unboxing it after such an
     * assignment throws NullPointerException.
     */
    public static class LabelSetting {
        public String label = "";
        public Boolean selected = Boolean.FALSE;
        public String hint = "";
    }
}
