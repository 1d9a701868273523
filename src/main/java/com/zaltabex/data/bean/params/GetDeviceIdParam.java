/*
 * Request whose only field is a single device id string.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 * 获取设备id参数
 */
public class GetDeviceIdParam implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String deviceid;//设备id
	
}
