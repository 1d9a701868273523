/*
 * Exercises the HiSilicon screens as a user would. The preview comes from openPreview, and views
 * are clicked or switches set. The helpers inherited from HisiScreensTestBase then poll with
 * waitFor until the camera server's recorded state and the screen agree. Screens that a click
 * launches are taken with started(...) and built with Robolectric from that intent. The tests
 * cover recording, photos, mode and resolution in the preview; events pushed through
 * MessageService; settings, Wi-Fi, format and restore screens; the rows a v200 camera hides; and
 * the file browser's thumbnails, download and delete.
 */
package com.zaltabex.camera.hisi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.hisi.filemanager.HisiFileVideoActivity;
import com.zaltabex.camera.hisi.sdk.HisiContract;
import com.zaltabex.camera.hisi.sdkv200.CameraDevice;
import com.zaltabex.camera.hisi.preview.HisiPreviewActivity;
import com.zaltabex.camera.hisi.sdkrev200.MessageService;
import com.zaltabex.camera.hisi.setting.HisiSettingActivity;
import com.zaltabex.camera.hisi.setting.HisiSubSettingActivity;
import com.zaltabex.camera.hisi.setting.ModifyWifiActivity;
import com.zaltabex.dlys.MainTabActivity;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.VideoDownloadManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import http.HttpProxy;
import model.MediaFile;

/**
 * The HiSilicon screens' jobs, from the preview the app opens once it has found a rev200 camera (cameraType 11),
 * through the app's classes and the stand-in camera.
 */
