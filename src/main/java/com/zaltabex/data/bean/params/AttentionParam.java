package com.zaltabex.data.bean.params;

/**
 *
 *我的粉丝列表
 */
public class AttentionParam extends BaseUserResourceListParam {


    public String type;//类型 1:product     2:用户id


}
