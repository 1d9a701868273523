/*
 * Robolectric checks of shared activity behaviour, driven through UserAgreementActivity, and of
 * two preference helpers that must read one store. The first test builds the activity through its
 * whole lifecycle, then walks theme, title, progress dialog and back button in turn; the second
 * writes a value with one helper and reads it back with the other.
 */
package com.zaltabex.dlys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.utils.PreferenceUtils;
import com.zaltabex.dlys.utils.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void subclassStartsWithItsLayoutThemeAndTitleBar() {
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        assertEquals(R.style.AppTheme, (int) shadowOf(activity).callGetThemeResId());
        TextView title = activity.findViewById(R.id.head_title);
        assertEquals(activity.getString(R.string.agreement_and_policy), title.getText().toString());

        // The ProgressDialog is fetched once and kept, so the check after hidepDialog proves that
        // this same dialog was dismissed, not that some newer one is hidden.
        activity.showpDialog(R.string.please_wait);
        ProgressDialog dialog = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        activity.hidepDialog();
        assertFalse(dialog.isShowing());

        // Under Robolectric, isFinishing turns true as soon as finish() is called, so this only
        // proves that the back button calls finish().
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void versionWrittenBySharedPrefsIsReadByPreferenceUtils() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefsUtils.putString(context, "camera_version_current", "V1.0");
        // Passes only if both helpers use the same preferences file and key; a mismatch would
        // return the empty default instead of V1.0.
        assertEquals("V1.0", PreferenceUtils.getString(context, "camera_version_current", ""));
    }
}
