/*
 * A WebView subclass whose only addition, setClients, installs the page-loading client and the
 * chrome client in one call.
 */
package com.garsavex.protocollibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The page view of WebViewActivity (a plain android.webkit.WebView).
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClients(WebViewClient webViewClient, WebChromeClient chromeClient) {
        setWebViewClient(webViewClient);
        setWebChromeClient(chromeClient);
    }
}
