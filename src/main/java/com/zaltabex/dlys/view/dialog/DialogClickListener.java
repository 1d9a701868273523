package com.zaltabex.dlys.view.dialog;

/**
 * A dialog's button was pressed.
 */
public interface DialogClickListener {
    void onClick();
}
