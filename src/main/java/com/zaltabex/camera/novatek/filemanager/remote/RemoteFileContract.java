package com.zaltabex.camera.novatek.filemanager.remote;

import android.content.Context;

import com.presenter.BasePresenter;

import java.util.ArrayList;

import model.DownloadGroup;
import model.MediaFile;
import mvp.BaseView;

/**
 * The camera's file browser: its grid (View) and the grouping, delete and download behind it (Presenter).
 */
public interface RemoteFileContract {
    interface View extends BaseView {
        Context getAttachedContext();

        /** The files grouped into rows: a header row, then one row per file. */
        void sortFileEnd(ArrayList<DownloadGroup> groups);

        void setEditMode(boolean editMode);
    }

    abstract class Presenter extends BasePresenter<View> {
        /** Sorts the files newest first and groups them by half hour (8, 16) or by day (32). */
        public abstract void sortFiles(ArrayList<MediaFile> list, int sortType);

        /** Downloads the selected files. */
        public abstract void download();
    }
}
