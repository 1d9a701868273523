/*
 * Gives each Novatek test a new local camera and points CameraCommands at it. startCamera sets the
 * host property before load, so every URL load builds uses the camera's host, and clears the
 * static isRecording flag, which would otherwise carry over between tests. stopCamera stops the
 * camera and clears the property. await lets the tests wait on work that runs off the main thread
 * while still running the main looper.
 */
package com.zaltabex.camera.novatek;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.stub.NovatekCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import camera.CameraCommands;

/** The stand-in Novatek camera on 127.0.0.1 around each test, the app's camera host pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class NovatekTestBase {
    protected NovatekCamera camera;

    @Before
    public void startCamera() throws IOException {
        camera = new NovatekCamera();
        System.setProperty(CameraCommands.HOST_PROPERTY, camera.host());
        CameraCommands.load();
        CameraUtils.isRecording = false;
    }

    @After
    public void stopCamera() throws IOException {
        camera.stop();
        System.clearProperty(CameraCommands.HOST_PROPERTY);
    }

    /** Runs the main looper until the condition holds, at most 10 s. */
    protected static void await(String what, BooleanSupplier condition) {
        // 500 rounds of 20 ms sleep bound the wait near 10 s; the looper is idled before each
        // check so posted main-thread work has run.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }
}
