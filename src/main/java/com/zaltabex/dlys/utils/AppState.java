/*
 * Keeps program-wide state in public static fields, so all callers read and write the same values
 * without creating an instance.
 */
package com.zaltabex.dlys.utils;

import com.zaltabex.dlys.ContactInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import model.DownloadGroup;

public class AppState {
    public static String currentUrl;
    public static String currentUser;
    public static String currentFolder;
    public static String currentFileName;
    public static int count = 0;
    public static boolean isActive;
    /**
     * Being a HashSet, it keeps only one of any DownloadGroup entries that are equal by equals and
     * hashCode.
     */
    public static HashSet<DownloadGroup> pendingDownloads = new HashSet<>();
    public static boolean isConnected;
    public static boolean isEnabled = true;
    public static boolean isPaused = false;
    public static List<ContactInfo> items = new ArrayList<>();
    /**
     * Starts at -1, which is not a valid list index.
     */
    public static int selectedIndex = -1;
    public static boolean isLoaded = false;
}
