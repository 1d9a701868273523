/*
 * Upload body for a batch of single-chip car readings, each one a SingleInfoBean snapshot.
 */
package com.zaltabex.data.bean.params;

import com.zaltabex.data.bean.SingleInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 *
 *记录汽车单片机运行数据参数
 */
public class RecordSingleParam implements Serializable {

	private static final long serialVersionUID = 2340208783775711025L;
	
	public List<SingleInfoBean> data;//单片机数据集合
}
