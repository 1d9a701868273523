/*
 * Checks that ClickUtils.isFastClick judges each view on its own: a first click is not fast, an
 * immediate second click on the same view is, and a first click on another view right after is
 * not.
 */
package com.garsavex.libcommon.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickUtilsTest {

    @Test
    public void aSecondClickOnTheSameViewWithinASecondIsFast() {
        View button = new View(RuntimeEnvironment.getApplication());
        View other = new View(RuntimeEnvironment.getApplication());
        assertFalse(ClickUtils.isFastClick(button));
        assertTrue(ClickUtils.isFastClick(button));
        assertFalse(ClickUtils.isFastClick(other));
    }
}
