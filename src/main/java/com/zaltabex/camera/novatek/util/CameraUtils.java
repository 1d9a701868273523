/*
 * Wraps HTTP traffic with a camera whose endpoints are static URL fields on CameraCommands, which
 * applyProfile switches between two sets before requests go out. Most methods enqueue a GET on one
 * of two OkHttp clients derived from HttpClientHelper's client, parse the reply with
 * CameraAnswerParser, and report through a small callback interface, usually via
 * ThreadUtils.runOnUiThread. sendGetRequest is the common path: sendCommand, sendParamCommand and
 * the SD card, battery, firmware, time and recording helpers each build a URL, call it, and turn
 * the body into a typed result. Public static fields hold shared camera state: mode, recording
 * flag, SD card presence, busy flag and sizes. The callbacks write these fields and later calls
 * read them, with no locking. fetchUrlBlocking and sendCommandBlocking run synchronously and must
 * be called off the Android main thread.
 */
package com.zaltabex.camera.novatek.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import camera.CameraCommands;
import com.zaltabex.data.httputils.HttpClientHelper;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.example.ipcamera.application.VLCApplication;
import com.garsavex.questionlibrary.PlatformEnum;
import com.garsavex.questionlibrary.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.CameraInfoResponse;
import model.CameraResponse;
import model.MediaFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 相机通信工具类
 */
public class CameraUtils {
    /**
     * Built at class load from HttpClientHelper's client via newBuilder, so it shares that
     * client's connection pool and dispatcher. A connect fails after 5 s and a stalled read after
     * 6 s. Every request in this class goes through it except those from getFileList,
     * sendGetRequestLongTimeout and uploadFile.
     */
    private static OkHttpClient shortTimeoutClient = createShortTimeoutClient();

