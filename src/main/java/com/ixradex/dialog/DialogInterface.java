/*
 * Callbacks the dialogs here invoke; ChooseTypeDialog passes its chosen string, the others null.
 */
package com.ixradex.dialog;

public interface DialogInterface {
    void onConfirm(Object object);

    void onCancel(Object object);
}
