package com.jieli.stream.dv.running2.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;

import com.example.ipcamera.application.VLCApplication;
import com.jieli.stream.dv.running2.bean.FileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the Jieli code: local paths of the camera's files and thumbnails, the live stream's
 * resolution levels, camera URLs.
 */
public final class AppUtils {
    /** Live stream resolution of each level: 0 VGA, 1 720P, 2 1080P. */
    private static final int[][] RTS_RESOLUTIONS = {{640, 480}, {1280, 720}, {1920, 1080}};
    private static final List<String> LEVEL_NAMES = Arrays.asList("VGA", "720P", "1080P");
    private static final String KEY_STREAM_LEVEL = "stream_resolution_level";
    private static long lastClickTime;

    private AppUtils() {
    }

    /** Joins the parts into a path and makes that folder. */
    public static String splicingFilePath(String... parts) {
        String path = TextUtils.join(File.separator, parts);
        new File(path).mkdirs();
        return path;
    }

    /** The local folder of a camera's media: FMedia (front, "0") or RMedia (rear, "1"). */
    public static String getMediaDirectory(String cameraType) {
        return "1".equals(cameraType) ? "RMedia" : "FMedia";
    }

    public static String checkCameraDir(FileInfo info) {
        return getMediaDirectory(info.getCameraType());
    }

    /** The camera of a path on the camera: "1" for the rear camera's folder DCIM/2/, else "0". */
    public static String getCameraType(String path) {
        return path != null && path.contains("DCIM/2/") ? "1" : "0";
    }

    public static String getVideoThumbName(FileInfo info) {
        String name = info.getName();
        int dot = name.lastIndexOf('.');
        return (dot > 0 ? name.substring(0, dot) : name) + ".jpg";
    }

    public static boolean checkFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean bytesToFile(byte[] data, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean bitmapToFile(Bitmap bitmap, String path, int quality) {
        try (OutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** http://ip:port/path, or null without an address. */
    public static String formatUrl(String ip, int port, String path) {
        if (TextUtils.isEmpty(ip)) return null;
        return "http://" + ip + ":" + port + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static String getRtspUrl() {
        return "rtsp://" + ClientManager.getClient().getAddress() + "/avi_pcm_rt/front.sd";
    }

    /** Newest first. */
    public static void descSortWay(List<FileInfo> list) {
        Collections.sort(list, (a, b) -> b.getStartTime().compareTo(a.getStartTime()));
    }

    public static int getStreamResolutionLevel() {
        return PreferencesHelper.getSharedPreferences(VLCApplication.getInstance()).getInt(KEY_STREAM_LEVEL, 1);
    }

    public static void saveStreamResolutionLevel(int level) {
        PreferencesHelper.getSharedPreferences(VLCApplication.getInstance()).edit().putInt(KEY_STREAM_LEVEL, level).apply();
    }

    public static int[] getRtsResolution(int level) {
        return RTS_RESOLUTIONS[Math.max(0, Math.min(level, RTS_RESOLUTIONS.length - 1))].clone();
    }

    /** The level of a resolution the camera reports. */
    public static int adjustRtsResolution(int width, int height) {
        int level = 0;
        for (int i = 0; i < RTS_RESOLUTIONS.length; i++) {
            if (height >= RTS_RESOLUTIONS[i][1]) level = i;
        }
        return level;
    }

    public static int[][] getStreamResolutions() {
        return RTS_RESOLUTIONS.clone();
    }

    /**
     * The live stream levels to offer (level to height): all of them, or those the camera records on that
     * camera; null while it records or when there is no choice.
     */
    public static Map<Integer, Integer> getLiveResolutionLevels(boolean all, boolean isRecording, int cameraType) {
        if (isRecording) return null;
        String[] support = cameraType == 1 ? VLCApplication.getInstance().getDeviceDesc().getRecordRearSupport()
                : VLCApplication.getInstance().getDeviceDesc().getRecordFrontSupport();
        Map<Integer, Integer> levels = new LinkedHashMap<>();
        for (int level = 0; level < RTS_RESOLUTIONS.length; level++) {
            if (all || (support != null && Arrays.asList(support).contains(LEVEL_NAMES.get(level)))) {
                levels.put(level, RTS_RESOLUTIONS[level][1]);
            }
        }
        return levels.size() > 1 ? levels : null;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** true when called again within the given ms. */
    public static boolean isFastDoubleClick(int intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < intervalMillis;
        lastClickTime = now;
        return fast;
    }
}
