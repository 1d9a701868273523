/*
 * Jieli media SDK replacement (not served): the code only names this type for a field of a thread it never starts.
 */
package com.jieli.media.codec.bean;

public class MediaMeta {
}
