/*
 * Request to invite a friend into a group, given the group id and the friend's user id.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 *邀请好友入群请求参数
 */
public class GroupAddParam implements Serializable {

	private static final long serialVersionUID = 1L;

	public int group_id;//群组ID
	
	public int user_id;//好友id
	
}
