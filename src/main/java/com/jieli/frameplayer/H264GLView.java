/*
 * Plays a stream of H.264 frames on an OpenGL ES surface, with an optional PCM audio track.
 * Callers push frames through offerFrame into a bounded queue. A background thread takes each
 * frame, decodes it through VideoDecoder and, on success, requests a render so the GL thread draws
 * the decoded picture. The decode thread, the draw callback and release all lock the view's
 * monitor, so the decoder is never freed in the middle of a call. start must run before queued
 * frames are consumed, and after release new frames are dropped.
 */
package com.jieli.frameplayer;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

import com.garsavex.medialib.VideoDecoder;

import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class H264GLView extends GLSurfaceView implements IPlayer {
    private static final String TAG = H264GLView.class.getSimpleName();
    private VideoDecoder mDecoder;
    private boolean isPlaying = false;
    private boolean isRelease = false;
    private boolean audioIsInit = false;
    /**
     * Holds at most 30 pending video frames; offer in decode does not block, so frames arriving
     * while it is full are lost.
     */
    private LinkedBlockingQueue<ReceiveFrame> mH264Packets=new LinkedBlockingQueue<>(30);
    private LinkedBlockingQueue<ReceiveFrame> mH264Audios=new LinkedBlockingQueue<>(30);
    private H264GLView.H264DecodeThread mH264DecodeThread;
    private H264GLView.AudioThread mAudioThread;
    private AudioTrack mAudioTrack;
    /**
     * Sample rate in Hz; zero means no rate has been set, and initAudio then refuses to build a
     * track.
     */
    private int mSampleRateInHz;

    private OnChangeListener mOnChangeListener;

    /**
     * These callbacks run on the GL thread, and mDecoder is null once release has run.
     */
    private GLSurfaceView.Renderer mRenderer = new GLSurfaceView.Renderer() {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            Log.e(TAG, "onSurfaceCreated: ");
            if (mDecoder != null)
                mDecoder.initGles();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            Log.e(TAG, "onSurfaceChanged: ");
            if (mDecoder != null)
                mDecoder.changeESLayout(width, height);//设置布局宽高
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // Shares the view's lock with the decode thread and release, so drawESFrame cannot
            // overlap a decode or the decoder being freed.
            synchronized (H264GLView.this) {
                if (mDecoder != null && !isRelease)
                    mDecoder.drawESFrame();
            }
        }
    };

    /**
     * Builds the AudioTrack at once; audioIsInit records whether it succeeded, for example false
     * for a rate of 0.
     */
    public void setAudioSampleRate(int rage){
        mSampleRateInHz=rage;
        audioIsInit=initAudio();
    }

    private class H264DecodeThread extends Thread {
        /**
         * Volatile so that exit called from another thread is seen by the loop.
         */
        private volatile boolean done = false;

        boolean isDone() {
            return done;
        }

        void exit() {
            done = true;
        }

        @Override
        public void run() {
            super.run();
            while (!done) {
                try {
                    // Waits at most one second, so the loop rechecks done at least that often even
                    // when no frames arrive.
                    ReceiveFrame poll = mH264Packets.poll(1000,TimeUnit.MILLISECONDS);
                    synchronized (H264GLView.this) {
                        if(mDecoder!=null&&poll!=null){
                            int ret = mDecoder.decodeVideo(poll.data, poll.length);
                            // A non-negative result means a frame was decoded; only then is a draw
                            // requested, because the view renders only when dirty.
                            if (ret>=0){
                                requestRender();
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    private class AudioThread extends Thread {
        private boolean done;

        boolean isDone() {
            return done;
        }

        void exit() {
            done = true;
        }

        @Override
        public void run() {
            super.run();
            while (!done) {
                // Returns null at once when the queue is empty, and the loop tries again straight
                // away.
                ReceiveFrame poll = mH264Audios.poll();

                // Frames taken before the track is ready are discarded, not requeued.
                if (poll != null&&audioIsInit&&mAudioTrack!=null) {
                    mAudioTrack.write(poll.data, 0, poll.length);
                }
            }
        }
    }

    /**
     * The constructor applies a pattern giving 14 digits: year, then month, day, hour, minute and
     * second.
     */
    final SimpleDateFormat simpleDateFormat= (SimpleDateFormat) DateFormat.getInstance();
    private int count ;

    public H264GLView(Context context) {
        this(context, null);
    }

    public H264GLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        simpleDateFormat.applyPattern("yyyyMMddHHmmss");
        count=0;
        init();
    }


    public void setOnChangeListener(OnChangeListener onChangeListener) {
        mOnChangeListener = onChangeListener;
    }

    private void init() {
        // The GLES 2 context version must be set before setRenderer, and the render mode can only
        // be set after it.
        setEGLContextClientVersion(2);
        setRenderer(mRenderer);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // One decoder per view; every listener callback is empty, so the decoder's reports are
        // ignored.
        mDecoder = new VideoDecoder();
        mDecoder.setListener(new VideoDecoder.MediaInfoListener() {
            @Override
            public void onInfoUpdate(int type,String info) {
            }

            @Override
            public void onScreenshotData(byte[] data, int width, int height,String time) {
            }

            @Override
            public void onDecoded() {
            }

            @Override
            public void onUpdateFrame(byte[] bytes, int videoBufSize, int audioWrIndex) {
            }
        });
    }

    public boolean initAudio() {
        if (mSampleRateInHz==0){
            return false;
        }
        try {
            // Gives the track four times the minimum buffer, for example 15360 bytes if the
            // minimum is 3840.
            int bufferSize = AudioTrack.getMinBufferSize(mSampleRateInHz, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
             mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRateInHz,
                                         AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize * 4, AudioTrack.MODE_STREAM);
            // Playback starts here so that later writes are heard straight away.
            mAudioTrack.play();
            return true;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }




    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public void offerFrame(byte[] h264, int framelength) {
        decode(h264,framelength);
    }

    @Override
    public void release() {
        // Setting isRelease first makes decode drop frames offered while the thread is stopping.
        isPlaying=false;
        isRelease=true;
        stopH264Decode();

        // Waits for any decode or draw in progress before freeing the decoder.
        synchronized (this) {
            if(mDecoder!=null){
                mDecoder.release();
                mDecoder=null;
            }
        }
    }

    @Override
    public void start() {
        // The decoder is not recreated, so after release frames are still dropped.
        isRelease = false;
        startH264Decode();
    }

    @Override
    public boolean stop() {
        // Only clears the flag; the decode thread keeps running and queued frames are still
        // decoded.
        isPlaying=false;
        return true;
    }



    private void decode(byte[] data, int framelength) {
        if (mDecoder == null || isRelease) {
            return;
        }
        // Set by the first frame accepted after creation or a stop.
        isPlaying=true;
        ReceiveFrame receiveFrame = new ReceiveFrame(data, framelength);
        mH264Packets.offer(receiveFrame);
    }

    FileOutputStream fos;

    public interface OnChangeListener {
        void onError(String error);

        void onEnd();

        void onLoadComplete();
    }

    private void startH264Decode(){
        // Only one thread at a time; stopH264Decode clears the field, so a later start creates a
        // new one.
        if (mH264DecodeThread==null){
            mH264DecodeThread=new H264DecodeThread();
            mH264DecodeThread.start();
        }
    }

    private void stopH264Decode(){
        // Pending frames are discarded before the thread is told to stop.
        mH264Packets.clear();
        if(mH264DecodeThread !=null){
            // The thread exits after finishing its current frame or its one-second wait.
            mH264DecodeThread.exit();
            mH264DecodeThread=null;
        }
    }

    private void startH264Audio(){
        // An existing track means no new thread is started here.
        if(audioIsInit){
            return;
        }
        audioIsInit=initAudio();
        if(mAudioThread !=null&& !mAudioThread.isDone()){
            return;
        }
        if (mAudioThread ==null){
            mAudioThread =new AudioThread();
            mAudioThread.start();
        }
    }

    private void stopH264Audio(){
        mH264Audios.clear();
        if(mAudioThread !=null){
            mAudioThread.exit();
            mAudioThread =null;
        }
    }

    private void releaseAudio(){
        // Resetting audioIsInit lets startH264Audio build a fresh track later.
        if(mAudioTrack!=null&&audioIsInit){
            mAudioTrack.stop();
            mAudioTrack.release();
            mAudioTrack=null;
            audioIsInit=false;
        }
    }

}
