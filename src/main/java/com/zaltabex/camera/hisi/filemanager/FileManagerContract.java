/*
 * Pairs a file-manager view with its presenter: the presenter groups a flat media-file list into
 * download groups and hands them to sortFileEnd, with empty as the view's other outcome.
 */
package com.zaltabex.camera.hisi.filemanager;

import android.content.Context;

import com.presenter.BasePresenter;

import java.util.ArrayList;

import model.DownloadGroup;
import model.MediaFile;
import mvp.BaseView;

public interface FileManagerContract {
    interface FileManagerContractView extends BaseView {
        void setEditMode(boolean editMode);
        void sortFileEnd(ArrayList<DownloadGroup> files);
        void empty();
        Context getAttachedContext();
    }

    abstract class FileManagerContractPresenter extends BasePresenter<FileManagerContractView> {
        public abstract void sortFile(ArrayList<MediaFile> files);
        /**
         * Delete and download take no arguments, so they act on state the presenter already holds.
         */
        public abstract void deleteFile();
        public abstract void download();
    }
}
