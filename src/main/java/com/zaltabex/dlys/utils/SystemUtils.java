/*
 * Collects static helpers for an Android app: directory checks and sizes, storage space,
 * human-readable size strings, dp and screen size lookups, resource lookup by name, screen
 * brightness reads and writes, foreground detection, file-name index parsing and bitmap scaling.
 * The helpers are independent except for two links. setScreenBrightnessMode and
 * disableAutoBrightness read the current mode through getScreenBrightnessMode and use its -1
 * result to skip the write. isRapidRepeat keeps one static timestamp that every caller in the
 * process shares. Several helpers return a fixed fallback when their Context or Activity is null,
 * while others use it without a check.
 */
package com.zaltabex.dlys.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public class SystemUtils {

    /**
     * Public string keys; nothing in this class reads them.
     */
    public static final String rearResLevelKey = "rtsp_rear_res_level";
    public static final String frontResLevelKey = "rtsp_front_res_level";

    private static final String TAG = "AppUtils";
    /**
     * Time in milliseconds of the previous isRapidRepeat call, 0 before the first; being static,
     * one value is shared by every caller and every interval.
     */
    private static long lastCallTime = 0;

    /**
     * Returns true only for an existing directory whose listing is empty or unreadable (listFiles
     * gives null); an empty path, a missing path or a regular file gives false.
     */
    public static boolean isEmptyDirectory(String dir) {
        if (!TextUtils.isEmpty(dir)) {
            File file = new File(dir);
            if (file.exists() && file.isDirectory()) {
                File[] files = file.listFiles();
                return (files == null) || (files.length == 0);
            }
        }
        return false;
    }

    public static int dpToPx(Context context, int dp) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // applyDimension multiplies dp by the display density and the cast truncates, so 10 dp at
        // density 2.75 is 27.5 and returns 27.
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return px;
    }


    public static long getAvailableStorage() {
        // Available block count times block size on the primary external storage volume, both
        // longs, giving bytes.
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }

    public static String formatAvailableStorage(Context context) {
        return Formatter.formatFileSize(context, getAvailableStorage());
    }

    public static long getTotalStorage() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Same volume as getAvailableStorage, but counts every block instead of only the available
        // ones.
        return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
    }

    public static String formatTotalStorage(Context context) {
        return Formatter.formatFileSize(context, getTotalStorage());
    }


    /**
     * 递归求取目录大小
     */
    public static long getDirectorySize(File f) throws Exception {
        long size = 0;
        // A null or missing file gives 0, and so does a regular file, because listFiles returns
        // null for it; only entries inside directories add their lengths.
        if (f != null && f.exists()) {
            try {
                File flist[] = f.listFiles();
                if (flist != null && flist.length > 0) {
                    for (int i = 0; i < flist.length; i++) {
                        if (flist[i].isDirectory()) {
                            // Recurses into each subdirectory, so the depth of the tree sets the
                            // call depth.
                            size = size + getDirectorySize(flist[i]);
                        } else {
                            size = size + flist[i].length();
                        }
                    }
                }
            } catch (Exception e) {
                // An exception during the walk is printed, not thrown, and the total gathered so
                // far is returned.
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * Divides by 1024 per step and uses the first unit where the value is below 1024, rounded
     * half-up to two decimals; 1536 becomes 1.5 KB and returns "1.50KB", while 500 stays in bytes
     * and returns "500.0Byte" because the double is concatenated unformatted.
     */
    public static String formatByteSize(double size) {
        String returnStr = "";
        double sizeKb = size / 1024;
        if (sizeKb < 1) {
            returnStr = size + "Byte";
        } else {
            double sizeMb = sizeKb / 1024;
            if (sizeMb < 1) {
                // Building from Double.toString makes the rounding work on the value's printed
                // decimal form rather than its exact binary expansion.
                BigDecimal bigDecimal = new BigDecimal(Double.toString(sizeKb));
                returnStr = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double sizeGb = sizeMb / 1024;
                if (sizeGb < 1) {
                    BigDecimal bigDecimal = new BigDecimal(Double.toString(sizeMb));
                    returnStr = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    double sizeTb = sizeGb / 1024;
                    if (sizeTb < 1) {
                        BigDecimal bigDecimal = new BigDecimal(Double.toString(sizeGb));
                        returnStr = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        BigDecimal bigDecimal = new BigDecimal(sizeTb);
                        returnStr = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }

        return returnStr;
    }

    /**
     * Treats the input as megabytes: below 1024 it is returned unformatted with "MB", otherwise it
     * is divided by 1024 and shown with two half-up decimals and "GB", so 2048 returns "2.00GB".
     */
    public static String formatMegaByteSize(double size) {
        String returnStr = "";
        double sizeKb = size / 1024;
        if (sizeKb < 1) {
            returnStr = size + "MB";
        } else {
            double sizeMb = sizeKb / 1024;
            if (sizeMb < 1) {
                BigDecimal bigDecimal = new BigDecimal(Double.toString(sizeKb));
                returnStr = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
            } else {
                BigDecimal bigDecimal = new BigDecimal(Double.toString(sizeKb));
                returnStr = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
            }
        }

        return returnStr;
    }


    public static int getResourceId(Context context, String resType, String resName) {
        int resId = 0;
        if (context != null && !TextUtils.isEmpty(resType) && !TextUtils.isEmpty(resName)) {
            Resources resources = context.getResources();
            // getIdentifier returns 0 when no resource of that type and name exists in this
            // package, the same value returned for missing arguments.
            resId = resources.getIdentifier(resName, resType, context.getPackageName());
        }
        return resId;
    }

    public static int getScreenBrightness(Activity activity) {
        //screen_brightness的范围为0~255，默认125。
        if(activity != null) {
            // Reads the system-wide brightness setting, falling back to 125 when the setting is
            // absent.
            return android.provider.Settings.System.getInt(activity.getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS, 125);
        } else {
            return 125;
        }

    }

    public static int getScreenHeight(Context context) {
        // Uses the default display's reported height and does not check context for null.
        int height = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getHeight();
        return height;
    }

    public static int getScreenBrightnessMode(Activity activity) {
        // -1 marks an unknown mode, returned for a null activity or a missing setting;
        // setScreenBrightnessMode depends on this value.
        int curMode = -1;
        if (activity != null) {
            ContentResolver resolver = activity.getContentResolver();
            try {
                curMode = android.provider.Settings.System.getInt(resolver,
                        android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE);

            } catch (android.provider.Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }

        return curMode;
    }


    public static int getScreenWidth(Context context) {
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getWidth();
        return width;
    }


    /**
     * Returns {density, width, height}: density is truncated to an int first and both pixel sizes
     * are multiplied by that int, so density 2.75 gives 2 and a width of 1080 gives 2160.
     */
    public static int[] getScreenMetrics(Context context) {
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
        int[] metrics = new int[3];
        metrics[0] =  (int) mDisplayMetrics.density;
        metrics[1] =  (int) (mDisplayMetrics.widthPixels * metrics[0] + 0.5f);
        metrics[2] =  (int) (mDisplayMetrics.heightPixels * metrics[0] + 0.5f);
        return  metrics;
    }


    //判断应用是否处于后台
    public static boolean isAppInBackground(final Context context) {
        // An unavailable service or process list returns false, so an unknown state counts as
        // foreground.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        // Starts as background and turns false once any foreground-importance process lists this
        // app's package; scanning continues after a match.
        boolean flag = true;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : appProcess.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        flag = false;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Returns true when the previous call, from any caller, was less than interval milliseconds
     * ago, and false on the first call; with interval 500, calls at 1000, 1300 and 1900 give
     * false, true, false.
     */
    public static boolean isRapidRepeat(int interval) {
        long currentTime = System.currentTimeMillis();
        boolean isRapid = true;
        if (lastCallTime == 0) {
            isRapid = false;
        } else if (currentTime - lastCallTime >= interval) {
            isRapid = false;
        }

        // Updated on every call, rapid ones included, so calls that keep arriving closer than
        // interval keep returning true.
        lastCallTime = currentTime;
        return isRapid;
    }

    //通过文件名来判断索引
    public static int parseTrailingIndex(String fileName) {
        int index = 0;
        boolean isValid = !TextUtils.isEmpty(fileName);
        if (isValid) {
            int lastIndex = fileName.lastIndexOf(".");
            if (lastIndex != -1) {
                fileName = fileName.substring(0, lastIndex);
            }

            if (fileName.contains("_")) {
                String[] firstTokens = fileName.split("_");
                if (firstTokens != null && firstTokens.length > 1) {    //比如VID_20180102_001
                    try {
                        // A parse failure, such as a token with letters, is printed and leaves
                        // index at 0.
                        index = Integer.valueOf(firstTokens[firstTokens.length - 1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        }

        return index;
    }

    /**
     * 按目标的宽高缩放图片
     * @param origin   传入的图片
     * @param newWidth   缩放后的宽度
     * @param newHeight  缩放后的高度
     * @return  缩放后的图片
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        // Each axis is scaled on its own, so the aspect ratio is not kept: 200x100 to 100x100 uses
        // factors 0.5 and 1.0.
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
            float scaleWidth = ((float) newWidth) / width;  //缩放系数
            float scaleHeight = ((float) newHeight) / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix,
            true);
        // createBitmap may hand back the source itself; only a distinct result recycles origin,
        // after which the caller must not use origin.
        if(newBM != origin && !origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    //改变运行该activity的进程的亮度值，范围为0~1
    public static void setScreenBrightness(Activity activity, int value) {
        if(activity!=null) {
            Window localWindow = activity.getWindow();
            if (localWindow != null) {
                WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
                if(localLayoutParams != null) {
                    float f = value / 255.0F;
                    localLayoutParams.screenBrightness = f;
                    localWindow.setAttributes(localLayoutParams);
                    Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
                }
            }
        }
    }


    //禁掉自动光感亮度
    public static void disableAutoBrightness(Activity activity) {
        // Goes through setScreenBrightnessMode, so nothing is written when the mode is already
        // manual or cannot be read.
        setScreenBrightnessMode(activity, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    //设置亮度模式
    public static void setScreenBrightnessMode(Activity activity, int modeValue) {
        if(activity!=null) {
            int oldMode;
            ContentResolver contentResolver = activity.getContentResolver();
            oldMode = getScreenBrightnessMode(activity);
            // Writes only when the current mode was read and differs, which skips redundant writes
            // and a missing setting.
            if (oldMode != -1 && oldMode != modeValue) {
                Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, modeValue);
            }
        }
    }
}
