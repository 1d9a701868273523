/*
 * Declares both sides of a preview screen's model-view-presenter pairing: a view interface with
 * callbacks for resolution, storage card, recording, orientation, picture-in-picture, microphone
 * and playback state, and an abstract presenter bound to that view type through BasePresenter's
 * type parameter. The presenter holds the lifecycle and user-action entry points, and the view
 * holds the display updates.
 */
package com.zaltabex.camera.yizhi.preview;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.DrawableRes;

import com.presenter.BasePresenter;
import mvp.BaseView;

public interface PreviewContract {
    interface PreviewView extends BaseView {
        Context getAttachedContext();

        void showResolution(String txt);

        void updateSdCardStatus(boolean present, boolean needFormat);

        void updateRecordState(boolean recording);

        void showPictureBackground();

        void changeOrientation(boolean isPortrait);

        void resetPictureBackground();

        @Override
        void hideLoading();

        void setPipIcon(@DrawableRes int resId);

        void setPipVisibility(int level);

        void startVideoPlayback();

        void startPreviewIfStopped();

        void stopVideoPlayback();

        void stopPlaybackView();

        void setMicState(boolean connected);

        void setPictureVisible(boolean visible);

        void showNetworkDialog();

        void closePage();

        void onPlayStatus(int status);
    }

    /**
     * Declared as an abstract class rather than an interface because it must extend BasePresenter
     * typed on PreviewView; concrete subclasses implement every method below.
     */
    public abstract class PreviewPresenter extends BasePresenter<PreviewView> {
        public abstract void loadPreviewUi();

        public abstract void loadStatus();

        public abstract void onConfigChanged(Configuration newConfig);

        public abstract void onPlayError();

        public abstract void onLoadReady();

        public abstract void onPause();

        public abstract void onEndPlayback();

        public abstract void onRestart();

        public abstract void onResume();

        public abstract void stopPreview();

        public abstract void onLoadStart();

        public abstract void togglePip();

        public abstract void takePhoto();

        public abstract void startOrStopRecording(boolean isRecord);
    }
}
