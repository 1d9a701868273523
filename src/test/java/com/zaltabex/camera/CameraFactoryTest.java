/*
 * Tests CameraFactory detection against local camera servers, with the phone's Wi-Fi, DHCP info
 * and camera hosts set through Robolectric shadows, system properties and static fields. detect
 * runs start2, pumps the looper, and runs any CommunicationService the app starts until the
 * listener reports a result code. assertFound then checks the camera type, the connected flag, the
 * stored last SSID and the saved WifiRecord. restoreSettings puts the properties and statics back
 * and releases the client, because CameraFactory and the camera classes keep state across tests.
 */
package com.zaltabex.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.example.ipcamera.application.VLCApplication;
import com.jieli.standin.StandInCamera;
import com.jieli.stream.dv.running2.ui.service.CommunicationService;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.zaltabex.camera.mstar.CameraConfig;
import com.zaltabex.camera.yizhi.YiZhiCamera;
import com.zaltabex.data.db.WifiDao;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.dlys.utils.WifiUtils;
import com.zaltabex.stub.HisiCamera;
import com.zaltabex.stub.MstarCamera;
import com.zaltabex.stub.NovatekCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import camera.CameraCommands;
import generalplus.com.GPCamLib.CamWrapper;
import standin.GpCameraStandIn;
import standin.YiZhiCameraStandIn;
import wifientity.WifiRecord;

/** Camera detection through CameraFactory, with the phone on a Wi-Fi whose DHCP server is the stand-in's address. */
@RunWith(RobolectricTestRunner.class)
public class CameraFactoryTest {
    /** A camera host setting where nothing answers. */
    private static final String NOBODY = "127.0.0.1:1";
    /**
     * DhcpInfo holds addresses with the lowest byte first, so the bytes 0x7F, 0, 0, 1 give the
     * loopback address, as detectionAddressIsTheDhcpServerElseTheGateway confirms.
     */
    private static final int LOCALHOST = 0x0100007F;
    /** The YiZhi and GP camera addresses the code names: nothing is sent there, detection only compares them. */
    private static final String YIZHI_HOST = "192.168.169.1";
    private static final String GP_HOST = "192.168.25.1";

    private Application app;
    /**
     * Written by the factory's listener, possibly from another thread, while detect polls it.
     */
    private final List<Integer> results = new CopyOnWriteArrayList<>();
    /**
     * Built on the first started intent and reused for every later one within a test.
     */
    private ServiceController<CommunicationService> service;
    /**
     * Holds the value from before the test so restoreSettings can put it back.
     */
    private String jieliFiles;

    @Before
    public void joinCameraWifi() {
        app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("DVR_CAM");
        shadowOf(info).setBSSID("0a:1b:2c:3d:4e:5f");
        shadowOf(wifi()).setConnectionInfo(info);
        // The DHCP server and the gateway both start as the loopback address; some tests move the
        // server to a second loopback address.
        dhcp(LOCALHOST, LOCALHOST);
        YiZhiCamera.defaultIp = YIZHI_HOST;
        CamWrapper.COMMAND_URL = GP_HOST;
        jieliFiles = CameraCommands.alternateBaseUrl;
        // CameraFactory is a singleton whose connected flag and type outlive each test, so both
        // are reset here.
        CameraFactory.getInstance().connected = false;
        CameraFactory.cameraType = 0;
        // Only msg.ret is kept; detect returns the first one.
        CameraFactory.getInstance().setListener(msg -> results.add(msg.ret));
    }

    @After
    public void restoreSettings() {
        System.clearProperty(CameraCommands.HOST_PROPERTY);
        System.clearProperty(CameraConfig.HOST_PROPERTY);
        System.clearProperty(CameraBase.HOST_PROPERTY);
        YiZhiCamera.defaultIp = YIZHI_HOST;
        CamWrapper.COMMAND_URL = GP_HOST;
        CameraCommands.alternateBaseUrl = jieliFiles;
        ClientManager.release();
        // Removes the record for DVR_CAM so stored products do not carry over into the next test.
        new WifiDao().deleteBySsid("DVR_CAM");
    }

