/*
 * Jieli DV SDK replacement (the SDK is not served): receives each video cover from the thumbnail port.
 */
package com.jieli.lib.dv.control.player;

import com.jieli.lib.dv.control.model.PictureInfo;

public interface OnFrameListener {
    void onFrame(byte[] data, PictureInfo info);
}
