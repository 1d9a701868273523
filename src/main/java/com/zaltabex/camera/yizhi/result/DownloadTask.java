/*
 * Downloads a list of media files one after another on whatever thread runs it, resuming each from
 * its recorded byte offset. For each file it asks DownloadManager for a DownLoadInfo record, skips
 * records in state 4, streams the HTTP body into the record's temp file, then moves that file to
 * the path from FilePathUtils once enough bytes have arrived. Progress, completion and failure are
 * reported through DownloadCallback, and each report is posted to the main executor. cancel() may
 * be called from another thread and stops the work between reads.
 */
package com.zaltabex.camera.yizhi.result;

import android.util.Log;

import com.alibaba.fastjson.util.IOUtils;
import com.zaltabex.camera.yizhi.DownloadManager;
import com.zaltabex.camera.yizhi.file.FileConstants;
import com.zaltabex.dlys.executor.ThreadPoolHelper;
import com.garsavex.libcommon.utils.FileTypeUtils;
import com.garsavex.libcommon.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import app.context.AppContext;
import storage.FilePathUtils;
import model.MediaFile;

public class DownloadTask implements Runnable {

    private List<MediaFile> downloadFiles;

    /**
     * Volatile so that a cancel() from another thread is seen by the download loop without
     * locking.
     */
    private volatile boolean cancel;

    @FileConstants.FileType
    private int fileType;

    /**
     * The index is the file's position in the list; onProgress gets that file's downloaded and
     * total bytes, and onComplete gets the list size and the final path.
     */
    public interface DownloadCallback {
        void onProgress(int index, long progress, long max);

        void onComplete(int index, int max, String path);

        void onFailed();
    }

    /**
     * Set through setDownloadCallback; while it is null, every report is skipped.
     */
    DownloadCallback downloadCallback;

    public DownloadTask(List<MediaFile> files, @FileConstants.FileType int fileType) {
        this.downloadFiles = files;
        this.fileType = fileType;
    }

    public void cancel() {
        cancel = true;
    }

    public MediaFile getFileByIndex(int i) {
        return downloadFiles.get(i);
    }

    @Override
    public void run() {
        // Cancel is checked before each file and after every read, so a cancel stops after the
        // current chunk and keeps the bytes already written to the temp file.
        for (int index = 0; index < downloadFiles.size(); index++) {
            if (cancel) {
                break;
            }

            OutputStream output = null;
            InputStream input = null;
            try {
                //如果在下载列表中已存在此文件，看下载状态，防止重复下载
                DownLoadInfo downLoadFile = DownloadManager.createDownloadInfo(downloadFiles.get(index), fileType);
                // State 4 marks a finished download, so its saved path is reported as complete
                // without any request.
                if (downLoadFile.state == 4) {
                    final int currentIndex = index;
                    if (null != downloadCallback) {
                        ThreadPoolHelper.getMainExecutor().execute(() -> downloadCallback.onComplete(currentIndex, downloadFiles.size(), downLoadFile.savePath));
                    }

                    continue;
                }
                Log.e("TAG112", "run: " + downloadFiles.get(index).getUrl());
                URL url = new URL(downloadFiles.get(index).getUrl());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("User-Agent", "NetFox");
                // Asks for the bytes from downloadedSize on; with 1000 bytes stored, the header is
                // bytes=1000-.
                connection.setRequestProperty("RANGE", "bytes=" + downLoadFile.downloadedSize + "-");
                // Only a 206 reply counts as a resumed body; any other status means the whole file
                // follows, so the counters restart and the temp file is opened below without
                // append.
                boolean partial = connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
                if (!partial) {
                    //服务器返回完整内容，从头开始下载
                    downLoadFile.downloadedSize = 0;
                    downLoadFile.progress = 0;
                }
                // size counts the bytes of this response only; max is the expected body length,
                // falling back to the record's remaining bytes when the server sends no length.
                long size = 0, max = connection.getContentLength();
                if (max <= 0) {
                    max = downLoadFile.size - downLoadFile.downloadedSize;
                }


                input = connection.getInputStream();
                File temp = new File(downLoadFile.tempPath);
                output = new FileOutputStream(temp, partial);
                byte data[] = new byte[16 * 1024];
                int count = -1;
                while ((count = input.read(data)) != -1 && !cancel) {
                    output.write(data, 0, count);
                    size += count;
                    //保存下载进度  task的已下载大小
                    downLoadFile.downloadedSize += count;
                    // 计算下载文件总进度
                    long progress = downLoadFile.downloadedSize * 100 / downLoadFile.size;
                    //回调进度
                    if (progress - downLoadFile.progress >= 1) {
                        //保存下载进度
                        downLoadFile.progress = (int) progress;
                        if (null != downloadCallback) {
                            final int currentIndex = index;
                            ThreadPoolHelper.getMainExecutor().execute(() -> downloadCallback.onProgress(currentIndex, downLoadFile.downloadedSize, downLoadFile.size));
                        }
                    }
                }
                // A cancelled or short body leaves size below max, so the file stays at the temp
                // path and no callback is sent.
                if (size >= max) {
                    String path = FilePathUtils.savePathFor(downLoadFile.fileName, fileType);
                    File desFile = new File(path);
                    // A FileTypeUtils code of 3 goes to the image notifier, and any other code
                    // goes to the video one.
                    if (3 == FileTypeUtils.getFileType(downLoadFile.fileName)) {
                        FileUtils.notifyImageAdded(AppContext.getApplication(), desFile);
                    } else {
                        FileUtils.notifyVideoAdded(AppContext.getApplication(), desFile);
                    }
                    temp.renameTo(desFile);
                    if (null != downloadCallback) {
                        final int currentIndex = index;
                        ThreadPoolHelper.getMainExecutor().execute(() -> downloadCallback.onComplete(currentIndex, downloadFiles.size(), path));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (null != downloadCallback) {
                    ThreadPoolHelper.getMainExecutor().execute(() -> downloadCallback.onFailed());
                }
            } finally {
                IOUtils.close(output);
                IOUtils.close(input);
            }
        }
    }

    /**
     * Replaces the listener for all later reports; passing null turns reporting off.
     */
    public void setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }
}
