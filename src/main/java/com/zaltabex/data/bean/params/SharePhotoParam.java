/*
 * Request to share a photo. fileType defaults to "200" and pictureName to empty; the coordinates
 * and the isOpen and isReview flags are strings.
 */
package com.zaltabex.data.bean.params;

public class SharePhotoParam {

    public String fileType = "200";
    public String pictureName = "";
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
