/*
 * Shows text in a DToast anchored bottom-centre and raised 68 dp from the bottom edge;
 * showToastRes first resolves a string resource, then takes the same path.
 */
package com.garsavex.libcommon.utils;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.StringRes;

import com.dovar.dtoast.DToast;
import com.zaltabex.adlys.R;

public class ToastUtils {

    public static void showToastRes(Context context, @StringRes int resId) {
        showToast(context, context.getResources().getString(resId));
    }

    public static void showToast(Context context, String text) {
        DToast.make(context)
                .setText(R.id.toast_text, text)
                .setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtils.dp2px(68))
                .show();
    }
}
