package com.zaltabex.camera.yizhi.result;

import json.JsonField;

public class RecInfoResult extends BaseResult{
    @JsonField("info")
    public InfoResult info;

    public static class InfoResult{

        @JsonField("value")
        public int value;
    }
}
