package com.zaltabex.dlys.view.dialog;

import android.text.InputType;

import com.zaltabex.adlys.R;

/**
 * Asks for the camera's new Wi-Fi name (SSID) and hands the text on.
 */
public class NameInputDialog extends InputDialog {
    private static final NameInputDialog INSTANCE = new NameInputDialog();

    public static NameInputDialog getInstance() {
        return INSTANCE;
    }

    @Override
    protected int title() {
        return R.string.wifi_ssid;
    }

    @Override
    protected int inputType() {
        return InputType.TYPE_CLASS_TEXT;
    }
}
