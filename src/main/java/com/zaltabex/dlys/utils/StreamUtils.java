package com.zaltabex.dlys.utils;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {
    private StreamUtils() {
    }

    /** Closes the stream, if any, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is swallowed; a runtime exception thrown by close still reaches the
            // caller.
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
