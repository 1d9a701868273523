/*
 * Pairs the file-management screen with its presenter. FileView lists the callbacks a screen
 * provides: context, edit mode, the empty state, grouped results, download start and loading
 * display. FilePresenter is bound to a FileView through BasePresenter's type parameter and
 * declares the delete, download and grouping operations.
 */
package com.zaltabex.camera.yizhi.file;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import model.DownloadGroup;
import model.MediaFile;
import mvp.BaseView;
import com.presenter.BasePresenter;

/**
 * 文件管理相关 View && interface 汇总
 */
public interface FileContract {

    interface FileView extends BaseView {
        Context getAttachedContext();

        /**
	 	* 设置是否处于编辑模式
	 	*
	 	* @param receivedMsg 是否需要编辑
	 	*/
        void setEditMode(boolean receivedMsg);

        void empty();

        void sortFileEnd(ArrayList<DownloadGroup> allGroups);

        void startDownload(List<MediaFile> files);

        /**
         * Re-declared from BaseView only so it shows in this contract. An implementer still writes
         * one method.
         */
        @Override
        void showLoading(String loading);

        @Override
        void hideLoading();
    }

    /**
     * Abstract class rather than an interface, so it can extend BasePresenter.
     */
    abstract class FilePresenter extends BasePresenter<FileView> {
        /**
         * 删除
         */
        public abstract void deleteFile();

        /**
         * 下载
         */
        public abstract void download();

        /**
         * 将文件列表分组
         */
        public abstract void sortFile(ArrayList<MediaFile> mMedia);
    }

}
