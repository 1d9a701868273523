/*
 * Checks the rules under the camera jobs. ScriptVarParser reads CRLF-terminated "var" replies and
 * splits semicolon lists. Three push parsers are covered: rev200 SyncMessageParser, v200
 * MessageParser and the older sdk MessageParser. HisiSettingApi maps SD status codes to storage
 * states. Work-mode commands record the requests they send, and a host setting overrides
 * setServerIp. Every test gets its own HisiCamera server with HOST_PROPERTY pointing at it, set up
 * and torn down as in HisiCameraJobsTest.
 */
package com.zaltabex.camera.hisi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.zaltabex.camera.CameraBase;
import com.zaltabex.camera.hisi.sdk.SyncMessage;
import com.zaltabex.camera.hisi.sdkrev200.CameraController;
import com.zaltabex.camera.hisi.sdkrev200.HisiSettingApi;
import com.zaltabex.camera.hisi.sdkrev200.SyncMessageParser;
import com.zaltabex.camera.hisi.sdkrev200.SyncStateMessage;
import com.zaltabex.camera.hisi.sdkv200.CameraDevice;
import com.zaltabex.camera.hisi.sdkv200.CameraEvent;
import com.zaltabex.stub.HisiCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import http.ScriptVarParser;

/** The rules the HiSilicon jobs rest on: reply and list parsing, push messages, SD states, commands, settings. */
@RunWith(RobolectricTestRunner.class)
public class HisiProtocolRulesTest {
    private HisiCamera camera;

    @Before
    public void setUp() throws Exception {
        camera = HisiCamera.start();
        System.setProperty(CameraBase.HOST_PROPERTY, camera.host());
    }

    @After
    public void tearDown() {
        System.clearProperty(CameraBase.HOST_PROPERTY);
        camera.stop();
    }

    @Test
    public void repliesNeedCrlfLinesAndListsNeedTheirSemicolons() {
        Map<String, String> vars = new TreeMap<>();
        // Both lines end in CRLF, so both are parsed and the count returned is 2.
        assertEquals(2, ScriptVarParser.parseVars("var workmode=\"NORM_REC\";\r\nvar running=\"true\";\r\n", vars));
        assertEquals("NORM_REC", vars.get("workmode"));
        assertEquals("true", vars.get("running"));
        // A line ending in a bare \n is not parsed at all, so the result is 0 and not 1.
        assertEquals(0, ScriptVarParser.parseVars("var count=\"3\";\n", new TreeMap<String, String>()));

        List<String> list = new ArrayList<>();
        // The input has four pieces. The blank " " entry is skipped, and "sd/c.JPG" has no
        // semicolon after it, so it is dropped. That leaves 2.
        assertEquals(2, ScriptVarParser.splitList("sd/a.MP4; ;sd/b.JPG;sd/c.JPG", list));
        assertEquals(Arrays.asList("sd/a.MP4", "sd/b.JPG"), list);
    }

    @Test
    public void pushMessagesParseIntoTheirBeansAndOthersAreDropped() {
        String event = "{\"type\":0,\"eventid\":\"STATEMNG_SETTING\",\"arg1\":\"MEDIAMODE\",\"arg2\":\"NORM_REC\","
                + "\"result\":\"SUCCESS\",\"payload\":\"720P30\"}";
        // Type 0 gives a SyncStateMessage on msg.obj. Its secondArg comes from arg2 and its
        // payload from payload.
        Message rev200 = SyncMessageParser.parseSyncMessage(event);
        SyncStateMessage state = (SyncStateMessage) rev200.obj;
        assertEquals("STATEMNG_SETTING", state.eventId);
        assertEquals("NORM_REC", state.secondArg);
        assertEquals("720P30", state.payload);
        // A message with no arg2 still parses, even without a type field, and leaves secondArg
        // null.
        assertNull(((SyncStateMessage) SyncMessageParser.parseSyncMessage(
                "{\"eventid\":\"STATEMNG_STOP\",\"arg1\":\"\",\"result\":\"\",\"payload\":\"\"}").obj).secondArg);
        // Type 1 gives a Message whose what is 1. Type 2 and non-JSON input both give null rather
        // than throwing.
        assertEquals(1, SyncMessageParser.parseSyncMessage("{\"type\":1}").what);
        assertNull(SyncMessageParser.parseSyncMessage("{\"type\":2}"));
        assertNull(SyncMessageParser.parseSyncMessage("not json"));

        // The same JSON maps differently for v200: arg1 becomes key, arg2 becomes workMode and
        // payload becomes value.
        CameraEvent v200 = (CameraEvent) com.zaltabex.camera.hisi.sdkv200.MessageParser.parse(event).obj;
        assertEquals("STATEMNG_SETTING", v200.eventId);
        assertEquals("NORM_REC", v200.workMode);
        assertEquals("MEDIAMODE", v200.key);
        assertEquals("720P30", v200.value);
        // The v200 parser returns null for type 1, where the rev200 parser returns a message.
        assertNull(com.zaltabex.camera.hisi.sdkv200.MessageParser.parse("{\"type\":1,\"eventid\":\"X\"}"));

        SyncMessage legacy = (SyncMessage) com.zaltabex.camera.hisi.sdk.MessageParser.parse(
                "{\"type\":0,\"mode\":20,\"cmd\":1,\"event\":9}").obj;
        assertEquals(20, legacy.mode);
        assertEquals(1, legacy.cmd);
        assertEquals(9, legacy.event);
        // time is absent from the JSON and reads as -1.
        assertEquals(-1, legacy.time);
        // With cmd and event missing, the legacy parser returns null instead of a message with
        // defaults.
        assertNull(com.zaltabex.camera.hisi.sdk.MessageParser.parse("{\"type\":0,\"mode\":20}"));
    }

