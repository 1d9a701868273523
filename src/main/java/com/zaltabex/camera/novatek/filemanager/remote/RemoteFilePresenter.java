/*
 * Presenter for the list of recordings stored on the camera. It sorts files newest first and turns
 * them into view rows: a title row wherever the time bucket changes, and one single-file row per
 * recording. It deletes the user's selected files one at a time over HTTP and starts their
 * downloads. The fields fileList, groups, sortType and pendingDeleteFiles are shared across these
 * steps. attachView must run before deleteFile, and sortFiles must run before a delete chain ends,
 * because the chain's final step re-sorts the stored fileList.
 */
package com.zaltabex.camera.novatek.filemanager.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import camera.CameraCommands;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraManager;
import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.ToastUtils;
import com.zaltabex.dlys.utils.VideoDownloadManager;
import com.zaltabex.dlys.view.dialog.ConfirmDialog;
import com.zaltabex.dlys.view.dialog.DialogClickListener;
import com.example.ipcamera.application.VLCApplication;
import com.garsavex.questionlibrary.PlatformEnum;
import com.garsavex.questionlibrary.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import model.CameraResponse;
import model.DownloadGroup;
import model.MediaFile;

// 设备记录的逻辑处理类
public class RemoteFilePresenter extends RemoteFileContract.Presenter {
    /**
     * Taken from the view in attachView; deleteFile uses it for toasts and the confirm dialog.
     */
    private Context context;
    /**
     * Static and created on first use, so every instance shares one parser.
     */
    private static SimpleDateFormat fileTimeFormat;
    /**
     * The list most recently passed to sortFiles; successful deletions remove entries from it
     * before it is re-sorted.
     */
    ArrayList<MediaFile> fileList;
    private SimpleDateFormat dateTimeFormat;
    private static final int MSG_DELETE_DONE = 3;
    /**
     * Filled by deleteFile's worker thread, then consumed from its last element by deleteNextFile.
     */
    private ArrayList<MediaFile> pendingDeleteFiles;
    /**
     * Output rows handed to the view; cleared and rebuilt on every sortFiles call.
     */
    private ArrayList<DownloadGroup> groups = new ArrayList<>();
    /**
     * Remembered so the list can be regrouped the same way after deletion; 8 and 16 group by half
     * hour, 32 by day.
     */
    private int sortType = 8;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this presenter, so the
     * delete chain starts there rather than on deleteFile's worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DELETE_DONE:
                    mView.hideLoading();
                    // An empty selection skips the camera requests and only dismisses the loading
                    // indicator.
                    if (pendingDeleteFiles != null && pendingDeleteFiles.size() > 0) {
                        deleteNextFile(pendingDeleteFiles);
                    } else {
                        mView.hideLoading();
                    }
                    break;
            }
        }
    };

    /**
     * Parses the 16 characters after the last backslash with the pattern yyyy_MMdd_HHmmss, which
     * is exactly 16 characters long. With no backslash the index is -1, so parsing starts at
     * position 0. A name that is too short or does not match falls into the catch and yields 0.
     */
    private long getAbsTime(String path) {
        long abstime = 0;
        try {
            int index = path.lastIndexOf('\\');
            String value = path.substring(index + 1, index + 17);
            if (fileTimeFormat == null) {
                fileTimeFormat = new SimpleDateFormat("yyyy_MMdd_HHmmss");
            }
            Date date = fileTimeFormat.parse(value);
            abstime = date.getTime();
        } catch (Exception e) {

        }
        return abstime;
    }

    //删除下一个文件
    final void deleteNextFile(@NonNull final ArrayList<MediaFile> files) {
        if (files.size() > 0) {
            // Entries of type 33 are dropped from the queue without any request and stay in
            // fileList.
            if (files.get(files.size() - 1).fileType == 33) {
                files.remove(files.size() - 1);
                deleteNextFile(files);
                return;
            }
            // The file's path on the camera is appended to the delete command URL.
            final String path = CameraCommands.cmd4003StrUrl + files.get(files.size() - 1).filePath;
            CameraUtils.sendGetRequest(path, new CameraUtils.HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        ByteArrayInputStream bais = new ByteArrayInputStream(result.getBytes("utf-8"));
                        org.videolan.vlc.util.CameraAnswerParser handler = new org.videolan.vlc.util.CameraAnswerParser();
                        CameraResponse lcr = handler.parseResponse(bais);
                        LogUtils.logCommand(PlatformEnum.NOVATEK.name(), "deleteRecordFile:" + path,
                                "info:" + files.get(files.size() - 1));
                        // Only a status of "0" counts as a successful delete; any other status
                        // drops the entry from the queue but keeps it in fileList.
                        if (lcr != null && lcr.getStatus().equals("0")) {
                            if (files.get(files.size() - 1).getThumbPath() != null) {
                                // A thumbnail is deleted with a second request, and the file
                                // leaves fileList only after that request succeeds.
                                CameraUtils.sendGetRequest(CameraCommands.cmd4003StrUrl + files.get(files.size() - 1).getThumbPath(),
                                        new CameraUtils.HttpCallback() {
                                            @Override
                                            public void onSuccess(String result) {
                                                // Any successful HTTP reply counts here; the
                                                // thumbnail response body is not parsed.
                                                fileList.remove(files.get(files.size() - 1));
                                                files.remove(files.size() - 1);
                                                deleteNextFile(files);
                                            }

                                            @Override
                                            public void onFailure(Exception e) {
                                                mView.hideLoading();
                                                ToastUtils.show(VLCApplication.getInstance(),
                                                        VLCApplication.getInstance().getString(R.string.deleted_failure));
                                            }
                                        });
                            } else {
                                fileList.remove(files.get(files.size() - 1));
                                files.remove(files.size() - 1);
                                deleteNextFile(files);
                            }
                        } else {
                            files.remove(files.size() - 1);
                            deleteNextFile(files);
                        }
                    } catch (UnsupportedEncodingException e) {
                        files.remove(files.size() - 1);
                        deleteNextFile(files);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    mView.hideLoading();
                    ToastUtils.show(VLCApplication.getInstance(),
                            VLCApplication.getInstance().getString(R.string.deleted_failure));
                }
            });
        } else {
            // With the queue empty, the view is rebuilt from fileList, which now lacks the deleted
            // files, using the last sort type.
            mView.hideLoading();
            sortFiles(fileList, sortType);
        }
    }

    /**
     * Expects a newest-first list whose file names have at least 16 characters. The first 10
     * characters form the day key and the first 16 the hour key. A title row is added before the
     * first file and whenever the day key differs from the previous row's; every file then gets
     * its own row holding only that file.
     */
    private void groupByDay(ArrayList<MediaFile> list) {
        DownloadGroup group = new DownloadGroup();
        for (int i = 0; i < list.size(); i++) {
            String fileName = list.get(i).fileName;
            String hourKey = fileName.substring(0, 16);
            String dayKey = fileName.substring(0, 10);
            if (groups.size() == 0) {
                group.dayKey = dayKey;
                group.hourKey = hourKey;
                group.firstFileName = fileName;
                group.isTitle = true;
                groups.add(group);
                // 一个新的小时序列开始
                group = new DownloadGroup();
                group.dayKey = dayKey;
                group.hourKey = hourKey;
                group.firstFileName = fileName;
                group.files.add(list.get(i));
                groups.add(group);
            } else if (hourKey.equals(groups.get(groups.size() - 1).hourKey)) {
                group = new DownloadGroup();
                group.dayKey = dayKey;
                group.hourKey = hourKey;
                group.firstFileName = fileName;
                group.files.add(list.get(i));
                groups.add(group);
            } else if (dayKey.equals(groups.get(groups.size() - 1).dayKey)) {
                group = new DownloadGroup();
                group.dayKey = dayKey;
                group.hourKey = hourKey;
                group.firstFileName = fileName;
                group.files.add(list.get(i));
                groups.add(group);
            } else {
                group = new DownloadGroup();
                group.isTitle = true;
                group.dayKey = dayKey;
                group.hourKey = hourKey;
                group.firstFileName = fileName;
                groups.add(group);

                group = new DownloadGroup();
                group.dayKey = dayKey;
                group.hourKey = hourKey;
                group.firstFileName = fileName;
                group.files.add(list.get(i));
                groups.add(group);
            }
        }
    }

    /**
     * Works like groupByDay, but buckets are half hours. The prefix is the first 13 characters,
     * and characters 14–15 are read as the minute. Minutes 0–30 give prefix + ":00" and 31–59 give
     * prefix + ":30", so 30 falls in the first half and 45 in the second.
     */
    private void groupByHalfHour(ArrayList<MediaFile> list) {
        DownloadGroup group = new DownloadGroup();
        for (int i = 0; i < list.size(); i++) {
            String fileName = list.get(i).fileName;
            String hourKey = fileName.substring(0, 16);
            String dayKey = fileName.substring(0, 13);
            String halfHourKey = null;
            int minute = 0;
            try {
                // An unparsable minute stays 0 and lands in the ":00" bucket.
                minute = Integer.valueOf(fileName.substring(14, 16));
            } catch (NumberFormatException e) {
            }
            if (minute <= 30) {
                halfHourKey = dayKey + ":00";
            } else {
                halfHourKey = dayKey + ":30";
            }
            if (groups.size() == 0) {
                group.halfHourKey = halfHourKey;
                group.dayKey = dayKey;
                group.hourKey = hourKey;
                group.firstFileName = fileName;
                group.isTitle = true;
                groups.add(group);
                // 一个新的小时序列开始
                group = new DownloadGroup();
                group.dayKey = dayKey;
                group.hourKey = hourKey;
                group.halfHourKey = halfHourKey;
                group.firstFileName = fileName;
                group.files.add(list.get(i));
                groups.add(group);
            } else if (hourKey.equals(groups.get(groups.size() - 1).hourKey)) {
                group = new DownloadGroup();
                group.halfHourKey = halfHourKey;
                group.dayKey = dayKey;
                group.hourKey = hourKey;
                group.firstFileName = fileName;
                group.files.add(list.get(i));
                groups.add(group);
            } else if (halfHourKey.equals(groups.get(groups.size() - 1).halfHourKey)) {
                group = new DownloadGroup();
                group.halfHourKey = halfHourKey;
                group.dayKey = dayKey;
                group.hourKey = hourKey;
                group.firstFileName = fileName;
                group.files.add(list.get(i));
                groups.add(group);
            } else {
                group = new DownloadGroup();
                group.halfHourKey = halfHourKey;
                group.isTitle = true;
                group.dayKey = dayKey;
                group.hourKey = hourKey;
                group.firstFileName = fileName;
                groups.add(group);

                group = new DownloadGroup();
                group.halfHourKey = halfHourKey;
                group.dayKey = dayKey;
                group.hourKey = hourKey;
                group.firstFileName = fileName;
                group.files.add(list.get(i));
                groups.add(group);
            }
        }
    }

    private void sendMessage(int what) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        handler.sendMessage(msg);
    }

    //对文件进行排序
    @Override
    public void sortFiles(ArrayList<MediaFile> list, int sortType) {
        this.sortType = sortType;
        this.fileList = list;
        Collections.sort(list, new Comparator<MediaFile>() {
            @Override
            public int compare(MediaFile o1, MediaFile o2) {
                if (o2.timeMillis > o1.timeMillis) {
                    return 1;
                } else if (o2.timeMillis < o1.timeMillis) {
                    return -1;
                }
                return 0;
            }
        });
        if (dateTimeFormat == null) {
            dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        groups.clear();
        // Any other sort type leaves groups empty, so the view receives no rows.
        if (sortType == 8
                || sortType == 16) {
            groupByHalfHour(list);
        } else if (sortType == 32) {
            groupByDay(list);
        }
        // Passes the shared groups object itself, with no copy made here, so the next sortFiles
        // call clears and refills it.
        mView.sortFileEnd(groups);
    }

    @Override
    public void attachView(RemoteFileContract.View view) {
        super.attachView(view);
        // Must run before deleteFile, which needs this context.
        this.context = mView.getAttachedContext();
    }

    public void deleteFile() {
        // Deletion is refused while any download is running.
        if (VideoDownloadManager.sDownloading) {
            ToastUtils.show(
                    context,
                    context.getString(R.string.please_stop_download));
            return;
        }
        new ConfirmDialog(context)
                .setMessage(R.string.navi_confDel)
                .setPositiveButton(context.getString(R.string.ok), new DialogClickListener() {
                    @Override
                    public void onClick() {

                        mView.showLoading(VLCApplication.getInstance().getString(R.string.deleting));
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Each selected group's files are flattened into one queue; groups
                                // with no files add nothing. deleteNextFile then removes them in
                                // reverse order.
                                pendingDeleteFiles = new ArrayList<>();
                                for (DownloadGroup group : AppState.pendingDownloads) {
                                    for (int i = 0; i < group.files.size(); i++) {
                                        pendingDeleteFiles.add(group.files.get(i));
                                    }
                                }
                                // The selection is cleared before deletion starts, so it no longer
                                // holds the queued files.
                                AppState.pendingDownloads.clear();
                                // Posting to the handler moves the start of the request chain off
                                // this worker thread.
                                sendMessage(MSG_DELETE_DONE);
                            }
                        }).start();
                    }
                }).show();

    }

    /**
     * 开始下载视频
     */
    @Override
    public void download() {
        int count = 0;
        for (DownloadGroup item : AppState.pendingDownloads) {
            // Title rows are skipped; only rows marked downloadable are started, and count
            // includes only tasks whose startTask returned true.
            if (item.isTitle) continue;
            if (item.downloadable) {
                if (VideoDownloadManager.getInstance().startTask(item)) {
                    count++;
                }
            }
        }
        if (count > 0) {
            CameraManager.getInstance().show(count);
        }
        // Edit mode ends even if no download started; pendingDownloads is not cleared here.
        mView.setEditMode(false);
    }

    public void cancelDownloads() {
        // Pauses every task in the download manager, not only the ones this presenter started.
        VideoDownloadManager.getInstance().pauseAll();
    }

}
