/*
 * Decodes a stream of H.264 data with the platform MediaCodec and draws the frames straight onto
 * this SurfaceView. offerFrame splits each incoming byte array at 00 00 00 01 start codes into NAL
 * units and puts them on a bounded queue. A background H264DecodeThread takes the units off the
 * queue, copies each into a codec input buffer with flags chosen by NAL type, and renders output
 * buffers to the surface. The thread begins only once a surface exists, either in start or later
 * in surfaceCreated, and it waits for the main-thread handler to lay the view out before decoding.
 * surfaceDestroyed calls stop, which ends the thread.
 */
package com.jieli.frameplayer;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class H264HardView extends SurfaceView implements SurfaceHolder.Callback, IPlayer {

    private SurfaceHolder holder;

    /**
     * Set by the surface callbacks; start and surfaceCreated check it so the codec is configured
     * only when a Surface exists.
     */
    private boolean hasSurface = false;
    private MediaCodec decoder;
    private static final String MIME_TYPE = "video/avc"; // H.264 Advanced Video
    /**
     * Gate between the two threads: the decode thread clears it when the width changes and spins
     * until the main-thread handler sets it after resizing the view.
     */
    private boolean adjustLayoutH264Complete = false;
    private View parent;
    private Handler handler;
    private ScaleTool.ScaleType mScaleType = ScaleTool.ScaleType.FIT_XY;
    public final int ADJUST_LAYOUT_H264 = 1;


    private boolean isPlaying;
    private boolean hasInit=false;
    private H264DecodeThread  mySurfaceViewThread;
    private int BUFFER_LENGTH=1920*1080*3/2;
    /**
     * Last view width the decode thread acted on; initH264 resets it to 0 so the first positive
     * width triggers a layout pass.
     */
    private int myWidth;
    /**
     * Zero makes every dequeueInputBuffer and dequeueOutputBuffer call return at once rather than
     * block.
     */
    private int timeout=0;
    /**
     * Holds at most 30 NAL units; offer drops a unit when the queue is full instead of blocking
     * the caller.
     */
    private LinkedBlockingQueue<ReceiveFrame> mH264Packets =new LinkedBlockingQueue<>(30);

    public H264HardView(Context context) {
        this(context, null);
    }

    public H264HardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public H264HardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holder = getHolder();
        holder.addCallback(this);
    }

    /**
     * Scans positions offset through len for a start code, where len bounds the position and is
     * not the array length. With len 100, a start code at 97 or beyond, or none at all, yields
     * buffer.length. For example, offset 4 with no start code before 97 returns buffer.length, so
     * the caller's unit runs to the array's end.
     */
    private int findHead(byte[] buffer, int offset, int len) {
        int index;
        for (index = offset; index <= len; index++) {
            //一般H.264帧前面的空隔数据为 0 0 0 1 这4个字节
            if (checkHead(buffer, index))
                break;
        }
        if (index + 3 >= len) {
            index = buffer.length;
        }
        return index;
    }

    /**
     * 检查是否为0 0 0 1
     *
     * @return true or false
     */
    private boolean checkHead(byte[] buffer, int offset) {
        // 00 00 00 01
        if (offset + 3 >= buffer.length) return false;
        if (buffer[offset] == 0x0 && buffer[offset + 1] == 0x0
                && buffer[offset + 2] == 0x0 && buffer[offset + 3] == 0x1) {
            return true;
        }
        return false;
    }

    private static final int SPS_FRAME = 7;
    private static final int PPS_FRAME = 8;
    private static final int KEY_FRAME = 5;

    /**
     * h264解码线程
     */
    private class H264DecodeThread extends Thread {

        private MediaCodec.BufferInfo info;
        private volatile boolean done=false;

        public H264DecodeThread() {
        }

        /**
         * Renders at most one decoded frame: a non-negative index is released with render true,
         * which sends it to the surface, while negative status codes such as try-again just give
         * false.
         */
        public boolean dequeueAndRenderOutputBuffer(int timeout) {
            int outIndex;
            outIndex = decoder.dequeueOutputBuffer(info, timeout);

            if (outIndex >= 0) {
                decoder.releaseOutputBuffer(outIndex, true);
                return true;
            } else {
                return false;
            }
        }
        /**
         * Interrupting wakes a pending poll with InterruptedException; join then blocks until run
         * has stopped and released the codec.
         */
        public void requestExitAndWait(){
            done=true;
            this.interrupt();
            try {
                this.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        @Override
        public void run() {
            super.run();

            adjustLayoutH264Complete = false;

            ByteBuffer[] inputBuffers = decoder.getInputBuffers();
            int inputBufferIndex = -1;
            info = new MediaCodec.BufferInfo();

            while (!done) {

                // Posts a layout request whenever the view's width changes, and on the first pass
                // after init because myWidth starts at 0.
                if ((myWidth != getWidth())&&getWidth()>0) {
                    adjustLayoutH264Complete=false;
                    myWidth=getWidth();
                    handler.obtainMessage(ADJUST_LAYOUT_H264).sendToTarget();
                }
                // Busy-waits, without sleeping, until the handler has resized the view.
                if (!adjustLayoutH264Complete) {
                    continue;
                }

                try {
                    // Waits at most a second so done is rechecked regularly even when no input
                    // arrives.
                    ReceiveFrame poll1 = mH264Packets.poll(1000,TimeUnit.MILLISECONDS);
                    if (poll1==null){
                        continue;
                    }

                    // While the codec has no free input buffer, draining output frees one; done
                    // lets stop break out of this loop.
                    while ((inputBufferIndex = decoder.dequeueInputBuffer(timeout)) < 0 && !done) {
                        dequeueAndRenderOutputBuffer(timeout);
                    }
                    if (inputBufferIndex >= 0) {
                        ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                        inputBuffer.clear();
                        inputBuffer.rewind();
                        // 拷贝一帧数据到inputbuffer
                        inputBuffer.put(poll1.data,poll1.off,poll1.length);
                        // Byte off+4 is the NAL header after the 4-byte start code, and its low
                        // five bits give the type. For example, 0x67 & 0x1F = 7, an SPS, is queued
                        // as codec config, and 0x65 gives 5, an IDR slice, queued as a sync frame.
                        int type =poll1.data[poll1.off+4] & 0x1F;
                        switch (type){

                            case KEY_FRAME:
                                // Offset 0 and the length cover the whole unit, start code
                                // included; the presentation time is always 0.
                                decoder.queueInputBuffer(inputBufferIndex, 0, poll1.length, 0, MediaCodec.BUFFER_FLAG_SYNC_FRAME);
                                break;
                            case SPS_FRAME:
                            case PPS_FRAME:
                                decoder.queueInputBuffer(inputBufferIndex, 0, poll1.length, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                                break;
                            default:
                                decoder.queueInputBuffer(inputBufferIndex, 0, poll1.length, 0, 0);
                                break;
                        }
                    }
                    dequeueAndRenderOutputBuffer(timeout);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }

            // The thread owns teardown: it stops, releases and nulls the codec here, so offerFrame
            // drops frames afterward.
            try {
                decoder.stop();
                decoder.release();
                decoder = null;
            } catch (Exception e) {

            }
        }
    }

    /**
     * 解码配置
     */
    private void setFormat() {
        // An existing codec is stopped so it can be configured again; otherwise a new H.264
        // decoder is created.
        if (decoder != null) {
            try {
                decoder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            try {
                decoder = MediaCodec.createDecoderByType(MIME_TYPE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Fixed 1920x1080 format with flexible YUV 4:2:0 colour; output goes to this view's
        // surface.
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, 1920, 1080);
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, 0x7F420888);//0x7F420888 COLOR_FormatYUV420Flexible

        try {
            decoder.configure(mediaFormat, holder.getSurface(), null, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            decoder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化方法，调用到getParent方法，故不在构造方法中进行
     */
    private void initH264() {
        hasInit = true;
        myWidth=0;
        parent = ((View) getParent());
        // Built on the main looper so setSurfaceViewArea changes the layout on the UI thread; the
        // decode thread goes on only after this sets the flag.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == ADJUST_LAYOUT_H264) {
                    setSurfaceViewArea(parent.getWidth(), parent.getHeight());
                    adjustLayoutH264Complete = true;
                }
            }
        };
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public void offerFrame(byte[] h264, int length) {
        // Frames that arrive before start or after the thread has released the decoder are
        // dropped.
        if (decoder == null || !hasInit) return;
        int offset = 0;
        int head = 0;
        // Cuts the array into units, each running from one start code to the next or to the
        // array's end. For example, start codes at 0 and 20 in a 60-byte array give the units
        // 0..20 and 20..60.
        while (offset < h264.length) {
            head = findHead(h264, offset, 100);
            // When no start code is found, findHead returns buffer.length, which fails this check
            // and ends the loop.
            if (!checkHead(h264, head))
                break;
            int nextNalu = findHead(h264, head + 4, 100);
            ReceiveFrame frame=new ReceiveFrame(h264,head,nextNalu-head);
            mH264Packets.offer(frame);
            offset = nextNalu;
        }
        isPlaying = true;
    }

    @Override
    public void release() {
        // Clears only the playing flag; the decode thread and codec keep running until stop.
        isPlaying = false;
    }

    @Override
    public void start() {
        if (!hasInit) {
            initH264();
        }
        // One thread is created per start/stop cycle; without a surface it waits for
        // surfaceCreated to configure the codec and start it.
        if (mySurfaceViewThread == null) {
            mySurfaceViewThread = new H264DecodeThread();
            if (hasSurface) {
                setFormat();
                mySurfaceViewThread.start();
            }
        }
    }

    @Override
    public boolean stop() {
        if(mySurfaceViewThread !=null){
            // Joins the thread, which releases the codec; clearing hasInit makes the next start
            // rebuild the handler and re-read the parent.
            mySurfaceViewThread.requestExitAndWait();
            mySurfaceViewThread =null;
        }
        hasInit=false;
        isPlaying=false;
        return true;
    }

    /**
     * 设置屏幕显示比例
     *
     * @param scaleType
     */
    public void setScaleType(ScaleTool.ScaleType scaleType) {
        this.mScaleType = scaleType;
    }

    /**
     * 设置屏幕区域位置
     */
    public void setSurfaceViewArea(int areaWidth, int areaHeight) {
        // Right and bottom margins mirror left and top, centring the view in the rectangle
        // ScaleTool returns for a 640x480 source; the layout params must be FrameLayout ones or
        // the cast throws.
        Rect rect = ScaleTool.getScaledPosition(640, 480, areaWidth, areaHeight, mScaleType);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
        layoutParams.setMargins(rect.left, rect.top, rect.left, rect.top);
        this.setLayoutParams(layoutParams);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        // Starts a thread that start created while no surface existed; the isAlive check keeps a
        // running thread from being started again.
        if (mySurfaceViewThread != null && !mySurfaceViewThread.isAlive()) {
            setFormat();
            mySurfaceViewThread.start();
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        // Stopping here joins the decode thread, so the codec is released before the surface goes
        // away.
        stop();
    }
}
