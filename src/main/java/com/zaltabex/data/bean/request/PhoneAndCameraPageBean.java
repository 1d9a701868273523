/*
 * A response bean that carries one PhoneAndCameraInfoBean in data, alongside the inherited
 * BasePageBean fields.
 */
package com.zaltabex.data.bean.request;

import com.zaltabex.data.bean.BasePageBean;
import com.zaltabex.data.bean.PhoneAndCameraInfoBean;

public class PhoneAndCameraPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;

	public PhoneAndCameraInfoBean data;
}
