/*
 * Loads the camera's file list and hands it to the attached view. initFile stores the wanted type,
 * shows a loading message and posts START to a main-looper handler, which posts GET_FILELIST 300
 * ms later so the view's getFileList is called. The private getFileList fetches the list through
 * CameraUtils, fills mCameraFiles with either photos or videos, and then delivers it to the view,
 * shows an "empty" toast, or shows an error dialog whose confirm button retries. attachView has to
 * run before initFile, because initFile reads the mContext that attachView sets.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.dlys.utils.ToastUtils;
import com.zaltabex.dlys.utils.VideoDownloadManager;
import com.example.ipcamera.application.VLCApplication;
import com.jieli.stream.dv.running2.bean.FileInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import camera.CameraCommands;
import model.MediaFile;

public class JieliFilePresenter extends JieliFileContract.Presenter {
    /**
     * initFile posts this code, and the handler turns it into a delayed GET_FILELIST.
     */
    protected static final int START = 0;

    private static final int EMPTY = 2;
    private static final int GET_FILELIST = 12;
    private static final int ERROR_GET_RECORD_STATE = 6;
    private static final int ERROR_STOP_RECORD = 7;
    private static final int ERROR_GET_FILELIST = 8;
    private static final int ERROR_GET_SDCARD = 9;

    private static final int IS_DOWNLOADING = 14;//正在下载

    /**
     * Holds the code of the last error passed to showErrorDialog, so the confirm button can tell
     * whether to retry; it is -1 until the first error.
     */
    private int currentErrorCode = -1;
    private Context mContext;
    private Activity mActivity;
    /**
     * Both getFileList methods fill this one list, and the same list object is then passed to
     * respGetFileList.
     */
    private List<MediaFile> mCameraFiles = new ArrayList<>();
    /**
     * In the private getFileList, 32 keeps photos and any other value keeps videos.
     */
    private int mType;


    /**
     * Every code goes through mHandler, so its handling runs on the main looper whichever thread
     * calls this.
     */
    private void sendMessage(int what) {
        Message msg = mHandler.obtainMessage();
        msg.what = what;
        mHandler.sendMessage(msg);
    }


    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START:
                    // The 300 ms delay separates showing the loading message from asking the view
                    // to fetch.
                    sendEmptyMessageDelayed(GET_FILELIST, 300);
                    break;
                case GET_FILELIST:
                    mView.getFileList();
                    break;
                case EMPTY:
                    mView.hideLoading();
                    ToastUtils.show(mContext, mContext.getString(R.string.no_file));
                    break;
                case IS_DOWNLOADING:
                    ToastUtils.show(mContext, mContext.getString(R.string.please_stop_download));
                    break;
            }
        }
    };

    /**
     * Loading is hidden and the code recorded even when the activity is gone or finishing; in that
     * case only the dialog is skipped.
     */
    private void showErrorDialog(int what) {
        mView.hideLoading();
        currentErrorCode = what;
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Any code without a case below leaves the dialog message empty.
        String errorMsg = "";
        switch (what) {
            case ERROR_GET_RECORD_STATE:
                errorMsg = mContext.getString(R.string.failed_get_recording_status);
                break;
            case ERROR_STOP_RECORD:
                errorMsg = mContext.getString(R.string.failed_stop_recording);
                break;
            case ERROR_GET_FILELIST:
                errorMsg = mContext.getString(R.string.failed_get_filelist);
                break;
            case ERROR_GET_SDCARD:
                errorMsg = mContext.getString(R.string.failed_sdcard);
                break;
        }
        new AlertDialog.Builder(mActivity).setTitle(R.string.notice)
                .setMessage(errorMsg)
                .setPositiveButton(mActivity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // This reads the field rather than the parameter, so a newer error
                        // recorded before the tap decides whether a retry happens.
                        if (currentErrorCode == ERROR_GET_FILELIST) {
                            getFileList();
                        }
                    }
                })
                .setNegativeButton(mActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel closes the whole screen rather than only the dialog.
                        mActivity.finish();
                    }
                }).create().show();
    }

    private void showFileSizeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.notice);
        builder.setMessage(R.string.please_clear_files);
        builder.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    public void detachView() {
        // The isDetached check means repeated calls do nothing after the first detach.
        if (isDetached)
            return;
        VLCApplication.isBrowsingFiles = false;
        VideoDownloadManager.getInstance().clearListeners();
        super.detachView();
    }

    /**
     * 将设备文件信息转换为照片列表并显示
     */

    public void getFileList(List<FileInfo> fileInfos) {
        // The list is not cleared here, so entries from earlier calls remain and new photos are
        // appended; video entries are built but dropped at the end of the loop.
        for (FileInfo info : fileInfos) {
            MediaFile file = new MediaFile();
            file.setName(info.getName());
            file.setSize(info.getSize());
            file.setPath(info.getPath());
            file.fileType = 32;
            file.createTime = info.getCreateTime();
            file.isPhoto = !info.isVideo();
            // Converts the start time to whole seconds, e.g. 1,700,000,000,500 ms becomes
            // 1,700,000,000.
            file.timestamp = info.getStartTime().getTimeInMillis() / 1000;
            file.setUrl(CameraCommands.alternateBaseUrl + file.fileName);
            file.setTime(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(info.getStartTime().getTime()));
            if (file.isPhoto)
                mCameraFiles.add(file);
        }
        if (mCameraFiles == null || mCameraFiles.size() == 0) {
            sendMessage(EMPTY);
            return;
        }
        // At 600 or more entries a warning dialog appears, but the list is still delivered below.
        if (mCameraFiles.size() >= 600) {
            showFileSizeDialog();
        }
        mView.hideLoading();
        mView.respGetFileList(mCameraFiles);

    }


    public void initFile(int mType) {
        this.mType = mType;
        // This reads mContext, which is only set in attachView.
        mView.showLoading(mContext.getString(R.string.getting_filelist));
        sendMessage(START);
    }

    @Override
    public void attachView(JieliFileContract.View view) {
        super.attachView(view);
        mContext = mView.getAttachedContext();
        mActivity = mView.getAttachedActivity();
    }


    private void getFileList() {
        CameraUtils.getFileList(new CameraUtils.FileListCallback() {

            @Override
            public void error(String data) {
                mView.hideLoading();
                showErrorDialog(ERROR_GET_FILELIST);
            }

            @Override
            public void success(List<MediaFile> data) {
                // The list is cleared first so that a retry from the error dialog does not
                // duplicate entries.
                mCameraFiles.clear();
                for (MediaFile file : data) {
                    // For example, with mType 32 a list of 3 photos and 2 videos yields 3 entries;
                    // any other mType yields 2.
                    if (mType == 32) {
                        if (file.isPhoto)
                            mCameraFiles.add(file);
                    } else {
                        if (!file.isPhoto)
                            mCameraFiles.add(file);
                    }
                }
                // When no files match, EMPTY hides the loading message and shows the "no file"
                // toast.
                if (mCameraFiles == null || mCameraFiles.size() == 0) {
                    sendMessage(EMPTY);
                    return;
                }
                if (mCameraFiles.size() >= 600) {
                    showFileSizeDialog();
                }
                mView.hideLoading();
                mView.respGetFileList(mCameraFiles);
            }
        });
    }
}
