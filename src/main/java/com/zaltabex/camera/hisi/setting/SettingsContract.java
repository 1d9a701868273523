/*
 * Declares the two sides of a settings screen. The view shows storage, video, photo and audio
 * values, enables or disables its controls, sets and reverts four switches, and can navigate. The
 * presenter, bound to that view, loads the information, formats the card, reboots the device and
 * applies four on/off toggles. Only signatures are defined here; the behavior lives in the
 * implementing classes.
 */
package com.zaltabex.camera.hisi.setting;

import mvp.BaseView;
import com.presenter.BasePresenter;

/**
 * 设置契约
 */

public interface SettingsContract {
    interface SettingsView extends BaseView {
        /**
         * 获取信息时更新UI的控件可用状态
         */
        void setControlsEnabled(boolean enabled);

        void showCapacity(String capacity);

        void showFormat(String format);

        void showStorage(String storage);

        void setFirstSwitch(boolean checked);

        /**
         * 由于出错原因需要从状态变化处恢复到原始状态
         */
        void revertFirstSwitch();

        void showQuality(String quality);

        void showResolution(String resolution);

        void showFrameRate(String frameRate);

        void showEncoder(String encoder);

        void showBitrate(String bitrate);

        void showPhotoSize(String size);

        void showDuration(String duration);

        void setSecondSwitch(boolean isOpen);

        void showAudioSource(String source);

        void setThirdSwitch(boolean isOpen);

        /**
         * 出错时恢复到原始状态
         */
        void revertSecondSwitch();

        void revertThirdSwitch();

        void revertFourthSwitch();

        void showLoopTime(String loopTime);

        void showBright(String bright);

        void setSwitchOn(boolean isOn);

        void navigateTo(Class<?> target);

        void showLoading();

    }

    /**
     * Bound to SettingsView through the type parameter of BasePresenter, so an implementation
     * talks to the screen only through the view methods above.
     */
    abstract class SettingsPresenter extends BasePresenter<SettingsView> {
        /**
         * 加载
         */
        public abstract void loadInfo();

        /**
         * 格式
         */
        public abstract void formatSd();

        public abstract void rebootDevice();

        /**
         * Each toggle receives the requested switch state as a boolean.
         */
        public abstract void setFirstToggle(boolean isOpen);

        public abstract void setSecondToggle(boolean isOpen);

        public abstract void setThirdToggle(boolean isOpen);

        public abstract void setFourthToggle(boolean isOpen);
    }
}
