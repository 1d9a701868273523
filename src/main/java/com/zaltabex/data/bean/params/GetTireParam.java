/*
 * Request for the user's tires, identified only by the access token.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 *获取轮胎参数
 */
public class GetTireParam implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String access_token;//access_token
	
}
