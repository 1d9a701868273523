/*
 * Lets the user rename the device's Wi-Fi hotspot while keeping its current password. initView
 * reads the phone's connected SSID and looks up a password stored under that SSID, and the
 * CommandBus observer, registered only between onStart and onStop, can replace that password when
 * the device reports AP_SSID_INFO. Tapping the complete button runs checkCameraSetting, which
 * validates the trimmed input and calls changeName. On a success reply, changeName broadcasts the
 * change, moves the preference entries to the new name, opens MainTabActivity and, after five
 * seconds, removes the old saved network and finishes.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.context.AppContext;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.MainTabActivity;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.utils.ToastUtils;
import com.zaltabex.dlys.utils.WifiUtils;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.CmdInfo;
import com.jieli.stream.dv.running2.device.cmd.CommandBus;
import com.jieli.stream.dv.running2.device.cmd.IObserver;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.jieli.stream.dv.running2.util.PreferencesHelper;
import com.jieli.stream.dv.running2.util.WifiHelper;

/**
 * 设备名修改界面
 */
public class JieliWifiNameActivity extends BaseActivity implements View.OnClickListener {
    private static final int NAME_MAX_LEN = 31;

    private TextView mTvComplete;

    private EditText mEtSsid;
    private TextView tv_ssid_prefix;
    /**
     * SSID the phone was connected to when the screen opened; changes are compared against it and
     * its saved network and password entry are removed after a successful rename.
     */
    private String currentSsid;
    /**
     * Password sent with the new SSID, taken from preferences at start and possibly overwritten by
     * a device notification.
     */
    private String currentPwd;
    private String ssid;

    /**
     * A non-zero error type in any notification shows a failure toast, whatever its topic.
     */
    private final IObserver<CmdInfo> onNotifyListener = info -> {
        if (info.getErrorType() != 0) {
            ToastUtils.show(mContext, R.string.set_failure);
        } else {
            if ("AP_SSID_INFO".equals(info.getTopic())) {
                System.out.println("==========================AP_SSID_INFO=========================");
                System.out.println("ap-SSID-INFOpwd");
                currentPwd = (String) info.getParams().get("pwd");
                // Both a missing pwd parameter and the literal text "null" become an empty
                // password.
                if (currentPwd != null && currentPwd.equals("null")) {
                    currentPwd = "";
                } else if (currentPwd == null) {
                    currentPwd = "";
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jieli_wifi_name);
        init();
        initView();
    }

    /**
     * 修改设备热点名称，密码沿用当前密码
     */
    private void changeName(boolean immediate, String ssid) {
        Log.e("9527", "ssid.trim() = " + ssid.trim());
        // Only the SSID is trimmed here; currentPwd is passed unchanged.
        ClientManager.getClient().tryToSetApAccount(ssid.trim(), currentPwd, immediate, new SendResponse() {
            @Override
            public void onResponse(Integer code) {
                // Only code 1 counts as success; any other code shows a failure toast and closes
                // the progress dialog.
                if (code != 1) {
                    Log.e("9527", "SEND_SUCCESS");
                    ToastUtils.show(mContext, R.string.set_failure);
                    hidepDialog();
                } else {
                    Log.e("9527", "SEND_SUCCESS");
                    // With immediate false, a successful reply does nothing further, so the dialog
                    // stays open.
                    if (immediate) {
                        Intent intent = new Intent("com.jieli.dv.running2_account_change");
                        // Restricting the broadcast to this package means only receivers inside
                        // the app get it.
                        intent.setPackage(AppContext.appId);
                        sendBroadcast(intent);
                        // The entry keyed by the old SSID, the password read in initView, is
                        // dropped and the new SSID is recorded in two preference stores.
                        PreferencesHelper.remove(getApplicationContext(), currentSsid);
                        PreferencesHelper.putStringValue(getApplicationContext(), "current_wifi_ssid", ssid);

                        SharedPrefsUtils.putString(mContext, "last_ssid", ssid);

                        // Waits five seconds before forgetting the old network and finishing. If
                        // the sleep is interrupted, neither step runs.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(5 * 1000);
                                    WifiHelper.getInstance(getApplicationContext()).removeSavedNetWork(currentSsid);
                                    runOnUiThread(() -> finish());
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();

                        hidepDialog();
                        // MainTabActivity starts at once, without waiting for the delayed thread.
                        startActivity(new Intent(mContext, MainTabActivity.class));
                    }
                }
            }
        });//发送命令到设备

    }

    private void checkCameraSetting() {
        ssid = mEtSsid.getText().toString().trim();
        // An unchanged name returns silently, with no dialog and no message.
        if (ssid.equals(currentSsid)) return;

        // Trimmed input that is empty, for example "   ", shows the too-short toast and sends
        // nothing.
        if (!TextUtils.isEmpty(ssid) && ssid.length() >= 1) {
            showpDialog();
            changeName(true, ssid);
        } else {
            Toast.makeText(this, this.getString(R.string.ssid_too_short), Toast.LENGTH_SHORT).show();
        }
    }

    public void hideKeyboard() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view, there is no window token, so the keyboard is left alone.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.wifi_ssid);

        mTvComplete = (TextView) findViewById(R.id.right_text);
        mTvComplete.setVisibility(View.VISIBLE);
        mTvComplete.setText(R.string.complete_);
        mTvComplete.setOnClickListener(this);

        // The current name comes from the phone's connected network, not from the device.
        currentSsid = WifiUtils.getInstance().getSsid(mContext);
        SharedPreferences sharePre = PreferencesHelper.getSharedPreferences(mContext);
        // The password is looked up with the SSID as the key and defaults to an empty string.
        currentPwd = sharePre.getString(currentSsid, "");
        Log.e("9527", "currentSsid = " + currentSsid);
        mEtSsid = (EditText) findViewById(R.id.et_ssid);
        tv_ssid_prefix = (TextView) findViewById(R.id.tv_ssid_prefix);
        // With no connected SSID, both the edit field and the prefix label stay empty.
        if (!TextUtils.isEmpty(currentSsid)) {
            mEtSsid.setText(currentSsid);
            tv_ssid_prefix.setText(currentSsid);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_text:
                checkCameraSetting();
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    public void onStart() {
        super.onStart();
        CommandBus.getInstance().register(onNotifyListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        CommandBus.getInstance().unregister(onNotifyListener);
    }
}
