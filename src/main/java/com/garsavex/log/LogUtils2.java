/*
 * A final class with no members that cannot be instantiated.
 */
package com.garsavex.log;

public final class LogUtils2 {
    private LogUtils2() {
    }
}
