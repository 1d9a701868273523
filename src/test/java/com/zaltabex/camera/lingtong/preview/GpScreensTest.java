/*
 * Opens the GP preview, settings and files screens under Robolectric against a GpCameraStandIn.
 * Its command and stream ports go in through system properties before each test and are cleared
 * after it. Screens are reached as the app reaches them: checkConnection first, then the preview,
 * then each further screen built from the intent the preview started. Results are read from the
 * camera's recorded state, the ffmpeg player's status, and the latest toast or dialog, with await
 * giving background work time to land.
 */
package com.zaltabex.camera.lingtong.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.lingtong.GpCamConnector;
import com.zaltabex.camera.lingtong.filemanager.GPFilesActivity;
import com.zaltabex.camera.lingtong.setting.GPCameraSettingActivity;
import com.zaltabex.data.ServerTest;
import com.generalplus.ffmpegLib.ffmpegWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import camerasdk.GpCamCallbacks;
import generalplus.com.GPCamLib.CamWrapper;
import standin.GpCameraStandIn;

/** The GP screens as the app opens them after detection, against the stand-in GP camera on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class GpScreensTest {
    private GpCameraStandIn camera;

    @Before
    public void startCamera() throws IOException {
        // COMMAND_URL is static, so it is set again before each test along with the new camera's
        // ports.
        CamWrapper.COMMAND_URL = "127.0.0.1";
        camera = new GpCameraStandIn(0);
        System.setProperty("gp.camera.port", String.valueOf(camera.port()));
        System.setProperty("gp.stream.port", String.valueOf(camera.streamPort()));
    }

    @After
    public void stopCamera() throws IOException {
        camera.stop();
        System.clearProperty("gp.camera.port");
        System.clearProperty("gp.stream.port");
    }

    /** As DvrInfoFragment does once CameraFactory has found the GP camera. */
    private static ActivityController<GPPreviewActivity> openPreview() {
        // The preview is built only once the connection has been made, so a camera that does not
        // answer fails the test here rather than inside the screen.
        assertTrue(new GpCamConnector().checkConnection());
        return Robolectric.buildActivity(GPPreviewActivity.class).setup();
    }

    /**
     * Runs up to 300 rounds of idling the main looper and sleeping 20 ms, about 6 s, then asserts
     * the condition once more so that a timeout fails as a plain assertion.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void previewPlaysTheCamerasStreamWhileInFront() throws Exception {
        ActivityController<GPPreviewActivity> preview = openPreview();
        // Exactly one stream must have been opened by the time the player reports playing.
        await(() -> camera.streams == 1 && ffmpegWrapper.getInstance().naStatus() == ffmpegWrapper.STATUS_PLAYING);
        preview.pause();
        // This is checked straight after pause with no wait, so the player must stop within pause
        // itself.
        assertEquals(ffmpegWrapper.STATUS_STOPPED, ffmpegWrapper.getInstance().naStatus());
    }

    @Test
    public void previewRecordsAndTakesPictures() throws Exception {
        GPPreviewActivity preview = openPreview().get();
        preview.findViewById(R.id.iv_record_status).performClick();
        await(() -> camera.recording && preview.findViewById(R.id.iv_record_status).isSelected());
        preview.findViewById(R.id.iv_take_photo).performClick();
        // Taking a photo while recording ends the recording, and the record button is no longer
        // selected.
        await(() -> camera.photos == 1 && camera.mode == 1 && !preview.findViewById(R.id.iv_record_status).isSelected());
    }

    @Test
    public void aValuePickedOnTheSettingsScreenIsTheCamerasNewValue() throws Exception {
        GPPreviewActivity preview = openPreview().get();
        preview.findViewById(R.id.ll_setting).performClick();
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(GPCameraSettingActivity.class.getName(), next.getComponent().getClassName());
        ListView settings = Robolectric.buildActivity(GPCameraSettingActivity.class, next).setup().get().findViewById(R.id.lv_list);
        await(() -> settings.getCount() == 2);
        assertEquals("Exposure", ((Map<?, ?>) settings.getItemAtPosition(1)).get("name"));
        // Row 1 is Exposure; clicking it opens a choice dialog, and picking item 5 should make 5
        // both the row's value and the camera's.
        settings.performItemClick(null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 5, 5);
        await(() -> "5".equals(((Map<?, ?>) settings.getItemAtPosition(1)).get("value")));
        assertEquals(5, (int) camera.settings.get("Exposure"));
    }

    @Test
    public void filesScreenListsTheCamerasCardAndDownloadsAFile() throws Exception {
        GPPreviewActivity preview = openPreview().get();
        preview.findViewById(R.id.ll_storage).performClick();
        ListView files = Robolectric.buildActivity(GPFilesActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get().findViewById(R.id.lv_list);
        await(() -> files.getCount() == 2);
        assertEquals("MOVI0001.AVI", ((Map<?, ?>) files.getItemAtPosition(0)).get("name"));
        File movie = new File(GpCamCallbacks.DOWNLOAD_PATH, "MOVI0001.AVI");
        // Removing an earlier download means the 3000-byte length below can only come from this
        // click.
        movie.delete();
        files.performItemClick(null, 0, 0);
        // The toast naming the file marks the end of the download.
        await(() -> ShadowToast.getLatestToast() != null && ServerTest.latestToast().startsWith("MOVI0001.AVI"));
        assertEquals(3000, movie.length());
    }

    @Test
    public void withNoCameraThePreviewAsksForItsWifiAndAPictureFails() throws Exception {
        // Stopping the camera first leaves the preview without a connection from the start.
        camera.stop();
        assertFalse(new GpCamConnector().checkConnection());
        GPPreviewActivity preview = Robolectric.buildActivity(GPPreviewActivity.class).setup().get();
        // The preview asks for the camera's Wi-Fi in a dialog whose title is read from the
        // AppCompat alert layout.
        assertEquals(preview.getString(R.string.wifi_checkprompt),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        preview.findViewById(R.id.iv_take_photo).performClick();
        await(() -> ShadowToast.getLatestToast() != null && preview.getString(R.string.takephoto_failed).equals(ServerTest.latestToast()));
    }
}
