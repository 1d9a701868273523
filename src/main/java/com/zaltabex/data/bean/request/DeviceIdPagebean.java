/*
 * A response bean that carries a single DeviceIdBean in data, alongside the BasePageBean fields.
 */
package com.zaltabex.data.bean.request;

import com.zaltabex.data.bean.BasePageBean;
import com.zaltabex.data.bean.DeviceIdBean;

public class DeviceIdPagebean extends BasePageBean {

	private static final long serialVersionUID = 1L;

	public DeviceIdBean data;
}
