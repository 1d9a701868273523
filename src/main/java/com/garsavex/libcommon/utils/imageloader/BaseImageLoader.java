/*
 * Loading strategy base: subclasses must implement loadBitmap, while loadImage does nothing unless
 * overridden.
 */
package com.garsavex.libcommon.utils.imageloader;

import android.content.Context;

/**
 * 图片加载工具类
 */
public abstract class BaseImageLoader {

    public abstract void loadBitmap(Context context, ImageRequest request);

    public void loadImage(Context context, ImageRequest request) {}

}
