package com.zaltabex.camera;

public enum CameraEvent {

    CONNECTED, // 已连接到摄像头

    DISCONNECTED, //  已断开摄像头

    START_RECORD, //  开始录像

    STOP_RECORD, //  结束录像

    DEVICE_START_RECORD, //  摄像头开始录像

    DEVICE_STOP_RECORD, //  摄像头结束录像

    CHANGE_TO_RECORD_MODE, // 切换到录像模式

    TAKE_PIC, // 拍照

    LOCK_VIDEO, //锁定视频

    UN_LOCK_VIDEO, // 解锁视频

    START_PREVIEW, //  启动预览

    STOP_PREVIEW, // 停止预览

    CARD_REMOVE, //  存储卡移除

    CARD_NORMAL, //  存储卡正常

    CARD_ERROR //  存储卡异常
}
