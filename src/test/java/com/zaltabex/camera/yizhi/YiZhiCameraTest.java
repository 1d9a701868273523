/*
 * Tests the YiZhi protocol layer against the local YiZhi camera without any screen: the handshake
 * in checkCamera, commands through CameraClient, heartbeat events, pushed notices through
 * NotifyReceiver, file lists, settings and delete. YiZhiCamera and CameraClient are singletons
 * shared by all tests, so startCamera points defaultIp at a new camera and clears the recording
 * flag before each one. await is public and static and is also used by the file screen's tests.
 */
package com.zaltabex.camera.yizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zaltabex.camera.CameraEvent;
import com.zaltabex.camera.CameraEventListener;
import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.camera.yizhi.NotifyReceiver.StateCode;
import com.zaltabex.camera.yizhi.result.FilelistResult;
import com.zaltabex.camera.yizhi.result.SettingsItemResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.camera.CameraClient;
import app.settings.MediaCallbacks;
import app.settings.ResolutionRepository;
import standin.YiZhiCameraStandIn;

/** The YiZhi protocol layer against the stand-in camera on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class YiZhiCameraTest {
    private YiZhiCameraStandIn camera;
    private final CameraClient client = CameraClient.getInstance();

    @Before
    public void startCamera() throws Exception {
        camera = new YiZhiCameraStandIn();
        YiZhiCamera.defaultIp = camera.host();
        YiZhiCamera.getInstance().recording = false;
    }

    @After
    public void stopCamera() throws Exception {
        camera.stop();
    }

    /**
     * Polls up to 250 times, 20 ms apart, about 5 s, idling the main looper each round; it checks
     * before idling, and a timeout fails through the last assertTrue with no message.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void handshakeReadsTheCameraAndARefusalFailsIt() {
        YiZhiCamera yiZhi = YiZhiCamera.getInstance();
        // A passing handshake fills rtspUrl, deviceInfo and hasSdCard, and leaves the camera in
        // recorder mode with a 14-digit time.
        assertTrue(yiZhi.checkCamera());
        assertTrue(yiZhi.rtspUrl.matches("rtsp://127\\.0\\.0\\.1:\\d+/live"));
        assertEquals(2, (int) yiZhi.deviceInfo.camnum);
        assertEquals("1", yiZhi.deviceInfo._8567);
        assertTrue(CameraUtils.hasSdCard);
        assertEquals("recorder", camera.mode);
        assertTrue(camera.time.matches("\\d{14}"));

        // After enterPlayback the camera refuses the handshake, so checkCamera returns false.
        client.enterPlayback();
        assertFalse(yiZhi.checkCamera());
    }

    @Test
    public void handshakeRules() throws Exception {
        // SD status 2 still lets the handshake pass but clears hasSdCard.
        camera.setSdStatus(2);
        assertTrue(YiZhiCamera.getInstance().checkCamera());
        assertFalse(CameraUtils.hasSdCard);

        // With the camera stopped, getMediaInfo returns null and checkCamera fails.
        camera.stop();
        assertNull(client.getMediaInfo());
        assertFalse(YiZhiCamera.getInstance().checkCamera());
    }

    @Test
    public void commandsReachTheCameraAndHeartbeatFollowsIt() throws Exception {
        assertEquals(0, client.setRecording(false).result);
        assertEquals(0, (int) camera.params.get("rec"));
        assertEquals(0, client.takeSnapshot().result);
        // The snapshot adds a .jpg as the second entry of the event folder.
        assertTrue(camera.folders.get("event").get(1).name.endsWith(".jpg"));
        assertEquals(0, client.setParamValue("mic", 0).result);
        assertEquals(0, client.setParamValue("rec_resolution", 1).result);
        assertEquals(0, client.setParamValue("switchcam", 1).result);
        assertEquals(1, (int) client.getDeviceInfo().info.curcamid);
        // Camera 1 is accepted and becomes curcamid; camera 2 is refused with -1 and switchcam
        // keeps 1.
        assertEquals(-1, client.setParamValue("switchcam", 2).result);
        assertEquals(Arrays.asList(0, 1, 1), Arrays.asList(camera.params.get("mic"), camera.params.get("rec_resolution"), camera.params.get("switchcam")));

        // Events arrive on the heartbeat thread while the test reads, hence a copy-on-write list.
        List<CameraEvent> events = new CopyOnWriteArrayList<>();
        CameraEventListener listener = events::add;
        CameraEventManager.getInstance().addListener(listener);
        assertEquals(0, client.setRecording(true).result);
        // Recording is switched on first, so the heartbeat finds it on, reports
        // DEVICE_START_RECORD and leaves the singleton's recording flag set.
        CameraEventManager.getInstance().startHeartBeat();
        await(() -> events.contains(CameraEvent.DEVICE_START_RECORD));
        CameraEventManager.getInstance().stopHeartBeat();
        CameraEventManager.getInstance().removeListener(listener);
        assertTrue(YiZhiCamera.getInstance().recording);
    }

    @Test
    public void pushedNoticesReachTheListener() throws Exception {
        assertTrue(YiZhiCamera.getInstance().checkCamera());
        List<Integer> codes = new CopyOnWriteArrayList<>();
        NotifyReceiver receiver = new NotifyReceiver();
        receiver.setListener(codes::add);
        // The receiver must report CONNECTED before any other notice is checked.
        receiver.start3();
        await(() -> codes.contains(StateCode.CONNECTED));

        client.setParamValue("mic", 0);
        await(() -> codes.contains(StateCode.MIC_OFF));
        camera.setSdStatus(2); // the card pulled out while recording: sd and rec in one write
        // One write yields two notices, SD_REMOVED then RECORDING_STOP, making four in all.
        await(() -> codes.size() == 4);
        assertEquals(Arrays.asList(StateCode.CONNECTED, StateCode.MIC_OFF, StateCode.SD_REMOVED, StateCode.RECORDING_STOP), codes);
        assertFalse(CameraUtils.hasSdCard);
        camera.setSdStatus(1);
        // Status 1 yields SD_ERROR and sets hasSdCard again.
        await(() -> codes.contains(StateCode.SD_ERROR));
        assertTrue(CameraUtils.hasSdCard);
        receiver.stop();
    }

    @Test
    public void fileListsSettingsAndDelete() throws Exception {
        FilelistResult list = client.getFileList(0, 99);
        List<String> names = new ArrayList<>();
        for (FilelistResult.InfoBean folder : list.info) {
            for (FilelistResult.InfoBean.FilesBean file : folder.files) {
                names.add(file.name);
            }
        }
        // Names come folder by folder: loop, event, emr. Four folders hold four files, loop two of
        // them, so one folder is empty.
        assertEquals(Arrays.asList("/loop/20240101_120000_f.ts", "/loop/20240101_120100_f.ts",
                "/event/20240101_120200_f.ts", "/emr/20240101_120300_f.ts"), names);
        assertEquals(4, list.info.size());
        assertEquals(20240101120000L, (long) list.info.get(0).files.get(0).createtimestr);

        SettingsItemResult items = client.getSettingsItems();
        // The fourth settings item is rec_resolution, with its options in camera order.
        assertEquals("rec_resolution", items.info.get(3).name);
        assertEquals(Arrays.asList("1080P", "720P"), items.info.get(3).items);
        assertEquals(Arrays.asList("1080P", "720P"), client.getResolutionItems().info.items);
        assertEquals(0, client.setAdasParamValue("dms", 1).result);
        assertEquals(1, (int) client.getAdasParamValues().info.get(0).value);

        ResolutionRepository settings = ResolutionRepository.getInstance();
        List<String> done = new ArrayList<>();
        // The callback runs later, with onSuccess or an error message.
        settings.fetchSettings(new MediaCallbacks.Callback() {
            @Override
            public void onSuccess() {
                done.add("ok");
            }

            @Override
            public void error(String message) {
                done.add(message);
            }
        });
        await(() -> !done.isEmpty());
        assertEquals("ok", done.get(0));
        // getString gives the option text of the current value and getInt the stored number; a
        // name the camera never sent returns -1.
        assertEquals("720P", settings.getResolutions("rec_resolution").get(1));
        assertEquals("1080P", settings.getString("rec_resolution"));
        assertEquals(1, settings.getInt("mic"));
        assertEquals(-1, settings.getInt("unknown"));

        // Deleting a file leaves one in loop; the same path deleted again is refused with -1.
        assertEquals(0, client.deleteFile("/loop/20240101_120000_f.ts").result);
        assertEquals(1, client.getFileList(0, 99).info.get(0).files.size());
        assertEquals(-1, client.deleteFile("/loop/20240101_120000_f.ts").result);
    }
}
