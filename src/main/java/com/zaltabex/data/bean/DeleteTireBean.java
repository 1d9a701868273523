/*
 * Response to a tire deletion: the base status plus a list of TireInfoBean records.
 */
package com.zaltabex.data.bean;

import java.util.List;

public class DeleteTireBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
	
	public List<TireInfoBean> data;//轮胎列表集合
}
