/*
 * Walks the problem-report flow against the test server. It opens the type list with a camera id
 * extra, picks the second type, sees an empty form refused with a toast and submits a filled one.
 * The server must then hold one report with type, description, contact type 10, contact and the
 * camera id. It must also hold one uploaded log file, whose static URL followed by a semicolon is
 * the report's logUrls.
 */
package com.garsavex.questionlibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ipcamera.application.VLCApplication;
import com.zaltabex.adlys.R;
import com.zaltabex.data.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReportProblemTest extends ServerTest {

    @Test
    public void aReportWithItsLogsReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        // Runs the app's after-agreement setup before any report screen is built.
        VLCApplication.getInstance().initAfterAgreement();
        Intent start = new Intent().putExtra("8567", "CAM-1");
        ReportTypeActivity types = Robolectric.buildActivity(ReportTypeActivity.class, start).setup().get();
        RecyclerView list = types.findViewById(R.id.rv);
        // The RecyclerView is not attached to a window here, so it is measured and laid out by
        // hand; only then do view holders exist for findViewHolderForAdapterPosition.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content);
        assertEquals("Live view problem", second.getText().toString());
        second.performClick();

        Intent next = shadowOf(types).getNextStartedActivity();
        ReportQuestionActivity form = Robolectric.buildActivity(ReportQuestionActivity.class, next).setup().get();
        form.findViewById(R.id.submit).performClick();
        assertEquals(form.getString(R.string.please_input_desc), latestToast());

        ((EditText) form.findViewById(R.id.et_desc)).setText("No picture");
        ((EditText) form.findViewById(R.id.et_contact)).setText("555-0100");
        form.findViewById(R.id.submit).performClick();
        // Submission completes asynchronously, and an AlertDialog appearing marks its end.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        assertEquals(1, server.reports.size());
        Map<String, String> report = server.reports.get(0);
        assertEquals("Live view problem", report.get("type"));
        assertEquals("No picture", report.get("content"));
        assertEquals("10", report.get("contactType"));
        assertEquals("555-0100", report.get("contact"));
        assertEquals("CAM-1", report.get("extra"));
        assertEquals(1, server.files.size());
        String logName = server.files.keySet().iterator().next();
        // Each log URL is followed by a semicolon, so a single file gives a single trailing
        // separator.
        assertEquals(server.baseUrl() + "/static/" + logName + ";", report.get("logUrls"));
        assertTrue(new String(server.files.get(logName)).startsWith("applicationId : com.zaltabex.adlys"));
    }
}
