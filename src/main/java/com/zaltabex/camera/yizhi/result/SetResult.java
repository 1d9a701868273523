/*
 * Result carrying the inherited code plus a plain string info, and toString prints both.
 */
package com.zaltabex.camera.yizhi.result;

public class SetResult extends BaseResult {

    public String info;

    @Override
    public String toString() {
        return "SetResult{" +
                "info='" + info + '\'' +
                ", result=" + result +
                '}';
    }
}
