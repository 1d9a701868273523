package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 此类描述的是：无畏设备信息实体
 */
public class DeviceInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String deviceid; //设备id
	
	public String factory_name; //厂商名称
	
	public String type; //车型 
	
	public String address;//地址
	
	public String obd_version;//版本号
	
	public String obd_md5;//验证值
	
	public String obd_url;
	
	public int status;//认证状态
	
	public int is_beta;//是否接受测试版
}
