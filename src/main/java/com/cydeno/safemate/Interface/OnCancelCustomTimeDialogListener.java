/*
 * Callback that receives the CustomTimeDialog it is registered with, on the cancel path.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.Custom.CustomTimeDialog;

public interface OnCancelCustomTimeDialogListener {
    void onClick(CustomTimeDialog customtimedialog);
}
