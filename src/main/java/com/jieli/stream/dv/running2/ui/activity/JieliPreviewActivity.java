/*
 * Shows a live video preview from a Wi-Fi connected camera device and drives it with record,
 * photo, microphone, intercom, camera-swap and resolution commands. Playback takes one of two
 * paths chosen by isRtspEnable: the player view opens an RTSP URL directly, or a RealtimeStream
 * receives the device stream and the player reads a local TCP address. Button clicks become
 * mHandler messages that send commands through ClientManager. Device notifications arriving in
 * onNotifyResponse update the shared state fields recordStatus, isRtVoiceOpen, isAdjustResolution,
 * isSwitchCamera and totalList. A resolution change or camera swap must go in this order: set a
 * flag, call closeRTS, wait for the device's CLOSE_RT_STREAM notification, then createStream
 * reopens the stream.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.databinding.ActivityJieliCameraBinding;
import com.zaltabex.dlys.executor.ThreadPoolHelper;
import com.zaltabex.dlys.utils.AppLifecycleMonitor;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.DensityUtils;
import com.zaltabex.dlys.utils.ToastUtils;
import com.example.ipcamera.application.VLCApplication;
import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.intercom.IntercomManager;
import com.jieli.lib.dv.control.json.bean.CmdInfo;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.model.PictureInfo;
import com.jieli.lib.dv.control.player.OnFrameListener;
import com.jieli.lib.dv.control.player.OnRealTimeListener;
import com.jieli.lib.dv.control.player.RealtimeStream;
import com.jieli.lib.dv.control.player.VideoThumbnail;
import com.jieli.lib.dv.control.projection.OnSendStateListener;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.utils.Code;
import com.jieli.lib.dv.control.utils.Constants;
import com.jieli.media.codec.bean.MediaMeta;
import com.jieli.stream.dv.running2.audio.AudioRecordManager;
import com.jieli.stream.dv.running2.bean.DeviceDesc;
import com.jieli.stream.dv.running2.bean.DeviceSettingInfo;
import com.jieli.stream.dv.running2.bean.FileInfo;
import com.jieli.stream.dv.running2.device.cmd.CommandBus;
import com.jieli.stream.dv.running2.device.cmd.IObserver;
import com.jieli.stream.dv.running2.device.record.DeviceRecording;
import com.jieli.stream.dv.running2.ui.service.ScreenShotService;
import com.jieli.stream.dv.running2.ui.widget.PopupMenu;
import com.jieli.stream.dv.running2.util.AppUtils;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.jieli.stream.dv.running2.util.Dbug;
import com.jieli.stream.dv.running2.util.DeviceClientEX;
import com.jieli.stream.dv.running2.util.HandlerUtil;
import com.jieli.stream.dv.running2.util.HttpManager;
import com.jieli.stream.dv.running2.util.IActions;
import com.jieli.stream.dv.running2.util.IConstant;
import com.jieli.stream.dv.running2.util.LiveStreamManager;
import com.jieli.stream.dv.running2.util.ThumbLoader;
import com.jieli.stream.dv.running2.util.ThumbnailManager;
import com.jieli.stream.dv.running2.util.WifiHelper;
import com.jieli.stream.dv.running2.util.json.JSonManager;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.garsavex.medialib.H264toJpg;
import com.garsavex.medialib.PanoCamViewOnline;
import com.garsavex.questionlibrary.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class JieliPreviewActivity extends BaseActivity<ActivityJieliCameraBinding> implements View.OnClickListener, OnFrameListener, AudioRecordManager.RecorderListener, OnSendStateListener, IConstant, IActions {

    /**
     * Taken from the runtime class, so log lines carry the concrete class name.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Holds the SaveVideoThumb threads still running. Each thread removes itself when it finishes
     * or fails, and cancelSaveThread interrupts whatever is left and empties the set.
     */
    private Set<SaveVideoThumb> collections;

    /**
     * Message codes for mHandler. They must stay distinct from AUTO_HIDE (2) and TIMEOUT (3),
     * which go through the same handler callback.
     */
    private static final int MSG_TAKE_VIDEO = 0x0A00;
    private static final int MSG_TAKE_PHOTO = 0x0A01;
    private static final int MSG_LOAD_DEV_THUMBS = 0x0A02;
    private static final int MSG_RT_VOICE_CONTROL = 0x0A04;
    private static final int MSG_CYC_SAVE_VIDEO = 0x0A05;

    private static final int MSG_SEND_FAILED = 0x0A06;

    private static final int MSG_GET_DEVICE_DESC_TIME_OUT = 0x0A07;

    /**
     * Posted 5000 ms after a photo command is accepted, so the progress dialog still closes when
     * no PHOTO_CTRL notification comes back. PHOTO_CTRL removes it.
     */
    public static final int MSG_CMD_TIME_OUT = 657477;

    /**
     * Set before closing the stream so that the CLOSE_RT_STREAM notification reopens it and
     * updateResolutionUI stores the level the device actually delivered. Both places clear it
     * again.
     */
    private boolean isAdjustResolution;
    /**
     * True while a front/rear swap waits for the stream to close. While it is set, further PIP
     * clicks are refused, and CLOSE_RT_STREAM uses it to flip the camera type before reopening.
     */
    private boolean isSwitchCamera;

    private IntercomManager intercomManager;
    private AudioRecordManager mAudioManager;

    /**
     * Queue of files whose covers were requested, kept in request order. onFrame and
     * SaveVideoThumb each pop the head to pair an incoming frame with its file, so the device must
     * answer in the same order.
     */
    private List<FileInfo> thumbList;

    /**
     * Debounce delay in milliseconds. onClick removes any pending message of the same kind before
     * reposting, so several taps within 100 ms send one command.
     */
    private static final int DELAY_TIME = 100;

    private boolean isVisible;

    /**
     * Record state as this screen knows it: 0 means not yet known, 1 means recording, 2 means not
     * recording. It is set from VIDEO_CTRL, VIDEO_FINISH and syncDeviceState, and a record click
     * sends the opposite of it.
     */
    private int recordStatus;
    private boolean isFrontCamera;

    public WifiHelper mWifiHelper;

    private boolean isPortrait = true;


    private PopupMenu popupMenu;
    /**
     * AUTO_HIDE dismisses the resolution popup. TIMEOUT is armed by createStream and fires
     * tryToOpenStream again, unless the realtime listener reports state 2 first.
     */
    private static final int AUTO_HIDE = 0X0002;
    private static final int TIMEOUT = 3;

    /**
     * Layouts for the video frame, built once in initParams and swapped onto videoFrame by
     * changeOrientation.
     */
    private RelativeLayout.LayoutParams portraitParams;
    private RelativeLayout.LayoutParams landscapeParams;

    /**
     * Target size for saved video thumbnails, computed in init as one cell of a four-column grid
     * at 16:9.
     */
    private int viewWidth;
    private int viewHeight;

    private RelativeLayout.LayoutParams mRecordWaitPortraitParams;
    private RelativeLayout.LayoutParams mRecordWaitLandscapeParams;

    private RelativeLayout.LayoutParams mLlPicturePortraitParams;
    private RelativeLayout.LayoutParams mLLPictureLandscapeParams;

    private RelativeLayout.LayoutParams mLLResountionportraitParams;
    private RelativeLayout.LayoutParams mLLResountionlandscapeParams;

    /**
     * isRtVoiceOpen mirrors the device intercom state. isRtVoiceResume records that onPause shut
     * an open intercom, so onResume reopens it exactly once.
     */
    private boolean isRtVoiceOpen;
    private boolean isRtVoiceResume;
    /**
     * Chooses the playback path. When true, openRTS plays an RTSP URL. When false, createStream
     * sets up a RealtimeStream and openRTS asks the device to push the stream.
     */
    private boolean isRtspEnable = true;

    private VideoThumbnail mVideoThumbnail;
    /**
     * Number of covers still expected from the last request. onFrame decrements it, and
     * ThumbnailRunnable forces it to zero 5 s after the request.
     */
    private int wantThumbnailSize;

    /**
     * Created on the thread that builds the activity, so every message below runs on that looper
     * in posting order. Returning false after handling lets the Handler's own handleMessage run as
     * well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Any message still queued after finish() has been called is dropped and not handled
            // further.
            if (isFinishing()) return true;
            if (msg != null) {
                switch (msg.what) {
                    case AUTO_HIDE:
                        if (popupMenu != null)
                            popupMenu.dismiss();
                        break;

                    case TIMEOUT:
                        tryToOpenStream();
                        break;
                    case MSG_CMD_TIME_OUT:
                        hidepDialog();
                        break;
                    case MSG_TAKE_VIDEO:
                        // Record commands need the device's SD card. The dialog text follows the
                        // direction of the toggle: stopping when recordStatus is 1, starting when
                        // it is 2.
                        if (VLCApplication.getInstance().isSdCardOnline()) {
                            if (recordStatus == 1) {
                                showpDialog(R.string.msg_center_stop_recording);
                            } else if (recordStatus == 2) {
                                showpDialog(R.string.start_record);
                            }
                            switch (recordStatus) {
                                case 0:
                                    ToastUtils.show(VLCApplication.getAppContext(), getString(R.string.opening_video_tip));
                                    break;
                                case 1:
                                case 2:
                                    LogUtils.e("resetPlayer 00000");
                                    // The argument is the requested recording state. recordStatus
                                    // 2 sends true (start) and 1 sends false (stop). A failed send
                                    // hides the dialog 100 ms later through MSG_SEND_FAILED. On
                                    // success the dialog is left for the VIDEO_CTRL notification
                                    // to hide while the preview plays.
                                    ClientManager.getClient().tryToRecordVideo(recordStatus != 1, code -> {
                                        if (code != 1) {
                                            Dbug.e(TAG, "Send failed");
                                            mHandler.sendEmptyMessageDelayed(MSG_SEND_FAILED, 100);
                                        }
                                    });
                                    break;
                            }
                        } else {
                            showToast(R.string.wifi_sdcard);
                        }
                        break;
                    case MSG_TAKE_PHOTO:
                        if (VLCApplication.getInstance().isSdCardOnline()) {
                            showpDialog(R.string.taking_picture);
                            // A rejected send hides the dialog through MSG_SEND_FAILED. An
                            // accepted one arms the 5-second MSG_CMD_TIME_OUT guard.
                            ClientManager.getClient().tryToTakePhoto(new SendResponse() {
                                @Override
                                public void onResponse(Integer code) {
                                    if (code != 1) {
                                        Dbug.e(TAG, "Send failed");
                                        mHandler.sendEmptyMessageDelayed(MSG_SEND_FAILED, 100);
                                    } else {
                                        mHandler.sendEmptyMessageDelayed(MSG_CMD_TIME_OUT, 5000);
                                    }
                                }
                            });
                        } else {
                            showToast(R.string.wifi_sdcard);
                        }
                        break;
                    case MSG_LOAD_DEV_THUMBS:
                        // arg1 1 first interrupts any thumbnail save threads. Both variants reset
                        // requestFile to 1, so the next parsed file list replaces totalList
                        // instead of being appended to it.
                        if (msg.arg1 == 1) {
                            cancelSaveThread();
                        }
                        requestFile = 1;
                        break;
                    case MSG_SEND_FAILED:
                        hidepDialog();
                        break;
                    case MSG_RT_VOICE_CONTROL:
                        // Requests the opposite of the current intercom state. The actual state
                        // changes only when the RT_TALK_CTL notification arrives.
                        ClientManager.getClient().tryToRTIntercom(!isRtVoiceOpen, new SendResponse() {
                            @Override
                            public void onResponse(Integer code) {
                            }
                        });
                        break;
                    case MSG_CYC_SAVE_VIDEO:
                        // Saving the cyclic video is only sent while recording. Otherwise the user
                        // is told to start recording first.
                        if (recordStatus == 1) {
                            ClientManager.getClient().tryToSaveCycVideo(new SendResponse() {
                                @Override
                                public void onResponse(Integer integer) {
                                }
                            });
                        } else {
                            ToastUtils.show(VLCApplication.getContext(), getString(R.string.please_open_record));
                        }
                        break;
                    // When the device description does not arrive in time, the stream is opened
                    // anyway.
                    case MSG_GET_DEVICE_DESC_TIME_OUT:
                        tryToOpenStream();
                        break;
                    default:
                        break;
                }
            }
            return false;
        }
    });

    /**
     * 1 means the next list from tryToParseData replaces totalList. 2 means further lists are
     * appended. tryToParseData moves it from 1 to 2, and MSG_LOAD_DEV_THUMBS moves it back.
     */
    int requestFile = 1;
    private List<FileInfo> totalList;


    @Override
    protected int getLayoutId() {
        // Keeps the display from sleeping for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_jieli_camera;
    }

    @Override
    protected void goBack() {
        MessageDialog.build().setMessage(getString(R.string.sure_want_exit))
                .setOkButton(getString(R.string.ok), (dialog, v) -> {
                    finish();
                    return false;
                }).setCancelButton(getString(R.string.cancel), (dialog, v) -> {
                    return false;
                }).show();
    }

    @Override
    protected void init() {
        super.init();
        // Tells the device each time the app goes to the background or comes to the front.
        // onDestroy removes the listener.
        AppLifecycleMonitor.getInstance().setListener(new AppLifecycleMonitor.AppLifecycleListener() {
            @Override
            public void onBack() {
                DeviceClientEX.tryToExitApp(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {

                    }
                });
            }

            @Override
            public void onFront() {
                DeviceClientEX.tryToOpenApp(new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {

                    }
                });
            }
        });
        // Announces the app once at start, independent of later background/foreground transitions.
        DeviceClientEX.tryToOpenApp(new SendResponse() {
            @Override
            public void onResponse(Integer code) {

            }
        });
        // The buffering dialog stays up until onLoadComplete, a failure path or a lifecycle
        // callback hides it.
        showpDialog(R.string.in_the_buffer);
        initParams();

        // Must run after initParams because it installs portraitParams. With true, the layout
        // changes only if the configuration is really portrait; otherwise only the button
        // visibility is set.
        changeOrientation(true);
        ClientManager.getClient().registerConnectStateListener(deviceConnectStateListener);
        // Also assigns mApplication in the same expression. Later calls such as updateDeviceMsg
        // and syncDeviceState depend on it.
        mWifiHelper = WifiHelper.getInstance(mApplication = VLCApplication.getInstance());

        collections = new HashSet<>();

        // Subtracts five 2 dp gaps and splits the rest into four cells. Example: width 1080 px at
        // density 3 gives (1080 - 5*6) / 4 = 262, and height 262*9/16 = 147 after integer
        // division.
        viewWidth = (AppUtils.getScreenWidth(VLCApplication.getInstance()) - AppUtils.dp2px(VLCApplication.getInstance(), 2) * 5) / 4;
        viewHeight = viewWidth * 9 / 16;
        // Runs off the main thread because checkThumbnailSize walks the thumbnail directories on
        // disk. The record state itself comes back later through notifications.
        new Thread(() -> {
            ClientManager.getClient().tryToRequestRecordState(code -> {
                if (code != 1) {
                    ThreadPoolHelper.getInstance().execute(() -> {
                        hidepDialog();
                    });
                    Dbug.e(TAG, "Send failed!!!");
                }
            });
            checkThumbnailSize();
        }).start();
        if (mHandler != null) {
            // arg1 0 only resets requestFile and leaves any running save threads alone.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_LOAD_DEV_THUMBS, 0, 0));
        }
        updateDeviceMsg();

        // Paired with nativeDeInitDecoder in onDestroy.
        H264toJpg.nativeInitDecorder();

        // ivMic also gets this activity as its click listener in initView. Whichever assignment
        // runs later is the one that takes effect.
        boolean videoMic = mApplication.getDeviceSettingInfo().videoMic();
        ((ActivityJieliCameraBinding) mBinding).ivMic.setSelected(videoMic);
        ((ActivityJieliCameraBinding) mBinding).ivMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The microphone setting is refused while recording.
                if (recordStatus == 1) {
                    showToast(R.string.stop_recording_first);
                    return;
                }
                showpDialog();
                // Asks for the opposite of the current selection and hides the dialog whatever the
                // outcome. On success the selection follows the VIDEO_MIC notification.
                ClientManager.getClient().tryToSetVideoMic(!((ActivityJieliCameraBinding) mBinding).ivMic.isSelected(), new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        hidepDialog();
                        if (code != 1) {
                            ToastUtils.show(VLCApplication.getInstance(), R.string.set_failure);
                            ((ActivityJieliCameraBinding) mBinding).ivMic.setSelected(!((ActivityJieliCameraBinding) mBinding).ivMic.isSelected());
                        } else {
                            ToastUtils.show(VLCApplication.getInstance(), R.string.set_success);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the layout params for both orientations from the real screen size, whatever the
     * current orientation is.
     */
    public void initParams() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Use the shorter side as the width
        if (screenWidth > screenHeight) {
            screenWidth = screenWidth ^ screenHeight;
            screenHeight = screenWidth ^ screenHeight;
            screenWidth = screenWidth ^ screenHeight;
        }
        // In landscape the video frame fills the whole root layout.
        landscapeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        landscapeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        // In portrait the frame spans the short side at 16:9 under the title bar. Example: a width
        // of 1080 gives a height of 1080*9/16 = 607.
        portraitParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth * 9 / 16);
        portraitParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        portraitParams.addRule(RelativeLayout.BELOW, R.id.rl_title);


        mRecordWaitPortraitParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 30), DensityUtils.dpToPx(this, 30));
        mRecordWaitPortraitParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRecordWaitPortraitParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mRecordWaitPortraitParams.bottomMargin = DensityUtils.dpToPx(this, 10);

        mRecordWaitLandscapeParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 30), DensityUtils.dpToPx(this, 30));
        mRecordWaitLandscapeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mRecordWaitLandscapeParams.addRule(RelativeLayout.ABOVE, R.id.ll_picture);
        mRecordWaitLandscapeParams.bottomMargin = DensityUtils.dpToPx(this, 20);
        mRecordWaitLandscapeParams.rightMargin = DensityUtils.dpToPx(this, 40);

        mLlPicturePortraitParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 90), DensityUtils.dpToPx(this, 90));
        mLlPicturePortraitParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLlPicturePortraitParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mLlPicturePortraitParams.bottomMargin = DensityUtils.dpToPx(this, 50);

        mLLPictureLandscapeParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 90), DensityUtils.dpToPx(this, 90));
        mLLPictureLandscapeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mLLPictureLandscapeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mLLPictureLandscapeParams.rightMargin = DensityUtils.dpToPx(this, 10);


    }


    @Override
    protected void initView() {
        super.initView();
        ((ActivityJieliCameraBinding) mBinding).pvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ((ActivityJieliCameraBinding) mBinding).pvVideo.setRtspTransport("jieli");
        ((ActivityJieliCameraBinding) mBinding).ivRecordStatus.setOnClickListener(this);
        ((ActivityJieliCameraBinding) mBinding).ivRecordStatusHorizontal.setOnClickListener(this);
        ((ActivityJieliCameraBinding) mBinding).pvVideo.setOnChangeListener(
                new PanoCamViewOnline.OnChangeListener() {
                    @Override
                    public void onEnd() {
                    }

                    // The player has started showing video. The retry counter is cleared, the
                    // title and device state are refreshed, and the dialog is hidden 100 ms later.
                    @Override
                    public void onLoadComplete() {
                        isRecordPrepared = true;
                        restPlayCount = 0;
                        updateDeviceMsg();
                        syncDeviceState();
                        HandlerUtil.postDelayed(() -> hidepDialog(), 100);
                    }

                    @Override
                    public void onError(String error) {
                        // The first three errors in a row (counter 0, 1, 2) close the stream after
                        // 300 ms with isAdjustResolution set, so CLOSE_RT_STREAM reopens it. The
                        // fourth gives up, clears the counter and shows a playback error.
                        if (restPlayCount++ < 3) {
                            HandlerUtil.postDelayed(() -> {
                                isAdjustResolution = true;
                                LogUtils.e("closeRTS 000");
                                closeRTS();
                            }, 300);
                        } else {
                            hidepDialog();
                            restPlayCount = 0;
                            showToast(R.string.Abnormal_play);
                        }
                    }
                }
        );

        findViewById(R.id.back).setOnClickListener(this);
        ((ActivityJieliCameraBinding) mBinding).ivFullscreen.setOnClickListener(this);
        ((ActivityJieliCameraBinding) mBinding).ivExitFullscreen.setOnClickListener(this);
        ((ActivityJieliCameraBinding) mBinding).ivMic.setOnClickListener(this);
        ((ActivityJieliCameraBinding) mBinding).ivTakePhoto.setOnClickListener(this);
        ((ActivityJieliCameraBinding) mBinding).llPicture.setOnClickListener(this);
        ((ActivityJieliCameraBinding) mBinding).llStorage.setOnClickListener(this);
        ((ActivityJieliCameraBinding) mBinding).ivPip.setOnClickListener(this);
        ((ActivityJieliCameraBinding) mBinding).ivHorizontalPip.setOnClickListener(this);
        ((ActivityJieliCameraBinding) mBinding).llSetting.setOnClickListener(this);



    }


    /**
     * Set once the player reports load complete.
     */
    private boolean isRecordPrepared = false;

    /**
     * Consecutive playback errors. onLoadComplete resets it, and so does the give-up branch.
     */
    private int restPlayCount;

    /**
     * After preparation, device info and state are synced 100 ms later, outside the callback.
     */
    private final IMediaPlayer.OnPreparedListener onPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mediaPlayer) {
            if (isRtspEnable) {
                ClientManager.getClient().isConnected();
            }
            HandlerUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateDeviceMsg();
                    syncDeviceState();
                }
            }, 100);


        }
    };
    /**
     * Closes the stream on any player error. Returning true marks the error as handled by this
     * listener.
     */
    private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
            Dbug.e(TAG, "Error: framework_err=" + framework_err + ",impl_err=" + impl_err);
            closeRTS();

            return true;
        }
    };

    /**
     * Rotation requested by the fullscreen buttons arrives here. The layout follows the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changeOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * The landscape branch always applies. The portrait branch runs only when the configuration
     * really is portrait. The visibility lines at the end read the parameter, not the field of the
     * same name.
     */
    private void changeOrientation(boolean isPortrait) {
        if (!isPortrait) {
            Log.d(TAG, "ORIENTATION_LANDSCAPE=2");
            this.isPortrait = false;
            // Landscape hides the status bar and fills the screen with a dark background.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((ActivityJieliCameraBinding) mBinding).videoFrame.setLayoutParams(landscapeParams);
            ((ActivityJieliCameraBinding) mBinding).rlRoot.setBackgroundColor(getResources().getColor(R.color.dark_black));
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.d(TAG, "ORIENTATION_PORTRAIT=1");
            this.isPortrait = true;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Clears the fullscreen bit by editing the window attributes directly, and also drops
            // FLAG_LAYOUT_NO_LIMITS so portrait content lays out below the system bars.
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((ActivityJieliCameraBinding) mBinding).videoFrame.setLayoutParams(portraitParams);
            ((ActivityJieliCameraBinding) mBinding).rlRoot.setBackgroundColor(getResources().getColor(R.color.bg_background));
        }
        ((ActivityJieliCameraBinding) mBinding).ivFullscreen.setVisibility(isPortrait ? View.VISIBLE : View.GONE);
        ((ActivityJieliCameraBinding) mBinding).ivExitFullscreen.setVisibility(isPortrait ? View.GONE : View.VISIBLE);
        ((ActivityJieliCameraBinding) mBinding).llHorizontalControl.setVisibility(isPortrait ? View.GONE : View.VISIBLE);
        ((ActivityJieliCameraBinding) mBinding).ivHorizontalPip.setVisibility(isPortrait ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request codes 4133 and 4135 the thumbnails are reloaded 100 ms later, cancelling
        // save threads, but only when the SD card is online. 4135 first picks up the camera type,
        // which may have changed.
        if (requestCode == 4133) {
            if (mApplication.isSdCardOnline()) {
                if (mHandler != null) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_LOAD_DEV_THUMBS, 1, 0), 100);
                }
            }
        } else if (requestCode == 4169) {
            // Stores the screen-capture permission result for ScreenShotService, but only when it
            // was granted and carries data.
            if (resultCode == RESULT_OK && data != null) {
                ScreenShotService.setResultData(data);
            }
        } else if (requestCode == 4135) {
            mCameraType = mApplication.getDeviceSettingInfo().getCameraType();
            if (mApplication.isSdCardOnline()) {
                if (mHandler != null) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_LOAD_DEV_THUMBS, 1, 0), 100);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Any click within one second of the previous one is ignored.
        if (AppUtils.isFastDoubleClick(1000)) return;
        switch (view.getId()) {
            case R.id.iv_fullscreen:
            case R.id.iv_exit_fullscreen:
                // Only requests the opposite orientation. onConfigurationChanged then applies the
                // layout.
                setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.back:
                goBack();
                break;
            case R.id.iv_pip:
            case R.id.iv_horizontal_pip:
                // A swap is refused while one is already pending. Otherwise the stream closes with
                // isSwitchCamera set, and CLOSE_RT_STREAM flips the camera and reopens it.
                if (isSwitchCamera) {
                    showToast(R.string.crop__wait);
                    return;
                }
                LogUtils.e("closeRTS 111");
                isSwitchCamera = true;
                showpDialog();
                closeRTS();

                break;

            case R.id.iv_mic:
                // Requests the opposite of the button's selection. On success updateMic reads the
                // stored setting, which the VIDEO_MIC notification keeps current.
                ClientManager.getClient().tryToSetVideoMic(!view.isSelected(), new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            ToastUtils.show(VLCApplication.getInstance(), getString(R.string.set_failure));
                        } else {
                            ToastUtils.show(VLCApplication.getInstance(), getString(R.string.set_success));
                            updateMic();
                        }
                    }
                });
                break;
            case R.id.iv_record:
                // isSdOnline already shows the no-card toast, so this branch only needs to
                // schedule the save.
                if (isSdOnline()) {
                    if (mHandler != null) {
                        mHandler.removeMessages(MSG_CYC_SAVE_VIDEO);
                        mHandler.sendEmptyMessageDelayed(MSG_CYC_SAVE_VIDEO, DELAY_TIME);
                    }
                }
                break;
            case R.id.iv_record_status:
            case R.id.iv_record_status_horizontal:
                // Handled through mHandler so that repeated taps collapse into one MSG_TAKE_VIDEO.
                if (mHandler != null) {
                    mHandler.removeMessages(MSG_TAKE_VIDEO);
                    mHandler.sendEmptyMessageDelayed(MSG_TAKE_VIDEO, DELAY_TIME);
                }
                break;
            case R.id.iv_take_photo:
            case R.id.ll_picture:
                if (mHandler != null) {
                    mHandler.removeMessages(MSG_TAKE_PHOTO);
                    mHandler.sendEmptyMessageDelayed(MSG_TAKE_PHOTO, DELAY_TIME);
                }
                break;
            case R.id.ll_setting:

                Log.e("9527", "recordStatus = " + recordStatus);
                Log.e("9527", "STATUS_RECORDING = 1");
                // Settings are locked while recording.
                if (recordStatus == 1) {
                    showToast(R.string.stop_recording_first);
                    return;
                }
                startActivity(new Intent(mContext, JieliSettingActivity.class));
                break;
            case R.id.ll_storage:
                // The file browser needs the SD card and is refused while recording.
                if (VLCApplication.getInstance().isSdCardOnline()) {
                    if (recordStatus == 1) {
                        showToast(R.string.stop_recording_first);
                    } else {
                        startActivity(new Intent(mContext, JieliVideoFileActivity.class));
                    }
                } else {
                    showToast(R.string.wifi_sdcard);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("9527", "onResume");
        // When the shared parser holds no entries, the local list is emptied to match.
        if (JSonManager.getInstance().getInfoList().size() <= 0) {
            clearDataAndUpdate();
        }
        // Registered on every resume and removed in onStop.
        ClientManager.getClient().registerNotifyListener(onNotifyResponse);
        // Only when a device connection exists: UI state syncs after 100 ms and the stream opens
        // after 500 ms.
        if (mHandler != null && ClientManager.getClient().isConnected()) {
            mHandler.postDelayed(updateUIFromDev, 100);
            mHandler.postDelayed(this::tryToOpenStream, 500);
        }

        updateMic();
        syncPip();
        // Reopens the intercom that onPause shut, then clears the marker so it happens once.
        if (isRtVoiceResume) {
            isRtVoiceResume = false;
            ClientManager.getClient().tryToRTIntercom(true, new SendResponse() {
                @Override
                public void onResponse(Integer code) {
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart registers the broadcast receiver and the CommandBus observer, and onStop undoes
        // both, so they are active only while the screen is started.
        isVisible = true;
        registerBroadcast();
        CommandBus.getInstance().register(onNotifyListener);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Covers the time until the stream restarted by onResume loads again.
        showpDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback and frees the realtime stream whenever the screen leaves the foreground.
        // An open intercom is shut on both sides and marked for onResume.
        if (isPlaying()) {
            LogUtils.e("closeRTS 88888");
            closeRTS();
        }
        destroyStrem();
        if (isRtVoiceOpen) {
            isRtVoiceResume = true;
            if (mAudioManager != null) {
                mAudioManager.stopRecord();
            }
            if (intercomManager != null) {
                intercomManager.stopSendDataThread();
            }
            ClientManager.getClient().tryToRTIntercom(false, new SendResponse() {
                @Override
                public void onResponse(Integer code) {
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
        CommandBus.getInstance().unregister(onNotifyListener);
        // Stops the player if it is still running.
        if (isPlaying()) {
            ((ActivityJieliCameraBinding) mBinding).pvVideo.stopPlay();
        }

        // Unregistered through the application context, matching registerBroadcast. Nulling it
        // makes the next onStart build a new receiver.
        if (mReceiver != null) {
            VLCApplication.getInstance().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        // Interrupts thumbnail saves, closes the cover receiver, stops device notifications and
        // drops any pending thumbnail reload.
        cancelSaveThread();
        if (mVideoThumbnail != null) {
            if (!mVideoThumbnail.close()) {
                Dbug.w(TAG, "Close Video thumbnail failed");
            }
        }
        ClientManager.getClient().unregisterNotifyListener(onNotifyResponse);
        mHandler.removeMessages(MSG_LOAD_DEV_THUMBS);
        hidepDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLifecycleMonitor.getInstance().setListener(null);
        // Clears every pending message and runnable before the native decoder, audio, intercom and
        // player are released.
        mHandler.removeCallbacksAndMessages(null);
        AppState.isActive = true;
        ClientManager.getClient().unregisterConnectStateListener(deviceConnectStateListener);
        H264toJpg.nativeDeInitDecoder();
        if (mAudioManager != null) {
            mAudioManager.release();
            mAudioManager = null;
        }
        if (intercomManager != null) {
            intercomManager.closeClient();
            intercomManager = null;
        }
        ((ActivityJieliCameraBinding) mBinding).pvVideo.release();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (popupMenu != null) {
            popupMenu.dismiss();
            popupMenu = null;
        }
        LiveStreamManager.release();
        VLCApplication.getInstance().setPageState(2);
        hidepDialog();
        System.gc();
    }

    /**
     * Forwards each microphone buffer to the intercom sender. Buffers are dropped while no sender
     * exists.
     */
    @Override
    public void onRecord(byte[] data, int length) {
        if (data != null) {
            if (intercomManager != null) {
                intercomManager.send(data);
            }
        }
    }

    /**
     * Stops the sending thread and marks the intercom closed. The flag update runs on the thread
     * pool.
     */
    @Override
    public void onState(int state, String message) {
        if (intercomManager != null) {
            intercomManager.stopSendDataThread();
        }
        ThreadPoolHelper.getInstance().execute(() -> {
            isRtVoiceOpen = false;
            handlerRTVoiceUI();
        });
    }


    /**
     * Connection codes 3, 4, -1 and 1 close the stream and end the screen. Other codes are
     * ignored.
     */
    private final OnConnectStateListener deviceConnectStateListener = new OnConnectStateListener() {
        @Override
        public void onStateChanged(Integer code) {
            Dbug.w("9527", "--onStateChanged-- " + Constants.getConnectDescription(code));
            Dbug.w("9527", "--code-- " + code);
            switch (code) {
                case 3:
                case 4:
                    Dbug.w("9527", "error disconnected:" + "WifiState=" + mWifiHelper.getWifiState());
                    closeRTS();
                    finish();
                    break;
                case -1:
                case 1:
                    closeRTS();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * In RTSP mode the player starts on the URL from AppUtils and any camera swap counts as done.
     * Otherwise the device is asked to push a stream with the current camera, format, saved
     * resolution level and frame rate, and OPEN_RT_STREAM then starts the local player.
     */
    private void openRTS() {
        if (isRtspEnable) {
            initPlayer(AppUtils.getRtspUrl());
            isSwitchCamera = false;
        } else {
            // Refuses to request a second device stream while the current one is still receiving.
            if (isPlaying()) {
                Dbug.e(TAG, "It is playing, please stop it first.");
                return;
            }
            int streamCameraType = mApplication.getDeviceSettingInfo().getCameraType();
            int level = AppUtils.getStreamResolutionLevel();
            Log.e(TAG, "9527 level=" + level);
            int[] widthHeight = AppUtils.getRtsResolution(level);
            int format = getRtsFormat();
            Log.e(TAG, "open rts resolution[0] = " + widthHeight[0] + ",resolution[1] = " + widthHeight[1]);
            Log.e(TAG, "9527 cameraType=" + streamCameraType + "  resolution=" + widthHeight[0] + "," + widthHeight[1] + "  getVideoRate=" + getVideoRate(streamCameraType));
            ClientManager.getClient().tryToOpenRTStream(streamCameraType, format, widthHeight[0], widthHeight[1], getVideoRate(streamCameraType), new SendResponse() {
                @Override
                public void onResponse(Integer code) {
                    if (code != 1) {
                        ThreadPoolHelper.getInstance().execute(() -> {
                            hidepDialog();
                        });
                        Dbug.e(TAG, "Send failed!!!");
                    }
                }
            });
        }
    }

    /**
     * Uses the video type from the device description, or 0x01 when no description is loaded yet.
     */
    private int getRtsFormat() {
        DeviceDesc desc = VLCApplication.getInstance().getDeviceDesc();
        if (null != desc) {
            return desc.getVideoType();
        }
        return 0x01;
    }

    /**
     * Resets the local player first, then asks the device to close the stream for the current
     * camera. The device's CLOSE_RT_STREAM notification decides whether the stream reopens.
     */
    private void closeRTS() {
        Dbug.i(TAG, "close rts................");
        deinitPlayer();
        int cameraType = mApplication.getDeviceSettingInfo().getCameraType();
        Dbug.i(TAG, "cameraType = " + cameraType);
        ClientManager.getClient().tryToCloseRTStream(cameraType, new SendResponse() {
            @Override
            public void onResponse(Integer code) {
                if (code != 1) {
                    Dbug.e(TAG, "Send failed!!!");
                }
                // Refreshes the PIP icons whatever the result, since a swap may have changed the
                // camera type.
                syncPip();
            }
        });
        if (mRealtimeStream != null) {
            mRealtimeStream.close();
            mRealtimeStream = null;
        }
    }

    private void deinitPlayer() {
        LogUtils.e("resetPlayer 11111");
        ((ActivityJieliCameraBinding) mBinding).pvVideo.resetPlayer();
        Dbug.w(TAG, "deinit Player");
    }

    /**
     * Restarts the player view after the given delay through mHandler.
     */
    private void delayPreview(long delay) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ActivityJieliCameraBinding) mBinding).pvVideo.startPlay();
            }
        }, delay);
    }

    /**
     * Handles device notifications. Keep-alives are ignored. Any notification with an error type
     * is handled in the first block and returns, and successful ones are dispatched by topic
     * below.
     */
    private final OnNotifyListener onNotifyResponse = new OnNotifyListener() {
        @Override
        public void onNotify(NotifyInfo data) {
            if (data == null) return;
            String topic = data.getTopic();
            if (TextUtils.isEmpty(topic)
                    || topic.equals("CTP_KEEP_ALIVE")) {
                return;
            }
            Dbug.e(TAG, "Topic = " + topic);
            // An error while the record state is still unknown is treated as not recording, so the
            // record button becomes usable.
            if (data.getErrorType() != 0) {
                if (recordStatus == 0) {
                    recordStatus = 2;
                }
            }
            if (data.getErrorType() != 0) {
                switch (data.getErrorType()) {
                    // Error types 16 and 15 hide both PIP buttons and reset the camera type to 0.
                    // Type 17 closes the stream. All other types get per-topic cleanup.
                    case 1:
                        hidepDialog();
                        showToast(R.string.please_format_first);
                        break;
                    case 16:
                        Log.e("9527", "ERROR_REAR_CAMERA_NOT_SUPPORT");
                        if (((ActivityJieliCameraBinding) mBinding).ivPip.getVisibility() != View.GONE)
                            ((ActivityJieliCameraBinding) mBinding).ivPip.setVisibility(View.GONE);
                        if (((ActivityJieliCameraBinding) mBinding).ivHorizontalPip.getVisibility() != View.GONE)
                            ((ActivityJieliCameraBinding) mBinding).ivHorizontalPip.setVisibility(View.GONE);
                        VLCApplication.getInstance().getDeviceSettingInfo().setCameraType(0);
                        // The unsupported-camera toast appears only for device type "1".
                        if ("1".equals(mApplication.getDeviceDesc().getDevice_type())) {
                            ToastUtils.show(R.string.rear_camera_not_supported);
                        }
                        return;
                    case 15:
                        Log.e("9527", "ERROR_REAR_CAMERA_OFFLINE");
                        if (((ActivityJieliCameraBinding) mBinding).ivPip.getVisibility() != View.GONE)
                            ((ActivityJieliCameraBinding) mBinding).ivPip.setVisibility(View.GONE);
                        if (((ActivityJieliCameraBinding) mBinding).ivHorizontalPip.getVisibility() != View.GONE)
                            ((ActivityJieliCameraBinding) mBinding).ivHorizontalPip.setVisibility(View.GONE);
                        ToastUtils.show(R.string.rear_camera_offline);
                        VLCApplication.getInstance().getDeviceSettingInfo().setCameraType(0);
                        return;
                    case 17:
                        LogUtils.e("closeRTS 222");
                        closeRTS();
                        return;
                    default:
                        switch (topic) {
                            case "MULTI_COVER_FIGURE":
                                Dbug.e(TAG, "data : " + data.toString());
                                hidepDialog();
                                // A failed cover transfer closes the cover receiver. Error type 4
                                // also schedules a thumbnail reload that keeps save threads
                                // running.
                                if (mVideoThumbnail != null) {
                                    Dbug.e(TAG, "mVideoThumbnail close - 000 data.getErrorType() = " + data.getErrorType());
                                    mVideoThumbnail.close();
                                    if (4 == data.getErrorType()) {
                                        if (mHandler != null) {
                                            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_LOAD_DEV_THUMBS, 0, 0), 100);
                                        }
                                    }
                                }
                                break;
                            case "VIDEO_CYC_SAVEFILE":
                                Dbug.w(TAG, "CYC SAVE VIDEO failed, reason : " + Code.getCodeDescription(data.getErrorType()));
                                showToast(R.string.stop_recording_failed);
                                break;
                            case "BEHIND_MEDIA_FILES_LIST":
                            case "FORWARD_MEDIA_FILES_LIST":
                                hidepDialog();
                                break;
                            default:
                                break;
                        }
                        Dbug.e(TAG, Code.getCodeDescription(data.getErrorType()));
                        return;
                }
            }
            switch (topic) {
                // Card online reloads thumbnails and cancels old saves. Card offline drops the
                // recording UI if it was shown and clears the file list.
                case "SD_STATUS":
                    if (data.getParams() == null) {
                        Dbug.e(TAG, "No param");
                        return;
                    }
                    Dbug.e(TAG, "TF state:" + data);
                    String state = data.getParams().get("online");
                    if ("1".equals(state)) {
                        Dbug.e(TAG, "TF state online ");
                        if (mHandler != null) {
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_LOAD_DEV_THUMBS, 1, 0));
                        }
                    } else {
                        if (recordStatus == 1) {
                            hideVideoUI();
                        }
                        clearDataAndUpdate();

                    }
                    return;

                // Removes the deleted file from totalList by path, and refreshes only if something
                // was actually removed.
                case "FILES_DELETE":
                    if (data.getParams() == null) return;
                    String filePath = data.getParams().get("path");
                    if (!TextUtils.isEmpty(filePath)) {
                        FileInfo fileInfo = findFileInfo(filePath);
                        if (fileInfo != null && totalList != null) {
                            if (totalList.remove(fileInfo)) {
                                updateDeviceFileList();
                            }
                        }
                    }
                    return;

                // Type "0" means the device has no files. Otherwise the list at the given path is
                // fetched over HTTP on port 8080 of the device address and parsed on the OkHttp
                // callback thread.
                case "BEHIND_MEDIA_FILES_LIST":
                case "FORWARD_MEDIA_FILES_LIST":
                    if (data.getParams() == null) return;
                    String type = data.getParams().get("type");
                    if ("0".equals(type)) {
                        ToastUtils.show(mContext, getString(R.string.no_file));
                    } else {
                        String path = data.getParams().get("path");
                        if (!TextUtils.isEmpty(path)) {
                            Log.e("9527", "path = " + path + "，cameraType = " + AppUtils.getCameraType(path));
                            String url = AppUtils.formatUrl(ClientManager.getClient().getAddress(), 8080, path);
                            if (TextUtils.isEmpty(url)) {
                                updateDeviceFileList();
                                return;
                            }
                            Log.e(TAG, "url=" + url);
                            HttpManager.downloadFile(url, new Callback() {
                                @Override
                                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                    Dbug.e(TAG, "Error:" + e.getMessage());
                                    runOnUiThread(() -> {
                                        updateDeviceFileList();
                                    });
                                }

                                @Override
                                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                    Dbug.i(TAG, "onResponse code = " + response.code());
                                    // Only a 200 response is parsed. The whole body is read into a
                                    // string with the platform charset, and the response is closed
                                    // afterwards whatever the code.
                                    if (response.code() == 200) {
                                        ResponseBody body = response.body();
                                        if (body != null) {
                                            byte[] dataBytes = body.bytes();
                                            String dataStr = new String(dataBytes);
                                            Dbug.w(TAG, "content length : " + dataStr.length());
                                            if (!TextUtils.isEmpty(dataStr)) {
                                                tryToParseData(dataStr);
                                            }
                                        }
                                    } else {
                                        hidepDialog();
                                    }
                                    response.close();
                                }
                            });
                        }
                    }
                    return;
                // Status "0" means the device is ready to send covers, so the thumbnail receiver
                // is obtained here. The cover request itself comes from requestVideoThumbnail.
                case "MULTI_COVER_FIGURE":
                    if (data.getParams() == null)
                        return;
                    Log.e("9527", "MULTI_VIDEO_COVER result=" + data.getParams());
                    if ("0".equals(data.getParams().get("status"))) {
                        if (mVideoThumbnail == null) {
                            mVideoThumbnail = ThumbnailManager.getInstance();
                        }
                        Dbug.e(TAG, "-MULTI_VIDEO_COVER- create socket!");
                    } else {
                        Log.e("9527", "MULTI_VIDEO_COVER  error");
                    }
                    return;

                // Status "1" marks recording and anything else marks stopped, then the record UI
                // follows. The two levels are read only for logging.
                case "VIDEO_CTRL":
                    LogUtils.e("startPlayer VIDEO_CTRL");
                    if (isPlaying()) {
                        hidepDialog();
                    }
                    if (data.getParams() == null) {
                        Dbug.e(TAG, "VIDEO_CTRL: param is null");
                        return;
                    }
                    String status = data.getParams().get("status");
                    if (!TextUtils.isEmpty(status)) {
                        if ("1".equals(status)) {
                            recordStatus = 1;
                            int currentRecordLevel = getCameraLevel(mApplication.getDeviceSettingInfo().getCameraType());
                            int currentStreamLevel = AppUtils.getStreamResolutionLevel();
                            Log.e(TAG, "onNotify: currentRecordLevel=" + currentRecordLevel);
                            Log.e(TAG, "onNotify: currentStreamLevel=" + currentStreamLevel);
                        } else {
                            recordStatus = 2;
                        }
                        handlerVideoUI();
                        String dir = data.getParams().get("path");
                        Dbug.w(TAG, "state=" + status + ", dir=" + dir);
                    } else {
                        Dbug.e(TAG, "state is empty");

                    }
                    return;

                // When the intercom opens, the recorder is created on first use with this activity
                // as listener. The network sender starts only if startRecord returns 1. When it
                // closes, both are stopped.
                case "RT_TALK_CTL":
                    if (data.getParams() == null) return;
                    isRtVoiceOpen = "1".equals(data.getParams().get("status"));
                    if (isRtVoiceOpen) {
                        if (mAudioManager == null) {
                            mAudioManager = AudioRecordManager.getInstance();
                            mAudioManager.setRecordListener(JieliPreviewActivity.this);
                        }
                        if (mAudioManager.startRecord() == 1) {

                            intercomManager = IntercomManager.getInstance(ClientManager.getClient().getAddress());
                            intercomManager.initSendThread();
                            intercomManager.setOnSendStateListener(JieliPreviewActivity.this);
                        }
                    } else {
                        if (mAudioManager != null) {
                            mAudioManager.stopRecord();
                        }
                        if (intercomManager != null) {
                            intercomManager.stopSendDataThread();
                        }
                    }
                    handlerRTVoiceUI();
                    return;

                // The description JSON arrives with escaped quotes. replaceAll with the regex \\\\
                // removes each single backslash, so {\"path\"} becomes {"path"}, before the
                // finished file is appended to totalList.
                case "VIDEO_FINISH":
                    if (data.getParams() == null) return;
                    if ("1".equals(data.getParams().get("status"))) {
                        recordStatus = 1;
                    } else {
                        recordStatus = 2;
                    }
                    String json = data.getParams().get("desc");
                    if (!TextUtils.isEmpty(json)) {
                        String photoDesc = json.replaceAll("\\\\", "");
                        Dbug.w(TAG, "-VIDEO_FINISH- desc = " + photoDesc);
                        FileInfo fileInfo = JSonManager.parseFileInfo(photoDesc);
                        if (fileInfo != null) {
                            if (totalList == null) {
                                totalList = new ArrayList<>();
                            }
                            totalList.add(fileInfo);
                            JSonManager.convertJson(totalList);
                            updateDeviceFileList();
                        }
                    } else {
                        Dbug.e(TAG, "CMD:VIDEO_FINISH:desc is null");
                    }
                    return;


                // The dialog, the 5-second guard and the success toast are handled before params
                // are checked. A new photo is added only if it is not already listed and its
                // camera type ("1" means 1, anything else 0) matches the current camera.
                case "PHOTO_CTRL":
                    hidepDialog();
                    mHandler.removeMessages(MSG_CMD_TIME_OUT);
                    ToastUtils.show(mContext, getString(R.string.takephoto_sucess));
                    if (data.getParams() == null) return;
                    shootSound();
                    String photoDesc = data.getParams().get("desc");
                    if (!TextUtils.isEmpty(photoDesc)) {
                        photoDesc = photoDesc.replaceAll("\\\\", "");
                        Dbug.w(TAG, "-PHOTO_CTRL- photoDesc = " + photoDesc);
                        FileInfo fileInfo = JSonManager.parseFileInfo(photoDesc);
                        if (fileInfo != null) {
                            if (totalList == null) {
                                totalList = new ArrayList<>();
                            }
                            int photoCameraType = "1".equals(fileInfo.getCameraType()) ? 1 : 0;
                            if (!totalList.contains(fileInfo) && photoCameraType == mApplication.getDeviceSettingInfo().getCameraType()) {
                                totalList.add(fileInfo);
                                JSonManager.convertJson(totalList);
                            }
                        }
                    }

                    return;

                case "CLOSE_RT_STREAM":
                case "CLOSE_PULL_RT_STREAM":
                    if (data.getParams() == null) return;
                    // Only a successful close reopens the stream. isAdjustResolution wins over
                    // isSwitchCamera. A swap turns camera type 0 into 1 and any other value into 0
                    // before createStream. With neither flag set, nothing reopens.
                    boolean result = "1".equals(data.getParams().get("status"));
                    Dbug.e(TAG, "close rt stream result : " + result + ", receiving=" + isPlaying() + ",isAdjustResolution = " + isAdjustResolution + " ,isSwitchCamera=" + isSwitchCamera);
                    if (result) {
                        if (isAdjustResolution) {
                            isAdjustResolution = false;
                            LogUtils.e("openRTS 222");
                            createStream();
                        } else if (isSwitchCamera) {
                            isSwitchCamera = false;
                            int deviceCameraType = (mApplication.getDeviceSettingInfo().getCameraType() != 0 ? 0 : 1);
                            mApplication.getDeviceSettingInfo().setCameraType(deviceCameraType);
                            LogUtils.e("openRTS 777");
                            createStream();
                        }
                    }
                    return;


                // Stores the device's microphone state and mirrors it on the button.
                case "VIDEO_MIC":
                    mApplication.getDeviceSettingInfo().setVideoMic("1".equals(data.getParams().get("mic")));
                    updateMic();
                    return;
                case "VIDEO_CYC_SAVEFILE":
                    if (data.getParams() == null) return;
                    boolean succ = "1".equals(data.getParams().get("status"));
                    Dbug.w(TAG, "cyc save video : " + succ);
                    if (!succ) {
                        showToast(R.string.stop_recording_failed);
                        return;
                    }
                    return;


                // All four values must be present. Only their presence matters here, and the
                // stream is then closed.
                case "VIDEO_BUMPING":
                    if (data.getParams() == null) return;
                    String w = data.getParams().get("w");
                    String h = data.getParams().get("h");
                    String fps = data.getParams().get("fps");
                    String t = data.getParams().get("t");
                    if (TextUtils.isEmpty(w)
                            || TextUtils.isEmpty(h)
                            || TextUtils.isEmpty(fps)
                            || TextUtils.isEmpty(t)) {
                        return;
                    }

                    LogUtils.e("closeRTS 444");
                    closeRTS();
                    return;
                case "OPEN_RT_STREAM":
                case "OPEN_PULL_RT_STREAM":
                    // OPEN_RT_STREAM maps to 2224 and the pull variant to 2225. A second
                    // notification while the stream is already receiving is ignored.
                    int openPort = topic.equals("OPEN_RT_STREAM") ? 2224 : 2225;
                    hidepDialog();
                    Dbug.i(TAG, "port : " + openPort + ", " + "Open result:" + data.toString());
                    if (mRealtimeStream != null && mRealtimeStream.isReceiving()) {
                        Dbug.w(TAG, "Please don't do it again.");
                        return;
                    }
                    if (data.getParams() != null) {
                        isFrontCamera = openPort == 2224;
                        String wStr = data.getParams().get("w");
                        String hStr = data.getParams().get("h");
                        String formatStr = data.getParams().get("format");
                        // Non-numeric or empty values fall back to 0. Example: "1280" gives 1280,
                        // and "" or "12a" give 0.
                        int w1 = (!TextUtils.isEmpty(wStr) && TextUtils.isDigitsOnly(wStr)) ? Integer.valueOf(wStr) : 0;
                        int h1 = (!TextUtils.isEmpty(hStr) && TextUtils.isDigitsOnly(hStr)) ? Integer.valueOf(hStr) : 0;
                        int format = (!TextUtils.isEmpty(formatStr) && TextUtils.isDigitsOnly(formatStr)) ? Integer.valueOf(formatStr) : 0;
                        int mode = mApplication.getDeviceDesc().getNetMode();
                        Dbug.e(TAG, "9528 protocolMode=" + mode);
                        // The port is recomputed from the net mode: mode 1 gives 2224 for camera 0
                        // and 2225 otherwise, and any other mode gives 2229. It is used only to
                        // tell updateResolutionUI whether the rear camera is showing.
                        int port = 2224;
                        if (mode == 1) {
                            int cameraType = mApplication.getDeviceSettingInfo().getCameraType();
                            port = cameraType == 0 ? 2224 : 2225;
                        } else {
                            port = 2229;
                        }
                        // The realtime stream is played from a local TCP address rather than from
                        // the device directly.
                        initPlayer("tcp://127.0.0.1:6789");
                        updateResolutionUI(port == 2225, w1, h1);
                        mCameraType = mApplication.getDeviceSettingInfo().getCameraType();
                        updateDeviceMsg();
                        syncDeviceState();

                        if (isSwitchCamera) isSwitchCamera = false;
                    }
                    return;

                // After 100 ms, if the device reports no rear view while the rear camera is
                // playing, the stream closes and reopens 250 ms later. State is synced in every
                // case.
                case "PULL_VIDEO_STATUS":
                    if (data.getParams() != null) {
                        Dbug.w(TAG, "PULL_VIDEO_STATUS >>>>>>>>>>>>>>>>>>>>>>>");
                        if (mHandler != null) {
                            mHandler.postDelayed(() -> {
                                if (!mApplication.getDeviceSettingInfo().isExistRearView()) {
                                    Dbug.w(TAG, "is playing " + isPlaying() + ", mCameraType=" + mCameraType);
                                    if (isPlaying() && mCameraType == 1) {
                                        LogUtils.e("closeRTS 333");
                                        closeRTS();
                                        if (mHandler != null) {
                                            mHandler.postDelayed(() -> {
                                                LogUtils.e("openRTS 111");
                                                tryToOpenStream();
                                            }, 250);
                                        }
                                    }
                                }
                                syncDeviceState();
                            }, 100);
                        }
                    }
                    return;

                default:
                    break;
            }
        }
    };

    private void requestFileMsgText() {
        Dbug.w(TAG, "-requestFileMsgText-isSdcardExist=" + mApplication.isSdCardOnline());
    }

    /**
     * Works only when no cover transfer is running. thumbList is rebuilt with video files that
     * have no local cover yet, without duplicate paths. At most the first 50 paths are requested,
     * for example 50 of 120 missing covers, while wantThumbnailSize still records 120.
     */
    private void requestVideoThumbnail(List<FileInfo> fileInfoList) {
        Log.e("9527", "requestVideoThumbnail fileInfoList.size =" + fileInfoList.size());
        if (mVideoThumbnail == null || !mVideoThumbnail.isReceiving()) {
            List<String> pathList = new ArrayList<>();
            if (thumbList == null) {
                thumbList = new ArrayList<>();
            } else {
                thumbList.clear();
            }
            for (FileInfo fileInfo : fileInfoList) {
                if (fileInfo.isVideo()) {
                    String cameraDir = AppUtils.checkCameraDir(fileInfo);
                    String saveUrl = AppUtils.splicingFilePath(mApplication.getStorageRoot(), mApplication.getDeviceName(), cameraDir, ".thumbnail")
                            + File.separator + AppUtils.getVideoThumbName(fileInfo);
                    Log.i("9527", "cameraDir = " + cameraDir + ",saveUrl = " + saveUrl);
                    if (!AppUtils.checkFileExist(saveUrl) && !pathList.contains(fileInfo.getPath())) {
                        pathList.add(fileInfo.getPath());
                        thumbList.add(fileInfo);
                    }
                }
            }
            if (pathList.size() > 0) {
                Log.e("9527", "list.size() = " + pathList.size());
                wantThumbnailSize = pathList.size();
                mHandler.postDelayed(ThumbnailRunnable, 5000);
                Log.e("9527", "-requestVideoThumbnail- tryToRequestVideoCover wantThumbnailSize = " + wantThumbnailSize);
                // Request at most 50 covers at a time
                ClientManager.getClient().tryToRequestVideoCover(pathList.subList(0, Math.min(50, pathList.size())), new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            Dbug.e(TAG, "Send failed");
                        }
                    }
                });
            }
        }
    }

    /**
     * The record dot blinks: alpha goes from 1 to 0 in 500 ms and back, repeating forever. The
     * record buttons show stop only in video mode while recording.
     */
    private void showVideoUI() {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        ((ActivityJieliCameraBinding) mBinding).ivRecord.setVisibility(View.VISIBLE);
        ((ActivityJieliCameraBinding) mBinding).ivRecord.startAnimation(anim);
        if (isVideomode && recordStatus == 1) {
            ((ActivityJieliCameraBinding) mBinding).ivRecordStatus.setSelected(true);
            ((ActivityJieliCameraBinding) mBinding).ivRecordStatusHorizontal.setSelected(true);
            ((ActivityJieliCameraBinding) mBinding).tvRecordStatus.setText(R.string.stop_record);
        } else {
            ((ActivityJieliCameraBinding) mBinding).ivRecordStatus.setSelected(false);
            ((ActivityJieliCameraBinding) mBinding).ivRecordStatusHorizontal.setSelected(false);
            ((ActivityJieliCameraBinding) mBinding).tvRecordStatus.setText(R.string.start_record);
        }
    }

    /**
     * Stops the blink and puts every record control back to the start state.
     */
    private void hideVideoUI() {
        ((ActivityJieliCameraBinding) mBinding).ivRecord.clearAnimation();
        ((ActivityJieliCameraBinding) mBinding).ivRecord.setVisibility(View.GONE);
        ((ActivityJieliCameraBinding) mBinding).ivRecordStatus.setSelected(false);
        ((ActivityJieliCameraBinding) mBinding).ivRecordStatusHorizontal.setSelected(false);
        ((ActivityJieliCameraBinding) mBinding).tvRecordStatus.setText(R.string.start_record);
    }

    private void handlerVideoUI() {
        if (recordStatus == 1) {
            showVideoUI();
        } else {
            hideVideoUI();
        }

    }

    private void handlerRTVoiceUI() {
    }


    /**
     * Asks whichever playback path is active whether video is flowing.
     */
    private boolean isPlaying() {
        if (isRtspEnable) {
            return ((ActivityJieliCameraBinding) mBinding).pvVideo.isPlaying();
        } else {
            return mRealtimeStream != null && mRealtimeStream.isReceiving();
        }
    }

    private RealtimeStream mRealtimeStream;

    /**
     * Arms the 1.5 s TIMEOUT before anything else, so every early return below still ends in a
     * retry through tryToOpenStream unless the listener reports state 2. A negative net mode
     * aborts.
     */
    private void createStream() {
        mHandler.sendEmptyMessageDelayed(TIMEOUT, 1500);
        int protocolMode = mApplication.getDeviceDesc().getNetMode();
        Dbug.e(TAG, "9528 createStream1 protocolMode=" + protocolMode);
        if (protocolMode < 0) {
            Dbug.e(TAG, "Unknown protocol:" + protocolMode);
            hidepDialog();
            return;
        }
        int portMode = mApplication.getDeviceDesc().getNetMode();
        Dbug.e(TAG, "9528 createStream2 protocolMode=" + portMode);
        int port = 2224;
        if (portMode == 1) {
            int cameraType = mApplication.getDeviceSettingInfo().getCameraType();
            port = cameraType == 0 ? 2224 : 2225;
        } else {
            port = 2229;
        }
        mRealtimeStream = LiveStreamManager.getInstance(protocolMode);
        mRealtimeStream.registerStreamListener(realtimePlayerListener);
        Dbug.e(TAG, "9527 createStream==========protocol=" + protocolMode + ", port=" + port + ", " + mRealtimeStream.isReceiving());
        if (!mRealtimeStream.isReceiving()) {
            boolean isSucc = false;
            // Mode 0 connects to the device IP and needs a known address. Mode 1 only needs the
            // port.
            if (protocolMode == 0) {
                String ipAddress = ClientManager.getClient().getAddress();
                if (!TextUtils.isEmpty(ipAddress)) {
                    isSucc = mRealtimeStream.create(port, ipAddress);
                } else {
                    Dbug.e(TAG, "IP is null");
                }
            } else if (protocolMode == 1) {
                isSucc = mRealtimeStream.create(port);
            } else {
                Dbug.e(TAG, "Unknown protocol:" + protocolMode);
            }
            // On success the socket gets a 5000 ms timeout, device timestamps are used, the stream
            // is configured, and openRTS asks the device to start sending. On failure the stream
            // is closed and the dialog hidden.
            if (isSucc) {
                mRealtimeStream.setSoTimeout(5000);
                mRealtimeStream.useDeviceTimestamp(true);
                mRealtimeStream.configure(6666, 1234);
                openRTS();
            } else {
                mRealtimeStream.close();
                hidepDialog();
                Dbug.e(TAG, "Create client failed");
            }
        } else {
            Dbug.w(TAG, "It's streaming");
        }
    }

    /**
     * Detaches the listener and releases the stream. Nulling it makes isPlaying report false on
     * the realtime path.
     */
    private void destroyStrem() {
        if (mRealtimeStream != null) {
            mRealtimeStream.unregisterStreamListener(realtimePlayerListener);
            mRealtimeStream.release();
            mRealtimeStream = null;
        }
    }

    /**
     * Pairs each received cover with the head of thumbList, or with an empty FileInfo once the
     * queue is empty, and counts one fewer expected cover.
     */
    @Override
    public void onFrame(byte[] data, PictureInfo pictureInfo) {
        if (isFinishing()) return;
        FileInfo fileInfo = new FileInfo();
        if (thumbList != null && thumbList.size() > 0) {
            fileInfo = thumbList.remove(0);
        }
        String cameraDir = AppUtils.getMediaDirectory(fileInfo.getCameraType());
        String savePath = AppUtils.splicingFilePath(mApplication.getStorageRoot(), mApplication.getDeviceName(), cameraDir, ".thumbnail")
                + File.separator + AppUtils.getVideoThumbName(fileInfo);
        new File(savePath).exists();
        wantThumbnailSize--;
    }

    /**
     * Decodes one cover into a bitmap off the main thread. It pairs the bitmap with the head of
     * thumbList, saves it scaled, and closes the cover receiver once the queue is empty. It
     * removes itself from collections on every path.
     */
    private class SaveVideoThumb extends Thread {

        private byte[] data;
        private MediaMeta mediaMeta;
        private SoftReference<Handler> softReference;

        SaveVideoThumb(byte[] data, MediaMeta mediaMeta, Handler handler) {
            this.data = data;
            this.mediaMeta = mediaMeta;
            this.softReference = new SoftReference<>(handler);
        }

        @Override
        public void run() {
            super.run();
            Handler handler = softReference.get();
            if (data != null && data.length > 0) {
                Bitmap bitmap;
                // A decode exception still pops the head of the queue, so later covers stay paired
                // with the right files. Errors other than exceptions get the same cleanup and are
                // rethrown.
                try {
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (thumbList != null && thumbList.size() > 0) {
                        thumbList.remove(0);
                    }
                    if (thumbList != null && thumbList.size() == 0) {
                        Dbug.i(TAG, "mVideoThumbnail close - 004");
                        if (mVideoThumbnail != null) {
                            if (!mVideoThumbnail.close()) {
                                Dbug.w(TAG, "Close Video thumbnail failed");
                            }
                        }
                    }
                    collections.remove(this);
                    return;
                } catch (Throwable e) {
                    if (thumbList != null && thumbList.size() > 0) {
                        thumbList.remove(0);
                    }
                    if (thumbList != null && thumbList.size() == 0) {
                        Dbug.i(TAG, "mVideoThumbnail close - 004");
                        if (mVideoThumbnail != null) {
                            if (!mVideoThumbnail.close()) {
                                Dbug.w(TAG, "Close Video thumbnail failed");
                            }
                        }
                    }
                    collections.remove(this);
                    throw e;
                }
                FileInfo fileInfo = null;
                if (thumbList != null && thumbList.size() > 0) {
                    fileInfo = thumbList.remove(0);
                }
                if (bitmap != null && fileInfo != null && !TextUtils.isEmpty(mApplication.getDeviceName())) {
                    String cameraDir = AppUtils.getMediaDirectory(fileInfo.getCameraType());
                    Dbug.w(TAG, "-SaveVideoThumb- cameraDir : " + cameraDir);
                    String savePath = AppUtils.splicingFilePath(mApplication.getStorageRoot(), mApplication.getDeviceName(), cameraDir, ".thumbnail")
                            + File.separator + AppUtils.getVideoThumbName(fileInfo);
                    // Crops the cover to the grid cell size and recycles the decoded input. The
                    // result is cached in memory and written at quality 100.
                    Bitmap tempBmp = ThumbnailUtils.extractThumbnail(bitmap, viewWidth, viewHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                    ThumbLoader.getInstance().addBitmap(savePath, tempBmp);
                    Dbug.w(TAG, "-SaveVideoThumb- savePath : " + savePath);
                    if (AppUtils.bitmapToFile(tempBmp, savePath, 100)) {
                        Dbug.w(TAG, "save bitmap ok!");
                    } else {
                        Dbug.w(TAG, "save bitmap failed!");
                    }
                }
                if (thumbList != null && thumbList.size() == 0) {
                    Dbug.i(TAG, "mVideoThumbnail close - 004");
                    if (mVideoThumbnail != null) {
                        if (!mVideoThumbnail.close()) {
                            Dbug.w(TAG, "Close Video thumbnail failed");
                        }
                    }
                }
                collections.remove(this);
            }
        }
    }

    /**
     * Ignores audio and video payloads. Its only effect is that state 2 cancels the TIMEOUT retry
     * armed by createStream.
     */
    private final OnRealTimeListener realtimePlayerListener = new OnRealTimeListener() {
        private int count = 0;
        final SimpleDateFormat simpleDateFormat = (SimpleDateFormat) DateFormat.getInstance();

        {
            simpleDateFormat.applyPattern("yyyyMMddHHmmss");
        }

        @Override
        public void onVideo(int format, int deviceId, byte[] data, long timestamp, long duration) {

        }

        @Override
        public void onAudio(int format, int sampleRate, byte[] data, long timestamp, long duration) {

        }

        @Override
        public void onStateChanged(int state) {
            Dbug.e(TAG, "onStateChanged:state=" + state);
            if (state == 2) {
                mHandler.removeMessages(TIMEOUT);
            }
        }

        @Override
        public void onError(int code, String msg) {
            Dbug.e(TAG, "code=" + code + ", message=" + msg);
        }
    };



    private MyBroadcastReceiver mReceiver;

    public VLCApplication mApplication;


    /**
     * Gates whether the record buttons show the stop state in showVideoUI.
     */
    public boolean isVideomode = true;
    /**
     * Last camera type seen. syncDeviceState compares it with the settings to detect a camera
     * change and reload thumbnails.
     */
    private int mCameraType = 0;

    /**
     * CommandBus observer with the same unknown-state rule as onNotifyResponse. Only VIDEO_MIC is
     * acted on.
     */
    private final IObserver<CmdInfo> onNotifyListener = info -> {
        if (info == null) {
            return;
        }
        String topic = info.getTopic();
        Dbug.e(TAG, "Topic = " + topic);
        if (info.getErrorType() != 0 && recordStatus == 0) {
            recordStatus = 2;
        }
        if (topic.equals("VIDEO_MIC")) {
            Log.e("9527", "JieliPreviewActivity Topic.VIDEO_MIC ==> " + info.getParams().get("mic"));
            mApplication.getDeviceSettingInfo().setVideoMic("1".equals(info.getParams().get("mic")));
            updateMic();
        }
    };

    /**
     * Hides the dialog and ends any pending camera swap in one step.
     */
    private final Runnable dismissDialogRunnable = () -> {
        hidepDialog();
        isSwitchCamera = false;
    };

    /**
     * Runs 5 s after a cover request and stops waiting for more covers by zeroing the count.
     */
    private final Runnable ThumbnailRunnable = new Runnable() {
        @Override
        public void run() {
            wantThumbnailSize = 0;
            Log.e("9527", "wantThumbnailSize = " + wantThumbnailSize);
        }
    };



    /**
     * An empty path only logs, and the player is not started.
     */
    private void initPlayer(String path) {
        if (!TextUtils.isEmpty(path)) {
            Dbug.e(TAG, "9527 Init Player. url=" + path);
            ((ActivityJieliCameraBinding) mBinding).pvVideo.startPlay(path);
        } else {
            Dbug.e(TAG, "init player failed");
        }
    }

    /**
     * Reuses the receiver if one exists and listens for five in-app actions. On API 26 and above,
     * the flagged overload with RECEIVER_NOT_EXPORTED is used.
     */
    private void registerBroadcast() {
        if (mReceiver == null) {
            mReceiver = new MyBroadcastReceiver();
        }
        IntentFilter filter = new IntentFilter("com.jieli.dv.running2_projection_status");
        filter.addAction("com.jieli.dv.running2_format_sdcard");
        filter.addAction("com.jieli.dv.running2_emergency_video_state");
        filter.addAction("com.jieli.dv.running2_language_change");
        filter.addAction("com.jieli.dv.running2_load_device_des");

        if (Build.VERSION.SDK_INT >= 26)
            VLCApplication.getInstance().registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            VLCApplication.getInstance().registerReceiver(mReceiver, filter);
    }

    /**
     * While adjusting, the width and height the device delivered are mapped to a level. It is
     * stored for the rear or front camera only if it differs from the saved one, and the flag is
     * cleared either way.
     */
    private void updateResolutionUI(boolean isRear, int w, int h) {
        if (isAdjustResolution) {
            Dbug.w(TAG, "adjust resolution step 006. isRear " + isRear + ", w " + w + ", h " + h);
            int level = AppUtils.adjustRtsResolution(w, h);
            int currentLevel = getCameraLevel(mApplication.getDeviceSettingInfo().getCameraType());
            if (level != currentLevel) {
                if (isRear) {
                    mApplication.getDeviceSettingInfo().setRearLevel(level);
                } else {
                    mApplication.getDeviceSettingInfo().setFrontLevel(level);
                }
            }
            isAdjustResolution = false;
        }
        AppUtils.getStreamResolutionLevel();
    }

    private void updateResolutionIcon() {
        AppUtils.getStreamResolutionLevel();
        AppUtils.getStreamResolutions();
    }


    /**
     * Returns the rear level for camera type 1 and the front level for any other value. It returns
     * 1 when no settings are loaded.
     */
    private int getCameraLevel(int cameraType) {
        int level = 1;
        DeviceSettingInfo info = VLCApplication.getInstance().getDeviceSettingInfo();
        if (null != info) {
            level = (cameraType == 1 ? info.getRearLevel() : info.getFrontLevel());
        }
        return level;
    }

    /**
     * Same camera split as getCameraLevel, defaulting to 30 without settings.
     */
    private int getVideoRate(int cameraType) {
        int rate = 30;
        DeviceSettingInfo info = VLCApplication.getInstance().getDeviceSettingInfo();
        if (null != info) {
            rate = (cameraType == 1 ? info.getRearRate() : info.getFrontRate());
        }
        return rate;
    }

    /**
     * Level 0 maps to SD and 2 to FHD. Every other level, including 1, maps to HD.
     */
    private int getLevelResId(int level) {
        switch (level) {
            case 0:
                return R.drawable.drawable_resolution_sd;
            case 2:
                return R.drawable.drawable_resolution_fhd;
            default:
                return R.drawable.drawable_resolution_hd;

        }
    }

    /**
     * Uses the connected network name as the title, and keeps the old title when the name is
     * empty.
     */
    private void updateDeviceMsg() {


        String wifiName = WifiHelper.formatSSID(mWifiHelper.getWifiConnectionInfo().getSSID());
        if (!TextUtils.isEmpty(wifiName)) {
            setTitle(wifiName);
        }


    }

    private void updateMic() {
        if (mApplication.getDeviceSettingInfo() == null) {
            return;
        }
        // A missing setting counts as off, so a null is never unboxed in setSelected.
        Boolean videoMic = mApplication.getDeviceSettingInfo().videoMic();
        if (videoMic == null) {
            videoMic = Boolean.FALSE;
        }
        Log.e("9527", "updateMic = " + videoMic);
        ((ActivityJieliCameraBinding) mBinding).ivMic.setSelected(videoMic);
    }

    /**
     * Posted from onResume to refresh the title and device state once the device is connected.
     */
    private Runnable updateUIFromDev = new Runnable() {
        @Override
        public void run() {
            updateDeviceMsg();
            syncDeviceState();
        }
    };

    /**
     * Copies record state, intercom state, rear-view availability and camera type from the stored
     * device settings. Each UI part is touched only when its value changed.
     */
    private void syncDeviceState() {
        DeviceSettingInfo mSettingInfo = mApplication.getDeviceSettingInfo();
        if (null == mSettingInfo) return;
        if (recordStatus != mSettingInfo.getRecordState()) {
            recordStatus = mSettingInfo.getRecordState();
            handlerVideoUI();
        }
        if (isRtVoiceOpen != mSettingInfo.isRTVoice()) {
            isRtVoiceOpen = mSettingInfo.isRTVoice();
            handlerRTVoiceUI();
        }
        // A rear view shows only the vertical PIP button. When there is none, both are hidden.
        if (mSettingInfo.isExistRearView()) {
            ((ActivityJieliCameraBinding) mBinding).ivPip.setVisibility(View.VISIBLE);
        } else {
            ((ActivityJieliCameraBinding) mBinding).ivPip.setVisibility(View.GONE);
            ((ActivityJieliCameraBinding) mBinding).ivHorizontalPip.setVisibility(View.GONE);
        }
        // A camera change reloads thumbnails for the new camera and cancels saves for the old one.
        if (mCameraType != mSettingInfo.getCameraType()) {
            mCameraType = mSettingInfo.getCameraType();
            if (mHandler != null) {
                updateDeviceMsg();
                mHandler.sendMessage(mHandler.obtainMessage(MSG_LOAD_DEV_THUMBS, 1, 0));
            }
        }
        if (!mApplication.isSdCardOnline()) {
            clearDataAndUpdate();
        }
    }

    /**
     * Reacts to in-app broadcasts. A loaded device description cancels its timeout and opens the
     * stream after 1.5 s, and a formatted card clears the list.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFinishing()) {
                return;
            }
            String action = intent.getAction();
            if (null == context || TextUtils.isEmpty(action))
                return;
            switch (action) {
                case "com.jieli.dv.running2_projection_status":
                    intent.getBooleanExtra("projection_status", false);
                    break;
                case "com.jieli.dv.running2_load_device_des":
                    VLCApplication.isWaitingDeviceDesc = false;
                    LogUtils.e("9528 收到获取设备信息成功广播 准备开启预览");
                    mHandler.removeMessages(MSG_GET_DEVICE_DESC_TIME_OUT);
                    mHandler.postDelayed(JieliPreviewActivity.this::tryToOpenStream, 1500);
                    break;
                case "com.jieli.dv.running2_format_sdcard":
                    clearDataAndUpdate();
                    break;
                case "com.jieli.dv.running2_emergency_video_state":
                    int state = intent.getIntExtra("video_state", -1);
                    int errorCode = intent.getIntExtra("error_code", -1);
                    // Any error code other than the -1 default reopens the stream after 300 ms.
                    // Otherwise state 3 reopens it and state 1 closes it.
                    if (errorCode != -1) {
                        if (mHandler != null) {
                            LogUtils.e("openRTS 444");
                            mHandler.postDelayed(() -> {
                                openRTS();
                            }, 300);
                        }
                        return;
                    }
                    switch (state) {
                        case 3:
                            if (mHandler != null) {
                                LogUtils.e("openRTS 333");
                                mHandler.postDelayed(() -> {
                                    openRTS();
                                }, 300);
                            }
                            break;
                        case 1:
                            LogUtils.e("closeRTS 666");
                            closeRTS();
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Empties only totalList and keeps the list object.
     */
    private void clearDataAndUpdate() {
        if (totalList != null) {
            totalList.clear();
        }
    }

    /**
     * Resolution choices are refused while recording.
     */
    private PopupMenu.OnPopItemClickListener mOnPopItemClickListener = (position, level, index) -> {
        if (recordStatus == 1) {
            showToast(R.string.stop_recording_first);
            return;
        }
        switchStreamResolution(position);
    };

    /**
     * Saves the chosen level and sets isAdjustResolution. The stream then closes if it is playing,
     * and CLOSE_RT_STREAM reopens it at the new level.
     */
    private void switchStreamResolution(int levelIndex) {
        if (recordStatus == 1) {
            showToast(R.string.stop_recording_first);
            return;
        }
        showpDialog();
        this.isAdjustResolution = true;
        AppUtils.saveStreamResolutionLevel(levelIndex);
        if (isPlaying()) {
            closeRTS();
        }
    }

    /**
     * Each call restarts the 3-second timer that dismisses the popup.
     */
    private void autoHideControl() {
        if (popupMenu != null) {
            popupMenu.setListView(0);
        }
        mHandler.removeMessages(AUTO_HIDE);
        mHandler.sendEmptyMessageDelayed(AUTO_HIDE, 3000);
    }

    /**
     * Builds the resolution popup from the levels allowed for the current camera and recording
     * state. No popup appears when AppUtils returns null, and an existing popup is replaced.
     */
    private void showPopupMenu(View anchor) {
        int recordCameraType = mApplication.getDeviceSettingInfo().getCameraType();
        Map<Integer, Integer> levels = AppUtils.getLiveResolutionLevels(false, DeviceRecording.INSTANCE.isRecording(), recordCameraType);
        if (levels == null) {
            Dbug.e(TAG, "showPopupMenu: levels <=1 ");
            return;
        }
        if (popupMenu != null) {
            popupMenu.dismiss();
            popupMenu = null;
        }
        popupMenu = new PopupMenu(this, levels);
        popupMenu.setOnPopItemClickListener(mOnPopItemClickListener);
        popupMenu.showAsUp(anchor);
    }


    /**
     * The shutter sound plays only when the alarm stream volume is not zero, and the player is
     * released when playback completes.
     */
    private void shootSound() {
        AudioManager mgr = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        int volume = mgr == null ? 0 : mgr.getStreamVolume(AudioManager.STREAM_ALARM);
        Dbug.i(TAG, "volume=:" + volume);
        if (volume != 0) {
            MediaPlayer mp = MediaPlayer.create(this, R.raw.camera_click);
            mp.setOnCompletionListener(mp1 -> {
                if (null != mp1) {
                    mp1.stop();
                    mp1.release();
                }
            });
            mp.start();
        }
    }

    /**
     * Returns the first file whose path equals the given one, or null for an empty path, a missing
     * list or no match.
     */
    private FileInfo findFileInfo(String fileName) {
        if (!TextUtils.isEmpty(fileName) && totalList != null) {
            FileInfo result;
            for (FileInfo fileInfo : totalList) {
                if (fileName.equals(fileInfo.getPath())) {
                    result = fileInfo;
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Interrupts every running save thread and forgets them all.
     */
    private void cancelSaveThread() {
        if (collections != null) {
            for (SaveVideoThumb thread : collections) {
                thread.interrupt();
            }
            collections.clear();
        }
    }

    /**
     * The parser's list replaces totalList on the first result after a reset and is appended
     * afterwards. For example, a forward list followed by a behind list gives one combined list,
     * and only the appended list triggers a refresh.
     */
    private void tryToParseData(final String data) {
        if (TextUtils.isEmpty(data)) {
            Dbug.e(TAG, "tryToParseData: desc is empty!!");
            return;
        }
        JSonManager.getInstance().parseJSonData(data, isSucc -> {
            if (isSucc) {
                if (requestFile == 1) {
                    totalList = JSonManager.getInstance().getInfoList();
                    Log.e("9527", "requestFile = " + requestFile + "totalList.size() = " + totalList.size());
                    requestFile = 2;
                } else {
                    totalList.addAll(JSonManager.getInstance().getInfoList());
                    Log.e("9527", "requestFile = " + requestFile + "totalList.size() = " + totalList.size());
                    updateDeviceFileList();
                }
            }
        });
    }

    private void updateDeviceFileList() {
    }

    /**
     * Returns the card state and shows a no-card toast when the card is offline.
     */
    private boolean isSdOnline() {
        if (VLCApplication.getInstance().isSdCardOnline()) {
            return VLCApplication.getInstance().isSdCardOnline();
        } else {
            ToastUtils.show(VLCApplication.getContext(), getString(R.string.no_card_notice));
            return VLCApplication.getInstance().isSdCardOnline();
        }

    }

    /**
     * Camera type 0 shows the front icons, and any other value shows the rear icons.
     */
    private void syncPip() {
        if (0 == mApplication.getDeviceSettingInfo().getCameraType()) {
            ((ActivityJieliCameraBinding) mBinding).ivPip.setBackgroundResource(R.drawable.ic_virtical_font);
            ((ActivityJieliCameraBinding) mBinding).ivHorizontalPip.setImageResource(R.drawable.ic_hirzon_font);

        } else {
            ((ActivityJieliCameraBinding) mBinding).ivPip.setBackgroundResource(R.drawable.ic_virtical_behind);
            ((ActivityJieliCameraBinding) mBinding).ivHorizontalPip.setImageResource(R.drawable.ic_hirzon_behind);
        }
    }

    /**
     * Adds up the front and rear thumbnail caches. When together they exceed 50 * 1024 * 1024 =
     * 52,428,800 bytes, the files in both are deleted, but only if both paths are thumbnail
     * directories.
     */
    private void checkThumbnailSize() {
        String savePath = AppUtils.splicingFilePath(mApplication.getStorageRoot(), mApplication.getDeviceName(), "FMedia", ".thumbnail") + File.separator;
        String mThumbnailrearPath = AppUtils.splicingFilePath(mApplication.getStorageRoot(), mApplication.getDeviceName(), "RMedia", ".thumbnail") + File.separator;
        Log.e("9527", "mThumbnailFrontPath = " + savePath + ",mThumbnailrearPath = " + mThumbnailrearPath);
        long frontSize = getThumbnailSize(savePath);
        long rearSize = getThumbnailSize(mThumbnailrearPath);
        Log.e("9527", "frontSize = " + frontSize + "，rearSize = " + rearSize);
        // Clear cached thumbnails once they exceed 50 MB
        if ((frontSize + rearSize) > (50 * 1024 * 1024)) {
            if (savePath.contains(".thumbnail") && mThumbnailrearPath.contains(".thumbnail")) {
                deleteThumbnailFile(savePath);
                deleteThumbnailFile(mThumbnailrearPath);
            }
        }
    }

    /**
     * Deletes files recursively but keeps the directories. A missing directory makes listFiles
     * return null, and the resulting exception is caught and printed.
     */
    private void deleteThumbnailFile(String path) {
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    String deletePath = files[i].getAbsolutePath();
                    deleteThumbnailFile(deletePath);
                }
            } else {
                file.delete();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums file sizes recursively. A missing or unreadable directory yields null from listFiles,
     * the exception is caught, and the size counted so far is returned.
     */
    private long getThumbnailSize(String path) {
        long size = 0;
        File f = new File(path);
        try {
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory())
                    size = size + getThumbnailSize(flist[i].getPath());
                else
                    size = size + flist[i].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Writes the bytes to a file at the root of external storage, replacing any existing file of
     * that name. Errors are printed, not thrown.
     */
    private void createFileWithByte(byte[] dataBytes, String fileName) {
        Log.e("9527", "createFileWithByte");
        File file = new File(Environment.getExternalStorageDirectory(), fileName);

        BufferedOutputStream stream = null;
        FileOutputStream fstream = null;
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            fstream = new FileOutputStream(file);
            stream = new BufferedOutputStream(fstream);
            stream.write(dataBytes);
            stream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fstream != null) {
                try {
                    fstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Single entry point for starting the preview, used by the retry timeouts, onResume and the
     * device-description broadcast. It picks the path chosen by isRtspEnable.
     */
    public void tryToOpenStream() {
        if (isRtspEnable) {
            openRTS();
        } else {
            createStream();
        }
    }
}
