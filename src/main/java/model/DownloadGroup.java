package model;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a camera file list: a header (date or time slot) or a group of files downloaded together.
 */
public class DownloadGroup {
    public List<MediaFile> files = new ArrayList<>();
    public boolean isHeader;
    public boolean isTitle;
    public boolean checked;
    public boolean allChecked;
    public boolean downloadable;
    public boolean isDownloadable;
    public String dayKey;
    public String hourKey;
    public String halfHourKey;
    public String dateKey;
    public String firstFileName;
    public String fileName;
    public String displayDate;
    public String date;
    public String createTime;
    public String startTime;
    public String endTime;
}
