package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 *根据类型 获取视频列表参数
 */
public class TypeVideoParam implements Serializable {

	public int typeId;//查看类型id

	public String packageName = "";//名称
	public int page;//当前页
	
	public int per_page;//每页条数
	
}
