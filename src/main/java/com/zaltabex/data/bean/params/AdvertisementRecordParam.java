/*
 * Request that records an advertisement linked to a device and a creating user, tagged with the
 * software category.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 * 
 *创建广告关联记录
 */
public class AdvertisementRecordParam implements Serializable {

	private static final long serialVersionUID = 1L;
	public String deviceid;
	public int advertisement_id;//广告ID
	public int user_id;//创建者ID
	public String version_category;//软件分类
	
}
