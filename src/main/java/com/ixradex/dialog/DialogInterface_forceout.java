/*
 * Separate confirm and cancel callback pair that DialogUtils hands to NormalDialogforceout.
 */
package com.ixradex.dialog;

public interface DialogInterface_forceout {
    void onConfirmforceout(Object object);

    void onCancelforceout(Object object);
}
