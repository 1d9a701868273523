package com.zaltabex.camera.hisi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.kyleduo.switchbutton.SwitchButton;
import com.zaltabex.camera.hisi.setting.HisiSettingActivity;
import com.zaltabex.camera.hisi.setting.HisiSubSettingActivity;
import com.zaltabex.camera.hisi.setting.ModifyWifiActivity;
import com.zaltabex.dlys.MainTabActivity;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.VideoDownloadManager;
import com.zaltabex.camera.hisi.filemanager.HisiFileVideoActivity;

import model.MediaFile;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavex.medialib.PanoCamViewOnline;
import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraBase;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.hisi.preview.HisiPreviewActivity;
import com.zaltabex.camera.hisi.sdk.HisiContract;
import com.zaltabex.camera.hisi.sdkrev200.CameraController;
import com.zaltabex.camera.hisi.sdkrev200.MessageService;
import com.zaltabex.stub.HisiCamera;
import com.zaltabex.stub.HisiCameraStream;

import http.HttpProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.InetAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The HiSilicon screens' jobs, from the preview the app opens once it has found a rev200 camera (cameraType 11),
 * through the app's classes and the stand-in camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepSystemClock.class)
public class HisiScreensJobsTest {
    private HisiCamera camera;
    private HisiCameraStream stream;
    private ActivityController<HisiPreviewActivity> preview;

    @Before
    public void setUp() throws Exception {
        camera = HisiCamera.start();
        stream = new HisiCameraStream(camera);
        System.setProperty(CameraBase.HOST_PROPERTY, stream.host());
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // what detection leaves: a rev200 camera at the DHCP server address (the host setting points it here), connected
        CameraFactory.cameraType = 11;
        CameraController rev200 = CameraFactory.getInstance().getHisiSdkRev200();
        rev200.setServerIp("192.168.0.1");
        rev200.workState = "STATEMNG_STOP";
        assertEquals(0, rev200.connect(new HisiContract.HisiView()));
    }

    @After
    public void tearDown() throws Exception {
        if (preview != null) {
            preview.pause().stop().destroy();
        }
        System.clearProperty(CameraBase.HOST_PROPERTY);
        stream.stop();
        camera.stop();
    }

