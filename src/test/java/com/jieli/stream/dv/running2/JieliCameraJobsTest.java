/*
 * Covers four jobs of the Jieli layer against the camera held by JieliTestBase: connecting through
 * the service and being let in, sending commands and receiving the camera's notices, fetching and
 * parsing front and rear file lists, and receiving live-stream video. The inherited helpers
 * connect, listen, receive, fetchList and waitFor drive each step. camera records the messages it
 * received and the state and files it holds.
 */
package com.jieli.stream.dv.running2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.jieli.lib.dv.control.DeviceClient;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.player.OnRealTimeListener;
import com.jieli.lib.dv.control.player.RealtimeStream;
import com.jieli.lib.dv.control.utils.Code;
import com.jieli.stream.dv.running2.bean.FileInfo;
import com.jieli.stream.dv.running2.util.DeviceClientEX;
import com.jieli.stream.dv.running2.util.IActions;
import com.jieli.stream.dv.running2.util.LiveStreamManager;
import com.jieli.stream.dv.running2.util.WifiHelper;
import com.jieli.stream.dv.running2.util.json.JSonManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import camera.CameraCommands;

/** The four jobs of the Jieli layer, through the app's classes and the stand-in camera. */
public class JieliCameraJobsTest extends JieliTestBase {

    @Test
    public void serviceConnectsToTheGatewayAndTheCameraLetsTheAppIn() {
        // WifiHelper takes the camera's address from the DHCP gateway, so the gateway is pointed
        // at the loopback address where the camera listens.
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F; // 127.0.0.1
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        List<Intent> broadcasts = receive(IActions.ACTION_DEV_ACCESS, IActions.ACTION_LOAD_DEVICE_DES);

        connectThroughService(WifiHelper.getInstance(app).getGateWay(app));

        // The access answer must come first with access allowed, followed by the
        // device-description broadcast.
        waitFor(() -> broadcasts.size() == 2);
        assertTrue(broadcasts.get(0).getBooleanExtra(IActions.KEY_ALLOW_ACCESS, false));
        assertEquals(IActions.ACTION_LOAD_DEVICE_DES, broadcasts.get(1).getAction());
        // The first message the camera receives is APP_ACCESS, carrying the app version as ver.
        assertEquals("APP_ACCESS", camera.received.get(0).getTopic());
        assertEquals(app.getAppVersion(), camera.received.get(0).getParams().get("ver"));
        // Once access is granted, the camera's address with port 8080 becomes CameraCommands'
        // alternate base URL.
        assertEquals("http://127.0.0.1:8080/", CameraCommands.alternateBaseUrl);
        assertEquals("JL-DV-1.0.0", app.getDeviceDesc().getFirmware_version());
    }

    @Test
    public void commandsReachTheCameraAndItsNoticesComeBack() {
        // Status 0 marks a camera with no rear stream, so opening stream 1 below is refused with
        // the rear-not-supported error.
        camera.set("PULL_VIDEO_STATUS", "status", "0");
        DeviceClient client = connect();
        List<NotifyInfo> notices = listen(client);
        List<Integer> sent = new ArrayList<>();

        // Each command adds the result of its send to sent; the five 1s asserted below are those
        // results.
        client.tryToRecordVideo(true, sent::add);
        client.tryToTakePhoto(sent::add);
        client.tryToSetVideoMic(false, sent::add);
        DeviceClientEX.tryToSetVideoSizeExp("VGA;720P;1080P", 1, sent::add);
        client.tryToOpenRTStream(1, 0, 1280, 720, 30, sent::add);

        // Each of the five commands yields one notice, so five notices means every reply has
        // arrived.
        waitFor(() -> notices.size() == 5);
        assertEquals(Arrays.asList(1, 1, 1, 1, 1), sent);
        assertEquals("1", camera.get("VIDEO_CTRL", "status"));
        assertEquals("1", find(notices, "VIDEO_CTRL").getParams().get("status"));
        String desc = find(notices, "PHOTO_CTRL").getParams().get("desc");
        // The photo notice's desc holds the file list as JSON with backslash escapes; stripping
        // them lets JSonManager parse it back into the camera's files.
        assertEquals(camera.files(), Arrays.asList(JSonManager.parseFileInfo(desc.replaceAll("\\\\", ""))));
        assertEquals("0", camera.get("VIDEO_MIC", "mic"));
        assertEquals("0", find(notices, "VIDEO_MIC").getParams().get("mic"));
        assertEquals("1", camera.get("VIDEO_SIZE", "val"));
        assertEquals(Code.ERROR_REAR_CAMERA_NOT_SUPPORT, find(notices, "OPEN_PULL_RT_STREAM").getErrorType());
    }

