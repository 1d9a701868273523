package com.zaltabex.data.bean.params;

/**
 *
 *举报参数
 */
public class ReprotParam {

	public int resourceId;//资源id
	public String reportWhyCode;//举报理由代码 "2-虚假新闻"多个逗号隔开
	
}
