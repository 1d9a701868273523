package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 此类描述的是：汽车汇总实体
 */
public class SummaryInfoBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public String happen_time;//数据产生的时间
	public String deviceid;//车载终端唯一识别号
	public int scram_count;//急刹车次数
	public int accelerate_count;//急加速次数
	public float travel_time;//行程时间
	public float max_rotate_speed;//最大转转率
	public float max_speed;//最大车速
	public float hot_time;//热机怠速时间
	public float idling_fuel;//怠速油耗
	public float idling_time;//怠速时间
}