    @Test
    public void frontAndRearFileListsAreFetchedAndParsed() {
        FileInfo loop = camera.addFile("0", "VID_20240101_120000.MOV", FileInfo.TYPE_NORMAL,
                new GregorianCalendar(2024, 0, 1, 12, 0, 0), 60, new byte[100]);
        FileInfo urgent = camera.addFile("0", "VID_20240101_130000.MOV", FileInfo.TYPE_EMERGENCY,
                new GregorianCalendar(2024, 0, 1, 13, 0, 0), 30, new byte[50]);
        FileInfo rear = camera.addFile("1", "VID_20240101_120000.MOV", FileInfo.TYPE_NORMAL,
                new GregorianCalendar(2024, 0, 1, 12, 0, 0), 60, new byte[70]);
        DeviceClient client = connect();
        List<NotifyInfo> notices = listen(client);

        // The front list is read before the rear fetch, because each fetch replaces the list
        // JSonManager holds.
        fetchList(client, notices, 0);
        List<FileInfo> front = JSonManager.getInstance().getInfoList();
        fetchList(client, notices, 1);

        assertEquals(Arrays.asList(true), parsed);
        assertEquals(Arrays.asList(loop, urgent), front);
        assertEquals(Arrays.asList(rear), JSonManager.getInstance().getInfoList());
        FileInfo got = front.get(1);
        assertEquals(FileInfo.TYPE_EMERGENCY, got.getType());
        assertEquals(50, got.getSize());
        // createTime is the start time, in milliseconds, that the file was added with; size and
        // duration also match what was added.
        assertEquals(urgent.getStartTime().getTimeInMillis(), got.getCreateTime());
        assertEquals(30, got.getDuration());
        // Files from the rear list carry camera type "1".
        assertEquals("1", JSonManager.getInstance().getInfoList().get(0).getCameraType());
    }

    @Test
    public void liveStreamFramesReachTheListener() {
        DeviceClient client = connect();
        RealtimeStream stream = LiveStreamManager.getInstance(0);
        List<byte[]> video = new CopyOnWriteArrayList<>();
        List<Integer> states = new CopyOnWriteArrayList<>();
        stream.registerStreamListener(new OnRealTimeListener() {
            @Override
            public void onVideo(int type, int index, byte[] data, long timestamp, long duration) {
                video.add(data);
            }

            @Override
            public void onAudio(int type, int index, byte[] data, long timestamp, long duration) {
            }

            @Override
            public void onStateChanged(int state) {
                states.add(state);
            }

            @Override
            public void onError(int code, String message) {
            }
        });

        // The stream is created on port 2229 toward the client's address, and its five-second read
        // timeout is set before the open command is sent.
        assertTrue(stream.create(2229, client.getAddress()));
        stream.setSoTimeout(5000);
        client.tryToOpenRTStream(0, 0, 1280, 720, 30, null);

        waitFor(() -> video.size() >= 3);
        // The first frame received must match the camera's first frame byte for byte.
        assertArrayEquals(camera.frames.get(0), video.get(0));
        // The listener sees state 1 and then state 2, and no other state change.
        assertEquals(Arrays.asList(1, 2), states);
    }
}
