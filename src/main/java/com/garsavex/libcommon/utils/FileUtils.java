/*
 * Static helpers for app storage: copying streams and files, writing text or bytes, reading and
 * writing Java properties files, formatting byte counts, choosing a storage folder, and adding
 * pictures and videos to the system media store. Most methods catch exceptions and report failure
 * with a false or null result. They close the streams they open or are handed through
 * IOUtils.close. scanFile is the media entry point: it skips files whose display name the media
 * store already lists. On Android 10 and later it inserts a row under DCIM and copies the bytes
 * with copyStream. On older versions it asks MediaScannerConnection to scan the path, and the
 * result reaches a SyncCallback.
 */
package com.garsavex.libcommon.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.context.AppContext;

import com.alibaba.fastjson.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FileUtils {

    public static final String CACHE_DIR_NAME = "cache";//缓存根目录名称
    public static final String DOWNLOAD_DIR_NAME = "download";//下载目录名称
    public static final String ICON_DIR_NAME = "icon";//图标目录名称
    /**
     * Evaluated when the class loads, so AppContext's application must already be set the first
     * time FileUtils is used.
     */
    public static final String ANDROID_DATA_PATH = "Android" + "/data/" + AppContext.getApplication().getPackageName();

    /**
     * Receives the outcome of scanFile: on Android 10 and later before scanFile returns, on older
     * versions later from the scanner's completion callback.
     */
    public interface SyncCallback {
        void onResult(boolean success);
    }

    /**
     * 循环取出流,写入文件
     *
     * @param instream    要读取的流
     * @param destFileStr 输出文件
     */
    public static boolean writeStreamToFile(InputStream instream, String destFileStr, boolean deleteExist) {

        // Returns true only when the destination is absent (after any deletion) and instream is
        // non-null and copied to its end; an existing file with deleteExist false is left as is
        // and gives false.
        File destFile = new File(destFileStr);

        FileOutputStream outstream = null;
        try {
            boolean result = false;
            if (deleteExist && destFile.exists()) {
                destFile.delete();
            }
            if (!destFile.exists() && instream != null) {
                // A bare file name has no parent, so getParent is null and new File throws
                // NullPointerException; it is caught and the method returns false.
                File file = new File(destFile.getParent());
                file.mkdirs();
                int len = -1;
                byte buf[] = new byte[1024];

                outstream = new FileOutputStream(destFile);
                while ((len = instream.read(buf)) != -1) {
                    outstream.write(buf, 0, len);
                }
                result = true;
            }
            return result;
        } catch (Exception e) {
        } finally {
            // Both streams are closed in every case, including the instream the caller passed in.
            IOUtils.close(outstream);
            IOUtils.close(instream);
        }
        // Reached only when the try block threw.
        return false;
    }

    /**
     * 写入字符串到文件
     */
    public static boolean writeStringToFile(String content, String path, boolean append) {
        // getBytes uses the platform default charset; a null content throws here, outside any
        // catch.
        return writeBytesToFile(content.getBytes(), path, append);
    }

    /**
     * 写入字节到文件，不追加时先重建文件
     */
    public static boolean writeBytesToFile(byte[] content, String path, boolean append) {
        File file = new File(path);
        boolean result = false;
        RandomAccessFile raf = null;
        try {
            // With append false an existing file is deleted and recreated empty, so the seek below
            // writes from offset 0.
            if (file.exists()) {
                if (!append) {
                    file.delete();
                    file.createNewFile();
                }
            } else {
                // createNewFile throws IOException when the parent folder is missing; the catch
                // turns that into a false result.
                file.createNewFile();
            }
            if (file.canWrite()) {
                raf = new RandomAccessFile(file, "rw");
                // Seeking to the current length makes every write an append; for a new or
                // recreated file the length is 0.
                raf.seek(raf.length());
                raf.write(content);
                result = true;
            }
        } catch (Exception e) {
        } finally {
            IOUtils.close(raf);
        }
        return result;
    }

    /**
     * 保存属性到属性文件
     *
     * @param fileName  属性文件
     * @param key       属性
     * @param value     值
     * @param annotated 文件说明信息
     */
    public static void saveProperty(String fileName, String key, String value,
                                    String annotated) {
        // An empty key or file name returns silently without touching the file.
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(fileName)) {
            return;
        }
        //实例化File
        File file = new File(fileName);
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            //文件如果出现异常或者问题，则新创建一个文件覆盖异常文件
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            // The whole file is loaded before the output stream opens, because FileOutputStream
            // truncates the file; reversing the order would lose existing entries.
            fis = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(fis);
            // Properties rejects a null value with NullPointerException, which is swallowed before
            // the file is reopened, so the file stays unchanged.
            properties.setProperty(key, value);
            fos = new FileOutputStream(file);
            // store writes annotated as a header comment, then a date comment, then every entry.
            properties.store(fos, annotated);
        } catch (Exception ex) {
        } finally {
            IOUtils.close(fis);
            IOUtils.close(fos);
        }
    }

    /**
     * 保存属性到属性文件
     *
     * @param filename       属性文件
     * @param values         属性和值
     * @param include        是否累计之前的属性极其值
     * @param fileAnnotation 文件说明信息
     */
    public static void saveProperties(String filename, Map<String, String> values,
                                      boolean include, String fileAnnotation) {
        if (values == null || values.size() == 0 || StringUtils.isEmpty(filename)) {
            return;
        }
        File file = new File(filename);
        //实例化文件存在
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            //文件如果出现异常或者问题，则新创建一个文件覆盖异常文件
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }

            Properties properties = new Properties();
            // With include false the old entries are dropped and the file is rewritten with only
            // the given values.
            if (include) {
                fis = new FileInputStream(file);
                properties.load(fis);
            }
            // Loaded keys are overwritten by the map's; a null key or value throws here, before
            // the output stream opens, so the file stays unchanged.
            properties.putAll(values);
            fos = new FileOutputStream(file);
            properties.store(fos, fileAnnotation);
        } catch (Exception ex) {
        } finally {
            IOUtils.close(fis);
            IOUtils.close(fos);
        }
    }


    /**
     * 加载属性文件
     *
     * @param filename 属性文件全路径
     */
    public static String readProperty(String filename, String property, String defaultValue) {
        // Returns null, not defaultValue, for an empty property or file name; a missing file is
        // created empty, so defaultValue is returned.
        if (StringUtils.isEmpty(property) || StringUtils.isEmpty(filename)) {
            return null;
        }
        //实例化文件存在
        File file = new File(filename);
        FileInputStream fis = null;
        String value = null;
        try {
            //文件异常处理，如果出现异常则进入if中覆盖文件
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            fis = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(fis);
            value = properties.getProperty(property, defaultValue);
        } catch (IOException ex) {

        } finally {
            IOUtils.close(fis);
        }
        return value;
    }

    /**
     * 加载属性文件
     *
     * @param filename 属性文件全路径
     */
    public static Map<String, String> loadProperties(String filename, String defaultValue) {
        // An empty file name gives null; a missing file is created empty and gives an empty map.
        if (StringUtils.isEmpty(filename)) {
            return null;
        }
        //实例化文件存在
        File file = new File(filename);
        FileInputStream fis = null;
        Map<String, String> value = null;
        try {
            //文件异常处理，如果出现异常则进入if中覆盖文件
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            fis = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(fis);
            // The raw cast copies the Properties entries into a String map; load stores only
            // strings, so the entries match the declared types.
            value = new HashMap<>((Map) properties);
        } catch (Exception e) {

        } finally {
            IOUtils.close(fis);
        }
        return value;
    }

    /**
     * 格式化文件大小
     */
    public static String formatFileSize(double length) {
        // Divides by 1024 until the next step would fall below 1: 1536 gives 1.5, shown as 1.50KB;
        // 2,097,152 gives 2.00MB.
        double commonLength = 1024;
        double unitLength = length / commonLength;

        if (unitLength < 1) {
            // Below 1024 the raw double is printed, so 500 becomes 500.0B.
            return length + "B";
        }

        length = unitLength;
        unitLength = length / commonLength;

        // Going through Double.toString keeps the printed decimal, so 1.005 rounds half up to 1.01
        // rather than to the binary value's 1.00.
        if (unitLength < 1) return new BigDecimal(Double.toString(length)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";

        length = unitLength;
        unitLength = length / commonLength;

        if (unitLength < 1) return new BigDecimal(Double.toString(length)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";

        length = unitLength;
        unitLength = length / commonLength;

        if (unitLength < 1) return new BigDecimal(Double.toString(length)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";

        length = unitLength;
        // Here the double goes into BigDecimal directly, so rounding uses its exact binary value;
        // sizes of 1024 TB and more stay in TB.
        return new BigDecimal(length).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 格式化GB单位的大小
     */
    public static String formatGigabytes(double mem) {
        // Divides by 1024 once and rounds half up to two places: 1536 gives 1.50G.
        double d = mem / 1024;

        String strMem = Double.toString(d);

        BigDecimal memBigDecimal = new BigDecimal(strMem);
        memBigDecimal = memBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return memBigDecimal.toPlainString() + "G";
    }


    /**
     * 获取存储根目录下的文件夹
     *
     * @param folderName 文件夹名称
     * @return 文件夹路径
     */
    public static String getStorageFolder(String folderName) {
        StringBuilder sb = new StringBuilder();
        // Uses the package folder under Android/data on external storage when it is mounted,
        // otherwise the internal cache directory.
        if (isExternalStorageMounted()) {
            sb.append(getExternalRootPath());
        } else {
            sb.append(getAppCachePath());
        }
        sb.append(folderName).append(File.separator);
        String dirPath = sb.toString();
        // Returns the folder path with a trailing separator, or null when the directory cannot be
        // created.
        if (createDir(dirPath)) {
            return dirPath;
        }
        return null;
    }

    /**
     * 获取下载保存目录
     */
    public static String getDownloadFolder() {
        return getStorageFolder(DOWNLOAD_DIR_NAME);
    }

    /**
     * 获取缓存目录
     */
    public static String getCacheFolder() {
        return getStorageFolder(CACHE_DIR_NAME);
    }

    /**
     * 获取外部存储卡根目录
     */
    public static String getExternalRootPath() {
        // The result has the form external root, then Android/data/package name, then a trailing
        // separator.
        return Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + ANDROID_DATA_PATH + File.separator;
    }

    /**
     * 获取app缓存跟目录 /data/data/pkgName/cache
     */
    public static String getAppCachePath() {
        File cacheDir = AppContext.getApplication().getCacheDir();
        if (cacheDir == null) return null;
        return cacheDir.getAbsolutePath() + "/";
    }

    /**
     * 获取ICON目录
     */
    public static String getIconFolder() {
        return getStorageFolder(ICON_DIR_NAME);
    }

    public static String getMimeType(File f) {
        // The type is looked up by the file name's extension in the JDK file name map; an unknown
        // extension gives null.
        String type = URLConnection.getFileNameMap().getContentTypeFor(f.getName());
        return type;
    }


    /**
     * 设备是否有磁盘，并且可以被读写。
     * 如果可以，则可以使用
     * {@link Environment#getExternalStorageDirectory()}
     * 来获取存储目录。
     *
     * @return boolean
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean createDir(String dirPath) {
        File dir = new File(dirPath);
        // An existing directory counts as success; a regular file at the path makes mkdirs fail
        // and the result false.
        if (dir.exists() && dir.isDirectory()) {
            return true;
        }
        return dir.mkdirs();
    }

    public static void notifyImageAdded(Context context, File saved) {
        //notify system gallery
        ContentResolver resolver = context.getContentResolver();
        long current = System.currentTimeMillis();
        ContentValues values = FileUtils.buildImageValues(context, saved, current);
        // Inserts a media store row built from the file's metadata before the scan broadcast
        // below.
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // 发送广播，通知刷新图库的显示
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(saved));
        // Limits the scan broadcast to the package named in AppContext.appId.
        intent.setPackage(AppContext.appId);
        context.sendBroadcast(intent);
    }

    public static void notifyVideoAdded(Context context, File saved) {
        //notify system gallery
        ContentResolver resolver = context.getContentResolver();
        long current = System.currentTimeMillis();
        ContentValues values = FileUtils.buildVideoValues(context, saved, current);
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // The intent carries the content URI returned by insert, not the file URI; insert can
        // return null.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        intent.setPackage(AppContext.appId);
        context.sendBroadcast(intent);
    }

    public static void scanFile(Context context, File file, SyncCallback syncFile2PhoneCallback) {
        // Type 2 selects images; every other type is treated as video.
        int type = FileTypeUtils.getFileType(file.getName());
        Uri mediaUri = type == 2 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        // Matches on display name only, so a file with the same name in any folder counts as
        // present and reports false.
        Cursor cursor = context.getContentResolver().query(mediaUri, new String[]{MediaStore.Images.ImageColumns._ID}, "_display_name=? ", new String[]{file.getName()}, null);
        if (cursor != null && cursor.getCount() > 0) {
            //文件已存在
            if (syncFile2PhoneCallback != null) syncFile2PhoneCallback.onResult(false);
            cursor.close();
            return;
        }
        if (cursor != null) {
            cursor.close();
        }
        String mimeType = getMimeType(file);
        // From Android 10 on, the file is copied into a new media store entry; earlier versions
        // scan the file where it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String displayName = file.getName();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            Uri insertUri;
            if (type == 2) {
                //如果是图片
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/MediaVault/image");
                insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                //视频
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/MediaVault/video");
                insertUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            }
            // A null URI means the media store refused the row, so nothing is copied and false is
            // reported.
            if (insertUri == null) {
                if (syncFile2PhoneCallback != null) syncFile2PhoneCallback.onResult(false);
                return;
            }
            try {
                OutputStream os = resolver.openOutputStream(insertUri);
                // copyStream closes both streams; a missing source throws FileNotFoundException,
                // an IOException, and reports false.
                boolean result = copyStream(new FileInputStream(file), os);
                if (syncFile2PhoneCallback != null) syncFile2PhoneCallback.onResult(result);
            } catch (IOException e) {
                if (syncFile2PhoneCallback != null) syncFile2PhoneCallback.onResult(false);
                e.printStackTrace();
            }
        } else {
            // The callback fires once the scan finishes; onScanCompleted reports true whatever
            // path and uri the scanner returns.
            MediaScannerConnection.scanFile(AppContext.getApplication(), new String[]{file.getAbsolutePath()}, new String[]{mimeType}, (path, uri) -> {
                onScanCompleted(syncFile2PhoneCallback, path, uri);
            });
        }
    }

    private static void onScanCompleted(SyncCallback syncFile2PhoneCallback, String path, Uri uri) {
        if (syncFile2PhoneCallback != null) syncFile2PhoneCallback.onResult(true);
    }


    /**
     * MIME type is always image/jpeg and orientation 0, whatever the file holds; the one timestamp
     * fills the taken, modified and added columns.
     */
    public static ContentValues buildImageValues(Context context, File file, long timestamp) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.TITLE, file.getName());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, timestamp);
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, timestamp);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, timestamp);
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        // Android 10 and later refuse the file path (_data) from apps
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        }
        // Size is read from the file when these values are built, so the file should already be
        // fully written.
        values.put(MediaStore.Images.ImageColumns.SIZE, file.length());
        return values;
    }

    /**
     * Mirrors buildImageValues for videos, with a fixed MIME type of video/mp4 and no orientation
     * column.
     */
    public static ContentValues buildVideoValues(Context context, File file, long timestamp) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.VideoColumns.TITLE, file.getName());
        values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, timestamp);
        values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, timestamp);
        values.put(MediaStore.Video.VideoColumns.DATE_ADDED, timestamp);
        // Android 10 and later refuse the file path (_data) from apps
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.VideoColumns.DATA, file.getAbsolutePath());
        }
        values.put(MediaStore.Video.VideoColumns.SIZE, file.length());
        return values;
    }

    /**
     * 拷贝文件从输入流到输出流
     */
    public static boolean copyStream(InputStream fis, OutputStream out) {
        // Starts true and turns false on any read or write exception; both streams are closed in
        // every case, so callers cannot reuse them.
        boolean result = true;
        byte[] buf = new byte[1024];
        int count;
        try {
            while ((count = fis.read(buf)) != -1) {
                out.write(buf, 0, count);
                // Flushes after each 1024-byte chunk, so bytes written before a failure have
                // already reached the output.
                out.flush();
            }
        } catch (Exception e) {
            result = false;
        } finally {
            //关闭IO流
            IOUtils.close(fis);
            IOUtils.close(out);
        }
        return result;
    }

    public static boolean copyFile(String fromFileStr, String toFilePath, boolean deleteSource) {
        File fromFile = new File(fromFileStr);
        // Fails only when the source is missing or copying throws; an existing destination is
        // truncated and overwritten.
        if (!fromFile.exists()) {
            return false;
        }
        File toFile = new File(toFilePath);

        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(fromFile);
            fos = new FileOutputStream(toFile);

            byte[] buf = new byte[1024];

            int count;

            while ((count = fis.read(buf)) != -1) {
                fos.write(buf, 0, count);
                fos.flush();
            }
        } catch (Exception e) {
            // The return inside catch still runs the finally block, and the source is kept.
            return false;
        } finally {
            IOUtils.close(fis);
            IOUtils.close(fos);
        }

        //删除原文件
        if (deleteSource) {
            // The source is removed only after a full copy; whether deletion worked does not
            // change the true result.
            fromFile.delete();
        }

        return true;
    }


}
