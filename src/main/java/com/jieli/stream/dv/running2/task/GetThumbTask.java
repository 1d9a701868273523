/*
 * Loads video thumbnails into ImageViews, one fetch at a time, either from a cached JPEG file or
 * from the connected camera device. loadThumb shows a cached file straight away; otherwise it
 * queues a ThumbBean in requestThumb. requestNext and requestRemote move the head of that queue
 * into current and grab one frame over HTTP on an IO thread, writing it as a JPEG to the cache
 * path. Each success or failure clears current and calls requestNext again, so the queue drains as
 * a chain of callbacks. A second path matches frames pushed by the device through onFrame to
 * entries in current; pause halts the chain until resume.
 */
package com.jieli.stream.dv.running2.task;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.executor.ThreadPoolHelper;
import com.zaltabex.dlys.utils.WifiUtils;
import com.example.ipcamera.application.VLCApplication;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.model.PictureInfo;
import com.jieli.lib.dv.control.player.OnCompletedListener;
import com.jieli.lib.dv.control.player.OnFrameListener;
import com.jieli.lib.dv.control.player.VideoThumbnail;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.stream.dv.running2.bean.FileInfo;
import com.jieli.stream.dv.running2.util.AppUtils;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.jieli.stream.dv.running2.util.Dbug;
import com.jieli.stream.dv.running2.util.IConstant;
import com.jieli.stream.dv.running2.util.ThumbLoader;
import com.jieli.stream.dv.running2.util.ThumbnailManager;
import com.garsavex.medialib.FFmpegMediaMetadataRetriever;
import com.garsavex.medialib.H264toJpg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GetThumbTask implements OnFrameListener {
    private static final String TAG = GetThumbTask.class.getSimpleName();

    /**
     * Lazily created singleton, guarded by lock in getInstance.
     */
    private static GetThumbTask instance;
    private static final Object lock = new Object();

    /**
     * One pending or running thumbnail request: the target view, its requested size and the cache
     * file the JPEG is written to.
     */
    static class ThumbBean {
        public FileInfo fileInfo;
        public ImageView imageView;
        public int viewWith;
        public int viewHeight;
        public String saveUrl;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ThumbBean thumbBean = (ThumbBean) o;
            // Equality depends only on fileInfo. Two requests for the same file into different
            // ImageViews are therefore equal, and loadThumb drops the second one, leaving it on
            // the placeholder.
            return fileInfo.equals(thumbBean.fileInfo);
        }

        @Override
        public int hashCode() {
            return Objects.hash(fileInfo);
        }
    }

    /**
     * FIFO queue of waiting requests; requestNext always takes index 0.
     */
    private List<ThumbBean> requestThumb = new ArrayList<>();
    /**
     * Requests in flight. While it is non-empty, loadThumb queues new work instead of starting it,
     * so clearing it is what lets the next fetch begin.
     */
    private List<ThumbBean> current = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that first
     * creates the singleton; onFrame also uses it to post view updates.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // There is no break here, so after current is cleared, control falls into case 2
                // and the next queued request starts.
                case 1:
                    synchronized (current) {
                        current.clear();
                    }
                case 2:
                    requestNext();
                    break;
                // Re-issues the first in-flight request, without removing it from current.
                case 3:
                    if (current.size() > 0) {
                        requestRemote(current.get(0));
                    }
                    break;
            }
        }
    };
    private VideoThumbnail mVideoThumbnail;

    private boolean isPause = false;

    /**
     * The first call also calls resume, which registers the notify listener and tries to start a
     * queued request.
     */
    public static GetThumbTask getInstance() {
        synchronized (lock) {
            if (null == instance) {
                instance = new GetThumbTask();
                instance.resume();
            }
            return instance;
        }
    }

    private GetThumbTask() {
    }

    /**
     * Starts at most one queued request per call; the next call comes from the completion of that
     * request. Paused state leaves the queue untouched.
     */
    private synchronized void requestNext() {
        if (isPause) return;
        Log.e(TAG, "requestNext: " + requestThumb.size());
        if (requestThumb.size() > 0) {
            ThumbBean copyThumb = requestThumb.remove(0);
            requestRemote(copyThumb);
        }
    }

    /**
     * Only empties the lists; a fetch already submitted to the executor still finishes and calls
     * requestNext.
     */
    public void clearCache() {
        requestThumb.clear();
        current.clear();
    }

    /**
     * Returns at once; the frame grab runs on the IO executor and ends by clearing current and
     * calling requestNext, on both success and failure.
     */
    private synchronized void requestRemote(ThumbBean thumb) {
        try {
            Log.e(TAG, "requestRemote: " + thumb.fileInfo.getPath());
            current.add(thumb);
            ThreadPoolHelper.getIoExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    boolean iscontinue = true;
                    FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
                    try {
                        mmr.setDataSource(String.format("http://%s:8080/%s", ClientManager.getClient().getAddress(),
                                thumb.fileInfo.getPath()));
                        Bitmap frameAtTime = mmr.getFrameAtTime();
                        if (frameAtTime != null) {
                            try (FileOutputStream out = new FileOutputStream(thumb.saveUrl)) {
                                // Writes the frame as JPEG at quality 50 to the cache path. A
                                // write failure is only printed, and the in-memory bitmap is still
                                // shown and cached.
                                frameAtTime.compress(Bitmap.CompressFormat.JPEG, 50, out);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Keeps the decoded bitmap in ThumbLoader under the cache path.
                            ThumbLoader.getInstance().addBitmap(thumb.saveUrl, frameAtTime);
                            ThreadPoolHelper.getMainExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Setting the tag to saveUrl makes a later loadThumb for the
                                    // same file into this view return early.
                                    thumb.imageView.setTag(thumb.saveUrl);
                                    thumb.imageView.setImageBitmap(frameAtTime);
                                    requestNext();
                                }
                            });
                            // Runs on the IO thread, so current may already be empty before the
                            // posted requestNext runs on the main thread.
                            current.clear();
                            iscontinue = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            mmr.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached when the data source, the frame grab or the frame itself failed; the
                    // chain still moves on so one bad file does not stall the queue.
                    if (iscontinue){
                        current.clear();
                        ThreadPoolHelper.getMainExecutor().execute(() -> requestNext());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            requestNext();
        }
    }

    /**
     * The cache path is derived from the storage root, device name, camera directory and a
     * .thumbnail folder, plus a per-video file name.
     */
    public void loadThumb(FileInfo info, ImageView imageView, int viewWith, int viewHeight) {
        String filePath = AppUtils.checkCameraDir(info);
        String saveUrl = AppUtils.splicingFilePath(
                VLCApplication.getInstance().getStorageRoot(),
                VLCApplication.getInstance().getDeviceName(),
                filePath,
                ".thumbnail") + File.separator + AppUtils.getVideoThumbName(info);

        Log.e("loadThumb", String.format("saveurl:%s, tag:%s", new File(saveUrl).getName(),
                (null == imageView.getTag()) ? "" : new File(imageView.getTag().toString()).getName()));
        // The view already shows this thumbnail, so nothing is reloaded.
        if (saveUrl.equals(imageView.getTag())) return;

        // With a cached file present, no remote request is made; a failed decode leaves the
        // placeholder instead of retrying.
        if (AppUtils.checkFileExist(saveUrl)) {
            Bitmap bitmap = ThumbLoader.getInstance().loadLocalThumbnail(
                    VLCApplication.getInstance(), saveUrl, viewWith, viewHeight, imageView);
            if (null != bitmap) {
                imageView.setTag(saveUrl);
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(R.drawable.default_image_holder);
            }
            return;
        }
        ThumbBean item = new ThumbBean();
        item.fileInfo = info;
        item.imageView = imageView;
        item.viewWith = viewWith;
        item.viewHeight = viewHeight;
        item.saveUrl = saveUrl;

        // The placeholder is set before the duplicate check, so a recycled view never keeps
        // another file's image.
        imageView.setImageResource(R.drawable.default_image_holder);
        // Skips files already waiting or in flight, matched through ThumbBean.equals.
        if (requestThumb.contains(item) || current.contains(item)) return;
        synchronized (current) {
            // Starts the fetch only when nothing is in flight and the task is not paused;
            // otherwise the request waits in the queue.
            if (current.size() > 0 || isPause) {
                requestThumb.add(item);
            } else {
                current.add(item);
                requestRemote(item);
            }
        }
    }

    /**
     * Only blocks requestNext and makes loadThumb queue; running fetches still complete.
     */
    public void pause() {
        isPause = true;
    }

    /**
     * Registers the notify listener on each call, then starts one queued request.
     */
    public void resume() {
        isPause = false;
        ClientManager.getClient().registerNotifyListener(onNotifyResponse);
        requestNext();
    }

    /**
     * Drops all pending work and closes the device thumbnail receiver if one was created.
     */
    public void stop() {
        clearCache();
        if (null != mVideoThumbnail) {
            mVideoThumbnail.close();
            mVideoThumbnail.release();
        }
    }

    /**
     * Ignores null notices, empty topics and keep-alives; only MULTI_COVER_FIGURE is handled.
     */
    private final OnNotifyListener onNotifyResponse = new OnNotifyListener() {
        @Override
        public void onNotify(NotifyInfo info) {
            if (null == info) return;
            String topic = info.getTopic();
            if (TextUtils.isEmpty(topic) || topic.equals("CTP_KEEP_ALIVE")) {
                return;
            }

            if (topic.equals("MULTI_COVER_FIGURE")) {
                if (null == info.getParams()) return;
                Log.e(TAG, "MULTI_VIDEO_COVER result=" + info.getParams());
                // Status "0" opens the device thumbnail stream if it is not already receiving,
                // with this singleton as the frame listener.
                if ("0".equals(info.getParams().get("status"))) {
                    if (null == mVideoThumbnail) {
                        mVideoThumbnail = ThumbnailManager.getInstance();
                    }
                    if (!mVideoThumbnail.isReceiving()) {
                        // If create returns false, it closes and retries once; the result of the
                        // retry is not checked.
                        if (!mVideoThumbnail.create(2226, ClientManager.getClient().getAddress())) {
                            mVideoThumbnail.close();
                            mVideoThumbnail.create(2226, ClientManager.getClient().getAddress());
                        }
                        mVideoThumbnail.setOnFrameListener(instance);
                    }
                } else if ("1".equals(info.getParams().get("status"))) {
                    handler.removeMessages(1);
                    Log.e(TAG, "onNotify: " + info.toString());
                }
            }
        }
    };


    //视频索引图获取完成
    private final OnCompletedListener onCompletedListener = new OnCompletedListener() {
        // Closes the receiver when the device has sent all data and moves on to the next queued
        // request.
        @Override
        public void onCompleted() {
            Dbug.i(TAG, "Receive data from device completed...");
            if (null != mVideoThumbnail) {
                mVideoThumbnail.close();
            }
            requestNext();
        }
    };

    /**
     * Called for each frame the device pushes; the frame is stored under the cache path of the
     * matching in-flight request.
     */
    @Override
    public void onFrame(byte[] frameData, PictureInfo pictureInfo) {
        Log.e(TAG, "onFrame: " + pictureInfo.getPath()
                + ",datasize=" + (frameData == null ? 0 : frameData.length));
        handler.removeMessages(1);
        // With nothing in flight, the frame has no target and is dropped, but the queue is still
        // advanced.
        if (current.size() <= 0) {
            requestNext();
            return;
        }
        try {
            ThumbBean copy = null;
            synchronized (current) {
                for (int i = 0; i < current.size(); i++) {
                    // Paths are compared case-insensitively. If none matches, the oldest in-flight
                    // entry takes the frame, so a mismatched frame can land on a different view.
                    if (pictureInfo.getPath().equalsIgnoreCase(current.get(i).fileInfo.getPath())) {
                        copy = current.remove(i);
                        break;
                    }
                }
                if (copy == null && current.size() > 0) {
                    copy = current.remove(0);
                }
            }
            if (copy == null) return;

            FileInfo fileInfo = copy.fileInfo;
            String filePath = AppUtils.getMediaDirectory(fileInfo.getCameraType());
            String saveUrl = AppUtils.splicingFilePath(
                    VLCApplication.getInstance().getStorageRoot(),
                    VLCApplication.getInstance().getDeviceName(),
                    filePath, ".thumbnail") + File.separator + AppUtils.getVideoThumbName(fileInfo);

            // On networks whose SSID contains WIFI_PREFIX3, the bytes are written as-is; otherwise
            // they are decoded from H.264 to a JPEG file natively.
            if (WifiUtils.getInstance().getSsid(VLCApplication.getInstance()).contains(IConstant.WIFI_PREFIX3)) {
                AppUtils.bytesToFile(frameData, saveUrl);
            } else {
                H264toJpg.nativeDecodeFrame(frameData, frameData.length, saveUrl);
            }

            // Decodes the new file into ThumbLoader at the view's size, so getBitmap can read it
            // back on the next line.
            ThumbLoader.getInstance().loadLocalThumbnail(
                    VLCApplication.getInstance(), saveUrl, copy.viewWith, copy.viewHeight, copy.imageView);

            Bitmap finalBitmap = ThumbLoader.getInstance().getBitmap(saveUrl);
            ThumbBean finalCopy = copy;
            // View changes are posted to the handler; the placeholder is shown if decoding gave no
            // bitmap.
            handler.post(() -> {
                if (null != finalBitmap) {
                    finalCopy.imageView.setImageBitmap(finalBitmap);
                } else {
                    finalCopy.imageView.setImageResource(R.drawable.default_image_holder);
                }
            });

            // Every in-flight entry is dropped, not only the matched one, and the next queued
            // request starts after a 20 ms pause.
            current.clear();
            Thread.sleep(20);
            requestNext();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
