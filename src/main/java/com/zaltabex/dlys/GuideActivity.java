/*
 * Launch screen that gates app startup on a stored agreement flag. On create it sets up a
 * titleless layout with transparent system bars and reads the flag from shared preferences. If the
 * flag is set, it runs application initialization and, after 1.5 seconds, opens the main tab
 * screen. Otherwise it shows an agreement dialog whose document links depend on the locale.
 * Agreeing stores the flag and takes the same delayed path, while declining just closes the
 * screen.
 */
package com.zaltabex.dlys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.example.ipcamera.application.VLCApplication;
import com.gyf.immersionbar.ImmersionBar;
import com.garsavex.libcommon.executor.TaskExecutor;
import com.garsavex.protocollibrary.AgreementDialog;

import java.util.Locale;

public class GuideActivity extends BaseActivity {

    public static String logoUrl = VLCApplication.basePath + "logo.jpg";

    private String simpleName = getClass().getSimpleName();

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, which would
        // otherwise throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guide);

        // Recomputed on every create, so the static field follows the current basePath value
        // rather than the value seen at class load.
        logoUrl = VLCApplication.basePath + "logo.jpg";

        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .statusBarDarkFont(false)
                .init();
        checkProtocolAgreement();
    }

    private void goToMainTab() {
        TaskExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(GuideActivity.this, MainTabActivity.class));
                // Finishing after the start removes this screen from the back stack, so pressing
                // back on the main tab does not return here.
                finish();
            }
        }, 1500);
    }

    private void onAgreeClicked(View view) {
        // The flag is stored before initialization, so later launches skip the dialog.
        com.zaltabex.dlys.utils.SharedPrefsUtils.putBoolean(this, "has_agree_protocol", true);
        VLCApplication.getInstance().initAfterAgreement();

        goToMainTab();
    }

    /**
     * No flag is written, so the dialog appears again on the next launch.
     */
    private void onDisagreeClicked(View view) {
        finish();
    }

    private void checkProtocolAgreement() {
        // Defaults to false, so a first launch with no stored value shows the dialog.
        if (com.zaltabex.dlys.utils.SharedPrefsUtils.getBoolean(this, "has_agree_protocol", false)) {
            VLCApplication.getInstance().initAfterAgreement();

            // 用户已经同意协议，直接进入下一步
            goToMainTab();
        } else {

            AgreementDialog dialog = new AgreementDialog(mContext);
            Locale locale = getCurrentLocale();
            String url = "";
            String url2 = "";
            // Traditional Chinese is tested before simplified. A zh_TW locale matches here, zh_CN
            // reaches the next branch, and en_US falls to the default links.
            if (locale.toString().contains(Locale.TAIWAN.toString()) || locale.getDisplayName().contains("繁體")) {
                url = "http://app.company.example/protocol/dlys/useragreement-zh-TW.html";
                url2 = "http://app.company.example/protocol/dlys/privacy_policy-zh-TW.html";
            } else if (locale.toString().contains(Locale.SIMPLIFIED_CHINESE.toString())) {
                url = "http://app.company.example/protocol/dlys/useragreement-zh-CN.html";
                url2 = "http://app.company.example/protocol/dlys/privacy_policy-zh-CN.html";
            } else {
                url = "http://app.company.example/protocol/dlys/useragreement.html";
                url2 = "http://app.company.example/protocol/dlys/privacy_policy.html";
            }

            dialog.appendLinkedText(url, url2);
            dialog.setConfirmListener(view -> onAgreeClicked(view))
                    .setCancelListener(view -> onDisagreeClicked(view))
                    .show();
        }
    }
}
