/*
 * Serializable request type with no fields, so it carries no parameters of its own.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

/**
 *
 * 获取银行卡信息请求参数
 */
public class GetIdCardInfoParam implements Serializable {
	
	private static final long serialVersionUID = 2214335665441076502L;
	
	
}
