/*
 * Computes where a frame sits inside a display area. FIT_XY returns the whole area, while AUTO
 * keeps the frame's aspect ratio and centres it.
 */
package com.jieli.frameplayer;

import android.graphics.Rect;

public class ScaleTool {

    public enum ScaleType {
        /**
         * 按比例居中显示
         */
        AUTO,
        /**
         * 拉伸铺满显示区域
         */
        FIT_XY,
    }

    /**
     * 根据 ScaleType 计算画幅在显示区域中的位置
     */
    public static Rect getScaledPosition(int frameWidth, int frameHeight, int areaWidth, int areaHeight, ScaleType scaleType) {
        Rect rect = new Rect();
        int left = 0, right = areaWidth, top = 0, bottom = areaHeight;
        switch (scaleType) {
            case FIT_XY:
                break;
            case AUTO:
            default:
                // Cross-multiplying compares the aspect ratios without division, and equal ratios
                // keep the full area. For example, 640x480 in 1280x720 gives 614400 > 460800, so
                // the sides are trimmed to left=160 and right=1120. A zero frame width or height
                // throws ArithmeticException in a trimming branch.
                if (areaWidth * frameHeight < areaHeight * frameWidth) {
                    // 以宽为基准居中显示，根据视频图像宽度和显示宽度计算出高度，再算出上下边界
                    top = (areaHeight - areaWidth * frameHeight / frameWidth) / 2;
                    bottom = areaHeight - top;
                }else if (areaWidth * frameHeight > areaHeight * frameWidth) {
                    // 以高为基准居中显示，同上
                    left = (areaWidth - areaHeight * frameWidth / frameHeight) / 2;
                    right = areaWidth - left;
                }
                break;
        }
        return new Rect(left, top, right, bottom);

    }


}
