/*
 * Keeps saved Wi-Fi entries in the SQLite table "wifis", keyed by SSID, through a shared DbHelper
 * taken from the application context. deleteBySsid, queryBySsid and save strip one pair of
 * surrounding double quotes first, so "\"Home\"" and Home reach the same row. save looks the SSID
 * up and then either inserts a full row or hands off to update, which overwrites only fields that
 * carry a value. All methods are synchronized on the instance, so calls through one WifiDao never
 * interleave.
 */
package com.zaltabex.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import wifientity.WifiRecord;
import com.example.ipcamera.application.VLCApplication;

import java.util.ArrayList;
import java.util.List;

public class WifiDao {
    public static final String TABLE_NAME = "wifis";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_BSSID = "bssid";
    public static final String COLUMN_SSID = "ssid";
    public static final String COLUMN_NETID = "netid";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_PRODUCT = "product";
    public static final String COLUMN_PWD = "pwd";
    public static final String COLUMN_ENCRYPT = "encrypt";
    private DbHelper dbHelper;

    public WifiDao() {
        dbHelper = DbHelper.getInstance(VLCApplication.getAppContext());
    }

    public synchronized int deleteBySsid(String ssid) {
        // Quotes are removed only when both ends have one, so a lone leading quote stays. A null
        // ssid throws here.
        String ssidName = ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        return database.delete(TABLE_NAME, COLUMN_SSID + "=?", new String[]{ssidName});
    }

    /**
     * Rows come back newest first by the time column. The result is null when the database is not
     * open, and an empty list when the table has no rows.
     */
    public synchronized List<WifiRecord> getAll() {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        List<WifiRecord> wifiInfos = null;
        if (database.isOpen()) {
            Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, COLUMN_TIME+" desc");
            wifiInfos = new ArrayList();
            while (cursor.moveToNext()) {
                WifiRecord info = new WifiRecord();
                info.bssid = cursor.getString(cursor.getColumnIndex(COLUMN_BSSID));
                info.ssid = cursor.getString(cursor.getColumnIndex(COLUMN_SSID));
                info.netId = cursor.getInt(cursor.getColumnIndex(COLUMN_NETID));
                info.product = cursor.getInt(cursor.getColumnIndex(COLUMN_PRODUCT));
                info.password = cursor.getString(cursor.getColumnIndex(COLUMN_PWD));
                info.encrypt = cursor.getString(cursor.getColumnIndex(COLUMN_ENCRYPT));
                wifiInfos.add(info);
            }
            cursor.close();
        }
        return wifiInfos;
    }

    /**
     * Returns null when no row matches. If several rows share the SSID, each pass overwrites info,
     * so the last row the cursor yields wins.
     */
    public synchronized WifiRecord queryBySsid(String ssid) {
        WifiRecord info = null;
        String ssidName = ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.query(TABLE_NAME, null, COLUMN_SSID + "=?", new String[]{ssidName}, null, null, null);
        while (cursor.moveToNext()) {
            info = new WifiRecord();
            info.bssid = cursor.getString(cursor.getColumnIndex(COLUMN_BSSID));
            info.ssid = cursor.getString(cursor.getColumnIndex(COLUMN_SSID));
            info.netId = cursor.getInt(cursor.getColumnIndex(COLUMN_NETID));
            info.product = cursor.getInt(cursor.getColumnIndex(COLUMN_PRODUCT));
            info.password = cursor.getString(cursor.getColumnIndex(COLUMN_PWD));
            info.encrypt = cursor.getString(cursor.getColumnIndex(COLUMN_ENCRYPT));
        }
        cursor.close();
        return info;
    }

    public synchronized long save(WifiRecord stored) {
        long sql;

        // The caller's record is changed in place so that queryBySsid and update both use the
        // stripped key.
        if (stored.ssid.startsWith("\"") && stored.ssid.endsWith("\"")) {
            stored.ssid = stored.ssid.substring(1, stored.ssid.length() - 1);
        }

        WifiRecord wifi = queryBySsid(stored.ssid);
        if (wifi == null) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COLUMN_BSSID, stored.bssid);
            values.put(COLUMN_SSID, stored.ssid);
            values.put(COLUMN_NETID, stored.netId);
            values.put(COLUMN_PRODUCT, stored.product);
            // The time is stored as text of the current milliseconds. update refreshes it and
            // getAll sorts on it.
            values.put(COLUMN_TIME, String.valueOf(System.currentTimeMillis()));
            values.put(COLUMN_PWD, stored.password);
            values.put(COLUMN_ENCRYPT, stored.encrypt);
            // insert gives the new row id, or -1 on failure. The update branch instead gives a
            // count of rows changed.
            sql = database.insert(TABLE_NAME, null, values);
        } else {
            //如果已存在，更新
            sql = update(stored);
        }

        return sql;

    }

    /**
     * netId -1, product 0 and empty strings mean "keep the stored value". For example, netId -1
     * with password "x" changes only pwd and time. Time is always written, so even an otherwise
     * empty record moves its entry to the top of getAll.
     */
    public synchronized long update(WifiRecord stored) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        if (stored.netId != -1) {
            values.put(COLUMN_NETID, stored.netId);
        }
        if (!TextUtils.isEmpty(stored.bssid)) {
            values.put(COLUMN_BSSID, stored.bssid);
        }
        if (stored.product != 0) {
            values.put(COLUMN_PRODUCT, stored.product);
        }
        //     设置wifi激活时间
        values.put(COLUMN_TIME, String.valueOf(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(stored.password)) {
            values.put(COLUMN_PWD, stored.password);
        }
        if (!TextUtils.isEmpty(stored.encrypt)) {
            values.put(COLUMN_ENCRYPT, stored.encrypt);
        }
        // The ssid is matched as given, without stripping quotes. Only save strips them before
        // calling this.
        return database.update(TABLE_NAME, values, COLUMN_SSID + "=?", new String[]{stored.ssid});

    }

}
