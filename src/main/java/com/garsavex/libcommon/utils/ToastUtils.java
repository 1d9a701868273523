package com.garsavex.libcommon.utils;

import android.content.Context;
import android.view.Gravity;

import annotation.StringResId;

public class ToastUtils {

    public static void showToastRes(Context context, @StringResId int resId) {
        showToast(context, context.getResources().getString(resId));
    }

    public static void showToast(Context context, String text) {
        com.dovar.dtoast.b_2.d(context)
                .g(common.R.id.toast_text, text)
                .b(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtils.dp2px(68))
                .show();
    }
}
