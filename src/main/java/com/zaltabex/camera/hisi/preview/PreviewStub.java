/*
 * Declares an empty final class with no members; it cannot be subclassed.
 */
package com.zaltabex.camera.hisi.preview;

public final class PreviewStub {
}
