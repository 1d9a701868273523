/*
 * Groups the file module's shared constants as fields of nested annotation types. Such fields are
 * implicitly public static final and are read as, for example, FileType.TYPE_IMAGE. The groups
 * cover file kinds, sort order, on/off state, a selection flag, event name strings, device network
 * defaults and preference keys.
 */
package com.zaltabex.camera.yizhi.file;

/**
 * 文件模块常量
 */
public interface FileConstants {
    /**文件类型*/
    @interface FileType {
        /**
         * The four kinds use 1 to 4, so 0 matches none of them.
         */
        int TYPE_VIDEO = 1;
        int TYPE_IMAGE = 2;
        int TYPE_AUDIO = 3;
        int TYPE_OTHER = 4;
    }
    /**排序方式*/
    @interface SortOrder {
        int ASCENDING = 0;
        int DESCENDING = 1;
    }
    /**状态*/
    @interface ToggleState {
        int STATE_OFF = 0;
        int STATE_ON = 1;
    }
    /**是否选择视图标记*/
    @interface ViewFlag {
        /**
         * Written as a hex bit value rather than a sequence number.
         */
        int FLAG_SELECTABLE = 0x01;
    }
    /**事件名称*/
    @interface FileEvent {
        /**
         * Senders and receivers compare these literals, so each string must stay exactly as
         * written, including its spelling.
         */
        String deviceDisconnectEvent = "DEVICE_DISCONNECT"; // 设备断开链接消息
        String newFileEvent = "HAS_NEW_FILE";               // 有新文件消息
        String fileRemoveEvent = "FILE_REMOVE";             // 文件删除消息
        String fileSelectStateEvent = "FILE_SELECT_STATE";  // 文件选取改变事件
        String deviceFileSelectStateEvent = "DEIVCE_FILE_SELECT_STATE"; // 设备文件选取改变事件
        String editModeEvent = "EDIT_MODE";                 // 进入编辑模式事件
        String deviceEditModeEvent = "DEVICE_EDIT_MODE";    // 设备进入编辑模式事件
    }
    /**设备默认值*/
    @interface DeviceDefaults {
        String ssidPrefix = "ExampleCam";
        /**
         * The two defaults share this host. A change here needs the same change in defaultUrl
         * below.
         */
        String defaultHost = "192.168.1.254";
        /**
         * Built as the http scheme followed by defaultHost.
         */
        String defaultUrl = "http://192.168.1.254";
    }
    /**偏好设置Key*/
    @interface PrefKeys {
        /** 当前设备 SharedPreferences键值*/
        String currentDeviceKey = "CUR_DEVICE";
        /** 当前连接设备的 SSID 字段*/
        String deviceSsidKey = "DEVICE_SSID";
        /** 当前连接设备的 NetworkId 字段*/
        String deviceNetworkIdKey = "DEVICE_NETWORK_ID";
        /** 连接设备的 DEVICE_PWD 字段. 存放连接密码*/
        String devicePasswordKey = "DEVICE_PWD";
        /** 设备强制认证模式字段*/
        String deviceForcedAuthModeKey = "DEVICE_FORCED_AUTH_MODE";
        /** 上次拒绝权限时间的键后缀*/
        String permissionRejectionTimeSuffix = "_LAST_PERMISSION_REJECTION_TIME";
    }
}
