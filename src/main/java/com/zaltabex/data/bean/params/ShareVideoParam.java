/*
 * Request to share a video with the same fields as SharePhotoParam, except that fileType defaults
 * to "100", videoTime and videoName are added, and pictureName starts as null rather than empty.
 */
package com.zaltabex.data.bean.params;

public class ShareVideoParam {

    public String fileType = "100";
    public int videoTime;
    public String videoName;

    public String pictureName;
    public String coordinate;
    public String longitude;
    public String latitude;
    public String isOpen;

    public String isReview;
    public String languageCode;
    public String des;
    public String packageName;
    public String deviceInfo;//终端信息
}
