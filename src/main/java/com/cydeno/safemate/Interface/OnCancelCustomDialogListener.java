/*
 * Callback that receives the CustomDialog it is registered with, on the cancel path.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.Custom.CustomDialog;

public interface OnCancelCustomDialogListener {
    void onClick(CustomDialog customdialog);
}
