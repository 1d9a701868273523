/*
 * Checks that starting the Robolectric application registers it as both AppContext's application
 * and VLCApplication's instance. It also checks that each of the app's eight storage folders
 * exists as a directory afterwards.
 */
package com.example.ipcamera.application;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.context.AppContext;

@RunWith(RobolectricTestRunner.class)
public class VLCApplicationTest {

    @Test
    public void startUpSetsTheContextAndMakesTheFolders() {
        // Robolectric creates and starts the application before the test body runs, so the folders
        // must already exist here with no further call.
        VLCApplication app = (VLCApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.getApplication());
        assertSame(app, VLCApplication.getInstance());
        for (String dir : new String[]{VLCApplication.rootPath, VLCApplication.downloadPath, VLCApplication.logPath, VLCApplication.localPicturePath,
                VLCApplication.otaPath, VLCApplication.tempPath, VLCApplication.clipVideoPath, VLCApplication.cachePath}) {
            assertTrue(dir, new File(dir).isDirectory());
        }
    }
}
