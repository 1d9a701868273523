package com.zaltabex.dlys.view.dialog;

/**
 * A click on a dialog's button.
 */
public interface DialogClickListener {
    void onClick();
}
