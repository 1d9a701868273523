/*
 * Declares an empty final class with no members, which cannot be subclassed.
 */
package com.zaltabex.dlys.utils;

public final class Placeholder {
}
