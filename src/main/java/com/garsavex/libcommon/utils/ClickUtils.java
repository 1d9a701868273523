/*
 * Debounces clicks by comparing the current wall-clock time with the last accepted click, kept
 * either in one static field or per view in the tag under R.id.i2. Only accepted clicks refresh
 * the stored time, so a rapid burst cannot extend the window.
 */
package com.garsavex.libcommon.utils;

import android.view.View;

import com.zaltabex.adlys.R;

public class ClickUtils {
    private static long MIN_CLICK_INTERVAL = 1000;
    public static long lastClickTime;

    /**
     * 防快速点击
     * 如果两次事件时间差小于 MIN_CLICK_INTERVAL 毫秒,则不处理本次点击事件
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // With the last accepted click at 5000 and this one at 5800, the gap is 800 < 1000, so the
        // click counts as fast.
        if ((curClickTime - lastClickTime) < MIN_CLICK_INTERVAL) {
            flag = true;
        }
        if (!flag) {
            lastClickTime = curClickTime;
        }
        return flag;
    }

    /**
     * A view's first click only records its time and returns false.
     */
    public static boolean isFastClick(View view) {
        if (view == null) {
            return false;
        }
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        Object tagObj = view.getTag(R.id.i2);
        if (tagObj == null) {
            view.setTag(R.id.i2, curClickTime);
        } else {
            // The cast expects the tag to hold a Long written by these methods.
            flag = (curClickTime - (long) tagObj) < MIN_CLICK_INTERVAL;
            if (!flag) {
                view.setTag(R.id.i2, curClickTime);
            }
        }
        return flag;
    }

    /**
     * Shares the same view tag as the one-argument overload, but uses delayTime instead of the
     * fixed interval.
     */
    public static boolean isFastClick(View view, long delayTime) {
        if (view == null) {
            return false;
        }
        long curClickTime = System.currentTimeMillis();
        Object tagObj = view.getTag(R.id.i2);
        if (tagObj == null) {
            view.setTag(R.id.i2, curClickTime);
            return false;
        }
        long lastClickTime = (long) tagObj;
        boolean flag = (curClickTime - lastClickTime) < delayTime;
        if (!flag) {
            view.setTag(R.id.i2, curClickTime);
        }
        return flag;
    }
}
