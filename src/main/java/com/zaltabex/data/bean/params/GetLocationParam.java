/*
 * Asks for several users' locations at once, with ids packed into one comma-separated string such
 * as "3,7,12".
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 * 此类描述的是：获取用户位置请求参数
 */
public class GetLocationParam implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String ids;//以逗号（,）分割的用户id集合
	
}
