/*
 * Downloads groups of camera media files over HTTP, tracking each group as a DownloadInfo keyed by
 * the group's hashCode in tasks. startTask builds or reuses that info and hands a DownloadTask to
 * the shared downloader. The task streams each pending item into a ".temp" file, renames it on
 * completion, and either registers it with MediaStore or, for ".ts" files, segments and transcodes
 * it to MP4 with GPS metadata. Every state change goes through notifyStateChanged, which calls all
 * listeners and forwards progress and completion to CameraManager. The state constants below are
 * the values stored in DownloadInfo.state.
 */
package com.zaltabex.dlys.utils;

import android.util.Log;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraManager;
import com.zaltabex.dlys.gpsvideo.VideoMetadataWriter;
import com.zaltabex.dlys.gpsvideo.VideoRecord;
import com.zaltabex.dlys.gpsvideo.VideoSegmenter;
import com.example.ipcamera.application.VLCApplication;
import com.garsavex.libcommon.utils.FileTypeUtils;
import com.garsavex.media.FFmpegCmd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.DownloadGroup;
import model.MediaFile;

public class VideoDownloadManager {
    private static final String TAG = "DownloadManager";
    // 静态变量
    public static final int STATE_IDLE = 0;
    public static final int STATE_QUEUED = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_ERROR = 5;
    public static final int STATE_TRANSCODING = 6;
    public static final int STATE_TRANSCODED = 7;

    /**
     * Set true when a DownloadTask starts and reset to false on every exit path, including the
     * finally block after each item.
     */
    public static boolean sDownloading = false; // 是否有下载任务

    // 静态实例
    private static VideoDownloadManager sInstance;

    // 数据
    private Map<Integer, DownloadInfo> tasks = new LinkedHashMap<>();
    /**
     * Insertion order fixes the order in which listeners are notified.
     */
    private HashSet<DownloadListener> listeners = new LinkedHashSet<>();

    // 下载服务
    private Downloader downloader;

    /**
     * Hold the most recent segmenter output; transcodeToMp4 copies both into locals when it is
     * called, so a later segmentation does not change a transcode already started.
     */
    List<VideoRecord> transcodedFiles = new ArrayList<>();
    private int transcodeType; // 转码类型

    public final String[] VIDEO_EXTENSIONS = {
            ".mp4", ".MP4", ".avi", ".mov", ".wmv", ".asf",
            ".navi", ".3gp", ".mkv", ".f4v", ".rmvb", ".webm", ".ts"
    };

    /**
     * Paths containing these directories get the "F_" or "R_" prefix in getDownloadPath.
     */
    private static final String DIR_PRIMARY = "storage/sd0/C/DCIM/1/";
    private static final String DIR_SECONDARY = "storage/sd0/C/DCIM/2/";


    private VideoDownloadManager() {
        downloader = DownloaderFactory.getInstance().create();
    }

    /**
     * Asks ffmpeg for one image per second in image2 format; the command is passed as a single
     * string followed by an empty element, and the result is only logged.
     */
    private void extractVideoImages(String inputPath, String outputPath) {
        String videoPath = inputPath;
        String image_path = outputPath;
        String commands = String.format("ffmpeg -i %s -r 1 -f image2 %s",
                videoPath, image_path);
        Log.e(TAG, "downVideoImage: " + commands);
        String[] command = {commands, ""};
        FFmpegCmd.execute(command, new FFmpegCmd.OnHandleListener() {
            @Override
            public void onBegin() {
                Log.e(TAG, "downVideoImage: onBegin");

            }

            @Override
            public void onEnd(int result) {
                Log.e(TAG, "downVideoImage: " + result);
            }
        });
    }

    private DownloadItem buildDownloadItem(MediaFile file) {
        DownloadItem item = new DownloadItem();
        item.fileName = file.getName();
        item.url = file.getUrl();
        item.localPath = getDownloadPath(file);
        item.size = file.getSize();
        return item;
    }

