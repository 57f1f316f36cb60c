/*
 * Callback that receives the CustomRadioGroupDialog it is registered with, on the cancel path.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.Custom.CustomRadioGroupDialog;

public interface OnCancelCustomRadioDialogListener {
    void onClick(CustomRadioGroupDialog customradiodialog);
}
