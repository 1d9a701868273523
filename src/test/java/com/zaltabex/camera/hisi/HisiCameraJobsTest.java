/*
 * Drives the rev200 CameraController and the v200 CameraDevice against a HisiCamera server that is
 * started fresh for each test and read back through its public fields. setUp points
 * CameraBase.HOST_PROPERTY at that server, so every session reaches it whatever address
 * setServerIp is given. tearDown clears the property and then stops the server. The tests cover,
 * in turn: registration and status reads, settings written and read back, folder file listing with
 * downloads and deletion, and a pushed event that travels through CameraService as a broadcast.
 */
package com.zaltabex.camera.hisi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Message;

import com.zaltabex.camera.CameraBase;
import com.zaltabex.camera.hisi.sdk.HisiContract;
import com.zaltabex.camera.hisi.sdkrev200.CameraController;
import com.zaltabex.camera.hisi.sdkv200.CameraDevice;
import com.zaltabex.camera.hisi.sdkv200.CameraEvent;
import com.zaltabex.camera.hisi.sdkv200.CameraService;
import com.zaltabex.camera.hisi.sdkv200.MessageParser;
import com.zaltabex.stub.HisiCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import http.HttpProxy;

/** The HiSilicon protocol jobs, through the app's camera classes and the stand-in camera. */
@RunWith(RobolectricTestRunner.class)
public class HisiCameraJobsTest {
    /**
     * Made new in each setUp, so fields such as sdFree, workMode, clients and wifi start from the
     * server's defaults in every test.
     */
    private HisiCamera camera;

    @Before
    public void setUp() throws Exception {
        camera = HisiCamera.start();
        // The sessions built later take this host in place of the address passed to setServerIp,
        // as theHostSettingWinsAndUnknownOrFlagSettingsReadBack checks.
        System.setProperty(CameraBase.HOST_PROPERTY, camera.host());
    }

    @After
    public void tearDown() {
        // Cleared before stopping, so the next test never starts with a host that points at a
        // stopped server.
        System.clearProperty(CameraBase.HOST_PROPERTY);
        camera.stop();
    }

    /** What CameraFactory does: the DHCP address it found, overridden by the host setting. */
    private static <T extends session.CameraSession> T at(T session) {
        // The address set here is not the one reached while HOST_PROPERTY is set; getHost returns
        // camera.host() instead.
        session.setServerIp("192.168.0.1");
        return session;
    }

    @Test
    public void connectAndRegisterReadTheCamera() {
        // Set before connecting, so the storage read after connect reports 1200 as freeSize.
        camera.sdFree = 1200;
        CameraController rev200 = at(new CameraController());
        // The token is the client id the camera records on connect; it is the first entry in
        // camera.clients, checked at the end.
        rev200.cgiToken = "127.0.0.1";
        assertEquals(0, rev200.getStatusCode());
        HisiContract.HisiView view = new HisiContract.HisiView();
        // A result of 0 is success. Connect fills the view with name, model and software version,
        // and reads the work status of mode NORM_REC, not running.
        assertEquals(0, rev200.connect(view));
        assertEquals("HisiCam", view.name);
        assertEquals("FHS01", view.model);
        assertEquals("V1.0.7", view.softVersion);
        assertEquals("NORM_REC", rev200.workStatus.mode);
        assertFalse(rev200.workStatus.running);
        assertEquals(0, rev200.getStorageInfo().status);
        assertEquals(1200, rev200.getStorageInfo().freeSize);

        // Changed before the v200 session connects, so its runInfo.label reflects the new mode and
        // not the NORM_REC that rev200 saw.
        camera.workMode = "SING_PHOTO";
        CameraDevice v200 = at(new CameraDevice());
        assertEquals(0, v200.bindDevice("127.0.0.2"));
        assertEquals(0, v200.connect(new HisiContract.HisiView()));
        assertEquals("FHS01", v200.deviceInfo.model);
        assertEquals("SING_PHOTO", v200.runInfo.label);
        // 30000 is the server's default total size, because this test never sets it.
        assertEquals(30000, v200.getStorageInfo().totalSize);
        // Each session's registration is appended in call order: the rev200 token first, then the
        // id passed to bindDevice.
        assertEquals(Arrays.asList("127.0.0.1", "127.0.0.2"), camera.clients);
    }

