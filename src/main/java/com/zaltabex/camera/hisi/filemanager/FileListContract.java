/*
 * Pairs a file-list view with its presenter: the presenter is asked to load files by an integer
 * type and answers through the view's list and delete-result callbacks.
 */
package com.zaltabex.camera.hisi.filemanager;

import android.app.Activity;
import android.content.Context;

import com.presenter.BasePresenter;

import java.util.List;

import model.MediaFile;
import mvp.BaseView;

public interface FileListContract {
    interface FileListContractView extends BaseView {
        void respGetFileList(List<MediaFile> files);
        void deleteResult(boolean isSuccess);
        Activity getAttachedActivity();
        Context getAttachedContext();
        void showLoading();
    }

    abstract class FileListContractPresenter extends BasePresenter<FileListContractView> {
        /**
         * The type is a plain int, so callers choose its values.
         */
        public abstract void initFile(int fileType);
    }
}