    private WifiManager wifi() {
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    private void dhcp(int server, int gateway) {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.serverAddress = server;
        dhcp.gateway = gateway;
        shadowOf(wifi()).setDhcpInfo(dhcp);
    }

    private static void novatekAt(String host) {
        // The property is read only by load, so it must be set before the call.
        System.setProperty(CameraCommands.HOST_PROPERTY, host);
        CameraCommands.load();
    }

    private static void mstarAt(String host) {
        System.setProperty(CameraConfig.HOST_PROPERTY, host);
        CameraConfig.load();
    }

    /** Runs start2 and waits for its result, running the services the app starts (the Jieli one) as Android would. */
    private int detect() throws InterruptedException {
        results.clear();
        CameraFactory.getInstance().start2();
        long end = System.currentTimeMillis() + 20000;
        while (results.isEmpty()) {
            if (System.currentTimeMillis() > end) fail("no result");
            // Drains every service start the app queued. This includes starts made while a
            // previous command ran, since the loop asks again until none is left.
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                if (service == null) service = Robolectric.buildService(CommunicationService.class, started).create();
                service.withIntent(started).startCommand(0, 0);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Later results are ignored; only the first decides the test.
        return results.get(0);
    }

    /**
     * result is the expected code and found the actual one. The BSSID and SSID come from
     * joinCameraWifi.
     */
    private void assertFound(int result, int cameraType, int found) {
        assertEquals(result, found);
        assertEquals(cameraType, CameraFactory.cameraType);
        assertTrue(CameraFactory.getInstance().connected);
        assertEquals("DVR_CAM", SharedPrefsUtils.getString(app, CameraFactory.KEY_LAST_SSID, ""));
        // the Wi-Fi is kept with the product start2 connects next time
        WifiRecord record = new WifiDao().queryBySsid("DVR_CAM");
        assertEquals(cameraType, record.product);
        assertEquals("0a:1b:2c:3d:4e:5f", record.bssid);
        // Deleted after the check, so a second detect in the same test starts without this stored
        // product unless save adds one again.
        new WifiDao().deleteBySsid("DVR_CAM");
    }

    @Test
    public void knownAddressesGiveNovatekYiZhiAndGp() throws Exception {
        NovatekCamera novatek = new NovatekCamera();
        novatekAt(novatek.host());
        assertFound(1, 3, detect());
        // The server must have seen request 3012.
        assertTrue(novatek.requests.contains("3012"));
        novatek.stop();
        // The host is moved away from the local server before the next camera is tried.
        novatekAt("192.168.1.254");

        YiZhiCameraStandIn yiZhi = new YiZhiCameraStandIn();
        YiZhiCamera.defaultIp = yiZhi.host();
        // Result 13 with type 10, and the server must have been switched to recorder mode.
        assertFound(13, 10, detect());
        assertEquals("recorder", yiZhi.mode);
        yiZhi.stop();
        YiZhiCamera.defaultIp = YIZHI_HOST;

        GpCameraStandIn gp = new GpCameraStandIn(8081);
        CamWrapper.COMMAND_URL = "127.0.0.1";
        try {
            assertFound(6, 4, detect());
            // The GP server listens on 8081; the first thing it receives must be "0/1", and it is
            // stopped even when an assertion fails.
            assertEquals("0/1", gp.received.get(0));
        } finally {
            gp.stop();
        }
    }

    @Test
    public void searchOnAnotherAddressTakesTheCameraThatAnswers() throws Exception {
        // The DHCP server now differs from the gateway, and both the novatek and mstar hosts point
        // at NOBODY until a server is started for one of them.
        dhcp(0x0200007F, LOCALHOST); // DHCP server 127.0.0.2; the Jieli camera is the gateway, 127.0.0.1
        novatekAt(NOBODY);
        mstarAt(NOBODY);

        NovatekCamera novatek = new NovatekCamera();
        novatekAt(novatek.host());
        assertFound(1, 3, detect());
        novatek.stop();
        novatekAt(NOBODY);

        MstarCamera mstar = new MstarCamera();
        mstarAt(mstar.host());
        assertFound(5, 5, detect());
        // The RTSP URL is built from the mstar host the detection used.
        assertEquals("rtsp://" + mstar.host() + "/liveRTSP/av1", CameraConfig.rtspUrl);
        mstar.close();
        mstarAt(NOBODY);

        // The camera is closed when the block ends; its first command must be APP_ACCESS, with
        // result 8 and type 7.
        try (StandInCamera jieli = StandInCamera.start()) {
            assertFound(8, 7, detect());
            assertEquals("APP_ACCESS", jieli.received.get(0).getTopic());
        }
    }

    @Test
    public void searchWithNoCameraAnsweringIsNotConnectedWithinTheTimeLimit() throws Exception {
        dhcp(0x0200007F, LOCALHOST);
        novatekAt(NOBODY);
        mstarAt(NOBODY);
        long start = System.currentTimeMillis();
        assertEquals(0, detect());
        // Giving up must take less than 14 s, well under detect's 20 s limit, and leave connected
        // false and the type at 0.
        assertTrue(System.currentTimeMillis() - start < 14000);
        assertFalse(CameraFactory.getInstance().connected);
        assertEquals(0, CameraFactory.cameraType);
    }

    @Test
    public void searchFindsAHisiliconCameraAndAStoredWifiRecordConnectsItsProduct() throws Exception {
        dhcp(0x0200007F, LOCALHOST);
        novatekAt(NOBODY);
        mstarAt(NOBODY);
        HisiCamera hisi = HisiCamera.start();
        System.setProperty(CameraBase.HOST_PROPERTY, hisi.host());
        try {
            assertFound(11, 11, detect());
            // assertFound deleted the record the first detection saved, so product 8 is stored
            // anew. It must now lead to result 9, type 8.
            save("DVR_CAM", 8);
            assertFound(9, 8, detect());
            assertTrue(hisi.requests.stream().anyMatch(r -> r.contains("getdeviceattr.cgi")));
        } finally {
            hisi.stop();
        }
    }

    @Test
    public void storedProductsWhoseCameraDoesNotAnswerAndMstarSearch() throws Exception {
        System.setProperty(CameraBase.HOST_PROPERTY, NOBODY);
        novatekAt(NOBODY);
        MstarCamera mstar = new MstarCamera();
        mstarAt(mstar.host());
        try {
            // Stored products 8 and 5 each end in the mstar result, 5 with type 5, because the
            // CameraBase host does not answer. The record is saved again on each pass because
            // assertFound deletes it.
            for (int product : new int[]{8, 5}) {
                save("DVR_CAM", product);
                assertFound(5, 5, detect());
            }
        } finally {
            mstar.close();
        }
    }

    private static void save(String ssid, int product) {
        // Only the SSID and product are set; the BSSID stays unset.
        WifiRecord record = new WifiRecord();
        record.ssid = ssid;
        record.product = product;
        new WifiDao().save(record);
    }

    @Test
    public void detectionAddressIsTheDhcpServerElseTheGateway() {
        dhcp(0, LOCALHOST);
        // A server of 0 falls back to the gateway, giving the loopback address.
        assertEquals("127.0.0.1", CameraFactory.getInstance().getServerIp());
        dhcp(0x0200007F, LOCALHOST);
        // A non-zero server wins over the gateway: 0x0200007F, with its lowest byte first, gives
        // the second loopback address.
        assertEquals("127.0.0.2", CameraFactory.getInstance().getServerIp());
    }

    @Test
    public void wifiNameAndTheNovatekProbeNeedTheWifi() throws Exception {
        WifiUtils wifiUtils = WifiUtils.getInstance();
        assertEquals("DVR_CAM", wifiUtils.getSsid(app));
        NovatekCamera novatek = new NovatekCamera();
        novatekAt(novatek.host());
        try {
            // checkWifi passes while the network is connected and the Novatek server answers, and
            // fails once the network info shows Wi-Fi disconnected.
            assertTrue(WifiUtils.checkWifi(app, 0));
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                    ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
            assertFalse(WifiUtils.checkWifi(app, 0));
        } finally {
            novatek.stop();
        }
        shadowOf(wifi()).setConnectionInfo(ShadowWifiInfo.newInstance());
        // With a blank WifiInfo the SSID comes back as an empty string.
        assertEquals("", wifiUtils.getSsid(app));
    }
}
