/*
 * Reports phone and camera details as strings: model, camera, app and system versions, IMEI,
 * device id and language.
 */
package com.zaltabex.data.bean.params;

public class PhoneAndCamParam {

    public String model;
    public String cam_version;
    public String package_name;
    public String app_version;
    public String imei;
    public String system_version;
    public String deviceid;
    public String language_code;
}
