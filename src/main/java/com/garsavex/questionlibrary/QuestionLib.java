/*
 * Sets up logging with file output enabled, and keeps the app id and version in static fields for
 * later reads.
 */
package com.garsavex.questionlibrary;

import android.app.Application;

import com.garsavex.log.LogManager;

public class QuestionLib {
	public static String mAppId;
	public static String mAppVersion;

	public static void init(Application app, String appId, String version) {
		LogManager.init(app);
		LogManager.plantFileTree(true);
		LogManager.getInstance().setEnabled(true);
		mAppId = appId;
		mAppVersion = version;
	}

	/**
	 * Meant to be called after init; closes the file logging that init turned on.
	 */
	public static void release() {
		LogManager.getInstance().closeFileTree();
	}

	public static String getLogPath() {
		return LogManager.getLogDir();
	}

}
