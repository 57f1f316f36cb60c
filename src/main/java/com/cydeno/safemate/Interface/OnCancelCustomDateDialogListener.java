/*
 * Callback that receives the CustomDateDialog it is registered with, on the cancel path.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.Custom.CustomDateDialog;

public interface OnCancelCustomDateDialogListener {
    void onClick(CustomDateDialog customdatedialog);
}
