package com.jieli.stream.dv.running2.ui.activity;

import android.content.Context;

import com.presenter.BasePresenter;

import java.util.ArrayList;

import model.DownloadGroup;
import model.MediaFile;
import mvp.BaseView;

/**
 * One page of the camera's file screen: its files grouped in half-hour rows, selected for download or delete.
 */
public interface JieliRemoteFileContract {
    interface View extends BaseView {
        Context getAttachedContext();

        void setEditMode(boolean isEdit);

        /** The page has no files. */
        void empty();

        /** The files in their rows, headers first. */
        void sortFileEnd(ArrayList<DownloadGroup> minuteFiles);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void deleteFile();

        public abstract void download();

        public abstract void sortFile(ArrayList<MediaFile> cameraFiles);
    }
}
