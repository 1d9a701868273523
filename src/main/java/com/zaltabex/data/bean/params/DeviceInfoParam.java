/*
 * Request that looks up device information by a single device id.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 * 此类描述的是：设备信息参数
 */
public class DeviceInfoParam implements Serializable {

	private static final long serialVersionUID = 1L;
	public String deviceid;// 设备ID
	
}
