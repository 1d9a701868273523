/*
 * Serves each HTTP request through handle: paths under /app/ go to answer, which runs under the
 * instance lock, and a null from it becomes {"result":-1} while any other value is sent as
 * {"result":0,"info":…}; other paths go to serveFile, which looks the path up among the names of
 * the folder files. The constructor fills the settings through reset and adds four sample files
 * before it opens the notice, stream and HTTP sockets, so that state is in place before a request
 * can arrive. setParam and setSdStatus change the state first and then push notices to each
 * connected notice socket, dropping a socket whose write fails.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in YiZhi camera for tests: an HTTP server on 127.0.0.1 answering the /app/* requests of the YiZhi protocol
 * from the state it holds (mode, settings with their items, ADAS settings, SD card, Wi-Fi name and password, the
 * files of its loop/event/park/emr folders), serving those files with RANGE support at their names, and a TCP
 * notice port (given in getmediainfo) on which it pushes rec, mic and sd notices when that state changes, and a live
 * stream port (the rtsp URL of getmediainfo) that sends stream data to whoever connects, as long as it is connected.
 * It keeps each request it received (path and query).
 */
public class YiZhiCameraStandIn {
    public static class CamFile {
        public String name;
        public int duration;
        public int size;
        public long createtime;
        public long createtimestr;
        public int type;
        transient byte[] data;
    }

    public final Map<String, Integer> params = new LinkedHashMap<>();
    public final Map<String, List<String>> items = new LinkedHashMap<>();
    public final Map<String, Integer> adas = new LinkedHashMap<>();
    public final Map<String, List<CamFile>> folders = new LinkedHashMap<>();
    public final List<String> received = new CopyOnWriteArrayList<>();
    public volatile String mode = "idle";
    public volatile int sdStatus = 0;
    public volatile String ssid = "YiZhi_CAM", password = "12345678", time;
    public final int camnum = 2, totalMb = 30000;
    private long recStart = System.currentTimeMillis();
    private final HttpServer http;
    private final ServerSocket notify;
    private final ServerSocket stream;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final List<Socket> viewers = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();

    public YiZhiCameraStandIn() throws IOException {
        reset();
        for (String folder : new String[]{"loop", "event", "park", "emr"}) {
            folders.put(folder, new ArrayList<>());
        }
        addFile("loop", "20240101_120000_f.ts", 3000, 1);
        addFile("loop", "20240101_120100_f.ts", 2000, 1);
        addFile("event", "20240101_120200_f.ts", 1000, 1);
        addFile("emr", "20240101_120300_f.ts", 1500, 1);
        InetAddress local = InetAddress.getByName("127.0.0.1");
        notify = new ServerSocket(0, 5, local);
        Thread t = new Thread(this::acceptNotices, "yizhi-notify");
        t.setDaemon(true);
        t.start();
        stream = new ServerSocket(0, 5, local);
        Thread s = new Thread(this::serveStream, "yizhi-stream");
        s.setDaemon(true);
        s.start();
        http = HttpServer.create(new InetSocketAddress(local, 0), 10);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The camera host setting that reaches it: "127.0.0.1:port". */
    public String host() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() throws IOException {
        http.stop(0);
        notify.close();
        stream.close();
        for (Socket s : viewers) {
            s.close();
        }
        for (Socket s : clients) {
            s.close();
        }
    }

    /** The card is put in (0), fails (1) or is pulled out (2): recording stops without a card. */
    public synchronized void setSdStatus(int status) {
        sdStatus = status;
        List<Object> notices = new ArrayList<>();
        notices.add(notice("sd", "status", status));
        if (status == 2 && params.get("rec") == 1) {
            params.put("rec", 0);
            notices.add(notice("rec", "value", 0));
        }
        push(notices.toArray());
    }

    private void reset() {
        setting("rec", 1, "off", "on");
        setting("mic", 1, "off", "on");
        setting("switchcam", 0, "front", "rear");
        setting("rec_resolution", 0, "1080P", "720P");
        setting("rec_split_duration", 1, "1MIN", "3MIN", "5MIN");
        setting("gsr_sensitivity", 2, "off", "low", "middle", "high");
        setting("osd", 1, "off", "on");
        adas.put("dms", 0);
        adas.put("Drowsiness_detection", 1);
    }

    private void setting(String name, int value, String... labels) {
        params.put(name, value);
        items.put(name, Arrays.asList(labels));
    }

    private CamFile addFile(String folder, String name, int size, int type) {
        CamFile f = new CamFile();
        f.name = "/" + folder + "/" + name;
        f.size = size;
        f.duration = type == 1 ? 60 : 0;
        f.createtime = f.createtimestr = Long.parseLong(name.substring(0, 8) + name.substring(9, 15));
        f.type = type;
        f.data = new byte[size];
        for (int i = 0; i < size; i++) {
            f.data[i] = (byte) (i * 31 + name.hashCode());
        }
        folders.get(folder).add(f);
        return f;
    }

    private void acceptNotices() {
        while (!notify.isClosed()) {
            try {
                clients.add(notify.accept());
            } catch (IOException ignored) {
            }
        }
    }

    private void serveStream() {
        while (!stream.isClosed()) {
            try {
                Socket viewer = stream.accept();
                viewers.add(viewer);
                new Thread(() -> {
                    try {
                        while (!viewer.isClosed()) {
                            viewer.getOutputStream().write(new byte[1024]);
                            Thread.sleep(200);
                        }
                    } catch (IOException | InterruptedException ignored) {
                    }
                }, "yizhi-stream-viewer").start();
            } catch (IOException ignored) {
            }
        }
    }

    private Map<String, Object> notice(String msgid, String key, int value) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("msgid", msgid);
        n.put("info", map(key, value));
        n.put("time", System.currentTimeMillis() / 1000);
        return n;
    }

