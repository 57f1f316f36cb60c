/*
 * Lets the user pick a validity date-time and a set of devices for one subordinate account, then
 * hands the choices back to the caller. The account name comes from the
 * "subordinate_advanced_setting_account" extra. getLocalDatabase then reads that account's saved
 * MAC columns mac1 to mac20 and its valid_date, falling back to the current date when no account
 * row exists. initView shows the date on the button and in the permanent checkbox, then builds the
 * device list with the saved MACs as the initial checks. Save returns result code 6 with the date,
 * or FOREVER_DATE when the box is checked, and the checked MACs; nothing is written to the
 * database here.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;

import com.cydeno.safemate.Adapter.SelectDeviceListAdapter;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDateDialog;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.CheckDeviceListener;
import com.cydeno.safemate.Interface.OnOKCustomDateDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.BuildDeviceList;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

import java.util.ArrayList;
import java.util.HashMap;

public class PersonalSubAccountSettingsActivity extends BaseUI implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
	
	/**
	 * Stands for permanent validity. It is returned when the checkbox is ticked, and when it is
	 * read from the table, initView ticks the box.
	 */
	private static final String FOREVER_DATE = "2099-12-12 23:59:59";
	
	/**
	 * Placeholder text for the disabled date button while permanent is checked; it is never
	 * assigned to validdate.
	 */
	private static final String INVALID_DATE = "****-**-** **:**:**";
	
	private ImageButton backbtn;
	private Button savebtn;
	private Button datetimebtn;
	private CheckBox foreverbox;
	private ListView devicelistview;
	
	private BuildDeviceList builddata;
	
	private SelectDeviceListAdapter adapter;
	
	private String validdate;
	/**
	 * True only when the screen opened with FOREVER_DATE. The first uncheck then replaces
	 * validdate with the current date, so the button does not show the far-future value, and
	 * resets the flag.
	 */
	private boolean isstartforever = false;
	
	private ArrayList<HashMap<String, Object>> validdevice;
	private ArrayList<HashMap<String, Object>> devicedata;
	private ArrayList<String> checkdevice;
	
	private String subaccount;
	
	private Database mdatabase;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_sub_account_settings);
		
		// Order matters: subaccount must be set before the queries use it, and initDatabase fills
		// validdate and checkdevice before initView reads them with validdate.equals.
		getIntentExtra();
		initDatabase();
		initView();
	}

	@Override
	public void onClick(View v){
		
		switch(v.getId()){
			case R.id.subordinate_account_settings_back:		// 返回
				finish();
				break;
			case R.id.subordinate_account_settings_save_btn:		// 保存
				
				// Collects the "mac" value of each checked entry. It stays empty when no adapter
				// was built because there were no devices.
				ArrayList<String> checkmac = new ArrayList<String>();
				
				if(adapter != null){
					
					validdevice = adapter.getCheckDataList();
					for(HashMap<String, Object> m:validdevice){
						String mac = (String)m.get("mac");
						checkmac.add(mac);
					}
				}
				
				Intent backIntent = new Intent();
				
				// A ticked box overrides whatever date validdate holds.
				if(foreverbox.isChecked()){
					backIntent.putExtra("subordinate_valid_date", FOREVER_DATE);
				}else{
					backIntent.putExtra("subordinate_valid_date", validdate);
				}
				
				backIntent.putExtra("subordinate_valid_device", checkmac);
				// The date and the MAC list are returned under result code 6 with the keys
				// "subordinate_valid_date" and "subordinate_valid_device".
				setResult(6, backIntent);
				finish();
				break;
			case R.id.subordinate_account_settings_valid_date_btn:
				
				CustomDateDialog datedialog = new CustomDateDialog(PersonalSubAccountSettingsActivity.this);
				if(validdate != null && validdate.length() > 0){
					
					// validdate must contain a space between date and time; for example,
					// "2099-12-12 23:59:59" splits into "2099-12-12" for the date picker and
					// "23:59:59" for the time picker.
					String[] valid_date_and_time = validdate.split(" ");
					
					datedialog.setDatePicker(valid_date_and_time[0]);
					datedialog.setTimePicker(valid_date_and_time[1]);
				}else{
					// The pickers are set through their no-argument setters when there is no
					// stored date to preset them with.
					datedialog.setDatePicker();
					datedialog.setTimePicker();
				}
				
				datedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDateDialogListener(){

					@Override
					public void onClick(CustomDateDialog dialog, String dateandtime) {
						dialog.dismiss();
						// The picked string becomes validdate, so Save returns it unless the
						// permanent box is checked.
						validdate = dateandtime;
						datetimebtn.setText(validdate);
					}
				
				});
				
				datedialog.setCanceledOnTouchOutside(false);
				datedialog.show();
				break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		switch(buttonView.getId()){
			case R.id.subordinate_account_settings_valid_date_permanent_box:
				
				// Checking keeps validdate unchanged, so unchecking later restores the same text
				// on the button.
				if(isChecked){
					datetimebtn.setEnabled(false);
					datetimebtn.setClickable(false);
					datetimebtn.setText(INVALID_DATE);
				}else{
					datetimebtn.setEnabled(true);
					datetimebtn.setClickable(true);
					// Only an account that started as permanent gets the current date here;
					// otherwise the previously chosen date comes back.
					if(isstartforever){
						validdate = PhoneBase.getCurrentDate();
						isstartforever = false;
					}
					datetimebtn.setText(validdate);
				}
				break;
		}
	}
	
	private void initView(){
		
		backbtn = (ImageButton)findViewById(R.id.subordinate_account_settings_back);
		if(backbtn != null){
			backbtn.setOnClickListener(this);
		}
		
		savebtn = (Button)findViewById(R.id.subordinate_account_settings_save_btn);
		if(savebtn != null){
			savebtn.setOnClickListener(this);
		}
		
		datetimebtn = (Button)findViewById(R.id.subordinate_account_settings_valid_date_btn);
		if(datetimebtn != null){
			datetimebtn.setOnClickListener(this);
		}
		
		foreverbox = (CheckBox)findViewById(R.id.subordinate_account_settings_valid_date_permanent_box);
		if(foreverbox != null){
			
			// The stored date is compared as an exact string, so only FOREVER_DATE itself counts
			// as permanent.
			if(validdate.equals(FOREVER_DATE)){
				
				datetimebtn.setEnabled(false);
				datetimebtn.setClickable(false);
				datetimebtn.setText(INVALID_DATE);
				
				foreverbox.setChecked(true);
				
				isstartforever = true;
			}else{
				datetimebtn.setText(validdate);
				
				foreverbox.setChecked(false);
				
				isstartforever = false;
			}
			
			// The listener is attached after setChecked, so the initial state does not fire
			// onCheckedChanged and run the uncheck path.
			foreverbox.setOnCheckedChangeListener(this);
		}
		
		devicelistview = (ListView)findViewById(R.id.subordinate_account_settings_valid_device_list);
		if(devicelistview != null){
			initListView();
		}
	}
	
	private void getIntentExtra(){
		
		Intent intent = getIntent();
		
		subaccount = intent.getStringExtra("subordinate_advanced_setting_account");
	}
	
	private void initDatabase(){
		mdatabase = new Database(this);
		getLocalDatabase();
	}
	
	private void getLocalDatabase(){
		
		mdatabase.open();
		
		// Only the first matching row is read; when no row exists, checkdevice stays null and is
		// passed to the adapter as is.
		Cursor rs1 = mdatabase.queryData("subordinate_device_table", "account", subaccount);
		if(rs1 != null && rs1.moveToFirst()){
			
			checkdevice = new ArrayList<String>();
			
			// Reads columns mac1 through mac20 in order, adding each value, null or not, so
			// checkdevice always holds 20 entries when the row exists.
			for(int i = 1; i <= 20; i++){
				
				String str = "mac" + i;
				String checkmac = rs1.getString(rs1.getColumnIndex(str));
				checkdevice.add(checkmac);
			}
		}
		
		Cursor rs2 = mdatabase.queryData("subsite_account", "sub_account", subaccount);
		if(rs2 != null && rs2.moveToFirst()){
			validdate = rs2.getString(rs2.getColumnIndex("valid_date"));
		}else{
			validdate = PhoneBase.getCurrentDate();
		}
		
		mdatabase.close();
	}
	
	private void initListView(){
		
		builddata = new BuildDeviceList(this);
		devicedata = builddata.getListOfAllDevice();
		
		// An adapter is created only when at least one device exists; otherwise adapter stays null
		// and Save returns an empty MAC list.
		if(devicedata.size() > 0){
			
			// The 20 passed here matches the twenty mac columns read from the table.
			adapter = new SelectDeviceListAdapter(this, devicedata, checkdevice, 20);
			adapter.setCheckDeviceListener(checkdevicelistener);
			devicelistview.setAdapter(adapter);
		}else{
			devicelistview.setAdapter(null);
		}
	}
	
	private CheckDeviceListener checkdevicelistener = new CheckDeviceListener(){

		@Override
		public void OnCheckDeviceListener(ArrayList<HashMap<String, Object>> checklist) {
			
		}

		// Runs when the adapter reports too many checked devices. It only shows a warning that the
		// OK button dismisses, and leaves the checks to the adapter.
		@Override
		public void OnCheckDeviceOverflowListener() {
			
			final CustomDialog mymessagedialog = new CustomDialog(PersonalSubAccountSettingsActivity.this);
			
			mymessagedialog.setTitle(R.string.custom_dialog_warn_title_text);
			mymessagedialog.setMessage(R.string.subordinate_account_settings_dialog_device_overflow);
			
			mymessagedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){

				@Override
				public void onClick(CustomDialog dialog) {
					
					dialog.dismiss();
				}

			});
			
			mymessagedialog.setCanceledOnTouchOutside(false);
			mymessagedialog.show();
		}
	
	};
}
