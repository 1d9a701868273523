/*
 * Holds a camera logo image and the time it was last updated, both as strings.
 */
package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 获取相机冷备logo实体
 */
public class DeviceIdBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public String logo_image;
	public String update_time;

}
