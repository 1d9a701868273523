package com.zaltabex.dlys.view.dialog;

/**
 * A dialog's button was pressed. It is a Runnable too, so that a button takes either.
 */
public interface DialogClickListener extends Runnable {
    void onClick();

    @Override
    default void run() {
        onClick();
    }
}
