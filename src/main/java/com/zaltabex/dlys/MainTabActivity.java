/*
 * Hosts the app's main three-page tab screen and, on creation, starts several server checks.
 * onCreate builds the pager and radio tabs and keeps them in step both ways. It then asks for
 * camera version details, the logo and an app update, and walks the stored authentication rows one
 * at a time. The license walk shares currentIndex, authenticationList and useLocalMode across
 * callbacks: each result stores the row's new status and then requests the next row, so only one
 * check is in flight at a time. Back must be pressed twice within two seconds to close.
 */
package com.zaltabex.dlys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.bean.AuthenticationBean;
import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.data.bean.CheckAppUpdateBean;
import com.zaltabex.data.bean.LicenseBean;
import com.zaltabex.data.bean.LogoBean;
import com.zaltabex.data.bean.request.CameraVersionBean;
import com.zaltabex.data.contacts.ServerApi;
import com.zaltabex.data.db.AuthenticationDao;
import com.zaltabex.data.httputils.HttpClient;
import com.zaltabex.dlys.fragment.AboutFragment;
import com.zaltabex.dlys.fragment.DvrContainerFragment;
import com.zaltabex.dlys.fragment.square.LocalAlbumFragment;
import com.zaltabex.dlys.net.NetworkApi;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.DebugLog;
import com.zaltabex.dlys.utils.PreferenceUtils;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.zaltabex.dlys.utils.VideoDownloadManager;
import com.zaltabex.dlys.utils.WifiUtils;
import com.zaltabex.dlys.widget.dialog.UpdateDialog;
import com.ffmpeg.MediaEngine;
import com.filepicker.adapters.FragmentTabAdapter;

import java.io.File;
import java.util.List;

