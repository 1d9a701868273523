/*
 * Response to an app update check: the inherited ret and message, plus a Data payload with the
 * upgrade flag, new version, jump and file URLs, file MD5 and upgrade notes. Each toString prints
 * every field, and the outer one embeds the text from Data's toString.
 */
package com.zaltabex.data.bean;

public class CheckAppUpdateBean extends BasePageBean {

	public Data data;

	@Override
	public String toString() {
		return "CheckAppUpdateBean{" +
				"data=" + data +
				", ret=" + ret +
				", message='" + message + '\'' +
				'}';
	}

	/**
	 * Data is a non-static inner class, so each instance belongs to an enclosing
	 * CheckAppUpdateBean instance.
	 */
	public class Data{
		public int is_upgrade;
		public String soft_version;
		public String jump_url;
		public String file_url;
		public String file_md5;
		public String upgrade_des;

		@Override
		public String toString() {
			return "CheckUpdataResponse{" +
					"is_upgrade=" + is_upgrade +
					", soft_version='" + soft_version + '\'' +
					", jump_url='" + jump_url + '\'' +
					", file_url='" + file_url + '\'' +
					", file_md5='" + file_md5 + '\'' +
					", upgrade_des='" + upgrade_des + '\'' +
					'}';
		}
	}

}
