/*
 * A user's id, username, nickname and portrait together with their latitude and longitude, both
 * held as double values.
 */
package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 
 * 此类描述的是:用户位置实体
 */
public class UserLocationBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public int id;//用户id
	
	public String username;//用户名
	
	public String nickname;//用户昵称
	
	public String portrait;//用户头像
	
	public double latitude;//纬度

	public double longitude;//经度
	
	
}
