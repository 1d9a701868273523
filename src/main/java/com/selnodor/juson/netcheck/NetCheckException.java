/*
 * Checked exception with an optional detail message, visible only inside this package.
 */
package com.selnodor.juson.netcheck;

class NetCheckException extends Exception {
    public NetCheckException() {
    }

    public NetCheckException(String detailMessage) {
        super(detailMessage);
    }
}
