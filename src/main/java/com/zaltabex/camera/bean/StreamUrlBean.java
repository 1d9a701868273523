/*
 * Plain data holder for two live-view link strings, one for movie mode and one for photo mode;
 * toString prints both.
 */
package com.zaltabex.camera.bean;

/**
 * 摄像头预览的路径
 */
public class StreamUrlBean {
    public String MovieLiveViewLink;

    public String PhotoLiveViewLink;

    @Override
    public String toString() {
        return "StreamUrlBean{" +
                "MovieLiveViewLink='" + MovieLiveViewLink + '\'' +
                ", PhotoLiveViewLink='" + PhotoLiveViewLink + '\'' +
                '}';
    }
}
