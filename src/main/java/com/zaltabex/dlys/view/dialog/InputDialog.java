/*
 * One shared instance builds an AlertDialog around an EditText in init, using the title() and
 * inputType() hooks that a subclass overrides. init must run before showDialog, because the dialog
 * is null until then.
 */
package com.zaltabex.dlys.view.dialog;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zaltabex.adlys.R;

/**
 * Asks for the camera's new Wi-Fi password and hands the text on.
 */
public class InputDialog {
    public interface InputDialogCallback {
        void back(String text);
    }

    private static final InputDialog INSTANCE = new InputDialog();
    private AlertDialog dialog;
    private EditText input;
    private InputDialogCallback callback;

    public static InputDialog getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        input = new EditText(context);
        input.setId(R.id.et_input);
        input.setInputType(inputType());
        dialog = new AlertDialog.Builder(context)
                .setTitle(title())
                .setView(input)
                .setPositiveButton(R.string.confirm, (d, which) -> {
                    // The callback field is read at the moment of the click, so setCallback may
                    // come before or after init. The text is trimmed, and an empty field passes an
                    // empty string.
                    if (callback != null) {
                        callback.back(input.getText().toString().trim());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    protected int title() {
        return R.string.wifi_password;
    }

    protected int inputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }

    public void setCallback(InputDialogCallback callback) {
        this.callback = callback;
    }

    public void showDialog() {
        dialog.show();
    }
}
