/*
 * Shows Motion-JPEG as a sequence of still images on this SurfaceView. Each offerFrame decodes the
 * whole byte array into a bitmap on the calling thread. It scales the bitmap into the view with
 * ScaleTool, using the configured frame size and scale type, and posts it before returning. start,
 * stop and release only set flags; whether a frame is drawn depends on the surface being
 * available.
 */
package com.jieli.frameplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class PreviewMjpg extends SurfaceView  implements SurfaceHolder.Callback,IPlayer {
    private static final String TAG = PreviewMjpg.class.getSimpleName();
    /**
     * The frame size is used only for its aspect ratio in ScaleTool, so setWH must match the real
     * JPEG size for AUTO to centre the image as intended.
     */
    private int frameWidth = 320;
    private int frameHeight = 240;
    private SurfaceHolder holder;
    private boolean hasSurface = false;
    private boolean hasInit = false;
    private ScaleTool.ScaleType mScaleType= ScaleTool.ScaleType.FIT_XY;
    private Rect drawFrameRect;
    private boolean isPlaying = false;
    private boolean isRelease=false;
    private AudioTrack audioTrack;

    private int fps = 12;

    //Mjpg
    private static final int MSG_RECORD_END = 1;
    private boolean recording;
    public  static final Object DRAW_LOCK = new Object();



    public PreviewMjpg(Context context) {
        this(context, null);
    }

    public PreviewMjpg(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.RGBA_8888); //设置格式
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    /**
     * 设置画幅大小
     */
    public void setWH(int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /**
     * 设置屏幕显示比例
     */
    public void setScaleType(ScaleTool.ScaleType scaleType) {
        this.mScaleType = scaleType;
    }



    private void init() {
        // This rect is replaced on every drawn frame, so it matters only before the first one.
        drawFrameRect = new Rect(0, 0, frameWidth, frameHeight);
        hasInit = true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.e(TAG, "[Normal] -- PreviewMjpg: surfaceCreated hasSurface =" + hasSurface );
        hasSurface = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.e(TAG, "[Normal] -- PreviewMjpg:  surfaceDestroyed hasSurface =" + hasSurface);
        hasSurface = false;
        // After the surface is lost, offerFrame draws nothing, because lockCanvas returns null
        // until a new surface exists.
        stop();
    }


    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public void offerFrame(byte[] h264, int length) {
        // Marks the player as playing even if the bitmap decode then fails.
        isPlaying=true;
        drawBitmap(h264,getWidth(),getHeight());
    }

    @Override
    public void release() {
        isRelease=true;
        stop();
    }

    @Override
    public void start() {
        isRelease=false;
        if(!hasInit){
            init();
        }

    }

    @Override
    public boolean stop() {
        isPlaying=false;
        isRelease=true;
        hasInit=false;
        return true;
    }

    private void drawBitmap(byte[] data,int areaWidth ,int areaHeight) {
        if(holder == null) return ;
        // lockCanvas returns null when the surface is not ready, so frames offered at that time
        // are dropped.
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) return;
        Bitmap mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // A failed decode must still post the locked canvas; otherwise the surface stays locked
        // and the next lockCanvas fails.
        if (mBitmap == null) {
            holder.unlockCanvasAndPost(canvas);
            return;
        }
        // Example: AUTO with the default 320x240 in a 1080x1920 view gives top=(1920-810)/2=555
        // and bottom=1365, so the image spans the full width between those rows.
        drawFrameRect = ScaleTool.getScaledPosition(frameWidth, frameHeight, areaWidth, areaHeight, mScaleType);
        canvas.drawBitmap(mBitmap, null, drawFrameRect, null);
        holder.unlockCanvasAndPost(canvas);
        // Recycling right after posting frees the pixel memory on every frame instead of waiting
        // for garbage collection.
        mBitmap.recycle();
    }
}
