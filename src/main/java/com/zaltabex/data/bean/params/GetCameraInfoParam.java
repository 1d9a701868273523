package com.zaltabex.data.bean.params;

public class GetCameraInfoParam {

    /**
     * deviceInfo : string
     */

    public String deviceInfo;// 终端唯一标志
}
