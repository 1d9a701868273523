/*
 * The contract between the HiSilicon preview screen and its presenters. View2 is what the screen
 * implements: a core set of abstract methods, plus default methods that map the many names the
 * presenters use onto those few. That way each presenter can use its own terms while the screen
 * implements only the core. Presenter gives every screen call and every presenter step an empty or
 * false default, so a presenter overrides only what it handles and the screen can call any of them
 * without checks.
 */
package com.zaltabex.camera.hisi.preview;

import android.content.Context;
import android.content.res.Configuration;

import com.presenter.BasePresenter;

import java.util.List;

import mvp.BaseView;

/**
 * The live preview of a HiSilicon camera: HisiPreviewActivity and its three presenters (PreviewPresenter for v200,
 * HisiPreviewPresenter2 for rev200, HisiPreviewPresenter for the older SDK).
 */
public interface PreviewContract {

    /**
     * The screen must implement these abstract members; everything after the marker comment is a
     * default built on them.
     */
    interface View2 extends BaseView {
        void showResolutionList(List<String> resolutionOptions);

        void showStatusText(String status);

        void setInteractionEnabled(boolean enabled);

        void setVoiceEnabled(boolean enabled);

        void closePage();

        void updateRecordState(boolean recording);

        void onPreviewReady();

        void changeOrientation(boolean portrait);

        void resetPlayback();

        void onPlaybackPaused();

        void onStorageChanged(boolean available);

        void onPlaybackStopped();

        Context getAttachedContext();

        void resumePlayback();

        void setPipIcon(int resId);

        void setRecordTime(String text);

        void updatePipVisibility(int state);

        void modeChange(boolean photoMode);

        void startPlayback();

        void launchActivity(Class<?> clazz);

        void showLoading();

        // What the presenters ask under their own names, on the screen's members above.

        /** Controls on or off while a command runs. */
        default void setControlsEnabled(boolean enabled) {
            setInteractionEnabled(enabled);
        }

        /**
         * Same effect as setControlsEnabled: both forward to setInteractionEnabled.
         */
        default void setInteractive(boolean enabled) {
            setInteractionEnabled(enabled);
        }

        /**
         * Only disables the controls; re-enabling goes through resetControls, setControlsEnabled
         * or setInteractive.
         */
        default void disableControls() {
            setInteractionEnabled(false);
        }

        /** Controls on again and the live stream (re)started, after a command that changed the camera's stream. */
        default void resetControls() {
            setInteractionEnabled(true);
            startPlayback();
        }

        /**
         * Showing the preview just starts playback and leaves the controls as they are.
         */
        default void showPreview() {
            startPlayback();
        }

        /**
         * Retry and stop both only reset playback; what the user then sees is up to the screen's
         * resetPlayback.
         */
        default void showRetry() {
            resetPlayback();
        }

        default void stopPlayback() {
            resetPlayback();
        }

        /**
         * exitPreview and exit both close the page through closePage.
         */
        default void exitPreview() {
            closePage();
        }

        default void exit() {
            closePage();
        }

        default void openActivity(Class<?> clazz) {
            launchActivity(clazz);
        }

        /** The recording timer. */
        default void showCountdown(String text) {
            setRecordTime(text);
        }

        /**
         * Same as showCountdown: the text goes to setRecordTime.
         */
        default void setTimeText(String text) {
            setRecordTime(text);
        }

        /** The record button: recording or not. */
        default void setRecording(boolean recording) {
            updateRecordState(recording);
        }

        /**
         * Forwards to updateRecordState like setRecording, so true shows the recording state.
         */
        default void setModeEnabled(boolean recording) {
            updateRecordState(recording);
        }

        /** The front/back (picture in picture) camera icon. */
        default void setDualCamIcon(int resId) {
            setPipIcon(resId);
        }

        /** -1 one camera, 0 portrait, 1 landscape: which PiP button shows. */
        default void setRotationState(int state) {
            updatePipVisibility(state);
        }

        /**
         * Same mapping as setRotationState: -1, 0 or 1 goes to updatePipVisibility.
         */
        default void setOrientation(int state) {
            updatePipVisibility(state);
        }

        /** The resolution quick-pick: its options and the current one. */
        default void setStorageOptions(List<String> options) {
            showResolutionList(options);
        }

        /**
         * setStorageOptions, setSettingOptions and showOptionList all fill the same quick-pick
         * list through showResolutionList.
         */
        default void setSettingOptions(List<String> options) {
            showResolutionList(options);
        }

        default void showOptionList(List<String> options) {
            showResolutionList(options);
        }

        /**
         * Both label setters show the value as the status text.
         */
        default void setSettingLabel(String value) {
            showStatusText(value);
        }

