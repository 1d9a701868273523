/*
 * Drives the app from the preview through the settings screens and the file list, and checks each
 * result both on screen and in the StandInCamera's state. Every step waits on the looper through
 * waitFor, click, or idle. next and back move between screens, so screens must be opened in the
 * order the app opens them.
 */
package com.jieli.stream.dv.running2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ipcamera.application.VLCApplication;
import com.jieli.frameplayer.FramePlayer;
import com.jieli.stream.dv.running2.bean.FileInfo;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.zaltabex.adlys.R;
import com.zaltabex.dlys.MainTabActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.Collections;
import java.util.GregorianCalendar;

/** The three jobs of the Jieli screens, from the preview the app opens once the stand-in camera let it in. */
public class JieliScreensJobsTest extends JieliPreviewTestBase {

    @Test
    public void previewPlaysTheStreamAndItsButtonsReachTheCamera() {
        JieliPreviewActivity2 preview = openPreview();

        click(preview, R.id.iv_record_status);
        // The label toggles between stop_record and start_record, and the camera's VIDEO_CTRL
        // status follows it.
        waitFor(() -> text(preview, R.id.tv_record_status).equals(preview.getString(R.string.stop_record)));
        assertEquals("1", camera.get("VIDEO_CTRL", "status"));
        click(preview, R.id.iv_record_status);
        waitFor(() -> text(preview, R.id.tv_record_status).equals(preview.getString(R.string.start_record)));

        click(preview, R.id.iv_take_photo);
        waitFor(() -> preview.getString(R.string.takephoto_sucess).equals(toast()));
        // The photo is checked on the camera side by name prefix, not by a file's exact name.
        assertTrue(camera.files().stream().anyMatch(f -> f.getName().startsWith("PHOTO_")));

        // The mic starts selected; one tap deselects it, and the camera's mic value becomes "0".
        assertTrue(preview.findViewById(R.id.iv_mic).isSelected());
        click(preview, R.id.iv_mic);
        waitFor(() -> !preview.findViewById(R.id.iv_mic).isSelected());
        assertEquals("0", camera.get("VIDEO_MIC", "mic"));

        click(preview, R.id.iv_pip);
        // Switching picture-in-picture sends a stream request with width 1280 and sets the camera
        // type to 1. The player must then be playing again.
        waitFor(() -> received("OPEN_PULL_RT_STREAM", "w", "1280"));
        assertEquals(1, app.getDeviceSettingInfo().getCameraType());
        waitFor(((FramePlayer) preview.findViewById(R.id.fp_video_view))::isPlaying);
    }

