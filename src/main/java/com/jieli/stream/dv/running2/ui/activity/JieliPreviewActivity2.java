/*
 * Shows a live preview from a camera device reached over Wi‑Fi and drives its recording, photo,
 * microphone, intercom and camera‑switch controls. Video arrives by one of two paths picked by
 * isRtspEnable: an RTSP URL played in mVideoView, or a socket stream (mRealtimeStream) whose
 * frames realtimePlayerListener pushes into mPlayer. Most work is command then notification: a
 * ClientManager command is sent, and the device's reply in onNotifyResponse updates the UI or
 * moves the next step forward, such as reopening the stream after CLOSE_RT_STREAM. mHandler
 * serialises delayed work and retries on the main thread. openStreamFlag keeps opens from
 * overlapping, and the lifecycle methods open the stream on resume and close it on pause or stop.
 * The device file list is fetched over HTTP and parsed into totalList, and video covers missing
 * locally are requested and written to disk by onFrame.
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.databinding.ActivityJieliCameraBinding;
import com.zaltabex.dlys.executor.ThreadPoolHelper;
import com.zaltabex.dlys.utils.AppLifecycleMonitor;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.DensityUtils;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.dlys.utils.ToastUtils;
import com.zaltabex.dlys.utils.WifiUtils;
import com.example.ipcamera.application.VLCApplication;
import com.jieli.frameplayer.FramePlayer;
import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.intercom.IntercomManager;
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
import com.jieli.lib.dv.control.utils.VersionHelper;
import com.jieli.media.codec.bean.MediaMeta;
import com.jieli.stream.dv.running2.audio.AudioRecordManager;
import com.jieli.stream.dv.running2.bean.DeviceDesc;
import com.jieli.stream.dv.running2.bean.DeviceSettingInfo;
import com.jieli.stream.dv.running2.bean.FileInfo;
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
import com.garsavex.questionlibrary.PlatformEnum;
import com.garsavex.questionlibrary.utils.LogUtils;
import com.opensource.downloader.utils.LogUtil;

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
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The activity itself is the click handler, the thumbnail frame listener, the microphone recorder
 * listener and the intercom send‑state listener. The SDK objects registered in onNotifyResponse
 * and onResume call straight back into it.
 */
public class JieliPreviewActivity2 extends BaseActivity<ActivityJieliCameraBinding> implements View.OnClickListener, OnFrameListener, AudioRecordManager.RecorderListener, OnSendStateListener, IConstant, IActions {
    private String TAG = getClass().getSimpleName();
    /**
     * The two codes below are private mHandler message codes. AUTO_HIDE hides the fullscreen icons
     * and popup after the 3 s timer set in autoHideControl, and PIP_CAMERA_TIMEOUT clears
     * pipCameraFlag.
     */
    private static final int AUTO_HIDE = 0x2;
    private static final int PIP_CAMERA_TIMEOUT = 0x3;
    private LinearLayout mLlVideo;
    private ImageView mIvSetting;
    private TextView mTvTakePhoto;
    private ImageView mIvTakePhoto;
    private ImageView iv_fullscreen;
    private ImageView iv_fullscreen_land;
    private RelativeLayout.LayoutParams portraitParams;
    private RelativeLayout.LayoutParams landscapeParams;
    private PopupMenu popupMenu;
    private FramePlayer mPlayer;
    private PanoCamViewOnline mVideoView;
    /**
     * Only showVideoUI reads this. While true, the record buttons show as selected whenever
     * recordStatus is 1.
     */
    public boolean isVideomode = true;//是否是录像模式，默认是录像模式
    /**
     * Set by changeOrientation. autoHideControl and syncDeviceState read it to pick between the
     * portrait and landscape copies of the fullscreen and PIP icons.
     */
    private boolean isPortrait = true;
    /**
     * deinitPlayer ends the media player profiling only while this is true, and always sets it
     * back to false afterwards.
     */
    private boolean isIJKPlayerOpen = false;
    RelativeLayout rl_jieli_camera;
    /**
     * Message codes for mHandler. Each click posts one after removing any pending copy, so
     * repeated taps inside 400 ms send a single device command.
     */
    private static final int MSG_TAKE_VIDEO = 0x0A00;
    private static final int MSG_TAKE_PHOTO = 0x0A01;
    private static final int MSG_LOAD_DEV_THUMBS = 0x0A02;
    private static final int MSG_CYC_SAVE_VIDEO = 0x0A05;
    private static final int MSG_RT_VOICE_CONTROL = 0x0A04;
    private static final int MSG_CAMERA_SWITCH = 0x0A08;
    private static final int MSG_SEND_FAILED = 0x0A06;
    private static final int MSG_GET_DEVICE_DESC_TIME_OUT = 0x0A07;
    /*******实时流插外接的前后视频的用到的变量***********/
    private int mCameraType = 0;
    /**
     * Starts false, so the socket path is used by default. The mVideoView error handler also
     * forces it to false before a retry. tryToOpenStream, openRTS, isPlaying and the
     * OPEN_RT_STREAM handler all branch on it.
     */
    private boolean isRtspEnable = false;//当前是否使用Rtsp
    /**
     * Shared stream object from LiveStreamManager, set in createStream. closeRTS closes it and
     * sets it to null, and destroyStrem releases it.
     */
    private RealtimeStream mRealtimeStream = null;
    private ImageView iv_record_wait;
    /**
     * Size, in pixels, of the scaled video thumbnails made by SaveVideoThumb. The values are
     * computed once in doOthers from the screen width.
     */
    private int viewWidth, viewHeight;
    /**
     * Set to true by the mVideoView load‑complete callback. Nothing shown here sets it back.
     */
    private boolean isRecordPrepared = false;
    private RelativeLayout.LayoutParams mRecordWaitPortraitParams, mRecordWaitLandscapeParams;
    private RelativeLayout.LayoutParams mLlPicturePortraitParams, mLLPictureLandscapeParams;
    private RelativeLayout.LayoutParams mLLResountionportraitParams, mLLResountionlandscapeParams;
    RelativeLayout ll_record_wait;

    /**
     * Shows the fullscreen toggle that fits the current orientation and resets the popup list. It
     * then restarts the 3 s AUTO_HIDE timer. The pending message is removed first, so each tap
     * pushes the hide back instead of leaving an earlier one to fire early.
     */
    private void autoHideControl() {
        if (isPortrait) {
            iv_fullscreen.setVisibility(View.VISIBLE);
        } else {
            iv_fullscreen_land.setVisibility(View.VISIBLE);
        }

        if (popupMenu != null) {
            popupMenu.setListView(0);
        }

        mHandler.removeMessages(AUTO_HIDE);
        mHandler.sendEmptyMessageDelayed(AUTO_HIDE, 3000);
    }

    /**
     * Interrupts each pending thumbnail‑saving thread and empties the set. mHandler calls it when
     * MSG_LOAD_DEV_THUMBS carries arg1 == 1 (camera or card change), and onStop calls it too. The
     * null check covers calls made before doOthers has created the set.
     */
    private void cancelSaveThread() {
        if (collections != null) {
            for (SaveVideoThumb thumb : collections) {
                thumb.interrupt();
            }
            collections.clear();
        }
    }

    /**
     * A true argument means portrait. Landscape goes fullscreen and stretches the video frame to
     * the parent. Portrait changes the window and the frame only if the configuration really is
     * portrait, but the icon visibilities at the end always follow the argument.
     */
    private void changeOrientation(boolean orientation) {
        if (!orientation) {
            Log.d(TAG, "ORIENTATION_LANDSCAPE=2");
            isPortrait = false;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mBinding.videoFrame.setLayoutParams(landscapeParams);
            mBinding.rlRoot.setBackgroundColor(getResources().getColor(R.color.dark_black));
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Log.d(TAG, "ORIENTATION_PORTRAIT=1");
                isPortrait = true;
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Clears FLAG_FULLSCREEN through the window attributes so the status bar returns.
                // Clearing FLAG_LAYOUT_NO_LIMITS lets content lay out below it again.
                lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(lp);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                mBinding.videoFrame.setLayoutParams(portraitParams);
                mBinding.rlRoot.setBackgroundColor(getResources().getColor(R.color.bg_background));
            }
        }

