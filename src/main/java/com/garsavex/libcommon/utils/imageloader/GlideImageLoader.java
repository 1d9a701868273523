package com.garsavex.libcommon.utils.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import annotation.NonNull;
import annotation.Nullable;

import com.bumptech.glide.l_2;
import com.bumptech.glide.load.engine.j_2;
import com.bumptech.glide.load.resource.bitmap.o_2;
import com.bumptech.glide.request.target.e_2;
import com.bumptech.glide.request.transition.f_2;

/**
 * 加载工具类
 */
public class GlideImageLoader extends BaseImageLoader {

    private static final String TAG = "b";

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
        l_2<Bitmap> builder = com.bumptech.glide.b_2.E(context)
                .u()
                .q(request.getUrl())
                .v(j_2.a)
                .w();

        builder.q1(new e_2<Bitmap>() {
            @Override
            public void i(@Nullable Drawable drawable) {

            }

            @Override
            public void j(@NonNull Bitmap bitmap, @Nullable f_2<? super Bitmap> transition) {
                if (request.getProgressBar() != null) {
                    request.getProgressBar().setVisibility(View.GONE);
                }
                request.getImageView().setImageBitmap(bitmap);
                if (request.getTextView() != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    if (width > 0 || height > 0) {
                        final String showText = width + "*" + height;
                        request.getTextView().setText(showText);
                    }
                }
            }

            @Override
            public void n(@Nullable Drawable drawable) {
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
        l_2<Drawable> builder = com.bumptech.glide.b_2.E(context)
                .q(request.getUrl())
                .S0(new o_2())
                .w();

        if (request.getPlaceHolder() == -1) {
            builder.t1(request.getImageView());
        } else {
            l_2<Drawable> constantBuilder = builder.F0(request.getPlaceHolder());
            constantBuilder.t1(request.getImageView());
        }
    }
}
