/*
 * Request for one traffic-violation video's details, keyed by the video's resource id.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 * 获取违章详情
 */
public class GetIllegalDetailParam implements Serializable {
	
	private static final long serialVersionUID = 203209302030924958L;
	
	public int resourceId;//违章视频id
	
}
