/*
 * Request body that uploads a batch of abnormal-driving records in one list.
 */
package com.zaltabex.data.bean.params;

import com.zaltabex.data.bean.AbnormalInfoBean;

import java.util.List;

/**
 * 
 * 此类描述的是：异常驾驶信息实体
 */
public class AbnormalParam {
	
	
	public List<AbnormalInfoBean> data;//集合数据
	
}
