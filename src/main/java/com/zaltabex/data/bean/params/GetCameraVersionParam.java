package com.zaltabex.data.bean.params;

public class GetCameraVersionParam {


	public String factory_model;
	
	/*
	 *  "moth_key" : "Mo100C_1",     //无畏 Mo100C_1   MO100_1
        "link_key" : "Link-1",      //查看精灵 Link-1
        "oper_key" : "Oper_1",      // 社区视频 Oper_1

	 *  */


}
