/*
 * Paged list request narrowed to one user's resources by userId.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 * 此类描述的是：视频列表页面视频数据基类(其它字段可无视)
 */
public class BaseUserResourceListParam extends BaseListParam implements Serializable {
	
	public int userId;
	
}
