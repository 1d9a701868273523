/*
 * Paging request for the friend list; it has the same fields as BaseListParam but does not extend
 * it.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 * @Explain 用户好友列表模型
 */
public class FriendListParam implements Serializable {

	private static final long serialVersionUID = 1L;
	public int page;//当前页
	
	public int per_page;//每页数据条数
	
}
