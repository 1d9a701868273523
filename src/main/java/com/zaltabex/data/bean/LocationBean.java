package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 此类描述的是：定位信息实体
 */
public class LocationBean implements Serializable {
	
	private static final long serialVersionUID = 2624361106678437126L;
	
	public String name;//地址名称
	public String address;//地址
	public boolean isCheck;//是否选中
	
	public String city;//市
	public String district;//区
	public String province;//省
	public double lat;//纬度
	public double lng;//经度
	
}
