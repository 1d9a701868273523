package com.zaltabex.dlys.utils;

/**
 * One camera file of a download: its name, URL, where it is saved, its size and its download state.
 */
public class DownloadItem {
    public String fileName;
    public String url;
    public String localPath;
    public long size;
    public int state;
}