    @Test
    public void settingsShowTheCameraAndSendEachChange() {
        // Set before connecting so the settings screen shows the camera's password alongside the
        // firmware version.
        camera.set("AP_SSID_INFO", "pwd", "secret99");
        JieliPreviewActivity2 preview = openPreview();
        click(preview, R.id.ll_setting);
        JieliSettingActivity settings = next(JieliSettingActivity.class);
        waitFor(() -> text(settings, R.id.tv_fwversion).equals("JL-DV-1.0.0") && text(settings, R.id.tv_wifi_password).equals("secret99"));
        assertEquals(SSID, text(settings, R.id.tv_wifi_name));

        click(settings, R.id.rl_camera_ssid);
        JieliWifiNameActivity wifiName = next(JieliWifiNameActivity.class);
        ((EditText) wifiName.findViewById(R.id.et_ssid)).setText("wifi_camera_car");
        click(wifiName, R.id.right_text);
        waitFor(() -> "wifi_camera_car".equals(camera.get("AP_SSID_INFO", "ssid")));
        // Only the ssid is changed; the password set above must survive the write.
        assertEquals("secret99", camera.get("AP_SSID_INFO", "pwd")); // the name changes, the password stays
        back();

        // Sent straight through the client rather than through the screen; the success toast shows
        // the settings screen reacts to the camera's confirmation.
        ClientManager.getClient().tryToSetGravitySenor(2, null); // a G-sensor change the camera confirms
        waitFor(() -> settings.getString(R.string.set_success).equals(toast()));

        click(settings, R.id.sb_parking_monitor_switch);
        click(settings, R.id.sb_time_watermark_switch);
        click(settings, R.id.sb_sound_recording);
        // Each switch is tapped once; the expected values are parking 1, date watermark 0 and mic
        // 0.
        waitFor(() -> "1".equals(camera.get("VIDEO_PAR_CAR", "par")) && "0".equals(camera.get("VIDEO_DATE", "dat"))
                && "0".equals(camera.get("VIDEO_MIC", "mic")));

        click(settings, R.id.rl_camera_quality);
        RecordQualityActivity quality = next(RecordQualityActivity.class);
        waitFor(() -> quality.findViewById(R.id.resolution_720).isShown());
        click(quality, R.id.resolution_720);
        // Choosing 720 must store "1" in the camera's VIDEO_SIZE.
        waitFor(() -> "1".equals(camera.get("VIDEO_SIZE", "val")));
        back();

        click(settings, R.id.rl_gsensor_level);
        JieliGsensorLevelSettingActivity gsensor = next(JieliGsensorLevelSettingActivity.class);
        // The fourth radio button must set gra to "3".
        click(((RadioGroup) gsensor.findViewById(R.id.record_quality_radio_group)).getChildAt(3));
        waitFor(() -> "3".equals(camera.get("GRA_SEN", "gra")));
        back();

        click(settings, R.id.rl_video_loop);
        JieliVideoLoopSettingActivity loop = next(JieliVideoLoopSettingActivity.class);
        // The third loop option must set cyc to "5".
        click(((RadioGroup) loop.findViewById(R.id.record_quality_radio_group)).getChildAt(2));
        waitFor(() -> "5".equals(camera.get("VIDEO_LOOP", "cyc")));
        back();

        click(settings, R.id.rl_format);
        confirmLatestDialog(R.id.btn_confirm);
        // Formatting counts only once the camera has received the format command and the success
        // toast has shown.
        waitFor(() -> received("FORMAT_TF_CARD") && settings.getString(R.string.wifi_format_sd_success).equals(toast()));

        click(settings, R.id.rl_recovery);
        confirmLatestDialog(R.id.btn_confirm);
        waitFor(() -> "0".equals(camera.get("VIDEO_PAR_CAR", "par")));
        // Recovery resets the parking value to "0" and makes the settings screen start
        // MainTabActivity.
        assertEquals(MainTabActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filesListBothCamerasWithThumbnailsAndDownloadAndDelete() {
        // Front is 3000 bytes and rear 2000, so the download check can tell the two copies apart
        // and expect a 5000-byte total.
        byte[] video = new byte[3000];
        FileInfo front = camera.addFile("0", "VID_20240101_120000.MOV", FileInfo.TYPE_NORMAL,
                new GregorianCalendar(2024, 0, 1, 12, 0, 0), 60, video);
        camera.addFile("1", "VID_20240101_120000.MOV", FileInfo.TYPE_NORMAL,
                new GregorianCalendar(2024, 0, 1, 12, 0, 0), 60, new byte[2000]);
        // the platform decoder has the front video's first frame (getFrameAtTime() reads the frame at 1 µs here)
        ShadowMediaMetadataRetriever.addFrame("http://127.0.0.1:8080/" + front.getPath(), Collections.emptyMap(), 1,
                Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        // The frame is keyed by the front file's URL at time 1, so only the front row can get a
        // bitmap thumbnail.
        JieliPreviewActivity2 preview = openPreview();
        click(preview, R.id.ll_storage);
        JieliVideoFileActivity files = next(JieliVideoFileActivity.class);

        View page = files.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView loop = page.findViewById(R.id.rv_list);
        // Three rows: child 0 is the half-hour header, and children 1 and 2 are the two files.
        waitFor(() -> loop.getAdapter() != null && loop.getAdapter().getItemCount() == 3); // a half hour, both files
        idle(100);
        waitFor(() -> {
            // Idles inside the condition so thumbnail work posted to the looper keeps running
            // between checks.
            idle(20);
            return ((ImageView) loop.getChildAt(1).findViewById(R.id.iv_thumb)).getDrawable() instanceof BitmapDrawable;
        });

        // A long press starts selection on row 1, and a plain click adds row 2, so both files are
        // downloaded.
        assertTrue(loop.getChildAt(1).performLongClick());
        loop.getChildAt(2).performClick();
        idle(100);
        click(page.findViewById(R.id.btn_download));
        waitFor(() -> { // the front and the rear video of one time, each in a file of its own
            File[] got = new File(VLCApplication.downloadPath).listFiles();
            // Two files whose sizes differ and add up to 5000 means the front and rear each landed
            // in a file of its own.
            return got != null && got.length == 2 && got[0].length() + got[1].length() == 5000 && got[0].length() != got[1].length();
        });

        assertTrue(loop.getChildAt(2).performLongClick());
        idle(100);
        click(page.findViewById(R.id.btn_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> {
            idle(50);
            return camera.files().size() == 1 && loop.getAdapter().getItemCount() == 2;
        });
        // The front file is the one left, so row 2 held the rear file that was deleted.
        assertEquals(front, camera.files().get(0));
    }

    /**
     * Matches on topic alone; the three-argument received in the base class also compares one
     * parameter.
     */
    private boolean received(String topic) {
        return camera.received.stream().anyMatch(c -> topic.equals(c.getTopic()));
    }
}
