/*
 * Request for a user's info, keyed by the numeric person id.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 * 此类描述的是：用户信息参数
 */
public class UserInfoParam implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public int id;//人员id

}
