package com.zaltabex.dlys.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One download task of {@link VideoDownloadManager}: the files of a group, its state
 * (VideoDownloadManager.STATE_*) and its progress.
 */
public class DownloadInfo {
    /** The hash of the group the task downloads. */
    public int id;
    public int state;
    /** Percent done. */
    public int progress;
    public long downloadedSize;
    public long totalSize;
    public Runnable task;
    public List<DownloadItem> items = new ArrayList<>();
    public List<DownloadItem> pendingItems = new ArrayList<>();
    public List<DownloadItem> finishedItems = new ArrayList<>();
}
