/*
 * One shared factory whose create builds a new Downloader, with its own single-thread queue, on
 * each call.
 */
package com.zaltabex.dlys.utils;

public class DownloaderFactory {
    private static final DownloaderFactory INSTANCE = new DownloaderFactory();

    private DownloaderFactory() {
    }

    public static DownloaderFactory getInstance() {
        return INSTANCE;
    }

    public Downloader create() {
        return new Downloader();
    }
}
