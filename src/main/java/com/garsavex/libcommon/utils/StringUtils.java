/*
 * Tells whether a string is null or has no characters.
 */
package com.garsavex.libcommon.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
