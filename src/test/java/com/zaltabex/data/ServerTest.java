package com.zaltabex.data;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zaltabex.adlys.R;

import com.zaltabex.data.httputils.ServerConfig;
import com.zaltabex.stub.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Tests against the stand-in cloud server: starts it and points the app's server setting at it. */
public abstract class ServerTest {
    protected CloudServer server;

    @Before
    public void startServer() throws Exception {
        server = CloudServer.start();
        // Set before any request in the test, since the app's HTTP calls resolve the server
        // through this property.
        System.setProperty(ServerConfig.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so a later test does not send requests to a server that has stopped.
        System.clearProperty(ServerConfig.PROPERTY);
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idle comes first: callbacks posted to the main looper only run here, so the
            // condition is checked after they have had their chance.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test instead of spinning forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** The text of the last toast the app's ToastUtils showed. */
    public static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }
}
