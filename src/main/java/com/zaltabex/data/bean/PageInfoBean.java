/*
 * Paging metadata for a list: current page, total page count, records per page and total record
 * count.
 */
package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 
 *page分页信息
 */
public class PageInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public int currentPage;//页码
	public int pageCount;//总页码
	public int perPage;//每页条数
	public int totalCount;//总记录条数
	
}
