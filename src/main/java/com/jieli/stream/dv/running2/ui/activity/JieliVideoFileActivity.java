/*
 * Lists the files held on a connected recording device in three tabbed pages (cyclic videos,
 * urgent videos, photos), and runs the select and select-all editing mode of whichever page is
 * visible. Loading starts in onCreate. initFile arms a 15-second timeout and starts the presenter,
 * and getFileList resets state and requests list 0. Device notifications then supply a path whose
 * content is downloaded over HTTP, parsed and appended to totalList. updateDeviceFileList requests
 * list 1 once, then on its next call sorts the collected entries and hands them to the presenter,
 * and respGetFileList spreads them over the three fragments.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraManager;
import com.zaltabex.camera.CameraStateListener;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.utils.ToastUtils;
import com.zaltabex.dlys.utils.VideoDownloadManager;
import com.example.ipcamera.application.VLCApplication;
import com.filepicker.adapters.FragmentTabAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.stream.dv.running2.bean.FileInfo;
import com.jieli.stream.dv.running2.task.GetThumbTask;
import com.jieli.stream.dv.running2.util.AppUtils;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.jieli.stream.dv.running2.util.Dbug;
import com.jieli.stream.dv.running2.util.HttpManager;
import com.jieli.stream.dv.running2.util.json.JSonManager;
import com.jieli.stream.dv.running2.util.json.listener.OnCompletedListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import model.MediaFile;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Serves as the view side of the JieliVideoFileContract presenter and is registered with
 * CameraManager at the end of onCreate.
 */
