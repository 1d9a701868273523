/*
 * Shows the camera's media files in three tabs (cyclic video, urgent video, photo), each a
 * FileManagerFragment, and fills them from FilePresenterImpl. onCreate runs initView (adapter,
 * buttons, Wi-Fi receiver) and init (presenter), reuses or creates the fragments, then asks the
 * presenter for the list, which comes back through respGetFileList. The title-bar Select/Cancel
 * and Select-all buttons act on the current page's fragment, and the fragment reports changes back
 * through onModeChange and onAllSelect so both sides stay in step. When Wi-Fi drops while the
 * camera is marked connected, it opens MainTabActivity.
 */
package com.zaltabex.camera.yizhi.file;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.ViewPager;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.CameraManager;
import com.zaltabex.camera.CameraStateListener;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.MainTabActivity;
import com.zaltabex.dlys.utils.VideoDownloadManager;
import com.zaltabex.dlys.utils.WifiUtils;
import com.example.ipcamera.application.VLCApplication;
import com.google.android.material.tabs.TabLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import model.MediaFile;

/**
 * 文件列表界面
 */
public class YizhiVideoFileActivity extends BaseActivity implements FileContract2.FileContractView, CameraStateListener {
    private TextView rightText;
    private TextView startText;
    private ImageView backImage;
    /**
     * Select-all state of the current page; cleared when edit mode is entered or left.
     */
    private boolean allSelected; // 是否点击了全选按钮

    private FileManagerFragment cyclicFragment;
    private FileManagerFragment urgentFragment, photoFragment, photoFragmentUnused;
    private FilePresenterImpl presenter;

    private ViewPager viewPager;

