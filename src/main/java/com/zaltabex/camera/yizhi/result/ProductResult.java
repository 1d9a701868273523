/*
 * Result whose info object holds three strings: company, model and soc.
 */
package com.zaltabex.camera.yizhi.result;

public class ProductResult extends BaseResult {

    public InfoBean info;

    public static class InfoBean {

        public String company;
        public String model;
        public String soc;
    }
}