    @Test
    public void settingsSetAreWhatTheCameraReturnsAndWifiAndTimeReachIt() {
        CameraController rev200 = at(new CameraController());
        assertEquals(0, rev200.setConfigValue("VOLUME", "100"));
        // Per-mode parameters take the mode as an extra key (NORM_REC/MEDIAMODE). Common ones such
        // as VOLUME and AUDIO use setConfigValue.
        assertEquals(0, rev200.setConfigTriple("NORM_REC", "MEDIAMODE", "720P30"));
        assertEquals(0, rev200.setConfigValue("AUDIO", "0"));
        // Nothing is cached from the setters above; loadCameraConfig reads the server's values
        // into systemSettings, recordSettings and cameraConfig.
        rev200.loadCameraConfig();
        assertEquals("100", rev200.systemSettings.volume);
        assertEquals("720P30", rev200.recordSettings.recordMode);
        assertEquals(0, rev200.cameraConfig.audioEnabled);
        // Channel 6 is the server's default, since nothing has changed it yet.
        assertEquals("6", rev200.cameraConfig.wifiChannel);

        // The SSID, key and channel go into camera.wifi under the keys wifissid, wifikey and
        // wifichannel.
        assertEquals(0, rev200.setConfigEntry("Car_5G", "87654321", "149"));
        assertEquals(0, rev200.syncTime());
        assertEquals("Car_5G", camera.wifi.get("wifissid"));
        assertEquals("87654321", camera.wifi.get("wifikey"));
        assertEquals("149", camera.wifi.get("wifichannel"));
        // a name and key with the characters a URL reserves reach the camera as typed
        assertEquals(0, rev200.setConfigEntry("Car 5G&#", "12%45&78+", "149"));
        assertEquals("Car 5G&#", camera.wifi.get("wifissid"));
        assertEquals("12%45&78+", camera.wifi.get("wifikey"));
        // Only the yyyyMMdd prefix is compared, because the time part set by syncTime differs from
        // the time of this check.
        assertTrue(camera.systemTime.startsWith(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())));
    }

    @Test
    public void filesListPerFolderWithUrlsAndThumbnailsAndDeleteRemovesThem() throws Exception {
        // addFile returns the file's path relative to camera.root. The same string serves as the
        // listed name, the URL path and the local File below.
        String video = camera.addFile("front_norm", "REC_0001.MP4", new byte[100]);
        String photo = camera.addFile("back_photo", "IMG_0001.JPG", new byte[7]);
        CameraController rev200 = at(new CameraController());
        rev200.loadCameraConfig();
        assertEquals(2, rev200.getFileCount());
        List<String> files = new ArrayList<>();
        // Indexes 0 to 2 return both files: the front_norm video before the back_photo image, each
        // as its relative path.
        assertEquals(2, rev200.getFileList(0, 2, files));
        assertEquals(Arrays.asList(video, photo), files);
        Map<String, String> info = new TreeMap<>();
        assertEquals(0, rev200.getFileInfo(video, info));
        // Size arrives as a string equal to the byte count written, here 100.
        assertEquals("100", info.get("size"));
        assertEquals(200, HttpProxy.request("http://" + rev200.getHost() + "/" + photo).statusCode);
        // The thumbnail sits in the same folder as the photo, with the .JPG extension replaced by
        // .THM.
        assertEquals(200, HttpProxy.request("http://" + rev200.getHost() + "/sd/back_photo/IMG_0001.THM").statusCode);

        assertEquals(0, rev200.deleteFile(video));
        assertFalse(new File(camera.root, video).exists());
        // The count drops from 2 to 1, so the deletion also reaches the listing and not only the
        // card.
        assertEquals(1, rev200.getFileCount());
    }

    @Test
    public void anEventTheCameraSendsOnPort9000IsParsedAndBroadcast() throws Exception {
        final List<CameraEvent> events = new ArrayList<>();
        Context context = RuntimeEnvironment.getApplication();
        // The receiver runs on the main looper. It takes the raw JSON from the "data" extra and
        // parses it with the v200 MessageParser.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Message msg = MessageParser.parse(intent.getStringExtra("data"));
                events.add((CameraEvent) msg.obj);
            }
        }, new IntentFilter(CameraService.ACTION_MESSAGE), Context.RECEIVER_NOT_EXPORTED);
        // The service must be created and started before the push, so that something is listening.
        // It is destroyed in finally even when an assertion fails.
        ServiceController<CameraService> service = Robolectric.buildService(CameraService.class).create().startCommand(0, 1);
        try {
            CameraDevice v200 = at(new CameraDevice());
            // The server pushes its events to this port once the client binds.
            camera.pushPort = 9000;
            v200.bindDevice("127.0.0.1");
            // Up to 100 rounds. Each round unplugs the card again, then polls 10 times at 20 ms
            // while idling the main looper so the broadcast is delivered: 100 × 10 × 20 ms = 20 s.
            // Repeating the unplug covers a first push sent before the service listens.
            for (int i = 0; i < 100 && events.isEmpty(); i++) {
                camera.setSdCard(false);
                for (int j = 0; j < 10 && events.isEmpty(); j++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
            assertNotNull("no event within 20 s", events.isEmpty() ? null : events.get(0));
            assertEquals("STORAGEMNG_DEV_UNPLUGED", events.get(0).eventId);
            assertEquals("NORM_REC", events.get(0).workMode);
            // After the unplug, the v200 storage read gives status 2, the same state that sdStatus
            // "0" maps to in HisiProtocolRulesTest.
            assertEquals(2, v200.loadStorageInfo().status);
        } finally {
            service.destroy();
        }
    }
}
