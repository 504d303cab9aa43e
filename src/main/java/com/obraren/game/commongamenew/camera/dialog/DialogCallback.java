/*
 * Callback pair for a dialog's confirm and cancel buttons, as held by BaseDialog subclasses.
 */
package com.obraren.game.commongamenew.camera.dialog;

public interface DialogCallback {
    void onConfirmClick();

    void onCancelClick();
}
