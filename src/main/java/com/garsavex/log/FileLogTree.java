/*
 * A Timber tree that echoes every message to Logcat, splitting long ones, and appends messages
 * tagged LogManager.TAG to an hourly text file while LogManager is enabled. The constructor prunes
 * old files in the log directory, opens the file for the current hour and writes a header with app
 * and device details if that file is new. The writer stays open and is flushed after each write;
 * closeWriter disables LogManager and drops it, and a later enabled call reopens the current
 * hour's file. LogManager.init must run first, since the directory and application come from it.
 */
package com.garsavex.log;

import android.os.Build;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.regex.Pattern;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import appinfo.AppInfoUtils;
import timber.log.Timber;

public class FileLogTree extends Timber.Tree {

    /**
     * Messages shorter than this go to Logcat in one call; longer ones are split into chunks of at
     * most this many characters.
     */
    private static final int MAX_LOG_LENGTH = 4000;
    private static final int MAX_TAG_LENGTH = 23;
    /**
     * The constructor keeps only MAX_LOG_FILES - 2 existing files before opening the current one.
     */
    private static final int MAX_LOG_FILES = 5;

    private static final Pattern ANONYMOUS_CLASS_PATTERN = Pattern.compile("(\\$\\d+)+$");

    /**
     * Opened in the constructor, set to null by closeWriter and reopened lazily in log.
     */
    BufferedWriter writer = null;
    File logFile;

    /**
     * Gets its timestamp pattern in openLogFile, so it is ready before the first log call.
     */
    private SimpleDateFormat dateFormat = (SimpleDateFormat) DateFormat.getInstance();

    public FileLogTree() {
        openLogFile();
    }

    private void openLogFile() {
        dateFormat.applyPattern("yyyy/MM/dd HH:mm:ss:SSS");
        File dir = new File(LogManager.getLogDir());
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            files = sortFilesByModified(files);
            // Files are ordered oldest first and the oldest are deleted until three remain; with
            // six files, indices 0 to 2 are deleted and the loop stops at i = 3 because 6 - 3 is
            // not above 3.
            if (files.length > MAX_LOG_FILES - 2) {
                for (int i = 0; i < files.length; i++) {
                    int len = files.length;
                    if (len - i > MAX_LOG_FILES - 2) {
                        files[i].delete();
                    } else {
                        break;
                    }
                }
            }
        }
        // One file per hour; reopening within the same hour appends to the existing file.
        logFile = new File(LogManager.getLogDir() + "/" + android.text.format.DateFormat.format("yyyy_MM_dd_HH", System.currentTimeMillis()) + ".txt");
        try {
            writer = new BufferedWriter(new FileWriter(logFile, true));
            // A zero length means the file was just created, so the header is written once per
            // file.
            if (logFile.length() == 0) {
                writer.write("applicationId : " + AppInfoUtils.getPackageName(LogManager.getApplication()) + "; versionName : " + AppInfoUtils.getVersionName(LogManager.getApplication()) + "; VersionCode : " + AppInfoUtils.getVersionCode(LogManager.getApplication()) + "\n" +
                        "手机型号 :" + Build.MODEL + "; SDK版本 : " + Build.VERSION.SDK + "; 系统版本 :" + Build.VERSION.RELEASE + "\n");

            }
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private File[] sortFilesByModified(File[] files) {
        // Sorts in place by last-modified time, oldest first; comparing the sign avoids narrowing
        // the long difference to an int.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                long diff = file1.lastModified() - file2.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }

            @Override
            public boolean equals(Object obj) {
                return true;
            }

        });

        return files;
    }

    public void closeWriter() {
        // Disables file logging first, so log calls return before the lazy reopen until
        // setEnabled(true) is called again.
        LogManager.getInstance().setEnabled(false);
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {

            } finally {
                writer = null;
                logFile = null;
            }
        }
    }

    @Override
    protected void log(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable t) {

        if (message.length() < MAX_LOG_LENGTH) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, message);
            } else {
                Log.println(priority, tag, message);
            }
        } else {
            // Split long messages at line breaks into chunks that Logcat can hold
            int length = message.length();
            int start = 0;
            while (start < length) {
                int newline = message.indexOf('\n', start);
                if (newline == -1) {
                    newline = length;
                }
                while (true) {
                    // Each chunk ends at the next newline or after MAX_LOG_LENGTH characters,
                    // whichever comes first; a 9000-character line with no newline prints 0-4000,
                    // 4000-8000, then 8000-9000, after which start becomes 9001 and the outer loop
                    // ends.
                    int end = Math.min(newline, start + MAX_LOG_LENGTH);
                    String part = message.substring(start, end);
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part);
                    } else {
                        Log.println(priority, tag, part);
                    }
                    if (end >= newline) {
                        // Steps past the newline itself so it does not begin the next chunk.
                        start = end + 1;
                        break;
                    }
                    start = end;
                }
            }
        }

        // Only entries tagged LogManager.TAG reach the file; all others stop after Logcat.
        if (!LogManager.TAG.equals(tag)) {
            return;
        }

        if (!LogManager.getInstance().isEnabled()) {
            return;
        }

        try {
            // After closeWriter, the current hour's file is reopened in append mode, without
            // pruning or a header.
            if (writer == null) {
                writer = new BufferedWriter(new FileWriter(new File(LogManager.getLogDir() + "/"
                        + android.text.format.DateFormat.format("yyyy_MM_dd_HH",
                        System.currentTimeMillis()) + ".txt"), true));
            }
            // Each line is timestamp ; numeric priority ; tag ; message, and the Throwable is not
            // written.
            writer.write(dateFormat.format(new Date())
                    + " ; " + priority
                    + " ; " + tag
                    + " ; " + message + "\n");
            writer.flush();
        } catch (IOException e) {

        }


    }
}
