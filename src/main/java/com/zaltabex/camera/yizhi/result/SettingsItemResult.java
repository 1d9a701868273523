/*
 * Result listing settings, where each info entry names a setting and pairs its option strings with
 * a list of integer indexes.
 */
package com.zaltabex.camera.yizhi.result;

import java.util.List;

public class SettingsItemResult extends BaseResult {

    /**
     * This is null when the payload has no info, unlike FilelistResult, which starts with an empty
     * list.
     */
    public List<InfoBean> info;

    public static class InfoBean {

        public String name;
        public List<String> items;
        public List<Integer> index;

        @Override
        public String toString() {
            return "InfoBean{" +
                    "name='" + name + '\'' +
                    ", items=" + items +
                    ", index=" + index +
                    '}';
        }
    }
}
