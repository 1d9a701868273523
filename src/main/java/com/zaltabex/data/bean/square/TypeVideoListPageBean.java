/*
 * A BasePageBean subclass that adds only its serialization version number.
 */
package com.zaltabex.data.bean.square;

import com.zaltabex.data.bean.BasePageBean;

public class TypeVideoListPageBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
}
