/*
 * OK callback for a CustomTimeDialog, handed the dialog and its result string.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.Custom.CustomTimeDialog;

public interface OnOKCustomTimeDialogListener {
    void onClick(CustomTimeDialog customtimedialog, String result);
}
