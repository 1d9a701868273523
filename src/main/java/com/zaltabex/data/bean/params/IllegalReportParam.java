/*
 * Violation report request that pairs a video with its location and violation details. fileType
 * defaults to "300", and longitude and latitude travel as strings rather than numbers.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 * 违章上报请求参数
 */
public class IllegalReportParam implements Serializable {

    private static final long serialVersionUID = -3537602952981950653L;

    /**
     * fileType : 300
     */

    public String fileType = "300";
    public int videoTime;
    /**
     * Defaults to the empty string, like pictureName, while province, city and the coordinates
     * stay null until set.
     */
    public String videoName = "";

    public String pictureName = "";
    public String province;
    public String city;
    public String longitude;
    public String latitude;

    public String languageCode;
    public String des;
    public String packageName;;

    public String illegal_address;//违章地址
    public String illegal_date;//违章日期 yyyy-MM-dd
    public String illegal_type;//违章类型,多个","隔开
    public String report_person;//举报人
    public String plate_number;//车牌号

}
