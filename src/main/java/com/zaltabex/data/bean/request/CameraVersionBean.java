package com.zaltabex.data.bean.request;

import com.zaltabex.data.bean.BasePageBean;

public class CameraVersionBean extends BasePageBean {

	private static final long serialVersionUID = 1L;

	public CameraVersionData data;

	public static class CameraVersionData {
		public String cam_version; // 8 fields split by ";", the last one is the version
		public String factory_name;
		public String cam_md5;
	}
}
