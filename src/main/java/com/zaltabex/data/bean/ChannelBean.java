package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 频道
 */
public class ChannelBean implements Serializable {
	
	private static final long serialVersionUID = -4769489608998353643L;
	public int id;
	public String channelname;
	public int isprivate = 0;//是否私有群组, 1 公有, 2 私有 
	public int isjoin = 0;//是否已加入该群组 1 是 -1 否
	public String hx_id;//群组id
		
}
