/*
 * Password reset by phone: area code, number, new password and verification code, with packageName
 * defaulting to empty.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

public class PhoneResetpwdParam implements Serializable {

	public String areaCode;//地区代号
	
	public String phone;//手机号
	
	public String password;//密码
	
	public String code;//验证码
	
	public String packageName = "";
	
}
