/*
 * Wraps a single violation-video detail record in the standard ret and message response.
 */
package com.zaltabex.data.bean;

/**
 * 
 * 此类描述的是：违章详情
 */
public class IllegalDetailPageBean extends BasePageBean  {
	
	private static final long serialVersionUID = -1703309333106708023L;
	
	public IllegalDetailBean data;
	
}
