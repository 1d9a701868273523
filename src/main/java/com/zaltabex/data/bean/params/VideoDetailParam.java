package com.zaltabex.data.bean.params;

/**
 * 
 *视频详情参数
 */
public class VideoDetailParam {
	
	public int resourceId;//资源id
	public int userId;// 用户id
}
