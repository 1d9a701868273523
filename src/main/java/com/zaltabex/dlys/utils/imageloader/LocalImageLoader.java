package com.zaltabex.dlys.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.garsavex.libcommon.utils.FileTypeUtils;
import com.garsavex.libcommon.utils.imageloader.ImageLoader;
import com.zaltabex.dlys.utils.ThumbnailLoader;

/**
 * Shows the phone's own pictures and videos in the album grids: a picture itself, a video by a frame of it.
 */
public class LocalImageLoader {
    private static final LocalImageLoader INSTANCE = new LocalImageLoader();

    public static LocalImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String path, int placeholder, ImageView imageView) {
        ImageLoader.getInstance().loadWithPlaceholder(context, path, placeholder, imageView);
    }

    public void loadThumbnail(Context context, String path, int placeholder, ImageView imageView) {
        if (FileTypeUtils.getFileType(path) == 1) {
            imageView.setImageResource(placeholder);
            ThumbnailLoader.getInstance().loadThumbnail(path, imageView);
        } else {
            loadImage(context, path, placeholder, imageView);
        }
    }
}
