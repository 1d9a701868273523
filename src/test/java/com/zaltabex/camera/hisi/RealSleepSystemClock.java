package com.zaltabex.camera.hisi;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Robolectric's clock, except that SystemClock.sleep waits as on a phone (Robolectric only moves its clock on):
 * the preview's 2 s work-state poll then polls every 2 s instead of in a loop.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealSleepSystemClock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that Thread.sleep clears, so a thread stopped during the
            // wait still sees it after an early return.
            Thread.currentThread().interrupt();
        }
    }
}
