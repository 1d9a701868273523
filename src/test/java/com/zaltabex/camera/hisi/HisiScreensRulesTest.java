/*
 * Drives the HiSilicon preview, settings, Wi-Fi and file screens under Robolectric against the
 * camera and stream set up by HisiScreensTestBase. It checks the result in the camera's recorded
 * requests and state, the latest toast and the views. Refusals come from cameraGone, which is
 * called after a screen has loaded, so only the later command fails. Waits go through waitFor,
 * which idles the main looper between real sleeps so that both background tasks and posted work
 * run.
 */
package com.zaltabex.camera.hisi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraBase;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.hisi.filemanager.HisiFileVideoActivity;
import com.zaltabex.camera.hisi.preview.HisiPreviewActivity;
import com.zaltabex.camera.hisi.sdkrev200.CameraController;
import com.zaltabex.camera.hisi.setting.HisiSettingActivity;
import com.zaltabex.camera.hisi.setting.ModifyWifiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The rules the HiSilicon screens' jobs rest on: the stream chosen, refused commands, input checks, the file pages. */
public class HisiScreensRulesTest extends HisiScreensTestBase {

    /** The camera stops answering (its address leads nowhere). */
    private static void cameraGone() {
        // Replaces the stream host that setUp put in the host property, so later camera commands
        // go to port 1 on the loopback address.
        System.setProperty(CameraBase.HOST_PROPERTY, "127.0.0.1:1");
        CameraFactory.getInstance().getHisiSdkRev200().setServerIp("192.168.0.1");
    }

