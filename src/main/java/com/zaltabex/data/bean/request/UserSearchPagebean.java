/*
 * A response bean whose data holds a list of UserInfoBean results, alongside the inherited
 * BasePageBean fields.
 */
package com.zaltabex.data.bean.request;

import com.zaltabex.data.bean.BasePageBean;
import com.zaltabex.data.bean.UserInfoBean;

import java.util.List;

public class UserSearchPagebean extends BasePageBean {

	private static final long serialVersionUID = 1L;

	public List<UserInfoBean> data;
}
