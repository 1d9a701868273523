/*
 * Minimal request that carries only the numeric id of a resource.
 */
package com.zaltabex.data.bean.params;

/**
 * 基本资源参数类
  */
public class BaseResourceParam {
	public int resourceId;  
}
