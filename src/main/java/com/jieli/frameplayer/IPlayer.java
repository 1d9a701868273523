/*
 * Common playback contract; setOnTouchListener matches View's own method, so view subclasses
 * satisfy it.
 */
package com.jieli.frameplayer;

import android.view.View;

public interface IPlayer {
    void setOnTouchListener(View.OnTouchListener l);

    boolean isPlaying();

    void offerFrame(byte[] data,int length);

    void release();

    void start();

    boolean stop();
}
