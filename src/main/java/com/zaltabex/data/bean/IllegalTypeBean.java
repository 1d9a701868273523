/*
 * A BasePageBean subclass that adds only its serialization version number.
 */
package com.zaltabex.data.bean;

public class IllegalTypeBean extends BasePageBean {

	private static final long serialVersionUID = 1L;
}
