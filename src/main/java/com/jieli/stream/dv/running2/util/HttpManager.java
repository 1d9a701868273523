/*
 * Starts asynchronous GET requests through one shared OkHttpClient; the callback runs on an OkHttp
 * worker thread, not on the main thread.
 */
package com.jieli.stream.dv.running2.util;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * HTTP requests to the camera's file port.
 */
public final class HttpManager {
    private static final OkHttpClient client = new OkHttpClient();

    private HttpManager() {
    }

    public static void downloadFile(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
