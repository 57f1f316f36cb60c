/*
 * OK callback for a CustomRadioGroupDialog, handed only the dialog, with no result value.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.Custom.CustomRadioGroupDialog;

public interface OnOKCustomRadioDialogListener {
    void onClick(CustomRadioGroupDialog customradiodialog);
}
