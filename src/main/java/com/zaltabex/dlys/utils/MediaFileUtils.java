/*
 * Gathers static helpers for the app's media files: building storage folders, reading and writing
 * java.util.Properties files, copying bytes between files and streams, and publishing images and
 * videos to the shared media collections. The cache, download and icon folders are built by
 * getOrCreateDir, which picks the external app data root when storage is mounted and the internal
 * cache otherwise. Publishing first queries MediaStore by display name and reports false for a
 * match. On API 29 and up it inserts a row and streams the file into it through copyStream; below
 * that it runs the media scanner and broadcasts the result.
 */
package com.zaltabex.dlys.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.example.ipcamera.application.VLCApplication;
import com.garsavex.libcommon.utils.FileTypeUtils;
import com.garsavex.libcommon.utils.StringUtils;
import com.garsavex.media.FFmpegCmd;

import app.context.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MediaFileUtils {

    // 视频解码
    public static void extractVideoFrame(String path, String out) {
        // With -r 1 and the image2 muxer, ffmpeg writes frames at one per second as images to out;
        // e.g. path /v/a.mp4 and out /t/a.jpeg give "ffmpeg -i /v/a.mp4 -r 1 -f image2 /t/a.jpeg".
        String command = String.format("ffmpeg -i %s -r 1 -f image2 %s", path, out);
        Log.e("TAG", "downVideoImage: " + command);
        // The whole command goes as the first array element with an empty second element; the
        // listener only logs the start and the result code, so callers get no completion signal.
        FFmpegCmd.execute(new String[]{command, ""}, new FFmpegCmd.OnHandleListener() {
            @Override
            public void onBegin() {
                Log.e("TAG", "downVideoImage: " + "onBegin");
            }

            @Override
            public void onEnd(int result) {
                Log.e("TAG", "downVideoImage: " + result);
            }
        });
    }
    /**
     * Reports whether a publishing call added the file; false covers an existing entry with the
     * same name, a null insert result and a copy error.
     */
    public interface OnResultListener {

        void onResult(boolean isSuccess);

    }
    /**
     * Folder names appended under the root chosen by getOrCreateDir.
     */
    public static final String downloadFolder = "download";
    public static final String cacheFolder = "cache";


    public static final String iconFolder = "icon";
    /**
     * Relative app directory under external storage, used by getExternalRootPath; evaluated once
     * when the class is initialised.
     */
    public static final String appDataPath = "Android/data/" + ThreadUtils.getPackageName();

    // 视频扩展名
    public static final String[] videoExtensions = {
            ".mp4",
            ".MP4",
            ".avi",
            ".mov",
            ".wmv",
            ".asf",
            ".navi",
            ".3gp",
            ".mkv",
            ".f4v",
            ".rmvb",
            ".webm",
            ".ts",
    };

    /**
     * Returns the cache folder path ending in a separator, or null if the folder could not be
     * created.
     */
    public static String getCachePath() {
        return getOrCreateDir(cacheFolder);
    }

    public static String getInternalCachePath() {
        // Private app cache directory, used as the fallback root; the trailing slash lets
        // getOrCreateDir append a folder name directly.
        File dir = ThreadUtils.getContext().getCacheDir();
        if (dir == null) {
            return null;
        }
        return dir.getAbsolutePath() + "/";
    }

    // 删除该目录下的所有文件
    public static void deleteFilesInDir() {
        // Only regular files directly inside the thumbnail directory are removed; subdirectories
        // stay, and a missing directory makes listFiles return null, which is skipped.
        File cacheFile = new File(VLCApplication.thumbnailDir);
        File[] files = cacheFile.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Builds root + name + separator, e.g. name "download" with storage mounted yields <external
     * storage>/Android/data/<package>/download/; returns null when the directory neither exists
     * nor can be made.
     */
    public static String getOrCreateDir(String name) {
        StringBuilder sb = new StringBuilder();

        if (isExternalStorageMounted()) {
            sb.append(getExternalRootPath());

        } else {
            sb.append(getInternalCachePath());
        }

        sb.append(name).append(File.separator);

        String path = sb.toString();
        return ensureDir(path) ? path : null;
    }

    /**
     * Download folder path with a trailing separator, or null if it cannot be created.
     */
    public static String getDownloadPath() {
        return getOrCreateDir(downloadFolder);
    }

    /**
     * Always ends with a separator so getOrCreateDir can append a folder name: <external
     * storage>/Android/data/<package>/.
     */
    public static String getExternalRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + appDataPath + File.separator;
    }

    /**
     * Icon folder path with a trailing separator, or null if it cannot be created.
     */
    public static String getIconPath() {
        return getOrCreateDir(iconFolder);
    }

    public static String getMimeType(File f) {
        // Looks only at the extension of the name through the JDK file name map; an unknown
        // extension gives null.
        return URLConnection.getFileNameMap().getContentTypeFor(f.getName());
    }

    public static boolean isExternalStorageMounted() {
        // Only the read-write mounted state counts; read-only media sends getOrCreateDir to the
        // internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        return false;
    }
    /**
     * Creates an empty file if none exists, then loads it; returns null for an empty path or on
     * any exception, and an empty map for an empty file.
     */
    public static Map<String, String> readPropertiesAsMap(String path, String charSet) {
        if (StringUtils.isEmpty(path)) {
            return null;
        }

        FileInputStream in = null;
        Map<String, String> map = null;

        try {
            File file = new File(path);
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            in = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(in);
            // Properties is a Hashtable of objects, so the raw cast copies every loaded entry into
            // the typed map.
            map = new HashMap<String, String>((Map) properties);
        } catch (Exception e) {
            DebugLog.logError(e);
        } finally {
            StreamUtils.closeQuietly(in);
        }

        return map;
    }

    /**
     * Returns null for an empty key or path even when defaultValue is given; otherwise the stored
     * value, defaultValue when the key is absent, or null when reading throws an IOException.
     */
    public static String readProperty(String path, String key, String defaultValue) {
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(path)) {
            return null;
        }

        String value = null;
        FileInputStream in = null;

        try {
            File file = new File(path);
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            in = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(in);
            value = properties.getProperty(key, defaultValue);
        } catch (IOException e) {
            DebugLog.logError(e);
        } finally {
            StreamUtils.closeQuietly(in);
        }

        return value;
    }

    /**
     * Read-modify-write: the whole file is loaded, one key set, and all entries stored back, so
     * other keys survive but comment lines from the old file are not kept.
     */
    public static void putProperty(String path, String key, String value, String comments) {
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(path)) {
            return;
        }

        FileInputStream in = null;
        FileOutputStream out = null;

        try {
            File file = new File(path);
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            in = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(in);
            // A null value makes setProperty throw; the catch only logs it and the file is left as
            // it was, since the output has not been opened yet.
            properties.setProperty(key, value);
            // The output is opened only after loading because opening it truncates the file.
            out = new FileOutputStream(file);
            properties.store(out, comments);
        } catch (Exception e) {
            DebugLog.logError(e);
        } finally {
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(out);
        }
    }

    /**
     * With append true the existing entries are loaded first and map entries override matching
     * keys; with append false the file is rewritten with only the map's entries. A null or empty
     * map or an empty path does nothing.
     */
    public static void saveProperties(String path, Map<String, String> map, boolean append, String comments) {
        if (map == null || map.size() == 0 || StringUtils.isEmpty(path)) {
            return;
        }

        FileInputStream in = null;
        FileOutputStream out = null;

        try {
            File file = new File(path);
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            Properties properties = new Properties();
            if (append) {
                in = new FileInputStream(file);
                properties.load(in);
            }
            properties.putAll(map);
            out = new FileOutputStream(file);
            properties.store(out, comments);
        } catch (Exception e) {
            DebugLog.logError(e);
        } finally {
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(out);
        }
    }

    private static void broadcastScanResult(Context context, OnResultListener listener, String path, Uri uri) {
        // Runs in the scanner callback: sends a scan broadcast limited to the app's own package
        // for the returned uri, then reports true to the listener whatever the scan returned.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        intent.setPackage(AppContext.appId);
        context.sendBroadcast(intent);
        if (listener != null) {
            listener.onResult(true);
        }
    }

    private static void broadcastScanFileResult(Context context, OnResultListener listener, String path, Uri uri) {
        // Same steps as broadcastScanResult, used by addMediaFileWithThumbnail.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        intent.setPackage(AppContext.appId);
        context.sendBroadcast(intent);
        if (listener != null) {
            listener.onResult(true);
        }
    }

    /**
     * Targets the images collection when FileTypeUtils returns 2 and the video collection for any
     * other value.
     */
    public static void insertIntoMediaStore(Context context, File file, OnResultListener listener) {
        Uri insertedUri = null;
        int type = FileTypeUtils.getFileType(file.getName());
        Uri uri = type == 2 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The duplicate check matches display name only across the whole collection, so a
        // same-named file in another folder also stops the call.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{BaseColumns._ID}, "_display_name=? ", new String[]{file.getName()}, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (listener != null) {
                listener.onResult(false);
            }
            cursor.close();
            return;
        }
        String mimeType = getMimeType(file);
        // From API 29 a new row is placed under DCIM/dlys/localpicture or DCIM/dlys/downloads and
        // the bytes copied in; older versions scan the file where it lies.
        if (Build.VERSION.SDK_INT >= 29) {
            String mediaType = type == 2 ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_DCIM;
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            ContentResolver contentResolver = context.getContentResolver();
            if (type == 2) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, mediaType + "/dlys/localpicture");
                insertedUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, mediaType + "/dlys/downloads");
                insertedUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            // A null uri from insert reports false and returns before any stream is opened.
            if (insertedUri == null) {
                if (listener != null) {
                    listener.onResult(false);
                }
                return;
            }
            try {
                OutputStream outputStream = contentResolver.openOutputStream(insertedUri);
                boolean success = false;
                // copyStream closes both streams and returns false on a failed read or write; a
                // failure opening either stream throws instead and is handled below.
                success = copyStream(new FileInputStream(file), outputStream);
                if (listener != null) {
                    listener.onResult(success);
                }
            } catch (IOException e) {
                if (listener != null) {
                    listener.onResult(false);
                }
                e.printStackTrace();
            }
        } else {
            // The scanner works asynchronously, so the listener is called from its callback after
            // this method has returned.
            MediaScannerConnection.scanFile(VLCApplication.getAppContext(), new String[]{file.getAbsolutePath()}, new String[]{mimeType}, (path, uri1) -> {
                broadcastScanResult(context, listener, path, uri1);
            });
        }
    }

    /**
     * Publishes the same way as insertIntoMediaStore, then extracts a thumbnail for video names;
     * an existing entry or a null insert returns before the thumbnail step, while a copy exception
     * does not.
     */
    public static void addMediaFileWithThumbnail(Context context, File file, OnResultListener listener) {
        Log.e("TAG112", "scanFile2: " + file.getName());
        Uri insertedUri = null;
        int type = FileTypeUtils.getFileType(file.getName());
        Uri uri = type == 2 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{BaseColumns._ID}, "_display_name=? ", new String[]{file.getName()}, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (listener != null) {
                listener.onResult(false);
            }
            cursor.close();
            return;
        }
        String mimeType = getMimeType(file);
        if (Build.VERSION.SDK_INT >= 29) {
            String mediaType = type == 2 ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_DCIM;
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            ContentResolver contentResolver = context.getContentResolver();
            if (type == 2) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, mediaType + "/dlys/localpicture");
                insertedUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, mediaType + "/dlys/downloads");
                insertedUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            if (insertedUri == null) {
                if (listener != null) {
                    listener.onResult(false);
                }
                return;
            }
            try {
                OutputStream outputStream = contentResolver.openOutputStream(insertedUri);
                boolean success = false;
                success = copyStream(new FileInputStream(file), outputStream);
                if (listener != null) {
                    listener.onResult(success);
                }
            } catch (IOException e) {
                if (listener != null) {
                    listener.onResult(false);
                }
                e.printStackTrace();
            }
        } else {
            MediaScannerConnection.scanFile(VLCApplication.getAppContext(), new String[]{file.getAbsolutePath()}, new String[]{mimeType}, (path, uri1) -> {
                broadcastScanFileResult(context, listener, path, uri1);
            });
        }

        // 视频文件则截取一帧作为缩略图
        String thumbnailName = "";
        // The first matching extension wins and replace swaps every occurrence, e.g. clip.mp4
        // becomes clip.jpeg and a.mp4.mp4 becomes a.jpeg.jpeg; matching is case-sensitive.
        for (String thumbnailExtension : videoExtensions) {
            if (file.getName().endsWith(thumbnailExtension)) {
                thumbnailName = file.getName().replace(thumbnailExtension, ".jpeg");
                break;
            }
        }
        // Names without a listed video extension leave thumbnailName empty and skip extraction.
        if (!TextUtils.isEmpty(thumbnailName)) {
            // The frame goes into the same thumbnail folder that deleteFilesInDir clears.
            extractVideoFrame(file.getPath(), VLCApplication.thumbnailDir + "/" + thumbnailName);
        }
    }

    /**
     * Copies in 1 KB chunks, flushing after each write, into a created or truncated destination;
     * with overlay true the source is deleted after a successful copy, making it a move. Returns
     * false when the source is missing or any step throws.
     */
    public static boolean copyFile(String srcFileName, String destFileName, boolean overlay) {
        File srcFile = new File(srcFileName);

        if (!srcFile.exists()) {
            return false;
        }

        File destFile = new File(destFileName);
        FileInputStream in = null;
        FileOutputStream out = null;

        try {
            in = new FileInputStream(srcFile);
            out = new FileOutputStream(destFile);
            byte[] buf = new byte[1024];
            int len = -1;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                out.flush();
            }
        } catch (Exception e) {
            DebugLog.logError(e);
            return false;
        } finally {
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(out);
        }

        if (overlay) {
            srcFile.delete();
        }
        return true;
    }


    /**
     * Reads to end of stream and closes both streams in every case, so callers must not reuse
     * them; returns true only if the whole copy finished without an exception.
     */
    public static boolean copyStream(InputStream srcStream, OutputStream destStream) {
        byte[] buf = new byte[1024];
        int len = -1;
        try {
            while ((len = srcStream.read(buf)) != -1) {
                destStream.write(buf, 0, len);
                destStream.flush();
            }
            return true;
        } catch (Exception e) {
        } finally {
            StreamUtils.closeQuietly(srcStream);
            StreamUtils.closeQuietly(destStream);
        }

        return false;
    }

    public static boolean writeStringToFile(String sContent, String sFile, boolean append) {
        // Encodes with the platform default charset before writing.
        return appendBytesToFile(sContent.getBytes(), sFile, append);
    }

    /**
     * Despite the name, append false deletes and recreates an existing file so the write starts on
     * an empty file; append true keeps the content and adds at the end.
     */
    public static boolean appendBytesToFile(byte[] btContent, String sFile, boolean append) {
        RandomAccessFile out = null;

        try {
            File file = new File(sFile);
            if (file.exists() && !append) {
                file.delete();
                file.createNewFile();
            } else {
                file.createNewFile();
            }
            // A file that cannot be written returns false without writing.
            if (file.canWrite()) {
                out = new RandomAccessFile(file, "rw");
                // Seeking to the length puts the write at the end, which is offset zero after the
                // truncation above.
                long currentPos = out.length();
                out.seek(currentPos);
                out.write(btContent);
                return true;
            }
        } catch (Exception e) {
            DebugLog.logError(e);
        } finally {
            StreamUtils.closeQuietly(out);
        }

        return false;
    }

    /**
     * Writes only when the destination does not exist, after deleting it when overlay is true; an
     * existing file with overlay false, or a null stream, returns false. Parent directories are
     * created first and the input stream is closed in every case.
     */
    public static boolean writeStreamToFile(InputStream in, String dstFile, boolean overlay) {
        File dst = new File(dstFile);
        FileOutputStream out = null;

        try {
            if (overlay && dst.exists()) {
                dst.delete();
            }

            if (!dst.exists() && in != null) {
                new File(dst.getParent()).mkdirs();

                byte[] buf = new byte[1024];
                int len = -1;

                out = new FileOutputStream(dst);
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                return true;
            }

        } catch (Exception e) {
            DebugLog.logError(e);
        } finally {
            StreamUtils.closeQuietly(out);
            StreamUtils.closeQuietly(in);
        }

        return false;
    }

    /**
     * Uses the same type rule and display-name match as the duplicate check in the publishing
     * methods.
     */
    public static boolean existsInMediaStore(Context context, String fileName) {
        int type = FileTypeUtils.getFileType(fileName);
        Uri uri = type == 2 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{BaseColumns._ID},
                MediaStore.MediaColumns.DISPLAY_NAME + "=? ",
                new String[]{fileName}, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        return false;
    }

    /**
     * True if the path already is a directory or mkdirs created it with its parents; false when a
     * regular file occupies the path.
     */
    public static boolean ensureDir(String dir) {
        File f = new File(dir);
        return (f.exists() && f.isDirectory()) || f.mkdirs();
    }
}
