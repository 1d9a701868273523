/*
 * A lazily created singleton that appends timestamped messages to wakeuplog.txt in the external
 * storage root. It opens and closes the file on each write.
 */
package com.zaltabex.dlys.utils;

import android.os.Environment;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WakeupLogger {
    private static WakeupLogger instance = null;

    /**
     * Computed once, when the class loads.
     */
    private static final String LOG_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wakeuplog.txt";

    private WakeupLogger() {}


    public static WakeupLogger getInstance() {
        if (instance == null) {
            instance = new WakeupLogger();
        }
        return instance;
    }

    public void writeLog(String msg) {
        try {
            FileOutputStream outputstream = new FileOutputStream(LOG_FILE_PATH, true);
            // kk is the hour of day from 1 to 24, so midnight prints as 24.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
            String time = df.format(new Date());
            // Each entry is a time line, then the message, then a blank line; getBytes uses the
            // platform default charset.
            byte[] buffer = (time + "\n" + msg + "\n\n").getBytes();
            outputstream.write(buffer);
            outputstream.flush();
            outputstream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
