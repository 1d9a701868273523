/*
 * Request to delete one tire by its string id, with the user's access token sent alongside.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 * 此类描述的是：删除轮胎参数
 */
public class DeleteTireParam implements Serializable {

	private static final long serialVersionUID = 1L;
	public String access_token;// 用户access_token
	
	public String id;//轮胎id
	
}
