package com.generalplus.ffmpegLib;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Plain stand-in for the GeneralPlus native ffmpeg renderer (libffmpeg of the GPCam SDK, not served and not runnable
 * here): a GLSurfaceView.Renderer that draws nothing, so the GP preview screen can run.
 */
public class ffmpegWrapper implements GLSurfaceView.Renderer {
    private static final ffmpegWrapper instance = new ffmpegWrapper();

    public static ffmpegWrapper getInstance() {
        return instance;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
