package model;

import java.util.Calendar;

/**
 * A file on the camera's SD card, as each brand's file list gives it; the download manager and the
 * file screens read it.
 */
public class MediaFile {
    /** The name without folder; fileName is the same name as the Jieli and Yizhi lists read it. */
    public String name;
    public String fileName;
    /** The path on the camera. */
    public String path;
    public String filePath;
    public String baseUrl;
    public long size;
    public long fileSize;
    public long downloadSize;
    /** 33 = protected (urgent) file, 110 = parking file, 32 = normal. */
    public int fileType;
    public int type;
    /** 0x01 = front camera, 0x02 = rear camera. */
    public int cameraChannel;
    public int storageType;
    public boolean external;
    public int index;
    public boolean isPhoto;
    public boolean isPicture;
    public long createTime;
    public long timestamp;
    public long startTimeSeconds;
    public long timeMillis;
    public int duration;
    public Calendar startTime;
    public Calendar endTime;
    /** The date text of the file, "yyyy/MM/dd HH:mm:ss". */
    public String time;
    public String dateTime;
    public String cameraType;
    private String url;
    private String thumbPath;
    private String thumbnailUrl;
    private String linkedPath;
    private String previewPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        this.fileName = name;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }

    public String getFpath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public String getDownloadUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getLinkedPath() {
        return linkedPath;
    }

    public void setLinkedPath(String linkedPath) {
        this.linkedPath = linkedPath;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDateText(String dateText) {
        this.time = dateText;
    }
}
