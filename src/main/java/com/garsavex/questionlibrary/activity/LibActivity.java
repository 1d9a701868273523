/*
 * Activity that only shows the activity_lib layout and has no behavior of its own.
 */
package com.garsavex.questionlibrary.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zaltabex.adlys.R;

public class LibActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lib);
	}
}
