package com.zaltabex.dlys.utils;

import android.content.Context;

public class DensityUtils {
    private DensityUtils() {
    }

    /** The pixels of a length in dp on the screen of the context. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
