/*
 * Runs the live preview screen for a camera reached over Wi-Fi: a GLSurfaceView drawn by the
 * ffmpegWrapper renderer shows the stream, and a PreviewContract presenter holds the logic. Clicks
 * and lifecycle callbacks are forwarded to the presenter, which calls back through the PreviewView
 * methods to pause or resume rendering, update the record indicators, switch layouts on rotation,
 * show dialogs and close the page. Layout params are computed once in initView, and
 * changeOrientation later swaps them onto the video frame.
 */
package com.zaltabex.camera.lingtong.preview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.lingtong.filemanager.GPFilesActivity;
import com.zaltabex.camera.lingtong.setting.GPCameraSettingActivity;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.databinding.ActivityGppPreviewBinding;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.WifiUtils;
import com.zaltabex.dlys.utils.DensityUtils;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.generalplus.ffmpegLib.ffmpegWrapper;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.garsavex.questionlibrary.utils.LogUtils;

import generalplus.com.GPCamLib.CamWrapper;

public class GPPreviewActivity extends BaseActivity<ActivityGppPreviewBinding> implements View.OnClickListener, PreviewContract.PreviewView {

    private ImageView recordStatusIcon;
    private GLSurfaceView surfaceView;

    /**
     * isPortrait holds the orientation last passed to changeOrientation, and onClick reads it to
     * request the opposite one; isRecording mirrors the last value given to setRecording.
     */
    private boolean isPortrait = true, isRecording = false;
    private int counter = 0;
    private PreviewContract.PreviewPresenter presenter;

    /**
     * Holds the mode value most recently pushed by the presenter through setCurrentMode.
     */
    private int currentMode;
    private RelativeLayout titleLayout;
    private RelativeLayout bottomLayout;

    private RelativeLayout videoFrame;

    /**
     * Built by initLayoutParams from the display size; changeOrientation applies either the
     * fullscreen or the 16:9 video params to the video frame.
     */
    private RelativeLayout.LayoutParams fullscreenLayoutParams;
    private RelativeLayout.LayoutParams videoLayoutParams;
    private RelativeLayout.LayoutParams recordButtonLayoutParams;
    private RelativeLayout.LayoutParams sideButtonLayoutParams;


