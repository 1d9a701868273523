package com.zaltabex.dlys.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltabex.adlys.R;

/**
 * Asks the user to confirm: a message, a confirm button that runs the action and a cancel button.
 */
public class ConfirmDialog extends BaseDialog {
    private TextView messageView;
    private TextView confirmButton;
    private Runnable action;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initViews() {
        messageView = findViewById(R.id.tv_confirm_message);
        confirmButton = findViewById(R.id.btn_confirm);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.btn_confirm_cancel).setOnClickListener(v -> dismiss());
        confirmButton.setOnClickListener(this::onConfirm);
    }

    private void onConfirm(View view) {
        dismiss();
        if (action != null) {
            action.run();
        }
    }

    public ConfirmDialog setMessage(int resId) {
        messageView.setText(resId);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    /** The confirm button's text and its action (a Runnable or a DialogClickListener). */
    public ConfirmDialog setPositiveButton(String text, Runnable action) {
        confirmButton.setText(text);
        this.action = action;
        return this;
    }
}
