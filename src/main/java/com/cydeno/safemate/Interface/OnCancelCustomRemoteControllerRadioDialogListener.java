/*
 * Callback that receives the CustomRadioGroupRemoteControllerDialog it is registered with, on the
 * cancel path, and returns nothing.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.Custom.CustomRadioGroupRemoteControllerDialog;

public interface OnCancelCustomRemoteControllerRadioDialogListener {
    void onClick(CustomRadioGroupRemoteControllerDialog customradioremotecontrollerdialog);
}
