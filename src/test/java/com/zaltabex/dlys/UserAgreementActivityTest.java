/*
 * Checks that the agreement screen sets its title and loads its page from the APK's assets, then
 * opens that same asset to confirm the file exists and holds the agreement text.
 */
package com.zaltabex.dlys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.zaltabex.adlys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    @Test
    public void showsTheAgreementPageFromTheAppsAssets() throws Exception {
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        assertEquals(activity.getString(R.string.agreement_and_policy),
                ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
        // The WebView shadow records the last loadUrl call; no page is rendered.
        String url = shadowOf((WebView) activity.findViewById(R.id.wv_detail_content)).getLastLoadedUrl();
        assertEquals("file:///android_asset/useragreement/useragreement.html", url);
        // Cutting off the asset URL prefix leaves a path relative to the assets folder, which is
        // the form AssetManager.open expects.
        try (InputStream page = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("User Agreement"));
        }
    }
}