    @Test
    public void sdStatusCodesMapToStorageStates() {
        String host = camera.host();
        // Mapping traced here: "0" gives status 2, "4" gives 3, "1" with sdFree 0 gives 1, and "7"
        // gives null.
        camera.sdStatus = "0";
        assertEquals(2, HisiSettingApi.getSdStatus(host).status);
        camera.sdStatus = "4";
        assertEquals(3, HisiSettingApi.getSdStatus(host).status);
        camera.sdStatus = "1";
        camera.sdFree = 0;
        assertEquals(1, HisiSettingApi.getSdStatus(host).status);
        camera.sdStatus = "7";
        assertNull(HisiSettingApi.getSdStatus(host));
        camera.stop();
        // With the server stopped there is no reply, so getSdStatus returns null again.
        assertNull(HisiSettingApi.getSdStatus(host));
        CameraDevice v200 = new CameraDevice();
        v200.setServerIp("192.168.0.1");
        // The v200 session does not return null when the camera cannot be reached; loadStorageInfo
        // reports status 2.
        assertEquals(2, v200.loadStorageInfo().status);
    }

    @Test
    public void workModeCommandsStartOrStopTheModeAndFailWithoutACard() {
        CameraController rev200 = new CameraController();
        rev200.setServerIp("192.168.0.1");
        // Argument 0 starts the recording and argument 1 stops it, as the running flag shows after
        // each call.
        assertEquals(0, rev200.getDeviceInfo(0).status);
        assertTrue(camera.running);
        assertEquals(1, rev200.getDeviceInfo(1).state);
        assertFalse(camera.running);
        // The count is halved because the folder holds two files for each recording. The result of
        // 1 means one start and stop made one recording.
        assertEquals(1, new File(camera.root, "sd/front_norm").list().length / 2);

        camera.workMode = "SING_PHOTO";
        CameraDevice v200 = new CameraDevice();
        v200.setServerIp("192.168.0.1");
        // In SING_PHOTO mode, command 2 takes a photo, and the front_photo folder gains two files.
        assertEquals(0, v200.sendCommand(2).code);
        assertEquals(2, new File(camera.root, "sd/front_photo").list().length);
        camera.sdStatus = "0";
        // With sdStatus "0" the same command fails with -1.
        assertEquals(-1, v200.sendCommand(2).code);
        // The camera saw no request before the start, so creating the session and calling
        // setServerIp send nothing.
        assertEquals(Arrays.asList("/cgi-bin/hisnet/workmodecmd.cgi?&-cmd=start", "/cgi-bin/hisnet/workmodecmd.cgi?&-cmd=stop"),
                camera.requests.subList(0, 2));
    }

    @Test
    public void theHostSettingWinsAndUnknownOrFlagSettingsReadBack() {
        CameraController rev200 = new CameraController();
        rev200.setServerIp("10.0.0.5");
        // HOST_PROPERTY wins over the address given.
        assertEquals(camera.host(), rev200.getHost());
        System.clearProperty(CameraBase.HOST_PROPERTY);
        // setServerIp is called again after clearing the property, and the given address then
        // stands.
        rev200.setServerIp("10.0.0.5");
        assertEquals("10.0.0.5", rev200.getHost());

        rev200.setHost(camera.host());
        // An unknown option type reads as null, not as an empty string.
        assertNull(rev200.getOptionValue("NO_SUCH_TYPE"));
        assertEquals(0, rev200.setConfigFlag("NORM_REC", false));
        // The flag written for NORM_REC reads back as Boolean.FALSE, not as a string.
        assertEquals(Boolean.FALSE, rev200.getEnabledFlag());
    }
}
