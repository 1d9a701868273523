/*
 * Common base for server responses: a result status code and its message, which the page beans
 * inherit.
 */
package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 此类描述的是：基类
 */
public class BasePageBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public int ret;//结果状态
	
	public String message;//结果状态信息
	
}
