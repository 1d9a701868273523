/*
 * Defines the view/presenter pair for a camera file list: the presenter's initFile starts loading,
 * and the view fetches files, receives MediaFile results, shows loading and reports delete
 * outcomes.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.presenter.BasePresenter;

import java.util.List;

import model.MediaFile;
import mvp.BaseView;

public interface JieliVideoFileContract {
    interface View extends BaseView{
        Context getAttachedContext();
        Activity getAttachedActivity();
        void getFileList();
        void respGetFileList(List<MediaFile> list);

        void deleteResult(boolean b);

        void showLoading();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initFile();
    }
}
