package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 此类描述的是:汽车运行结果定义（自定义记录数据）实体
 */
public class CustomInfoBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public String deviceid; //车载终端唯一识别号
	public String happen_time;//数据产生的时间
	public int accelerate_count;//急加速次数
	public float average_hot_time;//平均水温
	public float average_speed;//平均车速
	public float max_rotate_speed;//最大转速
	public int scram_count;//急退次数
	public float total_travel_time;//启动时间
	public int ignite_count;//点火次数
}
