/*
 * Hosts an in-app web page: the caller passes a URL and a title as intent extras, onCreate
 * inflates the layout and initView sets the title, resolves the URL through ServerConfig.resolve
 * and loads it into the X5WebView. The chrome client feeds load progress into the WebProgress bar,
 * and the view client hides the bar when a page finishes or fails. Every navigation request is
 * handled by the view client itself: http and https pages load in the same view and other schemes
 * are not loaded. The resolved URL is kept so onRestart can reload it.
 */
package com.garsavex.protocollibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltabex.adlys.R;
import com.zaltabex.data.httputils.ServerConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 内置Web浏览器
 */
public class WebViewActivity extends AppCompatActivity {
    /**
     * Extra keys read by initView; AgreementDialog fills both when opening a link.
     */
    public final static String KEY_URL = "key_url";
    public final static String KEY_TITLE = "key_title";

    private X5WebView webView;
    public WebProgress progressBar;
    private String url;
    Context activityContext;

    /**
     * 读取asset目录下文件
     *
     * @return content
     */
    public String readAssetText(String LocalPath) {
        // Reads the asset as UTF-8 and joins its lines with no separator, so "a\nb" becomes "ab";
        // returns null if opening or reading throws.
        String readString;
        try {
            InputStream inputStream = getResources().getAssets().open(LocalPath);
            InputStreamReader isr = new InputStreamReader(inputStream,"utf-8");
            BufferedReader bf = new BufferedReader(isr);
            String line="";
            readString="";
            while( (line=bf.readLine())!=null){
                readString+=line;
            }
            return readString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks up views by id, so it must run after setContentView.
     */
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(KEY_TITLE));
        webView =  findViewById(R.id.web_view);
        progressBar = findViewById(R.id.web_progress);
        progressBar.setColor(getResources().getColor(R.color.theme_color));
        // The two clients are field initializers, so they already exist when this runs from
        // onCreate.
        webView.setClients(webViewClient, chromeClient);
        WebSettings settings = webView.getSettings();
        // A cached copy is used whenever one exists, even if stale; the network is used only
        // without it.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 设置使用缓存

        // The stored resolved URL is what onRestart reloads.
        url = ServerConfig.resolve(getIntent().getStringExtra(KEY_URL));

        webView.loadUrl(url);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_web_view);
        initView();
        activityContext = this;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the page on return from the stopped state; skipped when no URL was resolved.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            // At 100 the bar is hidden instead of being set to full.
            if (i == 100) {
                progressBar.hide();
            } else {
                progressBar.setWebProgress(i);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
        }
    };
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            progressBar.hide();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            switch (s.substring(0, s.indexOf(":"))) {
                case "http":
                case "https":
                    webView.loadUrl(s);
                    return true;
            }
            // Returning true means the WebView does not load other schemes itself and nothing else
            // handles them.
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // Hides the bar so it does not stay visible after a failed load.
            progressBar.hide();
        }
    };
}
