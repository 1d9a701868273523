/*
 * Upload body carrying a list of SummaryInfoBean car summary records.
 */
package com.zaltabex.data.bean.params;

import com.zaltabex.data.bean.SummaryInfoBean;

import java.util.List;

/**
 *
 *记录汽车汇总数据
 */
public class RecordSummaryParam {
	
	public List<SummaryInfoBean> data;//汽车汇总集合
}
