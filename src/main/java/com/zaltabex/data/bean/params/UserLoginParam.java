/*
 * Login request: area code, account name, password, and the package name that identifies the
 * calling app.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 * 此类描述的是：用户登陆参数
 */
public class UserLoginParam implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String areaCode;//地区代码
	
	public String username;// 用户账号  
	
	public String password;// 用户密码

	public String packageName;//唯一标识
	
}
