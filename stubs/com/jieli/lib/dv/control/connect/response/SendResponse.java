/*
 * Jieli DV SDK replacement (the SDK is not served): tells whether a command went out (1 = sent).
 */
package com.jieli.lib.dv.control.connect.response;

public interface SendResponse {
    void onResponse(Integer result);
}
