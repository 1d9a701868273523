/*
 * An about screen that shows the app name and a fixed version string, and wires five rows to
 * handlers: the profile editor, the user agreement and privacy policy pages in a web view, a
 * question report screen, and an update check. The update check shows a progress dialog and calls
 * the server. Its callback hides the dialog, then shows an update dialog or a toast, and stores
 * the result in the shared AppState.isLoaded flag. onResume reads that flag to restore the update
 * marker. The agreement and policy pages are chosen by the current locale.
 */
package com.zaltabex.dlys.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.zaltabex.adlys.R;
import com.zaltabex.data.bean.CheckAppUpdateBean;
import com.zaltabex.data.contacts.ServerApi;
import com.zaltabex.dlys.EditPersonalforActivity;
import com.zaltabex.dlys.databinding.FragmentAboutBinding;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.dlys.widget.dialog.UpdateDialog;
import com.garsavex.protocollibrary.WebViewActivity;
import com.garsavex.questionlibrary.activity.ReportTypeActivity;

import java.util.Locale;

public class AboutFragment extends BaseDvrFragment<FragmentAboutBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initData() {
        super.initData();
        mBinding.appNameText.setText(R.string.app_name);
        mBinding.appVersionText.setText("1.2.8");
        mBinding.userAgreementLayout.setOnClickListener(this::openUserAgreement);
        mBinding.privacyLayout.setOnClickListener(this::openPrivacyPolicy);
        mBinding.reportQuestionLayout.setOnClickListener(this::openQuestionReport);
        mBinding.personInfoLayout.setOnClickListener(this::openEditProfile);
        mBinding.updateLayout.setOnClickListener(this::checkForUpdate);
    }

    /**
     * 编辑个人资料
     */
    private void openEditProfile(View view) {
        Intent intent = new Intent(getContext(), EditPersonalforActivity.class);
        startActivity(intent);
    }

    /**
     * 处理应用更新检查结果
     */
    private void handleUpdateCheck(CheckAppUpdateBean response) {
        // The dialog opened in checkForUpdate is closed first on every outcome, so a reply without
        // data still ends the loading state before its message is toasted.
        hidepDialog();
        if (response.data != null) {
            // Only is_upgrade equal to 1 counts as an update; any other value, such as 0, hides
            // the marker and shows the already-latest toast.
            boolean isUpdateAvailable = response.data.is_upgrade == 1;
            // Kept in the shared flag so onResume can show the marker again after the fragment
            // returns to the foreground.
            AppState.isLoaded = isUpdateAvailable;
            mBinding.updatePoint.setVisibility(isUpdateAvailable ? View.VISIBLE : View.GONE);
            if (isUpdateAvailable) {
                new UpdateDialog(requireActivity())
                        .setVersion(response.data.soft_version)
                        .setDescription(response.data.upgrade_des)
                        .show();
            } else {
                showToast(R.string.already_new_version);
            }
        } else {

            showToast(response.message);
        }
    }

    private void checkForUpdate(View view) {
        showpDialog();
        // handleUpdateCheck is the callback and is the only place the progress dialog opened above
        // is hidden.
        ServerApi.checkAppUpdate(this::handleUpdateCheck);
    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    /**
     * From API 24 (N) the configuration holds a locale list whose first entry is the primary
     * locale; older releases only expose the single locale field.
     */
    protected Locale getCurrentLocale() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? getResources().getConfiguration().getLocales().get(0)
                : getResources().getConfiguration().locale;
    }

    private void openUserAgreement(View view) {
        Locale locale = getCurrentLocale();
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(WebViewActivity.KEY_TITLE, getString(R.string.user_agreement));
        // Traditional Chinese is tested before simplified: a locale string containing zh_TW, or a
        // display name containing 繁體, gets the zh-TW page; zh_CN gets the zh-CN page; anything
        // else, e.g. en_US, falls to the default page.
        if (locale.toString().contains(Locale.TAIWAN.toString()) || locale.getDisplayName().contains("繁體")) {
            intent.putExtra(WebViewActivity.KEY_URL, "http://app.vendor.example/protocol/dlys/useragreement-zh-TW.html");
        } else if (locale.toString().contains(Locale.SIMPLIFIED_CHINESE.toString())) {
            intent.putExtra(WebViewActivity.KEY_URL, "http://app.vendor.example/protocol/dlys/useragreement-zh-CN.html");
        } else {
            intent.putExtra(WebViewActivity.KEY_URL, "http://app.vendor.example/protocol/dlys/useragreement.html");
        }
        startActivity(intent);
    }

    private void openPrivacyPolicy(View view) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(WebViewActivity.KEY_TITLE, getString(R.string.privacy_policy));
        Locale locale = getCurrentLocale();
        // Uses the same locale order as openUserAgreement, so both documents always open in the
        // same language variant.
        if (locale.toString().contains(Locale.TAIWAN.toString()) || locale.getDisplayName().contains("繁體")) {
            intent.putExtra(WebViewActivity.KEY_URL, "http://app.vendor.example/protocol/dlys/privacy_policy-zh-TW.html");
        } else if (locale.toString().contains(Locale.SIMPLIFIED_CHINESE.toString())) {
            intent.putExtra(WebViewActivity.KEY_URL, "http://app.vendor.example/protocol/dlys/privacy_policy-zh-CN.html");
        } else {
            intent.putExtra(WebViewActivity.KEY_URL, "http://app.vendor.example/protocol/dlys/privacy_policy.html");
        }
        startActivity(intent);
    }

    private void openQuestionReport(View view) {
        Intent intent = new Intent(getContext(), ReportTypeActivity.class);
        // The saved camera version goes out as an extra, with an empty string when no version has
        // been stored yet.
        intent.putExtra("8567", SharedPrefsUtils.getString(mContext, "camera_version_current", ""));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserVisibleHint(true);
        // Restores the marker from the flag last written by handleUpdateCheck, so it survives
        // leaving and returning to this screen.
        mBinding.updatePoint.setVisibility(AppState.isLoaded ? View.VISIBLE : View
                .GONE);
    }

    @Override
    protected void onUserVisible(boolean isVisible) {
        super.onUserVisible(isVisible);
        // The profile row is hidden each time the fragment becomes visible, so its click handler
        // from initData cannot be reached while this holds.
        if (isVisible) {
            mBinding.personInfoLayout.setVisibility(View.GONE);
        }
    }
}