    /**
     * Chooses the local directory from external and storageType, then prefixes the name with the
     * camera index and an optional F_/R_ marker. For example, index 3, path
     * "storage/sd0/C/DCIM/1/x" and name "clip.mp4" give "<downloadPath>/3_F_clip.mp4".
     */
    public static String getDownloadPath(MediaFile file) {
        String fileName = file.getName();
        String dcimPath = VLCApplication.downloadPath;
        // Non-external files with storage type 33 or 110 get their own directories; external files
        // always go to localPicturePath.
        if (!file.external && file.storageType == 33) {
            dcimPath = VLCApplication.urgentPath;
        } else if (!file.external && file.storageType == 110) {
            dcimPath = VLCApplication.parkPath;
        } else if (file.external) {
            dcimPath = VLCApplication.localPicturePath;
        }

        File parent;
        // The F_ rule is checked first: an "f" in the path but not in the file name, or the
        // primary directory, wins even if the R_ rule would also match.
        if ((file.path.toLowerCase().contains("f")
                && !file.getName().toLowerCase().contains("f")) ||
                file.path.contains(DIR_PRIMARY)) {
            parent = new File(dcimPath, "F_" + fileName);
        } else if ((file.path.toLowerCase().contains("r")
                && !file.getName().toLowerCase().contains("r")) ||
                file.path.contains(DIR_SECONDARY)) {
            parent = new File(dcimPath, "R_" + fileName);
        } else {
            parent = new File(dcimPath, fileName);
        }
        // The index prefix is added to the name of the file built above; only its name is kept.
        File file1 = new File(dcimPath, file.index + "_" + parent.getName());
        Log.e("TAG223", "getDownloadPath: " + file1.getAbsolutePath());
        return file1.getAbsolutePath();
    }


