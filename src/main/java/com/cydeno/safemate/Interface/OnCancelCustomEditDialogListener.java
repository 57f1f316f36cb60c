/*
 * Callback that receives the CustomEditDialog it is registered with, on the cancel path.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.Custom.CustomEditDialog;

public interface OnCancelCustomEditDialogListener {
    void onClick(CustomEditDialog customeditdialog);
}
