/*
 * Loads video thumbnails into ImageViews off the calling thread through one shared instance.
 * loadThumbnail wraps each request in a ThumbnailTask and hands it to a bounded thread pool. The
 * task pulls a frame with extractFrame, then posts the result to the task's own Handler. The
 * Handler either shows the frame or falls back to the default video drawable.
 */
package com.zaltabex.dlys.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.zaltabex.adlys.R;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThumbnailLoader {
    private static ThumbnailLoader sInstance;
    /**
     * Runs up to 5 core threads, grows to 20 while the 5-slot queue is full, and lets extra
     * threads idle for 200 ms; once all 20 are busy and the queue is full, the oldest queued task
     * is dropped and its ImageView is never updated.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 20, 200, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(5), new ThreadPoolExecutor.DiscardOldestPolicy());

    private ThumbnailLoader() {
    }

    public static ThumbnailLoader getInstance() {
        if (sInstance == null) {
            sInstance = new ThumbnailLoader();
        }
        return sInstance;
    }

    /**
     * Returns at once; the ImageView is changed later through the task's Handler, never on a pool
     * thread.
     */
    public void loadThumbnail(String videoPath, ImageView imageView) {
        ThumbnailTask task = new ThumbnailTask(imageView, videoPath);
        executor.execute(task);
    }

    class ThumbnailTask implements Runnable {
        ImageView imageView;
        String videoPath;

        public ThumbnailTask(ImageView imageView, String videoPath) {
            this.imageView = imageView;
            this.videoPath = videoPath;
        }

        /**
         * The no-argument Handler binds to the Looper of the thread that constructs the task, so
         * loadThumbnail must be called from a Looper thread (normally the UI thread) for the view
         * updates to run there.
         */
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        Bitmap bitmap = (Bitmap) msg.obj;
                        imageView.setImageBitmap(bitmap);
                        break;
                    case 1:
                        imageView.setImageResource(R.drawable.video_default);
                }
            }
        };

        @Override
        public void run() {
            // 提取帧
            Bitmap bitmap = extractFrame(videoPath);

            Message message = new Message();
            if (bitmap != null) {
                message.what = 0;
                message.obj = bitmap;
            } else {
                message.what = 1;
            }

            // Message 0 carries the Bitmap; message 1 makes the Handler show the default drawable.
            handler.sendMessage(message);

        }
    }

    /**
     * Returns null when the source cannot be opened, the duration is missing or not numeric, or no
     * frame can be decoded, since every RuntimeException is caught.
     */
    public Bitmap extractFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(videoPath);

            // The duration is in milliseconds, so clips of at least 1000 ms ask for the sync frame
            // closest to 1 microsecond; shorter clips use the retriever's default frame.
            if (Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000 >= 1) {
                bitmap = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } else {
                bitmap = retriever.getFrameAtTime();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        return bitmap;
    }

}
