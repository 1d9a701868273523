package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 *获取广告数据
 */
public class AdvertisementParam implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String version_category = "01";//01代表无畏,02代表视听
	public int arrangement;//排列方式 1代表竖向 , 2代表横向
	public int type;//版本类型  1、代表open,2、代表system,3、代表opera,4、代表Screen,5、代表Start
	
}
