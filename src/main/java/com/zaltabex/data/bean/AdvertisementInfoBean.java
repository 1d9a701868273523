/*
 * Carries one launch advertisement's id, title, cover and link as public fields of a Serializable
 * value object.
 */
package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 开机广告信息实体
 */
public class AdvertisementInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public int id;//广告ID
	public String title;//广告标题
	public String cover;//广告封面
	public String link;//广告链接
	
}
