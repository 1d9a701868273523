/*
 * Request to dissolve a group chat identified by its numeric id.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 * 此类描述的是：解散群聊请求参数
 */
public class GroupDeleteParams implements Serializable {

	private static final long serialVersionUID = 1L;

	public int group_id;//群聊ID

}
