/*
 * Sorts a file name into video, picture, audio or other by its extension, compared in lower case.
 */
package com.garsavex.libcommon.utils;

import java.util.Locale;

/**
 * 根据文件名后缀判断文件类型：1 视频，2 图片，3 音频，4 其他
 */
public class FileTypeUtils {

    public static int getFileType(String fileName) {
        if (StringUtils.isEmpty(fileName) || fileName.lastIndexOf('.') < 0) {
            return 4;
        }
        // Takes the text after the last dot, so "clip.backup.MP4" gives "mp4" and type 1, while a
        // name ending in a dot gives "" and type 4.
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        switch (ext) {
            case "mp4":
            case "mov":
            case "avi":
            case "ts":
            case "mkv":
            case "3gp":
                return 1;
            case "jpg":
            case "jpeg":
            case "png":
            case "bmp":
            case "gif":
                return 2;
            case "mp3":
            case "wav":
            case "aac":
            case "m4a":
                return 3;
            default:
                return 4;
        }
    }
}
