/*
 * Sorts the camera's files newest first, then builds one flat list in which a header entry opens
 * each calendar day and every file gets an entry of its own. That list goes to the view, or the
 * view is told the tab is empty. Selection lives in the shared AppState.pendingDownloads set, and
 * both download and delete read the files of the selected entries from it. Delete runs the camera
 * calls on a worker thread. It then rebuilds the list from the same media list that sortFile
 * keeps.
 */
package com.zaltabex.camera.yizhi.file;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.yizhi.result.SetResult;
import com.zaltabex.dlys.executor.ThreadPoolHelper;
import com.zaltabex.dlys.utils.AppState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.camera.CameraClient;
import model.DownloadGroup;
import model.MediaFile;

/**
 * The presenter of one tab of the YiZhi file screen: groups its files by day (newest first), downloads the
 * selected ones and deletes them on the camera.
 */
public class FileListPresenter extends FileContract.FilePresenter {
    /**
     * The rows handed to the view, rebuilt from scratch on every sortFile call, so selection
     * checks always run against the current rows.
     */
    private final ArrayList<DownloadGroup> groups = new ArrayList<>();
    /**
     * The caller's list itself, kept by reference; deleteFile removes files from it and passes it
     * back to sortFile.
     */
    private ArrayList<MediaFile> media;

    @Override
    public void sortFile(ArrayList<MediaFile> mMedia) {
        media = mMedia;
        // Sorts in place, largest createTime first, so the files of one day sit next to each other
        // and one header per day is enough.
        Collections.sort(media, (a, b) -> Long.compare(b.createTime, a.createTime));
        groups.clear();
        // Used only for createTime values that are not 14 digits; those are read as seconds since
        // the epoch and formatted in the device's default time zone.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        String lastDay = null;
        for (MediaFile file : media) {
            // the camera gives the time as yyyyMMddHHmmss digits, or as seconds
            String time = String.valueOf(file.createTime);
            // Either branch yields eight yyyyMMdd digits, which the header below turns into
            // yyyy-MM-dd.
            String date = time.length() == 14 ? time.substring(0, 8) : day.format(new Date(file.createTime * 1000));
            // A new header starts only when the day changes from the previous file, which relies
            // on the sort above.
            if (!date.equals(lastDay)) {
                DownloadGroup header = new DownloadGroup();
                header.isHeader = true;
                header.date = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
                groups.add(header);
                lastDay = date;
            }
            // Each file gets a group of its own holding just that file.
            DownloadGroup group = new DownloadGroup();
            group.files.add(file);
            group.fileName = file.getFileName();
            // File rows keep the compact yyyyMMdd form, while headers carry the dashed form.
            group.date = lastDay;
            groups.add(group);
        }
        // No files means no headers either, so an empty list is the only way to reach empty().
        if (groups.isEmpty()) {
            mView.empty();
        } else {
            mView.sortFileEnd(groups);
        }
    }

    /**
     * Header rows add nothing here, because this code never puts files into them.
     */
    private List<MediaFile> selectedFiles() {
        List<MediaFile> files = new ArrayList<>();
        for (DownloadGroup group : groups) {
            // Membership is checked against the shared selection set, so a row counts only if that
            // exact group object was selected.
            if (AppState.pendingDownloads.contains(group)) {
                files.addAll(group.files);
            }
        }
        return files;
    }

    @Override
    public void download() {
        List<MediaFile> files = selectedFiles();
        // Nothing is started when the selection is empty.
        if (!files.isEmpty()) {
            mView.startDownload(files);
        }
    }

    @Override
    public void deleteFile() {
        List<MediaFile> files = selectedFiles();
        if (files.isEmpty()) {
            return;
        }
        mView.showLoading(R.string.please_wait);
        // Each path is deleted with its own camera call on a worker thread, so one failure does
        // not stop the rest.
        ThreadPoolHelper.getInstance().execute(() -> {
            List<MediaFile> deleted = new ArrayList<>();
            for (MediaFile file : files) {
                SetResult result = CameraClient.getInstance().deleteFile(file.getPath());
                // A file counts as deleted only when the camera answered and its result code is 0.
                if (result != null && result.result == 0) {
                    deleted.add(file);
                }
            }
            // The view work runs through executeTask, the same route the other presenters use for
            // view updates.
            ThreadPoolHelper.getInstance().executeTask(() -> {
                mView.hideLoading();
                // Only the files the camera confirmed leave the list; failed ones stay visible.
                media.removeAll(deleted);
                // The selection is cleared even after a partial failure, and edit mode is left.
                AppState.pendingDownloads.clear();
                mView.setEditMode(false);
                // Rebuilds the groups from the trimmed list, which shows the empty state if
                // nothing remains.
                sortFile(media);
                // Success is shown only when every selected file was deleted. For example, 3 of 4
                // deleted shows the failure text, yet those 3 still vanish from the list.
                mView.showToast(deleted.size() == files.size() ? R.string.delete_success : R.string.delete_failed);
            });
        });
    }
}
