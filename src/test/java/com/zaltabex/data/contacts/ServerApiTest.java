/*
 * Calls ServerApi and HttpClient against the cloud server that ServerTest starts, and compares
 * what comes back with the values the test put on that server. One test follows the logo from its
 * lookup answer to a file at basePath plus logo.jpg. The other checks that the version lookup
 * fills in data only for a model the server knows.
 */
package com.zaltabex.data.contacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.example.ipcamera.application.VLCApplication;
import com.zaltabex.data.ServerTest;
import com.zaltabex.data.bean.LogoBean;
import com.zaltabex.data.bean.request.CameraVersionBean;
import com.zaltabex.data.httputils.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerApiTest extends ServerTest {

    @Test
    public void theStartLogoIsDownloadedWhereTheGuideScreenReadsIt() throws Exception {
        // These bytes are what the downloaded file must equal, byte for byte.
        server.logo = new byte[]{1, 2, 3, 4, 5};
        List<LogoBean> answers = new ArrayList<>();
        // Answers arrive through the callback, so the list is polled until it holds one answer
        // instead of being read at once.
        ServerApi.getLogo("com.zaltabex.adlys", "en-US", "", answers::add);
        waitFor(() -> answers.size() == 1);
        assertEquals(server.logoUpdateTime, answers.get(0).data.update_time);

        String logoPath = VLCApplication.basePath + "logo.jpg";
        List<String> saved = new ArrayList<>();
        // Downloads from the URL given in the lookup answer, so the file matches only if that
        // answer points at the server's logo.
        HttpClient.getInstance().download(answers.get(0).data.logo_image, logoPath, new HttpClient.DownloadCallback() {
            public void onDownloadComplete(String path) {
                saved.add(path);
            }

            public void onDownloadFailed() {
            }

            public void onDownloading(int progress) {
            }
        });
        waitFor(() -> saved.size() == 1);
        assertArrayEquals(server.logo, Files.readAllBytes(new File(logoPath).toPath()));
    }

    @Test
    public void theCameraVersionLookupAnswersForAKnownModelOnly() throws Exception {
        // The version string has eight fields separated by semicolons; field 7, counted from zero,
        // is V2.1, and the known answer must carry it back.
        server.models.put("DV-1", new String[]{"a;b;c;d;e;f;g;V2.1", "Acme", "0f0f"});
        List<CameraVersionBean> answers = new ArrayList<>();
        ServerApi.getCameraVersion("DV-1", answers::add);
        ServerApi.getCameraVersion("DV-9", answers::add);
        waitFor(() -> answers.size() == 2);

        // Both lookups run at the same time and may answer in either order, so the answers are
        // told apart by which one has data.
        CameraVersionBean known = answers.get(0).data != null ? answers.get(0) : answers.get(1);
        CameraVersionBean unknown = known == answers.get(0) ? answers.get(1) : answers.get(0);
        assertEquals("V2.1", known.data.cam_version.split(";")[7]);
        assertEquals("Acme", known.data.factory_name);
        assertEquals("0f0f", known.data.cam_md5);
        // The unknown model is expected to get a nonzero ret and no data.
        assertNotEquals(0, unknown.ret);
        assertNull(unknown.data);
    }
}
