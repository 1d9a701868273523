package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 登录返回实体
 */
public class UserInfoBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public int id; // 人员id
	public String username; // 用户账号
	
	public String nickname; // 用户名称
	public String sex; // 性别
	public String email; // 邮箱
	public String access_token; // token
	public String portrait;//图片地址
	public String signature;//用户签名
	public String im_id;//用户环信id
	public String im_password;//用户环信登陆密码
	public int is_opened;//用户位置是否开放 1 开放 0 不开放	
	public int channel;//用户所加入私有频道数量
}
