/*
 * Registration request with area code and phone, email, password, verification code and language.
 * packageName defaults to the empty string rather than null.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

public class PhoneRegisterParam implements Serializable {

	private static final long serialVersionUID = -8033591296255913524L;
	public String areaCode;//地区代号
	
	public String phone;//手机号
	
	public String email;//邮箱
	
	public String password;//密码
	
	public String code;//验证码
	
	public String languageCode;
	
	public String packageName = "";
	
}
