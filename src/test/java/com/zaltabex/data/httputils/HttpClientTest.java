/*
 * Checks HttpClient's failure paths against the cloud server that ServerTest starts. A failed GET
 * or POST still calls back once, on the main thread, with ret -1, a non-empty message and null
 * data. A failed download reports failure and leaves no file behind.
 */
package com.zaltabex.data.httputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.zaltabex.data.ServerTest;
import com.zaltabex.data.bean.CheckAppUpdateBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest extends ServerTest {

    @Test
    public void aFailedCallGivesAnEmptyBeanWithRetMinusOneOnTheMainThread() throws Exception {
        List<CheckAppUpdateBean> beans = new ArrayList<>();
        List<Boolean> onMain = new ArrayList<>();
        // Records for each callback whether it ran on the main looper, which shows that results
        // are handed back on the main thread.
        HttpClient.Callback<CheckAppUpdateBean> callback = bean -> {
            beans.add(bean);
            onMain.add(Looper.myLooper() == Looper.getMainLooper());
        };
        // A GET that the test expects to fail while the server is still up.
        HttpClient.getInstance().requestGet("https://www.cameraservice.example:8443/rest/none", null,
                CheckAppUpdateBean.class, callback);
        waitFor(() -> beans.size() == 1);
        // Stopping the server before the POST gives the second failure.
        server.stop();
        HttpClient.getInstance().requestPost("https://www.cameraservice.example:8443/rest/publicService/checkUpdate",
                null, CheckAppUpdateBean.class, callback);
        waitFor(() -> beans.size() == 2);

        for (CheckAppUpdateBean bean : beans) {
            assertEquals(-1, bean.ret);
            assertFalse(bean.message.isEmpty());
            assertNull(bean.data);
        }
        // Both callbacks ran on the main looper.
        assertEquals(List.of(true, true), onMain);
    }

    @Test
    public void aFailedDownloadLeavesNoFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.jpg");
        boolean[] failed = new boolean[1];
        // Asks for a path the server does not serve.
        HttpClient.getInstance().download(server.baseUrl() + "/static/missing.jpg", file.getPath(),
                new HttpClient.DownloadCallback() {
                    public void onDownloadComplete(String path) {
                    }

                    public void onDownloadFailed() {
                        failed[0] = true;
                    }

                    public void onDownloading(int progress) {
                    }
                });
        waitFor(() -> failed[0]);
        // No partial or empty file may remain at the target path after the failure.
        assertFalse(file.exists());
    }
}
