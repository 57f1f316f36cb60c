/*
 * OK callback for a CustomDialog, handed only the dialog, with no result value.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.Custom.CustomDialog;

public interface OnOKCustomDialogListener {
    void onClick(CustomDialog customdialog);
}
