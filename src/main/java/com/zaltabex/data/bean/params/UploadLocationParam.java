/*
 * Upload of one longitude and latitude pair, both held as doubles.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 * 此类描述的是：上传经纬度请求参数
 */
public class UploadLocationParam implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public double longitude;//经度
	
	public double latitude;//维度
	
}
