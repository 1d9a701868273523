/*
 * Declares an activity with no behaviour of its own.
 */
package com.zaltabex.dlys;

import android.app.Activity;

public class EditPersonalforActivity extends Activity {

}
