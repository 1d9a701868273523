/*
 * Parameters of one load, set only through ImageRequestBuilder and read by the loaders through
 * getters. Each request gets its own AtomicInteger at construction, which GlideImageLoader
 * increments per failed attempt, so retries of one request share a count and separate requests do
 * not.
 */
package com.garsavex.libcommon.utils.imageloader;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

public class ImageRequest {

    private String url;
    private int placeHolder;
    private ImageView imageView;
    private TextView textView;
    private ProgressBar progressBar;
    private AtomicInteger counter;

    public static class ImageRequestBuilder {
        private String url = "";
        /**
         * -1 marks no placeholder; GlideImageLoader.loadImage checks for it before calling Glide's
         * placeholder.
         */
        private int placeHolder = -1;
        /**
         * Null unless set; both loader paths draw into this view without a null check.
         */
        private ImageView imageView = null;
        /**
         * The text view and progress bar may stay null; GlideImageLoader skips either one when it
         * is absent.
         */
        private TextView textView;
        private ProgressBar progressBar;

        public ImageRequest build() {
            return new ImageRequest(this);
        }

        public ImageRequestBuilder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public ImageRequestBuilder setPlaceHolder(int placeHolderRes) {
            this.placeHolder = placeHolderRes;
            return this;
        }

        public ImageRequestBuilder setProgressBar(ProgressBar progressBar) {
            this.progressBar = progressBar;
            return this;
        }

        public ImageRequestBuilder setTextView(TextView textView) {
            this.textView = textView;
            return this;
        }

        public ImageRequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * Private, so only build() creates requests; the counter always starts at 0.
     */
    private ImageRequest(ImageRequestBuilder builder) {
        this.url = builder.url;
        this.placeHolder = builder.placeHolder;
        this.imageView = builder.imageView;
        this.textView = builder.textView;
        this.progressBar = builder.progressBar;
        this.counter = new AtomicInteger(0);
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public String getUrl() {
        return url;
    }

    public AtomicInteger getCounter() {
        return counter;
    }

}
