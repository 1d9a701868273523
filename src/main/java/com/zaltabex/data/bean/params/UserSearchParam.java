/*
 * Friend search request whose key is matched against a nickname or an email.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 *搜素好友参数
 */
public class UserSearchParam implements Serializable {

	private static final long serialVersionUID = 1L;
	public String key;// 用户昵称|邮箱
	
}
