/*
 * Holds a vehicle's id, model, brand and displacement; displacement is a float, so a fractional
 * value like 1.6 fits.
 */
package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 此类描述的是:车辆信息实体类
 */
public class CarInfoBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public int id; // id
	
	public String model; // 车辆型号
	
	public float displacement;//车辆排气量
	
	public String brand;//品牌
}