    private com.filepicker.adapters.FragmentTabAdapter tabAdapter;
    /**
     * Reused across refreshes: each respGetFileList clears and refills all three.
     */
    private ArrayList<MediaFile> cyclicFiles = new ArrayList<>();
    private ArrayList<MediaFile> urgentFiles = new ArrayList<>();
    private ArrayList<MediaFile> photoFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novatek_video_file);
        VLCApplication.getInstance().setBrowsingFiles(true);
        CameraManager.getInstance().addActivity(this);
        initView();
        init();

        // "android:switcher:<viewId>:<position>" is the tag FragmentPagerAdapter gives its
        // fragments, so after a recreation the restored fragment is reused instead of adding a
        // second copy.
        cyclicFragment = (FileManagerFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        if (cyclicFragment == null) {
            cyclicFragment = FileManagerFragment.newInstance(2, 8);
        }
        cyclicFragment.setSelectionListener(this);
        tabAdapter.addFragment(cyclicFragment, getString(R.string.cyclic_video));
        urgentFragment = (FileManagerFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        if (urgentFragment == null) {
            urgentFragment = FileManagerFragment.newInstance(2, 16);
        }
        urgentFragment.setSelectionListener(this);
        tabAdapter.addFragment(urgentFragment, getString(R.string.urgent_video));
        photoFragment = (FileManagerFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2");
        if (photoFragment == null) {
            photoFragment = FileManagerFragment.newInstance(3, 32);
        }
        photoFragment.setSelectionListener(this);
        tabAdapter.addFragment(photoFragment, getString(R.string.photo));
        // With three pages, a limit of 2 keeps every page created while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        // Must come after init(), which creates the presenter, and after the fragments exist,
        // since the reply fills them.
        initFile();

    }


    @Override
    protected void init() {
        super.init();
        presenter = new FilePresenterImpl();
        // Detached again in onDestroy.
        presenter.attachView(this);
    }

    private void initFile() {
        presenter.initFile();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.video);


        viewPager = findViewById(R.id.viewpager);
        TabLayout    tabLayout  = findViewById(R.id.tabs);
        tabAdapter = new com.filepicker.adapters.FragmentTabAdapter(getSupportFragmentManager());
        // setupWithViewPager in onCreate rebuilds the tabs from the adapter titles, replacing
        // these two.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.cyclic_video), true);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.urgent_video));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        backImage = findViewById(R.id.back);
        startText = findViewById(R.id.start_text);
        startText.setOnClickListener(v -> YizhiVideoFileActivity.this.onSelectAllClicked(v));

        rightText = findViewById(R.id.right_text);
        rightText.setText(R.string.select);
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(v -> YizhiVideoFileActivity.this.onSelectModeClicked(v));

        // Paired with unregisterNetworkReceiver in onDestroy.
        registerNetworkReceiver();
    }

    //切换当前页面的选择模式
    private void changeSelectMode() {
        // Flips the current fragment's edit mode and sets the buttons from the old state: e.g.
        // isEdit false gives text Cancel, back hidden, Select-all shown.
        FileManagerFragment fileListFragment = (FileManagerFragment) tabAdapter.getFragment(viewPager.getCurrentItem());
        boolean isEdit = fileListFragment.isEditMode();
        //选择/取消
        rightText.setText(isEdit ? R.string.select : R.string.cancel);
        fileListFragment.setEditMode(!isEdit);
        //左上角显示
        backImage.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        //全选/取消全选
        startText.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        if (isEdit) {
            //设置文本
            startText.setText(R.string.select_all);
        } else {
            // Entering edit mode starts with nothing selected.
            allSelected = false;
        }
    }


    @Override
    public void respGetFileList(List<MediaFile> files) {
        cyclicFiles.clear();
        urgentFiles.clear();
        photoFiles.clear();

        // isPhoto is checked first, so a photo goes to the photo tab whatever its fileType; a
        // non-photo with fileType 33 goes to urgent and every other file to cyclic.
        for (MediaFile file : files) {
            if (file.isPhoto) {
                photoFiles.add(file);
            } else if (file.fileType == 33) {
                urgentFiles.add(file);
            } else {
                cyclicFiles.add(file);
            }
        }

        // An empty group calls empty() instead of setData, for each tab on its own.
        if (cyclicFiles.size() > 0) {
            cyclicFragment.setData(cyclicFiles);
        } else {
            cyclicFragment.empty();
        }

        if (urgentFiles.size() > 0) {
            urgentFragment.setData(urgentFiles);
        } else {
            urgentFragment.empty();
        }

        if (photoFiles.size() > 0) {
            photoFragment.setData(photoFiles);
        } else {
            photoFragment.empty();
        }
    }

    @Override
    public void showLoading() {
        showpDialog();
    }

    @Override
    public void showLoading(String msg) {
        showpDialog(msg);
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showLoading(@StringRes int resId) {
        showpDialog(resId);
    }

    @Override
    public void showToast(@StringRes int resId) {
        super.showToast(resId);
    }

    @Override
    public void deleteResult(boolean result) {
    }

    @Override
    public void onModeChange(boolean isEdit) {
        rightText.setText(isEdit ? R.string.cancel : R.string.select);
        if (isEdit) {
            startText.setVisibility(View.VISIBLE);
            backImage.setVisibility(View.GONE);
        } else {
            if (allSelected) {
                allSelected = false;
                startText.setText(getString(R.string.select_all));
            }
            startText.setVisibility(View.GONE);
            backImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAllSelect(boolean isAllSelect) {
        allSelected = isAllSelect;
        startText.setText(getString(isAllSelect ? R.string.cancel_select_all : R.string.select_all));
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
    public void close() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        WifiUtils.checkConnection(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkReceiver();
        // The presenter is not used after this, so the view reference is dropped.
        presenter.detachView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo tab gets its current list again; the other tabs are left as they are.
        if (resultCode == Activity.RESULT_OK) {
            photoFragment.setData(photoFiles);
        }
    }

    /**
     * 切换当前页面的全选状态
     */
    private void switchSelectAll() {
        // Toggles the flag before applying it, e.g. false becomes true, selectAll(true) runs and
        // the label turns to Cancel select all.
        FileManagerFragment fileListFragment = (FileManagerFragment) tabAdapter.getFragment(viewPager.getCurrentItem());
        allSelected = !allSelected;
        fileListFragment.selectAll(allSelected);
        startText.setText(getString(allSelected ? R.string.cancel_select_all : R.string.select_all));
    }

    /**
     * 处理返回键逻辑
     *
     * @param fragment 当前页面
     */
    private void handleBack(final FileManagerFragment fragment) {
        // Back first leaves edit mode, then asks before exiting during a download, and only
        // otherwise exits at once.
        if (fragment.isEditMode()) {//编辑状态
            fragment.setEditMode(false);
        } else if (VideoDownloadManager.sDownloading) {//正在下载状态
            new AlertDialog.Builder(this)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.downloading_exit)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Downloads are paused before the presenter exits; Cancel just closes
                            // the dialog.
                            VideoDownloadManager.getInstance().pauseAll();
                            presenter.exit();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {//直接退出
            presenter.exit();
        }
    }

    /**
     * 返回键处理
     */
    @Override
    protected void goBack() {
        // Positions 0 to 2 follow the order the fragments were added in onCreate; any other
        // position does nothing.
        int position = viewPager.getCurrentItem();
        if (position == 0) {
            handleBack(cyclicFragment);
        } else if (position == 1) {
            handleBack(urgentFragment);
        } else if (position == 2) {
            handleBack(photoFragment);
        }

    }

    @Override
    public void hideLoading() {
        hidepDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Frees the image loader's memory cache whenever the screen is no longer visible.
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * 全选按钮的点击事件
     *
     * @param v 点击事件的对象
     */
    private void onSelectAllClicked(View v) {
        switchSelectAll();
    }

    /**
     * 选择按钮
     *
     * @param v 点击事件对象
     */
    private void onSelectModeClicked(View v) {
        changeSelectMode();
    }

    /**
     * 接收网络改变的广播
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // Only broadcasts carrying NetworkInfo are handled.
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                Log.e("TAG", "isConnected:" + isConnected);
                if (!isConnected && CameraFactory.getInstance().connected) {
                    // Clearing the flag first means repeated disconnect broadcasts start
                    // MainTabActivity only once.
                    CameraFactory.getInstance().connected = false;
                    Intent mIntent = new Intent(mContext, MainTabActivity.class);
                    mContext.startActivity(mIntent);
                }
            }
        }
    };

    /***
     * 注册wifi广播接收
     */
    private void registerNetworkReceiver() {
        IntentFilter mIntentFilter = new IntentFilter(
                WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // On API 26 and above the export flag is passed explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.registerReceiver(networkReceiver, mIntentFilter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(networkReceiver, mIntentFilter);
        }
    }

    /***
     * 解绑wifi广播接收
     */
    private void unregisterNetworkReceiver() {
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered;
        // the error is printed and destruction continues.
        try {
            mContext.unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
