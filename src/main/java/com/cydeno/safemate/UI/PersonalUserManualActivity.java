/*
 * Menu screen that lists six user-manual topics and a back button. initView looks up each row and
 * registers this activity as its click listener; onClick dispatches on the view id. Each topic row
 * opens PersonalUserManualWebActivity with an integer "user_manual_type" extra from 1 to 6 that
 * identifies the topic.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.R;

public class PersonalUserManualActivity extends BaseUI implements View.OnClickListener {

	private ImageButton backbtn;
	
	private RelativeLayout usermanagelayout;
	private RelativeLayout devicemanagelayout;
	private RelativeLayout placemanagelayout;
	private RelativeLayout devicecontrollayout;
	private RelativeLayout announcementslayout;
	private RelativeLayout privacypolicylayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_user_manual);
		
		initView();
	}

	@Override
	public void onClick(View v) {
		
		// Topic numbers: user manage 1, device manage 2, place manage 3, device control 4,
		// announcements 5, privacy policy 6. Changing a number changes which topic the web screen
		// receives.
		switch(v.getId()){
			case R.id.personal_user_manual_back_btn:
				finish();
				break;
			case R.id.personal_user_manual_user_manage_layout:
				Intent userintent = new Intent();
				userintent.setClass(this, PersonalUserManualWebActivity.class);
				userintent.putExtra("user_manual_type", 1);
				// Uses plain startActivity because this menu expects nothing back and stays
				// underneath the web screen.
				startActivity(userintent);
				break;
			case R.id.personal_user_manual_device_manage_layout:
				Intent deviceintent = new Intent();
				deviceintent.setClass(this, PersonalUserManualWebActivity.class);
				deviceintent.putExtra("user_manual_type", 2);
				startActivity(deviceintent);
				break;
			case R.id.personal_user_manual_place_manage_layout:
				Intent placeintent = new Intent();
				placeintent.setClass(this, PersonalUserManualWebActivity.class);
				placeintent.putExtra("user_manual_type", 3);
				startActivity(placeintent);
				break;
			case R.id.personal_user_manual_device_control_layout:
				Intent controlintent = new Intent();
				controlintent.setClass(this, PersonalUserManualWebActivity.class);
				controlintent.putExtra("user_manual_type", 4);
				startActivity(controlintent);
				break;
			case R.id.personal_user_manual_announcements_layout:
				Intent announcementsintent = new Intent();
				announcementsintent.setClass(this, PersonalUserManualWebActivity.class);
				announcementsintent.putExtra("user_manual_type", 5);
				startActivity(announcementsintent);
				break;
			case R.id.personal_user_manual_privacy_policy_layout:
				Intent policyintent = new Intent();
				policyintent.setClass(this, PersonalUserManualWebActivity.class);
				policyintent.putExtra("user_manual_type", 6);
				startActivity(policyintent);
				break;
		}
	}
	
	/**
	 * Each lookup is null-checked, so a layout without one of these ids leaves that row without a
	 * listener instead of failing.
	 */
	private void initView(){
		
		backbtn = (ImageButton)findViewById(R.id.personal_user_manual_back_btn);
		if(backbtn != null){
			backbtn.setOnClickListener(this);
		}
		
		usermanagelayout = (RelativeLayout)findViewById(R.id.personal_user_manual_user_manage_layout);
		if(usermanagelayout != null){
			usermanagelayout.setOnClickListener(this);
		}
		
		devicemanagelayout = (RelativeLayout)findViewById(R.id.personal_user_manual_device_manage_layout);
		if(devicemanagelayout != null){
			devicemanagelayout.setOnClickListener(this);
		}
		
		placemanagelayout = (RelativeLayout)findViewById(R.id.personal_user_manual_place_manage_layout);
		if(placemanagelayout != null){
			placemanagelayout.setOnClickListener(this);
		}
		
		devicecontrollayout = (RelativeLayout)findViewById(R.id.personal_user_manual_device_control_layout);
		if(devicecontrollayout != null){
			devicecontrollayout.setOnClickListener(this);
		}
		
		announcementslayout = (RelativeLayout)findViewById(R.id.personal_user_manual_announcements_layout);
		if(announcementslayout != null){
			announcementslayout.setOnClickListener(this);
		}
		
		// The privacy policy row is wired the same way as the manual topics and sends type 6.
		privacypolicylayout = (RelativeLayout)findViewById(R.id.personal_user_manual_privacy_policy_layout);
		if(privacypolicylayout != null){
			privacypolicylayout.setOnClickListener(this);
		}
	}
	
}
