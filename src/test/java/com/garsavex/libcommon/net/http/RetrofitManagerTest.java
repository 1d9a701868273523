/*
 * Runs a local HTTP server that answers /ping with a small JSON body, initialises RetrofitManager
 * against it and makes two calls. A Timber tree then checks that each call produced exactly one
 * log message, with one request line and the body re-indented with tabs. The tree is uprooted and
 * the server stopped after each test, so no log capture carries into other tests.
 */
package com.garsavex.libcommon.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {

    interface Api {
        @GET("ping")
        Call<ResponseBody> ping();
    }

    private final List<String> logs = new ArrayList<>();
    /**
     * Keeps only messages tagged "b", so the size check below counts those messages alone and
     * ignores other Timber output.
     */
    private final Timber.Tree tree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if ("b".equals(tag)) logs.add(message);
        }
    };
    private HttpServer server;

    @After
    public void tearDown() {
        Timber.uproot(tree);
        if (server != null) server.stop(0);
    }

    @Test
    public void eachCallIsLoggedToTimberOnceWithItsJsonFormatted() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ping", exchange -> {
            byte[] body = "{\"ok\":1,\"n\":2}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Timber.plant(tree);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

        RetrofitManager.init(RuntimeEnvironment.getApplication(), base);
        Api api = RetrofitManager.getInstance().createServiceFor(Api.class, base);
        api.ping().execute().body().close();
        api.ping().execute().body().close();

        assertEquals(2, logs.size());
        for (String log : logs) {
            // A limit of -1 keeps trailing empty pieces, so the piece count minus one is the
            // number of "--> GET" occurrences; one occurrence gives two pieces, hence 1.
            assertEquals(1, log.split("--> GET", -1).length - 1);
            assertTrue(log, log.contains("{\n\t\"ok\":1,\n\t\"n\":2\n}"));
        }
    }
}
