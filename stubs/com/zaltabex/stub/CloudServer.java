/*
 * Stand-in for the app's cloud server, for tests and the start example: an HTTP server on 127.0.0.1
 * (com.sun.net.httpserver) that answers from the state it holds: the newest app version (checkUpdate), the start
 * logo and its update time (startLogo, /static/logo.jpg), a table of camera models (factory/model), the agreement
 * pages (/protocol/dlys/*.html), the problem reports and log files it received (question/report, question/upload;
 * uploads are served back under /static/). The camera licence check (camera/authorize2) always refuses: "102".
 * Point the app at it with the system property "dlys.server" = baseUrl().
 */
package com.zaltabex.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CloudServer {
    private final HttpServer server;
    private final Gson gson = new Gson();

    /** The newest app version the server offers. */
    public volatile int newestVersionCode = 1284;
    public volatile String newestVersionName = "1.2.8";
    public volatile String newestNotes = "";

    /** The start logo and the time it was last changed. */
    public volatile byte[] logo = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
    public volatile String logoUpdateTime = "1";

    /** Camera models: factory_model → {cam_version, factory_name, cam_md5}. */
    public final Map<String, String[]> models = new ConcurrentHashMap<>();
    /** Agreement pages: file name → HTML. */
    public final Map<String, String> pages = new ConcurrentHashMap<>();
    /** What was received: "METHOD /path?query" of each request, the reports' fields, the uploaded files. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public static CloudServer start() throws IOException {
        return new CloudServer(0);
    }

    public CloudServer(int port) throws IOException {
        for (String name : new String[]{"useragreement", "privacy_policy"}) {
            String title = name.equals("useragreement") ? "User Agreement" : "Privacy Policy";
            for (String suffix : new String[]{"", "-zh-CN", "-zh-TW"}) {
                pages.put(name + suffix + ".html", "<html><body><h1>" + title + "</h1></body></html>");
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (query != null ? "?" + query : ""));
        Map<String, String> params = parseForm(query);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        switch (path) {
            case "/rest/publicService/checkUpdate": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("is_upgrade", parseInt(params.get("appVersion")) < newestVersionCode ? 1 : 0);
                data.put("soft_version", newestVersionName);
                data.put("jump_url", baseUrl() + "/static/app.apk");
                data.put("file_url", baseUrl() + "/static/app.apk");
                data.put("file_md5", "");
                data.put("upgrade_des", newestNotes);
                answer(exchange, 0, "ok", data);
                return;
            }
            case "/rest/publicService/startLogo": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("logo_image", baseUrl() + "/static/logo.jpg");
                data.put("update_time", logoUpdateTime);
                answer(exchange, 0, "ok", data);
                return;
            }
            case "/factory/model": {
                String[] model = models.get(String.valueOf(params.get("factory_model")));
                if (model == null) {
                    answer(exchange, 1, "unknown model", null);
                    return;
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("cam_version", model[0]);
                data.put("factory_name", model[1]);
                data.put("cam_md5", model[2]);
                answer(exchange, 0, "ok", data);
                return;
            }
            case "/rest/camera/authorize2": {
                // The licence check: this stand-in never grants a licence.
                answer(exchange, 0, "ok", Collections.singletonMap("statusCode", "102"));
                return;
            }
            case "/rest/question/upload": {
                String boundary = type == null ? null : type.replaceAll(".*boundary=", "");
                String name = storeUpload(body, boundary);
                if (name == null) {
                    answer(exchange, 1, "no file", null);
                } else {
                    answer(exchange, 0, "ok", baseUrl() + "/static/" + name);
                }
                return;
            }
            case "/rest/question/report": {
                if (params.get("content") == null || params.get("content").isEmpty()) {
                    answer(exchange, 1, "no content", null);
                    return;
                }
                reports.add(params);
                answer(exchange, 0, "ok", null);
                return;
            }
            default:
                break;
        }
        if (path.startsWith("/static/")) {
            String name = path.substring("/static/".length());
            send(exchange, name.equals("logo.jpg") ? logo : files.get(name), "application/octet-stream");
        } else if (path.startsWith("/protocol/dlys/")) {
            String page = pages.get(path.substring("/protocol/dlys/".length()));
            send(exchange, page == null ? null : page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        } else {
            send(exchange, null, null);
        }
    }

    /** Keeps the file parts of a multipart body; gives the stored name of the last one. */
    private String storeUpload(byte[] body, String boundary) {
        if (boundary == null) {
            return null;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String stored = null;
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("filename=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String fileName = part.substring(nameAt + 10, part.indexOf('"', nameAt + 10));
            String content = part.substring(headerEnd + 4, part.length() - 2);
            stored = files.size() + "_" + fileName;
            files.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return stored;
    }

    private void answer(HttpExchange exchange, int ret, String message, Object data) throws IOException {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("ret", ret);
        json.put("message", message);
        json.put("data", data);
        send(exchange, gson.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
