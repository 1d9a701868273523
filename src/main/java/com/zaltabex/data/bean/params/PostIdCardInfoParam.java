package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 *提交银行卡信息请求参数
 */
public class PostIdCardInfoParam implements Serializable {

	private static final long serialVersionUID = 4140071751964328421L;
	
	//名单
	public String identity_card;//身份证号
	//三要素
	public String bank_card_number;//银行卡号
	public String bank_card_type;// 银行卡类型
	public String the_name;// 姓名
	
}
