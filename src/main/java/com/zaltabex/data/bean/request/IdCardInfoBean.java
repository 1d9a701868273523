/*
 * A BasePageBean subclass that declares only its serialization version number.
 */
package com.zaltabex.data.bean.request;

import com.zaltabex.data.bean.BasePageBean;

public class IdCardInfoBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
}
