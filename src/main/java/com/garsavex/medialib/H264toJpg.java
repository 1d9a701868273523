/*
 * Declares static native entry points backed by two libraries loaded when the class initializes.
 */
package com.garsavex.medialib;

public class H264toJpg {
    static {
        System.loadLibrary("ijkffmpeg");
        System.loadLibrary("media-lib");
    }

    public native static int nativeInitDecorder();

    public native static int nativeDecodeFrame(byte[] h264, int dataLen, String path);

    public native static void nativeDeInitDecoder();
}
