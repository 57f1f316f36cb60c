/*
 * Lets the user add a new remote-control entry for a converter device, or rename and re-encode an
 * existing one. Intent extras choose the mode. onCreate then reads the device row, and in edit
 * mode the stored remote and its keys, from the local database, builds the brand list from the
 * device's project number and fills the widgets. The brand spinner, the frequency radio group and
 * the eight seek bars all write into the shared remotecontroller and basecode fields. On Next, a
 * new remote gets a generated key list and is passed to RemoteControllerWaitingActivity. An
 * existing remote is handed to HTTPUpdateRemoteController, whose success callback stores the new
 * name locally and closes the screen.
 */
package com.cydeno.safemate.UI;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPUpdateRemoteController;
import com.cydeno.safemate.HTTP.HTTPUpdateRemoteControllerKey;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerKeyListener;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.RemoteController;
import com.cydeno.safemate.Model.RemoteControllerKey;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

import java.util.ArrayList;

/**
 * The activity is its own listener for clicks, spinner selection, radio changes and seek-bar
 * moves, and each handler switches on the id of the view that fired it.
 */
public class RemoteControllerAddActivity extends BaseUI implements View.OnClickListener, android.widget.AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener{
	/**
	 * Number of selector positions packed by generateFixedCode and unpacked by
	 * disintegrateFixedCode; each position takes one bit in each of two 8-bit halves, so 8
	 * positions fill exactly one byte per half.
	 */
	private static final int FIXED_CODE_LENGTH = 8;
	/**
	 * Per-brand tables of single-key values, picked by brand number in getRemoteKey; each entry
	 * becomes one key of type 0, numbered from 1 in table order.
	 */
	private static final short[] ALONE_KEY_VALUE_A = new short[]
			{(short) 0x20,(short) 0x40};
	private static final short[] ALONE_KEY_VALUE_B = new short[]
			{(short) 0x20,(short) 0x80,(short) 0x10,(short) 0x40};
	private static final short[] ALONE_KEY_VALUE_C = new short[]
			{(short) 0x20,(short) 0x80,(short) 0x40,(short) 0xC0};
	private static final short[] ALONE_KEY_VALUE_D = new short[]
			{(short) 0x20,(short) 0x40,(short) 0x80,(short) 0x10};
	private static final short[] ALONE_KEY_VALUE_E = new short[]
			{(short) 0x20,(short) 0x40};
	private static final short[] ALONE_KEY_VALUE_F = new short[]
			{(short) 0x40,(short) 0x20};
	private static final short[] ALONE_KEY_VALUE_G = new short[]
			{(short) 0x60,(short) 0x40,(short) 0x80,(short) 0x20};
	private static final short[] ALONE_KEY_VALUE_H = new short[]
			{(short) 0x20};
	private static final short[] ALONE_KEY_VALUE_I = new short[]
			{(short) 0x60,(short) 0x90,(short) 0x20,(short) 0x40};
	private static final short[] ALONE_KEY_VALUE_J = new short[]
			{(short) 0x20,(short) 0x40};
	private static final short[] ALONE_KEY_VALUE_K = new short[]
			{(short) 0x20,(short) 0x40,(short) 0x90,(short) 0xD0};
	private static final short[] ALONE_KEY_VALUE_L = new short[]
			{(short) 0x10,(short) 0x20};
	private static final short[] ALONE_KEY_VALUE_M = new short[]
			{(short) 0x08,(short) 0x04,(short) 0x02,(short) 0x01};
	private static final short[] ALONE_KEY_VALUE_N = new short[]
			{(short) 0x10,(short) 0x20,(short) 0x40,(short) 0x80};
	private static final short[] ALONE_KEY_VALUE_O = new short[]
			{(short) 0x57,(short) 0x5D,(short) 0x75,(short) 0xD5};
	private static final short[] ALONE_KEY_VALUE_P = new short[]
			{(short) 0xC0,(short) 0x30,(short) 0x0C,(short) 0x03};
	private static final short[] ALONE_KEY_VALUE_Q = new short[]
			{(short) 0x90,(short) 0x20,(short) 0x40,(short) 0x60};
	private static final short[] ALONE_KEY_VALUE_R = new short[]
			{(short) 0x20,(short) 0x40,(short) 0x60,(short) 0x90};
	private static final short[] ALONE_KEY_VALUE_S = new short[]
			{(short) 0xB0,(short) 0x90,(short) 0x40,(short) 0x20};
	private static final short[] ALONE_KEY_VALUE_T = new short[]
			{(short) 0xB0,(short) 0x20,(short) 0x40,(short) 0x90};
	private static final short[] ALONE_KEY_VALUE_U = new short[]
			{(short) 0x20,(short) 0x90,(short) 0x60,(short) 0x40};
	private static final short[] ALONE_KEY_VALUE_V = new short[]
			{(short) 0x80,(short) 0x20,(short) 0x40,(short) 0x10};
	/**
	 * Per-brand tables of group-key values, also picked in getRemoteKey; each entry becomes a key
	 * of type 1, numbered after the brand's single keys. An empty table adds no group keys.
	 */
	private static final short[] GROUP_KEY_VALUE_A = new short[]
			{(short) 0x60};
	private static final short[] GROUP_KEY_VALUE_B = new short[]
			{(short) 0x90,(short) 0xA0,(short) 0x50,(short) 0xC0,(short) 0x30,(short) 0x60};
	private static final short[] GROUP_KEY_VALUE_C = new short[]
			{};
	private static final short[] GROUP_KEY_VALUE_D = new short[]
			{(short) 0x90,(short) 0x60,(short) 0x50,(short) 0xA0,(short) 0xC0,(short) 0x30};
	private static final short[] GROUP_KEY_VALUE_E = new short[]
			{(short) 0x60};
	private static final short[] GROUP_KEY_VALUE_F = new short[]
			{(short) 0x60};
	private static final short[] GROUP_KEY_VALUE_G = new short[]
			{(short) 0xA0,(short) 0xE0,(short) 0xC0};
	private static final short[] GROUP_KEY_VALUE_H = new short[]
			{};
	private static final short[] GROUP_KEY_VALUE_I = new short[]
			{(short) 0xD0,(short) 0xB0};
	private static final short[] GROUP_KEY_VALUE_J = new short[]
			{(short) 0xF0};
	private static final short[] GROUP_KEY_VALUE_K = new short[]
			{(short) 0x60,(short) 0xB0};
	private static final short[] GROUP_KEY_VALUE_L = new short[]
			{};
	private static final short[] GROUP_KEY_VALUE_M = new short[]
			{(short) 0x09,(short) 0x06,(short) 0x05,(short) 0x0A,(short) 0x0C,(short) 0x03};
	private static final short[] GROUP_KEY_VALUE_N = new short[]
			{(short) 0x90,(short) 0x60,(short) 0x50,(short) 0xA0,(short) 0xC0,(short) 0x30};
	private static final short[] GROUP_KEY_VALUE_O = new short[]
			{(short) 0x5F,(short) 0xF5,(short) 0x77,(short) 0xDD,(short) 0x7D,(short) 0xD7};
	private static final short[] GROUP_KEY_VALUE_P = new short[]
			{(short) 0xC3,(short) 0x3C,(short) 0xCC,(short) 0x33,(short) 0xF0,(short) 0x0F};
	private static final short[] GROUP_KEY_VALUE_Q = new short[]
			{(short) 0xB0,(short) 0xD0};
	private static final short[] GROUP_KEY_VALUE_R = new short[]
			{(short) 0xB0,(short) 0xD0};
	private static final short[] GROUP_KEY_VALUE_S = new short[]
			{(short) 0x60,(short) 0xD0};
	private static final short[] GROUP_KEY_VALUE_T = new short[]
			{(short) 0xD0,(short) 0x60};
	private static final short[] GROUP_KEY_VALUE_U = new short[]
			{(short) 0xB0,(short) 0xD0};
	private static final short[] GROUP_KEY_VALUE_V = new short[]
			{(short) 0x90,(short) 0x60,(short) 0x50,(short) 0xA0,(short) 0xC0,(short) 0x30};
	private SystemManager sysManager;
	private Database mdatabase;
	/**
	 * Remote being built or edited. In add mode it is created in getIntentExtra; in edit mode it
	 * is set only when getRemoteControllerFromDatabase finds a matching row, and otherwise stays
	 * null.
	 */
	private RemoteController remotecontroller;
	/**
	 * Keys read from the database in edit mode and attached to remotecontroller; add mode builds
	 * its own list in getRemoteKey instead.
	 */
	private ArrayList<RemoteControllerKey> remotekeylist;
	private String devicemac;
	private String devicename;
	private int devicetype;
	private int deviceproject;
	private String deviceip;
	private int deviceonline;
	private int devicestatus;
	private int devicerssi;
	/**
	 * Position of the edited remote under its device; read only in edit mode, where it is half of
	 * the database lookup key.
	 */
	private int currentremoteorder;
	/**
	 * Set by getIntentExtra before any other setup step reads it, so it decides database loading,
	 * button label, key generation and the Next path.
	 */
	private boolean addnewremote = true;
	/**
	 * Highest existing remote order for the device, passed in by the caller; a new remote is given
	 * maxremoteorder + 1.
	 */
	private int maxremoteorder = 0;
	/**
	 * Count of key uploads that have reported success; compared with the key list size to decide
	 * when to write to the database.
	 */
	private int updatekeynumber = 0;
	/**
	 * One selector value per position, indexes 0 to 7. The seek bars and disintegrateFixedCode
	 * write it, and generateFixedCode reads it.
	 */
	private byte[] basecode = new byte[]
			{0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};
	private byte[] fixedcode1 = new byte[]
			{0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};
	private byte[] fixedcode2 = new byte[]
			{0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};
	private ImageButton backbtn;
	private Button nextbtn;
	private EditText nameedit;
	private RelativeLayout brandlayout;
	private Spinner brandspinner;
	private RelativeLayout frequencylayout;
	private RadioGroup frequencygroup;
	private RadioButton frequency1radio;
	private RadioButton frequency5radio;
	private RadioButton frequency6radio;
	private String[] brandlist;
	private ArrayList<String> brandarraylist;
	private RelativeLayout idlayout;
	private SeekBar idencoding1;
	private SeekBar idencoding2;
	private SeekBar idencoding3;
	private SeekBar idencoding4;
	private SeekBar idencoding5;
	private SeekBar idencoding6;
	private SeekBar idencoding7;
	private SeekBar idencoding8;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. getIntentExtra sets devicemac and the mode that initDatabase uses,
		// and initDatabase sets deviceproject and remotecontroller. initView must find the widgets
		// before initRemoteDataToUI fills them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remote_controller_add);
		getIntentExtra();
		initDatabase();
		initSystemManager();
		initView();
		initRemoteDataToUI();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rf_converter_add_remote_controller_back_btn:
			finish();
			break;
		case R.id.rf_converter_add_remote_controller_next_btn:
			// checkRemoteName shows its own warning dialog when it returns false, so nothing else
			// happens on an empty name.
			if (checkRemoteName() == true) {
				if (addnewremote == true) {
					remotecontroller.setRemoteName(nameedit.getText().toString());
					// The encoding id must be derived before the keys are built, and the brand
					// check after them. Brand 0 is what refreshRemoteControllerBrand stores for
					// any spinner position it does not support.
					getRemoteEncodingId();
					getRemoteKey();
					if (remotecontroller.getRemoteBrand() == 0) {
						CustomDialog remotebrandnotsupport = new CustomDialog(RemoteControllerAddActivity.this);
						remotebrandnotsupport.setTitle(R.string.custom_dialog_warn_title_text);
						remotebrandnotsupport.setMessage(R.string.rf_converter_dialog_remote_controller_not_support_the_function);
						remotebrandnotsupport.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
							@Override
							public void onClick(CustomDialog customdialog) {
								customdialog.dismiss();
							}
						});
						remotebrandnotsupport.setCanceledOnTouchOutside(true);
						remotebrandnotsupport.show();
					} else {
						Intent intent = new Intent();
						intent.setClass(RemoteControllerAddActivity.this, RemoteControllerWaitingActivity.class);
						// Learning mode 0 and the single-remote list are the extras the waiting
						// screen receives for a newly added remote.
						intent.putExtra("remote_controller_learning_mode", 0);
						ArrayList<RemoteController> rcs = new ArrayList<RemoteController>();
						rcs.add(remotecontroller);
						intent.putParcelableArrayListExtra("rf_converter_remote_controller", rcs);
						// Request code 135 is matched in onActivityResult, which closes this
						// screen whatever the waiting screen returns.
						startActivityForResult(intent, 135);
					}
				} else {
					// The edit path keeps the stored key list; only the name and, for brands 27
					// and 28, the packed selector id are refreshed before upload.
					remotecontroller.setRemoteName(nameedit.getText().toString());
					getRemoteEncodingId();
					reportRemoteControllerToServer();
				}
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// The spinner position is used directly as the brand number. The order of entries in the
		// brand string array must therefore match the case numbers in refreshRemoteControllerBrand
		// and getRemoteKey.
		refreshRemoteControllerBrand(pos);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedid) {
		// Only reachable while the frequency group is shown (brands 10, 17 and 25 to 28), and it
		// overrides the frequency stored when the brand was chosen. For example, brand 10 with the
		// second visible button checked stores 6.
		switch (checkedid) {
		case R.id.rf_converter_add_remote_controller_frequency1_btn:
			remotecontroller.setRemoteFrequency(1);
			break;
		case R.id.rf_converter_add_remote_controller_frequency5_btn:
			remotecontroller.setRemoteFrequency(5);
			break;
		case R.id.rf_converter_add_remote_controller_frequency6_btn:
			remotecontroller.setRemoteFrequency(6);
			break;
		default:
			break;
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
		// Each of the eight bars writes its own basecode slot. The handler does not test fromUser,
		// so the setProgress calls in initRemoteDataToUI also pass through here and write the same
		// values back.
		switch (seekBar.getId()) {
		case R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar:
			// The progress is narrowed to a byte. generateFixedCode only tests for 0 and 1, so any
			// higher value leaves both bits clear for that position.
			basecode[0] = (byte) progress;
			break;
		case R.id.rf_converter_add_remote_controller_id_encoding2_seek_bar:
			basecode[1] = (byte) progress;
			break;
		case R.id.rf_converter_add_remote_controller_id_encoding3_seek_bar:
			basecode[2] = (byte) progress;
			break;
		case R.id.rf_converter_add_remote_controller_id_encoding4_seek_bar:
			basecode[3] = (byte) progress;
			break;
		case R.id.rf_converter_add_remote_controller_id_encoding5_seek_bar:
			basecode[4] = (byte) progress;
			break;
		case R.id.rf_converter_add_remote_controller_id_encoding6_seek_bar:
			basecode[5] = (byte) progress;
			break;
		case R.id.rf_converter_add_remote_controller_id_encoding7_seek_bar:
			basecode[6] = (byte) progress;
			break;
		case R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar:
			basecode[7] = (byte) progress;
			break;
		default:
			break;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
	
	private void initView() {
		backbtn = (ImageButton) findViewById(R.id.rf_converter_add_remote_controller_back_btn);
    	if (backbtn != null) {
    		backbtn.setOnClickListener(this);
    	}
    	nextbtn = (Button) findViewById(R.id.rf_converter_add_remote_controller_next_btn);
    	if (nextbtn != null) {
    		nextbtn.setOnClickListener(this);
    	}
    	nameedit = (EditText) findViewById(R.id.rf_converter_add_remote_controller_name_edit);
    	
    	brandlayout = (RelativeLayout) findViewById(R.id.rf_converter_add_remote_controller_brand_layout);
    	brandspinner = (Spinner) findViewById(R.id.rf_converter_add_remote_controller_brand_spinner);
    	if (brandspinner != null) {
    		brandspinner.setOnItemSelectedListener(this);
    	}
    	
    	frequencylayout = (RelativeLayout) findViewById(R.id.rf_converter_add_remote_controller_frequency_layout);
    	frequencygroup = (RadioGroup) findViewById(R.id.rf_converter_add_remote_controller_frequency_radio_group);
    	frequency5radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency5_btn);
    	frequency1radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency1_btn);
    	frequency6radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency6_btn);
    	// The frequency and id panels start hidden; refreshRemoteControllerBrand shows them only
    	// for brands that use them.
    	if (frequencylayout != null) {
			frequencylayout.setVisibility(View.GONE);
    	}    	
    	if (frequencygroup != null) {
    		frequencygroup.setOnCheckedChangeListener(this);
    	}
    	
    	idlayout = (RelativeLayout) findViewById(R.id.rf_converter_add_remote_controller_id_layout);
    	idencoding1 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar);
    	idencoding2 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding2_seek_bar);
    	idencoding3 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding3_seek_bar);
    	idencoding4 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding4_seek_bar);
    	idencoding5 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding5_seek_bar);
    	idencoding6 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding6_seek_bar);
    	idencoding7 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding7_seek_bar);
    	idencoding8 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar);
    	if (idencoding1 != null) {
    		idencoding1.setOnSeekBarChangeListener(this);
    	}
    	if (idencoding2 != null) {
    		idencoding2.setOnSeekBarChangeListener(this);
    	}
    	if (idencoding3 != null) {
    		idencoding3.setOnSeekBarChangeListener(this);
    	}
    	if (idencoding4 != null) {
    		idencoding4.setOnSeekBarChangeListener(this);
    	}
    	if (idencoding5 != null) {
    		idencoding5.setOnSeekBarChangeListener(this);
    	}
    	if (idencoding6 != null) {
    		idencoding6.setOnSeekBarChangeListener(this);
    	}
    	if (idencoding7 != null) {
    		idencoding7.setOnSeekBarChangeListener(this);
    	}
    	if (idencoding8 != null) {
    		idencoding8.setOnSeekBarChangeListener(this);
    	}
    	if (idlayout != null) {
    		idlayout.setVisibility(View.GONE);
    	}
	}
	
	private void initRemoteDataToUI() {
		// Add mode shows the brand picker and labels the button Next; edit mode hides the picker
		// and labels it Save.
		if (addnewremote == true) {
			brandlayout.setVisibility(View.VISIBLE);
			nextbtn.setText(this.getResources().getString(R.string.rf_converter_add_remote_controller_next_btn));
		} else {
			brandlayout.setVisibility(View.GONE);
			nextbtn.setText(this.getResources().getString(R.string.rf_converter_add_remote_controller_save_btn));
		}
		// Project 5 gets one brand list and the projects listed below get another. Any other
		// project number, including 0 when no device row was found, leaves the spinner without an
		// adapter.
		if (deviceproject == 5) {
			String[] brandlist = getResources().getStringArray(R.array.yet6955wfr_brand);
			ArrayAdapter<String> brandAdapter = new ArrayAdapter<String>(RemoteControllerAddActivity.this,  android.R.layout.simple_spinner_item, brandlist);
	        brandAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        brandspinner.setAdapter(brandAdapter);
		} else if ((deviceproject == 6)
				|| (deviceproject == 7)
				|| (deviceproject == 8)
				|| (deviceproject == 9)
				|| (deviceproject == 10)
				|| (deviceproject == 13)
				|| (deviceproject == 15)
				|| (deviceproject == 12)
				|| (deviceproject == 11)
				|| (deviceproject == 16)
				|| (deviceproject == 17)) {
			String[] brandlist = getResources().getStringArray(R.array.yet6956wfr_brand);
			ArrayAdapter<String> brandAdapter = new ArrayAdapter<String>(RemoteControllerAddActivity.this,  android.R.layout.simple_spinner_item, brandlist);
	        brandAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        brandspinner.setAdapter(brandAdapter);
		}
		if (addnewremote == false) {
			if (remotecontroller != null) {
				nameedit.setText(remotecontroller.getRemoteName());
				// The spinner reports this selection through onItemSelected, which reapplies the
				// brand's panel visibility and, for fixed-frequency brands, its frequency.
				brandspinner.setSelection(remotecontroller.getRemoteBrand());
				if (remotecontroller.getRemoteFrequency() == 5) {
					frequency5radio.setChecked(true);
				} else if (remotecontroller.getRemoteFrequency() == 1) {
					frequency1radio.setChecked(true);
				} else if (remotecontroller.getRemoteFrequency() == 6) {
					frequency6radio.setChecked(true);
				}
				// Decoding must come before setProgress so the bars show the stored positions.
				// Brands other than 27 and 28 leave basecode at all zeros.
				disintegrateFixedCode();
				idencoding1.setProgress(basecode[0]);
				idencoding2.setProgress(basecode[1]);
				idencoding3.setProgress(basecode[2]);
				idencoding4.setProgress(basecode[3]);
				idencoding5.setProgress(basecode[4]);
				idencoding6.setProgress(basecode[5]);
				idencoding7.setProgress(basecode[6]);
				idencoding8.setProgress(basecode[7]);
			}
		}
	}
	
	private void getIntentExtra() {
		Intent intent = getIntent();
		devicemac = intent.getStringExtra("device_mac");
		// Mode 1 means edit; a missing extra defaults to 0 and falls into add mode.
		int mode = intent.getIntExtra("rf_converter_enter_mode", 0);
		if (mode == 1) {
			addnewremote = false;
			currentremoteorder = intent.getIntExtra("remote_controller_order", 0);
		} else {
			addnewremote = true;
			maxremoteorder = intent.getIntExtra("rf_converter_max_remote_order", 0);
			// A blank remote exists only in add mode; edit mode gets its remote from the database
			// in initDatabase.
			remotecontroller = new RemoteController();
		}
	}
	
	private void initDatabase() {
		mdatabase = new Database(this);
		// The device row is read first in both modes because deviceproject decides which brand
		// list initRemoteDataToUI loads.
		getLocalDatabase();
		if (addnewremote == false) {
			getRemoteControllerFromDatabase();
		}
	}
	
	private void getLocalDatabase() {
		mdatabase.open();
		String[] columns = {"name",
				"type",
				"project",
				"ip",
				"online",
				"status",
				"rssi"};
		// Looks up the device by mac. If no row matches, every device field keeps its default
		// (null or 0).
		Cursor cursor = mdatabase.queryData("rf_converter_device", columns, "mac", devicemac);
		if (cursor != null) {
			// Only the first matching row is read.
			if (cursor.moveToFirst()) {
				devicename = cursor.getString(cursor.getColumnIndex("name"));
				devicetype = cursor.getInt(cursor.getColumnIndex("type"));
				deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
				deviceip = cursor.getString(cursor.getColumnIndex("ip"));
				deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
				devicestatus = cursor.getInt(cursor.getColumnIndex("status"));
				devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
			}
		}
		// The connection is closed after each read and opened again by the next helper, so every
		// database helper here pairs its own open and close.
		mdatabase.close();
	}
	
	private void getRemoteControllerFromDatabase() {
		mdatabase.open();
		String[] rccolumns = {"mac", "r_order"};
		String[] rcvalues = {devicemac, String.valueOf(currentremoteorder)};
		// The remote is matched on both mac and order, and only the first matching row is used.
		Cursor cursor = mdatabase.queryData("remote_controller", rccolumns, rcvalues);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				String mac = cursor.getString(cursor.getColumnIndex("mac"));
				int order = cursor.getInt(cursor.getColumnIndex("r_order"));
				String name = cursor.getString(cursor.getColumnIndex("r_name"));
				int id = cursor.getInt(cursor.getColumnIndex("id"));
				int brand = cursor.getInt(cursor.getColumnIndex("brand"));
				int frequency = cursor.getInt(cursor.getColumnIndex("frequency"));
				// The final constructor argument is passed as 0 here, the same value
				// saveRemoteControllerToDatabase stores in that column.
				remotecontroller = new RemoteController(mac, order, name, id, brand, frequency, 0);
				remotekeylist = new ArrayList<RemoteControllerKey>();
				String[] rckeycolumns = {"mac", "r_order"};
				String[] rckeyvalues = {mac, String.valueOf(order)};
				// Keys are fetched with the same mac and order and sorted by k_order, so the list
				// comes back in key order.
				Cursor rckeycursor = mdatabase.queryData("remote_controller_key", rckeycolumns, rckeyvalues, "k_order");
				if (rckeycursor != null) {
					if (rckeycursor.moveToFirst()) {
						// Walks every row by index; moveToPosition keeps the cursor in step with
						// rckeyindex.
						for (int rckeyindex = 0; rckeyindex < rckeycursor.getCount(); rckeyindex++) {
							rckeycursor.moveToPosition(rckeyindex);
							int keyorder = rckeycursor.getInt(rckeycursor.getColumnIndex("k_order"));
							String keyname = rckeycursor.getString(rckeycursor.getColumnIndex("k_name"));
							int keyimage = rckeycursor.getInt(rckeycursor.getColumnIndex("image"));
							int keytype = rckeycursor.getInt(rckeycursor.getColumnIndex("type"));
							int keyvalue = rckeycursor.getInt(rckeycursor.getColumnIndex("value"));
							RemoteControllerKey rckey = new RemoteControllerKey(mac, order, keyorder, keyname, keyimage, keytype, keyvalue);
							remotekeylist.add(rckey);
						}
					}
				}
				remotecontroller.setRemoteKeyList(remotekeylist);
			}
		}
		mdatabase.close();
	}
	
	private void initSystemManager() {
		sysManager = new SystemManager(this);
	}
	
	/**
	 * Each case sets which panels are visible and either a fixed frequency code or a preselected
	 * radio button. In add mode it also stamps the device mac, the next order and an id taken as
	 * the PhoneBase value divided by 1000 and cast to int. The brand is stored last, so
	 * reselecting a brand simply overwrites the earlier choice.
	 */
	private void refreshRemoteControllerBrand(int brand) {
		switch (brand) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 11:
		case 12:
		case 13:
		case 15:
		case 16:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 37:
		case 39:
			frequencylayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			if (addnewremote == true){
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
			} 
			remotecontroller.setRemoteBrand(brand);
			remotecontroller.setRemoteFrequency(5);
			break;
		case 10:
			// Brand 10 shows the first and last buttons, with the first labelled 434.4MHz.
			// Checking it in add mode lets onCheckedChanged store frequency 5.
			frequency5radio.setVisibility(View.VISIBLE);
			frequency5radio.setText("434.4MHz");
			frequency1radio.setVisibility(View.GONE);
			frequency6radio.setVisibility(View.VISIBLE);
			frequencylayout.setVisibility(View.VISIBLE);
			idlayout.setVisibility(View.GONE);
			if (addnewremote == true){
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
				frequency5radio.setChecked(true);
			} 
			remotecontroller.setRemoteBrand(brand);
			break;
		case 14:
			frequencylayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			if (addnewremote == true){
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
			} 
			remotecontroller.setRemoteBrand(brand);
			// Brand 14 is fixed to frequency code 6 with no choice shown.
			remotecontroller.setRemoteFrequency(6);
			break;
		case 17:
			frequency5radio.setVisibility(View.VISIBLE);
			// Brand 17 shows the same two buttons as brand 10, but labels the first 433.92MHz.
			frequency5radio.setText("433.92MHz");
			frequency1radio.setVisibility(View.GONE);
			frequency6radio.setVisibility(View.VISIBLE);
			frequencylayout.setVisibility(View.VISIBLE);
			idlayout.setVisibility(View.GONE);
			if (addnewremote == true){
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
				frequency5radio.setChecked(true);
			} 
			remotecontroller.setRemoteBrand(brand);
			break;
		case 25:
		case 26:
			frequency5radio.setVisibility(View.VISIBLE);
			frequency5radio.setText("433.92MHz");
			// Brands 25 and 26 show the first two buttons instead of the last, so the choice is
			// between codes 5 and 1.
			frequency1radio.setVisibility(View.VISIBLE);
			frequency6radio.setVisibility(View.GONE);
			frequencylayout.setVisibility(View.VISIBLE);
			idlayout.setVisibility(View.GONE);
			if (addnewremote == true){
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
				frequency5radio.setChecked(true);
			} 
			remotecontroller.setRemoteBrand(brand);
			break;
		case 27:
		case 28:
			frequency5radio.setVisibility(View.VISIBLE);
			frequency5radio.setText("433.92MHz");
			frequency1radio.setVisibility(View.VISIBLE);
			frequency6radio.setVisibility(View.GONE);
			frequencylayout.setVisibility(View.VISIBLE);
			// Brands 27 and 28 also show the eight selector bars. No time-based id is set here
			// because getRemoteEncodingId replaces the id with the packed selector code on Next.
			idlayout.setVisibility(View.VISIBLE);
			if (addnewremote == true){
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				frequency5radio.setChecked(true);
			} 
			remotecontroller.setRemoteBrand(brand);
			break;
		case 29:
		case 33:
		case 34:
			frequencylayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			if (addnewremote == true){
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
			}
			remotecontroller.setRemoteBrand(brand);
			// The remaining fixed brands map to frequency codes 1, 4, 2 and 3 by group, with both
			// panels hidden.
			remotecontroller.setRemoteFrequency(1);
			break;
		case 30:
		case 31:
		case 38:
		case 40:
		case 41:
			frequencylayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			if (addnewremote == true){
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
			}
			remotecontroller.setRemoteBrand(brand);
			remotecontroller.setRemoteFrequency(4);
			break;
		case 32:
		case 36:
			frequencylayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			if (addnewremote == true){
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
			} 
			remotecontroller.setRemoteBrand(brand);
			remotecontroller.setRemoteFrequency(2);
			break;
		case 35:
			frequencylayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			if (addnewremote == true){
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
			}
			remotecontroller.setRemoteBrand(brand);
			remotecontroller.setRemoteFrequency(3);
			break;
		// Any unlisted position, such as 0, is stored as brand 0, which onClick treats as
		// unsupported. Frequency 0 is set only in add mode.
		default:
			frequencylayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			if (addnewremote == true){
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
				remotecontroller.setRemoteFrequency(0);
			}
			remotecontroller.setRemoteBrand(0);
			break;
		}
	}
	
	private boolean checkRemoteName() {
		CustomDialog das = new CustomDialog(this);
		das.setTitle(R.string.custom_dialog_warn_title_text);
		boolean result = true;
		// Only an exactly empty name is rejected; a name made of spaces passes.
		if (nameedit.getText().toString().equals("")) {
			das.setMessage(R.string.rf_converter_dialog_fill_remote_controller_name_txt);
			result = false;
		}
		if (result == false) {
			das.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				@Override
				public void onClick(CustomDialog cd) {
					cd.dismiss();
				}
			});
			// The warning cannot be dismissed by tapping outside it, so the user must press OK.
			das.setCanceledOnTouchOutside(false);
			das.show();
		}
		return result;
	}
	
	private void getRemoteEncodingId() {
		// Only brands 27 and 28 use the selector bars, so only they get their id from
		// generateFixedCode.
		if ((remotecontroller.getRemoteBrand() == 27)
				|| (remotecontroller.getRemoteBrand() == 28)) {
			remotecontroller.setRemoteId(generateFixedCode());
		}
	}
	
	private void getRemoteKey() {
		// Keys are generated only for a new remote; edit mode keeps the keys loaded from the
		// database.
		if (addnewremote == true) {
			int remotebrand = remotecontroller.getRemoteBrand();
			ArrayList<RemoteControllerKey> remotecontrollerkeylist = new ArrayList<RemoteControllerKey>();
			// Both arrays default to empty, so a brand with no case, such as 0, yields an empty
			// key list.
			short[] alonekey = new short[0];
			short[] groupkey = new short[0];
			switch (remotebrand) {
			case 1:
				alonekey = ALONE_KEY_VALUE_A;
				groupkey = GROUP_KEY_VALUE_A;
				break;
			case 2:
				alonekey = ALONE_KEY_VALUE_B;
				groupkey = GROUP_KEY_VALUE_B;
				break;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 9:
			case 10:
			case 12:
			case 14:
			case 16:
			case 18:
				alonekey = ALONE_KEY_VALUE_D;
				groupkey = GROUP_KEY_VALUE_D;
				break;
			case 8:
				alonekey = ALONE_KEY_VALUE_F;
				groupkey = GROUP_KEY_VALUE_F;
				break;
			case 11:
				alonekey = ALONE_KEY_VALUE_E;
				groupkey = GROUP_KEY_VALUE_E;
				break;
			case 13:
				alonekey = ALONE_KEY_VALUE_G;
				groupkey = GROUP_KEY_VALUE_G;
				break;
			case 15:
				alonekey = ALONE_KEY_VALUE_H;
				groupkey = GROUP_KEY_VALUE_H;
				break;
			case 17:
				alonekey = ALONE_KEY_VALUE_I;
				groupkey = GROUP_KEY_VALUE_I;
				break;
			case 19:
				alonekey = ALONE_KEY_VALUE_J;
				groupkey = GROUP_KEY_VALUE_J;
				break;
			case 20:
				alonekey = ALONE_KEY_VALUE_C;
				groupkey = GROUP_KEY_VALUE_C;
				break;
			case 21:
				alonekey = ALONE_KEY_VALUE_K;
				groupkey = GROUP_KEY_VALUE_K;
				break;
			case 22:
			case 23:
			case 24:
				alonekey = ALONE_KEY_VALUE_L;
				groupkey = GROUP_KEY_VALUE_L;
				break;
			case 25:
				alonekey = ALONE_KEY_VALUE_M;
				groupkey = GROUP_KEY_VALUE_M;
				break;
			case 26:
				alonekey = ALONE_KEY_VALUE_N;
				groupkey = GROUP_KEY_VALUE_N;
				break;
			case 27:
				alonekey = ALONE_KEY_VALUE_O;
				groupkey = GROUP_KEY_VALUE_O;
				break;
			case 28:
				alonekey = ALONE_KEY_VALUE_P;
				groupkey = GROUP_KEY_VALUE_P;
				break;
			case 29:
			case 36:
				alonekey = ALONE_KEY_VALUE_Q;
				groupkey = GROUP_KEY_VALUE_Q;
				break;
			case 30:
			case 31:
			case 32:
			case 37:
			case 38:
			case 40:
			case 41:
				alonekey = ALONE_KEY_VALUE_R;
				groupkey = GROUP_KEY_VALUE_R;
				break;
			case 33:
				alonekey = ALONE_KEY_VALUE_S;
				groupkey = GROUP_KEY_VALUE_S;
				break;
			case 34:
				alonekey = ALONE_KEY_VALUE_T;
				groupkey = GROUP_KEY_VALUE_T;
				break;
			case 35:
				alonekey = ALONE_KEY_VALUE_U;
				groupkey = GROUP_KEY_VALUE_U;
				break;
			case 39:
				alonekey = ALONE_KEY_VALUE_V;
				groupkey = GROUP_KEY_VALUE_V;
				break;
			default:
				break;
			}
			// Single keys are numbered from 1 with names key1, key2 and so on, image 0 and type 0.
			// For brand 1, table A gives keys 1 and 2.
			for (int alonekeyindex = 0; alonekeyindex < alonekey.length; alonekeyindex++) {
				RemoteControllerKey remotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), alonekeyindex + 1, "key" + (alonekeyindex + 1), 0, 0, alonekey[alonekeyindex]);
				remotecontrollerkeylist.add(remotecontrollerkey);
			}
			// Group keys continue the numbering after the single keys and use type 1. For brand 1,
			// the one group entry becomes key 3, named key3.
			for (int groupkeyindex = 0; groupkeyindex < groupkey.length; groupkeyindex++) {
				RemoteControllerKey remotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), groupkeyindex + alonekey.length + 1, "key" + (groupkeyindex + alonekey.length + 1), 0, 1, groupkey[groupkeyindex]);
				remotecontrollerkeylist.add(remotecontrollerkey);
			}
			remotecontroller.setRemoteKeyList(remotecontrollerkeylist);
		}
	}
	
	// Packs the eight selector positions into two bit masks: high byte marks positions set to 0, low byte positions set to 1
	private int generateFixedCode() {
		int newcode = 0x00;
		int basevalue;
		int fixedcode1 = 0x00;
		int fixedcode2 = 0x00;
		// Walks from position 8 down to 1, shifting left each time, so position 1 ends in bit 0
		// and position 8 in bit 7. For example, basecode {0,1,2,0,0,0,0,0} gives fixedcode1 0xF9
		// (positions 1 and 4 to 8) and fixedcode2 0x02 (position 2).
		for (int codeindex = FIXED_CODE_LENGTH; codeindex > 0; codeindex--) {
			basevalue = basecode[codeindex - 1];
			if (basevalue == 0x00) {
				fixedcode1 = fixedcode1 << 1;
				fixedcode1 = fixedcode1 | 1;
			} else {
				fixedcode1 = fixedcode1 << 1;
			}
			if (basevalue == 0x01) {
				fixedcode2 = fixedcode2 << 1;
				fixedcode2 = fixedcode2 | 1;
			} else {
				fixedcode2 = fixedcode2 << 1;
			}
		}
		// The 0-mask goes in the high byte and the 1-mask in the low byte, so the example above
		// returns 0xF902. The result never exceeds 16 bits.
		newcode = (fixedcode1 << 8) | fixedcode2;
		return newcode;
	}
	
	private void disintegrateFixedCode() {
		if ((remotecontroller.getRemoteBrand() == 27)
				|| (remotecontroller.getRemoteBrand() == 28)) {
			// Splits the stored id back into its high-byte and low-byte masks, undoing
			// generateFixedCode.
			int oldcode = remotecontroller.getRemoteId();
			int oldfixedcode1 = (oldcode >> 8) & 0xFF;
			int oldfixedcode2 = oldcode & 0xFF;
			int fixedcode1 = 0x0;
			int fixedcode2 = 0x0;
			// Reads bit 0 first, so index 0 maps to position 1, the same layout generateFixedCode
			// builds.
			for (int codeindex = 0; codeindex < FIXED_CODE_LENGTH; codeindex++) {
				fixedcode1 = (oldfixedcode1 & 0x01);
				fixedcode2 = (oldfixedcode2 & 0x01);
				// Bits (1,0) restore 0, (0,1) restore 1 and (0,0) restore 2. Both bits set cannot
				// come from generateFixedCode and falls back to 0. For example, 0xF902 decodes to
				// {0,1,2,0,0,0,0,0}.
				if ((fixedcode1 == 1) && (fixedcode2 == 0)) {
					basecode[codeindex] = 0x00;
				} else if ((fixedcode1 == 0) && (fixedcode2 == 1)) {
					basecode[codeindex] = 0x01;
				} else if ((fixedcode1 == 0) && (fixedcode2 == 0)) {
					basecode[codeindex] = 0x02;
				} else {
					basecode[codeindex] = 0x00;
				}
				oldfixedcode1 = oldfixedcode1 >> 1;
				oldfixedcode2 = oldfixedcode2 >> 1;
			}
		}
	}
	
	/**
	 * Inserts every key row before the remote row, then closes the screen. It is reached from the
	 * key-upload listener once all keys have reported success.
	 */
	private void saveRemoteControllerToDatabase() {
		mdatabase.open();
		if (remotecontroller != null) {
			ArrayList<RemoteControllerKey> remotecontrollerkeylist = remotecontroller.getRemoteKeyList();
			if (remotecontrollerkeylist != null) {
				for (RemoteControllerKey rck : remotecontrollerkeylist) {
					mdatabase.insertRemoteControllerKeyData(rck.getDeviceMac(), rck.getRemoteOrder(), rck.getKeyOrder(), rck.getKeyName(), rck.getKeyImage(), rck.getKeyType(), rck.getKeyValue());
				}
			}
			mdatabase.insertRemoteControllerData(remotecontroller.getDeviceMac(), remotecontroller.getRemoteOrder(), remotecontroller.getRemoteName(), remotecontroller.getRemoteId(), remotecontroller.getRemoteBrand(), remotecontroller.getRemoteFrequency(), 0);
		}
		mdatabase.close();
		finish();
	}
	
	private HTTPUpdateRemoteControllerListener updateremotecontrollerlistener = new HTTPUpdateRemoteControllerListener() {
		@Override
		public void onHttpUpdateRemoteControllerSuccess() {
			mdatabase.open();
			String[] setcause = {"mac", "r_order"};
			String[] setcondition = {devicemac, String.valueOf(remotecontroller.getRemoteOrder())};
			ContentValues updateValues = new ContentValues();
			updateValues.put("r_name", nameedit.getText().toString());
			mdatabase.updateData("remote_controller", updateValues, setcause, setcondition);
			mdatabase.close();
			finish();
		}

		@Override
		public void onHttpUpdateRemoteControllerFailed() {
			
		}
	};
	
	private HTTPUpdateRemoteControllerKeyListener updateremotecontrollerkeylistener = new HTTPUpdateRemoteControllerKeyListener() {
		@Override
		public void onHttpUpdateRemoteControllerKeySuccess() {
			// Every successful key upload bumps the shared counter. The save runs only when the
			// count equals the list size, so the counter must be reset before a batch starts.
			updatekeynumber++;
			if (updatekeynumber == remotecontroller.getRemoteKeyList().size()) {
				saveRemoteControllerToDatabase();
			}
		}

		@Override
		public void onHttpUpdateRemoteControllerKeyFailed() {
			
		}
	};

	private void reportRemoteControllerToServer() {
		HTTPUpdateRemoteController httpupdateremotecontroller = new HTTPUpdateRemoteController(this);
		// The listener is attached before the request starts so its callback has a target. Nothing
		// is sent when remotecontroller is null.
		httpupdateremotecontroller.setHTTPUpdateRemoteControllerListener(updateremotecontrollerlistener);
		if (remotecontroller != null) {
			httpupdateremotecontroller.startHTTPUpdateRemoteController(remotecontroller.getDeviceMac(), remotecontroller.getRemoteOrder(), remotecontroller.getRemoteName(), remotecontroller.getRemoteId(), remotecontroller.getRemoteBrand(), remotecontroller.getRemoteFrequency());
		}
	}
	
	private void reportRemoteControllerKeyToServer() {
		if (remotecontroller != null) {
			if (remotecontroller.getRemoteKeyList() != null) {
				// Resets the success counter before issuing requests so an earlier batch cannot
				// count toward this one.
				updatekeynumber = 0;
				for (RemoteControllerKey rck : remotecontroller.getRemoteKeyList()) {
					// Each key gets its own request object, and all of them share one listener,
					// which counts the replies.
					HTTPUpdateRemoteControllerKey httpupdateremotecontrollerkey = new HTTPUpdateRemoteControllerKey(this);
					httpupdateremotecontrollerkey.setHTTPUpdateRemoteControllerKeyListener(updateremotecontrollerkeylistener);
					httpupdateremotecontrollerkey.startHTTPUpdateRemoteControllerKey(rck.getDeviceMac(),
							rck.getRemoteOrder(),
							rck.getKeyOrder(),
							rck.getKeyName(),
							rck.getKeyImage(),
							rck.getKeyType(),
							rck.getKeyValue());
				}
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestcode, int resultcode, Intent intent) {
		super.onActivityResult(requestcode, resultcode, intent);
		// Both request codes close this screen regardless of the result code, so after the
		// follow-up screen returns the user goes straight back past this one.
		if (requestcode == 133) {
			finish();
		} else if (requestcode == 135) {
			finish();
		}
	}
}
