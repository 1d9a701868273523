package com.garsavex.questionlibrary.api;

import java.io.File;

/**
 * One log file to upload with the problem report.
 */
public class OssUploadParam {
    public File file;
    public long fileSize;

    public OssUploadParam(String path) {
        file = new File(path);
    }
}
