/*
 * Profile update request: nickname, signature, sex, location visibility (1 public, 0 private) and
 * an avatar image File.
 */
package com.zaltabex.data.bean.params;

import java.io.File;
import java.io.Serializable;

/**
 * 更新用户信息实体
 */
public class UpdateUserParams implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String nickname; // 用户名称 
	
	public File image; // 图片
	
	public int is_opened;//个人位置是否公开  1：公开 0：不公开

	public String signature;//签名
	
	public String sex;//性别
	
	/**
	 * Prints image through File.toString, which gives the path rather than the contents; unset
	 * String fields print as null.
	 */
	@Override
	public String toString() {
		return "UpdateUserParams{nickname='" + nickname + "', image=" + image
				+ ", is_opened=" + is_opened + ", signature='" + signature
				+ "', sex='" + sex + "'}";
	}

}
