/*
 * Gates the AP setup flow on a confirmation checkbox. The next button shows a long toast and stops
 * when the box is unchecked; otherwise it opens ApWifiActivity. The back button finishes. initView
 * must run before setclick, because the listeners are attached to the views it looks up.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.blankj.utilcode.util.ToastUtils;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.R;

public class ApConfigActivity extends BaseUI {
    
    private CheckBox checkBox;
    
    private Button button;
    private ImageButton ib_back;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap_config_layout);
        initView();
        setclick();
    }
    
    private void initView() {
        checkBox = (CheckBox) findViewById(R.id.box_sure);
        button = (Button) findViewById(R.id.bt_next);
        ib_back = findViewById(R.id.user_forget_reset_back);
    }
    
    private void setclick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkBox.isChecked()) {
                    ToastUtils.showLong("请先确认灯处于快闪状态。");
                    // Returning here keeps the user on this screen until they tick the box.
                    return;
                }
                Intent intent = new Intent(ApConfigActivity.this, ApWifiActivity.class);
                startActivity(intent);
            }
        });
    }
    
}
