package com.zaltabex.camera.yizhi.result;

import model.MediaFile;

public class DownLoadInfo {
    //导入文件存储路径
    public String savePath;
    //可用状态，4 表示下载完成
    public int state = 0;
    //文件名
    public String fileName;
    //文件大小
    public long size;
    //已下载字节数
    public long downloadedSize = 0;
    //下载进度
    public int progress = 0;
    //缓存文件路径
    public String tempPath;

    public Runnable task;

    //下载 url
    public String downloadUrl;

    public long timeCode;

    public MediaFile fileDomain;

}
