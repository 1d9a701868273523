/*
 * Dialog with a horizontal progress bar, a progress label, an index label and a single button.
 * getLayoutId names the layout, initViews binds the three views that the setters update, and
 * initListeners wires the button to onConfirmClicked. The setters dereference fields assigned in
 * initViews, so they must be called only after initViews has run.
 */
package com.zaltabex.camera.yizhi;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.view.dialog.BaseDialog;
import com.zaltabex.dlys.view.dialog.DialogClickListener;

public class HorizontalProgressDialog extends BaseDialog {
    private DialogClickListener listener;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView indexText;

    public HorizontalProgressDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The listener is optional, and the dialog is dismissed whether or not one is set.
     */
    private void onConfirmClicked(View view) {
        DialogClickListener dialogClickListener = this.listener;
        if (dialogClickListener != null) {
            dialogClickListener.onClick();
        }
        dismiss();
    }

    @Override // com.zaltabex.dlys.view.dialog.BaseDialog
    protected void initViews() {
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.progressText = (TextView) findViewById(R.id.txt_progress);
        this.indexText = (TextView) findViewById(R.id.txt_index);
    }

    @Override // com.zaltabex.dlys.view.dialog.BaseDialog
    protected int getLayoutId() {
        return R.layout.view_progress_dialog_horizontal;
    }

    @Override // com.zaltabex.dlys.view.dialog.BaseDialog
    protected void initListeners() {
        // btn_single is the only control wired, and every click goes through onConfirmClicked.
        findViewById(R.id.btn_single).setOnClickListener(view -> onConfirmClicked(view));
    }

    public void setIndexText(String str) {
        this.indexText.setText(str);
    }

    public void setListener(DialogClickListener dialogClickListener) {
        this.listener = dialogClickListener;
    }

    /**
     * The value goes straight to ProgressBar, which clamps it to the bar's range.
     */
    public void setProgress(int i) {
        this.progressBar.setProgress(i);
    }

    public void setProgressText(String str) {
        this.progressText.setText(str);
    }
}
