/*
 * Result listing setting values, where each info entry pairs a setting name with a nullable
 * integer value.
 */
package com.zaltabex.camera.yizhi.result;

import java.util.List;

public class SettingsValueResult extends BaseResult {

    public List<InfoBean> info;

    public static class InfoBean {

        public String name;
        /**
         * Boxed, so a missing value stays null instead of reading as 0.
         */
        public Integer value;

        @Override
        public String toString() {
            return "InfoBean{" +
                    "name='" + name + '\'' +
                    ", value=" + value +
                    '}';
        }
    }
}