    /** Runs posted work and background tasks, the clock going on as the time does, until the condition holds (30 s). */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail(what);
    }

    /** The preview has started the recording when the stream played, and its timer runs. */
    private void waitRecording(HisiPreviewActivity activity) throws InterruptedException {
        waitFor("recording", () -> camera.running
                && "STATEMNG_START".equals(CameraFactory.getInstance().getHisiSdkRev200().workState)
                && !"00:00:00".equals(text(activity, R.id.tv_record_time)));
        afterCommand();
    }

    /** The screen takes clicks again a second after a command. */
    private static void afterCommand() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private HisiPreviewActivity openPreview() throws InterruptedException {
        preview = Robolectric.buildActivity(HisiPreviewActivity.class).setup();
        HisiPreviewActivity activity = preview.get();
        PanoCamViewOnline player = activity.findViewById(R.id.pv_video);
        waitFor("stream plays", () -> stream.streams.get() > 0 && player.isPlaying());
        return activity;
    }

    /** The text of the last toast (the app's toast layout). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void previewPlaysRecordsTakesPhotosAndSwitchesModeAndResolution() throws Exception {
        HisiPreviewActivity activity = openPreview();
        assertTrue(camera.clients.contains("127.0.0.1"));
        // the preview starts the recording once the stream plays; the timer runs with it
        waitRecording(activity);

        activity.findViewById(R.id.iv_take_photo).performClick();
        waitFor("photo", () -> activity.getString(R.string.takephoto_sucess).equals(toast()));
        afterCommand();

        activity.findViewById(R.id.rl_record).performClick();
        waitFor("stopped", () -> !camera.running && "00:00:00".equals(text(activity, R.id.tv_record_time)));
        assertEquals(1, new File(camera.root, "sd/front_norm").list((d, n) -> n.endsWith(".MP4")).length);
        afterCommand();

        // the resolution quick-pick: the camera's values of NORM_REC, the current one shown
        assertEquals("1080P30", text(activity, R.id.tv_cur_resolution));
        activity.findViewById(R.id.ll_resolution).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_resolution);
        list.measure(0, 0);
        list.layout(0, 0, 200, 400);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("resolution set", () -> "720P30".equals(camera.modeParams.get("NORM_REC/MEDIAMODE"))
                && activity.getString(R.string.set_success).equals(toast()));

        activity.findViewById(R.id.rb_photo_mode).performClick();
        waitFor("photo mode", () -> "PHOTO".equals(camera.workMode));
        assertFalse(camera.running);
    }
    @Test
    public void recordAndSdEventsFromTheCameraUpdateThePreview() throws Exception {
        HisiPreviewActivity activity = openPreview();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MessageService.class.getName(), started.getComponent().getClassName());
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class, started).create().startCommand(0, 1);
        try {
            waitRecording(activity);
            // the camera's own button stops the recording
            assertEquals(0, HttpProxy.fetchStatus("http://" + stream.host() + "/cgi-bin/hisnet/workmodecmd.cgi?&-cmd=stop"));
            waitFor("timer stopped", () -> "00:00:00".equals(text(activity, R.id.tv_record_time))
                    && "STATEMNG_STOP".equals(CameraFactory.getInstance().getHisiSdkRev200().workState));

            camera.setSdCard(false);
            waitFor("no card", () -> activity.getString(R.string.wifi_sdcard).equals(toast()));
            assertEquals(2, CameraFactory.getInstance().getHisiSdkRev200().getStorageInfo().status);
            ShadowToast.reset();
            activity.findViewById(R.id.rl_record).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.error_no_sd), toast());
            assertFalse(camera.running);
        } finally {
            service.destroy();
        }
    }
    /** The next screen the app started, of the class given. */
    private static Intent started(Class<?> screen) throws InterruptedException {
        return started(screen.getName());
    }

    private static Intent started(String screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(screen + " started", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && screen.equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void settingsShowTheCamerasValuesAndChangeThemOnTheCamera() throws Exception {
        HisiPreviewActivity activity = openPreview();
        waitRecording(activity);
        activity.findViewById(R.id.iv_setting).performClick();
        Intent intent = started(HisiSettingActivity.class);
        assertFalse("the recording stops for the settings", camera.running);
        HisiSettingActivity settings = Robolectric.buildActivity(HisiSettingActivity.class, intent).setup().get();
        assertEquals("1080P30", text(settings, R.id.tv_video_resolution));
        assertEquals("3", text(settings, R.id.tv_loop_recording));
        assertEquals("V1.0.7", text(settings, R.id.tv_camera_version));
        SwitchButton dateTag = settings.findViewById(R.id.sb_date_tag);
        SwitchButton flip = settings.findViewById(R.id.sb_rotate);
        SwitchButton sound = settings.findViewById(R.id.sb_microphone);
        assertTrue(dateTag.isChecked());
        assertFalse(flip.isChecked());
        assertTrue(sound.isChecked());

        flip.setChecked(true);
        waitFor("flip", () -> "ON".equals(camera.modeParams.get("NORM_REC/FLIP"))
                && CameraFactory.getInstance().getHisiSdkRev200().cameraConfig.flipEnabled == 1);
        sound.setChecked(false);
        waitFor("sound", () -> "0".equals(camera.commParams.get("AUDIO"))
                && CameraFactory.getInstance().getHisiSdkRev200().cameraConfig.audioEnabled == 0);

        settings.findViewById(R.id.rl_loop_recording).performClick();
        HisiSubSettingActivity loop = Robolectric.buildActivity(HisiSubSettingActivity.class,
                started(HisiSubSettingActivity.class)).setup().get();
        ListView values = loop.findViewById(R.id.listView);
        assertEquals(3, values.getCount());
        assertEquals(1, values.getCheckedItemPosition());
        shadowOf(values).performItemClick(2);
        waitFor("loop time", () -> "5".equals(camera.modeParams.get("NORM_REC/Rec_Split_Time")));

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
        shadowOf(wifi.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(wifi.getPackageName()), launcher);
        wifi.findViewById(R.id.btnDialogApply).performClick();
        started(launcher.activityInfo.name);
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
        assertEquals("OFF", camera.modeParams.get("NORM_REC/FLIP"));
        assertEquals("3", camera.modeParams.get("NORM_REC/Rec_Split_Time"));
    }
    /** The page of the type given (8 videos, 16 emergency videos, 32 photos). */
    private static View page(HisiFileVideoActivity screen, int type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("type") == type) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** The row of the file named on the page. */
    private static View file(View page, String name) {
        RecyclerView list = page.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView label = row.findViewById(R.id.tv_name);
            if (label != null && name.equals(label.getText().toString())) {
                return row;
            }
        }
        return null;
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
        waitFor("listed", () -> file(page(files, 32), "IMG_0001.JPG") != null);
        View videos = page(files, 8);
        assertTrue(file(videos, "REC_0001.MP4") != null);
        assertTrue(file(page(files, 16), "EMR_0001.MP4") != null);
        waitFor("thumbnails", () -> camera.requests.contains("/sd/front_norm/REC_0001.THM")
                && camera.requests.contains("/sd/back_photo/IMG_0001.THM"));

        file(videos, "REC_0001.MP4").performLongClick();
        MediaFile selected = AppState.pendingDownloads.iterator().next().files.get(0);
        videos.findViewById(R.id.btn_download).performClick();
        File local = new File(VideoDownloadManager.getDownloadPath(selected));
        waitFor("downloaded", () -> local.length() == 100);

        View photos = page(files, 32);
        file(photos, "IMG_0001.JPG").performLongClick();
        photos.findViewById(R.id.btn_delete).performClick();
        waitFor("deleted", () -> !new File(camera.root, photo).exists()
                && photos.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }
}
