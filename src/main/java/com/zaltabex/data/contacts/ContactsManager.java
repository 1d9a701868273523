package com.zaltabex.data.contacts;

import android.content.Context;

/**
 * The signed-in user's access token for the server calls, kept in the app's prefs file "tag".
 */
public class ContactsManager {
    public static String accessToken;

    public static void init(Context context) {
        accessToken = context.getSharedPreferences("tag", Context.MODE_PRIVATE).getString("access_token", null);
    }
}
