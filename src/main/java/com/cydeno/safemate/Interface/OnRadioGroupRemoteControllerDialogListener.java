/*
 * Callback for a CustomRadioGroupRemoteControllerDialog that passes the dialog plus an int
 * detailtitle as its second argument.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.Custom.CustomRadioGroupRemoteControllerDialog;

public interface OnRadioGroupRemoteControllerDialogListener {
    void onClick(CustomRadioGroupRemoteControllerDialog customradioremotecontrollerdialog, int detailtitle);
}
