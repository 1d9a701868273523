/*
 * Defines the view/presenter pair for the Novatek camera settings screen. The view exposes its
 * context, a loading indicator and two completion hooks. The presenter answers per-key questions
 * (support, options, current value and display name), loads or refreshes the camera state, and
 * writes values. A write reports its result asynchronously through a SettingCallback registered
 * with setCallback. loadState ends in onStateLoaded on the view, and refreshCameraState ends in
 * onCameraStateVerified.
 */
package com.zaltabex.camera.novatek.settting;

import android.content.Context;
import android.util.SparseArray;

import com.presenter.BasePresenter;
import mvp.BaseView;

/**
 * Novatek camera setting contract
 */

public interface CameraSettingContract {
    /**
     * 摄像机参数设置 界面
     */
    interface CameraSettingView extends BaseView {
        /**
         * 获取Activity
         */
        Context getAttachedContext();

        /**
         * 显示加载状态
         *
         * @param msg 状态
         */
        @Override
        void showLoading(String msg);

        /**
         * 隐藏加载状态
         */
        @Override
        void hideLoading();

        /**
         * 加载完成
         */
        void onStateLoaded();

        /**
         * 校验成功
         */
        void onCameraStateVerified();
    }

    /**
     * 摄像机参数设置 交互
     */
    abstract class CameraSettingPresenter extends BasePresenter<CameraSettingView> {
        /**
         * 设置设置监听器
         */
        public abstract void setCallback(SettingCallback callback);

        /**
         * 查询 设置项是否支持
         */
        public abstract boolean isSupported(int key);

        /**
         * 获取 SparseArray 数组
         */
        public abstract SparseArray<String> getOptions(int key);

        /**
         * 获取 当前值的显示名称
         */
        public abstract String getDisplayName(int key);

        /**
         * 获取配置 参数
         */
        public abstract String getValue(int key);

        /**
         * 查询相机状态
         */
        public abstract void loadState();

        /**
         * 刷新相机状态
         */
        public abstract void refreshCameraState();

        /**
         * 设置 参数
         */
        public abstract void setValue(int key, String value);

        /**
         * Receives the outcome of setValue; both methods carry the setting key and the value that
         * was requested, and onFailure adds an error text.
         */
        interface SettingCallback {
            /**
             * 成功
             */
            void onSuccess(int key, String name);

            /**
             * 失败
             */
            void onFailure(int key, String name, String err);
        }

    }
}