    public static VideoDownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (VideoDownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoDownloadManager();
                }
            }
        }
        return sInstance;
    }

    private static void reportProgress(DownloadInfo info) {
        // Percentage uses integer division, e.g. 50 of 200 bytes gives 25.
        CameraManager.getInstance().updateProgress(info.totalSize, info.downloadedSize, (int) (info.downloadedSize * 100 / info.totalSize));
    }

    /**
     * Listeners run on the calling thread, while the finish toast and progress report are posted
     * through ThreadUtils.
     */
    private synchronized void notifyStateChanged(final DownloadInfo info) {
        if (info.state == STATE_FINISHED) {
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(VLCApplication.getContext(), info.items.get(0).fileName + VLCApplication.getContext().getString(R.string.download_cuccess));
                    Log.e("TAG223", "run: " + downloader.getActiveCount() + "****" + downloader.getQueuedCount());
                    // 1,判断当前是否有没退出的任务 2,是否有队列排队的任务
                    if (downloader.getActiveCount() <= 0 && downloader.getQueuedCount() <= 0) {
                        CameraManager.getInstance().onDownloadFinished();
                    }
                }
            });
        }
        for (DownloadListener listener : listeners) {
            listener.onDownloadStateChanged(info);
        }
        if (info.state == STATE_DOWNLOADING) {
            ThreadUtils.post(() -> reportProgress(info));
        }
    }


    /**
     * Registers a group's info, creating it if needed, without starting a download or notifying
     * listeners.
     */
    public void addTask(DownloadGroup item) {
        DownloadInfo info = createTaskInfo(item);
        tasks.put(item.hashCode(), info);
    }

    public synchronized void addListener(DownloadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Does nothing for a group that was never started; otherwise the running loop sees STATE_IDLE,
     * stops and deletes the temp file.
     */
    public void stopTask(DownloadGroup item) {
        DownloadInfo info = tasks.get(item.hashCode());
        if (info != null) {
            if (info.task != null) {
                downloader.cancel(info.task);
                info.state = STATE_IDLE;
                notifyStateChanged(info);
            }
        }
    }

    /**
     * Running tasks see STATE_IDLE, stop reading and delete their temp files; downloadedSize is
     * zeroed, so the next createTaskInfo or run recomputes it.
     */
    public void pauseAll() {
        downloader.pauseAll();
        for (DownloadInfo info : tasks.values()) {
            if (info.state == STATE_QUEUED || info.state == STATE_DOWNLOADING || info.state == STATE_PAUSED) {
                info.state = STATE_IDLE;
                info.downloadedSize = 0;
                notifyStateChanged(info);
            }
        }
    }

    private class DownloadTask implements Runnable {
        private DownloadInfo info;

        public DownloadTask(DownloadInfo info) {
            this.info = info;
        }

        @Override
        public void run() {
            info.state = STATE_DOWNLOADING;
            sDownloading = true;
            notifyStateChanged(info);
            // Items run one after another on the same worker; an error or pause returns and leaves
            // later items undone.
            for (int i = 0; i < info.pendingItems.size(); i++) {
                DownloadItem item = info.pendingItems.get(i);
                Log.e("TAG112", "run: " + item.url);
                String url = item.url;
                String path = item.localPath + ".temp";
                File file = new File(path);
                Log.e("TAG112", "run2: " + file.getPath());
                // Each item restarts from byte zero, matching the fixed "bytes=0-" range below.
                if (file.exists()) {
                    file.delete();
                }

                // Recomputes progress from completed work, e.g. finished items totalling 100 and
                // pending sizes 50 and 70 give 150 when i is 1.
                info.downloadedSize = 0;
                for (DownloadItem done : info.finishedItems) {
                    info.downloadedSize += done.size;
                }
                for (int j = 0; j < i; j++) {
                    info.downloadedSize += info.pendingItems.get(j).size;
                }
                HttpURLConnection conn;
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestProperty("User-Agent", "NetFox");
                    long range = 0;
                    conn.setRequestProperty("RANGE", "bytes=" + range + "-");
                    in = conn.getInputStream();
                    int len, l;
                    len = conn.getContentLength();
                    out = new FileOutputStream(file, true);
                    byte[] buffer = new byte[1024 * 16];
                    // Reading stops at end of stream, when another thread sets the state to paused
                    // or idle, or when the application clears keepDownloading.
                    while ((l = in.read(buffer)) != -1 && (info.state != STATE_PAUSED && info.state != STATE_IDLE) && VLCApplication.keepDownloading) {
                        out.write(buffer, 0, l);
                        info.downloadedSize += l;
                        // Notifies on each full percent gained, before progress is updated, so
                        // listeners see the previous progress value; e.g. with totalSize 1000,
                        // reaching 10 bytes notifies and sets progress to 1.
                        if (info.downloadedSize * 100 / info.totalSize - info.progress >= 1) { // 每增加1%
                            notifyStateChanged(info);
                            info.progress = (int) (info.downloadedSize * 100 / info.totalSize);
                        }
                    }

                    // 暂停，取消，异常
                    if (!VLCApplication.keepDownloading) {
                        sDownloading = false;
                        return;
                    }
                    if (info.state == STATE_IDLE) {
                        sDownloading = false;
                        file.delete();
                        return;
                    } else if (info.state == STATE_PAUSED) {
                        notifyStateChanged(info);
                        sDownloading = false;
                        return;
                    } else if (file.length() < len) {
                        // 没下载完
                        if (info.state == STATE_DOWNLOADING) {
                            info.state = STATE_PAUSED;
                            notifyStateChanged(info);
                            sDownloading = false;
                            return;
                        } else {
                            // 其他状态：取消任务并标记为出错
                            downloader.cancel(info.task);
                            info.state = STATE_ERROR;
                            notifyStateChanged(info);

                            file.delete();
                            sDownloading = false;
                            return;
                        }
                    } else {
                        // 更新下载进度
                        info.downloadedSize += (item.size - len);
                        // 下载完成，更新状态
                        String downPath = item.localPath;
                        // 更改文件名
                        File downloadFile = new File(downPath);
                        file.renameTo(downloadFile);
                        file = downloadFile;
                        Log.e("TAG112", "run3: " + file.getPath());

                        sDownloading = false;

                        // ".ts" files are segmented and converted on the posted thread; other
                        // files are registered with MediaStore directly.
                        if (downPath.toLowerCase().endsWith(".ts")) {
                            ThreadUtils.post(() -> {
                                transcodeSegment(downPath);
                            });
                        } else {

                            MediaFileUtils.insertIntoMediaStore(VLCApplication.getContext(), downloadFile, null);
                        }

                        // The group finishes only once its counted bytes reach totalSize;
                        // otherwise the loop moves to the next pending item.
                        if (info.downloadedSize >= info.totalSize) {
                            downloader.cancel(info.task);
                            info.state = STATE_FINISHED;
                            notifyStateChanged(info);
                            sDownloading = false;
                            return;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    file.delete();
                    info.state = STATE_ERROR;
                    notifyStateChanged(info);
                    sDownloading = false;
                    return;
                } finally {
                    sDownloading = false;
                    StreamUtils.closeQuietly(out);
                    StreamUtils.closeQuietly(in);
                }
            }
        }

        private void transcodeSegment(String path) {
            VideoSegmenter vs = new VideoSegmenter();
            // The segmenter's callback starts the MP4 conversion with the segments and type it
            // reports.
            vs.setOnSegmentsReady((segments, type) -> {
                onSegmentsReady(path, segments, type);
            });
            vs.segment(path);
        }

        private void onSegmentsReady(String downPath, List<VideoRecord> segments, int type) {
            transcodedFiles = segments;
            transcodeType = type;
            transcodeToMp4(downPath);
        }
    }

    public synchronized void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    /**
     * Reuses the stored info when one exists, so a group is never queued twice under different
     * objects; an already finished group returns false without starting.
     */
    public boolean startTask(DownloadGroup group) {
        DownloadInfo info = createTaskInfo(group);
        info.progress = 0;
        if (info.state == STATE_FINISHED) {
            return false;
        }
        info.state = STATE_QUEUED; // 加入队列
        notifyStateChanged(info);
        tasks.put(group.hashCode(), info);
        // 创建任务
        info.task = new DownloadTask(info);
        downloader.start(info.task);
        return true;
    }

    /**
     * Replaces the last extension, e.g. "/d/3_F_a.ts" becomes "/d/3_F_a.mp4"; "-y" overwrites an
     * existing output and codecs are copied without re-encoding.
     */
    private void transcodeToMp4(String downPath) {
        // .ts转成.mp4
        String transcoding2Mp4 = downPath.substring(0, downPath.lastIndexOf(".")) + ".mp4";
        Log.e("TAG112", "transcoding2Mp4: " + transcoding2Mp4);
        String cmd = String.format("ffmpeg -y -i %s -vcodec copy -acodec copy %s", downPath, transcoding2Mp4);
        String[] commands = {cmd, ""};
        final List<VideoRecord> records = transcodedFiles;
        final int recordType = transcodeType;
        File file = new File(downPath);
        // A fresh info not stored in tasks, so listeners receive the transcoding states on an
        // object separate from the download's own info.
        DownloadInfo info = new DownloadInfo();
        FFmpegCmd.execute(commands, new FFmpegCmd.OnHandleListener() {
            @Override
            public void onBegin() {
                DebugLog.log("onBegin");
                info.state = STATE_TRANSCODING;
                notifyStateChanged(info);
            }

            @Override
            public void onEnd(int result) {
                DebugLog.log("onEnd ret = " + result);

                // Runs whatever the ffmpeg result: writes the GPS data into the MP4, deletes the
                // source ".ts" and registers the MP4 with MediaStore.
                VideoMetadataWriter vmw = new VideoMetadataWriter();
                vmw.writeGpsFile(transcoding2Mp4, records, recordType);
                // 删除
                file.delete();
                // 更新多媒体列表
                MediaFileUtils.insertIntoMediaStore(VLCApplication.getContext(), new File(transcoding2Mp4), new MediaFileUtils.OnResultListener() {
                    @Override
                    public void onResult(boolean isSuccess) {

                    }
                });
                info.state = STATE_TRANSCODED;
                notifyStateChanged(info);
            }
        });
    }

    /**
     * Returns the stored info unchanged when the group is already known; only new groups are
     * scanned against the file system.
     */
    public DownloadInfo createTaskInfo(DownloadGroup group) {
        DownloadInfo info = tasks.get(group.hashCode());
        if (info != null) {
            return info;
        }
        // 不存在，新建
        info = new DownloadInfo();
        info.id = group.hashCode();
        for (MediaFile mediaFile : group.files) {
            String path = getDownloadPath(mediaFile);
            File file = new File(path);


            // 在同一目录下按不带后缀的文件名查找已存在的文件
            switch (FileTypeUtils.getFileType(path)) {
                // For type 1 files, a file in the same directory with the same name before the
                // first dot and also of type 1 counts as present, e.g. "3_F_a.mp4" for a wanted
                // "3_F_a.ts".
                case 1:
                    String parent = file.getParent();
                    File file1 = new File(parent);
                    File[] listFiles = file1.listFiles();
                    if (listFiles != null && listFiles.length > 0) {
                        for (File f : listFiles) {
                            if (f.getName().split("\\.")[0].equals(file.getName().split("\\.")[0])
                                    && FileTypeUtils.getFileType(f.getName()) == 1) {
                                file = f;
                                break;
                            }
                        }
                    }
            }
            DownloadItem item = buildDownloadItem(mediaFile);
            // Present files count fully toward downloadedSize and are never fetched again.
            if (file.exists()) {
                item.state = STATE_FINISHED;
                info.finishedItems.add(item);
                // 更新下载进度
                info.downloadedSize += item.size;
            } else {
                info.pendingItems.add(item);
                String downloadTempPath = getTempPath(mediaFile);
                File tempFile = new File(downloadTempPath);
                // Partial temp files count toward the initial progress, although DownloadTask
                // deletes them and starts the item from zero.
                if (tempFile.exists()) { // 如果临时文件存在
                    info.downloadedSize += tempFile.length();
                }
            }
            info.totalSize += item.size;
            info.items.add(item);
        }

        // A totalSize of 0 gives progress 0; otherwise e.g. 300 of 1000 bytes gives 30, which maps
        // to STATE_PAUSED, while 0 maps to idle and 100 to finished.
        info.progress = (int) (info.totalSize == 0 ? 0 : info.downloadedSize * 100 / info.totalSize);
        if (info.progress == 100) {
            info.state = STATE_FINISHED;
        } else {
            if (info.progress == 0) {
                info.state = STATE_IDLE;
            } else {
                info.state = STATE_PAUSED;
            }
        }
        return info;
    }

    public String getTempPath(MediaFile mediaFile) {
        return getDownloadPath(mediaFile) + ".temp";
    }

    /**
     * Sends no notification itself; the running loop sees STATE_PAUSED, stops and notifies.
     */
    public void pauseTask(DownloadGroup group) {
        DownloadInfo info = tasks.get(group.hashCode());
        if (info == null) {
            return;
        }
        if (info.state == STATE_DOWNLOADING) {
            downloader.cancel(info.task);
            info.state = STATE_PAUSED;
        }
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * Matches the name part of the given path against the group's first item, ignoring case, and
     * removes only the first match; the loop breaks right after removal instead of continuing over
     * the changed key set.
     */
    public void removeTaskByFileName(String name) {
        Set<Integer> keySet = tasks.keySet();
        for (Integer key : keySet) {
            DownloadInfo info = tasks.get(key);
            try {
                if (!new File(name).getName().equalsIgnoreCase(new File(info.items.get(0).fileName).getName())) {
                    continue;
                }
                tasks.remove(key);
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from notifyStateChanged on whichever thread changes the state: the caller, a download
     * worker or the ffmpeg callback.
     */
    public interface DownloadListener {
        void onDownloadStateChanged(DownloadInfo info);
    }
}
