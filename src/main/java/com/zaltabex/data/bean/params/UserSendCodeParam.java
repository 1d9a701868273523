/*
 * Asks for a verification code to be sent to one email address.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 *发送验证码参数
 */
public class UserSendCodeParam implements Serializable{

	private static final long serialVersionUID = 1L;
	public String email;// 用户邮箱
	
}
