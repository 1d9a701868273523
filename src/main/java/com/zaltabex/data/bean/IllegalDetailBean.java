package com.zaltabex.data.bean;

import com.zaltabex.data.bean.square.VideoDetailBean;

/**
 * 
 * 此类描述的是：违章视频信息实体
 */
public class IllegalDetailBean extends VideoDetailBean {
	
	private static final long serialVersionUID = 6888527228690456005L;
	
	public int approveState;//审核状态  ( 1待审核, 2审核通过, 3审核失败)
	public String illegalDate;//违章日期
	public String illegalType;//违章行为
	public String reportPerson;//举报人
	public String plateNumber;//车牌号
	public String illegalAddress;//违章地点
	public String province;//省
	public String city;//市
	public String videoPicture;//封面
	public String createDate;//创建时间
	public int id;//违章视频id
	
}
