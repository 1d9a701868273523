/*
 * Holds one abnormal-driving record: its id, the device it came from, when it happened, and a
 * free-text detail.
 */
package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 
 * 此类描述的是：异常驾驶信息实体
 */
public class AbnormalInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public int abnormal_id;//异常记录id
	
	public String happen_time;//数据创建时间
	
	public String deviceid;//deviceid
	
	public String detail;//详细情况
	
}
