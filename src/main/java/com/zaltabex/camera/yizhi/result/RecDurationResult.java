package com.zaltabex.camera.yizhi.result;

import json.JsonField;

public class RecDurationResult extends BaseResult{

    @JsonField("info")
    public Info info;

    public static class Info{

        @JsonField("value")
        public Integer value;
        @JsonField("duration")
        public Integer duration;
    }
}
