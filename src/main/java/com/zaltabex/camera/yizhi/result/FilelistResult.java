/*
 * Result that lists files grouped by folder. Each info entry holds a folder name, a count and file
 * records with name, duration, size, two time values and a type code.
 */
package com.zaltabex.camera.yizhi.result;

import java.util.ArrayList;
import java.util.List;

public class FilelistResult extends BaseResult {

    /**
     * This starts as an empty list, so code that builds the result directly can iterate it without
     * a null check.
     */
    public List<InfoBean> info = new ArrayList<>();

    public static class InfoBean {

        public String folder;
        public Integer count;
        public List<FilesBean> files;

        public static class FilesBean {

            public String name;
            public Integer duration;
            public Integer size;
            /**
             * Both time fields are Long, which leaves room for values beyond the int range.
             */
            public Long createtime;
            public Long createtimestr;
            public Integer type;

            @Override
            public String toString() {
                return "FilesBean{" +
                        "name='" + name + '\'' +
                        ", duration=" + duration +
                        ", size=" + size +
                        ", createtime=" + createtimestr +
                        ", type=" + type +
                        '}';
            }
        }
    }
}
