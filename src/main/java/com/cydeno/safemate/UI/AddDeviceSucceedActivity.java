/*
 * Shows the add-device success screen. onCreate reads the "add_device_method" and
 * "add_device_type" extras, each defaulting to -1 when absent, before wiring the finish button,
 * whose click only closes this activity.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.R;

public class AddDeviceSucceedActivity extends BaseUI implements View.OnClickListener {
	
	private int addmethod ;
	
	private int devicetype;
	
	private Button finishbtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_device_succeed);
		getIntentExtra();
		initView();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.add_device_succeed_finish_btn:
				finish();
				break;
			default:
				break;
		}
		
	}
	
	private void getIntentExtra() {
		Intent intent = getIntent();
		addmethod = intent.getIntExtra("add_device_method", -1);
		devicetype = intent.getIntExtra("add_device_type", -1);
	}
	
	private void initView() {
		finishbtn = (Button) findViewById(R.id.add_device_succeed_finish_btn);
		if (null != finishbtn) {
			finishbtn.setOnClickListener(this);
		}
	}
}
