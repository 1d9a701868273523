/*
 * Declares the contract between a media-file screen and its presenter: the presenter loads and
 * initialises files, and the view receives the resulting list, deletion outcomes, loading state
 * changes and close requests.
 */
package com.zaltabex.camera.yizhi.file;

import android.app.Activity;
import android.content.Context;

import com.presenter.BasePresenter;

import java.util.List;

import model.MediaFile;
import mvp.BaseView;

public interface FileContract2 {

    /**
     * Binding BasePresenter to FileContractView types the presenter to this view's callbacks.
     */
    abstract class FileContractPresenter extends BasePresenter<FileContractView> {

        public abstract void loadFileList();

        public abstract void initFile();
    }

    interface FileContractView extends BaseView {

        void respGetFileList(List<MediaFile> fileList);

        void deleteResult(boolean isSuccess);

        Activity getAttachedActivity();

        Context getAttachedContext();

        void showLoading();

        @Override
        void hideLoading();

        void close();
    }
}
