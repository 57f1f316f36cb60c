/*
 * Callback for a CustomRadioGroupDialog that passes the dialog plus an int detailtitle.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.Custom.CustomRadioGroupDialog;

public interface OnRadioGroupDialogListener {
    void onClick(CustomRadioGroupDialog customradiodialog, int detailtitle);
}