        // In portrait only the enter‑fullscreen icon shows. In landscape the exit icon, the
        // horizontal control bar and the horizontal PIP button show instead.
        mBinding.ivFullscreen.setVisibility(orientation ? View.VISIBLE : View.GONE);
        mBinding.ivExitFullscreen.setVisibility(orientation ? View.GONE : View.VISIBLE);
        mBinding.llHorizontalControl.setVisibility(orientation ? View.GONE : View.VISIBLE);
        mBinding.ivHorizontalPip.setVisibility(orientation ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds up the bytes in the front (FMedia) and rear (RMedia) thumbnail folders and deletes both
     * sets of files once the total passes the limit. doOthers runs it on a background thread, so
     * it must not touch views.
     */
    private void checkThumbnailSize() {
        String mThumbnailFrontPath = AppUtils.splicingFilePath(mApplication.getStorageRoot(), mApplication.getDeviceName(),
                "FMedia", ".thumbnail")
                + File.separator;  // 前摄缩略图路径
        String mThumbnailrearPath = AppUtils.splicingFilePath(mApplication.getStorageRoot(), mApplication.getDeviceName(),
                "RMedia", ".thumbnail")
                + File.separator;  // 后摄缩略图路径

        Log.e("9527", "mThumbnailFrontPath = " + mThumbnailFrontPath + ",mThumbnailrearPath = " + mThumbnailrearPath);
        long frontSize = getThumbnailSize(mThumbnailFrontPath);
        long rearSize = getThumbnailSize(mThumbnailrearPath);
        Log.e("9527", "frontSize = " + frontSize + "，rearSize = " + rearSize);
        // 缩略图总大小 超过50M 清除
        if ((frontSize + rearSize) > 52428800L) {
            // Files are deleted only when both paths really point into a .thumbnail folder. This
            // keeps the recursive delete from running on a path built without that segment.
            if (mThumbnailFrontPath.contains(".thumbnail") &&
                    mThumbnailrearPath.contains(".thumbnail")) {
                deleteThumbnailFile(mThumbnailFrontPath);
                deleteThumbnailFile(mThumbnailrearPath);
            }

        }
    }


    /**
     * Empties totalList in place rather than replacing it. Any code holding the same list
     * reference therefore also sees it empty.
     */
    private void clearDataAndUpdate() {
        if (totalList != null) {
            totalList.clear();
        }
    }

    /**
     * Stops local playback first, then asks the device to close the stream for the current camera
     * type, then closes the local socket. The device's CLOSE_RT_STREAM notification arrives
     * afterwards, and onNotifyResponse uses it to reopen when a resolution change or camera switch
     * is pending.
     */
    private void closeRTS() {
        mPlayer.stop();
        Dbug.i(TAG, "close rts................");
        deinitPlayer();
        int cameraType = mApplication.getDeviceSettingInfo().getCameraType();
        Dbug.i(TAG, "cameraType = " + cameraType);

        // The SDK reports 1 when the command was sent. Any other value is only logged, and the
        // local stream below is closed either way.
        ClientManager.getClient().tryToCloseRTStream(cameraType, result -> {
            if (result != 1) {
                Dbug.e(TAG, "Send failed!!!");
            }
        });
        if (mRealtimeStream != null) {
            mRealtimeStream.close();
            mRealtimeStream = null;
        }
    }

    /**
     * Writes the bytes to a file in the external storage root, deleting any file already there
     * first. Failures are printed and swallowed, so the caller gets no sign of success or failure.
     */
    private void createFileWithByte(byte[] bytes, String fileName) {
        Log.e("9527", "createFileWithByte");
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Works out the port from the device's net mode and camera type, then opens the local
     * receiving end of the stream. A negative net mode aborts, releasing openStreamFlag and the
     * dialog, because no later step would release them.
     */
    private void createStream() {
        RealtimeStream realtimeStream;
        int protocolMode = mApplication.getDeviceDesc().getNetMode();
        Dbug.e(TAG, "9527 createStream1 protocolMode=" + protocolMode);
        if (protocolMode < 0) {
            Dbug.e(TAG, "Unknown protocol:" + protocolMode);
            hidepDialog();
            openStreamFlag.set(false);
            return;
        }
        int port;
        int portProtocolMode = mApplication.getDeviceDesc().getNetMode();
        Dbug.e(TAG, "9527 createStream2 protocolMode=" + portProtocolMode);
        // Net mode 1 picks port 2224 for camera type 0 and 2225 for any other type, and every
        // other mode uses 2229. For example, net mode 1 with the rear camera (type 1) gives 2225.
        // The OPEN_RT_STREAM handler repeats the same rule.
        if (portProtocolMode == 1) {
            int cameraType = mApplication.getDeviceSettingInfo().getCameraType();
            port = cameraType == 0 ? 2224 : 2225;
        }else{
            port = 2229;
        }
        // The stream is shared and keyed by protocol mode. The listener is registered on every
        // call, and destroyStrem is what unregisters it.
        mRealtimeStream = realtimeStream = LiveStreamManager.getInstance(protocolMode);
        realtimeStream.registerStreamListener(realtimePlayerListener);

        Dbug.e(TAG, "9527 createStream==========protocol="+protocolMode+", port=" + port+", "+realtimeStream.isReceiving());
        // On the RTSP path the socket is created synchronously on the calling thread. Mode 0
        // connects to the device IP, and mode 1 only binds the port.
        if (isRtspEnable) {//使用Rtsp协议取流
            if (!realtimeStream.isReceiving()) {
                boolean ret;
                if (protocolMode == 0) {
                    String ipAddress = ClientManager.getClient().getAddress();
                    if (!TextUtils.isEmpty(ipAddress)) {
                        ret = realtimeStream.create(port, ipAddress);
                    } else {
                        Dbug.e(TAG, "IP is null");
                        ret = false;
                    }
                } else if (protocolMode == 1) {
                    ret = realtimeStream.create(port);
                } else {
                    Dbug.e(TAG, "Unknown protocol:" + protocolMode);
                    ret = false;
                }
                // On success the stream gets a 5000 ms read timeout and device timestamps, with
                // the same settings CreateStreamTask applies. openRTS then asks the device to
                // start sending.
                if (ret) {
                    realtimeStream.setSoTimeout(5000);
                    realtimeStream.useDeviceTimestamp(true);
                    realtimeStream.configure(6666, 1234);
                    openRTS();
                } else {
                    openStreamFlag.set(false);
                    realtimeStream.close();
                    hidepDialog();
                    Dbug.e(TAG, "Create client failed");
                }
            } else {
                Dbug.w(TAG, "It's streaming");
            }
        } else {//使用自定义协议 接受实时流
            // The socket path needs the control connection. If it is down, the connection is reset
            // and createStream runs again every 2 s. openStreamFlag stays set meanwhile, so other
            // tryToOpenStream calls are ignored until one attempt gets through.
            if(!ClientManager.getClient().isConnected()){
                Dbug.e(TAG, "9527 createStream========== 未连接");
                VLCApplication.getInstance().resetConnection();
                mHandler.postDelayed(()->createStream(),2000);
                return;
            }
            mHandler.removeCallbacks(()->createStream());
            if (!realtimeStream.isReceiving()) {
                // Any earlier creation task still running is cancelled before a new one starts. A
                // cancelled task's onPostExecute returns early, so only the newest task goes on to
                // openRTS.
                if (createStreamTask != null && !createStreamTask.isCancelled()) {
                    createStreamTask.cancel(true);
                }
                createStreamTask = new CreateStreamTask(protocolMode, port);
                createStreamTask.execute();
            } else {
                openStreamFlag.set(false);
                hidepDialog();
            }
        }
    }

    /**
     * The live SaveVideoThumb threads. Each thread removes itself when it finishes, and
     * cancelSaveThread interrupts and clears them all.
     */
    private Set<SaveVideoThumb> collections;

    /**
     * Resets the RTSP view's player and ends profiling if it was started. It is called from
     * closeRTS, so both playback paths are torn down on every close.
     */
    private void deinitPlayer() {
        if (mVideoView != null) {
            LogUtils.e("resetPlayer 11111");
            mVideoView.resetPlayer();
        }

        Dbug.w(TAG, "deinit Player");
        if (isIJKPlayerOpen) {
            IjkMediaPlayer.native_profileEnd();
        }
        isIJKPlayerOpen = false;
    }

    /**
     * Restarts the RTSP view after the delay. The runnable runs on mHandler's thread, the main
     * thread, so it may touch the view directly.
     */
    private void delayPreview(long delayMs) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVideoView.startPlay();
            }
        }, delayMs);
    }

    /**
     * 删除单个文件，可以是文件或文件夹
     *
     * @param filePath 被删除文件的文件路径
     */
    private void deleteThumbnailFile(String filePath) {
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {//判断filePath所指的文件是否存在且是否是一个目录
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteThumbnailFile(files[i].getAbsolutePath());//递归调用删除filePath指定的文件夹下面的所有文件
                }
            } else {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike closeRTS, this detaches the listener and releases the shared stream rather than just
     * closing it, and it sends no command to the device.
     */
    private void destroyStrem() {
        if (mRealtimeStream != null) {
            mRealtimeStream.unregisterStreamListener(realtimePlayerListener);
            mRealtimeStream.release();
            mRealtimeStream = null;
        }
    }

    /**
     * One‑time setup called from initView. initParams must run before changeOrientation(true)
     * because portrait mode applies portraitParams. mApplication is assigned here, so this must
     * run before any code that reads it.
     */
    private void doOthers() {
        showpDialog(R.string.in_the_buffer);
        initParams();
        changeOrientation(true);
        ClientManager.getClient().registerConnectStateListener(deviceConnectStateListener);
        mWifiHelper = WifiHelper.getInstance(mApplication = VLCApplication.getInstance());
        collections = new HashSet<>();

        // Four thumbnail columns with five 2 dp gaps, at a 16:9 ratio. For example, a 1080 px
        // screen at density 3 gives (1080 − 5 × 6) / 4 = 262 px wide and 262 × 9 / 16 = 147 px
        // high.
        viewWidth = (AppUtils.getScreenWidth(getApplicationContext()) - (AppUtils.dp2px(getApplicationContext(), 2)) * 5) / 4;
        viewHeight = (viewWidth * 9) / 16;

        // The record‑state request and the disk scan in checkThumbnailSize run off the main
        // thread. A send failure hides the dialog through the main executor because views can only
        // change there.
        new Thread(() -> {
            ClientManager.getClient().tryToRequestRecordState(result -> {
                if (result != 1) {//指令发送失败
                    ThreadPoolHelper.getMainExecutor().execute(() -> hidepDialog());
                    Dbug.e(TAG, "Send failed!!!");
                }
            });
            checkThumbnailSize();
        }).start();

        if (mHandler != null) {
            // arg1 0 loads the file list without cancelling thumbnail threads, since none exist
            // yet at startup.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_LOAD_DEV_THUMBS, 0, 0));
        }
        updateDeviceMsg();
        // Starts the native frame decoder that onFrame uses. onDestroy frees it with
        // nativeDeInitDecoder.
        H264toJpg.nativeInitDecorder();
    }

    /**
     * Linear search for the first entry whose path equals the given one. It returns null for an
     * empty path, a null list or no match.
     */
    private FileInfo findFileInfo(String path) {
        if (TextUtils.isEmpty(path) || null == totalList) return null;
        for (FileInfo fileInfo : totalList) {
            if (path.equals(fileInfo.getPath())) {
                return fileInfo;
            }
        }
        return null;
    }

    /**
     * Camera type 1 reads the rear level, and any other value reads the front level. Level 1 is
     * returned when the device settings are not loaded.
     */
    private int getCameraLevel(int activedCameraType) {
        DeviceSettingInfo settingInfo = VLCApplication.getInstance().getDeviceSettingInfo();
        if (settingInfo != null) {
            return activedCameraType == 1 ? settingInfo.getRearLevel() : settingInfo.getFrontLevel();
        }
        return 1;
    }

    /**
     * Level 0 maps to the SD badge and 2 to FHD, and every other value, 1 included, maps to HD.
     */
    private int getLevelResId(int level) {
        int resId;
        switch (level) {
            default:
                resId = R.drawable.drawable_resolution_hd;
                break;
            case 0:
                resId = R.drawable.drawable_resolution_sd;
                break;
            case 2:
                resId = R.drawable.drawable_resolution_fhd;
                break;
        }
        return resId;
    }

    /**
     * The device's video type, or 1 when no device description is loaded. openRTS turns format 0
     * into codec id 8 and any other value into 28.
     */
    private int getRtsFormat() {
        int format = 1;
        DeviceDesc deviceDesc = VLCApplication.getInstance().getDeviceDesc();
        if (deviceDesc != null) {
            format = deviceDesc.getVideoType();
        }

        return format;
    }

    /**
     * Recursive byte count of a folder. A missing folder gives a null listing, and the exception
     * is caught, so the size counted so far is returned (0 for a missing root).
     */
    private long getThumbnailSize(String path) {
        long size = 0;
        File file = new File(path);
        File[] fileList = null;
        try {
            fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getThumbnailSize(fileList[i].getPath());
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Frame rate sent with the open‑stream command. Camera type 1 uses the rear rate, any other
     * the front rate, and 30 is the default when no settings are loaded.
     */
    private int getVideoRate(int activedCameraType) {
        DeviceSettingInfo settingInfo = VLCApplication.getInstance().getDeviceSettingInfo();
        if (settingInfo != null) {
            return activedCameraType == 1 ? settingInfo.getRearRate() : settingInfo.getFrontRate();
        }
        return 30;
    }

    private void handlerRTVoiceUI() {
    }

    /**
     * recordStatus 1 means recording. Both 0 (not yet known) and 2 (stopped) fall through to the
     * idle UI.
     */
    private void handlerVideoUI() {
        if (recordStatus == 1) {
            showVideoUI();
        } else {
            hideVideoUI();
        }
    }

    /**
     * Posted to the notice view, so callers on any thread, such as the broadcast receiver or
     * onStart, can use it safely.
     */
    private void hasSD(boolean isExist) {
        mBinding.tvNoCardNotice.post(new Runnable() {
            @Override
            public void run() {
                mBinding.tvNoCardNotice.setVisibility(isExist ? View.GONE : View.VISIBLE);
            }
        });

    }

    /**
     * Stops the blinking recording dot started by showVideoUI and puts every record control back
     * into its idle state.
     */
    private void hideVideoUI() {
        mBinding.ivRecord.clearAnimation();
        mBinding.ivRecord.setVisibility(View.GONE);
        mBinding.ivRecordStatus.setSelected(false);
        mBinding.ivRecordStatusHorizontal.setSelected(false);
        mBinding.tvRecordStatus.setText(R.string.start_record);
    }

    private void initData() {
        hasSD(VLCApplication.getInstance().isSdCardOnline());


    }

    /**
     * Wires the RTSP view's callbacks and the click handlers. It relies on the views found in
     * initView and the layout params built in doOthers.
     */
    private void initListener() {
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mVideoView.setOnChangeListener(new PanoCamViewOnline.OnChangeListener() {
            @Override
            public void onEnd() {

            }

            @Override
            public void onError(String s) {
                // Up to three errors in a row retry, since restPlayCount passes for 0, 1 and 2.
                // Each retry flips the stored SUPPORT_RTSP flag, and only retries that read true
                // switch to the socket path and reopen. With the flag true, the first error
                // switches and stores false, and the second only stores true again. The fourth
                // error resets the counter and gives up.
                if (restPlayCount++ < 3) {
                    boolean spt = SharedPrefsUtils.getBoolean(JieliPreviewActivity2.this, "SUPPORT_RTSP", true);
                    if (spt) {
                        isRtspEnable = false;
                        if (mRealtimeStream != null) {
                            mRealtimeStream.close();
                        }

                        tryToOpenStream();
                    }
                    SharedPrefsUtils.putBoolean(JieliPreviewActivity2.this, "SUPPORT_RTSP", !spt);

                } else {
                    hidepDialog();
                    restPlayCount = 0;
                    if (mVideoView.getVisibility() == View.VISIBLE) {
                        showToast(R.string.Abnormal_play);
                    }
                }
            }

            // A successful load resets the retry counter and resyncs the title and device state.
            // The dialog is hidden 100 ms later.
            @Override
            public void onLoadComplete() {
                isRecordPrepared = true;
                restPlayCount = 0;
                updateDeviceMsg();
                syncDeviceState();
                HandlerUtil.postDelayed(() -> {
                    LogUtil.d(TAG, "onLoadComplete");
                    hidepDialog();
                }, 100);
            }
        });

        // Every button routes to onClick, which applies the shared 1.5 s tap debounce.
        mBinding.ivFullscreen.setOnClickListener(this);
        mRecordButton.setOnClickListener(this);
        mBinding.ivTakePhoto.setOnClickListener(this);
        ibtnVoice.setOnClickListener(this);
        mBinding.ivRecordStatus.setOnClickListener(this);
        mBinding.ivRecordStatusHorizontal.setOnClickListener(this);
        mBinding.ivFullscreen.setOnClickListener(this);
        mBinding.ivExitFullscreen.setOnClickListener(this);
        mBinding.ivMic.setOnClickListener(this);
        mBinding.ivTakePhoto.setOnClickListener(this);
        mBinding.llPicture.setOnClickListener(this);
        mBinding.llStorage.setOnClickListener(this);
        mBinding.ivPip.setOnClickListener(this);
        mBinding.ivHorizontalPip.setOnClickListener(this);
        mBinding.llSetting.setOnClickListener(this);
        mIvSetting.setOnClickListener(this);
        mLlVideo.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        mIvPip.setOnClickListener(this);
        ll_record_wait.setOnClickListener(this);
        iv_fullscreen.setOnClickListener(this);
        iv_fullscreen_land.setOnClickListener(this);
        mIvHorizontalPip.setOnClickListener(this);
        video_frame.setOnClickListener(this);
    }

    /**
     * Ignored when the view is missing or the URL is empty. Otherwise playback starts straight
     * away on the given URL.
     */
    private void initPlayer(String videoPath) {
        LogUtils.logCommand(PlatformEnum.JIELI.name(), "initPlayer", "videoPath=" + videoPath);

        if (mVideoView == null || TextUtils.isEmpty(videoPath)) {
            Dbug.e(TAG, "init player failed");
        } else {
            Dbug.e(TAG, "9527 Init Player. url=" + videoPath);
            mVideoView.startPlay(videoPath);
        }
    }

    /**
     * The meaning of "playing" depends on the mode. In RTSP mode it is the view's player state,
     * and in socket mode it is whether the stream socket is receiving.
     */
    private boolean isPlaying() {
        if (isRtspEnable) {
            return mVideoView != null && mVideoView.isPlaying();
        } else {
            return mRealtimeStream != null && mRealtimeStream.isReceiving();
        }
    }

    private boolean isSdOnline() {
        if (VLCApplication.getInstance().isSdCardOnline()) {
            return VLCApplication.getInstance().isSdCardOnline();
        } else {
            return VLCApplication.getInstance().isSdCardOnline();
        }
    }

    public void noticeWifiConnect(boolean state) {
    }

    /**
     * The XOR swap makes width the shorter side of the display. This way the portrait layout is
     * sized right even if the activity starts in landscape.
     */
    public void initParams() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // For example, a 2400 × 1080 landscape display swaps to width 1080 and height 2400. That
        // gives a portrait video frame of 1080 × 607 (1080 × 9 / 16).
        if (width > height) {
            height = height ^ width;
            width = height ^ width;
            height = height ^ width;
        }
        landscapeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        landscapeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        portraitParams = new RelativeLayout.LayoutParams(width, 9 * width / 16);
        portraitParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        portraitParams.addRule(RelativeLayout.BELOW, R.id.rl_title);
        mRecordWaitPortraitParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 30), DensityUtils.dpToPx(this, 30));
        mRecordWaitPortraitParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        mRecordWaitPortraitParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mRecordWaitPortraitParams.bottomMargin = DensityUtils.dpToPx(this, 10);
        mRecordWaitLandscapeParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 30), DensityUtils.dpToPx(this, 30));
        mRecordWaitLandscapeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        mRecordWaitLandscapeParams.addRule(RelativeLayout.ABOVE, R.id.ll_picture);
        mRecordWaitLandscapeParams.bottomMargin = DensityUtils.dpToPx(this, 20);
        mRecordWaitLandscapeParams.rightMargin = DensityUtils.dpToPx(this, 40);
        //抓拍部分
        mLlPicturePortraitParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 90), DensityUtils.dpToPx(this, 90));
        mLlPicturePortraitParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        mLlPicturePortraitParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mLlPicturePortraitParams.bottomMargin = DensityUtils.dpToPx(this, 50);
        mLLPictureLandscapeParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 90), DensityUtils.dpToPx(this, 90));
        mLLPictureLandscapeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        mLLPictureLandscapeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mLLPictureLandscapeParams.rightMargin = DensityUtils.dpToPx(this, 10);
    }

    /**
     * Finds the views, then runs doOthers, initListener and initData in that order. The listeners
     * need both the views found here and the fields that doOthers sets up.
     */
    @Override
    protected void initView() {
        super.initView();

        rl_jieli_camera = findViewById(R.id.rl_jieli_camera);
        mPlayer = findViewById(R.id.fp_video_view);
        mVideoView = findViewById(R.id.pv_video);
        mBinding.videoFrame.setOnClickListener(this);
        mRecordButton = findViewById(R.id.iv_record_status);
        tvRecordStatus = findViewById(R.id.tv_record_status);
        ibtnVoice = findViewById(R.id.iv_mic);
        ivRecordFlag = findViewById(R.id.iv_record);
        // Starts the blinking indicator once at creation. The first device state sync then calls
        // hideVideoUI if the device is not recording.
        showVideoUI();
        mLlVideo = findViewById(R.id.ll_storage);
        mIvSetting = findViewById(R.id.iv_setting);
        mTvTakePhoto = findViewById(R.id.tv_take_photo);
        ll_record_wait = findViewById(R.id.ll_record_wait);
        mIvTakePhoto = findViewById(R.id.iv_take_photo);
        iv_record_wait = findViewById(R.id.iv_record_wait);
        iv_fullscreen = findViewById(R.id.iv_fullscreen);
        iv_fullscreen_land = findViewById(R.id.iv_exit_fullscreen);
        mIvPip = findViewById(R.id.iv_pip);
        mIvHorizontalPip = findViewById(R.id.iv_horizontal_pip);
        mRlBottom = findViewById(R.id.rl_bottom);
        mRlTitle = findViewById(R.id.rl_title);
        video_frame = findViewById(R.id.video_frame);

        String sdkVersionName = VersionHelper.getSdkVersionName(this);
        if (!TextUtils.isEmpty(sdkVersionName)) {
            LogUtils.e("杰理SDk版本=" + sdkVersionName);

        }
        Timber.tag(TAG).d("SUPPORT_RTSP=" + isRtspEnable);
        // Selects the transport the RTSP view uses before any URL is opened.
        mVideoView.setRtspTransport("jieli");
        doOthers();
        initListener();
        initData();
    }

    /**
     * Asks the device to start sending video. The RTSP path just plays the fixed URL. The socket
     * path refuses while a stream is already receiving, starts mPlayer, then sends the open
     * command with the current camera, format, resolution and frame rate. Frames later arrive
     * through realtimePlayerListener.onVideo.
     */
    private void openRTS() {
        if (isRtspEnable) {//使用RTSP取流
            initPlayer(AppUtils.getRtspUrl());
            isSwitchCamera = false;
            openStreamFlag.set(false);
            return;
        }
        //使用私有协议取流
        if (isPlaying()) {
            Dbug.e(TAG, "It is playing, please stop it first.");
            openStreamFlag.set(false);
            return;
        }
        int activedCameraType = mApplication.getDeviceSettingInfo().getCameraType();
        int videoLevel = AppUtils.getStreamResolutionLevel();
        Log.e(TAG, "9527 level=" + videoLevel);
        int[] resolution = AppUtils.getRtsResolution(videoLevel);
        int rtsFormat = getRtsFormat();
        // mPlayer is started through a post to its view queue, so the codec is set and the player
        // started on the UI thread. This holds even when openRTS is called from a callback thread.
        mPlayer.post(() -> {
            mPlayer.setCodedId(rtsFormat == 0 ? 8 : 28);
            mPlayer.start();
        });
        Log.e(TAG, "open rts resolution[0] = " + resolution[0] + ",resolution[1] = " + resolution[1]);
        Log.e(TAG, "9527 cameraType=" + activedCameraType + "  resolution=" + resolution[0] + "," + resolution[1] + "  getVideoRate=" + getVideoRate(activedCameraType));
        // openStreamFlag is cleared as soon as the command is acknowledged, whatever the result.
        // Stream details then come in the OPEN_RT_STREAM notification.
        ClientManager.getClient().tryToOpenRTStream(activedCameraType, rtsFormat, resolution[0], resolution[1],
                getVideoRate(activedCameraType), result -> {
                    if (result != 1) {//指令发送失败
                        ThreadPoolHelper.getMainExecutor().execute(() -> hidepDialog());
                        Dbug.e(TAG, "Send failed!!!");
                    }
                    openStreamFlag.set(false);
                });
    }

    /**
     * Closes the intercom client and the shared stream, then resets the device connection.
     * CreateStreamTask calls it after its second failed attempt.
     */
    private void reConnectDevice() {
        if (intercomManager != null) {//实时对讲客户端
            intercomManager.closeClient();
        }
        LiveStreamManager.release();
        System.gc();
        VLCApplication.getInstance().resetConnection();
    }

    /**
     * Registered on the application context in onStart and unregistered in onStop. From API 26 the
     * receiver is marked not exported, so only broadcasts from this app reach it.
     */
    private void registerBroadcast() {
        if (mReceiver == null) {
            mReceiver = new MyBroadcastReceiver();
        }
        IntentFilter intentFilter = new IntentFilter("com.jieli.dv.running2_projection_status");
        intentFilter.addAction("com.jieli.dv.running2_format_sdcard");
        intentFilter.addAction("com.jieli.dv.running2_emergency_video_state");
        intentFilter.addAction("com.jieli.dv.running2_language_change");
        intentFilter.addAction("com.jieli.dv.running2_load_device_des");
        intentFilter.addAction("com.jieli.dv.running2_load_device_des");
        intentFilter.addAction("com.jieli.dv.running2_sdcard_state");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VLCApplication.getInstance().registerReceiver(mReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            VLCApplication.getInstance().registerReceiver(mReceiver, intentFilter);
        }

    }

    private void requestFileMsgText() {

    }

    /**
     * Skipped while a cover socket is already receiving. Otherwise it collects the video files
     * with no thumbnail on disk, drops duplicate paths, and asks the device for their covers.
     * thumbList keeps those files in request order, because onFrame and SaveVideoThumb pair each
     * incoming image with the head of that list.
     */
    private void requestVideoThumbnail(final List<FileInfo> fileInfoList) {
        Log.e("9527", "requestVideoThumbnail fileInfoList.size =" + fileInfoList.size());
        if (mVideoThumbnail == null || !mVideoThumbnail.isReceiving()) {
            List<String> list = new ArrayList<>();
            if (thumbList == null) {
                thumbList = new ArrayList<>();
            } else {
                thumbList.clear();
            }
            for (FileInfo fileInfo : fileInfoList) {
                if (fileInfo.isVideo()) {
                    String cameraDir = AppUtils.checkCameraDir(fileInfo);
                    String bf = AppUtils.splicingFilePath(mApplication.getStorageRoot(), mApplication.getDeviceName(), cameraDir,
                            ".thumbnail") + File.separator +AppUtils.getVideoThumbName(fileInfo);
                    Log.i("9527", "cameraDir = " + cameraDir + ",saveUrl = " + bf);
                    if (!AppUtils.checkFileExist(bf)) {
                        if (!list.contains(fileInfo.getPath())) {
                            list.add(fileInfo.getPath());
                            thumbList.add(fileInfo);
                        }
                    }
                }
            }

            // wantThumbnailSize counts the covers still expected, and onFrame lowers it for each
            // file saved. ThumbnailRunnable resets it to 0 after 5 s.
            if (list.size() > 0) {
                Log.e("9527", "list.size() = " + list.size());

                wantThumbnailSize = list.size();
                if (mHandler != null) {
                    mHandler.postDelayed(ThumbnailRunnable, 5000);
                }

                Log.e("9527", "-requestVideoThumbnail- tryToRequestVideoCover wantThumbnailSize = " + wantThumbnailSize);
                // 每次最多请求 50 个视频封面
                ClientManager.getClient().tryToRequestVideoCover(list.subList(0, Math.min(50, list.size())), new SendResponse() {
                    @Override
                    public void onResponse(Integer result) {
                        if (result != 1) {
                            Dbug.e(TAG, "Send failed");
                        }
                    }
                });

            }
        }
    }

    /**
     * Plays the shutter sound only when the alarm stream volume is not zero. The player releases
     * itself in its completion listener.
     */
    private void shootSound() {
        AudioManager meng = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = 0;
        if (meng != null) {
            volume = meng.getStreamVolume(AudioManager.STREAM_ALARM);
        }
        Dbug.i(TAG, "volume=:" + volume);
        if (volume != 0) {
            MediaPlayer shootMP = MediaPlayer.create(this, R.raw.camera_click);
            // 释放资源
            shootMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer player) {
                    if (player != null) {
                        player.stop();
                        player.release(); // 释放资源
                    }
                }
            });
            shootMP.start();
        }
    }

    /**
     * Builds the resolution menu from the levels allowed for the current camera and recording
     * state. A null level map means there is nothing to choose, so no menu is shown. Any open menu
     * is dismissed first so only one exists at a time.
     */
    private void showPopupMenu(final View view) {
        int activedCameraType = mApplication.getDeviceSettingInfo().getCameraType();
        DeviceRecording recording = DeviceRecording.INSTANCE;
        Map<Integer, Integer> resolutionList = AppUtils.getLiveResolutionLevels(false, recording.isRecording(), activedCameraType);
        if (null == resolutionList) {
            Dbug.e(TAG, "showPopupMenu: levels <=1 ");
            return;
        }
        if (null != popupMenu) {
            popupMenu.dismiss();
            popupMenu = null;
        }
        popupMenu = new PopupMenu(this, resolutionList);
        popupMenu.setOnPopItemClickListener(mOnPopItemClickListener);
        popupMenu.showAsUp(view);
    }

    /**
     * The blinking dot always starts here. The buttons show "stop" only in video mode while
     * recordStatus is 1, and otherwise reset to "start".
     */
    private void showVideoUI() {
        Animation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setDuration(500);
        animation1.setInterpolator(new LinearInterpolator());
        animation1.setRepeatCount(Animation.INFINITE);
        animation1.setRepeatMode(Animation.REVERSE);
        mBinding.ivRecord.setVisibility(View.VISIBLE);
        mBinding.ivRecord.startAnimation(animation1);
        if (isVideomode && recordStatus == 1) {
            mBinding.ivRecordStatus.setSelected(true);
            mBinding.ivRecordStatusHorizontal.setSelected(true);
            mBinding.tvRecordStatus.setText(R.string.stop_record);
        } else {
            mBinding.ivRecordStatus.setSelected(false);
            mBinding.ivRecordStatusHorizontal.setSelected(false);
            mBinding.tvRecordStatus.setText(R.string.start_record);
        }
    }

    /**
     * Refused while recording. The new level is saved first and isAdjustResolution is set, so the
     * CLOSE_RT_STREAM handler reopens the stream at that level. If nothing is playing, the saved
     * level simply applies to the next open.
     */
    private void switchStreamResolution(int resolutionLevel) {
        if (recordStatus == 1) {
            showToast(R.string.stop_recording_first);
            return;
        }
        showpDialog();
        isAdjustResolution = true;
        AppUtils.saveStreamResolutionLevel(resolutionLevel);
        if (isPlaying()) {
            closeRTS();
        }
    }

    /**
     * Compares the cached values with the device settings and updates only what changed. For
     * example, the record UI is redrawn only when the record state differs, and a new camera type
     * reloads the file list with thumbnail threads cancelled (arg1 1).
     */
    private void syncDeviceState() {
        DeviceSettingInfo info = mApplication.getDeviceSettingInfo();
        if (info != null) {
            if (recordStatus != info.getRecordState()) {
                recordStatus = info.getRecordState();
                handlerVideoUI();
            }

            if (isRtVoiceOpen != info.isRTVoice()) {
                isRtVoiceOpen = info.isRTVoice();
                handlerRTVoiceUI();
            }
            // The PIP button is shown only if a rear camera exists. Only the copy for the current
            // orientation is changed.
            if (info.isExistRearView()) {

                if (!isPortrait) {
                    mIvHorizontalPip.setVisibility(View.VISIBLE);
                } else {
                    mIvPip.setVisibility(View.VISIBLE);
                }
            } else {
                if (!isPortrait) {
                    mIvHorizontalPip.setVisibility(View.GONE);
                } else {
                    mIvPip.setVisibility(View.GONE);
                }
            }

            if (mCameraType != info.getCameraType()) {
                mCameraType = info.getCameraType();
                if (mHandler != null) {
                    updateDeviceMsg();
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_LOAD_DEV_THUMBS, 1, 0));
                }
            }

            AppUtils.getStreamResolutionLevel();


            // With no SD card the cached file list is emptied so stale entries are not shown.
            if (!mApplication.isSdCardOnline()) {
                clearDataAndUpdate();
            }
        }
    }

    /**
     * Shows the front icons when camera type is 0 and the rear icons otherwise, matching the
     * current device setting.
     */
    private void syncPip() {
        if (mApplication.getDeviceSettingInfo().getCameraType() == 0) {
            mBinding.ivPip.setBackgroundResource(R.drawable.ic_virtical_font);
            mBinding.ivHorizontalPip.setImageResource(R.drawable.ic_hirzon_font);
        } else {
            mBinding.ivPip.setBackgroundResource(R.drawable.ic_virtical_behind);
            mBinding.ivHorizontalPip.setImageResource(R.drawable.ic_hirzon_behind);
        }
    }

    /**
     * Parses one page of the device file listing. Page 1 replaces totalList and asks for the next
     * page. Later pages are appended and the thumbnail pass starts. The HTTP callback runs this on
     * a network thread, not the main thread.
     */
    private void tryToParseData(String desc) {
        if (TextUtils.isEmpty(desc)) {
            Dbug.e(TAG, "tryToParseData: desc is empty!!");
            return;
        }
        JSonManager.getInstance().parseJSonData(desc, result -> {
            if (result) {
                if (requestFile == 1) {
                    totalList = JSonManager.getInstance().getInfoList();
                    Log.e("9527", "requestFile = " + requestFile + "totalList.size() = " + totalList.size());
                    requestFile = 2;//标志表示取第二页的数据
                    requestFileMsgText();//获取文件列表
                } else {//存在多页的情况后边其余页加载进完整的总视频文件列表   totalList
                    List<FileInfo> lists = JSonManager.getInstance().getInfoList();
                    totalList.addAll(lists);
                    Log.e("9527", "requestFile = " + requestFile + "totalList.size() = " + totalList.size());
                    updateDeviceFileList();
                }
            }
        });

    }

    /**
     * Sorts the list in descending order and requests covers from a copy, so later edits to
     * totalList cannot change the list being walked. An empty list only hides the dialog, since no
     * covers will arrive to do it.
     */
    private void updateDeviceFileList() {
        if (totalList != null && totalList.size() >= 0) {
            if (totalList.size() == 0) {
                hidepDialog();
            }
            AppUtils.descSortWay(totalList);
            requestVideoThumbnail(new ArrayList<>(totalList));//请求视频缩略图
        } else {
            hidepDialog();
        }
    }

    /**
     * Uses the formatted Wi‑Fi SSID as the screen title, and leaves the title alone when the SSID
     * is empty.
     */
    private void updateDeviceMsg() {
        String str = WifiHelper.formatSSID(mWifiHelper.getWifiConnectionInfo().getSSID());
        if (!TextUtils.isEmpty(str)) {
            setTitle(str);
        }

    }

    /**
     * A null mic setting is shown as off. The whole method does nothing until device settings
     * exist.
     */
    private void updateMic() {
        if (mApplication.getDeviceSettingInfo() == null) return;
        Boolean mic = mApplication.getDeviceSettingInfo().videoMic();
        if (mic == null) {
            mic = false;
        }
        Log.e("9527", "updateMic = " + mic);
        mBinding.ivMic.setSelected(mic);
    }

    /**
     * Runs only after a resolution change. The width and height the device reports are mapped to a
     * level, which is stored for the rear or front camera when it differs from the saved one. The
     * flag is then cleared so later opens do not change the level again.
     */
    private void updateResolutionUI(boolean isRear, int w, int h) {

        if (isAdjustResolution) {
            Dbug.w(TAG, "adjust resolution step 006. isRear " + isRear + ", w " + w + ", h " + h);
            int adjustLevel = AppUtils.adjustRtsResolution(w, h);

            int activedCameraLevel = getCameraLevel(mApplication.getDeviceSettingInfo().getCameraType());
            if (adjustLevel != activedCameraLevel) {
                if (isRear) {
                    mApplication.getDeviceSettingInfo().setRearLevel(adjustLevel);
                } else {
                    mApplication.getDeviceSettingInfo().setFrontLevel(adjustLevel);
                }
            }

            isAdjustResolution = false;
        }
        AppUtils.getStreamResolutionLevel();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jieli_camera;
    }

    /**
     * Asks for confirmation before finishing. Each button returns false, which lets the dialog
     * close.
     */
    @Override
    protected void goBack() {
        MessageDialog.build().setMessage(getString(R.string.sure_want_exit))
                .setOkButton(getString(R.string.ok), (dialog, view) -> {
                    finish();
                    return false;
                }).setCancelButton(getString(R.string.cancel), (dialog, view) -> false).show();
    }

    /**
     * Tells the device when the app goes to the background or returns, and sends an "app open"
     * message now for the first start. onDestroy clears the listener.
     */
    @Override
    protected void init() {
        super.init();
        AppLifecycleMonitor.getInstance().setListener(new AppLifecycleMonitor.AppLifecycleListener() {
            @Override
            public void onBack() {
                DeviceClientEX.tryToExitApp(result -> {

                });
            }

            @Override
            public void onFront() {
                DeviceClientEX.tryToOpenApp(result -> {

                });
            }
        });
        DeviceClientEX.tryToOpenApp(result -> {

        });
    }

    /**
     * Created during field setup on the main thread, so every message and posted runnable runs
     * there. Messages that arrive after finish() are dropped.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing()) return true;
            if (msg != null) {
                switch (msg.what) {
                    case PIP_CAMERA_TIMEOUT:
                        pipCameraFlag.set(false);
                        break;
                    case AUTO_HIDE:
                        iv_fullscreen.setVisibility(View.GONE);
                        iv_fullscreen_land.setVisibility(View.GONE);
                        if (popupMenu != null) {
                            popupMenu.dismiss();
                        }
                        break;
                    // Private code sent 5 s after a successful photo command. It hides the dialog
                    // even if no PHOTO_CTRL notification arrives.
                    case 657477:
                        hidepDialog();
                        break;
                    // Resets paging to the first page before asking for the file list. arg1 1 also
                    // cancels thumbnail threads left from the previous camera or card.
                    case MSG_LOAD_DEV_THUMBS:       // 加载设备视频缩略图
                        if (msg.arg1 == 1) {
                            cancelSaveThread();
                        }
                        requestFile = 1;
                        requestFileMsgText();
                        break;
                    // Needs an SD card. The dialog stays up until PHOTO_CTRL, the 5 s fallback, or
                    // MSG_SEND_FAILED hides it.
                    case MSG_TAKE_PHOTO:
                        if (VLCApplication.getActiveInstance().isSdCardOnline()) {
                            showpDialog(R.string.taking_picture);
                            ClientManager.getClient().tryToTakePhoto(new SendResponse() {
                                @Override
                                public void onResponse(Integer result) {
                                    if (result != 1) {//指令发送失败
                                        Dbug.e(TAG, "Send failed");
                                        mHandler.sendEmptyMessageDelayed(MSG_SEND_FAILED, DELAY_TIME);
                                    } else {
                                        mHandler.sendEmptyMessageDelayed(657477, 5000);
                                    }
                                }
                            });
                        } else {
                            showToast(R.string.wifi_sdcard);
                        }
                        break;
                    // recordStatus 1 sends stop (enable false), 2 sends start (enable true), and
                    // 0, still unknown, only shows a tip. A send failure hides the dialog after
                    // DELAY_TIME, and otherwise VIDEO_CTRL updates the state.
                    case MSG_TAKE_VIDEO:
                        if (VLCApplication.getActiveInstance().isSdCardOnline()) {
                            if (recordStatus == 1) {//停止录制
                                showpDialog(R.string.msg_center_stop_recording);
                            } else if (recordStatus == 2) {//开启录制
                                showpDialog(R.string.start_record);
                            }
                            switch (recordStatus) {
                                case 0:
                                    ToastUtils.show(JieliPreviewActivity2.this, getString(R.string.opening_video_tip));
                                    break;
                                case 1:
                                case 2:
                                    boolean enable = recordStatus != 1;
                                    LogUtils.e("resetPlayer 00000");
                                    ClientManager.getClient().tryToRecordVideo(enable, result -> {
                                        if (result != 1) {
                                            Dbug.e(TAG, "Send failed");
                                            mHandler.sendEmptyMessageDelayed(MSG_SEND_FAILED, DELAY_TIME);
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            showToast(R.string.wifi_sdcard);
                        }
                        break;
                    case MSG_RT_VOICE_CONTROL:
                        showpDialog(R.string.please_wait);
                        // Asks for the opposite of the mic button's current selected state. On
                        // success the button is refreshed from the device settings rather than
                        // toggled locally.
                        ClientManager.getClient().tryToSetVideoMic(!mBinding.ivMic.isSelected(), result -> {
                            if (result != 1) {//指令发送失败
                                ToastUtils.show(JieliPreviewActivity2.this, getString(R.string.set_failure));
                            } else {
                                ToastUtils.show(JieliPreviewActivity2.this,getString( R.string.set_success));
                                hidepDialog();
                                updateMic();
                            }
                        });
                        break;
                    // Saving the loop‑recording clip only makes sense while recording, so the
                    // message does nothing otherwise.
                    case MSG_CYC_SAVE_VIDEO:
                        if (recordStatus == 1) {
                            ClientManager.getClient().tryToSaveCycVideo(new SendResponse() {
                                @Override
                                public void onResponse(Integer result) {
                                }
                            });
                        }
                        break;
                    case MSG_SEND_FAILED:
                        hidepDialog();
                        break;
                    // Fallback for the first preview. If the device‑description broadcast has not
                    // come within 8 s, the stream is opened anyway.
                    case MSG_GET_DEVICE_DESC_TIME_OUT:
                        tryToOpenStream();
                        break;
                    // Closing is the first step of a switch. The matching CLOSE_RT_STREAM
                    // notification finishes it.
                    case MSG_CAMERA_SWITCH:
                        closeRTS();
                        break;
                    default:
                        break;
                }
                return false;
            }
            return false;
        }
    });
    /**
     * Posted by onResume and removed in onPause, so a quick pause cancels an open that has not
     * started yet.
     */
    private Runnable openStream = new Runnable() {
        @Override
        public void run() {
            tryToOpenStream();
        }
    };

    /**
     * Delay, in ms, used for thumbnail reloads after notifications or activity results and for
     * hiding the dialog after send failures.
     */
    private static final int DELAY_TIME = 400;
    private CreateStreamTask createStreamTask = null;
    /**
     * Counts failed stream creations in CreateStreamTask, which gives up after 5 retries.
     */
    private int recreateCount = 0;

    /**
     * Shared by every button, so any tap blocks all buttons for 1.5 s.
     */
    private boolean clickAble = true;
    /**
     * Switches camera locally without waiting for a close notification. It flips the camera type
     * and icons, then reopens at once on RTSP. isSwitchCamera prevents overlapping runs, and
     * dismissDialogRunnable clears it after 0.5 s (RTSP) or 15 s (socket).
     */
    private Runnable switchCameraRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isSwitchCamera) {
                showpDialog();
                isSwitchCamera = true;
                closeRTS();
                if (mApplication.getDeviceSettingInfo().getCameraType() == 0) {
                    mIvPip.setBackgroundResource(R.drawable.ic_virtical_behind);
                    mIvHorizontalPip.setImageResource(R.drawable.ic_hirzon_behind);
                    mApplication.getDeviceSettingInfo().setCameraType(1);
                } else {
                    mIvPip.setBackgroundResource(R.drawable.ic_virtical_font);
                    mIvHorizontalPip.setImageResource(R.drawable.ic_hirzon_font);
                    mApplication.getDeviceSettingInfo().setCameraType(0);
                }

                if (isRtspEnable) {
                    LogUtils.e("openRTS 222");
                    openRTS();
                    mHandler.postDelayed(dismissDialogRunnable, 500);
                } else {
                    mHandler.postDelayed(dismissDialogRunnable, 15000);
                }
            }
        }
    };
    /**
     * Ends a camera switch by hiding the dialog and allowing the next switch.
     */
    private final Runnable dismissDialogRunnable= ()->{
                hidepDialog();
                isSwitchCamera = false;

    };

    /**
     * Clears the pending‑cover count 5 s after a request, whether or not all covers arrived.
     */
    private final Runnable ThumbnailRunnable = new Runnable() {
        @Override
        public void run() {
            wantThumbnailSize = 0;
            Log.e("9527", "wantThumbnailSize = " + wantThumbnailSize);
        }
    };

    /**
     * Set by switchStreamResolution. The CLOSE_RT_STREAM handler and updateResolutionUI read it
     * and clear it.
     */
    private boolean isAdjustResolution;
    private boolean isFrontCamera;
    /**
     * Set while a camera switch is in progress. It blocks a second PIP tap, and tells the close
     * handler to flip the camera before reopening.
     */
    private boolean isSwitchCamera;
    private boolean isRtVoiceOpen;
    private boolean hasStop = false;
    /**
     * Guard against overlapping opens. tryToOpenStream sets it, and each open path clears it when
     * it finishes or fails: the openRTS acknowledgement, the failure branches in createStream, or
     * the CreateStreamTask retry logic.
     */
    private AtomicBoolean openStreamFlag = new AtomicBoolean(false);
    /**
     * 0 until the device reports, 1 while recording, 2 when stopped. Any notification error while
     * still 0 moves it to 2.
     */
    private int recordStatus;
    /**
     * Consecutive RTSP playback errors. It is reset on a successful load or when retries give up.
     */
    private int restPlayCount;
    public VLCApplication mApplication;
    /**
     * Time, in epoch ms, when the screen was last resumed.
     */
    private long pageShowTime;
    public WifiHelper mWifiHelper;

    private MyBroadcastReceiver mReceiver;
    /**
     * Refreshes the title and device state. onResume posts it after DELAY_TIME once the connection
     * is up.
     */
    private Runnable updateUIFromDev = () -> {
        updateDeviceMsg();
        syncDeviceState();
    };

    /**
     * Cleared by PIP_CAMERA_TIMEOUT and when the stream reports state 2.
     */
    private AtomicBoolean pipCameraFlag = new AtomicBoolean(false);
    private long lastPipCameraTime;
    /**
     * Covers requested but not yet saved. onFrame decrements it for each file written.
     */
    private int wantThumbnailSize;

    private VideoThumbnail mVideoThumbnail;
    private List<FileInfo> thumbList;

    /**
     * Full device file list across all pages. The photo and video notifications append to it, and
     * FILES_DELETE removes from it.
     */
    private List<FileInfo> totalList;
    /**
     * Page marker for tryToParseData. 1 means the next page replaces totalList, and any other
     * value means it is appended.
     */
    int requestFile = 1;

    private ImageView mRecordButton;
    private TextView tvRecordStatus;
    private ImageView ivRecordFlag;
    private ImageView ibtnVoice;//声音
    private RelativeLayout mRlBottom;
    private RelativeLayout mRlTitle;
    private ImageView mIvPip;
    private ImageView mIvHorizontalPip;
    private RelativeLayout video_frame;
    private IntercomManager intercomManager;
    private AudioRecordManager mAudioManager;
    /**
     * Refreshes the title and device state 100 ms after the player becomes ready.
     */
    private final IMediaPlayer.OnPreparedListener onPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer player) {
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
     * Any player error closes the stream. Returning true marks the error as handled.
     */
    private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer player, int frameworkError, int implError) {
            Dbug.e(TAG, "Error: framework_err=" + frameworkError + ",impl_err=" + implError);
            closeRTS();
            return true;
        }
    };
    /**
     * Receives the socket stream's events. Only video frames are used, and audio is dropped.
     */
    private OnRealTimeListener realtimePlayerListener = new OnRealTimeListener() {
        private int count = 0;

        // DateFormat.getInstance returns a SimpleDateFormat on Android, so the cast holds. The
        // initializer block sets the timestamp pattern.
        final SimpleDateFormat simpleDateFormat = (SimpleDateFormat) DateFormat.getInstance();

        {
            simpleDateFormat.applyPattern("yyyyMMddHHmmss");
        }

        @Override
        public void onAudio(int type, int index, byte[] data, long timestamp, long duration) {

        }

        // A stream error shows the dialog, then retries the open 3 s later. If another open is
        // still in progress, openStreamFlag makes the retry do nothing.
        @Override
        public void onError(int code, String message) {
            Dbug.e(TAG, "code=" + code + ", message=" + message);
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showpDialog();
                    }
                });
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tryToOpenStream();

                    }
                }, 3 * 1000);
            }
        }

        @Override
        public void onStateChanged(int state) {
            Dbug.e(TAG, "onStateChanged:state=" + state);

            // State 2 ends any pending PIP timeout and hides the dialog. The hide is posted
            // because this callback may run off the main thread.
            if (state == 2) {
                mHandler.removeMessages(PIP_CAMERA_TIMEOUT);
                pipCameraFlag.set(false);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hidepDialog();
                    }
                });
            }
        }

        // Each encoded frame goes to mPlayer with its full length. mPlayer must have been started
        // in openRTS first.
        @Override
        public void onVideo(int type, int index, byte[] data, long timestamp, long duration) {
            mPlayer.offerFrame(data, data.length);
        }
    };
    /**
     * Acts on connection state codes. 4 and -1 close the stream, 1 schedules a reconnect after 1.5
     * s, 3 replaces any pending reconnect with one after 0.5 s, and 0 reopens the preview after
     * 0.5 s.
     */
    private final OnConnectStateListener deviceConnectStateListener = new OnConnectStateListener() {
        @Override
        public void onStateChanged(Integer code) {
            Dbug.w("9527", "--onStateChanged-- " + Constants.getConnectDescription(code));
            Dbug.w("9527", "--code-- " + code);
            switch (code) {
                case 4:
                    Dbug.w("9527", "error disconnected:WifiState=" + mWifiHelper.getWifiState());
                    closeRTS();
                    noticeWifiConnect(true);
                    break;
                case 1:
                    if (!isDestroyed()) {
                        noticeWifiConnect(true);
                        mHandler.postDelayed(reconnectTask, 1500);
                    }
                    break;
                case 0:
                    noticeWifiConnect(false);
                    LogUtils.e("9528 重复打开预览");
                    mHandler.postDelayed(JieliPreviewActivity2.this::tryToOpenStream, 500);
                    break;
                case 3:
                    Dbug.w("9527", "error disconnected:WifiState=" + mWifiHelper.getWifiState());
                    if (!isDestroyed()) {
                        mHandler.removeCallbacks(reconnectTask);
                        mHandler.postDelayed(reconnectTask, 500);
                    }
                    break;
                case -1:
                    closeRTS();
                    break;
            }
        }
    };

    /**
     * A client in state 2 is closed before the connection is reset, so the reset starts from a
     * closed client.
     */
    private Runnable reconnectTask = () -> {
        if (ClientManager.getClient().getState() == 2) {
            ClientManager.getClient().close();
        }
        VLCApplication.getInstance().resetConnection();
    };

    /**
     * Keeps the screen on for as long as this screen is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }


    /**
     * The layout follows the configuration the system applied, so the fullscreen buttons only
     * request an orientation and the real change happens here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changeOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Detaches from the SDK, frees the native decoder, players, intercom and shared stream, then
     * clears all handler work. mHandler is set to null, so callbacks that check it first do
     * nothing after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLifecycleMonitor.getInstance().setListener(null);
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
        mPlayer.release();
        mVideoView.release();

        if (mHandler != null) {
            mHandler.removeCallbacks(reconnectTask);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (popupMenu != null) {
            popupMenu.dismiss();
            popupMenu = null;
        }
        LiveStreamManager.release();
        hidepDialog();
        System.gc();

        WifiUtils.getInstance().release(VLCApplication.getAppContext());
    }

    /**
     * Receives one cover frame per requested video and pairs it with the head of thumbList, so
     * covers must arrive in request order. An empty list gives a blank FileInfo. On SSIDs
     * containing WIFI_PREFIX3 the bytes are written as they are, and otherwise they go through the
     * native decoder. The counter drops only when a file was written.
     */
    @Override
    public void onFrame(byte[] data, PictureInfo info) {
        if (isFinishing()) return;
        FileInfo fileInfo = new FileInfo();
        if (thumbList != null && thumbList.size() > 0) {
            fileInfo = thumbList.remove(0);
        }
        String mediaPath = AppUtils.getMediaDirectory(fileInfo.getCameraType());
        String mediaFilenamePath = AppUtils.splicingFilePath(mApplication.getStorageRoot(), mApplication.getDeviceName(),
                mediaPath, ".thumbnail")
                + File.separator + AppUtils.getVideoThumbName(fileInfo);
        Log.e("9527","savePath = "+mediaFilenamePath);

        if (CameraFactory.getInstance().getSsid().contains(IConstant.WIFI_PREFIX3)) {
            AppUtils.bytesToFile(data, mediaFilenamePath);
        } else {
            H264toJpg.nativeDecodeFrame(data, data.length, mediaFilenamePath);
        }

        boolean exists = new File(mediaFilenamePath).exists();
        if (exists) {
            wantThumbnailSize--;

            Log.e("9527", "=====> exists ");
        } else {
            Log.e("9527", "=====> not exists ");
        }
    }


    /**
     * Cancels a pending open and closes any live stream. It also stops intercom audio capture and
     * sending, which onResume starts again if voice is still on.
     */
    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(openStream);
        if (isPlaying()) {
            LogUtils.e("closeRTS 88888");
            closeRTS();
        }

        if (isRtVoiceOpen) {//对讲模式开启
            if (null != mAudioManager) {
                mAudioManager.stopRecord();
            }
            if (intercomManager != null) {
                intercomManager.stopSendDataThread();
            }
        }
    }

    /**
     * Microphone audio goes straight to the intercom client. It is dropped when no client exists.
     */
    @Override
    public void onRecord(byte[] data, int dataLength) {
        if (data != null
                && intercomManager != null) {
            intercomManager.send(data);
        }
    }

    /**
     * Shows the dialog when coming back from the background, and the dialog stays until the
     * reopened stream hides it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        showpDialog();
    }

    /**
     * Clears hasStop so opens are allowed again, then registers for notifications. While connected
     * it refreshes the UI. The first preview waits for the device‑description broadcast, with an 8
     * s fallback, and later visits open the stream after 0.5 s.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageShowTime = System.currentTimeMillis();
        hasStop = false;
        ClientManager.getClient().tryToRequestDevUUID(new SendResponse() {
            @Override
            public void onResponse(Integer result) {
                Timber.e("tryToRequestDevUUID = " + result);
            }
        });

        Log.e("9527", "onResume");

        // If the shared parser holds no files, the cached list is also emptied so both stay in
        // step.
        if (JSonManager.getInstance().getInfoList().size() <= 0) {
            clearDataAndUpdate();
        }
        ClientManager.getClient().registerNotifyListener(onNotifyResponse);
        ClientManager.getClient().registerConnectStateListener(deviceConnectStateListener);

        if (mHandler != null && ClientManager.getClient().isConnected()) {
            mHandler.postDelayed(updateUIFromDev, DELAY_TIME);
            if (VLCApplication.isFirstPreview) {
                LogUtils.e("9528 首次次进入预览");
                mHandler.sendEmptyMessageDelayed(MSG_GET_DEVICE_DESC_TIME_OUT, 8000);
            } else {
                LogUtils.e("9528 重复打开预览");
                mHandler.postDelayed(openStream, 500);
            }
        }

        updateMic();
        syncPip();
        // Resumes intercom capture if voice was on. The send thread starts only when recording
        // reports 1.
        if (isRtVoiceOpen && mAudioManager != null && mAudioManager.startRecord() == 1) {
            intercomManager = IntercomManager.getInstance(ClientManager.getClient().getAddress());
            intercomManager.initSendThread();
            intercomManager.setOnSendStateListener(this);
        }
    }

    /**
     * Refreshes the SD notice and registers the receiver, which onStop unregisters.
     */
    @Override
    public void onStart() {
        super.onStart();
        hasSD(VLCApplication.getInstance().isSdCardOnline());
        registerBroadcast();
    }

    /**
     * The intercom send state has changed. Sending stops, and the voice flag is cleared on the
     * main thread.
     */
    @Override
    public void onState(int state, String msg) {
        if (intercomManager != null) {
            intercomManager.stopSendDataThread();//结束发送音频数据的线程
        }
        ThreadPoolHelper.getMainExecutor().execute(() -> {
            isRtVoiceOpen = false;
            handlerRTVoiceUI();//更新界面
        });
    }

    /**
     * Sets hasStop, which makes tryToOpenStream refuse until onResume. It then closes the stream,
     * unregisters the receiver, stops cover work and drops any queued file‑list reload.
     */
    @Override
    public void onStop() {
        super.onStop();
        hasStop = true;
        if (isPlaying()) {
            closeRTS();
        }
        if (mVideoView != null && isPlaying()) {
            mVideoView.stopPlay();
        }
        if (null != mReceiver) {
            VLCApplication.getInstance().unregisterReceiver(mReceiver);
            mReceiver = null;
        }

        cancelSaveThread();
        if (mVideoThumbnail != null) {
            if (!mVideoThumbnail.close()) {//视频缩略图线程
                Dbug.w(TAG, "Close Video thumbnail failed");
            }
        }
        ClientManager.getClient().unregisterNotifyListener(onNotifyResponse);
        mHandler.removeMessages(MSG_LOAD_DEV_THUMBS);
        hidepDialog();

    }

    /**
     * Synchronized and guarded by openStreamFlag, so only one open runs at a time. Also does
     * nothing while finishing or stopped. It shows the view for the chosen path and hides the
     * other one.
     */
    public synchronized void tryToOpenStream() {
        if (openStreamFlag.get()) return;
        if (isFinishing() || hasStop) {
            return;
        }
        openStreamFlag.set(true);
        Timber.tag(PlatformEnum.JIELI.name()).d("tryToOpenStream  isRtspEnable = " + isRtspEnable);
        if (isRtspEnable) {
            mVideoView.setVisibility(View.VISIBLE);
            mPlayer.setVisibility(View.GONE);
            openRTS();
        } else {
            mVideoView.setVisibility(View.GONE);
            mPlayer.setVisibility(View.VISIBLE);
            createStream();
        }
    }

    /**
     * Creates the stream socket on a background thread so the main thread is not blocked. The
     * result is handled in onPostExecute on the main thread.
     */
    class CreateStreamTask extends AsyncTask<Void, Void, Boolean> {
        int mode;
        int port;

        CreateStreamTask(int protocol, int port) {
            this.mode = protocol;
            this.port = port;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean ret = false;
            if (mode == 0) {
                String ipAddress = ClientManager.getClient().getAddress();
                if (!TextUtils.isEmpty(ipAddress) && mRealtimeStream != null) {
                    ret = mRealtimeStream.create(port, ipAddress);
                } else {
                    Dbug.e(TAG, "IP is null");
                }
            } else if (mode == 1 && mRealtimeStream != null) {
                ret = mRealtimeStream.create(port);
            } else {
                Dbug.e(TAG, "Unknown protocol:" + mode);
            }
            return ret;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The field is cleared before the cancel check, so createStream never finds a finished
            // task to cancel.
            createStreamTask = null;
            if (isCancelled()) return;
            if (result) {
                if (mRealtimeStream != null) {
                    mRealtimeStream.setSoTimeout(5000);
                    mRealtimeStream.useDeviceTimestamp(true);
                    mRealtimeStream.configure(6666, 1234);
                }
                openRTS();
            } else {
                if (mRealtimeStream != null) {
                    mRealtimeStream.close();
                }
                Dbug.e(TAG, "Create client failed，device connect:" + ClientManager.getClient().isConnected());
                // A failure retries after 3 s with the guard released, up to 5 times. The second
                // failure also resets the device connection. With counts 0 to 4 it retries, and at
                // 5 it gives up, resets the count and hides the dialog.
                if (recreateCount < 5) {
                    if (recreateCount == 1) {// 创建失败，重连设备
                        reConnectDevice();
                    }
                    recreateCount++;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openStreamFlag.set(false);
                            tryToOpenStream();
                        }
                    }, 3000);
                } else {
                    openStreamFlag.set(false);
                    recreateCount = 0;
                    hidepDialog();
                }
            }
        }
    }

    /**
     * Turns one encoded cover image into a saved thumbnail. It decodes the bytes, takes the next
     * thumbList entry, scales the image to viewWidth × viewHeight, caches it in ThumbLoader and
     * saves it at quality 100. The last thread to empty thumbList also closes the cover socket.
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
            // The finally block runs even if decoding throws, so the list entry is still used up
            // and the thread still leaves collections. The next cover therefore still pairs with
            // the next file.
            if (data != null && data.length > 0) {
                Bitmap bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    FileInfo fileInfo = null;
                    if (thumbList != null && thumbList.size() > 0) {
                        fileInfo = thumbList.remove(0);
                    }
                    if (bitmap != null && fileInfo != null && !TextUtils.isEmpty(mApplication.getDeviceName())) {
                        String cameraDir = AppUtils.getMediaDirectory(fileInfo.getCameraType());
                        Dbug.w(TAG, "-SaveVideoThumb- cameraDir : " + cameraDir);
                        String mediaFilenamePath = AppUtils.splicingFilePath(mApplication.getStorageRoot(), mApplication.getDeviceName(),
                                cameraDir, ".thumbnail")
                                + File.separator + AppUtils.getVideoThumbName(fileInfo);
                        Bitmap newBitmap = ThumbnailUtils.extractThumbnail(bitmap, viewWidth, viewHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                        ThumbLoader.getInstance().addBitmap(mediaFilenamePath, newBitmap);
                        Dbug.w(TAG, "-SaveVideoThumb- savePath : " + mediaFilenamePath);
                        if (AppUtils.bitmapToFile(newBitmap, mediaFilenamePath, 100)) {  // 存储缩略图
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

    }

    /**
     * Handles app broadcasts about the SD card, formatting, emergency recording and the device
     * description. Events after finish() are ignored.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFinishing()) return;
            String action = intent.getAction();
            if (context == null || TextUtils.isEmpty(action)) return;
            switch (action) {
                case "com.jieli.dv.running2_projection_status":
                    intent.getBooleanExtra("projection_status", false);
                    break;
                case "com.jieli.dv.running2_format_sdcard":
                    clearDataAndUpdate();
                    break;
                // An error code triggers a reopen after 300 ms. Without one, video_state 3 reopens
                // and 1 closes the stream.
                case "com.jieli.dv.running2_emergency_video_state"://有异常视频 重新打开一下视频
                    int errorCode = intent.getIntExtra("error_code", -1);
                    int state = intent.getIntExtra("video_state", -1);
                    if (errorCode != -1) {
                        if (mHandler != null) {
                            LogUtils.e("openRTS 444");
                            mHandler.postDelayed(() -> openRTS(), 300);
                        }
                    } else {
                        switch (state) {
                            case 3:
                                if (mHandler != null) {
                                    LogUtils.e("openRTS 333");
                                    mHandler.postDelayed(() -> openRTS(), 300);
                                }
                                break;
                            case 1:
                                LogUtils.e("closeRTS 666");
                                closeRTS();
                                break;
                        }
                    }
                    break;

                case "com.jieli.dv.running2_sdcard_state":
                    boolean isStatus = intent.getBooleanExtra("TF_state", false);
                    hasSD(isStatus); //显示是否有卡
                    break;
                // The device description has arrived. The 8 s fallback is cancelled and the
                // preview opens after 1.5 s, and later resumes skip the wait.
                case "com.jieli.dv.running2_load_device_des":
                    VLCApplication.isFirstPreview = false;
                    LogUtils.e("9528 收到获取设备信息成功广播 准备开启预览");
                    mHandler.removeMessages(MSG_GET_DEVICE_DESC_TIME_OUT);
                    mHandler.postDelayed(JieliPreviewActivity2.this::tryToOpenStream, 1500);
                    break;
            }
        }
    }

    /**
     * Device notifications arrive here. Keep‑alives are dropped. Error types are handled first and
     * return early, apart from 0, so the topic switch further down only sees successful replies.
     */
    private final OnNotifyListener onNotifyResponse = new OnNotifyListener() {
        @Override
        public void onNotify(NotifyInfo data) {
            if (data == null) return;
            String cmd = data.getTopic();
            if (TextUtils.isEmpty(cmd) || cmd.equals("CTP_KEEP_ALIVE")) {
                return;
            }
            Dbug.e(TAG, "Topic = " + cmd + " data " + data);
            if (data.getErrorType() != 0 && recordStatus == 0) {
                recordStatus = 2;
            }
            switch (data.getErrorType()) {
                case 0:
                    break;
                case 1:
                    hidepDialog();
                    if (VLCApplication.getInstance().isSdCardOnline()) {
                        showToast(R.string.please_format_first);
                    }
                    break;
                // Error 16 hides both PIP buttons and falls back to the front camera. The toast is
                // shown only for device type "1".
                case 16://不支持后视摄像头
                    Log.e("9527", "ERROR_REAR_CAMERA_NOT_SUPPORT");
                    if (mIvPip != null && mIvPip.getVisibility() != View.GONE) {
                        mIvPip.setVisibility(View.GONE);
                    }
                    if (mIvHorizontalPip != null && mIvHorizontalPip.getVisibility() != View.GONE) {
                        mIvHorizontalPip.setVisibility(View.GONE);
                    }
                    VLCApplication.getInstance().getDeviceSettingInfo().setCameraType(0);
                    if ("1".equals(mApplication.getDeviceDesc().getDevice_type()))
                        ToastUtils.show(JieliPreviewActivity2.this, R.string.rear_camera_not_supported);
                    return;
                // Error 15 also hides PIP and returns to the front camera, and always shows a
                // toast.
                case 15://后视摄像头断开连接
                    Log.e("9527", "ERROR_REAR_CAMERA_OFFLINE");
                    if (mIvPip != null && mIvPip.getVisibility() != View.GONE) {
                        mIvPip.setVisibility(View.GONE);
                    }
                    if (mIvHorizontalPip != null && mIvHorizontalPip.getVisibility() != View.GONE) {
                        mIvHorizontalPip.setVisibility(View.GONE);
                    }
                    ToastUtils.show(JieliPreviewActivity2.this, R.string.rear_camera_offline);
                    VLCApplication.getInstance().getDeviceSettingInfo().setCameraType(0);

                    return;
                case 17:
                    LogUtils.e("closeRTS 222");
                    closeRTS();
                    return;
                // Other errors do topic‑specific cleanup only. For example, a cover request that
                // fails with error 4 closes the cover socket and reloads the list after
                // DELAY_TIME.
                default:
                    switch (cmd) {
                        case "MULTI_COVER_FIGURE":
                            Dbug.e(TAG, "data : " + data.toString());
                            hidepDialog();
                            if (mVideoThumbnail != null) {
                                Dbug.e(TAG,"mVideoThumbnail close - 000 data.getErrorType() = " + data.getErrorType());
                                mVideoThumbnail.close();
                                if (4 == data.getErrorType()) {
                                    if (null != mHandler) {
                                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_LOAD_DEV_THUMBS, 0, 0), DELAY_TIME);
                                    }
                                }
                            }
                            break;
                        case "VIDEO_CYC_SAVEFILE":
                            Dbug.w(TAG, "CYC SAVE VIDEO failed, reason : " + Code.getCodeDescription(data.getErrorType()));
                            showToast(R.string.failed_to_get_server_information);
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

            LogUtils.logCommand(PlatformEnum.JIELI.name(), "topic:" + cmd, "result:" + data.toString());

            switch (cmd) {
                // Status "0" means the device will send covers. The socket on port 2226 is opened
                // and frames are routed to onFrame.
                case "MULTI_COVER_FIGURE":
                    if (data.getParams() == null) return;
                    Log.e("9527", "MULTI_VIDEO_COVER result=" + data.getParams());
                    if ("0".equals(data.getParams().get("status"))) {
                        if (mVideoThumbnail == null) {
                            mVideoThumbnail = ThumbnailManager.getInstance();
                        }
                        Dbug.e(TAG, "-MULTI_VIDEO_COVER- create socket!");
                        mVideoThumbnail.create(2226, ClientManager.getClient().getAddress());
                        mVideoThumbnail.setOnFrameListener(JieliPreviewActivity2.this);
                    } else {
                        Log.e("9527", "MULTI_VIDEO_COVER  error");
                    }
                    break;
                // Status "1" starts recording from the mic and, if that succeeds, starts the
                // intercom send thread. Any other status stops both.
                case "RT_TALK_CTL": //实时语音对讲
                    if (data.getParams() != null) {
                        isRtVoiceOpen = "1".equals(data.getParams().get("status"));

                        if (isRtVoiceOpen) {
                            if (mAudioManager == null) {
                                mAudioManager = AudioRecordManager.getInstance();
                                mAudioManager.setRecordListener(JieliPreviewActivity2.this);
                            }
                            if (mAudioManager.startRecord() == 1) { // 开启实时对讲
                                intercomManager = IntercomManager.getInstance(ClientManager.getClient().getAddress());
                                intercomManager.initSendThread(); // 开启实时对讲线程
                                intercomManager.setOnSendStateListener(JieliPreviewActivity2.this);
                            }

                        } else {
                            if (null != mAudioManager) {
                                mAudioManager.stopRecord();
                            }
                            if (intercomManager != null) {
                                intercomManager.stopSendDataThread();
                            }
                        }
                        handlerRTVoiceUI(); // 刷新对讲UI
                    }
                    break;
                case "VIDEO_MIC":
                    updateMic();
                    break;
                case "VIDEO_CYC_SAVEFILE":
                    if (data.getParams() != null) {
                        boolean isSuccess = "1".equals(data.getParams().get("status"));
                        Dbug.w(TAG, "cyc save video : " + isSuccess);
                        if (!isSuccess) {
                            showToast(R.string.failed_to_get_server_information);
                        }
                    }
                    break;
                // The toast shows even if no params came. The escaped JSON has its backslashes
                // stripped before parsing, and the new photo is added only if it is new and from
                // the active camera.
                case "PHOTO_CTRL":    // 拍照结果
                    hidepDialog();
                    ToastUtils.show(JieliPreviewActivity2.this, R.string.takephoto_sucess);
                    if (data.getParams() == null) {
                        return;
                    }
                    shootSound();
                    String photoDesc = data.getParams().get("desc");
                    if (!TextUtils.isEmpty(photoDesc)) {
                        photoDesc = photoDesc.replaceAll("\\\\", "");
                        Dbug.w(TAG, "-PHOTO_CTRL- photoDesc = " + photoDesc);
                        FileInfo bean = JSonManager.parseFileInfo(photoDesc);
                        if (bean != null) {
                            if (totalList == null) totalList = new ArrayList<>();
                            boolean isRear = "1".equals(bean.getCameraType());
                            if (!totalList.contains(bean)) {
                                int activedCameraType = isRear ? 1 : 0;
                                if (activedCameraType == mApplication.getDeviceSettingInfo().getCameraType()) {
                                    totalList.add(bean);
                                    JSonManager.convertJson(totalList);//ArrayList转化成json
                                }
                            }
                        }
                    }
                    break;
                // Status "1" sets recording, and anything else sets stopped. The finished clip is
                // appended and the list refreshed, which requests its cover.
                case "VIDEO_FINISH": {
                    if (data.getParams() == null) return;
                    if ("1".equals(data.getParams().get("status"))) {
                        recordStatus = 1;
                    } else {
                        recordStatus = 2;
                    }
                    String desc = data.getParams().get("desc");
                    if (!TextUtils.isEmpty(desc)) {
                        desc = desc.replaceAll("\\\\", "");
                        Dbug.w(TAG, "-VIDEO_FINISH- desc = " + desc);
                        FileInfo bean = JSonManager.parseFileInfo(desc);
                        if (bean != null) {
                            if (totalList == null) totalList = new ArrayList<>();
                            totalList.add(bean);
                            JSonManager.convertJson(totalList);
                            updateDeviceFileList();
                        }
                    } else {
                        Dbug.e(TAG, "CMD:VIDEO_FINISH:desc is null");
                    }
                    break;
                }
                // Closing happens only when all of w, h, fps and t are present.
                case "VIDEO_BUMPING":

                    if (data.getParams() != null) {
                        String w = data.getParams().get("w");
                        String h = data.getParams().get("h");
                        String fps = data.getParams().get("fps");
                        String t = data.getParams().get("t");
                        if (!TextUtils.isEmpty(w) && !TextUtils.isEmpty(h) && !TextUtils.isEmpty(fps)
                                && !TextUtils.isEmpty(t)) {
                            LogUtils.e("closeRTS 444");
                            closeRTS();
                        }
                    }
                    break;
                // After 400 ms, if the device reports no rear view while showing the rear camera,
                // the stream is closed and reopened 250 ms later. The device state is resynced in
                // every case.
                case "PULL_VIDEO_STATUS":
                    if (data.getParams() == null) return;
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
                        }, 400);
                    }
                    break;
                // OPEN_PULL_RT_STREAM marks the rear camera as active unless a switch is running.
                // A second notification while receiving is ignored.
                case "OPEN_RT_STREAM":
                case "OPEN_PULL_RT_STREAM": {
                    int port = 2224;
                    switch (cmd) {
                        case "OPEN_PULL_RT_STREAM":
                            if (!isSwitchCamera) {
                                mApplication.getDeviceSettingInfo().setCameraType(1);
                            }
                            port = 2225;
                            break;
                    }

                    hidepDialog();
                    Dbug.i(TAG, "port : " + port + ", " + "Open result:" + data);
                    if (mRealtimeStream != null && mRealtimeStream.isReceiving()) {
                        Dbug.w(TAG, "Please don't do it again.");
                        return;
                    }
                    int protocolMode;
                    if (data.getParams() != null) {
                        isFrontCamera = port == 2224;
                        String strW = data.getParams().get("w");
                        String strH = data.getParams().get("h");
                        String strRate = data.getParams().get("format");
                        int w = 0, h = 0;

                        // Non‑numeric or missing sizes stay 0, so Integer.valueOf never sees text
                        // it cannot parse.
                        if (!TextUtils.isEmpty(strW) && TextUtils.isDigitsOnly(strW)) {
                            w = Integer.valueOf(strW);
                        }
                        if (!TextUtils.isEmpty(strH) && TextUtils.isDigitsOnly(strH)) {
                            h = Integer.valueOf(strH);
                        }
                        if (!TextUtils.isEmpty(strRate) && TextUtils.isDigitsOnly(strRate)) {
                            Integer.valueOf(strRate);
                        }
                        protocolMode = mApplication.getDeviceDesc().getNetMode();
                        Dbug.e(TAG,"9528 protocolMode="+protocolMode);
                        // The port is worked out again with the same rule as createStream. So
                        // 2225, and with it the rear branch of updateResolutionUI, is chosen only
                        // under net mode 1 with a non‑front camera.
                        if(protocolMode==1){//私有协议打开前后摄流判断
                            port=mApplication.getDeviceSettingInfo().getCameraType()==0?2224:2225;
                        }else {
                            port=2229;
                        }
                        if (isRtspEnable) {//使用RTSP协议取流
                            // In RTSP mode the view plays from a local TCP address on port 6789.
                            initPlayer("tcp://127.0.0.1:6789");
                        }
                        updateResolutionUI(port == 2225, w, h);
                        mCameraType = mApplication.getDeviceSettingInfo().getCameraType();

                        updateDeviceMsg();
                        syncDeviceState(); // 重新请求 设备状态
                    }
                    break;
                }
                // A successful close moves on to the pending action. A resolution change reopens
                // the stream. A camera switch first flips the camera type and icons, so with
                // camera 0 and net mode 1 the reopen in createStream uses type 1 and port 2225.
                case "CLOSE_RT_STREAM":
                case "CLOSE_PULL_RT_STREAM": {
                    if (data.getParams() == null) {
                        return;
                    }
                    boolean isSuccess = "1".equals(data.getParams().get("status"));
                    Dbug.e(TAG, "close rt stream result : " + isSuccess + ", receiving=" + isPlaying()
                            + ",isAdjustResolution = " + isAdjustResolution + " ,isSwitchCamera=" + isSwitchCamera);
                    if (isSuccess) {
                        if (isAdjustResolution) {
                            isAdjustResolution = false;
                            LogUtils.e("openRTS 222");
                            createStream();
                        } else if (isSwitchCamera) { // PIP 画中画
                            isSwitchCamera = false;

                            if (mApplication.getDeviceSettingInfo().getCameraType() == 0) {
                                mIvPip.setBackgroundResource(R.drawable.ic_virtical_behind);
                                mIvHorizontalPip.setImageResource(R.drawable.ic_hirzon_behind);
                                mApplication.getDeviceSettingInfo().setCameraType(1);
                            } else {
                                mIvPip.setBackgroundResource(R.drawable.ic_virtical_font);
                                mIvHorizontalPip.setImageResource(R.drawable.ic_hirzon_font);
                                mApplication.getDeviceSettingInfo().setCameraType(0);
                            }
                            LogUtils.e("openRTS 777");
                            createStream();
                        }
                    }
                    break;
                }
                // Any reply hides the dialog while playing. Status "1" means recording, and any
                // other non‑empty status means stopped. An empty status leaves the state
                // unchanged.
                case "VIDEO_CTRL": {
                    LogUtils.e("startPlayer VIDEO_CTRL");
                    if (isPlaying()) {
                        hidepDialog();
                    }
                    if (data.getParams() == null) {
                        Dbug.e(TAG, "VIDEO_CTRL: param is null");
                        return;
                    }
                    String state = data.getParams().get("status");
                    if (!TextUtils.isEmpty(state)) {
                        if ("1".equals(state)) {//录像开启状态
                            recordStatus = 1;

                            int cameraType = mApplication.getDeviceSettingInfo().getCameraType();
                            int currentRecordLevel = getCameraLevel(cameraType);//录像的分辨率
                            int streamLevel = AppUtils.getStreamResolutionLevel();//预览的分辨率
                            Log.e(TAG, "onNotify: currentRecordLevel=" + currentRecordLevel);
                            Log.e(TAG, "onNotify: currentStreamLevel=" + streamLevel);
                        } else {
                            recordStatus = 2;
                        }
                        handlerVideoUI();
                        String dir = data.getParams().get("path");
                        Dbug.w(TAG, "state=" + state + ", dir=" + dir);
                    } else {
                        Dbug.e(TAG, "state is empty");
                    }
                    break;
                }
                // Removes the deleted file from the cached list. It refreshes only when something
                // was actually removed.
                case "FILES_DELETE": {
                    if (data.getParams() == null) return;
                    String filePath = data.getParams().get("path");
                    if (!TextUtils.isEmpty(filePath)) {
                        FileInfo info = findFileInfo(filePath);
                        if (info != null && totalList != null) {
                            if (totalList.remove(info)) {
                                updateDeviceFileList();
                            }
                        }
                    }
                    break;
                }
                // Type "0" means there are no files. Otherwise the listing is downloaded over HTTP
                // from port 8080 on the device. If the URL cannot be built, the current list is
                // refreshed instead.
                case "BEHIND_MEDIA_FILES_LIST":
                case "FORWARD_MEDIA_FILES_LIST": {
                    if (data.getParams() == null) return;
                    String type = data.getParams().get("type");
                    if ("0".equals(type)) {
                        ToastUtils.show(JieliPreviewActivity2.this, R.string.no_file);
                        return;
                    }
                    String path = data.getParams().get("path");
                    if (!TextUtils.isEmpty(path)) {
                        Log.e("9527","path = "+path + "，cameraType = " + AppUtils.getCameraType(path));
                        String url = AppUtils.formatUrl(ClientManager.getClient().getAddress(), 8080, path);
                        if (TextUtils.isEmpty(url)) {
                            updateDeviceFileList();
                            return;
                        }
                        Log.e(TAG,"url="+url);
                        // OkHttp calls these methods on its own thread. The failure path switches
                        // to the UI thread, while the success path parses on the network thread.
                        // The response is closed in both outcomes.
                        HttpManager.downloadFile(url, new Callback() {
                            @Override
                            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                Dbug.e(TAG, "Error:" + e.getMessage());
                                runOnUiThread(() -> updateDeviceFileList());
                            }

                            @Override
                            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                Dbug.i(TAG, "onResponse code = " + response.code());
                                if (response.code() == 200) {
                                    ResponseBody body = response.body();
                                    if (body != null) {
                                        String desc = new String(body.bytes());
                                        Dbug.w(TAG, "content length : " + desc.length());
                                        if (!TextUtils.isEmpty(desc)) {
                                            tryToParseData(desc);
                                        }
                                    }
                                } else {
                                    hidepDialog();
                                }
                                response.close();
                            }
                        });
                    }
                    break;
                }
                // A card being inserted reloads the file list with thumbnail threads cancelled.
                // Removing the card ends the recording UI and empties the list.
                case "SD_STATUS":
                    if (data.getParams() == null) {
                        Dbug.e(TAG, "No param");
                        return;
                    }
                    Dbug.e(TAG, "TF state:" + data);
                    if ("1".equals(data.getParams().get("online"))) {//有sd卡插入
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
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The menu position is used directly as the resolution level. It is refused while recording.
     */
    private PopupMenu.OnPopItemClickListener mOnPopItemClickListener = (position, resolution, imgRes) -> {
        if (recordStatus == 1) {
            showToast(R.string.stop_recording_first);
            return;
        }
        switchStreamResolution(position);
    };


    /**
     * The debounce runs before the switch, so a tap that returns early still blocks every button
     * for 1.5 s.
     */
    @Override
    public void onClick(View view) {

        if (!clickAble) return;
        clickAble = false;
        mHandler.postDelayed(() -> clickAble = true, 1500);

        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.iv_exit_fullscreen:
            case R.id.iv_fullscreen:
                // Only requests the other orientation. onConfigurationChanged then applies the
                // matching layout.
                setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.iv_pip:
            case R.id.iv_horizontal_pip:
                // Starts a camera switch by closing the stream. The CLOSE_RT_STREAM notification
                // flips the camera and reopens, and isSwitchCamera blocks taps until then.
                if (isSwitchCamera) {
                    showToast(R.string.crop__wait);
                    return;
                }
                LogUtils.e("closeRTS 111");
                isSwitchCamera = true;
                showpDialog();
                closeRTS();
                break;
            case R.id.video_frame:
                autoHideControl();
                break;
            case com.zaltabex.adlys.R.id.iv_mic:
                // Sends the opposite of the button's selected state, and refreshes from the device
                // settings on success.
                ClientManager.getClient().tryToSetVideoMic(!view.isSelected(), result -> {
                    if (result != 1) {
                        ToastUtils.show(VLCApplication.getActiveInstance(), getString(R.string.set_failure));
                    } else {
                        ToastUtils.show(VLCApplication.getActiveInstance(), getString(R.string.set_success));

                        updateMic();

                    }
                });
                break;
            // With an SD card present, a save of the current loop‑recording clip is scheduled.
            // Repeated taps are merged into one.
            case R.id.iv_record:
                if (isSdOnline() && mHandler != null) {
                    mHandler.removeMessages(MSG_CYC_SAVE_VIDEO);
                    mHandler.sendEmptyMessageDelayed(MSG_CYC_SAVE_VIDEO, 400);
                }
                break;
            case R.id.iv_record_status:
            case R.id.iv_record_status_horizontal:
                if (mHandler != null) {
                    mHandler.removeMessages(MSG_TAKE_VIDEO);
                    mHandler.sendEmptyMessageDelayed(MSG_TAKE_VIDEO, 400);
                }
                break;
            case R.id.ll_picture:
            case R.id.iv_take_photo:
                if (mHandler != null) {
                    mHandler.removeMessages(MSG_TAKE_PHOTO);
                    mHandler.sendEmptyMessageDelayed(MSG_TAKE_PHOTO, 400);
                }
                break;
            // Opens the file browser only with an SD card present and while not recording.
            case R.id.ll_storage:
                if (VLCApplication.getActiveInstance().isSdCardOnline()) {
                    if (recordStatus == 1) {
                        showToast(R.string.stop_recording_first);
                        return;
                    }
                    startActivity(new Intent(mContext, JieliVideoFileActivity.class));
                } else {
                    showToast(R.string.wifi_sdcard);
                }
                break;
            case R.id.ll_setting:
                Log.e("9527","recordStatus = " + recordStatus);
                Log.e("9527","STATUS_RECORDING = 1");
                // Settings are blocked while recording. The screen is opened for a result.
                if (recordStatus == 1) {
                    showToast(R.string.stop_recording_first);
                    return;
                }
                startActivityForResult(new Intent(mContext,JieliSettingActivity.class),1);
                break;
        }
    }

    /**
     * Request codes 4133 and 4135 reload thumbnails (with threads cancelled) when a card is
     * present, and 4135 also re‑reads the camera type. 4169 passes a successful result's data to
     * ScreenShotService.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4133) {
            if (mApplication.isSdCardOnline()) {
                if (mHandler != null) {//更新缩率图  根据 SD卡 状态
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_LOAD_DEV_THUMBS, 1, 0), DELAY_TIME);
                }
            }
        } else if (requestCode == 4169) {
            if (resultCode != RESULT_OK || data == null) return;
            ScreenShotService.setResultData(data);
        } else if (requestCode == 4135) {
            mCameraType = mApplication.getDeviceSettingInfo().getCameraType();//更新前后摄
            if (mApplication.isSdCardOnline()) {
                if (mHandler != null) {//更新缩率图  根据 SD卡 状态
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_LOAD_DEV_THUMBS, 1, 0), DELAY_TIME);
                }
            }
        }

    }
}
