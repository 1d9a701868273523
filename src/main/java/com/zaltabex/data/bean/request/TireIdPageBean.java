/*
 * A response bean whose data holds a list of TireInfoBean entries, alongside the inherited
 * BasePageBean fields.
 */
package com.zaltabex.data.bean.request;

import com.zaltabex.data.bean.BasePageBean;
import com.zaltabex.data.bean.TireInfoBean;

import java.util.List;

public class TireIdPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;

	public List<TireInfoBean> data;
}
