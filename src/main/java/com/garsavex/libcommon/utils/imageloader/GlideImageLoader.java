/*
 * Glide implementation of the loader. loadBitmap decodes the request's URL to a Bitmap with full
 * disk caching and hands it to a custom target. That target hides the progress bar, sets the image
 * and writes the size text, and it re-issues the request on failure while the request's counter
 * allows. loadImage loads a fit-centred Drawable straight into the ImageView. Both stop at once
 * for a null context or a finishing Activity.
 */
package com.garsavex.libcommon.utils.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 加载工具类
 */
public class GlideImageLoader extends BaseImageLoader {

    private static final String TAG = "b";

    /**
     * True for null or a finishing Activity; any other Context, such as the application, is
     * accepted.
     */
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
     * 加载图片，失败时最多重试两次
     */
    private void loadWithCallback(Context context, final ImageRequest request) {
        if (isContextInvalid(context)) {
            return;
        }
        RequestBuilder<Bitmap> builder = Glide.with(context)
                .asBitmap()
                .load(request.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();

        builder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (request.getProgressBar() != null) {
                    request.getProgressBar().setVisibility(View.GONE);
                }
                request.getImageView().setImageBitmap(bitmap);
                if (request.getTextView() != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Size text such as 640*480 is written when either dimension is positive.
                    if (width > 0 || height > 0) {
                        final String showText = width + "*" + height;
                        request.getTextView().setText(showText);
                    }
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable drawable) {
                // The counter starts at 0. The first failure makes it 1 and retries, the second
                // makes it 2 and retries, and the third makes it 3 and stops, so there are at most
                // three attempts. Each retry rechecks the context, so it is dropped once the
                // Activity is finishing.
                if (request.getCounter() == null || request.getCounter().incrementAndGet() > 2) {
                    return;
                }
                loadWithCallback(context, request);
            }
        });
    }

    @Override
    public void loadBitmap(Context context, final ImageRequest request) {
        loadWithCallback(context, request);
    }

    @Override
    public void loadImage(Context context, ImageRequest request) {
        if (isContextInvalid(context)) {
            return;
        }
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(request.getUrl())
                .transform(new FitCenter())
                .dontAnimate();

        // -1 is the builder's default and means no placeholder was given.
        if (request.getPlaceHolder() == -1) {
            builder.into(request.getImageView());
        } else {
            RequestBuilder<Drawable> constantBuilder = builder.placeholder(request.getPlaceHolder());
            constantBuilder.into(request.getImageView());
        }
    }
}