    /**
     * 创建短超时的OkHttp客户端（超时5秒和6秒）
     */
    public static OkHttpClient createShortTimeoutClient() {
        // Each call returns a new client. The static field keeps the one made at class load, so
        // calling this again does not change the timeouts the request methods use.
        return HttpClientHelper.getClient().newBuilder()
                .connectTimeout(5L, TimeUnit.SECONDS)
                .readTimeout(6L, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Used only by getFileList and sendGetRequestLongTimeout. It gives the camera 10 s to connect
     * and 10 s per read, instead of the short client's 5 and 6.
     */
    private static OkHttpClient longTimeoutClient = createLongTimeoutClient();

    /**
     * 创建长超时的OkHttp客户端（超时均为10秒）
     */
    public static OkHttpClient createLongTimeoutClient() {
        // Like createShortTimeoutClient, this builds a fresh client on every call. Only the
        // instance stored at class load is used below.
        return HttpClientHelper.getClient().newBuilder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .build();
    }

    /**
     * changeMode appends these values unchanged to cmd3001ParUrl, so MODE_PLAYBACK, for example,
     * yields cmd3001ParUrl + "2".
     */
    public static final int MODE_CAPTURE = 0;
    public static final int MODE_VIDEO = 1;
    public static final int MODE_PLAYBACK = 2;

    /**
     * Written only by changeMode, after the camera replies with status "0". It stays MODE_VIDEO
     * until the first successful switch.
     */
    public static int currentMode = MODE_VIDEO;
    /**
     * changeMode updates this for MODE_CAPTURE and MODE_VIDEO but never for MODE_PLAYBACK. Going
     * from video (1) to playback (2) leaves currentMode at 2 and lastMode at 1, so the mode in use
     * before playback can still be read here.
     */
    public static int lastMode = MODE_VIDEO;

    /**
     * Assumed true until getSdCardState sets it from the camera's reply (state > 0).
     * sendParamCommand reads it together with isRecording to choose between sending directly and
     * going through StopRecordRequestListener.
     */
    public static boolean hasSdCard = true;

    // ===== 公共接口 =====
    public interface SimpleCallback {
        /**
         * sendSimpleCommand calls this once its command finishes, whether the command succeeded or
         * failed.
         */
        void success();
    }

    /**
     * sendGetRequest and sendGetRequestLongTimeout pass the raw body to onSuccess for any HTTP
     * status, so a non-2xx reply with a body still arrives as success. onFailure receives network
     * errors, body read errors or a missing body.
     */
    public interface HttpCallback {
        void onSuccess(String response);
        void onFailure(Exception e);
    }

    /**
     * changeMode calls success only when the camera answers with status "0". A different status,
     * an unparsable body, a missing body or a network error all become error.
     */
    public interface ChangeModeCallback {
        void success();
        void error(Throwable t);
    }

    /**
     * getFileList fills this in. success receives the list parsed from an XML reply. error
     * receives a message for network failures, non-XML replies and parse errors.
     */
    public interface FileListCallback {
        void error(String message);
        void success(List<MediaFile> files);
    }

    /**
     * querySdCardInserted reports false only when the camera's value is exactly "0", and true for
     * every other value.
     */
    public interface SdCardInsertCallback {
        void success(boolean inserted);
        void error(String message);
    }

    /**
     * getSdCardStatus passes success the integer parsed from cmd2016Url's value. A non-numeric
     * value is reported through error instead.
     */
    public interface SdCardStatusCallback {
        void success(int status);
        void error(String message);
    }

    /**
     * getSdCardFreeSpace always passes 0 to onSuccess. The parsed size is left in sdCardFreeSize
     * for the caller to read.
     */
    public interface SdCardFreeCallback {
        void onSuccess(int result);
        void error(String message);
    }

    /**
     * getSdCardRemain also passes 0. The results are in sdCardTotalSize and, when the reply holds
     * a "#" pair, in sdCardFreeSize.
     */
    public interface SdCardRemainCallback {
        void onSuccess(int result);
        void error(String message);
    }

    /**
     * getSdCardState passes the raw state here after it has already updated hasSdCard and
     * isSdCardBusy.
     */
    public interface SdCardStateCallback {
        void onSuccess(int state);
        void error(String message);
    }

    /**
     * level is the integer from batteryLevelUrl's reply, or 0 when that value is not a number.
     */
    public interface BatteryCallback {
        void success(int level);
        void error(String message);
    }

    /**
     * setRecordState calls onReady after a status "0" reply, once isRecording has been updated.
     * error receives an empty string when the camera answers with any other status.
     */
    public interface RecordStateCallback {
        void onReady();
        void error(String message);
    }

    /**
     * Both methods echo back the command number and parameter that were sent, so one listener can
     * serve several commands. From sendCommand and sendParamCommand, onSuccess receives the
     * parser's result unchecked, including a non-zero status.
     */
    public interface CommandCallback {
        void onFailure(int cmd, String param, String error);
        void onSuccess(int cmd, String param, CameraResponse response);
    }

    /**
     * total is the file length and remaining is the number of bytes not yet read after the current
     * chunk. done is true once remaining reaches 0. createProgressBody calls this once per chunk.
     */
    public interface ProgressCallback {
        void progress(long total, long remaining, boolean done);
    }

    /**
     * syncAndPrepareRecording ignores the boolean that success returns. It always calls
     * recordingStarted just before success.
     */
    public interface SyncCallback {
        boolean success(String cameraResponse);
        void error(Exception e);
        void recordingStarted(boolean recording);
    }

    /**
     * getFirmwareVersion passes the data field of the parsed reply here after also storing it in
     * shared preferences.
     */
    public interface FirmwareCallback {
        void onSuccess(String version);
        void error(String message);
    }

    // ===== 状态 =====
    public static boolean isRecording;
    /**
     * Set only by getSdCardState. It is true exactly when the last reported state was 3029.
     */
    public static boolean isSdCardBusy;
    public static final String SENSOR_MIRROR_KEY = "KEY_SENSOR_MIRROR";

    // ===== 便捷方法 =====
    public static void getDeviceInfo(final HttpCallback callback) {
        // Appends the number to commandBaseUrl with no par argument and goes through
        // sendGetRequest, so the raw body reaches callback.onSuccess for any HTTP status.
        sendGetRequest(CameraCommands.commandBaseUrl + "2019", callback);
    }

    /**
     * Every request method reads the CameraCommands URLs at call time, so the profile must be
     * applied before requests go out. A request that is already enqueued keeps the URL it was
     * built with.
     */
    public static void applyProfile(int profile) {
        // Profile 0 selects the Alt-suffixed set, and any other value, negative or large, selects
        // the 2-suffixed set. Fields not copied here keep whatever value they already had,
        // including cmd8106Url, cmd3017Url and batteryLevelUrl used below.
        if (profile == 0) {
            // Each assignment is a plain reference copy with no validation, so a null in the
            // chosen set becomes null in the active field.
            CameraCommands.ipAddress = CameraCommands.ipAddressAlt;
            CameraCommands.baseHttpUrl = CameraCommands.baseHttpUrlAlt;
            CameraCommands.rtspStreamUrl = CameraCommands.rtspStreamUrlAlt;
            CameraCommands.baseUrlWithPort = CameraCommands.baseUrlWithPortAlt;
            CameraCommands.commandBaseUrl = CameraCommands.commandBaseUrlAlt;
            CameraCommands.cmd2005ParUrl = CameraCommands.cmd2005ParUrlAlt;
            CameraCommands.cmd1002ParUrl = CameraCommands.cmd1002ParUrlAlt;
            CameraCommands.cmd2014StrUrl = CameraCommands.cmd2014StrUrlAlt;
            CameraCommands.cmd2016Url = CameraCommands.cmd2016UrlAlt;
            CameraCommands.cmd1001Url = CameraCommands.cmd1001UrlAlt;
            CameraCommands.cmd2017Url = CameraCommands.cmd2017UrlAlt;
            CameraCommands.cmd3011Url = CameraCommands.cmd3011UrlAlt;
            CameraCommands.cmd3014Url = CameraCommands.cmd3014UrlAlt;
            CameraCommands.cmd3015Url = CameraCommands.cmd3015UrlAlt;
            CameraCommands.cmd3016Url = CameraCommands.cmd3016UrlAlt;
            CameraCommands.cmd8906Url = CameraCommands.cmd8906UrlAlt;
            CameraCommands.cmd3021Url = CameraCommands.cmd3021UrlAlt;
            CameraCommands.cmd3018Url = CameraCommands.cmd3018UrlAlt;
            CameraCommands.cmd8000Url = CameraCommands.cmd8000UrlAlt;
            CameraCommands.cmd3024Url = CameraCommands.cmd3024UrlAlt;
            CameraCommands.cmd3012Url = CameraCommands.cmd3012UrlAlt;
            CameraCommands.cmd8567Url = CameraCommands.cmd8567UrlAlt;
            CameraCommands.cmd3003StrUrl = CameraCommands.cmd3003StrUrlAlt;
            CameraCommands.cmd3004StrUrl = CameraCommands.cmd3004StrUrlAlt;
            CameraCommands.cmd3005StrUrl = CameraCommands.cmd3005StrUrlAlt;
            CameraCommands.cmd3006StrUrl = CameraCommands.cmd3006StrUrlAlt;
            CameraCommands.cmd2001ParUrl = CameraCommands.cmd2001ParUrlAlt;
            CameraCommands.cmd2002ParUrl = CameraCommands.cmd2002ParUrlAlt;
            CameraCommands.cmd2003ParUrl = CameraCommands.cmd2003ParUrlAlt;
            CameraCommands.cmd2004ParUrl = CameraCommands.cmd2004ParUrlAlt;
            CameraCommands.cmd2006ParUrl = CameraCommands.cmd2006ParUrlAlt;
            CameraCommands.cmd2007ParUrl = CameraCommands.cmd2007ParUrlAlt;
            CameraCommands.cmd2008ParUrl = CameraCommands.cmd2008ParUrlAlt;
            CameraCommands.cmd2010ParUrl = CameraCommands.cmd2010ParUrlAlt;
            CameraCommands.cmd2011ParUrl = CameraCommands.cmd2011ParUrlAlt;
            CameraCommands.cmd2012ParUrl = CameraCommands.cmd2012ParUrlAlt;
            CameraCommands.cmd3001ParUrl = CameraCommands.cmd3001ParUrlAlt;
            CameraCommands.cmd3009ParUrl = CameraCommands.cmd3009ParUrlAlt;
            CameraCommands.cmd3010ParUrl = CameraCommands.cmd3010ParUrlAlt;
            CameraCommands.movieDirUrl = CameraCommands.movieDirUrlAlt;
            CameraCommands.roMovieDirUrl = CameraCommands.roMovieDirUrlAlt;
            CameraCommands.photoDirUrl = CameraCommands.photoDirUrlAlt;
            CameraCommands.cmd4001Query = CameraCommands.cmd4001QueryAlt;
            CameraCommands.cmd3033ParUrl = CameraCommands.cmd3033ParUrlAlt;
            CameraCommands.cmd4004Url = CameraCommands.cmd4004UrlAlt;
            CameraCommands.cmd4003StrUrl = CameraCommands.cmd4003StrUrlAlt;
            CameraCommands.cmd9988ParUrl = CameraCommands.cmd9988ParUrlAlt;
            CameraCommands.cmd9989ParUrl = CameraCommands.cmd9989ParUrlAlt;
            CameraCommands.cmd9991ParUrl = CameraCommands.cmd9991ParUrlAlt;
            CameraCommands.cmd9986ParUrl = CameraCommands.cmd9986ParUrlAlt;
            CameraCommands.cmd9987ParUrl = CameraCommands.cmd9987ParUrlAlt;
            CameraCommands.cmd9990ParUrl = CameraCommands.cmd9990ParUrlAlt;
            CameraCommands.cmd9985ParUrl = CameraCommands.cmd9985ParUrlAlt;
            CameraCommands.cmd2015Par = CameraCommands.cmd2015ParAlt;
            CameraCommands.cmd9994Url = CameraCommands.cmd9994UrlAlt;
            CameraCommands.cmd3031StrUrl = CameraCommands.cmd3031StrUrlAlt;
            CameraCommands.cmd3030Url = CameraCommands.cmd3030UrlAlt;
            CameraCommands.cmd3028ParUrl = CameraCommands.cmd3028ParUrlAlt;
            CameraCommands.cmd3101ParUrl = CameraCommands.cmd3101ParUrlAlt;
        } else {
            // Mirrors the branch above field for field. A field added to one branch but not the
            // other would keep the previous profile's URL after a switch.
            CameraCommands.ipAddress = CameraCommands.ipAddress2;
            CameraCommands.baseHttpUrl = CameraCommands.baseHttpUrl2;
            CameraCommands.rtspStreamUrl = CameraCommands.rtspStreamUrl2;
            CameraCommands.baseUrlWithPort = CameraCommands.baseUrlWithPort2;
            CameraCommands.commandBaseUrl = CameraCommands.commandBaseUrl2;
            CameraCommands.cmd2005ParUrl = CameraCommands.cmd2005ParUrl2;
            CameraCommands.cmd1002ParUrl = CameraCommands.cmd1002ParUrl2;
            CameraCommands.cmd2014StrUrl = CameraCommands.cmd2014StrUrl2;
            CameraCommands.cmd2016Url = CameraCommands.cmd2016Url2;
            CameraCommands.cmd1001Url = CameraCommands.cmd1001Url2;
            CameraCommands.cmd2017Url = CameraCommands.cmd2017Url2;
            CameraCommands.cmd3011Url = CameraCommands.cmd3011Url2;
            CameraCommands.cmd3014Url = CameraCommands.cmd3014Url2;
            CameraCommands.cmd3015Url = CameraCommands.cmd3015Url2;
            CameraCommands.cmd3016Url = CameraCommands.cmd3016Url2;
            CameraCommands.cmd8906Url = CameraCommands.cmd8906Url2;
            CameraCommands.cmd3021Url = CameraCommands.cmd3021Url2;
            CameraCommands.cmd3018Url = CameraCommands.cmd3018Url2;
            CameraCommands.cmd8000Url = CameraCommands.cmd8000Url2;
            CameraCommands.cmd3024Url = CameraCommands.cmd3024Url2;
            CameraCommands.cmd3012Url = CameraCommands.cmd3012Url2;
            CameraCommands.cmd8567Url = CameraCommands.cmd8567Url2;
            CameraCommands.cmd3003StrUrl = CameraCommands.cmd3003StrUrl2;
            CameraCommands.cmd3004StrUrl = CameraCommands.cmd3004StrUrl2;
            CameraCommands.cmd3005StrUrl = CameraCommands.cmd3005StrUrl2;
            CameraCommands.cmd3006StrUrl = CameraCommands.cmd3006StrUrl2;
            CameraCommands.cmd2001ParUrl = CameraCommands.cmd2001ParUrl2;
            CameraCommands.cmd2002ParUrl = CameraCommands.cmd2002ParUrl2;
            CameraCommands.cmd2003ParUrl = CameraCommands.cmd2003ParUrl2;
            CameraCommands.cmd2004ParUrl = CameraCommands.cmd2004ParUrl2;
            CameraCommands.cmd2006ParUrl = CameraCommands.cmd2006ParUrl2;
            CameraCommands.cmd2007ParUrl = CameraCommands.cmd2007ParUrl2;
            CameraCommands.cmd2008ParUrl = CameraCommands.cmd2008ParUrl2;
            CameraCommands.cmd2010ParUrl = CameraCommands.cmd2010ParUrl2;
            CameraCommands.cmd2011ParUrl = CameraCommands.cmd2011ParUrl2;
            CameraCommands.cmd2012ParUrl = CameraCommands.cmd2012ParUrl2;
            CameraCommands.cmd3001ParUrl = CameraCommands.cmd3001ParUrl2;
            CameraCommands.cmd3009ParUrl = CameraCommands.cmd3009ParUrl2;
            CameraCommands.cmd3010ParUrl = CameraCommands.cmd3010ParUrl2;
            CameraCommands.movieDirUrl = CameraCommands.movieDirUrl2;
            CameraCommands.roMovieDirUrl = CameraCommands.roMovieDirUrl2;
            CameraCommands.photoDirUrl = CameraCommands.photoDirUrl2;
            CameraCommands.cmd4001Query = CameraCommands.cmd4001Query2;
            CameraCommands.cmd3033ParUrl = CameraCommands.cmd3033ParUrl2;
            CameraCommands.cmd4004Url = CameraCommands.cmd4004Url2;
            CameraCommands.cmd4003StrUrl = CameraCommands.cmd4003StrUrl2;
            CameraCommands.cmd9988ParUrl = CameraCommands.cmd9988ParUrl2;
            CameraCommands.cmd9989ParUrl = CameraCommands.cmd9989ParUrl2;
            CameraCommands.cmd9991ParUrl = CameraCommands.cmd9991ParUrl2;
            CameraCommands.cmd9986ParUrl = CameraCommands.cmd9986ParUrl2;
            CameraCommands.cmd9987ParUrl = CameraCommands.cmd9987ParUrl2;
            CameraCommands.cmd9990ParUrl = CameraCommands.cmd9990ParUrl2;
            CameraCommands.cmd9985ParUrl = CameraCommands.cmd9985ParUrl2;
            CameraCommands.cmd2015Par = CameraCommands.cmd2015Par2;
            CameraCommands.cmd9994Url = CameraCommands.cmd9994Url2;
            CameraCommands.cmd3031StrUrl = CameraCommands.cmd3031StrUrl2;
            CameraCommands.cmd3030Url = CameraCommands.cmd3030Url2;
            CameraCommands.cmd3028ParUrl = CameraCommands.cmd3028ParUrl2;
            CameraCommands.cmd3101ParUrl = CameraCommands.cmd3101ParUrl2;
        }
    }

    /**
     * 发送GET请求（阻塞方式，不回调）
     */
    public static String fetchUrlBlocking(final String url) {
        // Blocks the calling thread until the camera answers or the short client times out.
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();

        Call call = shortTimeoutClient.newCall(request);
        String body = null;

        try {
            // The HTTP status is not checked here, unlike in sendCommandBlocking, so the body of
            // an error response is returned as if it were data.
            Response response = call.execute();
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                String resp = responseBody.string();
                body = resp;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Null means either an IOException or a response without a body, and callers cannot tell
        // which.
        return body;
    }

    /**
     * 发送命令（阻塞方式，仅在响应成功时返回内容）
     */
    public static String sendCommandBlocking(int cmd, String par) {
        // With cmd 3001 and par "2", this gives commandBaseUrl + "3001&par=2". The next line drops
        // the par part when par is null or empty, giving commandBaseUrl + "3001".
        String url = CameraCommands.commandBaseUrl + cmd + "&par=" + par;
        String requestUrl = TextUtils.isEmpty(par) ? CameraCommands.commandBaseUrl + cmd : url;
        Request request = new Request.Builder()
                .url(requestUrl)
                .get()
                .build();
        String body = null;

        try {
            // Blocks the caller for up to the short client's connect and read timeouts.
            Response response = shortTimeoutClient.newCall(request).execute();
            boolean successful = response.isSuccessful();
            ResponseBody responseBody = response.body();
            // Unlike fetchUrlBlocking, a non-2xx status yields null even when a body is present.
            if (successful && responseBody != null) {
                body = responseBody.string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return body;
    }

    /**
     * 发送GET请求
     */
    public static void sendGetRequest(final String url, final HttpCallback callback) {
        LogUtils.e(url);
        // Captured before enqueueing, so the logged duration covers queueing, connecting and
        // reading.
        final long startTime = System.currentTimeMillis();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();

        // enqueue returns at once, and OkHttp runs onFailure and onResponse on its dispatcher
        // thread. Every callback here is handed to ThreadUtils.runOnUiThread except in the
        // missing-body case.
        shortTimeoutClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtils.logCommandE(PlatformEnum.NOVATEK.name(), url, e);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                LogUtils.e("Time: url:" + url + " :" + (System.currentTimeMillis() - startTime) + "ms");
                try {
                    if (body != null) {
                        // string() reads the whole body into memory and can throw if the
                        // connection drops mid-read. That lands in the catch below and is reported
                        // as a failure.
                        final String content = body.string();
                        LogUtils.logCommand(PlatformEnum.NOVATEK.name(), url, content);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) callback.onSuccess(content);
                            }
                        });
                    } else {
                        // This branch calls onFailure directly on OkHttp's dispatcher thread
                        // instead of through ThreadUtils.runOnUiThread, so callbacks should not
                        // assume which thread they run on.
                        LogUtils.logCommand(PlatformEnum.NOVATEK.name(), url, "body is null");
                        if (callback != null) callback.onFailure(new RuntimeException("no body return"));
                    }
                } catch (final Exception e) {
                    // Any exception raised while reading the body, runtime ones included, is
                    // logged with the url and turned into onFailure.
                    LogUtils.logCommandE(PlatformEnum.NOVATEK.name(), url, e);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    /**
     * 使用长超时客户端发送GET请求
     */
    public static void sendGetRequestLongTimeout(final String url, final HttpCallback callback) {
        // Same flow as sendGetRequest, but with the 10-second client and no timing log. The
        // missing-body case again calls onFailure without ThreadUtils.runOnUiThread.
        LogUtils.e(url);
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();

        longTimeoutClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtils.logCommandE(PlatformEnum.NOVATEK.name(), url, e);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                try {
                    if (body != null) {
                        final String content = body.string();
                        LogUtils.logCommand(PlatformEnum.NOVATEK.name(), url, content);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) callback.onSuccess(content);
                            }
                        });
                    } else {
                        LogUtils.logCommand(PlatformEnum.NOVATEK.name(), url, "body is null");
                        if (callback != null) callback.onFailure(new RuntimeException("no body return"));
                    }
                } catch (final Exception e) {
                    LogUtils.logCommandE(PlatformEnum.NOVATEK.name(), url, e);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    /**
     * 改变相机模式
     */
    public static void changeMode(int mode, final ChangeModeCallback callback) {
        final long startTime = System.currentTimeMillis();
        // Both this logged URL and the request URL below are cmd3001ParUrl plus the mode number,
        // so MODE_CAPTURE gives cmd3001ParUrl + "0".
        String url = CameraCommands.cmd3001ParUrl + mode;
        LogUtils.e("changeMode request => " + url);
        Request request = new Request.Builder()
                .get()
                .url(CameraCommands.cmd3001ParUrl + mode)
                .build();

        // currentMode and lastMode change only after a parsed reply with status "0". A failed or
        // rejected switch leaves both unchanged.
        shortTimeoutClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtils.e("changeMode " + url + " " + e.getMessage() + " 耗时 => " + (System.currentTimeMillis() - startTime) + "毫秒");
                if (callback != null) {
                    // A network failure reaches error only when a callback was given. No state
                    // changes.
                    ThreadUtils.runOnUiThread(() -> callback.error(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (body != null) {
                    try {
                        final String content = body.string();
                        LogUtils.e("changeMode resp => " + content);
                        LogUtils.e("changeMode resp => " + content);
                        LogUtils.e("changeMode " + url + " 耗时 => " + (System.currentTimeMillis() - startTime) + "毫秒");
                        // The body is turned back into UTF-8 bytes because parseResponse reads
                        // from a stream.
                        ByteArrayInputStream stream = new ByteArrayInputStream(
                                content.getBytes(StandardCharsets.UTF_8)
                        );
                        // Parsing runs on OkHttp's dispatcher thread. Only the status check, the
                        // state update and the callback run inside ThreadUtils.runOnUiThread.
                        CameraResponse cameraResponse = new org.videolan.vlc.util.CameraAnswerParser().parseResponse(stream);
                        ThreadUtils.runOnUiThread(() -> {
                            // A null parse result and any status other than "0" are treated the
                            // same way, and neither mode field changes.
                            if (cameraResponse != null && "0".equals(cameraResponse.getStatus())) {
                                // Going from video (1) to playback (2) leaves lastMode at 1. Going
                                // from playback to capture (0) then sets both fields to 0.
                                if (mode != MODE_PLAYBACK) lastMode = mode;
                                currentMode = mode;
                                if (callback != null) callback.success();
                            } else {
                                if (callback != null) callback.error(new Throwable("模式切换失败"));
                            }
                        });
                    } catch (Exception e) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) callback.error(e);
                            }
                        });
                    }
                } else {
                    ThreadUtils.runOnUiThread(() -> {
                        if (callback != null)
                            callback.error(new RuntimeException("no body return"));
                    });
                }
            }
        });
    }

    /**
     * 发送简单命令
     */
    public static void sendSimpleCommand(int cmd, String par, final SimpleCallback callback) {
        // Goes through sendCommand rather than sendParamCommand, so no recording check happens
        // first.
        sendCommand(cmd, par, new CommandCallback() {
            @Override
            public void onFailure(int cmd, String par, String error) {
                // Failure and success both end in callback.success, so the caller learns only that
                // the command finished. callback is not null-checked, so it must be non-null.
                callback.success();
            }

            @Override
            public void onSuccess(int cmd, String par, CameraResponse response) {
                callback.success();
            }
        });
    }

    /**
     * 发送带参数的命令（带录制状态检查）
     */
    public static void sendParamCommand(int cmd, final String par, final CommandCallback callback) {
        // This URL is used only when the command is sent directly. On the recording path, cmd and
        // par go to StopRecordRequestListener instead.
        String url = CameraCommands.commandBaseUrl + cmd + "&par=" + par;
        if (TextUtils.isEmpty(par)) {
            url = CameraCommands.commandBaseUrl + cmd;
        }

        // 如果有SD卡且正在录制，先停止录制
        if (hasSdCard && isRecording) {
            // Sends command 2001 with par "0" through sendCommand and hands the original cmd, par
            // and callback to StopRecordRequestListener. On this path the original command is not
            // sent from this method.
            sendCommand(2001, "0", new StopRecordRequestListener(cmd, par, callback));
        } else {
            // When isRecording is false or hasSdCard is false, the command goes straight out
            // through sendGetRequest.
            sendGetRequest(url, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes("utf-8"));
                        // The parse result goes to onSuccess with no null or status check, so
                        // callers must judge success from it. Only UnsupportedEncodingException is
                        // caught here.
                        CameraResponse parsed = new org.videolan.vlc.util.CameraAnswerParser().parseResponse(stream);
                        if (callback != null) {
                            callback.onSuccess(cmd, par, parsed);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFailure(cmd, par, e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    if (callback != null) {
                        callback.onFailure(cmd, par, e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 发送命令（不带录制状态检查）
     */
    public static void sendCommand(int cmd, final String par, final CommandCallback callback) {
        // Same URL rule as in sendCommandBlocking: a null or empty par drops the "&par=" part.
        String url = CameraCommands.commandBaseUrl + cmd + "&par=" + par;
        if (TextUtils.isEmpty(par)) {
            url = CameraCommands.commandBaseUrl + cmd;
        }
        // url is reassigned above, so it is not effectively final and cannot be captured by the
        // anonymous class. commandUrl is the final copy used in the log calls.
        final String commandUrl = url;
        sendGetRequest(url, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.logCommand(PlatformEnum.NOVATEK.name(), commandUrl, response);
                try {
                    ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes("utf-8"));
                    LogUtils.w("sendCmd " + response);
                    // As in sendParamCommand, the result goes to onSuccess unchecked, so a reply
                    // with a status other than "0" still arrives as success.
                    CameraResponse parsed = new org.videolan.vlc.util.CameraAnswerParser().parseResponse(stream);
                    if (callback != null) {
                        callback.onSuccess(cmd, par, parsed);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailure(cmd, par, e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.logCommand(PlatformEnum.NOVATEK.name(), commandUrl, e.getMessage());
                if (callback != null) {
                    callback.onFailure(cmd, par, e.getMessage());
                }
            }
        });
    }

    /**
     * 请求 cmd2016Url，结果交给 SaveChangeRecordCallback 处理
     */
    public static void saveChangeRecord(boolean recording, @NonNull HttpCallback callback) {
        // cmd2016Url is read at call time. The reply, the recording flag and the callback are all
        // handled by SaveChangeRecordCallback, which decides when callback fires.
        LogUtils.e(CameraCommands.cmd2016Url);
        Request request = new Request.Builder()
                .get()
                .url(CameraCommands.cmd2016Url)
                .build();
        shortTimeoutClient.newCall(request).enqueue(new SaveChangeRecordCallback(callback, recording));
    }

    /**
     * 同步并准备录制
     */
    public static void syncAndPrepareRecording(final String syncUrl, final SyncCallback callback) {
        // Each request starts only after the previous one succeeds. A failure in the first or
        // second request calls error and skips the rest.
        LogUtils.e(syncUrl);
        // 依次发送 cmd2015Par + "0"、syncUrl、cmd2015Par + "1"
        sendGetRequest(CameraCommands.cmd2015Par + "0", new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                sendGetRequest(syncUrl, new HttpCallback() {
                    @Override
                    public void onSuccess(final String syncResponse) {
                        if (callback != null) {
                            // The last request is sent only when callback is non-null. With a null
                            // callback, the camera gets the "0" request and syncUrl but never the
                            // "1" request.
                            sendGetRequest(CameraCommands.cmd2015Par + "1", new HttpCallback() {
                                @Override
                                public void onSuccess(String response) {
                                    // In both outcomes recordingStarted runs before success, and
                                    // success receives the syncUrl body, not this request's reply.
                                    callback.recordingStarted(true);
                                    callback.success(syncResponse);
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    // If this last request fails, success is still reported with
                                    // the synced data. Only recordingStarted(false) marks the
                                    // failure.
                                    callback.recordingStarted(false);
                                    callback.success(syncResponse);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (callback != null) callback.error(e);
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) callback.error(e);
            }
        });
    }

    /**
     * 设置录制状态
     */
    public static void setRecordState(final boolean start, final RecordStateCallback callback) {
        // start true appends "1" and false appends "0" to cmd2001ParUrl.
        String url = CameraCommands.cmd2001ParUrl + (start ? "1" : "0");
        sendGetRequest(url, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes("utf-8"));
                    CameraResponse parsed = new org.videolan.vlc.util.CameraAnswerParser().parseResponse(stream);
                    // isRecording changes only on status "0". A rejected or unparsable reply
                    // leaves the previous value, which sendParamCommand reads.
                    if (parsed != null && "0".equals(parsed.getStatus())) {
                        isRecording = start;
                        if (callback != null) callback.onReady();
                    } else {
                        // A null parse result or a non-zero status reports an empty message rather
                        // than the status value.
                        if (callback != null) callback.error("");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    if (callback != null) callback.error(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) callback.error(e.getMessage());
            }
        });
    }

    /**
     * 获取文件列表
     */
    public static void getFileList(final FileListCallback callback) {
        // No method is set, so OkHttp's Request.Builder defaults to GET.
        Request request = new Request.Builder()
                .url(CameraCommands.cmd3015Url)
                .build();

        longTimeoutClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtils.logCommandE(PlatformEnum.NOVATEK.name(), CameraCommands.cmd3015Url, e);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.error(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (body != null) {
                    try {
                        String content = body.string();
                        LogUtils.e("文件列表\n" + content);
                        // The body must be non-empty and start with an XML declaration. Anything
                        // else is reported before parsing, and this path calls callback.error
                        // without a null check.
                        if (TextUtils.isEmpty(content) || !content.startsWith("<?xml")) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.error("获取文件列表失败");
                                }
                            });
                            return;
                        }

                        ByteArrayInputStream stream = null;
                        try {
                            stream = new ByteArrayInputStream(content.getBytes("utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        org.videolan.vlc.util.CameraAnswerParser parser = new org.videolan.vlc.util.CameraAnswerParser();
                        try {
                            // Parsing runs on OkHttp's dispatcher thread, and only the result is
                            // handed to ThreadUtils.runOnUiThread.
                            final List<MediaFile> files = parser.parseFileList(stream);
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) callback.success(files);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) callback.error(e.getMessage());
                                }
                            });
                        }
                    } catch (final Exception e) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) callback.error(e.getMessage());
                            }
                        });
                    }
                } else {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.error("no body return");
                        }
                    });
                }
            }
        });
    }

    /**
     * 创建带进度回调的RequestBody
     */
    public static RequestBody createProgressBody(final MediaType mediaType, final File file, final ProgressCallback callback) {
        // The body streams the file from disk while OkHttp writes the request, instead of loading
        // the file into memory, and reports progress per chunk.
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                // Read from disk on every call. java.io.File.length returns 0 for a file that does
                // not exist.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink bufferedSink) throws IOException {
                try {
                    // Okio.source throws FileNotFoundException for a missing file. The catch below
                    // prints it and does not rethrow.
                    Source source = Okio.source(file);

                    Buffer sink = new Buffer();
                    long total = contentLength();
                    long remaining = total;

                    long length;
                    // read moves up to 2048 bytes from the file into sink and returns -1 at end of
                    // file. Each chunk is written to the request before the next read.
                    while ((length = source.read(sink, 2048L)) != -1) {
                        bufferedSink.write(sink, length);
                        // Arguments are evaluated left to right, so remaining is decreased before
                        // the done test. For a 5000-byte file, chunks of 2048, 2048 and 904 leave
                        // 2952, 904 and 0, and done is true only on the third call.
                        callback.progress(contentLength(), remaining -= length, remaining == 0L);
                    }
                } catch (Exception e) {
                    // Exceptions are printed, not rethrown, so writeTo returns normally even if
                    // fewer than contentLength bytes were written.
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 上传文件
     */
    public static void uploadFile(File file, final CommandCallback callback, final ProgressCallback progressCallback) {
        // Uses HttpClientHelper's client directly, so neither the short nor the long timeouts
        // above apply to uploads.
        OkHttpClient client = HttpClientHelper.getClient();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        MultipartBody.Builder builder = multipartBuilder.setType(MultipartBody.FORM);
        // This media type goes on the file part's body. The multipart envelope's own type comes
        // from setType(MultipartBody.FORM).
        MediaType mediaType = MediaType.parse("multipart/form-data; charset=utf-8");

        // progress runs on the thread writing the request. The wrapper hands each update to
        // ThreadUtils.runOnUiThread and skips it when progressCallback is null.
        RequestBody requestBody = createProgressBody(mediaType, file, new ProgressCallback() {
            @Override
            public void progress(final long total, final long remaining, final boolean done) {
                if (progressCallback != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressCallback.progress(total, remaining, done);
                        }
                    });
                }
            }
        });

        // The file goes in a form field named "fileupload1", with the file's own name as the
        // filename.
        builder.addFormDataPart("fileupload1", file.getName(), requestBody);
        // POSTed to baseHttpUrl, as chosen by applyProfile.
        Request request = new Request.Builder()
                .post(builder.build())
                .url(CameraCommands.baseHttpUrl)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Every outcome is reported under command number 3027 with an empty param.
                        // Failures carry an empty error text, so the cause is not passed on.
                        callback.onFailure(3027, "", "");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status fails without reading the body.
                if (!response.isSuccessful()) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(3027, "", "");
                        }
                    });
                } else {
                    ResponseBody body = response.body();
                    if (body != null) {
                        String content = body.string();
                        LogUtils.e(content);
                        ByteArrayInputStream stream = new ByteArrayInputStream(content.getBytes("utf-8"));
                        final CameraResponse result = new org.videolan.vlc.util.CameraAnswerParser().parseResponse(stream);

                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Success needs a parsed reply with status "0". A null result and
                                // every other status fail.
                                if (result == null) {
                                    callback.onFailure(3027, "", "");
                                } else if ("0".equals(result.getStatus())) {
                                    callback.onSuccess(3027, "", result);
                                } else {
                                    callback.onFailure(3027, "", "");
                                }
                            }
                        });
                    } else {
                        // This path calls onFailure directly on OkHttp's dispatcher thread, not
                        // through ThreadUtils.runOnUiThread.
                        callback.onFailure(3027, "", "");
                    }
                }
            }
        });
    }

    /**
     * 获取SD卡状态
     */
    public static void getSdCardStatus(final SdCardStatusCallback callback) {
        // Uses the same endpoint as querySdCardInserted and stopRecordingIfIdle, but this method
        // returns the numeric value.
        sendGetRequest(CameraCommands.cmd2016Url, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes("utf-8"));
                    CameraInfoResponse infoResponse = new org.videolan.vlc.util.CameraAnswerParser().parseInfo(stream);
                    if (callback != null) {
                        // Integer.parseInt throws on a null, empty or non-numeric value, and a
                        // null parse result throws when getValue is called. The catch below turns
                        // each case into error.
                        callback.success(Integer.parseInt(infoResponse.getValue()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) callback.error(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) callback.error(e.getMessage());
            }
        });
    }

    /**
     * 获取SD卡插入状态
     */
    public static void querySdCardInserted(final SdCardInsertCallback callback) {
        sendGetRequest(CameraCommands.cmd2016Url, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes("utf-8"));
                    CameraInfoResponse infoResponse = new org.videolan.vlc.util.CameraAnswerParser().parseInfo(stream);
                    // Only the exact string "0" means not inserted. "00", " 0" or a null value all
                    // report true.
                    if ("0".equals(infoResponse.getValue())) {
                        if (callback != null) callback.success(false);
                    } else {
                        if (callback != null) callback.success(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) callback.error(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) callback.error(e.getMessage());
            }
        });
    }

    public static void getFirmwareVersion(final FirmwareCallback callback) {
        sendGetRequest(CameraCommands.cmd3012Url, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.e(response);
                // The reply must be non-empty and start with an XML declaration, otherwise a fixed
                // error message is reported.
                if (!TextUtils.isEmpty(response) && response.startsWith("<?xml")) {
                    try {
                        ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes("utf-8"));
                        CameraInfoResponse infoResponse = new org.videolan.vlc.util.CameraAnswerParser().parseInfo(stream);
                        // Stored under "camera_firmware_version" before the callback runs, so it
                        // is saved even when callback is null.
                        SharedPrefsUtils.putString(VLCApplication.getContext(),"camera_firmware_version",infoResponse.getData());

                        if (callback != null) callback.onSuccess(infoResponse.getData());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        if (callback != null) callback.error(e.getMessage());
                    }
                } else {
                    if (callback != null) callback.error("获取设备版本失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) callback.error(e.getMessage());
            }
        });
    }

    /**
     * Shared by getSdCardFreeSpace and getSdCardRemain. Each successful parse overwrites it, and a
     * failed parse leaves the previous value.
     */
    public static long sdCardFreeSize;

    /**
     * 获取SD卡空闲空间
     */
    public static void getSdCardFreeSpace(final SdCardFreeCallback callback) {
        // cmd8106Url is not among the fields applyProfile switches.
        sendGetRequest(CameraCommands.cmd8106Url, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.e(response);
                if (!TextUtils.isEmpty(response) && response.startsWith("<?xml")) {
                    try {
                        ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes("utf-8"));
                        CameraInfoResponse infoResponse = new org.videolan.vlc.util.CameraAnswerParser().parseInfo(stream);
                        try {
                            // Double quotes are stripped first, so a quoted value such as "1024"
                            // parses to 1024. A non-numeric or null value throws, is logged, and
                            // leaves sdCardFreeSize unchanged.
                            sdCardFreeSize = Long.valueOf(infoResponse.getValue().replace("\"", ""));
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                        // Runs whether or not the parse above succeeded.
                        if (callback != null) callback.onSuccess(0);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        if (callback != null) callback.error(e.getMessage());
                    }
                } else {
                    if (callback != null) callback.error("获取sd卡状态失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) callback.error(e.getMessage());
            }
        });
    }

    /**
     * Written only by getSdCardRemain.
     */
    public static long sdCardTotalSize;

    /**
     * 获取sd卡剩余容量
     */
    public static void getSdCardRemain(final SdCardRemainCallback callback) {
        // cmd3017Url is not among the fields applyProfile switches.
        sendGetRequest(CameraCommands.cmd3017Url, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.e(response);
                if (!TextUtils.isEmpty(response) && response.startsWith("<?xml")) {
                    try {
                        ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes("utf-8"));
                        CameraInfoResponse infoResponse = new org.videolan.vlc.util.CameraAnswerParser().parseInfo(stream);
                        try {
                            // Data containing "#" is read as total#free, so "64000#12000" sets the
                            // total to 64000 and the free size to 12000.
                            if (!TextUtils.isEmpty(infoResponse.getData()) && infoResponse.getData().contains("#")) {
                                String[] split = infoResponse.getData().split("#");
                                sdCardTotalSize = Long.parseLong(split[0]);
                                // For "64000#", split drops the trailing empty string, so split[1]
                                // throws after the total is already set to 64000. The catch logs
                                // it, and sdCardFreeSize keeps its old value.
                                sdCardFreeSize = Long.parseLong(split[1]);
                            } else {
                                // Without "#", only the total comes from the quote-stripped value,
                                // and sdCardFreeSize is untouched.
                                sdCardTotalSize = Long.valueOf(infoResponse.getValue().replace("\"", ""));
                            }
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                        // Reports 0 whether or not either parse succeeded.
                        if (callback != null) callback.onSuccess(0);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        if (callback != null) callback.error(e.getMessage());
                    }
                } else {
                    if (callback != null) callback.error("获取sd卡剩余容量状态失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) callback.error(e.getMessage());
            }
        });
    }

    /**
     * 获取SD卡状态
     */
    public static void getSdCardState(final SdCardStateCallback callback) {
        sendGetRequest(CameraCommands.cmd3024Url, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response) && response.startsWith("<?xml")) {
                    try {
                        ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes("utf-8"));
                        CameraInfoResponse infoResponse = new org.videolan.vlc.util.CameraAnswerParser().parseInfo(stream);
                        int state = 1;
                        try {
                            // Integer.valueOf throws NumberFormatException for null as well, so a
                            // missing or non-numeric value falls back to 1, which counts as a card
                            // being present.
                            state = Integer.valueOf(infoResponse.getValue());
                        } catch (NumberFormatException e) {
                            state = 1;
                        }
                        // Any state above 0 counts as a card. 0 or a negative value sets hasSdCard
                        // false, which makes sendParamCommand skip its recording check.
                        hasSdCard = state > 0;
                        // Busy only for 3029, which also counts as present because it is above 0.
                        isSdCardBusy = state == 3029;
                        if (callback != null) callback.onSuccess(state);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        if (callback != null) callback.error(e.getMessage());
                    }
                } else {
                    if (callback != null) callback.error("获取sd卡状态失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) callback.error(e.getMessage());
            }
        });
    }

    /**
     * 获取电池电量
     */
    public static void getBatteryLevel(final BatteryCallback callback) {
        // batteryLevelUrl is not among the fields applyProfile switches.
        sendGetRequest(CameraCommands.batteryLevelUrl, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response) && response.startsWith("<?xml")) {
                    try {
                        ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes("utf-8"));
                        CameraInfoResponse infoResponse = new org.videolan.vlc.util.CameraAnswerParser().parseInfo(stream);
                        // 0 also serves as the fallback, so a non-numeric reply looks the same as
                        // a reported level of 0.
                        int level = 0;
                        try {
                            level = Integer.valueOf(infoResponse.getValue());
                        } catch (NumberFormatException e) {
                            level = 0;
                        }
                        if (callback != null) callback.success(level);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        if (callback != null) callback.error(e.getMessage());
                    }
                } else {
                    if (callback != null) callback.error("获取电池电量失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) callback.error(e.getMessage());
            }
        });
    }

    /**
     * 同步时间
     */
    public static void syncTime(final HttpCallback callback) {
        // SimpleDateFormat(String) uses the default locale and time zone, so the camera receives
        // the device's local date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = dateFormat.format(new Date(System.currentTimeMillis()));

        LogUtils.e("CameraUtils==>syncTime");

        // The date goes first. The time request is built only after the date request succeeds.
        sendGetRequest(CameraCommands.cmd3005StrUrl + date, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The time is taken when the date reply arrives, not when syncTime was called. If
                // the date step fails, the time is never sent.
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                String time = timeFormat.format(new Date(System.currentTimeMillis()));
                sendGetRequest(CameraCommands.cmd3006StrUrl + time, new HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        if (callback != null) callback.onSuccess(response);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (callback != null) callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) callback.onFailure(e);
            }
        });
    }

    /**
     * 查询 cmd2016Url，返回值为 0 时调用 startRecording(false, null)
     */
    public static void stopRecordingIfIdle() {
        // Reads the same cmd2016Url value that querySdCardInserted checks.
        sendGetRequest(CameraCommands.cmd2016Url, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes("utf-8"));
                    CameraInfoResponse infoResponse = new org.videolan.vlc.util.CameraAnswerParser().parseInfo(stream);
                    // Only the exact value "0" triggers the call. Any other value, a parse error
                    // or a network failure does nothing.
                    if ("0".equals(infoResponse.getValue())) {
                        // Because recording is false and the callback is null, startRecording
                        // sends cmd2001ParUrl + "1" and its reply is discarded.
                        startRecording(false, null);
                    }
                } catch (Exception e) {
                   e.printStackTrace();
                }
            }

            // Network failures are ignored, with no log and no retry.
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * 开始录制（已在录制时直接回调）
     */
    public static void startRecording(boolean recording, HttpCallback callback) {
        // Neither reads nor updates isRecording. The caller supplies the flag.
        if (!recording) {
            sendGetRequest(CameraCommands.cmd2001ParUrl + "1", callback);
        } else if (callback != null) {
            // Runs at once on the caller's thread with a fixed message, and no request is made.
            // With a null callback nothing happens.
            callback.onSuccess("已经开启录制");
        }
    }
}
