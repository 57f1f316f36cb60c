/*
 * OK callback for a CustomDateDialog, handed the dialog and its result string.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.Custom.CustomDateDialog;

public interface OnOKCustomDateDialogListener {
    void onClick(CustomDateDialog customdatedialog, String result);
}
