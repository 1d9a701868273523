/*
 * Reads the application's display metrics to convert dp to pixels and to report the screen size in
 * pixels.
 */
package com.garsavex.libcommon.utils;

import app.context.AppContext;

public class DisplayUtils {

    public static int dp2px(int dpValue) {
        final float scale = AppContext.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenHeight() {
        final int height = AppContext.getApplication().getResources().getDisplayMetrics().heightPixels;
        return height;
    }

    public static int getScreenWidth() {
        final int width = AppContext.getApplication().getResources().getDisplayMetrics().widthPixels;
        return width;
    }
}
