package com.zaltabex.dlys.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's dialogs: sets the layout of {@link #getLayoutId()}, then finds its views and wires its buttons.
 */
public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
        setContentView(getLayoutId());
        initViews();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initListeners();
}
