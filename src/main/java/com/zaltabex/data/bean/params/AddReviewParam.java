/*
 * Request to post a comment on a video, carrying the video id, the id of the user being replied
 * to, and the text.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 * 添加评论
 */
public class AddReviewParam implements Serializable {

	public int resourceId;//视频id
	public int replyUserId;// 回复用户id

	public String message;//评论内容
	
}
