/*
 * Turns camera FileInfo records into MediaFile entries and hands them to the attached view.
 * attachView must run first, because it caches the context and activity that toasts and dialogs
 * use. initFile shows a loading message and posts GET_FILELIST, and the handler answers that by
 * asking the view to fetch files. getFileList(List) then rebuilds mCameraFiles, registers each
 * entry, and either delivers the list or posts EMPTY. detachView clears the browsing flag and the
 * download listeners.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

import camera.CameraCommands;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFileRegistry;
import com.zaltabex.dlys.utils.ToastUtils;
import com.zaltabex.dlys.utils.VideoDownloadManager;
import com.example.ipcamera.application.VLCApplication;
import com.jieli.stream.dv.running2.bean.FileInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import model.MediaFile;

public class JieliVideoFilePresenter extends JieliVideoFileContract.Presenter {

    private Context mContext;
    private Activity mActivity;
    protected static final int START = 0x00;
    private static final int GET_FILELIST = 12;
    private static final int EMPTY = 2;
    private static final int ERROR_GET_RECORD_STATE = 6;
    private static final int ERROR_STOP_RECORD = 7;
    private static final int ERROR_GET_FILELIST = 8;
    private static final int ERROR_GET_SDCARD = 9;
    private static final int IS_DOWNLOADING = 14;
    /**
     * Reused for every refresh and passed by reference to the view, so the view holds this same
     * instance.
     */
    private List<MediaFile> mCameraFiles = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START:
                    // START does not fetch directly; it waits 300 ms and then queues GET_FILELIST.
                    sendEmptyMessageDelayed(GET_FILELIST, 300);
                    break;
                case GET_FILELIST:
                    ((JieliVideoFileContract.View) mView).getFileList();
                    break;
                case IS_DOWNLOADING:
                    ToastUtils.show(mContext, R.string.please_stop_download);
                    break;
                case EMPTY:
                    ((JieliVideoFileContract.View) mView).hideLoading();
                    ToastUtils.show(mContext, R.string.no_file);
                    break;
                default:
                    break;
            }
        }
    };

    private int currentErrorCode = -1;

    /**
     * Takes a pooled Message and queues it, so it is handled on a later loop turn, never inside
     * the caller's stack.
     */
    private void sendMessage(int what) {
        Message msg = mHandler.obtainMessage();
        msg.what = what;
        mHandler.sendMessage(msg);
    }


    private void showFileSizeDialog() {
        // Needs mActivity, which attachView sets.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.notice);
        builder.setMessage(R.string.please_clear_files);
        builder.setPositiveButton(VLCApplication.getInstance().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void detachView() {
        // A repeated detach returns here, so the cleanup runs once.
        if (isDetached) return;
        VLCApplication.getInstance().setBrowsingFiles(false);
        VideoDownloadManager.getInstance().clearListeners();
        super.detachView();
    }

    @Override
    public void attachView(JieliVideoFileContract.View mDeviceFileListView) {
        super.attachView(mDeviceFileListView);
        mContext = mView.getAttachedContext();
        mActivity = mView.getAttachedActivity();
    }

    @Override
    public void initFile() {
        mView.showLoading(VLCApplication.getInstance().getString(R.string.getting_filelist));
        sendMessage(GET_FILELIST);
    }

    public void getFileList(List<FileInfo> totalFileInfo) {
        // Rebuild the list from scratch so repeated refreshes do not duplicate entries
        mCameraFiles.clear();
        for (FileInfo fileInfo : totalFileInfo) {
            MediaFile file = new MediaFile();
            file.setName(fileInfo.getName());
            file.setSize(fileInfo.getSize());
            file.setCameraType(fileInfo.getCameraType());
            file.setPath(fileInfo.getPath());
            // A FileInfo type of 2 gives fileType 33; any other type gives 32.
            if (fileInfo.getType() == 2) {
                file.fileType = 33;
            } else {
                file.fileType = 32;
            }
            file.createTime = fileInfo.getCreateTime();
            file.isPhoto = !fileInfo.isVideo();
            // Converts milliseconds to whole seconds by truncation; for example, 90,500 ms becomes
            // 90.
            file.startTimeSeconds = fileInfo.getStartTime().getTimeInMillis() / 1000L;
            file.duration = fileInfo.getDuration();
            file.startTime = fileInfo.getStartTime();
            file.endTime = fileInfo.getEndTime();
            // Base URL and path are joined directly, with no separator added.
            file.setUrl(CameraCommands.alternateBaseUrl + file.path);
            file.baseUrl = CameraCommands.alternateBaseUrl;
            // Uses the default locale and time zone, with a 24-hour clock such as 2024/01/05
            // 14:03:09.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            file.setDateText(simpleDateFormat.format(fileInfo.getStartTime().getTime()));
            CameraFileRegistry.register(file);
            mCameraFiles.add(file);
        }
        // An empty input leaves the list empty, so EMPTY is queued and the handler hides loading.
        // Otherwise loading is hidden here and the list is delivered at once.
        if (mCameraFiles == null || mCameraFiles.size() == 0) {
            sendMessage(EMPTY);
        } else {
            mView.hideLoading();
            mView.respGetFileList(mCameraFiles);
        }
    }
}
