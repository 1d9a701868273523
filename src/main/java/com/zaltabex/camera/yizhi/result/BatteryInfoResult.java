/*
 * Result whose info object carries nullable integer charge and capacity values.
 */
package com.zaltabex.camera.yizhi.result;

public class BatteryInfoResult extends BaseResult {

    public InfoBean info;

    public static class InfoBean {

        public Integer charge;
        public Integer capacity;
    }
}
