/*
 * A response bean whose data holds a list of UserLocationBean entries, alongside the inherited
 * BasePageBean fields.
 */
package com.zaltabex.data.bean.request;

import com.zaltabex.data.bean.BasePageBean;
import com.zaltabex.data.bean.UserLocationBean;

import java.util.List;

public class UserLocationPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;

	public List<UserLocationBean> data;
}