public class MainTabActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Preference key holding the update_time of the last logo that finished downloading; a
     * matching server value skips the download.
     */
    private static final String LOGO_UPDATE_TIME_KEY = "CAME_LOGO_UPDATE_TIME";

    private RadioGroup radioGroup;
    private RadioButton radioApplication, radioAlbum, radioGps, radioMine;
    private ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    private LocalAlbumFragment photoAlbumFragment;
    private List<AuthenticationBean> authenticationList;
    /**
     * Position in authenticationList of the row being checked; reset to 0 by startLicenseChecks
     * and advanced by both result handlers.
     */
    private int currentIndex;
    AuthenticationDao database = new AuthenticationDao();
    /**
     * Chooses the license path in verifyAuthentication: true uses ServerApi with the row's own
     * package, false uses NetworkApi with a fixed package name. runLicenseCheck sets it from the
     * Wi-Fi state before the walk begins.
     */
    private boolean useLocalMode = true;
    /**
     * Time of the back press that showed the exit toast; starting at zero makes the first press
     * always show it.
     */
    private long lastBackPressTime = 0;

    /**
     * 退出应用
     */
    private void exitApp() {
        // Example: a toast at t=10000 ms and a second press at 11500 exits, since 1500 is not over
        // 2000; a press at 12500 instead shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, getResources().getString(R.string.exit_program), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            MediaEngine.getInstance(getApplicationContext()).release();
            finish();
        }
    }

    /**
     * 检查相机版本信息
     */
    private void checkCameraVersion() {
        String currentCameraVersion = PreferenceUtils.getString(this, "camera_version_current", "");
        // With no stored current version there is nothing to look up, so no request is made.
        if (TextUtils.isEmpty(currentCameraVersion)) {
            return;
        }
        ServerApi.getCameraVersion(currentCameraVersion, new HttpClient.Callback<CameraVersionBean>() {
            @Override
            public void onCallback(CameraVersionBean bean) {
                if (bean == null) return;
                CameraVersionBean.CameraVersionData dataBean = bean.data;
                if (dataBean == null) return;
                String cameraVersion = dataBean.cam_version;
                if (!TextUtils.isEmpty(cameraVersion)) {
                    String[] versionArrays = cameraVersion.split(";");
                    // cam_version is a semicolon-separated list, and the last field is stored only
                    // when there are exactly eight fields. For example "a;b;c;d;e;f;g;h" saves
                    // "h", while seven fields leave camera_version unchanged.
                    if (versionArrays.length == 8) {
                        PreferenceUtils.putString(MainTabActivity.this, "camera_version", versionArrays[7]);
                    }
                    // Factory name and md5 are saved whenever cam_version is non-empty, even if
                    // the field count check above did not match.
                    PreferenceUtils.putString(MainTabActivity.this, "camera_factory", dataBean.factory_name);
                    PreferenceUtils.putString(MainTabActivity.this, "camera_md5", dataBean.cam_md5);
                }
            }
        });
    }

    /**
     * 授权与License校验
     */
    private void checkAuthentication(int index) {
        if (authenticationList == null) return;
        // Ends the walk once the index passes the last row: with three rows, index 3 is greater
        // than 2 and nothing more is requested.
        if (index > authenticationList.size() - 1) return;
        verifyAuthentication(authenticationList.get(index));
    }

    /**
     * 授权校验逻辑
     */
    private void verifyAuthentication(final AuthenticationBean bean) {
        if (useLocalMode) {
            ServerApi.getLicense(bean.SSID, bean.BSSID, bean.PKG,
                    license -> onLocalLicenseResult(bean, license));
        } else {
            NetworkApi.checkLicense(bean.SSID, bean.BSSID, "com.zaltabex.adlys",
                    license -> onNetLicenseResult(bean, license));
        }
    }

    /**
     * 获取LOGO并检查应用更新
     */
    private void requestLogoAndUpdate() {
        // Reads the same stored camera version as checkCameraVersion, but sends it to the logo
        // request even when it is empty.
        String currentCameraVersion = PreferenceUtils.getString(this, "camera_version_current", "");
        ServerApi.getLogo(getApplication().getPackageName(), getLanguage(), currentCameraVersion,
                bean -> onLogoLoaded(bean));

        ServerApi.checkAppUpdate(bean -> onCheckUpdate(bean));
    }

    private void startLicenseChecks() {
        // Loads every stored row; with none, the walk and its worker thread are skipped.
        authenticationList = database.getAll();
        if (authenticationList == null || authenticationList.size() == 0) return;
        currentIndex = 0;
        // runLicenseCheck starts on a new thread; the Wi-Fi branch posts the first check through
        // ThreadUtils, while the other branch checks on this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runLicenseCheck();
            }
        }).start();
    }

    private void onLocalLicenseResult(AuthenticationBean bean, LicenseBean license) {
        // A missing reply or data still moves on to the next row, so one failed check does not
        // stop the walk. Only codes 101 and 102 change STATUS, to 1 and 2, and any other code
        // saves the row with its status unchanged.
        if (license != null && license.data != null) {
            if ("101".equals(license.data.statusCode)) {
                bean.STATUS = 1;
            } else if ("102".equals(license.data.statusCode)) {
                bean.STATUS = 2;
            }
            database.update(bean);
        }
        // Advancing only after the reply arrives keeps rows checked strictly in order.
        currentIndex++;
        checkAuthentication(currentIndex);
    }

    /**
     * Same status mapping and advance as onLocalLicenseResult, reached from the NetworkApi path.
     */
    private void onNetLicenseResult(AuthenticationBean bean, LicenseBean license) {
        if (license != null && license.data != null) {
            if ("101".equals(license.data.statusCode)) {
                bean.STATUS = 1;
            } else if ("102".equals(license.data.statusCode)) {
                bean.STATUS = 2;
            }
            database.update(bean);
        }
        currentIndex++;
        checkAuthentication(currentIndex);
    }

    private void onLogoLoaded(LogoBean bean) {
        if (bean == null) return;
        LogoBean.DataBean data = bean.data;
        if (data == null) return;
        String mCurrentUpdateTime = PreferenceUtils.getString(MainTabActivity.this, LOGO_UPDATE_TIME_KEY, "");
        // An unchanged update_time means the logo on disk is current; a different or missing value
        // triggers a fresh download.
        if (mCurrentUpdateTime.equals(data.update_time)) {
            return;
        }
        downloadLogo(data);
    }

    private void onCheckUpdate(CheckAppUpdateBean bean) {
        // The checking flag and progress dialog are cleared first, so they end even when no update
        // data comes back.
        WifiUtils.setCheckingUpdate(false);
        hidepDialog();

        if (bean.data != null) {
            // An is_upgrade equal to 1 sets the shared AppState flag and shows the dialog; any
            // other value clears the flag.
            AppState.isLoaded = bean.data.is_upgrade == 1;
            if (AppState.isLoaded) {
                new UpdateDialog(MainTabActivity.this)
                        .setVersion(bean.data.soft_version)
                        .setDescription(bean.data.upgrade_des)
                        .show();
            }
        }
    }

    private void checkFirstAuthentication() {
        checkAuthentication(0);
    }

    private void runLicenseCheck() {
        // When Wi-Fi is connected, the local ServerApi path is used. Otherwise the NetworkApi path
        // runs only if NetworkApi reports availability, and the walk is abandoned when it does
        // not.
        if (WifiUtils.isConnected()) {
            useLocalMode = true;
            ThreadUtils.post(() -> checkFirstAuthentication());
        } else {
            useLocalMode = false;
            if (!NetworkApi.isAvailable()) return;
            checkAuthentication(0);
        }
    }

    private void initEvent() {
        radioGps.setOnClickListener(this);
        radioApplication.setOnClickListener(this);
        radioAlbum.setOnClickListener(this);
        radioMine.setOnClickListener(this);

        // Keeps the radio buttons in step when the pager is swiped; positions 0 to 2 follow the
        // fragment order set in initView.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        radioApplication.setChecked(true);
                        break;
                    case 1:
                        radioAlbum.setChecked(true);
                        break;
                    case 2:
                        radioMine.setChecked(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void downloadLogo(final LogoBean.DataBean data) {
        final File file = new File(GuideActivity.logoUrl);
        // The old logo is removed before the download starts, so once it completes the file at
        // logoUrl holds only the new image.
        if (file.exists()) {
            file.delete();
        }
        HttpClient.getInstance().download(data.logo_image, GuideActivity.logoUrl, new HttpClient.DownloadCallback() {
            @Override
            public void onDownloadComplete(String path) {
                // The update time is saved only on success, so a failed download is tried again
                // the next time the logo is loaded.
                PreferenceUtils.putString(MainTabActivity.this, LOGO_UPDATE_TIME_KEY, data.update_time);
            }

            @Override
            public void onDownloadFailed() {
                DebugLog.log("下载失败");
                // Deletes any partial file left by the failed download.
                File file = new File(GuideActivity.logoUrl);
                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onDownloading(int progress) {
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        // peekDecorView returns null before the window has a decor view, and then there is no
        // token to hide the keyboard from.
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first key-down counts, so holding back or releasing it does not act as a
            // second press. Returning true for every back event keeps the default back handling
            // from closing the activity.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exitApp();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initView() {
        radioGps = (RadioButton) this.findViewById(R.id.rb_gps);
        radioApplication = (RadioButton) this.findViewById(R.id.rb_application);
        radioAlbum = (RadioButton) this.findViewById(R.id.rb_album);
        radioMine = (RadioButton) this.findViewById(R.id.rb_mine);
        radioGroup = (RadioGroup) findViewById(R.id.rg_main);
        // Starts on the first tab, matching setCurrentItem(0) below.
        radioGroup.check(R.id.rb_application);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of two keeps all three pages alive from any page, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        photoAlbumFragment = new LocalAlbumFragment();

        pagerAdapter.addFragment(DvrContainerFragment.newInstance(), getString(R.string.remote));
        pagerAdapter.addFragment(photoAlbumFragment, getString(R.string.photo_album));
        pagerAdapter.addFragment(AboutFragment.newInstance(), getString(R.string.about));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        // The GPS button is hidden; its id has no case in onClick, so a click on it would only
        // hide the keyboard.
        radioGps.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Closes the keyboard from whichever view has focus before switching pages.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        switch (v.getId()) {
            case R.id.rb_application:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_album:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rb_mine:
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_main_tab);
        // initView must run before initEvent, which attaches listeners to the views and pager that
        // initView creates.
        initView();
        initEvent();
        checkCameraVersion();
        requestLogoAndUpdate();
        startLicenseChecks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses all downloads and drops the manager's listeners when the activity goes away, then
        // asks CameraUtils to stop recording if idle.
        VideoDownloadManager.getInstance().pauseAll();
        VideoDownloadManager.getInstance().clearListeners();
        CameraUtils.stopRecordingIfIdle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is hidden each time the screen returns to the foreground.
        hideKeyboard();
    }
}
