/*
 * OK callback for a CustomEditDialog, handed the dialog and its result string.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.Custom.CustomEditDialog;

public interface OnOKCustomEditDialogListener {
    void onClick(CustomEditDialog customeditdialog, String result);
}
