package com.zaltabex.dlys.utils;

/**
 * Makes the downloader the download manager runs its tasks on.
 */
public class DownloaderFactory {
    private static final DownloaderFactory INSTANCE = new DownloaderFactory();

    public static DownloaderFactory getInstance() {
        return INSTANCE;
    }

    public Downloader create() {
        return new Downloader();
    }
}
