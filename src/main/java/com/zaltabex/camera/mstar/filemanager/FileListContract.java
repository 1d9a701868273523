/*
 * Contract between the Mstar file screen and its presenter. The presenter loads camera info,
 * connects and fetches the lists, then exposes the event, DCIM, photo and parking lists, which the
 * view reads whenever it redraws. The view only receives loading, toast and completion callbacks.
 */
package com.zaltabex.camera.mstar.filemanager;

import java.util.List;

import model.MediaFile;

public interface FileListContract {
    interface View {
        void showLoading();

        void hideLoading();

        void showToast(int resId);

        /**
         * Follows loadCameraInfo; the view answers it by calling connect.
         */
        void onCameraInfoLoaded();

        /** The lists are loaded: shows the current one, or the empty state when it has no file. */
        void showEmptyState();
    }

    abstract class BasePresenter extends com.presenter.BasePresenter<View> {
        public abstract void loadCameraInfo();

        public abstract void connect();

        public abstract void getFileList();

        public abstract List<MediaFile> getEventFiles();

        public abstract List<MediaFile> getDcimFiles();

        public abstract List<MediaFile> getPhotoFiles();

        public abstract List<MediaFile> getParkingFiles();

        public abstract void onResume();

        public abstract void onPause();
    }
}
