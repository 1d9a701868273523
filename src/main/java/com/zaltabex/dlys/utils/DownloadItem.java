package com.zaltabex.dlys.utils;

/**
 * One camera file of a download task: where it comes from and where it goes.
 */
public class DownloadItem {
    public String fileName;
    public String url;
    public String localPath;
    public long size;
    public int state;
}
