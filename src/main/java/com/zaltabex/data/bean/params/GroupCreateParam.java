/*
 * Request to create a group chat; only the group title is supplied.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 * 此类描述的是：创建群聊请求参数
 */
public class GroupCreateParam implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public String title;//群名称
	
}
