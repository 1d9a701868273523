/*
 * A response bean that carries a single DeviceInfoBean in data, alongside the BasePageBean fields.
 */
package com.zaltabex.data.bean.request;

import com.zaltabex.data.bean.BasePageBean;
import com.zaltabex.data.bean.DeviceInfoBean;

public class DeviceInfoPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;

	public DeviceInfoBean data;
}
