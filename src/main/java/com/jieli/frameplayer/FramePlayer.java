/*
 * Hosts a single playback view and forwards the playback calls to it. setCodedId must run first.
 * It builds an H264GLView for code 28 or a PreviewMjpg for any other code, replaces this layout's
 * children with it, and stores it in player. Until then each forwarded call logs an error and does
 * nothing, returning false where a result is expected.
 */
package com.jieli.frameplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 裸流播放器
 * 需要setCodeId
 */
public class FramePlayer extends FrameLayout implements IPlayer {
    private static final String TAG = FramePlayer.class.getSimpleName();
    /**
     * Volatile, so a player set by setCodedId on one thread is visible to threads that later call
     * offerFrame or isPlaying.
     */
    volatile IPlayer player;

    public FramePlayer(@NonNull Context context) {
        super(context, null);
    }

    public FramePlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public FramePlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 需要先设置当前的codeid
     */
    private boolean checkState() {
        if (player == null) {
            Log.e(TAG, "please setCodeId first");
            return false;
        }
        return true;
    }

    @Override
    public boolean isPlaying() {
        if (!checkState()) {
            return false;
        }
        return player.isPlaying();
    }

    @Override
    public void offerFrame(byte[] h264, int length) {
        if (!checkState()) {
            return;
        }
        player.offerFrame(h264, length);
    }

    @Override
    public void release() {
        if (!checkState()) {
            return;
        }
        player.release();
    }

    /**
     * 设置音视频编码格式（28: H.264，8: MJPG）
     */
    public void setCodedId(int codedId) {
        // Repeating the code already in use keeps the current view; for example, setCodedId(28)
        // twice creates only one H264GLView. Switching codes removes the old view without calling
        // stop on it.
        if (player != null) {
            if (codedId == 28
                    && player instanceof H264GLView) {
                return;
            } else if (codedId == 8
                    && player instanceof PreviewMjpg) {
                return;
            }
        }
        // -1 is MATCH_PARENT for both sides, so the chosen player fills this layout.
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        if (codedId == 28) {
            H264GLView h264View = new H264GLView(getContext());
            player = h264View;
            removeAllViews();
            addView(h264View, layoutParams);
        } else {
            PreviewMjpg mjpgView = new PreviewMjpg(getContext());
            player = mjpgView;
            removeAllViews();
            addView(mjpgView, layoutParams);
        }
    }

    @Override
    public void start() {
        if (!checkState()) {
            return;
        }
        player.start();
    }

    @Override
    public boolean stop() {
        if (!checkState()) {
            return false;
        }
        return player.stop();
    }


}
