/*
 * Result reporting storage as nullable status, free and total integers. Its toString methods print
 * the code and the nested values together.
 */
package com.zaltabex.camera.yizhi.result;

public class SdcardResult extends BaseResult{

    public InfoBean info;

    @Override
    public String toString() {
        return "SdcardResult{" +
                "info=" + info +
                ", result=" + result +
                '}';
    }

    public static class InfoBean {

        public Integer status;
        /**
         * Unboxing free or total while it is null throws NullPointerException, so check for null
         * first.
         */
        public Integer free;
        public Integer total;

        @Override
        public String toString() {
            return "InfoBean{" +
                    "status=" + status +
                    ", free=" + free +
                    ", total=" + total +
                    '}';
        }
    }
}
