/*
 * Result whose info holds a nullable value and a nullable duration, each bound to its JSON key by
 * SerializedName.
 */
package com.zaltabex.camera.yizhi.result;

import com.google.gson.annotations.SerializedName;

public class RecDurationResult extends BaseResult{

    @SerializedName("info")
    public Info info;

    public static class Info{

        @SerializedName("value")
        public Integer value;
        @SerializedName("duration")
        public Integer duration;
    }
}