    /**
     * Does nothing except return false; goBack uses it as the cancel-button handler.
     */
    private static boolean onDialogCancel(MessageDialog dialog, View v) {
        return false;
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void pausePreview() {
        // GLSurfaceView.onPause stops its render thread, so it should be matched by resumePreview
        // before frames are drawn again.
        surfaceView.onPause();
    }

    @Override
    public void setRecording(boolean b) {
        // Both record buttons take the selected state so their drawables can show recording in
        // either orientation; the animated status icon is visible only while recording.
        isRecording = b;
        recordStatusIcon.setVisibility(b ? View.VISIBLE : View.GONE);
        mBinding.ivRecordStatus.setSelected(b);
        mBinding.ivRecordStatusHorizontal.setSelected(b);
    }

    @Override
    public void onCaptureDone() {

    }

    @Override
    public void changeOrientation(boolean portrait) {
        // Portrait restores the title and bottom bars, a white background and the centred 16:9
        // frame; landscape hides them, goes fullscreen on a dark background, shows the horizontal
        // controls and lets the video fill its parent.
        isPortrait = portrait;
        titleLayout.setVisibility(isPortrait ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(isPortrait ? View.VISIBLE : View.GONE);
        if (isPortrait) {
            // The fullscreen flag is cleared by editing the window attributes directly, and
            // FLAG_LAYOUT_NO_LIMITS is also cleared so content lays out within the system bars
            // again.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            mBinding.rlRoot.setBackgroundColor(getResources().getColor(R.color.white));
            mBinding.ivFullscreen.setVisibility(View.VISIBLE);
            mBinding.ivExitFullscreen.setVisibility(View.GONE);
            mBinding.llHorizontalControl.setVisibility(View.GONE);
            mBinding.videoFrame.setLayoutParams(videoLayoutParams);

        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mBinding.rlRoot.setBackgroundColor(getResources().getColor(R.color.dark_black));
            mBinding.ivFullscreen.setVisibility(View.GONE);
            mBinding.ivExitFullscreen.setVisibility(View.VISIBLE);
            mBinding.llHorizontalControl.setVisibility(View.VISIBLE);
            mBinding.videoFrame.setLayoutParams(fullscreenLayoutParams);
        }
    }

    @Override
    public void onRecordDone() {

    }

    @Override
    public void resumePreview() {
        surfaceView.onResume();
    }

    @Override
    public void showWifiCheckDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.wifi_checkprompt));
        // A net model of 0 selects the Wi-Fi message; any other value selects the access-point
        // message.
        if (getCurrentNetModel() == 0) {
            builder.setMessage(getString(R.string.wifi_checkmessage));
        } else {
            builder.setMessage(getString(R.string.ap_checkmessage));
        }
        // The positive button dismisses the dialog and opens the system Wi-Fi settings so the user
        // can join the camera's network.
        builder.setPositiveButton(getString(R.string.wifi_checkok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                WifiUtils.getInstance().openWifiSettings(mContext);
            }
        });
        // The negative button dismisses the dialog and closes this page.
        builder.setNegativeButton(getString(R.string.wifi_checkcancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        // The dialog cannot be cancelled, so the user must pick one of the two buttons.
        builder.setCancelable(false).create().show();


    }

    @Override
    public void onSdCardStatus(boolean ready) {

    }

    @Override
    public void onBatteryLow() {

    }

    @Override
    public Context getAttachedContext() {
        return this;
    }

    private void initEvent() {
        mBinding.ivFullscreen.setOnClickListener(this);
        mBinding.ivExitFullscreen.setOnClickListener(this);
        mBinding.ivPip.setOnClickListener(this);
        mBinding.ivHorizontalPip.setOnClickListener(this);
        mBinding.llStorage.setOnClickListener(this);
        mBinding.llSetting.setOnClickListener(this);
        mBinding.ivTakePhoto.setOnClickListener(this);
        mBinding.llPicture.setOnClickListener(this);
        mBinding.ivRecordStatus.setOnClickListener(this);
        mBinding.ivRecordStatusHorizontal.setOnClickListener(this);
    }

    /**
     * Sizes the portrait video box from the shorter screen side at 16:9. For example, 1080x2340 or
     * 2340x1080 gives videoWidth 1080 and videoHeight 1080*9/16 = 9720/16 = 607 after integer
     * division; multiplying before dividing keeps 9/16 from truncating to 0.
     */
    private void initLayoutParams(DisplayMetrics metrics) {
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        int videoWidth = width > height ? height : width;
        int videoHeight = videoWidth * 9 / 16;

        fullscreenLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );

        videoLayoutParams = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
        videoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Keeps the portrait video frame under the title bar and centred across the width.
        videoLayoutParams.addRule(RelativeLayout.BELOW, R.id.rl_title);

        // A 120dp square button anchored bottom-centre with a 32dp margin; the side variant below
        // is centred vertically on the right edge with a 16dp margin.
        recordButtonLayoutParams = new RelativeLayout.LayoutParams(
                DensityUtils.dpToPx(this, 120.0F),
                DensityUtils.dpToPx(this, 120.0F)
        );
        recordButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        recordButtonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        recordButtonLayoutParams.bottomMargin = DensityUtils.dpToPx(this, 32.0F);

        sideButtonLayoutParams = new RelativeLayout.LayoutParams(
                DensityUtils.dpToPx(this, 120.0F),
                DensityUtils.dpToPx(this, 120.0F)
        );
        sideButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        sideButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sideButtonLayoutParams.rightMargin = DensityUtils.dpToPx(this, 16.0F);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gppreview;
    }

    @Override
    protected void init() {
        super.init();
        // The presenter is attached before loadData so it can already call back into this view,
        // and click listeners are registered only once the presenter exists.
        presenter = new PreviewPresenterImpl();
        presenter.attachView(this);
        presenter.loadData();
        initEvent();

    }

    @Override
    protected void initView() {
        super.initView();
        // Keeps the display awake for the whole preview, not just while the surface is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The title is the saved SSID of the last camera network, or empty if none is stored.
        String last_ssid = SharedPrefsUtils.getString(this, "last_ssid", "");
        setTitle(last_ssid);

        titleLayout = findViewById(R.id.rl_title);
        bottomLayout = findViewById(R.id.rl_bottom);

        recordStatusIcon = findViewById(R.id.iv_record);
        surfaceView = findViewById(R.id.vlc_surface);
        // GLES 2 must be requested before setRenderer, because GLSurfaceView rejects a
        // client-version change once a renderer is set; setRenderer may be called only once per
        // view.
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setRenderer(ffmpegWrapper.getInstance());
        surfaceView.setKeepScreenOn(true);

        videoFrame = findViewById(R.id.video_frame);
        ((AnimationDrawable) recordStatusIcon.getDrawable()).start();

        // Reads the current display size in pixels, which initLayoutParams uses for the video box.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        initLayoutParams(metrics);


        //关闭画中画
        CamWrapper.getComWrapperInstance().GPCamSendGetSetPIP(0);
    }

    @Override
    public void setCurrentMode(int currentMode) {
        LogUtils.e("currentMode = " + currentMode);
        this.currentMode = currentMode;
    }

    @Override
    public void onClick(View view) {
        // Routes each control by view id; landscape and portrait duplicates, such as the two
        // record buttons, share a case so both layouts act alike.
        switch (view.getId()) {
            case R.id.ll_storage:
                // Opens the file browser with request code 1.
                presenter.startActivityForResult(GPFilesActivity.class, 1);
                break;
            case R.id.iv_record_status:
            case R.id.iv_record_status_horizontal:
                presenter.toggleRecord();
                break;
            case R.id.ll_picture:
            case R.id.iv_take_photo:
                presenter.takePhoto();
                break;
            case R.id.iv_fullscreen:
            case R.id.iv_exit_fullscreen:
                // Only requests the opposite orientation; isPortrait and the layout are updated
                // later through changeOrientation, not here.
                setRequestedOrientation(!isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.ll_setting:
                presenter.startActivity(GPCameraSettingActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new configuration goes to the presenter, which decides how the view reacts to
        // rotation.
        presenter.handleConfigChange(newConfig);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so it no longer holds this destroyed activity.
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // AppState.isActive is set to true while paused and back to false in onResume, before the
        // presenter handles each event.
        AppState.isActive = true;
        presenter.handlePause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The app language is applied again on restart before the presenter resumes its work.
        setCurrentLanguage();
        presenter.handleRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppState.isActive = false;
        presenter.handleResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.handleStop();
    }

    @Override
    public void onFileSaved(String filePath) {

    }

    @Override
    public void onDeviceError() {

    }

    @Override
    public void hideLoading() {
        // The loading and toast methods below satisfy the view contract by delegating to the
        // BaseActivity dialog and toast helpers.
        super.hidepDialog();
    }

    @Override
    protected void goBack() {
        // Back asks for confirmation first; OK hands control to the presenter's network check
        // instead of finishing the page here.
        MessageDialog.build()
                .setMessage(getString(R.string.sure_want_exit))
                .setOkButton(getString(R.string.ok), new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        presenter.checkNetwork();
                        return false;
                    }
                })
                .setCancelButton(getString(R.string.cancel), (dialog, v) -> onDialogCancel(dialog, v))
                .show();
    }

    @Override
    public void showLoading(String content) {
        super.showpDialog(content);
    }

    @Override
    public void showToast(String toastText) {
        super.showToast(toastText);
    }

    @Override
    public void showLoading(int resId) {
        super.showpDialog(resId);
    }

    @Override
    public void showToast(int resId) {
        super.showToast(resId);
    }
}
