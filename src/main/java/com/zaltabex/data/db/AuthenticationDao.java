/*
 * Reads and writes the licence table that DbHelper creates, through the shared helper. save is an
 * upsert keyed by BSSID: it looks the BSSID up first, then updates the existing row or inserts a
 * new one. Every read goes through query, which maps each row's SSID, BSSID, STATUS and PKG
 * columns into an AuthenticationBean. The public methods are synchronized on the DAO object, so
 * calls on one instance never overlap, but separate instances do not lock each other.
 */
package com.zaltabex.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaltabex.camera.bean.AuthenticationBean;
import com.example.ipcamera.application.VLCApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The licence state of each camera Wi-Fi, one row a BSSID: STATUS 0 unchecked, 1 allowed, 2 refused.
 */
public class AuthenticationDao {
    /**
     * DbHelper's CREATE TABLE uses these constants, so the names here must match the columns in
     * existing databases.
     */
    public static final String TABLE_NAME = "authentication";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_SSID = "ssid";
    public static final String COLUMN_BSSID = "bssid";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_PKG = "pkg";
    /**
     * The process-wide helper, so all DAOs share one database connection.
     */
    private DbHelper dbHelper;

    public AuthenticationDao() {
        dbHelper = DbHelper.getInstance(VLCApplication.getAppContext());
    }

    /**
     * A null selection returns every row of the table.
     */
    public synchronized List<AuthenticationBean> getAll() {
        return query(null, null);
    }

    public synchronized AuthenticationBean findByBssid(String bssid) {
        // If several rows share a BSSID, the first one the cursor returns is used.
        List<AuthenticationBean> beans = query(COLUMN_BSSID + "=?", new String[]{bssid});
        return beans.isEmpty() ? null : beans.get(0);
    }

    /** Adds the camera, or updates its row when its BSSID is stored already. */
    public synchronized long save(AuthenticationBean bean) {
        // The return value means different things: the number of updated rows on this branch, and
        // the new row id (or -1 on failure) from insert below.
        if (findByBssid(bean.BSSID) != null) {
            return update(bean);
        }
        return dbHelper.getWritableDatabase().insert(TABLE_NAME, null, values(bean));
    }

    public synchronized long update(AuthenticationBean bean) {
        // Overwrites every row with this BSSID and returns how many changed, which is 0 when none
        // matched.
        return dbHelper.getWritableDatabase().update(TABLE_NAME, values(bean), COLUMN_BSSID + "=?", new String[]{bean.BSSID});
    }

    /**
     * The id column is left out, so AUTOINCREMENT assigns it on insert and update keeps it.
     */
    private ContentValues values(AuthenticationBean bean) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_SSID, bean.SSID);
        values.put(COLUMN_BSSID, bean.BSSID);
        values.put(COLUMN_STATUS, bean.STATUS);
        values.put(COLUMN_PKG, bean.PKG);
        return values;
    }

    /**
     * Used by every read; the cursor is closed after all rows are copied into the list.
     */
    private List<AuthenticationBean> query(String selection, String[] args) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        List<AuthenticationBean> beans = new ArrayList<>();
        Cursor cursor = database.query(TABLE_NAME, null, selection, args, null, null, null);
        while (cursor.moveToNext()) {
            AuthenticationBean bean = new AuthenticationBean(cursor.getString(cursor.getColumnIndex(COLUMN_SSID)),
                    cursor.getString(cursor.getColumnIndex(COLUMN_BSSID)), cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS)));
            // PKG is not part of the constructor, so it is set after the bean is built.
            bean.PKG = cursor.getString(cursor.getColumnIndex(COLUMN_PKG));
            beans.add(bean);
        }
        cursor.close();
        return beans;
    }
}
