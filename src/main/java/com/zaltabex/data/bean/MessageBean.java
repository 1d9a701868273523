package com.zaltabex.data.bean;

import java.io.Serializable;

/**
 * 体验报告里的消息实体
 */
public class MessageBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public int id; // 人员id
	
	public int type; //消息类型 1 系统; 2 故障; 3 保养提醒
	
	public String errorcode; //故障代码
	
	public String title; //消息标题 
	
	public String deviceid; //发送消息对应设备号
	
	public String content; //消息内容
	
	public String createtime; //创建时间
	
	public String starttime;//消息显示开始时间
	
	public String endtime; //消息显示结束时间
	
	public String url; // 链接
	
	public int isread = 0;//阅读信息
	
}
