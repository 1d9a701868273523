/*
 * Callback interface that reports a single boolean state value to its implementer.
 */
package com.zaltabex.camera;

public interface BooleanChangeListener {
    void onChanged(boolean isTrue);
}
