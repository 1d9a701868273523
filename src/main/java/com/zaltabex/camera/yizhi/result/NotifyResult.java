/*
 * Serializable notification message. It does not extend BaseResult, so it has no result code, and
 * it carries a message id, a timestamp and a nested info object.
 */
package com.zaltabex.camera.yizhi.result;

import java.io.Serializable;

public class NotifyResult implements Serializable {
    public String msgid;

    public InfoBean info;

    public Long time;

    @Override
    public String toString() {
        return "NotifyResult{" +
                "msgid='" + msgid + '\'' +
                ", info=" + info +
                ", time=" + time +
                '}';
    }

    /**
     * Every field is boxed and stays null unless the message supplies it, so readers check for
     * null before unboxing.
     */
    public static class InfoBean {

        public Integer capacity;
        public Integer change;

        public Integer value;

        public Integer status;
    }
}
