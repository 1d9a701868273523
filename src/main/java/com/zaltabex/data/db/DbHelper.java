/*
 * Opens the app's SQLite database dlys.db at schema version 1 through one shared helper. onCreate
 * runs only when the database file is first created. It builds both tables from the column
 * constants of WifiDao and AuthenticationDao, so a changed constant reaches new installs only. The
 * DAOs get their connections from getInstance.
 */
package com.zaltabex.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the cameras' Wi-Fi history (WifiDao) and their licence states (AuthenticationDao).
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "dlys.db";
    private static final int DB_VERSION = 1;
    /**
     * Created lazily on first use and held for the life of the process.
     */
    private static DbHelper instance;

    private DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so that concurrent first calls create a single helper; it keeps the application
     * context, never the caller's.
     */
    public static synchronized DbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each Wi-Fi history row gets an autoincrement id plus the WifiDao columns.
        db.execSQL("CREATE TABLE " + WifiDao.TABLE_NAME + " (" + WifiDao.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + WifiDao.COLUMN_BSSID + " TEXT, " + WifiDao.COLUMN_SSID + " TEXT, " + WifiDao.COLUMN_NETID + " INTEGER, "
                + WifiDao.COLUMN_TIME + " TEXT, " + WifiDao.COLUMN_PRODUCT + " INTEGER, " + WifiDao.COLUMN_PWD + " TEXT, "
                + WifiDao.COLUMN_ENCRYPT + " TEXT)");
        // Each licence row gets an autoincrement id, and BSSID is not declared unique;
        // AuthenticationDao.save keeps rows per BSSID itself.
        db.execSQL("CREATE TABLE " + AuthenticationDao.TABLE_NAME + " (" + AuthenticationDao.COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + AuthenticationDao.COLUMN_SSID + " TEXT, "
                + AuthenticationDao.COLUMN_BSSID + " TEXT, " + AuthenticationDao.COLUMN_STATUS + " INTEGER, "
                + AuthenticationDao.COLUMN_PKG + " TEXT)");
    }

    /**
     * Nothing is migrated here: raising DB_VERSION would call this method, and the existing tables
     * would stay as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
