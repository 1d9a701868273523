/*
 * Password reset by email: the email address, the verification code and the new password.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 * 此类描述的是：用户重设密码参数
 */
public class UserResetPwdParam implements Serializable {

	private static final long serialVersionUID = 2597369217285847866L;
	public String email;// 用户邮箱
	
	public String code;//验证码
	
	public String password;//新密码
	
}
