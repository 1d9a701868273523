/*
 * Request body for account deletion: the app package name plus the user's access token.
 */
package com.zaltabex.data.bean;

public class DeleteAccountParam {
    public String packageName;
    public String access_token;
}
