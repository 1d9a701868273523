/*
 * Each public request method uses one of three builders: a query URL, a form body, or a multipart
 * body. Each then hands the request to send. send enqueues the call on the shared OkHttp client
 * from HttpClientHelper, parses the answer with the one Gson instance, and deliver posts the bean
 * through the main-looper handler. download streams a response body into a file and posts progress
 * and the outcome through that same handler. Every URL first goes through ServerConfig.resolve.
 */
package com.zaltabex.data.httputils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the server calls: the public fields of a param object become the query (GET), form (POST, PUT, DELETE)
 * or multipart fields (File and List<File> fields as file parts); the JSON answer is parsed into the bean class.
 * Callbacks run on the main thread. A failed call gives an empty bean with ret=-1 and the error as message.
 */
public class HttpClient {
    /**
     * Every file part is sent with this generic type, whatever the file holds.
     */
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static HttpClient instance;

    /**
     * One Gson instance parses all answers and builds the failure beans.
     */
    private final Gson gson = new Gson();
    /**
     * Bound to the main looper, so everything posted through it runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives the parsed bean or a failure bean, never null when send produced it.
     */
    public interface Callback<T> {
        void onCallback(T bean);
    }

    /**
     * onDownloading may fire many times before onDownloadComplete; onDownloadFailed replaces both
     * on any error.
     */
    public interface DownloadCallback {
        void onDownloadComplete(String path);

        void onDownloadFailed();

        void onDownloading(int progress);
    }

    /**
     * Synchronized so concurrent first calls share one client object.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * File and List fields cannot go into a query string, so they are skipped.
     */
    public <T> void requestGet(String url, Object param, Class<T> c, Callback<T> cb) {
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, and here that
        // reaches the caller instead of the callback.
        HttpUrl.Builder builder = HttpUrl.get(ServerConfig.resolve(url)).newBuilder();
        for (Object[] field : fields(param)) {
            if (!(field[1] instanceof File) && !(field[1] instanceof List)) {
                // Values become text through String.valueOf; for example, an Integer 5 becomes "5"
                // and a Boolean true becomes "true".
                builder.addQueryParameter((String) field[0], String.valueOf(field[1]));
            }
        }
        send(new Request.Builder().url(builder.build()).build(), c, cb);
    }

    /**
     * Same as requestGet.
     */
    public <T> void get(String url, Object param, Class<T> c, Callback<T> cb) {
        requestGet(url, param, c, cb);
    }

    /**
     * Same as requestGet.
     */
    public <T> void fetch(String url, Object param, Class<T> c, Callback<T> cb) {
        requestGet(url, param, c, cb);
    }

    /**
     * Same as post: a form-encoded POST.
     */
    public <T> void requestPost(String url, Object param, Class<T> c, Callback<T> cb) {
        sendForm("POST", url, param, c, cb);
    }

    public <T> void post(String url, Object param, Class<T> c, Callback<T> cb) {
        sendForm("POST", url, param, c, cb);
    }

    /**
     * A form body sent with the PUT method.
     */
    public <T> void put(String url, Object param, Class<T> c, Callback<T> cb) {
        sendForm("PUT", url, param, c, cb);
    }

    /**
     * A form body sent with the DELETE method.
     */
    public <T> void delete(String url, Object param, Class<T> c, Callback<T> cb) {
        sendForm("DELETE", url, param, c, cb);
    }

