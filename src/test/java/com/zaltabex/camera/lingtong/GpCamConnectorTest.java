/*
 * Checks GpCamConnector.checkConnection against a GpCameraStandIn on the loopback address. It
 * returns true while the camera runs, after which Menu.xml is written to the download path and the
 * camera's first received command is 0/1. It returns false once the camera has stopped.
 */
package com.zaltabex.camera.lingtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import camerasdk.GpCamCallbacks;
import generalplus.com.GPCamLib.CamWrapper;
import standin.GpCameraStandIn;

/** The GP connection through the CamWrapper replacement and the stand-in GP camera on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class GpCamConnectorTest {

    @Test
    public void connectedWhenTheCameraAnswersAndNotWhenItDoesNot() throws Exception {
        CamWrapper.COMMAND_URL = "127.0.0.1";
        GpCameraStandIn camera = new GpCameraStandIn(0);
        System.setProperty("gp.camera.port", String.valueOf(camera.port()));
        File menu = new File(GpCamCallbacks.DOWNLOAD_PATH, "Menu.xml");
        // Deleting any earlier menu means the existence check below sees only a file written by
        // this connection.
        menu.delete();
        try {
            assertTrue(new GpCamConnector().checkConnection());
            // The file may appear after checkConnection returns, so it is polled for up to 100 ×
            // 20 ms = 2 s.
            for (int i = 0; i < 100 && !menu.exists(); i++) {
                Thread.sleep(20);
            }
            assertTrue(new String(Files.readAllBytes(menu.toPath()), "UTF-8").contains("name=\"Exposure\" value=\"3\""));
            assertEquals("0/1", camera.received.get(0));
        } finally {
            camera.stop();
        }
        assertFalse(new GpCamConnector().checkConnection());
        System.clearProperty("gp.camera.port");
    }
}
