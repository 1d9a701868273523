/*
 * Request to store a tire reading for a device under the user's access token; the pressure and a
 * remark are sent as strings.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 * 此类描述的是：存储轮胎数据参数
 */
public class RecordTireParam implements Serializable {

	private static final long serialVersionUID = 1L;
	public String deviceid;// 设备id
	public String access_token;// 用户access_token
	
	public String tire_pressure;//轮胎压力
	public String remark;//备注
	
}