        default void showCurrentValue(String value) {
            showStatusText(value);
        }

        /** The photo/video switch, shown in portrait or in a photo mode. */
        default void setSwitchEnabled(boolean visible) {
        }

        /**
         * These visibility setters do nothing unless the screen overrides them.
         */
        default void setModeSwitchVisible(boolean visible) {
        }

        default void setPhotoControlsVisible(boolean visible) {
        }

        /**
         * Busy only disables the controls; clearing it is left to setControlsEnabled or
         * resetControls.
         */
        default void setBusy() {
            setInteractionEnabled(false);
        }
    }

    /**
     * What the screen calls, and each presenter's own steps; a presenter answers the screen's calls with its steps.
     */
    abstract class Presenter extends BasePresenter<View2> {
        // The screen's calls.
        public void initData() {
        }

        public void prepareView() {
        }

        public void loadViewData() {
        }

        public void onStart() {
        }

        public void onRestart() {
        }

        public void onStop() {
        }

        /**
         * Player events from the screen (loaded, ended, failed) do nothing unless a presenter
         * overrides them.
         */
        public void onPlayLoaded() {
        }

        public void refreshState() {
        }

        public void onPlayEnd() {
        }

        public void onPlayError() {
        }

        public void toggleRecord(boolean auto) {
        }

        public void takePhoto() {
        }

        public void switchMode(int mode) {
        }

        public void togglePip() {
        }

        public void selectResolution(String value) {
        }

        public void openSettings() {
        }

        public void openPage(Class<?> page) {
        }

        public void onLoadingDismissed() {
        }

        /**
         * Defaults to false, so a presenter that does not track recording reports it as stopped.
         */
        public boolean isRecording() {
            return false;
        }

        /**
         * Also false by default, meaning no record start is pending.
         */
        public boolean isRecordWaiting() {
            return false;
        }

        /**
         * Empty like every hook here: the screen may call any of them on any presenter, and only
         * the overridden ones act.
         */
        public void onConfigurationChanged(Configuration newConfig) {
        }

        // The presenters' own steps.
        public void init() {
        }

        /**
         * Like the screen calls, each step has an empty body, so a presenter overrides only the
         * steps it uses and the rest stay no-ops.
         */
        public void initConnection() {
        }

        public void bindContext() {
        }

        public void updateOrientation() {
        }

        public void connectCamera() {
        }

        public void checkCameraConnection() {
        }

        public void selectChannel() {
        }

        public void startPreview() {
        }

        public void startPreviewService() {
        }

        public void stopPreview() {
        }

        public void onPreviewStop() {
        }

        public void refreshControls() {
        }

        public void onSettingsLoaded() {
        }

        public void onCameraReady() {
        }

        public void onPreparing() {
        }

        public void onPlayAbnormal() {
        }

        public void onConnectionError() {
        }

        public void onCheckConnection() {
        }

        public void onConnectionFailed() {
        }

        public void onBufferProgress(float percent) {
        }

        public void onLoadingChanged(boolean loading) {
        }

        public void onVideoStateChanged(boolean up) {
        }

        public void onConfigChanged(Configuration newConfig) {
        }

        public void onBack() {
        }

        public void onResume() {
        }

        public void onResumeEmpty() {
        }

        public void onPause() {
        }

        public void onPauseEmpty() {
        }

        public void onIdleEmpty() {
        }

        public void release() {
        }

        public void capture() {
        }

        public void toggleRecording() {
        }

        /**
         * An overload of toggleRecording() whose boolean mirrors toggleRecord(boolean auto);
         * neither default forwards to the other.
         */
        public void toggleRecording(boolean auto) {
        }

        public void checkSdBeforeRecord() {
        }

        public void startRecordingCheck() {
        }

        public void checkSdCardAndDispatch() {
        }

        public void checkStorageAndRun() {
        }

        public void applyCurrentMode() {
        }

        public void onRecordOrPhoto(int type) {
        }

        public void setMediaMode(String value) {
        }

        public void setSetting(String value) {
        }

        public void applySetting(String value) {
        }

        public void changeWifiChannel() {
        }

        public void rotatePreviewImage() {
        }

        public void navigateTo(Class<?> page) {
        }

        public void saveCurrentIndex() {
        }

        public void savePreviewIndex() {
        }

        /**
         * isPhotoMode and isPhotoModeActive both default to false, so without an override a
         * presenter reports that it is not in photo mode.
         */
        public boolean isPhotoMode() {
            return false;
        }

        public boolean isPhotoModeActive() {
            return false;
        }

        /**
         * Both busy checks default to false, so nothing waits on a presenter that does not
         * override them.
         */
        public boolean isDeviceBusy() {
            return false;
        }

        public boolean isBusy() {
            return false;
        }
    }
}
