/*
 * License query response: the base status plus a static nested DataBean whose statusCode is a
 * string, such as "1".
 */
package com.zaltabex.data.bean;

/**
 * 获取License实体
 */
public class LicenseBean extends BasePageBean {

	private static final long serialVersionUID = 1L;

	/**
	 * data : {"statusCode":"1"}
	 */

	public DataBean data;
	
	public static class DataBean {
		/**
		 * statusCode : 1
		 */

		public String statusCode;
	}
}
