package com.zaltabex.dlys.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of a download of one file group (VideoDownloadManager.STATE_*): its progress and its files.
 */
public class DownloadInfo {
    /** The hash code of the DownloadGroup downloaded. */
    public int taskId;
    public int state;
    public int progress;
    public long downloadedSize;
    public long totalSize;
    public Runnable task;
    public List<DownloadItem> items = new ArrayList<>();
    public List<DownloadItem> pendingItems = new ArrayList<>();
    public List<DownloadItem> finishedItems = new ArrayList<>();
}
