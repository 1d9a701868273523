/*
 * Pairs a presenter, whose initFile takes an int type, with a view that shows loading, receives a
 * list of media files, reports a delete result and exposes its context and activity.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.presenter.BasePresenter;

import java.util.List;

import model.MediaFile;
import mvp.BaseView;

public interface JieliFileContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void initFile(int mType);
    }

    interface View extends BaseView{

        void showLoading();

        void respGetFileList(List<MediaFile> medias);

        Context getAttachedContext();

        void getFileList();

        Activity getAttachedActivity();

        void deleteResult(boolean resp);
    }
}
