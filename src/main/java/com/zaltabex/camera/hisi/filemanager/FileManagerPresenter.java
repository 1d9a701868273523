/*
 * Turns one page of camera files into the DownloadGroup rows the file grid shows, and acts on the
 * checked ones. sortFile orders the files newest first and inserts a header whenever the day
 * changes. deleteFile deletes through CameraFileService on an IO thread, then returns to the main
 * thread to prune rows and headers. download hands each checked group to VideoDownloadManager. All
 * three share the groups list, which is also what the view receives.
 */
package com.zaltabex.camera.hisi.filemanager;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.dlys.executor.ThreadPoolHelper;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.VideoDownloadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.DownloadGroup;
import model.MediaFile;
import service.CameraFileService;

/**
 * One page of the HiSilicon camera's files: groups them by day (newest first), downloads the selected ones
 * through VideoDownloadManager and deletes them on the camera.
 */
public class FileManagerPresenter extends FileManagerContract.FileManagerContractPresenter {
    /**
     * Rebuilt by sortFile and passed to the view itself, not as a copy.
     */
    private final ArrayList<DownloadGroup> groups = new ArrayList<>();

    @Override
    public void sortFile(ArrayList<MediaFile> files) {
        List<MediaFile> sorted = new ArrayList<>(files);
        Collections.sort(sorted, new Comparator<MediaFile>() {
            @Override
            public int compare(MediaFile a, MediaFile b) {
                return Long.compare(b.createTime, a.createTime);
            }
        });
        // Days are calendar days in the phone's default time zone, so files are grouped by their
        // local date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        groups.clear();
        String day = null;
        for (MediaFile file : sorted) {
            String date = format.format(new Date(file.createTime));
            // Because the files are sorted, one header per day is enough. Three files from one day
            // and one from the day before give header, file, file, file, header, file.
            if (!date.equals(day)) {
                DownloadGroup header = new DownloadGroup();
                header.isHeader = true;
                header.date = date;
                groups.add(header);
                day = date;
            }
            DownloadGroup group = new DownloadGroup();
            group.files.add(file);
            group.fileName = file.name;
            group.date = date;
            groups.add(group);
        }
        mView.sortFileEnd(groups);
    }

    /**
     * Only checked file rows, in display order.
     */
    private List<DownloadGroup> selected() {
        List<DownloadGroup> list = new ArrayList<>();
        for (DownloadGroup group : groups) {
            if (!group.isHeader && group.checked) {
                list.add(group);
            }
        }
        return list;
    }

    @Override
    public void deleteFile() {
        final List<DownloadGroup> list = selected();
        if (list.isEmpty()) {
            return;
        }
        mView.showLoading(R.string.deleting);
        ThreadPoolHelper.getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The service is bound to the camera object that matches CameraFactory.cameraType:
                // types 8 and 11 have their own, and every other type uses the default camera.
                CameraFileService service = new CameraFileService(CameraFactory.cameraType == 8
                        ? CameraFactory.getInstance().getCameraForProduct8()
                        : CameraFactory.cameraType == 11
                        ? CameraFactory.getInstance().getCameraForProduct11()
                        : CameraFactory.getInstance().getDefaultCamera());
                final List<DownloadGroup> deleted = new ArrayList<>();
                for (DownloadGroup group : list) {
                    // A result of -1 counts as a failure, and that group stays in the list.
                    if (service.deleteFile(group.files.get(0).path) != -1) {
                        deleted.add(group);
                    }
                }
                ThreadPoolHelper.getMainExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been detached while the deletes ran, and in that case
                        // the results are dropped.
                        if (isDetached) {
                            return;
                        }
                        // Success is reported only when every selected file was deleted.
                        onDeleted(deleted, deleted.size() == list.size());
                    }
                });
            }
        });
    }

    private void onDeleted(List<DownloadGroup> deleted, boolean allDeleted) {
        groups.removeAll(deleted);
        // a day whose files are all gone loses its header
        ArrayList<DownloadGroup> kept = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            // Keeps each file row, and keeps a header only if a file row follows it. For header A,
            // header B, file, the loop drops A and keeps B and the file; a trailing header is
            // dropped too.
            if (!groups.get(i).isHeader || (i + 1 < groups.size() && !groups.get(i + 1).isHeader)) {
                kept.add(groups.get(i));
            }
        }
        groups.clear();
        groups.addAll(kept);
        mView.hideLoading();
        mView.showToast(allDeleted ? R.string.delete_success : R.string.delete_failure);
        mView.setEditMode(false);
        if (groups.isEmpty()) {
            mView.empty();
        } else {
            mView.sortFileEnd(groups);
        }
    }

    @Override
    public void download() {
        List<DownloadGroup> list = selected();
        if (list.isEmpty()) {
            return;
        }
        // One download task is started per selected group, and the pending selection is then
        // cleared because it has been handed over.
        for (DownloadGroup group : list) {
            VideoDownloadManager.getInstance().startTask(group);
        }
        AppState.pendingDownloads.clear();
        mView.showToast(R.string.added_to_download);
        mView.setEditMode(false);
    }
}
