/*
 * Paging parameters for list requests: the page number and the items per page, which subclasses
 * inherit.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 * 此类描述的是：列表基础参数
 */
public class BaseListParam implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public int page;
	
	public int per_page;
	
}
