/*
 * Holds the integer result code that every result class in this package inherits, starting at -1.
 */
package com.zaltabex.camera.yizhi.result;

import java.io.Serializable;

public class BaseResult implements Serializable {
    public int result = -1;

    @Override
    public String toString() {
        return "BaseResult{" +
                "result=" + result +
                '}';
    }
}
