/*
 * Sign-up request with email, password and account name, all held as strings.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 * 注册实体
 */
public class UserSingleupParam implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public String email; // 邮箱
	
	public String password; // 用户密码
	
	public String username; // 用户账号

}
