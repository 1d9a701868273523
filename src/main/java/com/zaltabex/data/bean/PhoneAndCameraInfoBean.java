/*
 * Server reply for a phone and camera: authority_level as the string "1" or "2", is_support_report
 * as 0 or 1, and oss_address.
 */
package com.zaltabex.data.bean;

import java.io.Serializable;

public class PhoneAndCameraInfoBean implements Serializable {

	private static final long serialVersionUID = 570826326056853445L;

	public  String authority_level;
	//申请权限的等级 "1"低权的"2"高权
	public int is_support_report;//该相机推送的视频能上报  0不能  1能
	public String oss_address;

}
