package com.jieli.stream.dv.running2.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The screen projection service: keeps the screen-capture permission the user gave (the preview hands it over).
 */
public class ScreenShotService extends Service {
    private static Intent resultData;

    public static void setResultData(Intent data) {
        resultData = data;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
