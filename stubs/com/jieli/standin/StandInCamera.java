/*
 * Stand-in Jieli camera for the tests and the start example, on 127.0.0.1. It speaks the wire format of
 * com.jieli.lib.dv.control.Wire and answers from the state it holds: settings per topic (GET reads them, PUT
 * changes them, time-lapse ones too), the record state, the files on its SD card (front in storage/sd0/C/DCIM/1/,
 * rear in storage/sd0/C/DCIM/2/, the folders the app tells the cameras by). It serves the
 * command channel (Wire.PORT_CTP), the file lists (written with the app's JSonManager) and files over HTTP
 * (8080, with Range), the live stream (TCP 2229, or UDP to the phone's 2224/2225 when DEV_DESC net_mode is 1)
 * and the video covers (TCP 2226) after a MULTI_COVER_FIGURE request. A camera without a rear camera has
 * PULL_VIDEO_STATUS status "0" and answers the rear topics with error 16.
 */
package com.jieli.standin;

import com.jieli.lib.dv.control.Wire;
import com.jieli.lib.dv.control.json.bean.CmdInfo;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.utils.Code;
import com.jieli.stream.dv.running2.bean.FileInfo;
import com.jieli.stream.dv.running2.util.AppUtils;
import com.jieli.stream.dv.running2.util.json.JSonManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class StandInCamera implements Closeable {
    public static final String HOST = "127.0.0.1";
    /** What the camera tells by itself once it let the app in. */
    private static final List<String> STATE_TOPICS = Arrays.asList("DEV_DESC", "SD_STATUS", "TF_CAP", "VIDEO_CTRL",
            "VIDEO_MIC", "VIDEO_PARAM", "PULL_VIDEO_PARAM", "PULL_VIDEO_STATUS", "GRA_SEN", "VIDEO_PAR_CAR",
            "VIDEO_DATE", "VIDEO_LOOP", "PHOTO_QUALITY", "LAPSE_RECORD", "VIDEO_INV", "MONITOR_TIME");
    /** The camera's state that a factory reset keeps. */
    private static final List<String> HARDWARE_TOPICS = Arrays.asList("DEV_DESC", "SD_STATUS", "TF_CAP",
            "VIDEO_CTRL", "PULL_VIDEO_STATUS", "UUID", "APP_STATE", "RT_TALK_CTL");

    /** Every command received, in order. */
    public final List<CmdInfo> received = new CopyOnWriteArrayList<>();
    /** The frames the live stream sends, in a loop; the first is also every video's cover. */
    public final List<byte[]> frames = new CopyOnWriteArrayList<>();

    private final Map<String, Map<String, String>> settings = defaults();
    private final List<FileInfo> files = new ArrayList<>();
    private final Map<String, byte[]> contents = new HashMap<>();
    private final ServerSocket ctpServer;
    private final ServerSocket streamServer;
    private final ServerSocket thumbServer;
    private final HttpServer http;
    private volatile Socket client;
    private volatile Writer clientWriter;
    private volatile Socket streamSocket;
    private volatile int streamId;
    private boolean allowAccess = true;
    private List<String> coverPaths = new ArrayList<>();
    private Calendar recordStart;

    private interface Handler {
        void handle(Socket socket) throws Exception;
    }

    private StandInCamera() throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        frames.add(jpeg.toByteArray());
        ctpServer = listen(Wire.PORT_CTP);
        streamServer = listen(Wire.PORT_STREAM);
        thumbServer = listen(Wire.PORT_THUMB);
        http = HttpServer.create(new InetSocketAddress(HOST, Wire.PORT_HTTP), 0);
        http.createContext("/", this::serveFile);
        http.start();
        accept(ctpServer, this::serveCommands);
        accept(streamServer, s -> streamSocket = s);
        accept(thumbServer, this::sendCovers);
    }

    public static StandInCamera start() throws IOException {
        return new StandInCamera();
    }

    /** Changes one value of the camera's state, e.g. set("SD_STATUS", "online", "0"). */
    public synchronized void set(String topic, String key, String value) {
        settings.get(topic).put(key, value);
    }

    public synchronized String get(String topic, String key) {
        return settings.get(topic).get(key);
    }

    public synchronized void setAllowAccess(boolean allow) {
        allowAccess = allow;
    }

    /** Puts a file on the SD card of the front ("0") or rear ("1") camera. */
    public synchronized FileInfo addFile(String cameraType, String name, int type, Calendar start, int duration, byte[] data) {
        FileInfo info = new FileInfo();
        info.setPath(dir(cameraType) + name);
        info.setCameraType(cameraType);
        info.setType(type);
        info.setStartTime(start);
        info.setDuration(duration);
        info.setSize(data.length);
        files.add(info);
        contents.put(info.getPath(), data);
        return info;
    }

    public synchronized List<FileInfo> files() {
        return new ArrayList<>(files);
    }

    @Override
    public void close() throws IOException {
        streamId++;
        http.stop(0);
        ctpServer.close();
        streamServer.close();
        thumbServer.close();
        for (Socket s : new Socket[]{client, streamSocket}) {
            if (s != null) s.close();
        }
    }

    private static Map<String, Map<String, String>> defaults() {
        Map<String, Map<String, String>> d = new HashMap<>();
        d.put("DEV_DESC", map("net_mode", "0", "video_type", "0", "device_type", "1", "firmware_version", "JL-DV-1.0.0",
                "front_support", "VGA;720P;1080P", "rear_support", "VGA;720P"));
        d.put("SD_STATUS", map("online", "1"));
        d.put("TF_CAP", map("left", "20480", "total", "30720"));
        d.put("VIDEO_CTRL", map("status", "0"));
        d.put("PULL_VIDEO_STATUS", map("status", "1"));
        d.put("UUID", map("uuid", "standin-0001"));
        d.put("APP_STATE", map("status", "1"));
        d.put("RT_TALK_CTL", map("status", "0"));
        d.put("VIDEO_MIC", map("mic", "1"));
        d.put("VIDEO_PARAM", map("w", "1920", "h", "1080", "format", "1", "fps", "30"));
        d.put("PULL_VIDEO_PARAM", map("w", "1280", "h", "720", "format", "1", "fps", "30"));
        d.put("VIDEO_SIZE", map("str", "VGA;720P;1080P", "val", "2"));
        d.put("REAR_SIZE", map("str", "VGA;720P", "val", "1"));
        d.put("GRA_SEN", map("gra", "1"));
        d.put("VIDEO_PAR_CAR", map("par", "0"));
        d.put("VIDEO_DATE", map("dat", "1"));
        d.put("VIDEO_LOOP", map("cyc", "3"));
        d.put("PHOTO_QUALITY", map("qua", "2"));
        d.put("LAPSE_RECORD", map("lapse", "0"));
        d.put("VIDEO_INV", map("inv", "0"));
        d.put("MONITOR_TIME", map("time", "0"));
        d.put("BOARD_VOICE", map("voice", "1"));
        d.put("VIDEO_EXP", map("exp", "0"));
        d.put("PHOTO_EXP", map("exp", "0"));
        d.put("AP_SSID_INFO", map("ssid", "wifi_camera_standin", "pwd", "12345678"));
        d.put("PRODUCT_INFO", map("info", "JL;DV;standin;1;2024;cam;1080P;JL-DV-1.0.0"));
        return d;
    }

    private static Map<String, String> map(String... keyValues) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put(keyValues[i], keyValues[i + 1]);
        return m;
    }

    private static ServerSocket listen(int port) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(HOST, port));
        return server;
    }

    private static void accept(ServerSocket server, Handler handler) {
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    new Thread(() -> {
                        try {
                            handler.handle(s);
                        } catch (Exception ignored) {
                            // the peer went away
                        }
                    }).start();
                }
            } catch (IOException closed) {
                // the camera was closed
            }
        }, "standin-jieli-" + server.getLocalPort());
        thread.setDaemon(true);
        thread.start();
    }

    private static String dir(String cameraType) {
        return "1".equals(cameraType) ? "storage/sd0/C/DCIM/2/" : "storage/sd0/C/DCIM/1/";
    }

    private boolean online() {
        return "1".equals(settings.get("SD_STATUS").get("online"));
    }

    private boolean hasRear() {
        return "1".equals(settings.get("PULL_VIDEO_STATUS").get("status"));
    }

    private List<FileInfo> filesOf(String cameraType) {
        List<FileInfo> list = new ArrayList<>();
        for (FileInfo info : files) {
            if (info.getCameraType().equals(cameraType)) list.add(info);
        }
        return list;
    }

    private void serveCommands(Socket s) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        client = s;
        clientWriter = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
        String line;
        while ((line = in.readLine()) != null) {
            CmdInfo cmd = Wire.decode(line, new CmdInfo());
            received.add(cmd);
            answer(cmd, s.getInetAddress());
        }
    }

    private void notify(String topic, int errorType, Map<String, String> params) {
        NotifyInfo info = new NotifyInfo();
        info.setOperation("NOTIFY");
        info.setTopic(topic);
        info.setErrorType(errorType);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) info.setParams(e.getKey(), e.getValue());
        }
        Writer w = clientWriter;
        if (w == null) return;
        try {
            synchronized (w) {
                w.write(Wire.encode(info) + "\n");
                w.flush();
            }
        } catch (IOException ignored) {
            // the app went away
        }
    }

    private synchronized void answer(CmdInfo cmd, InetAddress phone) {
        String topic = cmd.getTopic();
        Map<String, String> p = cmd.getParams() == null ? Collections.emptyMap() : cmd.getParams();
        boolean put = "PUT".equals(cmd.getOperation());
        switch (topic) {
            case "APP_ACCESS":
                if (!allowAccess) {
                    notify(topic, Code.ERROR_ACCESS_REFUSED, null);
                    return;
                }
                notify(topic, Code.SUCCESS, null);
                for (String state : STATE_TOPICS) notify(state, Code.SUCCESS, settings.get(state));
                return;
            case "OPEN_RT_STREAM":
            case "OPEN_PULL_RT_STREAM": {
                int camera = topic.equals("OPEN_RT_STREAM") ? 0 : 1;
                if (camera == 1 && !hasRear()) {
                    notify(topic, Code.ERROR_REAR_CAMERA_NOT_SUPPORT, null);
                    return;
                }
                notify(topic, Code.SUCCESS, map("w", p.get("w"), "h", p.get("h"), "format", p.get("format")));
                stream(camera, p.get("fps"), phone);
                return;
            }
            case "CLOSE_RT_STREAM":
            case "CLOSE_PULL_RT_STREAM":
                streamId++;
                notify(topic, Code.SUCCESS, map("status", "1"));
                return;
            case "FORWARD_MEDIA_FILES_LIST":
            case "BEHIND_MEDIA_FILES_LIST": {
                String camera = topic.startsWith("FORWARD") ? "0" : "1";
                if (camera.equals("1") && !hasRear()) {
                    notify(topic, Code.ERROR_REAR_CAMERA_NOT_SUPPORT, null);
                } else if (!online()) {
                    notify(topic, Code.ERROR_NO_SDCARD, null);
                } else {
                    notify(topic, Code.SUCCESS, filesOf(camera).isEmpty() ? map("type", "0")
                            : map("type", "1", "path", dir(camera) + "filelist.json"));
                }
                return;
            }
            case "FILES_DELETE":
                for (String path : p.get("path").split(";")) {
                    FileInfo info = new FileInfo();
                    info.setPath(path);
                    info.setCameraType(AppUtils.getCameraType(path));
                    if (files.remove(info)) {
                        contents.remove(path);
                        notify(topic, Code.SUCCESS, map("path", path));
                    }
                }
                return;
            case "MULTI_COVER_FIGURE":
                coverPaths = new ArrayList<>(Arrays.asList(p.get("path").split(";")));
                notify(topic, Code.SUCCESS, map("status", "0"));
                return;
            case "PHOTO_CTRL": {
                if (!online()) {
                    notify(topic, Code.ERROR_NO_SDCARD, null);
                    return;
                }
                Calendar now = Calendar.getInstance();
                FileInfo photo = addFile("0", "PHOTO_" + stamp(now) + ".JPG", FileInfo.TYPE_NORMAL, now, 0, frames.get(0));
                notify(topic, Code.SUCCESS, map("desc", JSonManager.toJson(photo)));
                return;
            }
            case "VIDEO_CTRL":
                if (put && !online()) {
                    notify(topic, Code.ERROR_NO_SDCARD, null);
                    return;
                }
                if (put) record("1".equals(p.get("status")));
                break;
            case "FORMAT_TF_CARD":
                if (!online()) {
                    notify(topic, Code.ERROR_NO_SDCARD, null);
                    return;
                }
                files.clear();
                contents.clear();
                settings.get("TF_CAP").put("left", settings.get("TF_CAP").get("total"));
                notify(topic, Code.SUCCESS, null);
                return;
            case "SYSTEM_DEFAULT":
                for (Map.Entry<String, Map<String, String>> e : defaults().entrySet()) {
                    if (!HARDWARE_TOPICS.contains(e.getKey())) settings.put(e.getKey(), e.getValue());
                }
                notify(topic, Code.SUCCESS, null);
                return;
            case "VIDEO_CYC_SAVEFILE":
                notify(topic, Code.SUCCESS, map("status", recordStart != null ? "1" : "0"));
                return;
            default:
                break;
        }
        Map<String, String> state = settings.get(topic);
        if (state == null) {
            notify(topic, Code.ERROR_NOT_SUPPORTED, null);
            return;
        }
        if (put) state.putAll(p);
        notify(topic, Code.SUCCESS, state);
    }

    private static String stamp(Calendar time) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(time.getTime());
    }

    /** Starting keeps the time; stopping puts the video of each camera on the SD card. */
    private void record(boolean start) {
        if (start && recordStart == null) {
            recordStart = Calendar.getInstance();
        } else if (!start && recordStart != null) {
            int seconds = (int) ((System.currentTimeMillis() - recordStart.getTimeInMillis()) / 1000);
            addFile("0", "VID_" + stamp(recordStart) + ".MOV", FileInfo.TYPE_NORMAL, recordStart, seconds, frames.get(0));
            if (hasRear()) {
                addFile("1", "VID_" + stamp(recordStart) + ".MOV", FileInfo.TYPE_NORMAL, recordStart, seconds, frames.get(0));
            }
            recordStart = null;
        }
    }

    private void stream(int camera, String fps, InetAddress phone) {
        int id = ++streamId;
        int type = "0".equals(settings.get("DEV_DESC").get("video_type")) ? Wire.FRAME_JPEG : Wire.FRAME_H264;
        boolean udp = "1".equals(settings.get("DEV_DESC").get("net_mode"));
        long interval = 1000 / Math.max(1, fps == null ? 30 : Integer.parseInt(fps));
        new Thread(() -> {
            try (DatagramSocket datagrams = new DatagramSocket()) {
                for (int index = 0; streamId == id; index++) {
                    byte[] frame = frames.get(index % frames.size());
                    if (udp) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        Wire.writeFrame(new DataOutputStream(bytes), type, index, System.currentTimeMillis(), frame);
                        datagrams.send(new DatagramPacket(bytes.toByteArray(), bytes.size(), phone,
                                camera == 0 ? Wire.PORT_FRONT_UDP : Wire.PORT_REAR_UDP));
                    } else {
                        Socket s = streamSocket;
                        if (s != null) {
                            try {
                                synchronized (s) {
                                    Wire.writeFrame(new DataOutputStream(s.getOutputStream()), type, index, System.currentTimeMillis(), frame);
                                }
                            } catch (IOException e) {
                                if (s == streamSocket) throw e; // else the phone's new stream connection takes the frames
                            }
                        }
                    }
                    Thread.sleep(interval);
                }
            } catch (IOException | InterruptedException ignored) {
                // the phone closed the stream
            }
        }, "standin-jieli-stream").start();
    }

    private void sendCovers(Socket s) throws IOException {
        List<String> paths;
        synchronized (this) {
            paths = coverPaths;
            coverPaths = new ArrayList<>();
        }
        try (DataOutputStream out = new DataOutputStream(s.getOutputStream())) {
            for (String path : paths) Wire.writeCover(out, path, frames.get(0));
        }
        notify("MULTI_COVER_FIGURE", Code.SUCCESS, map("status", "1"));
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        synchronized (this) {
            body = path.endsWith("filelist.json")
                    ? JSonManager.convertJson(filesOf(AppUtils.getCameraType(path)))
                    .getBytes(StandardCharsets.UTF_8)
                    : contents.get(path);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-.*")) {
            from = Math.min(body.length, Integer.parseInt(range.substring(6, range.indexOf('-'))));
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body, from, body.length - from);
        }
    }
}
