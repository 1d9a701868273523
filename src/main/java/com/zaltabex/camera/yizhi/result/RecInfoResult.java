/*
 * Result whose info holds one primitive int value, which reads as 0 when the payload omits it.
 */
package com.zaltabex.camera.yizhi.result;

import com.google.gson.annotations.SerializedName;

public class RecInfoResult extends BaseResult{
    @SerializedName("info")
    public InfoResult info;

    public static class InfoResult{

        @SerializedName("value")
        public int value;
    }
}