public class HisiScreensJobsTest extends HisiScreensTestBase {
    @Test
    public void previewPlaysRecordsTakesPhotosAndSwitchesModeAndResolution() throws Exception {
        // Opening the preview registers the app with the camera as a client, which the next line
        // checks.
        HisiPreviewActivity activity = openPreview();
        assertTrue(camera.clients.contains("127.0.0.1"));
        // the preview starts the recording once the stream plays; the timer runs with it
        waitRecording(activity);

        // The photo is taken while the recording runs; the toast confirms it, and the files on the
        // card show it.
        activity.findViewById(R.id.iv_take_photo).performClick();
        waitFor("photo", () -> activity.getString(R.string.takephoto_sucess).equals(toast()));
        // the photo taken while recording is on the card, and the recording goes on
        assertEquals(1, new File(camera.root, "sd/front_photo").list((d, n) -> n.endsWith(".JPG")).length);
        assertTrue(camera.running);
        // afterCommand is called after each command, before the next click.
        afterCommand();

        activity.findViewById(R.id.rl_record).performClick();
        // The same button stops the recording. The wait ends only when the camera has stopped and
        // the timer is back at zero.
        waitFor("stopped", () -> !camera.running && "00:00:00".equals(text(activity, R.id.tv_record_time)));
        // Stopping leaves one MP4 on the card.
        assertEquals(1, new File(camera.root, "sd/front_norm").list((d, n) -> n.endsWith(".MP4")).length);
        afterCommand();

        // the resolution quick-pick: the camera's values of NORM_REC, the current one shown
        assertEquals("1080P30", text(activity, R.id.tv_cur_resolution));
        activity.findViewById(R.id.ll_resolution).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_resolution);
        // The RecyclerView creates its view holders only after measure and layout. Without these
        // two calls, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 200, 400);
        // The two entries are the camera's values for NORM_REC. Position 1 is 720P30, and choosing
        // it writes NORM_REC/MEDIAMODE.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("resolution set", () -> "720P30".equals(camera.modeParams.get("NORM_REC/MEDIAMODE"))
                && activity.getString(R.string.set_success).equals(toast()));

        activity.findViewById(R.id.rb_photo_mode).performClick();
        waitFor("photo mode", () -> "PHOTO".equals(camera.workMode));
        // Switching to photo mode leaves the camera not running, so the earlier recording is not
        // carried over.
        assertFalse(camera.running);
    }

    @Test
    public void recordAndSdEventsFromTheCameraUpdateThePreview() throws Exception {
        HisiPreviewActivity activity = openPreview();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MessageService.class.getName(), started.getComponent().getClassName());
        // The preview starts MessageService. Building it from the same intent runs the app's own
        // push receiver for this test.
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class, started).create().startCommand(0, 1);
        try {
            waitRecording(activity);
            // the camera's own button stops the recording
            assertEquals(0, HttpProxy.fetchStatus("http://" + stream.host() + "/cgi-bin/hisnet/workmodecmd.cgi?&-cmd=stop"));
            waitFor("timer stopped", () -> "00:00:00".equals(text(activity, R.id.tv_record_time))
                    && "STATEMNG_STOP".equals(CameraFactory.getInstance().getHisiSdkRev200().workState));
            // an event longer than the first read comes whole
            String longValue = String.join("", Collections.nCopies(60, "1080P30/H.265"));
            // 60 copies of the 13-character "1080P30/H.265" make a 780-character value, which must
            // reach the resolution label in full.
            camera.push("STATEMNG_SETTING", "MEDIAMODE", "NORM_REC", longValue);
            waitFor("long event", () -> longValue.equals(text(activity, R.id.tv_cur_resolution)));

            camera.setSdCard(false);
            waitFor("no card", () -> activity.getString(R.string.wifi_sdcard).equals(toast()));
            // After the card is pulled, the rev200 session's storage status is 2, as in
            // HisiProtocolRulesTest.
            assertEquals(2, CameraFactory.getInstance().getHisiSdkRev200().getStorageInfo().status);
            // The reset clears the earlier toast, so the check below sees only the one the record
            // click shows.
            ShadowToast.reset();
            activity.findViewById(R.id.rl_record).performClick();
            // The looper is idled so the click's handling and its toast run before the assertion.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.error_no_sd), toast());
            assertFalse(camera.running);
        } finally {
            service.destroy();
        }
    }

    @Test
    public void settingsShowTheCamerasValuesAndChangeThemOnTheCamera() throws Exception {
        // Set before the preview opens, so the settings screen reads FLIP as ON under the NORM_REC
        // mode.
        camera.modeParams.put("NORM_REC/FLIP", "ON");
        HisiPreviewActivity activity = openPreview();
        waitRecording(activity);
        activity.findViewById(R.id.iv_setting).performClick();
        // started returns the intent the click launched, and the settings screen is built from it
        // so its extras match.
        Intent intent = started(HisiSettingActivity.class);
        assertFalse("the recording stops for the settings", camera.running);
        HisiSettingActivity settings = Robolectric.buildActivity(HisiSettingActivity.class, intent).setup().get();
        assertEquals("1080P30", text(settings, R.id.tv_video_resolution));
        // 3 is the camera's NORM_REC/Rec_Split_Time value, and the restore at the end brings it
        // back.
        assertEquals("3", text(settings, R.id.tv_loop_recording));
        assertEquals("V1.0.7", text(settings, R.id.tv_camera_version));
        SwitchButton dateTag = settings.findViewById(R.id.sb_date_tag);
        SwitchButton flip = settings.findViewById(R.id.sb_rotate);
        SwitchButton sound = settings.findViewById(R.id.sb_microphone);
        // flip and date tag are read under the work mode they are set in
        assertTrue(dateTag.isChecked());
        assertTrue(flip.isChecked());
        assertTrue(sound.isChecked());

        flip.setChecked(false);
        waitFor("flip", () -> "OFF".equals(camera.modeParams.get("NORM_REC/FLIP"))
                && CameraFactory.getInstance().getHisiSdkRev200().cameraConfig.flipEnabled == 0);
        sound.setChecked(false);
        waitFor("sound", () -> "0".equals(camera.commParams.get("AUDIO"))
                && CameraFactory.getInstance().getHisiSdkRev200().cameraConfig.audioEnabled == 0);

        settings.findViewById(R.id.rl_loop_recording).performClick();
        HisiSubSettingActivity loop = Robolectric.buildActivity(HisiSubSettingActivity.class,
                started(HisiSubSettingActivity.class)).setup().get();
        ListView values = loop.findViewById(R.id.listView);
        assertEquals(3, values.getCount());
        // Three values are listed, with the current "3" checked at index 1. Clicking index 2
        // writes "5" to the camera.
        assertEquals(1, values.getCheckedItemPosition());
        shadowOf(values).performItemClick(2);
        waitFor("loop time", () -> "5".equals(camera.modeParams.get("NORM_REC/Rec_Split_Time")));

        settings.findViewById(R.id.rl_video_preview_direction).performClick();
        HisiSubSettingActivity lens = Robolectric.buildActivity(HisiSubSettingActivity.class,
                started(HisiSubSettingActivity.class)).setup().get();
        shadowOf((ListView) lens.findViewById(R.id.listView)).performItemClick(1);
        // Index 1 in the lens list sets the preview camera id to "1".
        waitFor("back camera", () -> "1".equals(camera.previewCamId));

        settings.findViewById(R.id.rl_camera_wifi_settings).performClick();
        ModifyWifiActivity wifi = Robolectric.buildActivity(ModifyWifiActivity.class, started(ModifyWifiActivity.class)).setup().get();
        assertEquals("6", ((EditText) wifi.findViewById(R.id.etChannel)).getText().toString());
        ((EditText) wifi.findViewById(R.id.etSSID)).setText("Car_5G");
        ((EditText) wifi.findViewById(R.id.etPassword)).setText("87654321");
        ((EditText) wifi.findViewById(R.id.etConfirmPassword)).setText("87654321");
        ((EditText) wifi.findViewById(R.id.etChannel)).setText("149");
        // the app's launcher, which the app starts again on the new Wi-Fi
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = wifi.getPackageName();
        launcher.activityInfo.name = "com.zaltabex.dlys.GuideActivity";
        // Registering the launcher lets the package manager resolve the restart intent that the
        // Wi-Fi screen sends after applying. started() then finds that launch.
        shadowOf(wifi.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(wifi.getPackageName()), launcher);
        wifi.findViewById(R.id.btnDialogApply).performClick();
        started(launcher.activityInfo.name);
        // After applying, the Wi-Fi screen finishes itself; the new values are already on the
        // camera.
        assertTrue(wifi.isFinishing());
        assertEquals("Car_5G", camera.wifi.get("wifissid"));
        assertEquals("87654321", camera.wifi.get("wifikey"));
        assertEquals("149", camera.wifi.get("wifichannel"));

        camera.addFile("front_norm", "REC_0001.MP4", new byte[10]);
        settings.findViewById(R.id.rl_format_camera).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("formatted", () -> new File(camera.root, "sd/front_norm").list().length == 0
                && settings.getString(R.string.wifi_format_sd_success).equals(toast()));

        settings.findViewById(R.id.rl_restore_settings).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        started(MainTabActivity.class);
        // Restore puts back the values this test changed: AUDIO from "0" to "1" and Rec_Split_Time
        // from "5" to "3". The app then returns to MainTabActivity.
        assertEquals("1", camera.commParams.get("AUDIO"));
        assertEquals("3", camera.modeParams.get("NORM_REC/Rec_Split_Time"));
    }

    @Test
    public void v200PreviewPlaysOnTheHostSettingAndItsSettingsShowOnlyItsRows() throws Exception {
        // cameraType is set before getInstance and openPreview, so the preview drives the v200
        // session fetched here, as the workState check below shows.
        CameraFactory.cameraType = 8;
        CameraDevice v200 = CameraFactory.getInstance().getHisiSdkV200();
        v200.setServerIp("192.168.0.1");
        assertEquals(0, v200.connect(new HisiContract.HisiView()));
        // workState is cleared after connect, so the later STATEMNG_STOP can only come from the
        // preview's own read.
        v200.workState = null;
        HisiPreviewActivity activity = openPreview();
        waitFor("state read", () -> "STATEMNG_STOP".equals(v200.workState));
        activity.findViewById(R.id.iv_setting).performClick();
        HisiSettingActivity settings = Robolectric.buildActivity(HisiSettingActivity.class,
                started(HisiSettingActivity.class)).setup().get();
        // V1.0.0 is what the v200 session reports, unlike the V1.0.7 the rev200 session shows.
        assertEquals("V1.0.0", text(settings, R.id.tv_camera_version));
        for (int row : new int[]{R.id.rl_camset_gsensor_level, R.id.rl_video_volume, R.id.rl_parking_monitor,
                R.id.rl_video_coding_format, R.id.rl_microphone, R.id.rl_camera_wifi_settings}) {
            assertEquals(View.GONE, settings.findViewById(row).getVisibility());
        }
    }

    @Test
    public void filesListByFolderWithThumbnailsAndDownloadAndDelete() throws Exception {
        camera.addFile("front_norm", "REC_0001.MP4", new byte[100]);
        camera.addFile("front_emr", "EMR_0001.MP4", new byte[50]);
        String photo = camera.addFile("back_photo", "IMG_0001.JPG", new byte[7]);
        HisiPreviewActivity activity = openPreview();
        waitRecording(activity);
        activity.findViewById(R.id.iv_video_device).performClick();
        HisiFileVideoActivity files = Robolectric.buildActivity(HisiFileVideoActivity.class,
                started(HisiFileVideoActivity.class)).setup().get();
        // page(files, n) gives one folder's page: 32 holds the photo, 8 the normal video and 16
        // the emergency video. The wait ends once the last page has listed.
        waitFor("listed", () -> file(page(files, 32), "IMG_0001.JPG") != null);
        View videos = page(files, 8);
        assertTrue(file(videos, "REC_0001.MP4") != null);
        assertTrue(file(page(files, 16), "EMR_0001.MP4") != null);
        // Each thumbnail is fetched from its file's folder under the .THM name.
        waitFor("thumbnails", () -> camera.requests.contains("/sd/front_norm/REC_0001.THM")
                && camera.requests.contains("/sd/back_photo/IMG_0001.THM"));

        file(videos, "REC_0001.MP4").performLongClick();
        // The long click puts the file into AppState.pendingDownloads. Its first file gives the
        // local download path checked below.
        MediaFile selected = AppState.pendingDownloads.iterator().next().files.get(0);
        videos.findViewById(R.id.btn_download).performClick();
        File local = new File(VideoDownloadManager.getDownloadPath(selected));
        // The download is done when the local file reaches the 100 bytes that addFile wrote.
        waitFor("downloaded", () -> local.length() == 100);

        View photos = page(files, 32);
        file(photos, "IMG_0001.JPG").performLongClick();
        photos.findViewById(R.id.btn_delete).performClick();
        // The photo was the only file in its folder, so deleting it removes it from the card and
        // shows the empty view.
        waitFor("deleted", () -> !new File(camera.root, photo).exists()
                && photos.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }
}
