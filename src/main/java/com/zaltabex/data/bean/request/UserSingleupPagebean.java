/*
 * A response bean that carries a single UserInfoBean in data, alongside the BasePageBean fields.
 */
package com.zaltabex.data.bean.request;

import com.zaltabex.data.bean.BasePageBean;
import com.zaltabex.data.bean.UserInfoBean;

public class UserSingleupPagebean extends BasePageBean {

	private static final long serialVersionUID = 1L;

	public UserInfoBean data;
}