public class JieliVideoFileActivity extends BaseActivity implements JieliVideoFileContract.View, CameraStateListener {
    /**
     * One fragment per pager position: 0 holds cyclic videos, 1 urgent videos and 2 photos, in the
     * order onCreate adds them to the adapter.
     */
    private JieliRemoteFileFragment mCyclicVideoFragment;
    private JieliRemoteFileFragment mUrgentVideoFragment;
    private JieliRemoteFileFragment mPhotoFragment;
    /**
     * Rebuilt from scratch on every respGetFileList call, so they only hold entries from the
     * latest published list.
     */
    private ArrayList<MediaFile> mCyclicVideos = new ArrayList<>();
    private ArrayList<MediaFile> mUrgentVideos = new ArrayList<>();
    private ArrayList<MediaFile> mPhotos = new ArrayList<>();
    private FragmentTabAdapter mAdapter;
    private TextView mTvSelectAll;
    private TextView mTvSelect;
    /**
     * Mirrors the select-all label text; cleared whenever onModeChange runs while it is set.
     */
    private boolean isSelectAll;
    private ViewPager mViewpager;
    private ImageView mBack;
    private JieliVideoFilePresenter mPresenter;
    /**
     * Which file-list request is in progress: 0 while waiting for list 0, 1 afterwards.
     * updateDeviceFileList reads it to decide between requesting list 1 and publishing totalList.
     */
    private int currentCamera = 0;
    String TAG = "JieliVideoFileActivity";
    /**
     * Sent 15 seconds after initFile; its only effect is hiding the loading dialog. Success and
     * failure paths remove it, so it fires only when no answer ends the load in time.
     */
    private static final int MSG_GET_FILE_TIME_OUT = 0x01;
    /**
     * Bound to the main looper, so the timeout runs on the UI thread whichever thread posted or
     * removed it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GET_FILE_TIME_OUT:
                    hideLoading();
                    break;
            }
        }
    };
    /**
     * Receives device notifications. Null info, empty topics and keep-alive topics are dropped
     * before anything is logged.
     */
    private final OnNotifyListener onNotifyResponse = new OnNotifyListener() {
        @Override
        public void onNotify(NotifyInfo info) {
            if (null == info) return;
            String topic = info.getTopic();
            if (TextUtils.isEmpty(topic)) return;
            if (topic.equals("CTP_KEEP_ALIVE")) return;
            Dbug.e(TAG, "Topic=" + info.getTopic());

            info.getErrorType();
            switch (topic) {
                // Both list topics are handled the same way; which list is pending is tracked by
                // currentCamera, not by the topic.
                case "FORWARD_MEDIA_FILES_LIST":
                case "BEHIND_MEDIA_FILES_LIST": {
                    // Missing params, or type "0", means there is nothing to download, so the load
                    // moves straight on to the next step.
                    if (null == info.getParams()) {
                        runOnUiThread(() -> updateDeviceFileList());
                        return;
                    }
                    String type = info.getParams().get("type");
                    if ("0".equals(type)) {
                        runOnUiThread(() -> updateDeviceFileList());
                        return;
                    }
                    // An empty path ends the load with a failure toast and does not go on to
                    // request list 1.
                    String path = info.getParams().get("path");
                    if (TextUtils.isEmpty(path)) {
                        mHandler.removeMessages(MSG_GET_FILE_TIME_OUT);
                        runOnUiThread(() -> {
                            ToastUtils.show(R.string.failed_get_filelist);
                            hideLoading();
                        });
                        return;
                    }
                    AppUtils.getCameraType(path);
                    // The download URL joins the client's address, port 8080 and the path the
                    // device reported.
                    String formatUrl = AppUtils.formatUrl(ClientManager.getClient().getAddress(), 8080, path);
                    Dbug.w(TAG, "url=" + formatUrl);
                    // No usable URL counts as an empty list: a no_file toast is shown, then the
                    // load moves on.
                    if (TextUtils.isEmpty(formatUrl)) {
                        mHandler.removeMessages(MSG_GET_FILE_TIME_OUT);
                        runOnUiThread(() -> {
                            ToastUtils.show(R.string.no_file);
                            hideLoading();
                        });
                        updateDeviceFileList();
                        return;
                    }
                    // The reply is handled in callbacks, so UI work inside them is wrapped in
                    // runOnUiThread.
                    HttpManager.downloadFile(formatUrl, new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            Dbug.e(TAG, "Error:" + e.getMessage());
                            mHandler.removeMessages(MSG_GET_FILE_TIME_OUT);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    updateDeviceFileList();
                                }
                            });
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response)
                                throws IOException {
                            Dbug.i(TAG, "onResponse code = " + response.code());
                            // Only a 200 reply with a non-empty body is parsed. tryToParseData
                            // appends the entries and moves the load on by itself.
                            if (response.code() == 200) {
                                ResponseBody body = response.body();
                                if (null != body) {
                                    String content = new String(body.bytes());
                                    Dbug.w(TAG, "content length : " + content.length());
                                    if (!TextUtils.isEmpty(content)) {
                                        Dbug.i(TAG, "content=" + content);
                                        tryToParseData(content);
                                    }
                                }
                            } else {
                                // For a non-200 reply while list 0 is pending, the load quietly
                                // moves on to request list 1. Once list 1 is pending, a no_file
                                // toast is shown and the entries collected so far are published.
                                if (currentCamera == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateDeviceFileList();
                                        }
                                    });
                                } else {
                                    mHandler.removeMessages(MSG_GET_FILE_TIME_OUT);
                                    runOnUiThread(() -> {
                                        ToastUtils.show(R.string.no_file);
                                        hideLoading();
                                        updateDeviceFileList();
                                    });
                                }
                            }
                            // Closes the response after its body has been read, or after the error
                            // branch.
                            response.close();
                        }
                    });
                }
                break;
                // A deletion notice carries the removed file's path. It goes to the presenter of
                // the fragment on the visible page, not to every page.
                case "FILES_DELETE": {
                    if (null == info.getParams()) return;
                    String delPath = info.getParams().get("path");
                    Log.e("9527", "delPath = " + delPath);
                    if (TextUtils.isEmpty(delPath)) {
                        return;
                    }
                    JieliRemoteFileFragment jieliRemoteFileFragment = (JieliRemoteFileFragment) mAdapter.getFragment(mViewpager.getCurrentItem());
                    jieliRemoteFileFragment.mPresenter.DeleteVideo(delPath);
                }
                break;
            }
        }
    };
    /**
     * Entries from both list requests are collected here. getFileList clears it, tryToParseData
     * appends to it, and updateDeviceFileList sorts and publishes it.
     */
    private List<FileInfo> totalList = new ArrayList<>();

    public static int NORMAL_VIDEO_PAGE = 12;
    public static int EMERGENCY_VIDEO_PAGE = 13;
    public static int PHOTO_PAGE = 14;

    @Override
    public void onAllSelect(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
        mTvSelectAll.setText(getString(isSelectAll ? R.string.cancel_select_all : R.string.select_all));
    }

    /**
     * 状态改变
     *
     * @param isSelectMode 是否改变为选择状态
     */
    @Override
    public void onModeChange(boolean isSelectMode) {
        // Select-all appears only in select mode, and the back arrow only outside it. Any mode
        // change resets select-all so a new selection starts empty.
        mTvSelectAll.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        mTvSelect.setText(isSelectMode ? R.string.cancel : R.string.select);
        if (isSelectAll) {
            isSelectAll = false;
            mTvSelectAll.setText(getString(R.string.select_all));
        }
        mBack.setVisibility(isSelectMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void respGetFileList(List<MediaFile> list) {
        mCyclicVideos.clear();
        mUrgentVideos.clear();
        mPhotos.clear();
        for (MediaFile mediaFile : list) {
            if (mediaFile.isPhoto) {
                mPhotos.add(mediaFile);
            } else if (mediaFile.fileType == 33) {
                mUrgentVideos.add(mediaFile);
            } else {
                mCyclicVideos.add(mediaFile);
            }
        }
        if (mCyclicVideos.size() > 0) {
            mCyclicVideoFragment.setData(mCyclicVideos);
        } else {
            mCyclicVideoFragment.empty();
        }
        if (mUrgentVideos.size() > 0) {
            mUrgentVideoFragment.setData(mUrgentVideos);
        } else {
            mUrgentVideoFragment.empty();
        }
        if (mPhotos.size() > 0) {
            mPhotoFragment.setData(mPhotos);
        } else {
            mPhotoFragment.empty();
        }
    }

    @Override
    public void deleteResult(boolean b) {

    }

    @Override
    protected void goBack() {
        int currentItem = mViewpager.getCurrentItem();
        JieliRemoteFileFragment fragment = (JieliRemoteFileFragment) mAdapter.getFragment(currentItem);
        if (fragment.isEditMode()) {
            fragment.setEditMode(false);
            onModeChange(false);
        } else {
            if (VideoDownloadManager.sDownloading) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.notice)
                        .setMessage(R.string.downloading_exit)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.detachView();
                                JieliVideoFileActivity.this.finish();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                return;
            }
            mPresenter.detachView();
            super.goBack();
        }
    }

    @Override
    protected void init() {
        super.init();
        mPresenter = new JieliVideoFilePresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.video);
        mViewpager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);

        mAdapter = new FragmentTabAdapter(getSupportFragmentManager());

        tabs.addTab(tabs.newTab().setText(R.string.cyclic_video), true);

        tabs.addTab(tabs.newTab().setText(R.string.urgent_video));
        tabs.setTabMode(TabLayout.MODE_FIXED);

        mTvSelect = findViewById(R.id.right_text);
        mTvSelectAll = findViewById(R.id.start_text);
        mTvSelect.setVisibility(View.VISIBLE);
        mTvSelect.setText(getString(R.string.select));
        mBack = findViewById(R.id.back);

        // The back view calls finish directly, without goBack's edit-mode and download checks.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchSelectAll();
            }
        });
        mTvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelectMode();
            }
        });
    }

    /**
     * Flips edit mode on the visible page's fragment and updates the header to match its new
     * state.
     */
    private void changeSelectMode() {
        JieliRemoteFileFragment fragment = (JieliRemoteFileFragment) mAdapter.getFragment(mViewpager.getCurrentItem());
        boolean isEditMode = fragment.isEditMode();
        fragment.setEditMode(!isEditMode);
        onModeChange(!isEditMode);
    }

    /**
     * Toggles select-all for the visible page and shows the label only while that page is in edit
     * mode.
     */
    private void switchSelectAll() {
        JieliRemoteFileFragment fragment = (JieliRemoteFileFragment) mAdapter.getFragment(mViewpager.getCurrentItem());
        isSelectAll = !isSelectAll;
        fragment.selectAll(isSelectAll);
        mTvSelectAll.setText(getString(isSelectAll ? R.string.cancel_select_all : R.string.select_all));
        mTvSelectAll.setVisibility(fragment.isEditMode() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            updateDeviceFileList();
        }
    }

    @Override
    public void onBackPressed() {
        JieliRemoteFileFragment currentFragment = (JieliRemoteFileFragment) mAdapter.getFragment(mViewpager.getCurrentItem());
        if (currentFragment.isEditMode()) {
            currentFragment.setEditMode(false);
            onModeChange(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jieli_video_file);
        VLCApplication.getInstance().setBrowsingFiles(true);
        init();
        initView();
        // Looks for a fragment the FragmentManager restored under this tag, so a recreated
        // activity reuses it instead of adding a second copy.
        mCyclicVideoFragment = (JieliRemoteFileFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        if (mCyclicVideoFragment == null) {
            mCyclicVideoFragment = JieliRemoteFileFragment.newInstance(3, 8);
        }
        mAdapter.addFragment(mCyclicVideoFragment, getString(R.string.cyclic_video));
        mUrgentVideoFragment = (JieliRemoteFileFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        if (mUrgentVideoFragment == null) {
            mUrgentVideoFragment = JieliRemoteFileFragment.newInstance(3, 16);
        }
        mAdapter.addFragment(mUrgentVideoFragment, getString(R.string.urgent_video));
        mPhotoFragment = (JieliRemoteFileFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2");
        if (mPhotoFragment == null) {
            mPhotoFragment = JieliRemoteFileFragment.newInstance(3, 32);
        }
        mAdapter.addFragment(mPhotoFragment, getString(R.string.photo));
        // A limit of 2 around any page of three keeps every page alive, so the casts and setData
        // calls always reach a created fragment.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setAdapter(mAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(mViewpager);
        // The listener is registered before initFile so that list notifications from the first
        // request are caught. onStop unregisters it and onRestart registers it again.
        ClientManager.getClient().registerNotifyListener(onNotifyResponse);
        initFile();
        CameraManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending timeout so it cannot run after the screen is gone, then detaches the
        // presenter and clears cached thumbnails.
        mHandler.removeMessages(MSG_GET_FILE_TIME_OUT);
        mPresenter.detachView();
        GetThumbTask.getInstance().clearCache();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ClientManager.getClient().registerNotifyListener(onNotifyResponse);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Thumbnail loading resumes here and pauses in onStop, along with clearing the image
        // loader's memory cache.
        GetThumbTask.getInstance().resume();
    }

    /**
     * Asks the client for the given file list; the reply arrives later as a notification. A result
     * other than 1 means the request was not sent, so the load ends with a failure toast.
     */
    private void requestFileMsgText(int mediaSDCard) {
        ClientManager.getClient().tryToRequestMediaFiles(mediaSDCard, result -> {
            if (result.intValue() != 1) {
                Dbug.e(TAG, "Send failed");
                hideLoading();
                mHandler.removeMessages(MSG_GET_FILE_TIME_OUT);
                ToastUtils.show(mContext, R.string.failed_get_filelist);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        ImageLoader.getInstance().clearMemoryCache();
        GetThumbTask.getInstance().pause();
        ClientManager.getClient().unregisterNotifyListener(onNotifyResponse);
    }

    @Override
    public Context getAttachedContext() {
        return this;
    }

    @Override
    public Activity getAttachedActivity() {
        return this;
    }

    @Override
    public void getFileList() {
        if (null != totalList) {
            totalList.clear();
        }
        currentCamera = 0;
        requestFileMsgText(0);
    }

    private void initFile() {
        // 15 * 1000 = 15000 ms before the timeout hides the loading dialog.
        mHandler.sendEmptyMessageDelayed(MSG_GET_FILE_TIME_OUT, 15 * 1000);
        mPresenter.initFile();
    }

    /**
     * Only a parse reporting true appends the parsed entries and moves the load on. A false result
     * does nothing further here, so the timeout ends the loading dialog.
     */
    private void tryToParseData(String desc) {
        if (TextUtils.isEmpty(desc)) {
            Dbug.e(TAG, "tryToParseData: desc is empty!!");
            return;
        }
        JSonManager.getInstance().parseJSonData(desc, new OnCompletedListener<Boolean>() {
            @Override
            public void onCompleted(Boolean data) {
                if (data) {
                    JieliVideoFileActivity.this.totalList.addAll(JSonManager.getInstance().getInfoList());
                    Log.e("9527", "totalList.size() = " + totalList.size());
                    updateDeviceFileList();
                }
            }
        });
    }

    /**
     * Every call cancels the timeout. First call after list 0: currentCamera goes from 0 to 1 and
     * list 1 is requested. Next call: totalList is sorted by AppUtils.descSortWay and passed to
     * the presenter.
     */
    private void updateDeviceFileList() {
        mHandler.removeMessages(MSG_GET_FILE_TIME_OUT);
        if (currentCamera == 0) {
            currentCamera = 1;
            requestFileMsgText(1);
        } else {
            if (null == totalList || totalList.size() < 0) return;
            AppUtils.descSortWay(totalList);
            mPresenter.getFileList(totalList);
        }
    }

    @Override
    public void hideLoading() {
        hidepDialog();
    }

    @Override
    public void showLoading(String msg) {
        showpDialog(msg);
    }

    @Override
    public void showLoading(@StringRes int msg) {
        showpDialog(msg);
    }

    @Override
    public void showLoading() {
        showpDialog();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showToast(@StringRes int msg) {
        super.showToast(msg);
    }

}
