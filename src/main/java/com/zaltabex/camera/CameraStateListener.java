package com.zaltabex.camera;

public interface CameraStateListener {

    /**
     * 模式切换
     * @param isRecordMode 是否为录像模式
     */
    void onModeChange(boolean isRecordMode);

    /**
     * 全选或取消全选
     */
    void onAllSelect(boolean isSelected);
}