    @Test
    public void theStreamIsTheCamerasChannelAndEachPlayErrorTriesTheNextUntilNoneIsLeft() throws Exception {
        // Camera id 1 picks the camera whose channel gives the first stream id.
        camera.previewCamId = "1";
        HisiPreviewActivity activity = openPreview();
        // the back camera's channel (camchnl 11) is the second stream id
        waitFor("channel", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        String host = "rtsp://" + stream.host() + "/livestream/";
        assertEquals(host + "11", CameraFactory.getInstance().getCommander().getPreviewUrlV2(activity));
        // Each play error moves on to the next stream id, here from 11 to 12.
        activity.onError("no stream");
        assertEquals(host + "12", CameraFactory.getInstance().getCommander().getPreviewUrlV2(activity));
        // After the second error one id is still left, so the screen stays open; the third error
        // leaves none.
        activity.onError("no stream");
        assertFalse(activity.isFinishing());
        activity.onError("no stream");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.Abnormal_play), toast());
    }

    @Test
    public void aSwitchTheCameraRefusesGoesBackAndOnlyThatOne() throws Exception {
        CameraController rev200 = CameraFactory.getInstance().getHisiSdkRev200();
        // Loads the camera's settings first, so the switches open showing its values, with key
        // tone on.
        rev200.loadCameraConfig();
        HisiSettingActivity settings = Robolectric.buildActivity(HisiSettingActivity.class).setup().get();
        SwitchButton flip = settings.findViewById(R.id.sb_rotate);
        SwitchButton keyTone = settings.findViewById(R.id.sb_key_sound);
        SwitchButton sound = settings.findViewById(R.id.sb_microphone);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_key_sound).getVisibility());
        assertTrue(keyTone.isChecked());
        cameraGone();
        keyTone.setChecked(false);
        // A refused change puts the switch back and shows the failure toast.
        waitFor("key tone back", () -> keyTone.isChecked() && settings.getString(R.string.set_failure).equals(toast()));
        sound.setChecked(false);
        waitFor("sound back", () -> sound.isChecked() && rev200.cameraConfig.audioEnabled == 1);
        // The untouched rotate switch stays off, and the refused key-tone change never reached the
        // stored config.
        assertFalse(flip.isChecked());
        assertEquals(1, rev200.cameraConfig.keyToneEnabled);
    }

    @Test
    public void theWifiChangeTakesOnlyAFullMatchingEntryAndStaysWhenTheCameraRefusesIt() throws Exception {
        CameraFactory.getInstance().getHisiSdkRev200().loadCameraConfig();
        ModifyWifiActivity wifi = Robolectric.buildActivity(ModifyWifiActivity.class).setup().get();
        EditText ssid = wifi.findViewById(R.id.etSSID);
        EditText password = wifi.findViewById(R.id.etPassword);
        EditText confirm = wifi.findViewById(R.id.etConfirmPassword);
        EditText channel = wifi.findViewById(R.id.etChannel);
        // Each of the next three applies breaks one check, shows its own toast and sends nothing
        // to the camera.
        ssid.setText("");
        wifi.findViewById(R.id.btnDialogApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(wifi.getString(R.string.ssid_error_null), toast());
        ssid.setText("Car_5G");
        confirm.setText("other");
        wifi.findViewById(R.id.btnDialogApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(wifi.getString(R.string.confirm_password_dialog), toast());
        // Copying the password makes the confirmation match, so the empty channel is the only
        // check left to fail.
        confirm.setText(password.getText());
        channel.setText("");
        wifi.findViewById(R.id.btnDialogApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(wifi.getString(R.string.channel_error_null), toast());
        assertFalse(camera.requests.stream().anyMatch(r -> r.contains("setwifi")));

        channel.setText("11");
        // The entry now passes every check, but the camera cannot be reached.
        cameraGone();
        wifi.findViewById(R.id.btnDialogApply).performClick();
        waitFor("refused", () -> wifi.getString(R.string.Modify_failure).equals(toast()));
        // A refused change keeps the screen open and leaves the camera's SSID at its starting
        // value.
        assertFalse(wifi.isFinishing());
        assertEquals("HisiCam_0001", camera.wifi.get("wifissid"));
    }

    @Test
    public void filePagesGroupByDayNewestFirstAndKeepAFileTheCameraWillNotDelete() throws Exception {
        File old = new File(camera.root, camera.addFile("front_photo", "IMG_0001.JPG", new byte[5]));
        // Moving the date back 3 days (3 × 24 × 3600 × 1000 = 259,200,000 ms) puts the two photos
        // on different days, with IMG_0002 the newer.
        old.setLastModified(old.lastModified() - 3L * 24 * 3600 * 1000);
        String gone = camera.addFile("front_photo", "IMG_0002.JPG", new byte[6]);
        HisiFileVideoActivity files = Robolectric.buildActivity(HisiFileVideoActivity.class).setup().get();
        waitFor("listed", () -> file(page(files, 32), "IMG_0001.JPG") != null);
        View photos = page(files, 32);
        RecyclerView list = photos.findViewById(R.id.rv_list);
        // header, newest file, header, older file
        assertEquals(4, list.getAdapter().getItemCount());
        assertNotNull(((TextView) list.findViewHolderForAdapterPosition(2).itemView).getText());
        // Position 1 has no date view, so it is a file row, and it holds the newest photo.
        assertNull(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_date));
        assertEquals("IMG_0002.JPG", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());
        // Removing IMG_0002 from the camera's storage while it is still listed means the camera
        // cannot delete it.
        assertTrue(new File(camera.root, gone).delete());

        // The long click starts selection on IMG_0002 and the click adds IMG_0001, so one delete
        // covers both.
        file(photos, "IMG_0002.JPG").performLongClick();
        file(photos, "IMG_0001.JPG").performClick();
        photos.findViewById(R.id.btn_delete).performClick();
        // One file left undeleted is enough for the failure toast.
        waitFor("deleted", () -> files.getString(R.string.delete_failure).equals(toast()));
        assertFalse(old.exists());
        // the day of the deleted file lost its header; the file the camera did not delete stays
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(file(photos, "IMG_0002.JPG"));
        assertEquals(View.GONE, photos.findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void theFilePagesAreFilledAgainWhenTheScreenIsRecreated() throws Exception {
        camera.addFile("front_photo", "IMG_0001.JPG", new byte[5]);
        ActivityController<HisiFileVideoActivity> files = Robolectric.buildActivity(HisiFileVideoActivity.class).setup();
        waitFor("listed", () -> file(page(files.get(), 32), "IMG_0001.JPG") != null);
        files.recreate();
        // After recreate, files.get() returns the new screen, so its page is looked up again and
        // must be filled afresh.
        waitFor("listed again", () -> file(page(files.get(), 32), "IMG_0001.JPG") != null);
    }
}
