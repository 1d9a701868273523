/*
 * Shows the user agreement in a WebView, loading one of three bundled HTML assets chosen by the
 * current locale. onCreate installs the layout before initView, which looks up the title and web
 * views in it.
 */
package com.zaltabex.dlys;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.zaltabex.adlys.R;

import java.util.Locale;

public class UserAgreementActivity extends BaseActivity {
    @Override
    protected void initView() {
        super.initView();

        TextView tv = (TextView) findViewById(R.id.head_title);
        tv.setTextSize(16);
        setTitle(R.string.agreement_and_policy);

        WebView wv = (WebView) findViewById(R.id.wv_detail_content);
        wv.getSettings().setJavaScriptEnabled(true);
        Locale currentLocale = getCurrentLocale();
        // Matches by substring of the locale string, so "zh_CN" also matches forms with script or
        // variant suffixes; the mainland check runs before the Taiwan one, and anything else gets
        // the default page.
        if (currentLocale.toString().contains(Locale.SIMPLIFIED_CHINESE.toString())) {
            wv.loadUrl("file:///android_asset/useragreement/useragreement-zh-CN.html");
        } else if (currentLocale.toString().contains(Locale.TAIWAN.toString())) {
            wv.loadUrl("file:///android_asset/useragreement/useragreement-zh-TW.html");
        } else {
            wv.loadUrl("file:///android_asset/useragreement/useragreement.html");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, otherwise findViewById finds none of the views.
        setContentView(R.layout.activity_user_agreement);
        initView();
    }
}
