/*
 * Describes one camera media file by its path, size, camera, recording type, start time and
 * duration; the name, end time and creation time are derived from these. Two entries are equal
 * when path and camera match, so the same path on the front and rear cameras gives two distinct
 * files.
 */
package com.jieli.stream.dv.running2.bean;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * A media file on the camera's SD card, as its file list describes it.
 */
public class FileInfo {
    /** type of a loop recording */
    public static final int TYPE_NORMAL = 1;
    /** type of a protected (emergency) recording */
    public static final int TYPE_EMERGENCY = 2;

    private String path;
    private long size;
    private String cameraType = "0";
    private int type = TYPE_NORMAL;
    private Calendar startTime;
    private int duration;

    /** The path on the camera, e.g. DCIM/1/VID_20240101_120000.MOV. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        // Text after the last '/', or the whole path when it has none: "DCIM/1/a.MOV" gives
        // "a.MOV".
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** "0" front camera, "1" rear camera. */
    public String getCameraType() {
        return cameraType;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isVideo() {
        String name = getName();
        // Any name not ending in .jpg, .jpeg or .png, in any case, counts as video: "a.MOV" is a
        // video and "b.JPG" is not.
        return name != null && !name.toLowerCase(Locale.ROOT).matches(".*\\.(jpg|jpeg|png)");
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public Calendar getEndTime() {
        // Clones the start so that adding the duration leaves startTime unchanged; 12:00:00 plus
        // 90 s gives 12:01:30.
        Calendar end = (Calendar) startTime.clone();
        end.add(Calendar.SECOND, duration);
        return end;
    }

    public long getCreateTime() {
        return startTime.getTimeInMillis();
    }

    /** Length of a video in seconds. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileInfo)) return false;
        FileInfo other = (FileInfo) o;
        // Size, type and times play no part in equality, matching hashCode.
        return Objects.equals(path, other.path) && Objects.equals(cameraType, other.cameraType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, cameraType);
    }

    @Override
    public String toString() {
        return "FileInfo{" + path + ", camera " + cameraType + ", type " + type + ", " + size + " bytes}";
    }
}
