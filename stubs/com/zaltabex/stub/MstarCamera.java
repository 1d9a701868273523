/*
 * Stand-in for an Mstar dashcam, for tests and the start example, on 127.0.0.1. One TCP port speaks the camera's
 * CGI, GET /cgi-bin/Config.cgi?action=..., from the state it holds: get and set read and change its properties
 * (Camera.Preview.RTSP.av, Camera.Menu.FWversion, Net.WIFI_AP.SSID, VideoRecord, ...), answered as lines "0", "OK",
 * "key=value"; dir, reardir, trddir and fthdir list the files of the front, rear, third and fourth camera in a
 * folder (property=DCIM|Normal|Event|Photo|Parking) as an XML page of count files from "from". A connection that
 * sends nothing (the live view's player) gets the live stream: blocks of H.264 data until it closes.
 * The push messages go out on 127.0.0.1:2020, the port the app's DeviceMessageHandler dials: each state change
 * made with change(key, value) is sent to every connected client as "key=value" in GBK.
 * Point the app at it with the system property "mstar.camera.host" = host().
 */
package com.zaltabex.stub;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class MstarCamera implements Closeable {
    public static final int EVENT_PORT = 2020;
    /** The folders a dir action names, and the actions by camera (front, rear, third, fourth). */
    public static final List<String> FOLDERS = Arrays.asList("DCIM", "Normal", "Event", "Photo", "Parking");
    public static final List<String> ACTIONS = Arrays.asList("dir", "reardir", "trddir", "fthdir");
    private static final String[] CAMERA_DIRS = {"F", "R", "T", "U"};

    /** A file on the card: its name, size and time "yyyy-MM-dd HH:mm:ss". */
    public static class CardFile {
        public final String name;
        public final long size;
        public final String time;

        public CardFile(String name, long size, String time) {
            this.name = name;
            this.size = size;
            this.time = time;
        }
    }

    /** The camera's properties: what get answers, set changes and change pushes. */
    public final Map<String, String> settings = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The card's files: camera (0..3) + "/" + folder → files in list order. */
    public final Map<String, List<CardFile>> files = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Each query received, as sent ("action=dir&property=Event&format=all&count=32&from=0"). */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Live streams served. */
    public final AtomicInteger streams = new AtomicInteger();

    private final ServerSocket server;
    private final ServerSocket events;
    private final List<Socket> eventClients = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    public MstarCamera() throws IOException {
        settings.put("Camera.Preview.RTSP.av", "1");
        settings.put("Camera.Menu.FWversion", "MSTAR;CARDV;M8;8336;D1;FRONT;20240101;V1.0.3;00:11:22:33:44:55");
        settings.put("Net.WIFI_AP.SSID", "MSTAR_CARDV");
        settings.put("VideoRecord", "OFF");
        settings.put("SoundRecord", "ON");
        events = bindEventPort(System.currentTimeMillis() + 30000);
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        start(this::acceptRequests);
        start(this::acceptEventClients);
    }

    /** The value of the setting "mstar.camera.host". */
    public String host() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    public void addFile(int camera, String folder, String name, long size, String time) {
        files.computeIfAbsent(camera + "/" + folder, k -> new CopyOnWriteArrayList<>()).add(new CardFile(name, size, time));
    }

    /** Event clients connected now. */
    public int eventClients() {
        return eventClients.size();
    }

    /** Changes a state of the camera and pushes it ("VideoRecord", "ON" sends VideoRecord=ON). */
    public void change(String key, String value) {
        settings.put(key, value);
        byte[] message = (key + "=" + value).getBytes(Charset.forName("GBK"));
        for (Socket client : eventClients) {
            try {
                client.getOutputStream().write(message);
                client.getOutputStream().flush();
            } catch (IOException e) {
                eventClients.remove(client);
            }
        }
    }

    /** The port is fixed: another camera (another test run on this machine) may hold it for a while. */
    private static ServerSocket bindEventPort(long until) throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        try {
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), EVENT_PORT));
            return socket;
        } catch (BindException e) {
            socket.close();
            if (System.currentTimeMillis() > until) {
                throw e;
            }
        }
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return bindEventPort(until);
    }

    private void start(Runnable task) {
        Thread thread = new Thread(task, "MstarCamera");
        thread.setDaemon(true);
        thread.start();
    }

    private void acceptEventClients() {
        while (!closed) {
            try {
                Socket client = events.accept();
                eventClients.add(client);
                start(() -> {
                    try {
                        while (client.getInputStream().read() != -1) {
                            // the app sends nothing; this waits for it to hang up
                        }
                    } catch (IOException ignored) {
                    }
                    eventClients.remove(client);
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    private void acceptRequests() {
        while (!closed) {
            try {
                Socket socket = server.accept();
                start(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            PushbackInputStream in = new PushbackInputStream(s.getInputStream());
            s.setSoTimeout(500);
            int first;
            try {
                first = in.read();
            } catch (SocketTimeoutException e) {
                stream(s.getOutputStream());
                return;
            }
            if (first < 0) {
                return;
            }
            in.unread(first);
            s.setSoTimeout(5000);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String[] requestLine = reader.readLine().split(" ");
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                // headers: nothing the camera reads
            }
            String target = requestLine.length > 1 ? requestLine[1] : "";
            int q = target.indexOf('?');
            String body = target.startsWith("/cgi-bin/Config.cgi") && q > 0 ? answer(target.substring(q + 1)) : null;
            byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            String head = (body == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
                    + "\r\nContent-Type: text/plain\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n";
            OutputStream out = s.getOutputStream();
            out.write(head.getBytes(StandardCharsets.US_ASCII));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    private void stream(OutputStream out) {
        streams.incrementAndGet();
        byte[] block = new byte[1024];
        block[3] = 1;
        block[4] = 0x65;
        try {
            while (!closed) {
                out.write(block);
                out.flush();
                Thread.sleep(40);
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    private String answer(String query) throws IOException {
        requests.add(query);
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String action = params.getOrDefault("action", "");
        String property = params.getOrDefault("property", "");
        if (action.equals("get") && settings.containsKey(property)) {
            return "0\nOK\n" + property + "=" + settings.get(property) + "\n";
        }
        if (action.equals("set") && params.containsKey("value")) {
            settings.put(property, params.get("value"));
            return "0\nOK\n";
        }
        int camera = ACTIONS.indexOf(action);
        if (camera >= 0 && FOLDERS.contains(property)) {
            return page(camera, property, params.getOrDefault("format", "all"),
                    Integer.parseInt(params.getOrDefault("count", "32")), Integer.parseInt(params.getOrDefault("from", "0")));
        }
        return "709\n?\n";
    }

    private String page(int camera, String folder, String format, int count, int from) {
        List<CardFile> list = new ArrayList<>();
        for (CardFile f : files.getOrDefault(camera + "/" + folder, Collections.emptyList())) {
            if (format.equals("all") || format.equals(formatOf(f.name))) {
                list.add(f);
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DCIM>\n");
        for (CardFile f : list.subList(Math.min(from, list.size()), Math.min(from + count, list.size()))) {
            xml.append("<file>\n<name>/SD/").append(folder).append('/').append(CAMERA_DIRS[camera]).append('/')
                    .append(f.name).append("</name>\n<format>").append(formatOf(f.name)).append("</format>\n<size>")
                    .append(f.size).append("</size>\n<attr>RW</attr>\n<time>").append(f.time).append("</time>\n</file>\n");
        }
        return xml.append("</DCIM>\n").toString();
    }

    private static String formatOf(String name) {
        return name.toUpperCase().endsWith(".JPG") ? "jpeg" : name.toUpperCase().endsWith(".AVI") ? "avi" : "mov";
    }

    @Override
    public void close() throws IOException {
        closed = true;
        server.close();
        events.close();
        for (Socket client : eventClients) {
            client.close();
        }
    }
}
