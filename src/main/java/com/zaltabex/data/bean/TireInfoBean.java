/*
 * One stored tire record; every field, including id and tire pressure, is a String, so pressure
 * must be parsed before any arithmetic.
 */
package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 
 * 此类描述的是：轮胎信息实体
 */
public class TireInfoBean implements Serializable {
	
	public static final long serialVersionUID = 1L;
	
	public String id; //轮胎id
	
	public String remark; //备注
	
	public String create_time; //创建时间
	
	public String deviceid; //设备id
	
	public String tire_pressure; //胎压
	
	public String user_id; //用户id
	
}
