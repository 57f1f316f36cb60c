/*
 * Edits only the name of the remote controller passed in the "remote_controller" extra, and hides
 * the other setting rows. Save checks that the name is not empty, writes it into the parcelled
 * object and posts all of that object's fields to the server. The screen closes only when that
 * request reports success. After a failure it stays open, and the edited name is already stored in
 * the in-memory object.
 */
package com.cydeno.safemate.UI;

import android.os.Bundle;
import android.view.View;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.HTTP.HTTPUpdateRemoteController;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.RemoteController;
import com.cydeno.safemate.R;
import com.cydeno.safemate.databinding.ActivityRemoteControllerNewSettingBinding;

/**
 * 新款射频转换器（项目 7-13、15-17）的遥控器设置：修改名称后上报服务器，成功后写回本地并关闭
 */
public class RemoteControllerNewSettingActivity extends BaseUI implements View.OnClickListener {
    private ActivityRemoteControllerNewSettingBinding binding;
    /**
     * Null when the extra is missing; the name field then stays empty and Save sends nothing.
     */
    private RemoteController remotecontroller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRemoteControllerNewSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        remotecontroller = getIntent().getParcelableExtra("remote_controller");

        binding.rfConverterSetRemoteControllerBackBtn.setOnClickListener(this);
        binding.rfConverterSetRemoteControllerSaveBtn.setOnClickListener(this);
        // 品牌、频率和编码在添加时已定，这里只改名称
        binding.rfConverterSetRemoteControllerBrandLayout.setVisibility(View.GONE);
        binding.rfConverterSetRemoteControllerFrequencyLayout.setVisibility(View.GONE);
        binding.rfConverterSetRemoteControllerResistanceLayout.setVisibility(View.GONE);
        binding.rfConverterAddRemoteControllerIdLayout.setVisibility(View.GONE);
        if (remotecontroller != null) {
            binding.rfConverterAddRemoteControllerNameEdit.setText(remotecontroller.getRemoteName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rf_converter_set_remote_controller_back_btn:
                finish();
                break;
            case R.id.rf_converter_set_remote_controller_save_btn:
                // The name check runs first, so an empty name shows the warning even when no
                // controller was passed. The name is copied into the object only after it passes,
                // and the request then reads every field from that object.
                if (checkRemoteName() && remotecontroller != null) {
                    remotecontroller.setRemoteName(binding.rfConverterAddRemoteControllerNameEdit.getText().toString());
                    reportRemoteControllerToServer();
                }
                break;
            default:
                break;
        }
    }

    private boolean checkRemoteName() {
        // Only an exactly empty string is rejected; a name made of spaces passes.
        if (!binding.rfConverterAddRemoteControllerNameEdit.getText().toString().equals("")) {
            return true;
        }
        CustomDialog das = new CustomDialog(this);
        das.setTitle(R.string.custom_dialog_warn_title_text);
        das.setMessage(R.string.rf_converter_dialog_fill_remote_controller_name_txt);
        das.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
            @Override
            public void onClick(CustomDialog cd) {
                cd.dismiss();
            }
        });
        // Touching outside does not close the dialog; only its OK button, which just dismisses it,
        // does.
        das.setCanceledOnTouchOutside(false);
        das.show();
        return false;
    }

    // 上报成功后 HTTPUpdateRemoteController 已把遥控器写回本地数据库
    private void reportRemoteControllerToServer() {
        // Brand, frequency, id and speed are sent unchanged from the object, so the name is the
        // only value this screen can change on the server.
        HTTPUpdateRemoteController httpupdateremotecontroller = new HTTPUpdateRemoteController(this);
        httpupdateremotecontroller.setHTTPUpdateRemoteControllerListener(new HTTPUpdateRemoteControllerListener() {
            @Override
            public void onHttpUpdateRemoteControllerSuccess() {
                finish();
            }

            // Nothing happens on failure, so the activity stays open and Save can be pressed
            // again.
            @Override
            public void onHttpUpdateRemoteControllerFailed() {
            }
        });
        httpupdateremotecontroller.startHTTPUpdateRemoteController(remotecontroller.getDeviceMac(), remotecontroller.getRemoteOrder(),
                remotecontroller.getRemoteName(), remotecontroller.getRemoteId(), remotecontroller.getRemoteBrand(),
                remotecontroller.getRemoteFrequency(), remotecontroller.getRemotespeed());
    }
}
