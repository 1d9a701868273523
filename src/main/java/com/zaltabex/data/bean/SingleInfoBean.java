package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 汽车单片机运行数据实体
 */
public class SingleInfoBean implements Serializable {
	
	private static final long serialVersionUID = 7190181058088422344L;
	
	public String happen_time;//数据产生的时间
	public String deviceid;//车载终端唯一识别号
	public int error_count;//错误次数
	public int scram_count;//急刹车次数
	public int accelerate_count;//急加速次数
	public float engine_speed;//转速
	public float speed;//车速
	public float fuel;//百公里瞬时油耗
	public float thw;//节气门开度
	public float tap;//节油门开度
	public float battery_voltage;//电池电压
	public float total_fuel;//总耗油量
	public float dynamical_fuel;//动态耗油量
}
