/*
 * Event value carrying a new file's path, its type and its origin, with type and from constrained
 * by FileConstants annotations.
 */
package com.zaltabex.camera.yizhi.result;

import com.zaltabex.camera.yizhi.file.FileConstants;

public class NewFileEvent {
    public String path;
    @FileConstants.FileType
    public int type;
    @FileConstants.ToggleState
    public int from;
    public NewFileEvent(String path, @FileConstants.FileType int type, @FileConstants.ToggleState int from) {
        this.path = path;
        this.type = type;
        this.from = from;
    }
}
