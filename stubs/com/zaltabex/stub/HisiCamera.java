/*
 * Stand-in HiSilicon camera (v200 and rev200), for tests and the start example: an HTTP server on 127.0.0.1
 * (com.sun.net.httpserver) that answers the /cgi-bin/hisnet/*.cgi family from the state it holds: device
 * attributes, work mode and work state, SD status, common and per-work-mode parameters with their capabilities,
 * Wi-Fi, camera channels, battery, system time, registered phones, and the files of its SD card folder (served
 * under /sd/..., with their .THM thumbnails). Replies are `var key="value";\r\n` lines with status 200; an unknown
 * command or parameter gets 404. Set commands change the held values; record/snapshot (workmodecmd.cgi) start or
 * stop the work mode and write a file; voswitch.cgi switches the preview's camera (front/back). When its state
 * changes it sends a push event (JSON) to each registered phone on pushPort (9002 for rev200, 9000 for v200). Point
 * the app at it with the system property "hisi.camera.host" = host().
 */
package com.zaltabex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HisiCamera {
    public static final String[] DIRS = {"front_emr", "front_norm", "back_emr", "back_norm", "front_photo", "back_photo"};

    private final HttpServer server;
    /** The SD card: files under root/sd/<dir>/. */
    public final File root;

    public final Map<String, String> attrs = new ConcurrentHashMap<>();
    /** Common parameters (getcommparam) and their capabilities, by type. */
    public final Map<String, String> commParams = new ConcurrentHashMap<>();
    public final Map<String, String> commCaps = new ConcurrentHashMap<>();
    /** Camera and work-mode parameters and their capabilities, by "WORKMODE/TYPE". */
    public final Map<String, String> modeParams = new ConcurrentHashMap<>();
    public final Map<String, String> modeCaps = new ConcurrentHashMap<>();
    public final Map<String, String> wifi = new ConcurrentHashMap<>();
    public volatile String workMode = "NORM_REC";
    public volatile boolean running;
    private volatile long startedAt;
    /** "1" ready, "0" no card, "4" error; sizes in MB. */
    public volatile String sdStatus = "1";
    public volatile int sdTotal = 30000;
    public volatile int sdFree = 20000;
    public volatile String camNum = "2";
    public volatile String previewCamId = "0";
    public volatile String systemTime = "";
    public volatile int battery = 80;
    /** Phones registered with client.cgi; events go to them on pushPort. */
    public final List<String> clients = Collections.synchronizedList(new ArrayList<>());
    public volatile int pushPort = 9002;
    /** What was received: the path and query of each request. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public static HisiCamera start() throws IOException {
        return new HisiCamera();
    }

    public HisiCamera() throws IOException {
        root = Files.createTempDirectory("hisi-camera").toFile();
        for (String dir : DIRS) {
            new File(root, "sd/" + dir).mkdirs();
        }
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** host:port of the camera, for the "hisi.camera.host" setting. */
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The factory values (reset.cgi). */
    public synchronized void reset() {
        attrs.put("name", "HisiCam");
        attrs.put("model", "FHS01");
        attrs.put("serialnum", "SN0001");
        attrs.put("softversion", "V1.0.0");
        attrs.put("hardversion", "HW1");
        attrs.put("type", "DashCam");
        attrs.put("8567", "HI;3559;FHS01;1;01;2;0;V1.0.7");
        attrs.put("photo", "1");
        commParams.put("VOLUME", "50");
        commCaps.put("VOLUME", "0,50,100");
        commParams.put("SCREEN_DORMANT", "60");
        commCaps.put("SCREEN_DORMANT", "0,30,60,180");
        commParams.put("GSR_SENSITIVITY", "MIDDLE");
        commCaps.put("GSR_SENSITIVITY", "LOW,MIDDLE,HIGH");
        commParams.put("GSR_PARKING", "0");
        commCaps.put("GSR_PARKING", "0,1");
        commParams.put("FH_LAPESE", "0");
        commCaps.put("FH_LAPESE", "0,1");
        commParams.put("LOW_POWER_PROTECT", "0");
        commCaps.put("LOW_POWER_PROTECT", "0,1");
        commParams.put("OSD", "1");
        commParams.put("AUDIO", "1");
        commParams.put("KEYTONE", "1");
        commParams.put("SCREEN_BRIGHTNESS", "80");
        for (String mode : new String[]{"NORM_REC", "LOOP_REC", "LPSE_REC", "RECSNAP", "SLOW_REC"}) {
            modeParams.put(mode + "/MEDIAMODE", "1080P30");
            modeCaps.put(mode + "/MEDIAMODE", "1080P30,720P30");
            modeParams.put(mode + "/AUDIO", "1");
        }
        for (String mode : new String[]{"PHOTO", "SING_PHOTO", "DLAY_PHOTO", "BURST", "LPSE_PHOTO"}) {
            modeParams.put(mode + "/MEDIAMODE", "12M");
            modeCaps.put(mode + "/MEDIAMODE", "12M,8M");
        }
        modeParams.put("NORM_REC/ENC_PAYLOAD_TYPE", "H265");
        modeCaps.put("NORM_REC/ENC_PAYLOAD_TYPE", "H264,H265");
        modeParams.put("NORM_REC/FLIP", "OFF");
        modeParams.put("NORM_REC/OSD", "1");
        modeCaps.put("NORM_REC/FLIP", "ON,OFF");
        modeParams.put("NORM_REC/Rec_Split_Time", "3");
        modeCaps.put("NORM_REC/Rec_Split_Time", "1,3,5");
        modeParams.put("NORM_REC/TIME_OSD", "1");
        modeParams.put("NORM_REC/DIS", "0");
        modeParams.put("NORM_REC/LDC", "1");
        modeParams.put("LOOP_REC/LOOP_TYPE", "3MIN");
        modeCaps.put("LOOP_REC/LOOP_TYPE", "1MIN,3MIN,5MIN");
        modeParams.put("LPSE_PHOTO/LAPSE_INTERVAL", "5S");
        modeParams.put("DLAY_PHOTO/DELAY_TIME", "3S");
        wifi.put("wifissid", "HisiCam_0001");
        wifi.put("wifikey", "12345678");
        wifi.put("wifichannel", "6");
        workMode = "NORM_REC";
        running = false;
    }

    /** Puts a file on the SD card, with its .THM thumbnail; returns its path from the web root. */
    public String addFile(String dir, String name, byte[] data) throws IOException {
        File file = new File(root, "sd/" + dir + "/" + name);
        Files.write(file.toPath(), data);
        String base = name.substring(0, name.lastIndexOf('.'));
        Files.write(new File(file.getParentFile(), base + ".THM").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return "sd/" + dir + "/" + name;
    }

    /** Takes the SD card out (or puts it back) and tells the phones. */
    public void setSdCard(boolean present) {
        sdStatus = present ? "1" : "0";
        push(present ? "STORAGEMNG_MOUNTED" : "STORAGEMNG_DEV_UNPLUGED", null, workMode, "");
    }

    /** Sends a push event to each registered phone. */
    public void push(String eventId, String arg1, String arg2, String payload) {
        JsonObject json = new JsonObject();
        json.addProperty("type", 0);
        json.addProperty("eventid", eventId);
        json.addProperty("arg1", arg1 == null ? "" : arg1);
        json.addProperty("arg2", arg2 == null ? "" : arg2);
        json.addProperty("result", "SUCCESS");
        json.addProperty("payload", payload == null ? "" : payload);
        byte[] data = json.toString().getBytes(StandardCharsets.UTF_8);
        for (String client : new ArrayList<>(clients)) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(client, pushPort), 1000);
                socket.getOutputStream().write(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private List<String> files(String dir) {
        String[] names = new File(root, "sd/" + dir).list((d, n) -> !n.endsWith(".THM"));
        List<String> list = new ArrayList<>();
        if (names != null) {
            Arrays.sort(names);
            for (String n : names) {
                list.add("sd/" + dir + "/" + n);
            }
        }
        return list;
    }

    private List<String> allFiles() {
        List<String> list = new ArrayList<>();
        for (String dir : DIRS) {
            list.addAll(files(dir));
        }
        return list;
    }

    private static Map<String, String> query(String q) {
        Map<String, String> map = new LinkedHashMap<>();
        if (q == null) {
            return map;
        }
        for (String part : q.split("&")) {
            if (part.startsWith("-")) {
                int eq = part.indexOf('=');
                map.put(eq < 0 ? part.substring(1) : part.substring(1, eq),
                        eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String vars(String... kv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            sb.append("var ").append(kv[i]).append("=\"").append(kv[i + 1]).append("\";\r\n");
        }
        return sb.toString();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String rawQuery = ex.getRequestURI().getQuery();
        requests.add(rawQuery == null ? path : path + "?" + rawQuery);
        byte[] body;
        int status = 200;
        if (path.startsWith("/cgi-bin/hisnet/")) {
            String reply = cgi(path.substring("/cgi-bin/hisnet/".length()), query(ex.getRequestURI().getRawQuery()));
            if (reply == null) {
                status = 404;
                reply = "";
            }
            body = reply.getBytes(StandardCharsets.UTF_8);
        } else {
            File file = new File(root, path.substring(1));
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                status = 404;
                body = new byte[0];
            }
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private synchronized String cgi(String name, Map<String, String> q) throws IOException {
        String type = q.get("type");
        String mode = q.get("workmode");
        switch (name) {
            case "getdeviceattr.cgi": {
                List<String> kv = new ArrayList<>();
                for (Map.Entry<String, String> e : attrs.entrySet()) {
                    kv.add(e.getKey());
                    kv.add(e.getValue());
                }
                return vars(kv.toArray(new String[0]));
            }
            case "getworkmode.cgi":
                return vars("workmode", workMode);
            case "setworkmode.cgi":
                if (mode == null) return null;
                workMode = mode;
                running = false;
                push("STATEMNG_SWITCH_WORKMODE", null, mode, "");
                return "";
            case "getworkstate.cgi":
                return vars("workmode", workMode, "running", String.valueOf(running),
                        "time", String.valueOf(running ? System.currentTimeMillis() - startedAt : 0));
            case "workmodecmd.cgi":
                return workModeCommand(q.get("cmd"));
            case "getsdstatus.cgi":
                return vars("sdstatus", sdStatus, "sdfreespace", String.valueOf(sdFree), "sdtotalspace", String.valueOf(sdTotal));
            case "sdcommand.cgi":
                if (!q.containsKey("format")) return null;
                for (String f : allFiles()) {
                    delete(f);
                }
                sdFree = sdTotal;
                push("STATEMNG_SD_FORMAT", null, workMode, "");
                return vars("result", "0");
            case "getcommparam.cgi":
                return commParams.containsKey(type) ? vars("value", commParams.get(type)) : null;
            case "getcommparamcapability.cgi":
                return commCaps.containsKey(type) ? vars("capability", commCaps.get(type)) : null;
            case "setcommparam.cgi":
                if (type == null || q.get("value") == null) return null;
                commParams.put(type, q.get("value"));
                push("STATEMNG_SETTING", type, workMode, q.get("value"));
                return "";
            case "getcamparam.cgi":
            case "getworkmodeparam.cgi":
                return modeParams.containsKey(mode + "/" + type) ? vars("value", modeParams.get(mode + "/" + type)) : null;
            case "getcamparamcapability.cgi":
                return modeCaps.containsKey(mode + "/" + type) ? vars("capability", modeCaps.get(mode + "/" + type)) : null;
            case "setcamparam.cgi":
            case "setworkmodeparam.cgi":
                if (mode == null || type == null || q.get("value") == null) return null;
                modeParams.put(mode + "/" + type, q.get("value"));
                push("STATEMNG_SETTING", type, mode, q.get("value"));
                return "";
            case "getwifi.cgi":
                return vars("wifissid", wifi.get("wifissid"), "wifikey", wifi.get("wifikey"), "wifichannel", wifi.get("wifichannel"));
            case "setwifi.cgi":
                for (String key : new String[]{"wifissid", "wifikey", "wifichannel"}) {
                    if (q.get(key) != null) wifi.put(key, q.get(key));
                }
                return "";
            case "getcamnum.cgi":
                return vars("camnum", camNum);
            case "getpreviewcamid.cgi":
                return vars("previewcamid", previewCamId);
            case "getcamchnl.cgi":
                return vars("camchnl", "1".equals(q.get("camid")) ? "11" : "12");
            case "getbatterycapacity.cgi":
                return vars("capacity", String.valueOf(battery), "charge", "0", "ac", "1");
            case "setsystime.cgi":
                if (q.get("time") == null) return null;
                systemTime = q.get("time");
                return "";
            case "client.cgi":
                if ("register".equals(q.get("operation"))) {
                    if (!clients.contains(q.get("ip"))) clients.add(q.get("ip"));
                } else if ("unregister".equals(q.get("operation"))) {
                    clients.remove(q.get("ip"));
                } else {
                    return null;
                }
                return "";
            case "checkconnect.cgi":
                return "";
            case "voswitch.cgi":
                previewCamId = "0".equals(previewCamId) && !"1".equals(camNum) ? "1" : "0";
                return "";
            case "reset.cgi":
                reset();
                return "";
            case "getdirfilecount.cgi":
                return Arrays.asList(DIRS).contains(q.get("dir")) ? vars("count", String.valueOf(files(q.get("dir")).size())) : null;
            case "getdirfilelist.cgi":
                if (!Arrays.asList(DIRS).contains(q.get("dir"))) return null;
                return list(files(q.get("dir")), q);
            case "getfilecount.cgi":
                return vars("count", String.valueOf(allFiles().size()));
            case "getfilelist.cgi":
                return list(allFiles(), q);
            case "getfileinfo.cgi": {
                File file = new File(root, String.valueOf(q.get("name")));
                if (!file.isFile()) return null;
                return vars("size", String.valueOf(file.length()),
                        "create", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(file.lastModified())));
            }
            case "deletefile.cgi":
                return delete(String.valueOf(q.get("name"))) ? "" : null;
            default:
                return null;
        }
    }

    private static String list(List<String> files, Map<String, String> q) {
        int start = Integer.parseInt(q.getOrDefault("start", "0"));
        int end = Math.min(Integer.parseInt(q.getOrDefault("end", String.valueOf(files.size()))), files.size());
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; i++) {
            sb.append(files.get(i)).append(';');
        }
        return sb.toString();
    }

    private boolean delete(String name) {
        File file = new File(root, name);
        if (!file.isFile() || !file.delete()) {
            return false;
        }
        new File(file.getParentFile(), file.getName().replaceAll("\\.[^.]*$", ".THM")).delete();
        return true;
    }

    /**
     * start: records, or takes a photo in a photo mode; snapshot: takes a photo in any mode; stop: ends the recording
     * into a file.
     */
    private String workModeCommand(String cmd) throws IOException {
        boolean recordMode = workMode.contains("REC");
        if ("snapshot".equals(cmd)) {
            if (!"1".equals(sdStatus)) return null;
            addFile("front_photo", String.format(Locale.US, "IMG_%d.JPG", System.nanoTime()), new byte[]{(byte) 0xFF, (byte) 0xD8});
            return "";
        }
        if ("start".equals(cmd)) {
            if (!"1".equals(sdStatus)) return null;
            if (recordMode) {
                running = true;
                startedAt = System.currentTimeMillis();
            } else {
                addFile("front_photo", String.format(Locale.US, "IMG_%d.JPG", System.nanoTime()), new byte[]{(byte) 0xFF, (byte) 0xD8});
            }
            push("STATEMNG_START", null, workMode, "");
            return "";
        }
        if ("stop".equals(cmd)) {
            if (recordMode && running) {
                running = false;
                addFile("front_norm", String.format(Locale.US, "REC_%d.MP4", System.nanoTime()), new byte[16]);
            }
            push("STATEMNG_STOP", null, workMode, "");
            return "";
        }
        return null;
    }
}
