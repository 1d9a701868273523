/*
 * Request to add a friend, carrying only the friend's numeric user id.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 * @Explain 增加好友数据
 */
public class FriendAddParam implements Serializable {

	private static final long serialVersionUID = 1L;
	public int friend_id;// 好友id
	
}
