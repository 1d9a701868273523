package com.zaltabex.dlys.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog with its own layout: the views are made and bound when it is created, so they can be set before show().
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