    /** Pushes the notices, one JSON object after the other, in one write. */
    private void push(Object... notices) {
        StringBuilder sb = new StringBuilder();
        for (Object n : notices) {
            sb.append(gson.toJson(n));
        }
        for (Socket s : clients) {
            try {
                s.getOutputStream().write(sb.toString().getBytes(StandardCharsets.UTF_8));
                s.getOutputStream().flush();
            } catch (IOException e) {
                clients.remove(s);
            }
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        received.add(path + (query == null ? "" : "?" + query));
        Map<String, String> q = new LinkedHashMap<>();
        if (query != null) {
            for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
        }
        if (!path.startsWith("/app/")) {
            serveFile(ex, path);
            return;
        }
        Object info;
        synchronized (this) {
            info = answer(path.substring(5), q);
        }
        Map<String, Object> body = info == null ? map("result", -1) : map("result", 0, "info", info);
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The info of the answer, or null for a refusal (result -1). */
    private Object answer(String cmd, Map<String, String> q) {
        String param = q.get("param");
        switch (cmd) {
            case "getmediainfo":
                return mode.equals("playback") ? null
                        : map("rtsp", "rtsp://127.0.0.1:" + stream.getLocalPort() + "/live", "transport", "tcp", "port", notify.getLocalPort());
            case "getdeviceattr":
                return map("uuid", "YZ0001", "softver", "V1.0.3", "hwver", "V1", "ssid", ssid, "bssid", "00:11:22:33:44:55",
                        "camnum", camnum, "curcamid", params.get("switchcam"), "8567", "1");
            case "getsdinfo":
                long used = 0;
                for (List<CamFile> files : folders.values()) {
                    for (CamFile f : files) {
                        used += f.size;
                    }
                }
                return map("status", sdStatus, "free", sdStatus == 2 ? 0 : totalMb - (int) (used >> 20), "total", sdStatus == 2 ? 0 : totalMb);
            case "getproductinfo":
                return map("company", "YiZhi", "model", "DVR-1", "soc", "SSC335");
            case "getrecduration":
                return map("value", params.get("rec"), "duration", params.get("rec") == 1 ? (System.currentTimeMillis() - recStart) / 1000 : 0);
            case "setsystime":
                String date = q.get("date");
                return date != null && date.matches("\\d{14}") ? (time = date) : null;
            case "enterrecorder":
            case "exitrecorder":
                mode = cmd.equals("enterrecorder") ? "recorder" : "idle";
                return mode;
            case "playback":
            case "setting":
                mode = "enter".equals(param) ? cmd : "idle";
                return mode;
            case "snapshot":
                if (sdStatus != 0) {
                    return null;
                }
                String name = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss").format(new java.util.Date()) + "_f.jpg";
                return addFile("event", name, 500, 2).name;
            case "getparamvalue":
                if ("all".equals(param)) {
                    return values(params);
                }
                return params.containsKey(param) ? map("value", params.get(param)) : null;
            case "getadasparamvalue":
                return values(adas);
            case "getparamitems":
                List<Object> all = new ArrayList<>();
                for (Map.Entry<String, List<String>> e : items.entrySet()) {
                    List<Integer> index = new ArrayList<>();
                    for (int i = 0; i < e.getValue().size(); i++) {
                        index.add(i);
                    }
                    if (e.getKey().equals(param)) {
                        return map("items", e.getValue(), "index", index);
                    }
                    all.add(map("name", e.getKey(), "items", e.getValue(), "index", index));
                }
                return "all".equals(param) ? all : null;
            case "setparamvalue":
                return setParam(param, q.get("value"));
            case "setadasparamvalue":
                if (!adas.containsKey(param) || q.get("value") == null) {
                    return null;
                }
                adas.put(param, Integer.parseInt(q.get("value")));
                return "ok";
            case "getfilelist":
                List<CamFile> files = folders.get(q.get("folder"));
                if (files == null) {
                    return null;
                }
                int start = Integer.parseInt(q.getOrDefault("start", "0"));
                int end = Math.min(files.size() - 1, Integer.parseInt(q.getOrDefault("end", "99")));
                List<CamFile> page = start > end ? new ArrayList<>() : new ArrayList<>(files.subList(start, end + 1));
                return Arrays.asList(map("folder", q.get("folder"), "count", files.size(), "files", page));
            case "deletefile":
                for (List<CamFile> list : folders.values()) {
                    if (list.removeIf(f -> f.name.equals(q.get("file")))) {
                        return "ok";
                    }
                }
                return null;
            case "sdformat":
                for (List<CamFile> list : folders.values()) {
                    list.clear();
                }
                setSdStatus(0);
                return "ok";
            case "reset":
                reset();
                return "ok";
            case "setwifi":
                if (q.containsKey("wifissid")) {
                    ssid = q.get("wifissid");
                } else if (q.containsKey("wifipwd") && q.get("wifipwd").length() >= 8) {
                    password = q.get("wifipwd");
                } else {
                    return null;
                }
                return "ok";
            case "wifireboot":
                return "ok";
            default:
                return null;
        }
    }

    private Object setParam(String param, String value) {
        if (param == null || !items.containsKey(param) || value == null || !value.matches("\\d+")) {
            return null;
        }
        int v = Integer.parseInt(value);
        int count = param.equals("switchcam") ? camnum : items.get(param).size();
        if (v >= count || (param.equals("rec") && v == 1 && sdStatus == 2)) {
            return null;
        }
        boolean changed = params.put(param, v) != v;
        if (changed && param.equals("rec")) {
            recStart = System.currentTimeMillis();
            push(notice("rec", "value", v));
        } else if (changed && param.equals("mic")) {
            push(notice("mic", "value", v));
        }
        return "ok";
    }

    private static List<Object> values(Map<String, Integer> values) {
        List<Object> list = new ArrayList<>();
        values.forEach((name, value) -> list.add(map("name", name, "value", value)));
        return list;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        CamFile file = null;
        synchronized (this) {
            for (List<CamFile> list : folders.values()) {
                for (CamFile f : list) {
                    if (f.name.equals(path)) {
                        file = f;
                    }
                }
            }
        }
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String range = ex.getRequestHeaders().getFirst("RANGE");
        int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
        from = Math.min(from, file.data.length);
        ex.sendResponseHeaders(from > 0 ? 206 : 200, file.data.length - from == 0 ? -1 : file.data.length - from);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(file.data, from, file.data.length - from);
        }
    }
}
