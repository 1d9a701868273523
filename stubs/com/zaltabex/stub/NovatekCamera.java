/*
 * Stand-in for a Novatek dashcam, for tests and the start example: one TCP port on 127.0.0.1 that speaks the
 * camera's HTTP command set (GET /?custom=1&cmd=N[&par=P|&str=S], XML answers) from the state it holds: the
 * settings and their menus, recording, mode, SSID and password, date and time, the SD card and its files. A set
 * command changes what the next read returns, 4003 deletes a file, 3010 formats the card, 3011 restores the
 * defaults. The files are served at /CARDV/... with their length, their thumbnails at ?custom=1&cmd=4001.
 * A connection that sends nothing (the live view's player) gets the camera's stream: blocks of H.264 data while
 * the live view is on (2015). 2017 takes a photo onto the card. Point the app at it with the system property "novatek.camera.host" = host().
 */
package com.zaltabex.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class NovatekCamera {
    /** A file on the card: its bytes, its thumbnail (null: none), its time "yyyy/MM/dd HH:mm:ss", ATTR (32, 33 protected). */
    public static class CardFile {
        public final byte[] data;
        public final byte[] thumbnail;
        public final String time;
        public final int attr;

        public CardFile(byte[] data, byte[] thumbnail, String time, int attr) {
            this.data = data;
            this.thumbnail = thumbnail;
            this.time = time;
            this.attr = attr;
        }
    }

    private static final Map<Integer, Integer> DEFAULTS = new LinkedHashMap<>();
    /** The menus (3031): command → option names by index. */
    public static final Map<Integer, List<String>> MENUS = new LinkedHashMap<>();
    /** The movie sizes of 2002 (3030, type 4). */
    public static final List<String> MOVIE_SIZES = Arrays.asList("1080FHD", "720P");

    static {
        MENUS.put(2003, Arrays.asList("OFF", "1MIN", "3MIN", "5MIN"));
        MENUS.put(2005, Arrays.asList("+1.0", "0.0", "-1.0"));
        MENUS.put(2011, Arrays.asList("OFF", "LOW", "MED", "HIGH"));
        MENUS.put(1002, Arrays.asList("12M", "8M", "5M"));
        MENUS.put(3038, Arrays.asList("OFF", "ON"));
        MENUS.put(8040, Arrays.asList("OFF", "1MIN", "3MIN"));
        int[][] defaults = {{2002, 0}, {2003, 2}, {2005, 1}, {2011, 2}, {1002, 0}, {3038, 0}, {8040, 1},
                {2004, 0}, {2006, 0}, {2007, 1}, {2008, 1}, {8905, 0}};
        for (int[] d : defaults) {
            DEFAULTS.put(d[0], d[1]);
        }
    }

    /** Current setting values by command (the switches 2004, 2006, 2007, 2008, 8905 hold 0/1). */
    public final Map<Integer, Integer> settings = Collections.synchronizedMap(new LinkedHashMap<>(DEFAULTS));
    /** The card's files by FPATH (A:\CARDV\MOVIE\...), in list order. */
    public final Map<String, CardFile> files = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Each command received ("2001&par=1", "3003&str=name") and each file path fetched. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Live view connections served. */
    public final AtomicInteger streams = new AtomicInteger();

    public volatile String ssid = "NOVATEK_CARDV";
    public volatile String password = "12345678";
    public volatile String date = "";
    public volatile String time = "";
    public volatile String firmware = "NT96670-V1.0";
    public volatile boolean recording = true;
    public volatile int mode = 1;
    public volatile boolean liveView = true;
    public volatile boolean cardInserted = true;
    public volatile long cardTotal = 32L << 30;
    public volatile int battery = 100;
    private volatile long recordStart = System.currentTimeMillis();

    private final ServerSocket server;
    /** What a photo taken by 2017 holds: the smallest JPEG, start and end of image. */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};

    public NovatekCamera() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "NovatekCamera");
        accept.setDaemon(true);
        accept.start();
    }

    /** host:port to give the app as "novatek.camera.host". */
    public String host() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    /** Puts a file on the card: path is the camera path, e.g. "CARDV/MOVIE/2024_0101_120000_001.MP4". */
    public void addFile(String path, byte[] data, byte[] thumbnail, String time, int attr) {
        files.put("A:\\" + path.replace('/', '\\'), new CardFile(data, thumbnail, time, attr));
    }

    public long cardFree() {
        long used = 0;
        synchronized (files) {
            for (CardFile f : files.values()) {
                used += f.data.length;
            }
        }
        return cardTotal - used;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "NovatekCamera-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            s.setSoTimeout(300);
            int first;
            try {
                first = in.read();
            } catch (SocketTimeoutException e) {
                stream(s.getOutputStream());
                return;
            }
            s.setSoTimeout(5000);
            String head = readHead(first, in);
            String[] line = head.split("\r\n")[0].split(" ");
            if (line.length < 2) {
                return;
            }
            String target = line[1];
            int q = target.indexOf('?');
            String path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), StandardCharsets.UTF_8);
            Map<String, String> params = parseQuery(q < 0 ? null : target.substring(q + 1));
            byte[] body;
            String type = "text/xml";
            if (path.length() > 1 && "4001".equals(params.get("cmd"))) {
                requests.add(path + "?custom=1&cmd=4001");
                CardFile f = files.get(fpath(path));
                body = f == null ? null : f.thumbnail;
                type = "image/jpeg";
            } else if (path.length() > 1) {
                requests.add(path);
                CardFile f = files.get(fpath(path));
                body = f == null ? null : f.data;
                type = "application/octet-stream";
            } else {
                body = command(params).getBytes(StandardCharsets.UTF_8);
            }
            OutputStream out = s.getOutputStream();
            String status = body == null ? "404 Not Found" : "200 OK";
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: "
                    + (body == null ? 0 : body.length) + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            if (body != null) {
                out.write(body);
            }
            out.flush();
        } catch (IOException ignored) {
        }
    }

    /** The live view: blocks of H.264 (an IDR slice) every 40 ms until the player closes. */
    private void stream(OutputStream out) throws IOException {
        streams.incrementAndGet();
        byte[] frame = new byte[1024];
        frame[3] = 1;
        frame[4] = 0x65;
        while (liveView && !server.isClosed()) {
            out.write(frame);
            out.flush();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private String command(Map<String, String> params) {
        int cmd = parseInt(params.get("cmd"), -1);
        String par = params.get("par");
        String str = params.get("str");
        requests.add(cmd + (par != null ? "&par=" + par : "") + (str != null ? "&str=" + str : ""));
        int p = parseInt(par, -1);
        switch (cmd) {
            case 3001:
                mode = p;
                return reply(cmd, 0, null, null);
            case 2001:
                if (p == 1 && !recording) {
                    recordStart = System.currentTimeMillis();
                }
                recording = p == 1;
                return reply(cmd, 0, null, null);
            case 2015:
                liveView = p == 1;
                return reply(cmd, 0, null, null);
            case 2017: {
                if (!cardInserted) {
                    return reply(cmd, -1, null, null);
                }
                String name = new SimpleDateFormat("yyyy_MMdd_HHmmss", Locale.US).format(new Date()) + "_" + (files.size() + 1) + ".JPG";
                addFile("CARDV/PHOTO/" + name, PHOTO, PHOTO, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date()), 32);
                return reply(cmd, 0, null, null);
            }
            case 3018:
                return reply(cmd, 0, null, null);
            case 2016:
                return reply(cmd, 0, String.valueOf(recording ? 1 + (System.currentTimeMillis() - recordStart) / 1000 : 0), null);
            case 3002: {
                StringBuilder sb = new StringBuilder(head());
                for (int id : settings.keySet()) {
                    sb.append("<Cmd>").append(id).append("</Cmd>\n");
                }
                for (int id : new int[]{3003, 3004, 3010, 3011}) {
                    sb.append("<Cmd>").append(id).append("</Cmd>\n");
                }
                return sb.append("</Function>\n").toString();
            }
            case 3014: {
                StringBuilder sb = new StringBuilder(head());
                synchronized (settings) {
                    for (Map.Entry<Integer, Integer> e : settings.entrySet()) {
                        sb.append("<Cmd>").append(e.getKey()).append("</Cmd>\n<Status>").append(e.getValue()).append("</Status>\n");
                    }
                }
                return sb.append("</Function>\n").toString();
            }
            case 3031: {
                StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<LIST>\n");
                for (Map.Entry<Integer, List<String>> e : MENUS.entrySet()) {
                    sb.append("<Item>\n<Cmd>").append(e.getKey()).append("</Cmd>\n<MenuList>\n");
                    for (int i = 0; i < e.getValue().size(); i++) {
                        sb.append("<Option>\n<Index>").append(i).append("</Index>\n<Id>").append(e.getValue().get(i)).append("</Id>\n</Option>\n");
                    }
                    sb.append("</MenuList>\n</Item>\n");
                }
                return sb.append("</LIST>\n").toString();
            }
            case 3030: {
                StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<LIST>\n");
                for (int i = 0; i < MOVIE_SIZES.size(); i++) {
                    sb.append("<Item>\n<Type>4</Type>\n<Index>").append(i).append("</Index>\n<Name>").append(MOVIE_SIZES.get(i)).append("</Name>\n</Item>\n");
                }
                return sb.append("</LIST>\n").toString();
            }
            case 3012:
                return reply(cmd, 0, null, firmware);
            case 3017:
                return reply(cmd, 0, null, cardInserted ? cardTotal + "#" + cardFree() : "0#0");
            case 8106:
                return reply(cmd, 0, String.valueOf(cardInserted ? cardFree() : 0), null);
            case 3024:
                return reply(cmd, 0, cardInserted ? "1" : "0", null);
            case 3019:
                return reply(cmd, 0, String.valueOf(battery), null);
            case 3005:
                date = str;
                return reply(cmd, 0, null, null);
            case 3006:
                time = str;
                return reply(cmd, 0, null, null);
            case 3003:
                ssid = str;
                return reply(cmd, 0, null, null);
            case 3004:
                password = str;
                return reply(cmd, 0, null, null);
            case 3010:
                files.clear();
                return reply(cmd, 0, null, null);
            case 3011:
                settings.clear();
                settings.putAll(DEFAULTS);
                return reply(cmd, 0, null, null);
            case 3015:
                return fileList();
            case 4003:
                return reply(cmd, str != null && files.remove(str) != null ? 0 : -1, null, null);
            default:
                if (settings.containsKey(cmd) && p >= 0) {
                    settings.put(cmd, p);
                    return reply(cmd, 0, null, null);
                }
                return reply(cmd, -256, null, null);
        }
    }

    private String fileList() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<LIST>\n");
        synchronized (files) {
            for (Map.Entry<String, CardFile> e : files.entrySet()) {
                String name = e.getKey().substring(e.getKey().lastIndexOf('\\') + 1);
                sb.append("<ALLFile><File>\n<NAME>").append(name).append("</NAME>\n<FPATH>").append(e.getKey())
                        .append("</FPATH>\n<SIZE>").append(e.getValue().data.length).append("</SIZE>\n<TIME>")
                        .append(e.getValue().time).append("</TIME>\n<ATTR>").append(e.getValue().attr)
                        .append("</ATTR></File>\n</ALLFile>\n");
            }
        }
        return sb.append("</LIST>\n").toString();
    }

    private static String head() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<Function>\n";
    }

    private static String reply(int cmd, int status, String value, String string) {
        return head() + "<Cmd>" + cmd + "</Cmd>\n<Status>" + status + "</Status>\n"
                + (value != null ? "<Value>" + value + "</Value>\n" : "")
                + (string != null ? "<String>" + string + "</String>\n" : "") + "</Function>\n";
    }

    private static String fpath(String path) {
        return "A:" + path.replace('/', '\\');
    }

    private static String readHead(int first, InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        head.write(first);
        int c;
        while ((c = in.read()) != -1) {
            head.write(c);
            byte[] b = head.toByteArray();
            int n = b.length;
            if (n >= 4 && b[n - 4] == '\r' && b[n - 3] == '\n' && b[n - 2] == '\r' && b[n - 1] == '\n') {
                break;
            }
        }
        return head.toString(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            map.put(eq < 0 ? pair : pair.substring(0, eq),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
