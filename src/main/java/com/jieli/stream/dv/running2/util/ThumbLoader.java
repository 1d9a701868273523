/*
 * Caches decoded thumbnail bitmaps in memory under their file path, behind one lazily created
 * shared instance. loadLocalThumbnail checks the cache first; otherwise it decodes the file,
 * downsampled by a power of two, and stores the result. release empties the cache.
 */
package com.jieli.stream.dv.running2.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * Memory cache of the video thumbnails, keyed by their local file path.
 */
public class ThumbLoader {
    private static ThumbLoader instance;

    /**
     * The cap is 8 MiB of bitmap bytes, because sizeOf counts each bitmap's byte count; once the
     * total passes that, the least recently used entries are evicted.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static synchronized ThumbLoader getInstance() {
        if (instance == null) {
            instance = new ThumbLoader();
        }
        return instance;
    }

    public void addBitmap(String path, Bitmap bitmap) {
        if (path != null && bitmap != null) cache.put(path, bitmap);
    }

    public Bitmap getBitmap(String path) {
        return path == null ? null : cache.get(path);
    }

    /** The thumbnail file at path, scaled down to about width x height, from the cache or the file. */
    public Bitmap loadLocalThumbnail(Context context, String path, int width, int height, ImageView view) {
        Bitmap bitmap = getBitmap(path);
        if (bitmap != null) return bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the image would still be at least width x height after another
        // halving. A 4000x3000 file asked for at 500x400 stops at 4 (1000x750), since 8 would give
        // 500x375. A zero or negative size keeps 1.
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(path, options);
        addBitmap(path, bitmap);
        return bitmap;
    }

    public void release() {
        cache.evictAll();
    }
}
