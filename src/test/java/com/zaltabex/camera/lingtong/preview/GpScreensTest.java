package com.zaltabex.camera.lingtong.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.lingtong.GpCamConnector;
import com.zaltabex.camera.lingtong.filemanager.GPFilesActivity;
import com.zaltabex.camera.lingtong.setting.GPCameraSettingActivity;
import com.zaltabex.data.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.function.BooleanSupplier;

import camerasdk.GpCamCallbacks;
import generalplus.com.GPCamLib.CamWrapper;
import standin.GpCameraStandIn;

/** The GP screens as the app opens them after detection, against the stand-in GP camera on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class GpScreensTest {

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void previewRecordsAndTakesPicturesAndOpensFilesAndSettings() throws Exception {
        CamWrapper.COMMAND_URL = "127.0.0.1";
        GpCameraStandIn camera = new GpCameraStandIn(0);
        System.setProperty("gp.camera.port", String.valueOf(camera.port()));
        try {
            assertTrue(new GpCamConnector().checkConnection());
            GPPreviewActivity preview = Robolectric.buildActivity(GPPreviewActivity.class).setup().get();

            preview.findViewById(R.id.iv_record_status).performClick();
            await(() -> camera.recording && preview.findViewById(R.id.iv_record_status).isSelected());
            preview.findViewById(R.id.iv_take_photo).performClick();
            await(() -> camera.photos == 1 && camera.mode == 1 && !preview.findViewById(R.id.iv_record_status).isSelected());

            camera.settings.put("Exposure", 5);
            preview.findViewById(R.id.ll_setting).performClick();
            Intent next = shadowOf(preview).getNextStartedActivity();
            assertEquals(GPCameraSettingActivity.class.getName(), next.getComponent().getClassName());
            ListView settings = Robolectric.buildActivity(GPCameraSettingActivity.class, next).setup().get().findViewById(R.id.lv_list);
            await(() -> settings.getCount() == 2);
            assertEquals("Exposure", ((Map<?, ?>) settings.getItemAtPosition(1)).get("name"));
            assertEquals("5", ((Map<?, ?>) settings.getItemAtPosition(1)).get("value"));

            new FileOutputStream(new File(GpCamCallbacks.DOWNLOAD_PATH, "PICT0001.JPG")).close();
            preview.findViewById(R.id.ll_storage).performClick();
            next = shadowOf(preview).getNextStartedActivity();
            ListView files = Robolectric.buildActivity(GPFilesActivity.class, next).setup().get().findViewById(R.id.lv_list);
            assertEquals(1, files.getCount());
            assertEquals("PICT0001.JPG", ((Map<?, ?>) files.getItemAtPosition(0)).get("name"));
        } finally {
            camera.stop();
            System.clearProperty("gp.camera.port");
        }
    }

    @Test
    public void withNoCameraThePreviewAsksForItsWifiAndAPictureFails() throws Exception {
        CamWrapper.COMMAND_URL = "127.0.0.1";
        GpCameraStandIn camera = new GpCameraStandIn(0);
        camera.stop();
        System.setProperty("gp.camera.port", String.valueOf(camera.port()));
        try {
            assertFalse(new GpCamConnector().checkConnection());
            GPPreviewActivity preview = Robolectric.buildActivity(GPPreviewActivity.class).setup().get();
            assertEquals(preview.getString(R.string.wifi_checkprompt),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            preview.findViewById(R.id.iv_take_photo).performClick();
            await(() -> ShadowToast.getLatestToast() != null && preview.getString(R.string.takephoto_failed).equals(ServerTest.latestToast()));
        } finally {
            System.clearProperty("gp.camera.port");
        }
    }
}
