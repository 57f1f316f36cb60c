/*
 * OK callback for a CustomRadioGroupRemoteControllerDialog, handed only the dialog, with no result
 * value.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.Custom.CustomRadioGroupRemoteControllerDialog;

public interface OnOKCustomRemoteControllerRadioDialogListener {
    void onClick(CustomRadioGroupRemoteControllerDialog customradioremotecontrollerdialog);
}
