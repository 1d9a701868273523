/*
 * A singleton that downloads camera media files on a shared executor, resumes partial files with
 * an HTTP Range request, and reports state and progress to its registered listeners. startDownload
 * builds a DownLoadInfo from the files already on disk, marks it waiting and queues a
 * DownloadTask. The task streams into a temporary file and renames it to the save path when all
 * bytes have arrived. Pause, cancel and stopAll only change shared state, and the running loop
 * checks that state after each chunk it reads.
 */
package com.zaltabex.camera.yizhi;

import com.alibaba.fastjson.util.IOUtils;
import com.zaltabex.camera.yizhi.file.FileConstants;
import com.zaltabex.camera.yizhi.result.DownLoadInfo;
import com.zaltabex.camera.yizhi.file.TaskExecutor;
import com.zaltabex.camera.yizhi.file.ThreadManager;

import storage.FilePathUtils;
import model.MediaFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    /**
     * These values are stored in DownLoadInfo.state, but the task code compares them as literal
     * numbers, so the two must stay in step.
     */
    public static final int STATE_COMPLETED = 4;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_INCOMPLETE = 5;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_STOPPED = 0;
    public static final int STATE_WAITING = 1;
    /**
     * Static and read by every running task on each chunk; stopAll clears it and startDownload
     * sets it again.
     */
    public static boolean downloadEnabled = true;
    public static boolean downloading;
    private static DownloadManager instance;
    /**
     * Keyed by file name, so two media files with the same name share an entry; only startDownload
     * adds to it.
     */
    private Map<String, DownLoadInfo> downloadInfos = new LinkedHashMap<>();
    private TaskExecutor executor = ThreadManager.getInstance().getPrimaryExecutor();
    private List<DownloadListener> listeners = new LinkedList<>();

    public interface DownloadListener {
        void onDownloadUpdate(DownLoadInfo downLoadInfo);
    }

    class DownloadTask implements Runnable {
        private DownLoadInfo info;
        @FileConstants.FileType
        private int storageType;

        public DownloadTask(DownLoadInfo downLoadInfo, int i) {
            this.info = downLoadInfo;
            this.storageType = i;
        }

        @Override // java.lang.Runnable
        public void run() {
            OutputStream outputStream = null;
            InputStream inputStream = null;
            // Marks the task as running and announces state 2 before connecting, so listeners see
            // it leave the waiting state.
            DownloadManager.downloading = true;
            this.info.state = 2;
            DownloadManager.this.notifyListeners(this.info);
            String str = this.info.downloadUrl;
            try {
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
                httpURLConnection.setRequestProperty("User-Agent", "NetFox");
                // Asks for the bytes after those already saved; for example, downloadedSize 1000
                // sends "bytes=1000-".
                httpURLConnection.setRequestProperty("RANGE", "bytes=" + this.info.downloadedSize + "-");
                // Any status other than 206 means the whole file is being sent, so the counters
                // reset and the temp file is opened without append, which truncates it.
                boolean partial = httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
                if (!partial) {
                    this.info.downloadedSize = 0;
                    this.info.progress = 0;
                }
                long contentLength = httpURLConnection.getContentLength();
                // When the server gives no length, the expected byte count is what remains; for
                // example, size 5000 and downloadedSize 1000 give 4000.
                if (contentLength <= 0) {
                    DownLoadInfo downLoadInfo = this.info;
                    contentLength = downLoadInfo.size - downLoadInfo.downloadedSize;
                }
                inputStream = httpURLConnection.getInputStream();
                File file = new File(this.info.tempPath);
                outputStream = new FileOutputStream(file, partial);
                byte[] buffer = new byte[16384];
                long totalRead = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    int currentState = this.info.state;
                    // Checked before writing, so on a pause, cancel or stopAll the chunk just read
                    // is dropped and the loop ends.
                    if (currentState == 3 || currentState == 0 || !DownloadManager.downloadEnabled) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                    long readLength = read;
                    totalRead += readLength;
                    DownLoadInfo progressInfo = this.info;
                    progressInfo.downloadedSize += readLength;
                    // For example, 163840 bytes of 1000000 gives 16; a size of 0 throws
                    // ArithmeticException, which ends in state 5.
                    long percent = (progressInfo.downloadedSize * 100) / progressInfo.size;
                    // notify only when the progress advanced by at least one percent
                    if (percent - progressInfo.progress >= 1) {
                        progressInfo.progress = (int) percent;
                        DownloadManager.this.notifyListeners(progressInfo);
                    }
                }
                if (!DownloadManager.downloadEnabled) {
                    this.info.state = 3;
                }
                DownLoadInfo resultInfo = this.info;
                // State 0 sends no notification, because cancelDownload already sent one; state 3
                // comes from a pause or stopAll.
                int state = resultInfo.state;
                if (state == 0) {
                    DownloadManager.downloading = false;
                } else if (state == 3) {
                    DownloadManager.this.notifyListeners(resultInfo);
                    DownloadManager.downloading = false;
                } else if (totalRead >= contentLength) {
                    resultInfo.state = 4;
                    String savePathFor = FilePathUtils.savePathFor(resultInfo.fileName, this.storageType);
                    file.renameTo(new File(savePathFor));
                    DownloadManager.this.notifyListeners(this.info);
                } else if (state == 2) {
                    resultInfo.state = 3;
                    DownloadManager.downloading = false;
                    DownloadManager.this.notifyListeners(resultInfo);
                } else {
                    resultInfo.state = 5;
                    DownloadManager.this.notifyListeners(resultInfo);
                    DownloadManager.downloading = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("线程执行完成--exception");
                this.info.state = 5;
                DownloadManager.this.notifyListeners(this.info);
            } finally {
                // Runs on every exit, so the task reference is cleared and both streams are closed
                // even after an exception.
                DownloadManager.this.executor.removeTask(this.info.task);
                this.info.task = null;
                IOUtils.close(outputStream);
                IOUtils.close(inputStream);
                DownloadManager.downloading = false;
            }
        }
    }

    private DownloadManager() {
    }

    /**
     * Checks for the saved file after the temp file, so a finished file wins: both existing gives
     * state 4 with the saved file's length.
     */
    public static DownLoadInfo createDownloadInfo(MediaFile mediaFile, @FileConstants.FileType int i) {
        DownLoadInfo downLoadInfo = new DownLoadInfo();
        downLoadInfo.fileDomain = mediaFile;
        downLoadInfo.fileName = mediaFile.getFileName();
        downLoadInfo.downloadUrl = mediaFile.getDownloadUrl();
        downLoadInfo.size = mediaFile.getSize();
        downLoadInfo.tempPath = FilePathUtils.tempPathFor(mediaFile.filePath);
        File file = new File(downLoadInfo.tempPath);
        if (file.exists()) {
            downLoadInfo.downloadedSize = file.length();
            downLoadInfo.state = 5;
        }
        downLoadInfo.savePath = FilePathUtils.savePathFor(mediaFile.getFileName(), i);
        File file2 = new File(downLoadInfo.savePath);
        if (file2.exists()) {
            downLoadInfo.downloadedSize = file2.length();
            downLoadInfo.state = 4;
        }
        return downLoadInfo;
    }

    /**
     * Double-checked locking, so only the first caller creates the instance.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized and called from download threads, so listeners run on those threads, not on the
     * UI thread.
     */
    private synchronized void notifyListeners(DownLoadInfo downLoadInfo) {
        ListIterator<DownloadListener> listIterator = this.listeners.listIterator();
        while (listIterator.hasNext()) {
            listIterator.next().onDownloadUpdate(downLoadInfo);
        }
    }

    /**
     * Adding the same listener twice keeps it only once.
     */
    public synchronized void addListener(DownloadListener downloadListener) {
        if (!this.listeners.contains(downloadListener)) {
            this.listeners.add(downloadListener);
        }
    }

    /**
     * Acts only while a task is attached, that is while it is queued or running; the running loop
     * sees state 0 and stops.
     */
    public void cancelDownload(MediaFile mediaFile) {
        DownLoadInfo downLoadInfo = this.downloadInfos.get(mediaFile.getFileName());
        if (downLoadInfo != null) {
            Runnable runnable = downLoadInfo.task;
            if (runnable != null) {
                this.executor.removeTask(runnable);
                downLoadInfo.state = 0;
                notifyListeners(downLoadInfo);
            }
        }
    }

    /**
     * Running loops break on the cleared flag and finish in state 3; the executor is shut down as
     * well.
     */
    public void stopAll() {
        downloadEnabled = false;
        this.executor.shutdown();
    }

    public synchronized void removeListener(DownloadListener downloadListener) {
        this.listeners.remove(downloadListener);
    }

    /**
     * Files already saved (state 4) are skipped; any other start replaces the map entry with fresh
     * info built from disk.
     */
    public void startDownload(MediaFile mediaFile, @FileConstants.FileType int i) {
        downloadEnabled = true;
        DownLoadInfo createDownloadInfo = createDownloadInfo(mediaFile, i);
        if (createDownloadInfo.state != 4) {
            createDownloadInfo.state = 1;
            notifyListeners(createDownloadInfo);
            this.downloadInfos.put(mediaFile.getFileName(), createDownloadInfo);
            DownloadTask downloadTask = new DownloadTask(createDownloadInfo, i);
            createDownloadInfo.task = downloadTask;
            this.executor.execute(downloadTask);
        }
    }

    /**
     * Infos built here are not stored, so they reflect the files on disk at the time of the call.
     */
    public DownLoadInfo getDownloadInfo(MediaFile mediaFile, @FileConstants.FileType int i) {
        DownLoadInfo downLoadInfo = this.downloadInfos.get(mediaFile.getFileName());
        if (downLoadInfo != null) {
            return downLoadInfo;
        }
        return createDownloadInfo(mediaFile, i);
    }

    /**
     * Only a download in state 2 can be paused here; the task itself sends the notification once
     * its loop sees state 3.
     */
    public void pauseDownload(MediaFile mediaFile) {
        DownLoadInfo downLoadInfo = this.downloadInfos.get(mediaFile.getFileName());
        if (downLoadInfo != null && downLoadInfo.state == 2) {
            this.executor.removeTask(downLoadInfo.task);
            downLoadInfo.state = 3;
        }
    }
}
