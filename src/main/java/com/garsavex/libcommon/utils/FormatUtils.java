/*
 * Static helpers that turn raw numbers into display strings: a speed with a metre or kilometre
 * unit, a byte count scaled by 1024, and a millisecond timestamp as a local date-time. The methods
 * share no state, and each call builds its own formatter.
 */
package com.garsavex.libcommon.utils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

public final class FormatUtils {


    /**
     * 格式化速度
     *
     * @param speed 速度
     * @return 速度字符串
     */
    public static String formatSpeed(int speed) {
        StringBuilder s = new StringBuilder();
        // Below 1000 the integer is printed as is: 999 gives "999m/s", while 1500 gives "1.5km/s"
        // with locale separators and at most two decimals.
        if (speed < 1000) {
            s.append(speed);
            s.append("m/s");
        } else {

            NumberFormat nf = NumberFormat.getNumberInstance();

            nf.setMaximumFractionDigits(2);
            s.append(nf.format((float) speed / 1000));
            s.append("km/s");

        }
        return s.toString();
    }

    /**
     * 格式化文件大小
     *
     * @param fileSize 文件大小
     * @return 文件大小字符串
     */
    public static String formatSize(long fileSize) {

        DecimalFormat df = new DecimalFormat("0.00");

        // Integer division picks the largest unit with at least one whole: 1536 gives "1.50KB"
        // followed by three spaces, and negative sizes fall through to bytes.
        if (fileSize / 1024 / 1024 / 1024 >= 1) {
            return df.format((float) fileSize / 1024 / 1024 / 1024) + "GB" + "   ";
        } else if (fileSize / 1024 / 1024 >= 1) {
            return df.format((float) fileSize / 1024 / 1024) + "MB" + "   ";
        } else if (fileSize / 1024 >= 1) {
            return df.format((float) fileSize / 1024) + "KB" + "   ";
        } else {
            return String.valueOf(fileSize) + "B" + "   ";
        }
    }

    /**
     * 根据时间戳生成日期字符串
     *
     * @param time 时间戳
     * @return 日期字符串
     */
    public static String formatTime(long time) {
        SimpleDateFormat f = (SimpleDateFormat) DateFormat.getInstance();
        // The pattern replaces the locale style and formats in the default time zone.
        f.applyPattern("yyyy/MM/dd HH:mm:ss");
        return f.format(time);
    }
}
