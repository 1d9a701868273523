/*
 * License request that identifies the client by MAC address, SSID and package name.
 */
package com.zaltabex.data.bean.params;

/**
 * 
 *获取License参数
 */
public class GetLicenseParam {
	
	public String mac ;       //mac地址
	public String ssid ;       //ssid号
    public String packageName;
	
}
