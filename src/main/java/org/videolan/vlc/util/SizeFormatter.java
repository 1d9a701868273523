package org.videolan.vlc.util;

import java.text.DecimalFormat;

/**
 * Text helpers: a byte count as readable size text.
 */
public class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** The size as text in the largest unit it reaches, one decimal at most: "0", "512 B", "1.5 MB". */
    public static String format(long size) {
        if (size <= 0) {
            return "0";
        }
        // The power of 1024 reached: for 1536 this is about 1.06, so group 1 and the text "1.5
        // KB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + UNITS[digitGroups];
    }
}
