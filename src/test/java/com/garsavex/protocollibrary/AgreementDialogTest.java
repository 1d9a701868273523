/*
 * Shows AgreementDialog in a bare activity with two linked pages and follows the second link. The
 * message must hold two clickable spans, and clicking the privacy-policy span starts
 * WebViewActivity titled with that string. That activity loads the page path from the test
 * server's base URL, not from the host that was passed in. The confirm and cancel buttons must
 * reach their listeners, and confirm also dismisses the dialog.
 */
package com.garsavex.protocollibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zaltabex.adlys.R;
import com.zaltabex.data.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest extends ServerTest {

    @Test
    public void linksOpenTheServersPagesAndTheButtonsReachTheirCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] answered = new boolean[2];
        // The setters return the dialog, so they chain; of the two addresses given, the second
        // becomes the privacy-policy link checked below.
        AgreementDialog dialog = new AgreementDialog(activity)
                .setConfirmListener(v -> answered[0] = true)
                .setCancelListener(v -> answered[1] = true)
                .appendLinkedText("http://app.company.example/protocol/dlys/useragreement.html",
                        "http://app.company.example/protocol/dlys/privacy_policy.html");
        dialog.show();

        TextView message = dialog.findViewById(R.id.tv_message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals(activity.getString(R.string.privacy_policy), text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(message);

        // The span click starts an activity rather than loading the page in place; the recorded
        // intent is replayed to build that activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.privacy_policy), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Only the path of the given address survives; the host part is replaced by the test
        // server's base URL.
        assertEquals(server.baseUrl() + "/protocol/dlys/privacy_policy.html",
                shadowOf((X5WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        dialog.findViewById(R.id.confirm).performClick();
        assertTrue(answered[0]);
        assertFalse(dialog.isShowing());
        // The cancel button is clicked on a dialog that was never shown, so its listener works
        // without show().
        new AgreementDialog(activity).setCancelListener(v -> answered[1] = true).findViewById(R.id.cancel).performClick();
        assertTrue(answered[1]);
    }
}
