/*
 * Static checks that forward their arguments to NetCheckHelper and return its result, alongside
 * native methods bound to a library loaded at class initialization.
 */
package com.selnodor.juson.netcheck;

import java.util.HashMap;
import java.util.List;

public class OuterChecker {
    public static final int DEFAULT_TIMEOUT_MS = 500;

    public static boolean isValid(int opened) {
        return NetCheckHelper.check(opened);
    }

    public static boolean checkAddresses(List<HashMap> addrilst, int openn) {
        return NetCheckHelper.checkWithAddresses(addrilst, openn);
    }

    private static native int na_check(int open);

    private static native int na_checkWithAddresses(List addrilst, int openn);

    static {
        // Runs once when the class initializes; if the library cannot be found,
        // UnsatisfiedLinkError propagates out of initialization.
        System.loadLibrary("outerchecker");
    }
}
