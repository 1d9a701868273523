/*
 * Process-wide entry point for image loading. Most methods wrap their arguments in an ImageRequest
 * and pass it to a GlideImageLoader. They take either the loadBitmap path, with retries, optional
 * size text and progress bar, or, for loadPlaceholderImage and loadImageOnly, the fit-centred
 * loadImage path. loadWithSignature, loadCroppedWithPlaceholder and loadCropped call Glide
 * themselves, after the same null or finishing-Activity check the delegate uses.
 */
package com.garsavex.libcommon.utils.imageloader;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.security.MessageDigest;

public class ImageLoader {

    /**
     * Created with each instance; since getInstance keeps one instance, all delegated requests
     * share this loader.
     */
    private BaseImageLoader loader = new GlideImageLoader();
    /**
     * volatile so a thread that sees a non-null value in getInstance also sees the constructor's
     * completed writes.
     */
    private volatile static ImageLoader instance = null;

    /**
     * The three mode constants take 0, 1 and 2 in order.
     */
    public final static int MODE_IDLE = 0x0;
    public final static int MODE_LOADING = MODE_IDLE + 1;
    public final static int MODE_DONE = MODE_LOADING + 1;

    private ImageLoader() {

    }

    private boolean isContextInvalid(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            return activity.isFinishing();
        }
        return false;
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from each creating
     * one.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Passes a caller-built request as is; its counter is kept, so reusing the same request after
     * failures leaves it fewer retries.
     */
    public void loadRequest(Context context, final ImageRequest request) {
        loader.loadBitmap(context, request);
    }

    public void loadWithPlaceholder(Context context, String url, int placeHolderRes, ImageView imageView) {
        final ImageRequest request = new ImageRequest.ImageRequestBuilder().setUrl(url).setPlaceHolder(placeHolderRes).setImageView(imageView).build();
        loader.loadBitmap(context, request);
    }

    public void loadWithText(Context context, String url, int placeHolderRes, ImageView imageView, TextView textView) {
        final ImageRequest request = new ImageRequest.ImageRequestBuilder().setUrl(url).setPlaceHolder(placeHolderRes).setImageView(imageView).setTextView(textView).build();
        loader.loadBitmap(context, request);
    }

    /**
     * The bar is shown before the load starts; GlideImageLoader hides it only when a bitmap
     * arrives, so after the last failed attempt it stays visible.
     */
    public void loadWithProgress(Context context, String url, int placeHolderRes, ImageView imageView,  TextView textView, ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        final ImageRequest request = new ImageRequest.ImageRequestBuilder().setUrl(url).setPlaceHolder(placeHolderRes).setImageView(imageView).setTextView(textView).setProgressBar(progressBar).build();
        loader.loadBitmap(context, request);
    }

    /**
     * 直接加载图片，不设置占位图片。
     */
    public void loadNoPlaceholder(Context context, String url, ImageView imageView) {
        final ImageRequest request = new ImageRequest.ImageRequestBuilder().setUrl(url).setImageView(imageView).build();
        loader.loadBitmap(context, request);
    }

    public void loadNoPlaceholderWithProgress(Context context, String url, ImageView imageView, ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        final ImageRequest request = new ImageRequest.ImageRequestBuilder().setUrl(url).setImageView(imageView).setProgressBar(progressBar).build();
        loader.loadBitmap(context, request);
    }

    /**
     * 带签名的加载图片，根据签名来判断缓存图片是否有效。
     */
    public void loadWithSignature(Context context, String url, int defaultRes, String sign, ImageView imageView) {
        if (isContextInvalid(context)) {
            return;
        }

        // The signature is folded into Glide's cache key, so a changed sign fetches the URL again
        // while the same sign reuses cached data.
        Glide.with(context).load(url)
                .signature(new SignatureKey(sign))
                .placeholder(defaultRes)
                .into(imageView);

    }

    public void loadCroppedWithPlaceholder(Context context, String url, int placeHolderRes, ImageView imageView) {
        if (isContextInvalid(context)) {
            return;
        }
        // Disk caching is off and the memory cache is skipped, so every call loads from the
        // source.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(placeHolderRes)
                .into(imageView);
    }

    public void loadCropped(Context context, String url, ImageView imageView) {
        if (isContextInvalid(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * 加载图片
     */
    public void loadPlaceholderImage(Context context, String url, int placeHolderRes, ImageView imageView) {
        final ImageRequest request = new ImageRequest.ImageRequestBuilder().setUrl(url)
                .setPlaceHolder(placeHolderRes)
                .setImageView(imageView)
                .build();
        loader.loadImage(context, request);
    }

    /**
     * No placeholder is set, so the builder's -1 reaches loadImage and the image view gets none.
     */
    public void loadImageOnly(Context context, String url, ImageView imageView) {
        final ImageRequest request = new ImageRequest.ImageRequestBuilder().setUrl(url)
                .setImageView(imageView)
                .build();
        loader.loadImage(context, request);
    }

    /**
     * Glide Key built from a string. Glide compares keys with equals and hashCode and feeds
     * updateDiskCacheKey into the disk cache key, so all three derive from getSign, where null
     * counts as an empty string.
     */
    private class SignatureKey implements Key {
        public String sign;

        SignatureKey(final String sign) {
            this.sign = sign;
        }

        private byte[] keyBytes;

        /**
         * Bytes are encoded with Key.CHARSET on first use and kept, so they reflect sign as it was
         * then.
         */
        private byte[] getKeyBytes() {
            if (keyBytes == null) {
                keyBytes = getSign().getBytes(Key.CHARSET);
            }
            return keyBytes;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(getKeyBytes());
        }

        String getSign() {
            return this.sign == null ? "" : this.sign;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof SignatureKey) {
                final SignatureKey other = (SignatureKey) o;
                return getSign().equals(other.getSign());
            }
            return false;
        }

        private int hash;

        /**
         * Cached after first use: for sign "a", String.hashCode gives 97 and the stored hash is 97
         * * 31 = 3007. A result of 0 is recomputed on each call. Equal signs always give equal
         * hashes, which matches equals.
         */
        @Override
        public int hashCode() {
            if (hash == 0) {
                hash = getSign().hashCode();
                hash = hash * 31;
            }
            return hash;
        }
    }
}
