/*
 * Logo query response: the base status plus a static nested DataBean holding the logo image and
 * its update time.
 */
package com.zaltabex.data.bean;

/**
 * 获取logo实体
 */
public class LogoBean extends BasePageBean {


	private static final long serialVersionUID = -5675173769971720699L;

	public DataBean data;

    
    public static class DataBean {

        public String logo_image;
        public String update_time;
    }
}
