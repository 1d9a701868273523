/*
 * Holds only a success count from monitoring under a device id.
 */
package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 
 *设备id下的监控信息
 */
public class SucessNumBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public int success_num;//成功个数
	
}
