/*
 * Hosts the about fragment in a bare FragmentActivity against the test server that ServerTest
 * provides, then clicks its rows and checks which activity each click asks for and what the update
 * check shows. The camera version is stored before the fragment is added, so it is in place when
 * the report row is clicked. The update test changes the server's answer between clicks and
 * finally stops the server.
 */
package com.zaltabex.dlys.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garsavex.protocollibrary.WebViewActivity;
import com.garsavex.protocollibrary.X5WebView;
import com.garsavex.questionlibrary.activity.ReportTypeActivity;
import com.zaltabex.adlys.R;
import com.zaltabex.data.ServerTest;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.dlys.widget.dialog.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest extends ServerTest {
    private FragmentActivity activity;
    private View view;

    @Before
    public void showTheTab() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SharedPrefsUtils.putString(activity, "camera_version_current", "CAM-7");
        // commitNow runs the transaction at once, so the fragment's views already exist when
        // findViewById runs on the next line.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AboutFragment.newInstance()).commitNow();
        // getRootView climbs to the window's top view, so later id lookups reach every row of the
        // fragment.
        view = activity.findViewById(R.id.app_name_text).getRootView();
    }

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAppAndOpensTheAgreementPagesAndTheReportForm() {
        assertEquals(activity.getString(R.string.app_name), text(R.id.app_name_text));
        assertEquals("1.2.8", text(R.id.app_version_text));

        view.findViewById(R.id.user_agreement_layout).performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent is read
        // before the next click.
        Intent page = shadowOf(activity).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The agreement address is built from the server's base URL, while the privacy address
        // below is a fixed host, so only the first follows the server setting.
        assertEquals(server.baseUrl() + "/protocol/dlys/useragreement.html",
                shadowOf((X5WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        view.findViewById(R.id.privacy_layout).performClick();
        assertEquals("http://app.vendor.example/protocol/dlys/privacy_policy.html",
                shadowOf(activity).getNextStartedActivity().getStringExtra(WebViewActivity.KEY_URL));

        view.findViewById(R.id.report_question_layout).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportTypeActivity.class.getName(), report.getComponent().getClassName());
        // This extra must carry the camera version stored in showTheTab.
        assertEquals("CAM-7", report.getStringExtra("8567"));
    }

    @Test
    public void theUpdateRowShowsANewerVersionOrSaysTheAppIsNew() throws Exception {
        // By the expected outcomes, 1300 counts as newer than the installed app, and 1284 below
        // does not.
        server.newestVersionCode = 1300;
        server.newestVersionName = "1.3.0";
        server.newestNotes = "Faster downloads";
        view.findViewById(R.id.update_layout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New version 1.3.0", ((TextView) dialog.findViewById(R.id.tv_update_version)).getText().toString());
        assertEquals("Faster downloads", ((TextView) dialog.findViewById(R.id.tv_update_description)).getText().toString());
        // The update_point marker on the row is also expected to show once a newer version has
        // been reported.
        assertEquals(View.VISIBLE, view.findViewById(R.id.update_point).getVisibility());

        server.newestVersionCode = 1284;
        view.findViewById(R.id.update_layout).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.already_new_version), latestToast());

        server.stop();
        // Reset clears the already-new toast; without it, waitFor would pass at once on that old
        // toast and the check would read the wrong text.
        ShadowToast.reset();
        view.findViewById(R.id.update_layout).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // With the server stopped, only some non-empty toast is required, because the error text
        // is not fixed.
        assertTrue(latestToast().length() > 0);
    }
}
