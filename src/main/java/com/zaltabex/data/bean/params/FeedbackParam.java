package com.zaltabex.data.bean.params;

import java.io.File;
import java.util.List;

public class FeedbackParam {
    public int type;//故障类型(0硬件故障   1软件故障   2功能建议   3无线连接问题  4其他)
    public int platform = 0;//设备平台 Android=0,windows=2,ios=1
    public String description;//问题描述
    public String deviceid;//设备Id
    public String obdVersion;//OBD版本
    public String hudVersion;//拍照仪版本
    public String cameraVersion;//相机版本
    public String softVersion;//软件版本

    public List<File> image;//图片  可为空
    public List<File> log;//log文件

    public String phoneNum;//联系方式 选传
    public String email;//邮箱 选传

    public char isReportError;//是否上传故障和log 1：是 0：否
    public char isNeedContact;//是否需要联系用户 1：是 0：否

    public String versionCategory;//明细
}
