/*
 * Connects twice to the same BSSID against the test server, then checks the reported states, the
 * stored authorization row and the first request that was sent.
 */
package com.zaltabex.dlys.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.ipcamera.application.VLCApplication;
import com.zaltabex.data.ServerTest;
import com.zaltabex.data.db.AuthenticationDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiConnectorTest extends ServerTest {

    @Test
    public void theServersRefusalIsStoredAndReportedAsUnauthorized() throws Exception {
        // The SSID stored here is the one the request must carry as ssid.
        PreferenceUtils.putString(VLCApplication.getAppContext(), "camera_ssid", "CARDV-01");
        List<Integer> states = new ArrayList<>();
        WifiConnector.connect("0a:1b:2c:3d:4e:5f", states::add);
        AuthenticationDao dao = new AuthenticationDao();
        // Waits until the background authorization has saved the refusal as status 2, so the
        // second connect finds the stored row.
        waitFor(() -> dao.findByBssid("0a:1b:2c:3d:4e:5f").STATUS == 2);
        WifiConnector.connect("0a:1b:2c:3d:4e:5f", states::add);

        // The first call reports 0 and the second reports the stored 2; a single row shows that
        // the second connect added no duplicate.
        assertEquals(List.of(0, 2), states);
        assertEquals(1, dao.getAll().size());
        String request = server.requests.get(0);
        // The MAC's colons must arrive percent-encoded as %3A in the query.
        assertTrue(request, request.startsWith("GET /rest/camera/authorize2?") && request.contains("ssid=CARDV-01")
                && request.contains("mac=0a%3A1b%3A2c%3A3d%3A4e%3A5f") && request.contains("packageName=com.zaltabex.adlys"));
    }
}