    public <T> void requestMultipart(String url, Object param, Class<T> c, Callback<T> cb) {
        // FORM type gives a multipart/form-data body.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Object[] field : fields(param)) {
            String name = (String) field[0];
            if (field[1] instanceof File) {
                addFile(body, name, (File) field[1]);
            } else if (field[1] instanceof List) {
                for (Object item : (List<?>) field[1]) {
                    if (item instanceof File) {
                        addFile(body, name, (File) item);
                    }
                }
            } else {
                // Fields that are not files become plain text parts.
                body.addFormDataPart(name, String.valueOf(field[1]));
            }
        }
        send(new Request.Builder().url(ServerConfig.resolve(url)).post(body.build()).build(), c, cb);
    }

    public <T> void postMultipart(String url, Object param, Class<T> c, Callback<T> cb) {
        requestMultipart(url, param, c, cb);
    }

    public void download(String url, String savePath, DownloadCallback cb) {
        Request request;
        // A bad URL is caught here, unlike in requestGet, so the failure still arrives through the
        // callback.
        try {
            request = new Request.Builder().url(ServerConfig.resolve(url)).build();
        } catch (IllegalArgumentException e) {
            // Posted rather than called directly, so the callback runs on the main thread even for
            // this immediate failure.
            mainHandler.post(cb::onDownloadFailed);
            return;
        }
        // The call is asynchronous, and the file is written on OkHttp's callback thread.
        HttpClientHelper.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(cb::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(savePath);
                // The body is closed on every path, including the failure paths.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status goes to the catch below, which deletes the file and
                        // reports failure.
                        throw new IOException("HTTP " + response.code());
                    }
                    // Missing parent folders are created first so the output stream can open.
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    // contentLength is -1 when the server sends no length, and then no progress
                    // events are sent.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // For example, 4096 of 16384 bytes done gives 25. One event is
                                // posted per buffer read, so the same percentage can repeat.
                                int progress = (int) (done * 100 / total);
                                mainHandler.post(() -> cb.onDownloading(progress));
                            }
                        }
                    }
                    // Reached only after the inner try closed the output stream, so the file is
                    // complete.
                    mainHandler.post(() -> cb.onDownloadComplete(savePath));
                } catch (IOException e) {
                    // A partly written file is removed before the failure is reported.
                    file.delete();
                    mainHandler.post(cb::onDownloadFailed);
                }
            }
        });
    }

    private <T> void sendForm(String method, String url, Object param, Class<T> c, Callback<T> cb) {
        FormBody.Builder body = new FormBody.Builder();
        for (Object[] field : fields(param)) {
            // As with GET, File and List fields are not sent in a form body.
            if (!(field[1] instanceof File) && !(field[1] instanceof List)) {
                body.add((String) field[0], String.valueOf(field[1]));
            }
        }
        // The method name chooses POST, PUT or DELETE; the form body goes with all three.
        send(new Request.Builder().url(ServerConfig.resolve(url)).method(method, body.build()).build(), c, cb);
    }

    private <T> void send(Request request, Class<T> c, Callback<T> cb) {
        HttpClientHelper.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network error becomes a failure bean whose message is the exception text.
                deliver(failure(c, e.toString()), cb);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T bean;
                try (ResponseBody body = response.body()) {
                    // A non-2xx status gives a failure bean with a message such as "HTTP 404".
                    if (!response.isSuccessful()) {
                        bean = failure(c, "HTTP " + response.code());
                    } else {
                        // Gson returns null for an empty body, and the null check below handles
                        // that case.
                        bean = gson.fromJson(body.string(), c);
                    }
                } catch (Exception e) {
                    // Read errors and JSON syntax errors both become failure beans instead of
                    // escaping.
                    bean = failure(c, e.toString());
                }
                // The callback always gets a bean; an empty answer is reported as a failure.
                deliver(bean != null ? bean : failure(c, "empty answer"), cb);
            }
        });
    }

    private <T> void deliver(T bean, Callback<T> cb) {
        // With no callback, the result is dropped.
        if (cb != null) {
            mainHandler.post(() -> cb.onCallback(bean));
        }
    }

    /** An empty bean of the class with ret=-1 and the error as message. */
    private <T> T failure(Class<T> c, String message) {
        // The fields are built as JSON and parsed into the bean class, so ret and message are set
        // only if that class declares them. Gson skips any other fields, and the bean keeps its
        // defaults for them.
        JsonObject json = new JsonObject();
        json.addProperty("ret", -1);
        json.addProperty("message", message);
        return gson.fromJson(json, c);
    }

    private static void addFile(MultipartBody.Builder body, String name, File file) {
        // The part's filename is the file's own name, and the file's bytes are read from disk when
        // the body is written.
        body.addFormDataPart(name, file.getName(), RequestBody.create(file, OCTET_STREAM));
    }

    /** The set public instance fields of the param as {name, value}. */
    private static List<Object[]> fields(Object param) {
        // The list is never null; a null param yields an empty list and so a request with no
        // parameters.
        List<Object[]> list = new java.util.ArrayList<>();
        if (param == null) {
            return list;
        }
        // getFields returns the public fields, inherited ones included; reflection does not fix
        // their order.
        for (Field field : param.getClass().getFields()) {
            // Static fields are skipped; only instance fields become parameters.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(param);
                // Null fields are left out entirely instead of being sent as "null".
                if (value != null) {
                    list.add(new Object[]{field.getName(), value});
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return list;
    }
}
