/*
 * Turns a raw list of camera files into the flat row list the file view shows, and carries out
 * delete and download requests for the rows selected in AppState.pendingDownloads. sortFile
 * removes duplicate paths, orders files by their time string from newest to oldest, and inserts a
 * header row whenever the half-hour slot changes, then hands the list to the view. Deletion runs
 * from a confirmation dialog to a worker thread that collects the selected files, then to a
 * handler message on the creating thread, which sends their paths to the device client. attachView
 * must come first, since the context it stores is used by sorting, toasts and dialogs.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraManager;
import com.zaltabex.dlys.utils.ToastUtils;
import com.zaltabex.dlys.utils.VideoDownloadManager;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.dlys.widget.dialog.ToastDialog;
import com.example.ipcamera.application.VLCApplication;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.stream.dv.running2.util.ClientManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import model.DownloadGroup;
import model.MediaFile;

public class JieliRemoteFilePresenter extends JieliRemoteFileContract.Presenter {
    /**
     * The message code the worker thread sends to the handler once the delete list is built.
     */
    private static final int DELETE_RECORD_FILE = 3;
    private ArrayList<MediaFile> mCameraFiles;
    private Context mContext;
    /**
     * Shared formatter whose pattern sortFile resets. getAbsTime uses its own local formatters so
     * that this pattern is not changed in the middle of the sort loop.
     */
    SimpleDateFormat mSimpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getInstance();
    /**
     * Created once and cleared on every sort, so the view and its adapter keep holding the same
     * list object.
     */
    private ArrayList<DownloadGroup> mMinuteFiles = new ArrayList<>();
    /**
     * Built on the worker thread in deleteFile, read in the handler, and shrunk by Delete as
     * deletions are confirmed.
     */
    private ArrayList<MediaFile> mDeleteList;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DELETE_RECORD_FILE:
                    mView.hideLoading();
                    if (mDeleteList != null && mDeleteList.size() > 0) {
                        handlerDeleteFiles(mDeleteList);
                    } else {
                        mView.hideLoading();
                    }
                    break;
            }
        }
    };

    /**
     * Derives an epoch time from the file name and returns 0 when parsing fails. For names
     * containing FRONT_ or REAR_, the text between the last marker and the last dot is parsed as
     * yyyyMMdd_HHmmss.
     */
    private long getAbsTime(String path) {
        long dateTime;
        if (path.contains("FRONT_") || path.contains("REAR_")) {
            String timeString;
            if (path.contains("FRONT_")) {
                int lastIndexOfFront = path.lastIndexOf("FRONT_");
                timeString = path.substring(lastIndexOfFront + "FRONT_".length(), path.lastIndexOf("."));
            } else {
                int lastIndexOfRear = path.lastIndexOf("REAR_");
                timeString = path.substring(lastIndexOfRear + "REAR_".length(), path.lastIndexOf("."));
            }

            SimpleDateFormat mSimpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getInstance();
            mSimpleDateFormat.applyPattern("yyyyMMdd_HHmmss");
            try {
                Date date = mSimpleDateFormat.parse(timeString);
                dateTime = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            try {
                // If the path has no backslash, lastIndexOf gives -1 and the slices start at index
                // 0. Slices that run out of range are caught below and give 0.
                int lastIndexOf = path.lastIndexOf('\\');
                String format2;
                SimpleDateFormat mSimpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getInstance();

                String currentProductModel = SharedPrefsUtils.getString(mContext,
                        "camera_product_model", "");

                // The 15 characters after the backslash fit yyyyMMdd_HHmmss, and the 16 characters
                // fit yyyy_MMdd_HHmmss. The check on the fifth character after the separator tells
                // the two layouts apart: in the second layout that character is an underscore.
                if (currentProductModel.equals("100") &&
                        !path.substring(lastIndexOf + 5, lastIndexOf + 6).equals("_")) {
                    format2 = path.substring(lastIndexOf + 1, lastIndexOf + 16);
                    mSimpleDateFormat.applyPattern("yyyyMMdd_HHmmss");
                } else {
                    format2 = path.substring(lastIndexOf + 1, lastIndexOf + 17);
                    mSimpleDateFormat.applyPattern("yyyy_MMdd_HHmmss");
                }

                Date date = mSimpleDateFormat.parse(format2);
                dateTime = date.getTime();

            } catch (Exception e) {
                return 0;
            }

        }

        return dateTime;
    }

  /**
   * A TreeSet ordered by path keeps only the first file for each path, and the list it returns is
   * sorted by path; sortFile then sorts it again by time.
   */
  private ArrayList<MediaFile> getSingle(ArrayList<MediaFile> cameraFilesList) {
        TreeSet<MediaFile> fileDomains = new TreeSet<>(new Comparator<MediaFile>() {
            @Override
            public int compare(MediaFile o1, MediaFile o2) {
                return o1.path.compareTo(o2.path);
            }
        });
        fileDomains.addAll(cameraFilesList);
        return new ArrayList<>(fileDomains);
    }


    /**
     * Sends every selected device path in one request. The response code is only logged, and the
     * local lists change only when Delete or DeleteVideo is called.
     */
    private void handlerDeleteFiles(ArrayList<MediaFile> deleteList) {
        if (deleteList != null && deleteList.size() > 0) {
            List<String> temp = new ArrayList<>();
            for (MediaFile fileDomain : deleteList) {
                temp.add(fileDomain.getFpath());
                Log.e("9527", "p fileDomain.getFpath()= " + fileDomain.getFpath());
            }
            ClientManager.getClient().tryToDeleteFile(temp, new SendResponse() {
              @Override
              public void onResponse(Integer integer) {
                  if (integer.intValue() != 1) {
                      Log.e("9998", "!SEND_SUCCESS");
                  } else {
                      Log.e("9998", "SEND_SUCCESS");
                  }
              }
          });
        } else {
            Log.e("9998", "1243SEND_SUCCESS");
        }

    }

    private void sendMessage(int what) {
        Message message = mHandler.obtainMessage();
        message.what = what;
        mHandler.sendMessage(message);
    }

    /**
     * Finds the pending file whose path ends with delPath; if several match, the last one wins.
     * The list is sorted again only when the last pending file is gone. For example, with three
     * files pending, only the third call hides the loading dialog and sorts.
     */
    public void Delete(String delPath) {
        Log.e("9527", "delPath = " + delPath);
        MediaFile temp = null;

        for (MediaFile fileDomain : mDeleteList) {
            if (fileDomain.path.endsWith(delPath)) {
                temp = fileDomain;
            }
        }
        if (temp != null) {
            mCameraFiles.remove(temp);
            mDeleteList.remove(temp);
        }
        if (mDeleteList.size() == 0) {
            mView.hideLoading();
            sortFile(mCameraFiles);
        }
    }

    /**
     * Unlike Delete, this searches the whole file list and sorts again after every call, whether
     * or not a match was found.
     */
    public void DeleteVideo(String delPath) {
        Log.e("9527", "delPath = " + delPath);
        MediaFile temp = null;

        for (MediaFile fileDomain : mCameraFiles) {
            if (fileDomain.path.endsWith(delPath)) {
                temp = fileDomain;
            }
        }
        if (temp != null) {
            mCameraFiles.remove(temp);
        }
        mView.hideLoading();
        sortFile(mCameraFiles);
    }

    /**
     * Refuses while a download is running or when nothing is selected. After confirmation, a
     * worker thread flattens the files of every selected group into mDeleteList and clears the
     * selection. Header rows add nothing, because sortFile never gives them files.
     */
    public void deleteFile() {

        if (VideoDownloadManager.sDownloading) {
            ToastUtils.show(mContext, mContext.getString(R.string.please_stop_download));
            return;
        }

        if (AppState.pendingDownloads == null || AppState.pendingDownloads.isEmpty()) {
            ToastUtils.show(mContext, mContext.getString(R.string.please_select_file));
            return;
        }
        new AlertDialog.Builder(mContext).setTitle(R.string.notice).setMessage(R.string.navi_confDel).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mView.showLoading(VLCApplication.getInstance().getString(R.string.deleting));
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mDeleteList = new ArrayList<>();
                        for (DownloadGroup group : AppState.pendingDownloads) {
                            for (MediaFile file : group.files) {
                                mDeleteList.add(file);
                            }
                        }
                        AppState.pendingDownloads.clear();
                        sendMessage(DELETE_RECORD_FILE);
                    }
                }).start();
            }

        }).setNegativeButton(R.string.cancel, null).show();

    }

    @Override
    public void download() {
        if (AppState.pendingDownloads == null || AppState.pendingDownloads.isEmpty()) {
            ToastUtils.show(mContext, mContext.getString(R.string.please_select_file));
            return;
        }
        boolean isDownloaded = true;
        int count = 0;
        for (DownloadGroup group : AppState.pendingDownloads) {
            if (!group.isHeader && group.isDownloadable) {
                if (VideoDownloadManager.getInstance().startTask(group)) {
                    isDownloaded = false;
                }
                count++;
            }
        }
        mView.setEditMode(false);
        if (isDownloaded) {
            new ToastDialog(mContext).setMessage(mContext.getString(R.string.is_downloaded)).show();
            return;
        }
        CameraManager.getInstance().show(count);
    }

    @Override
    public void sortFile(ArrayList<MediaFile> cameraFiles) {
      Log.e("9999","cameraFiles 1= "+cameraFiles.size());
      // drop entries with duplicate paths
        cameraFiles = getSingle(cameraFiles);
        Log.e("9999","cameraFiles 2="+ cameraFiles.size());
        mCameraFiles = cameraFiles;
        // The comparison is on strings, so newest-first order holds only while the time strings
        // are fixed-width and zero-padded.
        Collections.sort(cameraFiles, new Comparator<MediaFile>() {
            @Override
            public int compare(MediaFile o1, MediaFile o2) {
                return o2.time.compareTo(o1.time);
            }
        });

        mSimpleDateFormat.applyPattern("yyyy-MM-dd");
        mMinuteFiles.clear();
        DownloadGroup temp = new DownloadGroup();
        for (int i = 0; i < cameraFiles.size(); i++) {
            MediaFile child = cameraFiles.get(i);
            long absTime = getAbsTime(cameraFiles.get(i).path);
            String date1 = mSimpleDateFormat.format(new Date(absTime));
            String name = child.time;
            String date = name.substring(0, 16);
            String date2 = name.substring(0, 13);
            String time = name.substring(0, 10);
            String date3;
            int min = 0;
            // If the minutes do not parse as a number, min stays 0 and the file goes into the
            // ":00" slot.
            String mm = name.substring(14, 16);
            try {

                min = Integer.valueOf(mm);
            } catch (NumberFormatException e) {
            }
            // group files into half-hour slots
            if (min <= 30) {
                date3 = date2 + ":00";
            } else {
                date3 = date2 + ":30";
            }

            // The first file gets a header row followed by its own row, and both carry the same
            // keys.
            if (mMinuteFiles.size() == 0) {
                temp.endTime = date3;
                temp.startTime = date2;
                temp.dateKey = date;
                temp.fileName = name;
                temp.isHeader = true;
                mMinuteFiles.add(temp);
                temp = new DownloadGroup();
                temp.startTime = date2;
                temp.dateKey = date;
                temp.endTime = date3;
                temp.fileName = name;
                temp.files.add(cameraFiles.get(i));
                mMinuteFiles.add(temp);

            } else {
                // Every file gets its own row holding exactly one file. A header is skipped when
                // the file shares the 16-character key of the last row.
                if (date.equals(mMinuteFiles.get(mMinuteFiles.size() - 1).dateKey)) {

                    temp = new DownloadGroup();
                    temp.endTime = date3;
                    temp.startTime = date2;
                    temp.dateKey = date;
                    temp.fileName = name;
                    temp.files.add(cameraFiles.get(i));
                    mMinuteFiles.add(temp);
                } else {
                    // When the key differs, a header is still skipped if the half-hour slot
                    // matches the last row's endTime. For example, files at minutes 20 and 05 of
                    // one hour share the ":00" slot, so only the first gets a header, and a file
                    // at minute 40 of that hour starts a new header.
                    if (date3.equals(mMinuteFiles.get(mMinuteFiles.size() - 1).endTime)) {
                        temp = new DownloadGroup();
                        temp.endTime = date3;
                        temp.startTime = date2;
                        temp.dateKey = date;
                        temp.fileName = name;
                        temp.files.add(cameraFiles.get(i));
                        mMinuteFiles.add(temp);
                    } else {
                        DownloadGroup date_key = new DownloadGroup();
                        date_key.endTime = date3;
                        date_key.isHeader = true;
                        date_key.startTime = date2;
                        date_key.dateKey = date;
                        date_key.fileName = name;
                        mMinuteFiles.add(date_key);
                        temp = new DownloadGroup();
                        temp.endTime = date3;
                        temp.startTime = date2;
                        temp.dateKey = date;
                        temp.fileName = name;
                        temp.files.add(cameraFiles.get(i));
                        mMinuteFiles.add(temp);
                    }
                }
            }
        }
        // Passes the same list instance on every call; the fragment's refresh relies on this.
        mView.sortFileEnd(mMinuteFiles);

    }


    @Override
    public void attachView(JieliRemoteFileContract.View view) {
        super.attachView(view);
        // Stores the view's context for the sorting, toast and dialog code that follows.
        mContext = mView.getAttachedContext();
    }
}
