/*
 * Result whose info object carries a single nullable integer value.
 */
package com.zaltabex.camera.yizhi.result;

public class InfoCamResult extends BaseResult {

    public InfoBean info;

    public static class InfoBean {

        public Integer value;
    }
}
