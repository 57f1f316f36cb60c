/*
 * Lets the user add a new RF remote controller to a converter device, or edit a stored one; the
 * rf_converter_enter_mode extra picks the mode, with 1 meaning edit. onCreate reads the intent and
 * loads the device row from the local database, plus the stored controller and its keys in edit
 * mode, then builds and fills the views. The brand spinner drives refreshRemoteControllerBrand,
 * which shows the frequency, speed and ID panels a brand needs and writes defaults onto the shared
 * remotecontroller; the radio groups and seek bars then change it. For brands 27, 28, 53 and 54,
 * the seek bar positions held in basecode and basecode2 are packed into a 16-bit remote id, and
 * unpacked again when editing. On Next, add mode builds the brand's keys and hands the controller
 * to RemoteControllerWaitingActivity, while edit mode sends it to the server and, on success,
 * stores the new name and closes.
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
import android.widget.ImageView;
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
 * The activity is its own listener for clicks, spinner selection, radio groups and seek bars. Each
 * handler dispatches on the view or group id, so a new control needs its id in the matching switch
 * and its listener set in initView.
 */
public class RemoteControllerAddNew3S12Activity extends BaseUI
		implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener,
		SeekBar.OnSeekBarChangeListener
{
	private ImageButton backbtn;
	private Button nextbtn;
	private ImageView ivRemoteController;
	
	/**
	 * Holds the remote name. In add mode each brand pick overwrites it with the brand label, and
	 * checkRemoteName blocks Next while it is empty.
	 */
	private EditText nameedit;
	
	private RelativeLayout brandlayout;
	private ArrayList<String> brandarraylist;
	private Spinner brandspinner;
	/**
	 * Spinner labels from the same string array that onItemSelected reads. The spinner position is
	 * stored as the brand number, so the array order must match the brand cases in
	 * refreshRemoteControllerBrand, refreshRemoteImage and getRemoteKey.
	 */
	String[] brands;
	
	private RelativeLayout frequencylayout;
	private RadioGroup frequencygroup;
	private RadioButton frequency1radio;
	private RadioButton frequency2radio;
	private RadioButton frequency3radio;
	private RadioButton frequency4radio;
	private RadioButton frequency5radio;
	
	private RelativeLayout speedlayout;
	private RadioGroup speed1group;
	private RadioButton speed11radio;
	private RadioButton speed12radio;
	private RadioButton speed13radio;
	private RadioGroup speed2group;
	private RadioButton speed21radio;
	private RadioButton speed22radio;
	private RadioButton speed23radio;
	private RadioGroup speed3group;
	private RadioButton speed31radio;
	private RadioButton speed32radio;
	private RadioButton speed33radio;
	private RadioGroup speed4group;
	private RadioButton speed41radio;
	private RadioButton speed42radio;
	private RadioButton speed43radio;
	
	private RelativeLayout idlayout;
	/**
	 * Rows for the ninth and tenth ID bars. They are shown for brands 53 and 54, which use ten
	 * two-state positions, and hidden for 27 and 28, which use eight three-state ones.
	 */
	private RelativeLayout id9layout;
	private RelativeLayout id10layout;
	private SeekBar idencoding1;
	private SeekBar idencoding2;
	private SeekBar idencoding3;
	private SeekBar idencoding4;
	private SeekBar idencoding5;
	private SeekBar idencoding6;
	private SeekBar idencoding7;
	private SeekBar idencoding8;
	private SeekBar idencoding9;
	private SeekBar idencoding10;
	
	/**
	 * Each use opens the database and closes it again before returning, including inside the HTTP
	 * success callback.
	 */
	private Database mdatabase;
	private SystemManager sysManager;
	
	private String[] brandlist;
	
	/**
	 * Read from the device_mac extra before any database access. It keys the device query, the
	 * controller and key queries, the new controller's MAC and the name update after a server
	 * success.
	 */
	private String devicemac;
	private String devicename;
	/**
	 * Copied from the rf_converter_device row by getLocalDatabase. They keep their field defaults
	 * (0 or null) when no row matches the MAC.
	 */
	private int devicetype;
	private int deviceproject;
	private String deviceip;
	private int deviceonline;
	private int devicestatus;
	private int devicerssi;
	
	/**
	 * The one controller being built or edited. It is created empty in add mode, loaded from the
	 * database in edit mode, and changed by every handler until Next sends it on. In edit mode it
	 * stays null when no stored row matches.
	 */
	private RemoteController remotecontroller;
	private ArrayList<RemoteControllerKey> remotekeylist;
	/**
	 * r_order of the controller to edit, used only in edit mode; together with devicemac it
	 * selects the remote_controller row and its keys.
	 */
	private int currentremoteorder;
	/**
	 * Highest order already used on the device, passed in add mode. A new controller gets
	 * maxremoteorder + 1, so 4 gives order 5.
	 */
	private int maxremoteorder = 0;
	/**
	 * Mode flag set once in getIntentExtra: true unless rf_converter_enter_mode is 1. Most methods
	 * branch on it, so it must be set before initDatabase runs and before any selection callback
	 * fires.
	 */
	private boolean addnewremote = true;
	/**
	 * Counts key uploads the server has confirmed in the current round. It is reset to 0 before
	 * each round and compared with the key list size.
	 */
	private int updatekeynumber = 0;
	/**
	 * Eight ID positions for brands 27 and 28, each 0, 1 or 2, matching seek bars with max 2.
	 * generateFixedCode packs them and disintegrateFixedCode unpacks them.
	 */
	private byte[] basecode = {0, 0, 0, 0, 0, 0, 0, 0};
	/**
	 * Ten ID positions for brands 53 and 54, each 0 or 1. Indexes 0 to 7 follow the first eight
	 * seek bars, and 8 and 9 follow the ninth and tenth.
	 */
	private byte[] basecode2 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remote_controller_add_new3_s12);
		
		// Order matters here. getIntentExtra sets addnewremote, devicemac and the order values
		// that initDatabase uses to choose and run its queries, and initRemoteDataToUI needs the
		// views that initView finds.
		getIntentExtra();
		initDatabase();
		initSystemManager();
		initView();
		
		initRemoteDataToUI();
	}

	@Override
	public void onClick(View v)
	{	
		switch (v.getId())
		{
		// Back closes the screen without storing or sending anything built so far.
		case R.id.rf_converter_add_remote_controller_back_btn:
			finish();
		break;
		
		case R.id.rf_converter_add_remote_controller_next_btn:
			// Add mode sets the name, id and keys, then hands the controller to the waiting
			// screen. Edit mode sets the name and id and sends the controller to the server. Every
			// field must be on remotecontroller before the intent is sent.
			if(checkRemoteName())
			{
				if(addnewremote)
				{
					remotecontroller.setRemoteName(nameedit.getText().toString());
					
					// Runs after the brand is final. It packs basecode or basecode2 into the
					// remote id for brands 27, 28, 53 and 54, and leaves every other brand's id as
					// refreshRemoteControllerBrand set it.
					getRemoteEncodingId();
					
					// Each key copies the controller's current order, so this call must come after
					// the brand setup has assigned maxremoteorder + 1.
					getRemoteKey();//获取遥控器按键，标准功能
					
					Intent mintent = new Intent();

					mintent.setClass(this, RemoteControllerWaitingActivity.class);

					mintent.putExtra("remote_controller_learning_mode", 5);
					
					ArrayList<RemoteController> mlist = new ArrayList<RemoteController>();
					mlist.add(remotecontroller);
					
					// The controller travels as a one-element parcelable list under
					// rf_converter_remote_controller. Any field added to RemoteController reaches
					// the waiting screen only if its parcel code writes it.
					mintent.putParcelableArrayListExtra("rf_converter_remote_controller", mlist);
					
					// Request code 135 is matched in onActivityResult, which closes this screen
					// whatever the waiting screen returns.
					startActivityForResult(mintent, 135);
				}
				else
				{
					remotecontroller.setRemoteName(nameedit.getText().toString());

					getRemoteEncodingId();

					// Edit mode does not rebuild keys. The key list loaded from the database stays
					// on the controller, and only the controller fields go to the server.
					reportRemoteControllerToServer();
				}
			}
		break;
		
		default:
		break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Both request codes close this screen and ignore resultCode and data, so coming back from
		// the waiting screen ends the flow here too.
		switch (requestCode)
		{
		case 133:
			finish();
		break;
		case 135:
			finish();
		break;
		default:
		break;
		}
	}

	/**
	 * In add mode, selecting a brand overwrites the name field with that brand's label. It always
	 * resets the panels and defaults for the brand. This also runs when the selection is set from
	 * code, as it is in edit mode, where the loaded name, frequency and speed are kept.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// The spinner adapter is built from this same array, so any position the spinner reports
		// is a valid index into it.
		String[] mBrandList = getResources().getStringArray(R.array.yet6956_v3_wfr_s12_brand);
		
		if(addnewremote)
			nameedit.setText(mBrandList[position]);
		
		// This snapshot is taken first because the refresh below always writes the brand's default
		// frequency and speed, for example 43392 and 2 for brand 25.
		int loadedfrequency = remotecontroller.getRemoteFrequency();
		int loadedspeed = remotecontroller.getRemotespeed();
		refreshRemoteControllerBrand(position);
		if(!addnewremote)
		{
			remotecontroller.setRemoteFrequency(loadedfrequency);
			remotecontroller.setRemotespeed(loadedspeed);
		}
		refreshRemoteImage(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
		
	}

	/**
	 * Maps spinner positions 0 to 60 one-to-one onto pictures. Any other position falls back to
	 * the custom image also used for position 0.
	 */
	private void refreshRemoteImage(int position)
	{
		switch(position)
		{
		case 0:
			ivRemoteController.setImageResource(R.drawable.remote_0_custom);
		break;
		
		case 1:
			ivRemoteController.setImageResource(R.drawable.remote_1_beninca);
		break;
		
		case 2:
			ivRemoteController.setImageResource(R.drawable.remote_2_doorhan);
		break;
		
		case 3:
			ivRemoteController.setImageResource(R.drawable.remote_3_key);
		break;
		
		case 4:
			ivRemoteController.setImageResource(R.drawable.remote_4_gbd);
		break;
		
		case 5:
			ivRemoteController.setImageResource(R.drawable.remote_5_nice_flor);
		break;
		
		case 6:
			ivRemoteController.setImageResource(R.drawable.remote_6_dea);
		break;
		
		case 7:
			ivRemoteController.setImageResource(R.drawable.remote_7_peccinin);
		break;
		
		case 8:
			ivRemoteController.setImageResource(R.drawable.remote_8_fadini);
		break;
		
		case 9:
			ivRemoteController.setImageResource(R.drawable.remote_9_equo);
		break;
		
		case 10:
			ivRemoteController.setImageResource(R.drawable.remote_10_sommer);
		break;
		
		case 11:
			ivRemoteController.setImageResource(R.drawable.remote_11_horman_ecostar);
		break;
		
		case 12:
			ivRemoteController.setImageResource(R.drawable.remote_12_v2);
		break;
		
		case 13:
			ivRemoteController.setImageResource(R.drawable.remote_13_ata);
		break;
		
		case 14:
			ivRemoteController.setImageResource(R.drawable.remote_14_motorline);
		break;

		case 15:
			ivRemoteController.setImageResource(R.drawable.remote_15_centurion);
		break;

		case 16:
			ivRemoteController.setImageResource(R.drawable.remote_16_hiland);
		break;
		
		case 17:
			ivRemoteController.setImageResource(R.drawable.remote_17_faac);
		break;
		
		case 18:
			ivRemoteController.setImageResource(R.drawable.remote_18_yet);
		break;
		
		case 19:
			ivRemoteController.setImageResource(R.drawable.remote_19_bft);
		break;

		case 20:
			ivRemoteController.setImageResource(R.drawable.remote_20_alutech_at_4);
		break;

		case 21:
			ivRemoteController.setImageResource(R.drawable.remote_21_nice_smlio);
		break;
		
		case 22:
			ivRemoteController.setImageResource(R.drawable.remote_22_came_top_na);
		break;
		
		case 23:
			ivRemoteController.setImageResource(R.drawable.remote_23_came_top_ee);
		break;
		
		case 24:
			ivRemoteController.setImageResource(R.drawable.remote_24_came_top_ev);
		break;
		
		case 25:
			ivRemoteController.setImageResource(R.drawable.remote_25_hs1527);
		break;

		case 26:
			ivRemoteController.setImageResource(R.drawable.remote_26_ht6p20d);
		break;

		case 27:
			ivRemoteController.setImageResource(R.drawable.remote_27_smc5326);
		break;
		
		case 28:
			ivRemoteController.setImageResource(R.drawable.remote_28_pt2262);
		break;
		
		case 29:
			ivRemoteController.setImageResource(R.drawable.remote_29_austdoor);
		break;
		
		case 30:
			ivRemoteController.setImageResource(R.drawable.remote_30_f9);
		break;

		case 31:
			ivRemoteController.setImageResource(R.drawable.remote_31_6225);
		break;

		case 32:
			ivRemoteController.setImageResource(R.drawable.remote_32_ys_1895r);
		break;

		case 33:
			ivRemoteController.setImageResource(R.drawable.remote_33_yh_1a2);
		break;

		case 34:
			ivRemoteController.setImageResource(R.drawable.remote_34_yh_1b2);
		break;
		
		case 35:
			ivRemoteController.setImageResource(R.drawable.remote_35_hy_26llc);
		break;
		
		case 36:
			ivRemoteController.setImageResource(R.drawable.remote_36_js_n23aa);
		break;
		
		case 37:
			ivRemoteController.setImageResource(R.drawable.remote_37_sj2010);
		break;
		
		case 38:
			ivRemoteController.setImageResource(R.drawable.remote_38_hd_08_js_909b);
		break;

		case 39:
			ivRemoteController.setImageResource(R.drawable.remote_39_yh_js979_a2);
		break;

		case 40:
			ivRemoteController.setImageResource(R.drawable.remote_40_hs_js_979_aa);
		break;

		case 41:
			ivRemoteController.setImageResource(R.drawable.remote_41_ty_js979_aa);
		break;

		case 42:
			ivRemoteController.setImageResource(R.drawable.remote_zt);
		break;
		
		case 43:
			ivRemoteController.setImageResource(R.drawable.remote_splt);
		break;
		
		case 44:
			ivRemoteController.setImageResource(R.drawable.remote_rm);
		break;
		
		case 45:
			ivRemoteController.setImageResource(R.drawable.remote_xsd);
		break;
		
		case 46:
			ivRemoteController.setImageResource(R.drawable.remote_mr);
		break;

		case 47:
			ivRemoteController.setImageResource(R.drawable.remote_kp);
		break;

		case 48:
			ivRemoteController.setImageResource(R.drawable.remote_somfy);
		break;

		case 49:
			ivRemoteController.setImageResource(R.drawable.remote_liftmaster);
		break;

		case 50:
			ivRemoteController.setImageResource(R.drawable.remote_doorhan_pro);
		break;
		
		case 51:
			ivRemoteController.setImageResource(R.drawable.remote_merlin);
		break;
		
		case 52:
			ivRemoteController.setImageResource(R.drawable.remote_rossi);
		break;
		
		case 53:
			ivRemoteController.setImageResource(R.drawable.remote_beninca_wp);
		break;
		
		case 54:
			ivRemoteController.setImageResource(R.drawable.remote_garrison);
		break;

		case 55:
			ivRemoteController.setImageResource(R.drawable.remote_bs_t18);
		break;

		case 56:
			ivRemoteController.setImageResource(R.drawable.remote_ossd);
		break;

		case 57:
			ivRemoteController.setImageResource(R.drawable.remote_omk);
		break;

		case 58:
			ivRemoteController.setImageResource(R.drawable.remote_ak);
		break;
		
		case 59:
			ivRemoteController.setImageResource(R.drawable.remote_dy);
		break;
		
		case 60:
			ivRemoteController.setImageResource(R.drawable.remote_rt01);
		break;

		default:
			ivRemoteController.setImageResource(R.drawable.remote_0_custom);
		break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Each group maps its checked button to a value on remotecontroller. This also runs for
		// setChecked calls from code, such as the defaults checked in refreshRemoteControllerBrand
		// and the stored values restored in initRemoteDataToUI.
		if(group.getId() == R.id.rf_converter_add_remote_controller_frequency_radio_group)
		{
			// Buttons 1 to 5 store 43392, 86880, 31500, 33000 and 43440. initRemoteDataToUI
			// compares against the same values to tick a button, so both lists must change
			// together.
			switch (checkedId)
			{
			case R.id.rf_converter_add_remote_controller_frequency1_btn:
				remotecontroller.setRemoteFrequency(43392);//默认频率
			break;
			case R.id.rf_converter_add_remote_controller_frequency2_btn:
				remotecontroller.setRemoteFrequency(86880);
			break;
			case R.id.rf_converter_add_remote_controller_frequency3_btn:
				remotecontroller.setRemoteFrequency(31500);
			break;
			case R.id.rf_converter_add_remote_controller_frequency4_btn:
				remotecontroller.setRemoteFrequency(33000);
			break;
			case R.id.rf_converter_add_remote_controller_frequency5_btn:
				remotecontroller.setRemoteFrequency(43440);
			break;

			// A cleared group reports -1 and lands here, which leaves the stored frequency
			// unchanged.
			default:
			break;
			}
		}
		else if(group.getId() == R.id.rf_converter_add_remote_controller_speed1_radio_group)
		{
			// Each of the four speed groups stores 1, 2 or 3 for its first, second or third
			// button. Only the current brand's group is visible: brand 25 uses group 1, 26 group
			// 2, 27 group 3 and 28 group 4.
			switch (checkedId)
			{
			case R.id.rf_converter_add_remote_controller_speed11_btn:
				remotecontroller.setRemotespeed(1);
			break;
			case R.id.rf_converter_add_remote_controller_speed12_btn:
				remotecontroller.setRemotespeed(2);
			break;
			case R.id.rf_converter_add_remote_controller_speed13_btn:
				remotecontroller.setRemotespeed(3);
			break;

			default:
			break;
			}
		}
		else if(group.getId() == R.id.rf_converter_add_remote_controller_speed2_radio_group)
		{
			switch (checkedId)
			{
			case R.id.rf_converter_add_remote_controller_speed21_btn:
				remotecontroller.setRemotespeed(1);
			break;
			case R.id.rf_converter_add_remote_controller_speed22_btn:
				remotecontroller.setRemotespeed(2);
			break;
			case R.id.rf_converter_add_remote_controller_speed23_btn:
				remotecontroller.setRemotespeed(3);
			break;

			default:
			break;
			}
		}
		else if(group.getId() == R.id.rf_converter_add_remote_controller_speed3_radio_group)
		{
			switch (checkedId)
			{
			case R.id.rf_converter_add_remote_controller_speed31_btn:
				remotecontroller.setRemotespeed(1);
			break;
			case R.id.rf_converter_add_remote_controller_speed32_btn:
				remotecontroller.setRemotespeed(2);
			break;
			case R.id.rf_converter_add_remote_controller_speed33_btn:
				remotecontroller.setRemotespeed(3);
			break;

			default:
			break;
			}
		}
		else if(group.getId() == R.id.rf_converter_add_remote_controller_speed4_radio_group)
		{
			switch (checkedId)
			{
			case R.id.rf_converter_add_remote_controller_speed41_btn:
				remotecontroller.setRemotespeed(1);
			break;
			case R.id.rf_converter_add_remote_controller_speed42_btn:
				remotecontroller.setRemotespeed(2);
			break;
			case R.id.rf_converter_add_remote_controller_speed43_btn:
				remotecontroller.setRemotespeed(3);
			break;

			default:
			break;
			}
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Writes the bar's position into basecode for brands 27 and 28, or into basecode2 for 53
		// and 54; for any other brand the move is dropped. fromUser is not checked, so positions
		// set from code are stored as well.
		switch(seekBar.getId())
		{
		case R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar:
			if((remotecontroller.getRemoteBrand() == 27) || (remotecontroller.getRemoteBrand() == 28))
			{
				// For these brands progress runs from 0 to 2, because their bars get max 2, so the
				// byte cast keeps the value.
				basecode[0] = (byte) progress;
			}
			else if((remotecontroller.getRemoteBrand() == 53) || (remotecontroller.getRemoteBrand() == 54))
			{
				basecode2[0] = (byte) progress;
			}
		break;
		
		case R.id.rf_converter_add_remote_controller_id_encoding2_seek_bar:
			if((remotecontroller.getRemoteBrand() == 27) || (remotecontroller.getRemoteBrand() == 28))
			{
				basecode[1] = (byte) progress;
			}
			else if((remotecontroller.getRemoteBrand() == 53) || (remotecontroller.getRemoteBrand() == 54))
			{
				basecode2[1] = (byte) progress;
			}
		break;
		
		case R.id.rf_converter_add_remote_controller_id_encoding3_seek_bar:
			if((remotecontroller.getRemoteBrand() == 27) || (remotecontroller.getRemoteBrand() == 28))
			{
				basecode[2] = (byte) progress;
			}
			else if((remotecontroller.getRemoteBrand() == 53) || (remotecontroller.getRemoteBrand() == 54))
			{
				basecode2[2] = (byte) progress;
			}
		break;
		
		case R.id.rf_converter_add_remote_controller_id_encoding4_seek_bar:
			if((remotecontroller.getRemoteBrand() == 27) || (remotecontroller.getRemoteBrand() == 28))
			{
				basecode[3] = (byte) progress;
			}
			else if((remotecontroller.getRemoteBrand() == 53) || (remotecontroller.getRemoteBrand() == 54))
			{
				basecode2[3] = (byte) progress;
			}
		break;
		
		case R.id.rf_converter_add_remote_controller_id_encoding5_seek_bar:
			if((remotecontroller.getRemoteBrand() == 27) || (remotecontroller.getRemoteBrand() == 28))
			{
				basecode[4] = (byte) progress;
			}
			else if((remotecontroller.getRemoteBrand() == 53) || (remotecontroller.getRemoteBrand() == 54))
			{
				basecode2[4] = (byte) progress;
			}
		break;
		
		case R.id.rf_converter_add_remote_controller_id_encoding6_seek_bar:
			if((remotecontroller.getRemoteBrand() == 27) || (remotecontroller.getRemoteBrand() == 28))
			{
				basecode[5] = (byte) progress;
			}
			else if((remotecontroller.getRemoteBrand() == 53) || (remotecontroller.getRemoteBrand() == 54))
			{
				basecode2[5] = (byte) progress;
			}
		break;
		
		case R.id.rf_converter_add_remote_controller_id_encoding7_seek_bar:
			if((remotecontroller.getRemoteBrand() == 27) || (remotecontroller.getRemoteBrand() == 28))
			{
				basecode[6] = (byte) progress;
			}
			else if((remotecontroller.getRemoteBrand() == 53) || (remotecontroller.getRemoteBrand() == 54))
			{
				basecode2[6] = (byte) progress;
			}
		break;
		
		case R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar:
			if((remotecontroller.getRemoteBrand() == 27) || (remotecontroller.getRemoteBrand() == 28))
			{
				basecode[7] = (byte) progress;
			}
			else if((remotecontroller.getRemoteBrand() == 53) || (remotecontroller.getRemoteBrand() == 54))
			{
				basecode2[7] = (byte) progress;
			}
		break;
		
		// Bars 9 and 10 only matter in the ten-position layout, so they write basecode2 alone.
		case R.id.rf_converter_add_remote_controller_id_encoding9_seek_bar:
			if((remotecontroller.getRemoteBrand() == 53) || (remotecontroller.getRemoteBrand() == 54))
			{
				basecode2[8] = (byte) progress;
			}
		break;
		
		case R.id.rf_converter_add_remote_controller_id_encoding10_seek_bar:
			if((remotecontroller.getRemoteBrand() == 53) || (remotecontroller.getRemoteBrand() == 54))
			{
				basecode2[9] = (byte) progress;
			}
		break;
		
		default:
		break;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		
	}

	/**
	 * Finds every view and registers this activity as its listener. The frequency, speed and ID
	 * panels start hidden, and refreshRemoteControllerBrand reveals what each brand needs.
	 */
	private void initView()
	{
		backbtn = (ImageButton) findViewById(R.id.rf_converter_add_remote_controller_back_btn);
		if(backbtn != null)
			backbtn.setOnClickListener(this);
		
		nextbtn = (Button) findViewById(R.id.rf_converter_add_remote_controller_next_btn);
		if(nextbtn != null)
			nextbtn.setOnClickListener(this);
		
		nameedit = (EditText) findViewById(R.id.rf_converter_add_remote_controller_name_edit);

		brandlayout = (RelativeLayout) findViewById(R.id.rf_converter_add_remote_controller_brand_layout);

		brandspinner = (Spinner) findViewById(R.id.rf_converter_add_remote_controller_brand_spinner);
		if(brandspinner != null)
			brandspinner.setOnItemSelectedListener(this);
		
		frequencylayout = (RelativeLayout) findViewById(R.id.rf_converter_add_remote_controller_frequency_layout);

		frequencygroup = (RadioGroup) findViewById(R.id.rf_converter_add_remote_controller_frequency_radio_group);

		frequency1radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency1_btn);

		frequency2radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency2_btn);

		frequency3radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency3_btn);

		frequency4radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency4_btn);

		frequency5radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency5_btn);

		if(frequencylayout != null)
			frequencylayout.setVisibility(View.GONE);
		if(frequencygroup != null)
			frequencygroup.setOnCheckedChangeListener(this);
		
		speedlayout = (RelativeLayout) findViewById(R.id.rf_converter_add_remote_controller_speed_layout);
		
		speed1group = (RadioGroup) findViewById(R.id.rf_converter_add_remote_controller_speed1_radio_group);

		speed11radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_speed11_btn);

		speed12radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_speed12_btn);

		speed13radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_speed13_btn);
		
		speed2group = (RadioGroup) findViewById(R.id.rf_converter_add_remote_controller_speed2_radio_group);

		speed21radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_speed21_btn);

		speed22radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_speed22_btn);

		speed23radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_speed23_btn);
		
		speed3group = (RadioGroup) findViewById(R.id.rf_converter_add_remote_controller_speed3_radio_group);

		speed31radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_speed31_btn);

		speed32radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_speed32_btn);

		speed33radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_speed33_btn);
		
		speed4group = (RadioGroup) findViewById(R.id.rf_converter_add_remote_controller_speed4_radio_group);

		speed41radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_speed41_btn);

		speed42radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_speed42_btn);

		speed43radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_speed43_btn);
		
		speedlayout.setVisibility(View.GONE);
		speed1group.setOnCheckedChangeListener(this);
		speed2group.setOnCheckedChangeListener(this);
		speed3group.setOnCheckedChangeListener(this);
		speed4group.setOnCheckedChangeListener(this);
		
		idlayout = (RelativeLayout) findViewById(R.id.rf_converter_add_remote_controller_id_layout);
		
		id9layout = (RelativeLayout) findViewById(R.id.rf_converter_add_remote_controller_id_encoding9_layout);
		
		id10layout = (RelativeLayout) findViewById(R.id.rf_converter_add_remote_controller_id_encoding10_layout);
		
		idencoding1 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar);
		
		idencoding2 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding2_seek_bar);
		
		idencoding3 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding3_seek_bar);
		
		idencoding4 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding4_seek_bar);
		
		idencoding5 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding5_seek_bar);
		
		idencoding6 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding6_seek_bar);
		
		idencoding7 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding7_seek_bar);
		
		idencoding8 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar);
		
		idencoding9 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding9_seek_bar);
		
		idencoding10 = (SeekBar) findViewById(R.id.rf_converter_add_remote_controller_id_encoding10_seek_bar);
		
		if(idencoding1 != null)
			idencoding1.setOnSeekBarChangeListener(this);
		
		if(idencoding2 != null)
			idencoding2.setOnSeekBarChangeListener(this);
		
		if(idencoding3 != null)
			idencoding3.setOnSeekBarChangeListener(this);
		
		if(idencoding4 != null)
			idencoding4.setOnSeekBarChangeListener(this);
		
		if(idencoding5 != null)
			idencoding5.setOnSeekBarChangeListener(this);
		
		if(idencoding6 != null)
			idencoding6.setOnSeekBarChangeListener(this);
		
		if(idencoding7 != null)
			idencoding7.setOnSeekBarChangeListener(this);
		
		if(idencoding8 != null)
			idencoding8.setOnSeekBarChangeListener(this);
		
		if(idencoding9 != null)
			idencoding9.setOnSeekBarChangeListener(this);
		
		if(idencoding10 != null)
			idencoding10.setOnSeekBarChangeListener(this);
		
		if(idlayout != null)
			idlayout.setVisibility(View.GONE);
		
		ivRemoteController = (ImageView) findViewById(R.id.rf_converter_add_remote_controller_iv);
	}

	/**
	 * Sets the mode's look: the brand picker and Next label in add mode, or a hidden picker and
	 * the save label in edit mode. It then fills the spinner and, in edit mode, restores the name,
	 * brand, frequency, speed and ID bars from the loaded controller.
	 */
	private void initRemoteDataToUI()
	{
		if(addnewremote)
		{
			brandlayout.setVisibility(View.VISIBLE);
			nextbtn.setText(getResources().getString(R.string.rf_converter_add_remote_controller_next_btn));
		}
		else
		{
			brandlayout.setVisibility(View.GONE);
			nextbtn.setText(getResources().getString(R.string.rf_converter_add_remote_controller_save_btn));
		}
		
		//品牌列表
		brands = getResources().getStringArray(R.array.yet6956_v3_wfr_s12_brand);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, brands);
		
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Once laid out, the spinner reports its current selection to onItemSelected. In add mode
		// that applies the position 0 defaults and fills in the name.
		brandspinner.setAdapter(adapter);
		
		if(!addnewremote)
		{
			if(remotecontroller != null)
			{
				nameedit.setText(remotecontroller.getRemoteName());
				// The stored brand number doubles as the spinner position, so it must be a valid
				// index into the brand array.
				brandspinner.setSelection(remotecontroller.getRemoteBrand());
				// Checking a button fires onCheckedChanged, which writes the same frequency back.
				// A stored frequency that matches none of the five button values leaves them all
				// unchecked.
				if(remotecontroller.getRemoteFrequency() == 43392)
				{
					frequency1radio.setChecked(true);
				}
				else if(remotecontroller.getRemoteFrequency() == 86880)
				{
					frequency2radio.setChecked(true);
				}
				else if(remotecontroller.getRemoteFrequency() == 31500)
				{
					frequency3radio.setChecked(true);
				}
				else if(remotecontroller.getRemoteFrequency() == 33000)
				{
					frequency4radio.setChecked(true);
				}
				else if(remotecontroller.getRemoteFrequency() == 43440)
				{
					frequency5radio.setChecked(true);
				}
				
				// Only brands 25 to 28 have speed buttons, each in its own group. A stored speed
				// outside 1 to 3 checks nothing.
				if(remotecontroller.getRemoteBrand() == 25) /*HS1527*/
				{
					if(remotecontroller.getRemotespeed() == 1)
					{
						speed11radio.setChecked(true);
					}
					else if(remotecontroller.getRemotespeed() == 2)
					{
						speed12radio.setChecked(true);
					}
					else if(remotecontroller.getRemotespeed() == 3)
					{
						speed13radio.setChecked(true);
					}
				}
				else if(remotecontroller.getRemoteBrand() == 26) /*HT6P20D*/
				{
					if(remotecontroller.getRemotespeed() == 1)
					{
						speed21radio.setChecked(true);
					}
					else if(remotecontroller.getRemotespeed() == 2)
					{
						speed22radio.setChecked(true);
					}
					else if(remotecontroller.getRemotespeed() == 3)
					{
						speed23radio.setChecked(true);
					}
				}
				else if(remotecontroller.getRemoteBrand() == 27) /*SMC5326*/
				{
					if(remotecontroller.getRemotespeed() == 1)
					{
						speed31radio.setChecked(true);
					}
					else if(remotecontroller.getRemotespeed() == 2)
					{
						speed32radio.setChecked(true);
					}
					else if(remotecontroller.getRemotespeed() == 3)
					{
						speed33radio.setChecked(true);
					}
				}
				else if(remotecontroller.getRemoteBrand() == 28) /*PT2262*/
				{
					if(remotecontroller.getRemotespeed() == 1)
					{
						speed41radio.setChecked(true);
					}
					else if(remotecontroller.getRemotespeed() == 2)
					{
						speed42radio.setChecked(true);
					}
					else if(remotecontroller.getRemotespeed() == 3)
					{
						speed43radio.setChecked(true);
					}
				}
				
				// Unpacks the stored id into basecode or basecode2 before the bars below read
				// those arrays.
				disintegrateFixedCode();
				
				// Max is set before progress so that a stored position of 2 fits on the bar.
				if((remotecontroller.getRemoteBrand() == 27) || (remotecontroller.getRemoteBrand() == 28))
				{
					idencoding1.setMax(2);
					idencoding2.setMax(2);
					idencoding3.setMax(2);
					idencoding4.setMax(2);
					idencoding5.setMax(2);
					idencoding6.setMax(2);
					idencoding7.setMax(2);
					idencoding8.setMax(2);
					
					idencoding1.setProgress(basecode[0]);
					idencoding2.setProgress(basecode[1]);
					idencoding3.setProgress(basecode[2]);
					idencoding4.setProgress(basecode[3]);
					idencoding5.setProgress(basecode[4]);
					idencoding6.setProgress(basecode[5]);
					idencoding7.setProgress(basecode[6]);
					idencoding8.setProgress(basecode[7]);
				}
				else if((remotecontroller.getRemoteBrand() == 53) || (remotecontroller.getRemoteBrand() == 54))
				{
					idencoding1.setMax(1);
					idencoding2.setMax(1);
					idencoding3.setMax(1);
					idencoding4.setMax(1);
					idencoding5.setMax(1);
					idencoding6.setMax(1);
					idencoding7.setMax(1);
					idencoding8.setMax(1);
					
					idencoding1.setProgress(basecode2[0]);
					idencoding2.setProgress(basecode2[1]);
					idencoding3.setProgress(basecode2[2]);
					idencoding4.setProgress(basecode2[3]);
					idencoding5.setProgress(basecode2[4]);
					idencoding6.setProgress(basecode2[5]);
					idencoding7.setProgress(basecode2[6]);
					idencoding8.setProgress(basecode2[7]);
					idencoding9.setProgress(basecode2[8]);
					idencoding10.setProgress(basecode2[9]);
				}
			}
		}
	}

	/**
	 * rf_converter_enter_mode 1 selects edit mode and reads remote_controller_order. Any other
	 * value, including a missing extra read as 0, selects add mode, reads
	 * rf_converter_max_remote_order and creates an empty controller.
	 */
	private void getIntentExtra()
	{
		Intent mintent = getIntent();
		
		devicemac = mintent.getStringExtra("device_mac");
		
		int currentmode = mintent.getIntExtra("rf_converter_enter_mode", 0);

		if(currentmode == 1)
		{
			addnewremote = false;
			
			currentremoteorder = mintent.getIntExtra("remote_controller_order", 0);
		}
		else
		{
			addnewremote = true;
			
			maxremoteorder = mintent.getIntExtra("rf_converter_max_remote_order", 0);
			
			remotecontroller = new RemoteController();
		}
	}

	/**
	 * The helpers below each open the database and close it again around their own queries, so
	 * none of them keeps it open between calls.
	 */
	private void initDatabase()
	{
		mdatabase = new Database(this);
		
		getLocalDatabase();
		
		if(!addnewremote)
		{
			getRemoteControllerFromDatabase();
		}
	}

	/**
	 * Loads the device row whose mac equals devicemac and copies its columns into the device
	 * fields. Only the first matching row is read.
	 */
	private void getLocalDatabase()
	{
		mdatabase.open();
		
		String[] deviceclomnlist=
			{
				"name",
				"type",
				"project",
				"ip",
				"online",
				"status",
				"rssi",
			};
		
		Cursor mcursor = mdatabase.queryData("rf_converter_device", deviceclomnlist, "mac", devicemac);
		
		// moveToFirst is false for an empty result, so a missing device leaves the fields at their
		// defaults.
		if(mcursor != null && mcursor.moveToFirst())
		{
			devicename = mcursor.getString(mcursor.getColumnIndex("name"));
			
			devicetype = mcursor.getInt(mcursor.getColumnIndex("type"));
			
			deviceproject = mcursor.getInt(mcursor.getColumnIndex("project"));
			
			deviceip = mcursor.getString(mcursor.getColumnIndex("ip"));
			
			deviceonline = mcursor.getInt(mcursor.getColumnIndex("online"));
			
			devicestatus = mcursor.getInt(mcursor.getColumnIndex("status"));
			
			devicerssi = mcursor.getInt(mcursor.getColumnIndex("rssi"));
		}
		
		mdatabase.close();
	}

	/**
	 * Looks up the controller by mac and r_order and builds a RemoteController from its columns.
	 * It then loads the keys with the same mac and order into a list attached to that controller.
	 * When no controller row matches, remotecontroller stays null and no keys are read.
	 */
	private void getRemoteControllerFromDatabase()
	{
		mdatabase.open();
		
		String[] remotecolumnlist=
			{
				"mac",
				"r_order",
			};
		
		String[] remotecolumnvalue = {devicemac, String.valueOf(currentremoteorder)};
		
		Cursor mremotecursor = mdatabase.queryData("remote_controller", remotecolumnlist, remotecolumnvalue);
		
		if(mremotecursor != null && mremotecursor.moveToFirst())
		{
			String remotemac = mremotecursor.getString(mremotecursor.getColumnIndex("mac"));
			int remoteorder = mremotecursor.getInt(mremotecursor.getColumnIndex("r_order"));
			String remotename = mremotecursor.getString(mremotecursor.getColumnIndex("r_name"));
			int remoteid = mremotecursor.getInt(mremotecursor.getColumnIndex("id"));
			int remotebrand = mremotecursor.getInt(mremotecursor.getColumnIndex("brand"));
			int remotefrequency = mremotecursor.getInt(mremotecursor.getColumnIndex("frequency"));
			int remotespeed = mremotecursor.getInt(mremotecursor.getColumnIndex("speed"));
			
			remotecontroller = new RemoteController(remotemac, remoteorder, remotename, remoteid
					, remotebrand, remotefrequency, remotespeed);

			remotekeylist = new ArrayList<RemoteControllerKey>();
			
			//根据MAC和序号获取遥控器按键
			String[] keycolumnlist=
				{
					"mac",
					"r_order",
				};
			
			String[] keycolumnvalue = {remotemac, String.valueOf(remoteorder)};

			// k_order is passed as an extra argument, and rows are added in cursor order, so the
			// list's key order is whatever the query returns.
			Cursor mkeycursor = mdatabase.queryData("remote_controller_key", keycolumnlist, keycolumnvalue,
					"k_order");
			
			if(mkeycursor != null && mkeycursor.moveToFirst())
			{
				// moveToFirst already covers the empty case; moveToPosition(i) then visits every
				// row by index.
				for(int i = 0; i < mkeycursor.getCount(); i++)
				{
					mkeycursor.moveToPosition(i);
					
					int keyorder = mkeycursor.getInt(mkeycursor.getColumnIndex("k_order"));
					String keyname = mkeycursor.getString(mkeycursor.getColumnIndex("k_name"));
					int keyimage = mkeycursor.getInt(mkeycursor.getColumnIndex("image"));
					int keytype = mkeycursor.getInt(mkeycursor.getColumnIndex("type"));
					int keyvalue = mkeycursor.getInt(mkeycursor.getColumnIndex("value"));

					RemoteControllerKey mremotecontrollerkey = new RemoteControllerKey(remotemac, remoteorder, keyorder,
							keyname, keyimage, keytype, keyvalue);
					
					remotekeylist.add(mremotecontrollerkey);
				}
			}

			// A list is attached even when no keys match, so a loaded controller returns an empty
			// list rather than null.
			remotecontroller.setRemoteKeyList(remotekeylist);
		}

		mdatabase.close();
	}
	
	private void initSystemManager()
	{
		sysManager = new SystemManager(this);
	}

	/**
	 * Copies the ten seek bar positions into basecode2.
	 */
	private void readIdEncodingToBasecode2()
	{
		SeekBar[] bars = {idencoding1, idencoding2, idencoding3, idencoding4, idencoding5,
				idencoding6, idencoding7, idencoding8, idencoding9, idencoding10};
		for(int i = 0; i < bars.length; i++)
		{
			// Callers set max 1 on bars 1 to 8 just before calling, so those bars read back as 0
			// or 1.
			basecode2[i] = (byte) bars[i].getProgress();
		}
	}

	/**
	 * Applies a brand. It shows or hides the frequency, speed and ID panels and writes the brand
	 * number with its default frequency and speed. In add mode it also sets the MAC, the order
	 * maxremoteorder + 1 and, except for brands 27, 28, 53 and 54, a time-based id; those four get
	 * their id from getRemoteEncodingId on Next.
	 */
	private void refreshRemoteControllerBrand(int position)
	{
		// Example: position 25 in add mode with maxremoteorder 3 gives order 4, frequency 43392
		// and speed 2, and checks frequency button 1 and speed button 12.
		switch(position)
		{
		case 1: /*BENINCA*/
		case 2: /*DOORHAN*/
		case 3: /*KEY*/
		case 4: /*GIBIDI*/
		case 5: /*NICE_FLOR*/
		case 6: /*DEA*/
		case 7: /*PECCININ*/
		case 8: /*FADINI*/
		case 9: /*EQUO*/
		case 11: /*HORMANN ECOSTAR*/
		case 12: /*V2*/
		case 13: /*ATA*/
		case 15: /*CENTURION*/
		case 16: /*Hiland*/
		case 18:
		case 19: /*BFT&SM&SC*/
		case 20: /*ALU*/
		case 21: /*SMILIO*/
		case 22: /*CAME TOP432NA*/
		case 23: /*CAME TOP432EE*/
		case 24: /*CAME TOP432EV*/
		case 37: /*SJ2010*/
		case 39: /*YH_JS979_A2*/
		case 42: /*ZT*/
		case 43: /*SPLT*/
		case 44: /*RM*/
		case 45: /*XSD*/
		case 46: /*MR*/
		case 47: /*KP*/
		case 50: /*DOORHAN_PRO*/
		case 51: /*MERLIN*/
		case 52: /*ROSSI*/
		case 55: /*BS_T18*/
		case 56: /*OSSD*/
		case 57: /*OMK*/
		case 58: /*AK*/
		case 59: /*DY*/
		case 60: /*RT01*/
			frequencylayout.setVisibility(View.GONE);
			speedlayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			
			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				// The id comes from the current time: PhoneBase's millisecond value divided by
				// 1000 and truncated to int.
				remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
			}
			remotecontroller.setRemoteBrand(position);
			remotecontroller.setRemoteFrequency(43392);//默认频率和速度
			// These brands have no speed panel and store speed 0; only brands 25 to 28 use speeds
			// 1 to 3.
			remotecontroller.setRemotespeed(0);
		break;

		// Only buttons 2 and 5 are offered. The default 43440 matches button 5, which add mode
		// checks.
		case 10: /*SOMMER*/
			/*根据厂商特性设置选项区域*/
			frequency1radio.setVisibility(View.GONE);
			frequency2radio.setVisibility(View.VISIBLE);
			frequency3radio.setVisibility(View.GONE);
			frequency4radio.setVisibility(View.GONE);
			frequency5radio.setVisibility(View.VISIBLE);
			frequencylayout.setVisibility(View.VISIBLE);
			speedlayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
				frequency5radio.setChecked(true);
			}
			remotecontroller.setRemoteBrand(position);
			remotecontroller.setRemoteFrequency(43440);//默认频率和速度
			remotecontroller.setRemotespeed(0);
		break;

		case 14: /*MOTORLINE*/
			frequencylayout.setVisibility(View.GONE);
			speedlayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			
			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
			}
			remotecontroller.setRemoteBrand(position);
			remotecontroller.setRemoteFrequency(86880);//默认频率和速度
			remotecontroller.setRemotespeed(0);
		break;

		// Buttons 1 and 2 are offered, and the default 43392 matches button 1.
		case 17: /*FAAC_RC*/
			frequency1radio.setVisibility(View.VISIBLE);
			frequency2radio.setVisibility(View.VISIBLE);
			frequency3radio.setVisibility(View.GONE);
			frequency4radio.setVisibility(View.GONE);
			frequency5radio.setVisibility(View.GONE);
			frequencylayout.setVisibility(View.VISIBLE);
			speedlayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			
			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
				frequency1radio.setChecked(true);
			}
			remotecontroller.setRemoteBrand(position);
			remotecontroller.setRemoteFrequency(43392);//默认频率和速度
			remotecontroller.setRemotespeed(0);
		break;

		// Brands 25 to 28 offer buttons 1, 3 and 4 plus their own speed group. The add-mode checks
		// fire onCheckedChanged, and the setters below then write the same defaults again.
		case 25: /*HS1527*/
			frequency1radio.setVisibility(View.VISIBLE);
			frequency2radio.setVisibility(View.GONE);
			frequency3radio.setVisibility(View.VISIBLE);
			frequency4radio.setVisibility(View.VISIBLE);
			frequency5radio.setVisibility(View.GONE);
			frequencylayout.setVisibility(View.VISIBLE);
			speedlayout.setVisibility(View.VISIBLE);
			speed1group.setVisibility(View.VISIBLE);
			speed2group.setVisibility(View.GONE);
			speed3group.setVisibility(View.GONE);
			speed4group.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			
			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
				frequency1radio.setChecked(true);
				speed12radio.setChecked(true);
			}
			remotecontroller.setRemoteBrand(position);
			remotecontroller.setRemoteFrequency(43392);//默认频率和速度
			remotecontroller.setRemotespeed(2);
		break;

		case 26: /*HT6P20D*/
			frequency1radio.setVisibility(View.VISIBLE);
			frequency2radio.setVisibility(View.GONE);
			frequency3radio.setVisibility(View.VISIBLE);
			frequency4radio.setVisibility(View.VISIBLE);
			frequency5radio.setVisibility(View.GONE);
			frequencylayout.setVisibility(View.VISIBLE);
			speedlayout.setVisibility(View.VISIBLE);
			speed1group.setVisibility(View.GONE);
			speed2group.setVisibility(View.VISIBLE);
			speed3group.setVisibility(View.GONE);
			speed4group.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			
			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
				frequency1radio.setChecked(true);
				speed22radio.setChecked(true);
			}
			remotecontroller.setRemoteBrand(position);
			remotecontroller.setRemoteFrequency(43392);//默认频率和速度
			remotecontroller.setRemotespeed(2);
		break;
		
		// Brands 27 and 28 show eight three-state ID bars with max 2 and hide bars 9 and 10.
		case 27: /*SMC5326*/
			frequency1radio.setVisibility(View.VISIBLE);
			frequency2radio.setVisibility(View.GONE);
			frequency3radio.setVisibility(View.VISIBLE);
			frequency4radio.setVisibility(View.VISIBLE);
			frequency5radio.setVisibility(View.GONE);
			frequencylayout.setVisibility(View.VISIBLE);
			speedlayout.setVisibility(View.VISIBLE);
			speed1group.setVisibility(View.GONE);
			speed2group.setVisibility(View.GONE);
			speed3group.setVisibility(View.VISIBLE);
			speed4group.setVisibility(View.GONE);
			idlayout.setVisibility(View.VISIBLE);
			id9layout.setVisibility(View.GONE);
			id10layout.setVisibility(View.GONE);
			idencoding1.setMax(2);
			idencoding2.setMax(2);
			idencoding3.setMax(2);
			idencoding4.setMax(2);
			idencoding5.setMax(2);
			idencoding6.setMax(2);
			idencoding7.setMax(2);
			idencoding8.setMax(2);
			
			// No id is set here; getRemoteEncodingId packs basecode into it on Next.
			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				frequency1radio.setChecked(true);
				speed32radio.setChecked(true);
			}
			remotecontroller.setRemoteBrand(position);
			remotecontroller.setRemoteFrequency(43392);//默认频率和速度
			remotecontroller.setRemotespeed(2);
		break;
		
		case 28: /*PT2262*/
			frequency1radio.setVisibility(View.VISIBLE);
			frequency2radio.setVisibility(View.GONE);
			frequency3radio.setVisibility(View.VISIBLE);
			frequency4radio.setVisibility(View.VISIBLE);
			frequency5radio.setVisibility(View.GONE);
			frequencylayout.setVisibility(View.VISIBLE);
			speedlayout.setVisibility(View.VISIBLE);
			speed1group.setVisibility(View.GONE);
			speed2group.setVisibility(View.GONE);
			speed3group.setVisibility(View.GONE);
			speed4group.setVisibility(View.VISIBLE);
			idlayout.setVisibility(View.VISIBLE);
			id9layout.setVisibility(View.GONE);
			id10layout.setVisibility(View.GONE);
			idencoding1.setMax(2);
			idencoding2.setMax(2);
			idencoding3.setMax(2);
			idencoding4.setMax(2);
			idencoding5.setMax(2);
			idencoding6.setMax(2);
			idencoding7.setMax(2);
			idencoding8.setMax(2);

			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				frequency1radio.setChecked(true);
				speed43radio.setChecked(true);
			}
			remotecontroller.setRemoteBrand(position);
			remotecontroller.setRemoteFrequency(43392);//默认频率和速度
			// The default speed of 3 matches button 43, which add mode checks.
			remotecontroller.setRemotespeed(3);
		break;
		
		// The groups 29/33/34/49, 30/31/38/40/41, 32/36, 35 and 48 differ only in the default
		// frequency they write: 31500, 36500, 33600, 34650 and 43342. None of them shows a panel,
		// so that value cannot be changed on this screen.
		case 29: /*AUST_DOOR*/
		case 33: /*YH_1A2*/
		case 34: /*YH_1B2*/
		case 49: /*LIFTMASTER*/
			frequencylayout.setVisibility(View.GONE);
			speedlayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			
			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
			}
			remotecontroller.setRemoteBrand(position);
			remotecontroller.setRemoteFrequency(31500);//默认频率和速度
			remotecontroller.setRemotespeed(0);
		break;
		
		case 30: /*F9*/
		case 31: /*6225*/
		case 38: /*HD-08 JS-909B*/
		case 40: /*HS-JS-979-AA*/
		case 41: /*TY-JS979-AA*/
			frequencylayout.setVisibility(View.GONE);
			speedlayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			
			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
			}
			remotecontroller.setRemoteBrand(position);
			remotecontroller.setRemoteFrequency(36500);//默认频率和速度
			remotecontroller.setRemotespeed(0);
		break;
		
		case 32: /*YS_1895R*/
		case 36: /*JS_N23AA*/
			frequencylayout.setVisibility(View.GONE);
			speedlayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			
			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
			}
			remotecontroller.setRemoteBrand(position);
			remotecontroller.setRemoteFrequency(33600);//默认频率和速度
			remotecontroller.setRemotespeed(0);
		break;
		
		case 35: /*HY_26LLC*/
			frequencylayout.setVisibility(View.GONE);
			speedlayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			
			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
			}
			remotecontroller.setRemoteBrand(position);
			remotecontroller.setRemoteFrequency(34650);//默认频率和速度
			remotecontroller.setRemotespeed(0);
		break;
		
		case 48: /*SOMFY*/
			frequencylayout.setVisibility(View.GONE);
			speedlayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			
			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
			}
			remotecontroller.setRemoteBrand(position);
			remotecontroller.setRemoteFrequency(43342);//默认频率和速度
			remotecontroller.setRemotespeed(0);
		break;
		
		///////////////////////////////////////////////////////////////////////////////
		//地址码编程方式
		case 53: /*BENINCA*/
			// Brands 53 and 54 show all ten ID bars, with bars 1 to 8 limited to max 1.
			frequencylayout.setVisibility(View.GONE);
			speedlayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.VISIBLE);
			id9layout.setVisibility(View.VISIBLE);
			id10layout.setVisibility(View.VISIBLE);
			idencoding1.setMax(1);
			idencoding2.setMax(1);
			idencoding3.setMax(1);
			idencoding4.setMax(1);
			idencoding5.setMax(1);
			idencoding6.setMax(1);
			idencoding7.setMax(1);
			idencoding8.setMax(1);
			
			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
			}
			// Refreshes basecode2 from the bars after setMax(1), since onProgressChanged writes
			// basecode2 only while 53 or 54 is the brand. A bar left at 2 by brand 27 or 28 is
			// clamped by setMax and reads back as 1.
			readIdEncodingToBasecode2();
			remotecontroller.setRemoteBrand(position);
			remotecontroller.setRemoteFrequency(43392);//默认频率和速度
			remotecontroller.setRemotespeed(0);
		break;
		
		case 54: /*GARRISON*/
			frequencylayout.setVisibility(View.GONE);
			speedlayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.VISIBLE);
			id9layout.setVisibility(View.VISIBLE);
			id10layout.setVisibility(View.VISIBLE);
			idencoding1.setMax(1);
			idencoding2.setMax(1);
			idencoding3.setMax(1);
			idencoding4.setMax(1);
			idencoding5.setMax(1);
			idencoding6.setMax(1);
			idencoding7.setMax(1);
			idencoding8.setMax(1);
			
			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
			}
			remotecontroller.setRemoteBrand(position);
			readIdEncodingToBasecode2();
			remotecontroller.setRemoteFrequency(38000);//默认频率和速度
			remotecontroller.setRemotespeed(0);
		break;
		///////////////////////////////////////////////////////////////////////////////

		default: /*Custom*/
			// Position 0 and any unlisted position store brand 0. The frequency is zeroed only in
			// add mode, so edit mode keeps the loaded value.
			frequencylayout.setVisibility(View.GONE);
			speedlayout.setVisibility(View.GONE);
			idlayout.setVisibility(View.GONE);
			
			if(addnewremote)
			{
				remotecontroller.setDeviceMac(devicemac);
				remotecontroller.setRemoteOrder(maxremoteorder + 1);
				remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
				remotecontroller.setRemoteFrequency(0);
			}
			remotecontroller.setRemoteBrand(0);
			remotecontroller.setRemotespeed(0);
		break;
		}
	}

	/**
	 * Returns false and shows a warning dialog when the name is empty; a name made only of spaces
	 * counts as filled. The dialog's OK button only dismisses it, and touching outside does not
	 * close it.
	 */
	private boolean checkRemoteName()
	{
		boolean isFillRemoteName = true;
		
		CustomDialog mCustomDialog = new CustomDialog(this);
		
		mCustomDialog.setTitle(R.string.custom_dialog_warn_title_text);
		
		if(nameedit.getText().toString().equals(""))//遥控器名称
		{
			isFillRemoteName = false;
			mCustomDialog.setMessage(R.string.rf_converter_dialog_fill_remote_controller_name_txt);
		}
		
		if(!isFillRemoteName)
		{
			mCustomDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener()
			{
	            @Override
	            public void onClick(CustomDialog customDialog)
	            {
	            	customDialog.dismiss();
	            }
	        });
			
			mCustomDialog.setCanceledOnTouchOutside(false);
			mCustomDialog.show();
		}
		
		return isFillRemoteName;
	}
	
	/**
	 * Rebuilds the remote id from the ID positions, using basecode for brands 27 and 28 and
	 * basecode2 for 53 and 54; other brands keep their id. For 53 and 54, positions 8 and 9 go
	 * into the high byte and 0 to 7 into the low byte.
	 */
	private void getRemoteEncodingId()
	{
		if((remotecontroller.getRemoteBrand() == 27) || (remotecontroller.getRemoteBrand() == 28))
		{
			remotecontroller.setRemoteId(generateFixedCode(basecode));
		}
		else if(remotecontroller.getRemoteBrand() == 53)
		{
			// Brand 53: high-byte bits 0 and 1 take positions 8 and 9, and low-byte bit i takes
			// position i. Example: basecode2 {1,0,0,0,0,0,0,0,1,1} gives high 0x03 and low 0x01,
			// so the id is 0x0301 = 769.
			byte[] basecode10 = new byte[8];
			basecode10[0] = basecode2[8];
			basecode10[1] = basecode2[9];
			basecode10[2] = 0;
			basecode10[3] = 0;
			basecode10[4] = 0;
			basecode10[5] = 0;
			basecode10[6] = 0;
			basecode10[7] = 0;
			
			byte[] basecode8 = new byte[8];
			basecode8[0] = basecode2[0];
			basecode8[1] = basecode2[1];
			basecode8[2] = basecode2[2];
			basecode8[3] = basecode2[3];
			basecode8[4] = basecode2[4];
			basecode8[5] = basecode2[5];
			basecode8[6] = basecode2[6];
			basecode8[7] = basecode2[7];
			
			remotecontroller.setRemoteId(generateFixedCode2(basecode10, basecode8));
		}
		else if(remotecontroller.getRemoteBrand() == 54)
		{
			// Brand 54: position 9 goes to high-byte bit 2 rather than bit 1, and low-byte bits 0
			// to 7 take positions 0, 1, 2, 7, 3, 6, 5, 4. Example: with only basecode2[7] set, the
			// id is 8 (bit 3). disintegrateFixedCode undoes this order.
			byte[] basecode10 = new byte[8];
			basecode10[0] = basecode2[8];
			basecode10[1] = 0;
			basecode10[2] = basecode2[9];
			basecode10[3] = 0;
			basecode10[4] = 0;
			basecode10[5] = 0;
			basecode10[6] = 0;
			basecode10[7] = 0;
			
			byte[] basecode8 = new byte[8];
			basecode8[0] = basecode2[0];
			basecode8[1] = basecode2[1];
			basecode8[2] = basecode2[2];
			basecode8[3] = basecode2[7];
			basecode8[4] = basecode2[3];
			basecode8[5] = basecode2[6];
			basecode8[6] = basecode2[5];
			basecode8[7] = basecode2[4];

			remotecontroller.setRemoteId(generateFixedCode2(basecode10, basecode8));
		}
	}
	
	/**
	 * In add mode, replaces the controller's key list with one key per code in the brand's table.
	 * Key n, counting from 1, gets order n, name "key"+n, image n + 13, type 0 and the code as its
	 * value. Brand 0 and any value missing from the switch leave the table empty, which gives an
	 * empty list.
	 */
	private void getRemoteKey()
	{
		if(addnewremote)
		{
			int brand = remotecontroller.getRemoteBrand();
			
			ArrayList<RemoteControllerKey> keylist = new ArrayList<RemoteControllerKey>();

			// Starts as an empty array, so an unmatched brand yields no keys rather than a null
			// table.
			short[] keycode = new short[0];
			
			switch(brand)
			{
			case 1:
				keycode = new short[]{32, 64};
			break;

			case 2:
				keycode = new short[]{32, (short)128, 16, 64};
			break;
			
			case 8:
			case 43:
				keycode = new short[]{64, 32};
			break;
			
			case 11:
			case 45:
				keycode = new short[]{32, 64};
			break;
			
			case 13:
				keycode = new short[]{96, (short)64, (short)128, 32};
			break;

			case 15:
				keycode = new short[]{32};
			break;

			case 17:
				keycode = new short[]{(short)96, (short)144, (short)32, 64};
			break;
			
			case 19:
				keycode = new short[]{32, 64, 16, (short)128};
			break;

			case 20:
			case 46:
				keycode = new short[]{32, (short)128, 64, (short)192};
			break;
			
			case 21:
			case 44:
				keycode = new short[]{32, (short)64, (short)144, (short)208};
			break;

			case 22:
			case 23:
			case 24:
				keycode = new short[]{16, 32};
			break;

			case 47:
				keycode = new short[]{(short)48, (short)80};
			break;

			case 50:
				keycode = new short[]{(short)32, (short)128};
			break;
			
			case 55:
			case 58:
				keycode = new short[]{(short)2, (short)4, (short)1, (short)8};
			break;
			
			case 51:
				keycode = new short[]{(short)16, (short)128, (short)32, (short)64};
			break;
			
			case 10:
			case 12:
			case 14:
			case 18:
			case 52: 
			case 60:
			case 29: /*AUST DOOR*/
			case 42: /*ZT*/
			case 9: /*EQUO*/
			case 3: /*KEY*/
			case 4: /*GIBIDI*/
			case 5: /*NICE_FLOR*/
			case 6: /*DEA*/
			case 7: /*PECCININ*/
			case 16: /*Hiland*/
				keycode = new short[]{(short)32, (short)64, (short)128, 16};
			break;
			
			case 25:
				keycode = new short[]{(short)4, (short)8, (short)2, (short)1};
			break;
			
			case 26:
				keycode = new short[]{(short)16, (short)32, (short)64, (short)128};
			break;
			
			case 27:
				keycode = new short[]{(short)87, (short)93, (short)117, (short)213};
			break;
			
			case 28:
				keycode = new short[]{(short)192, (short)48, (short)12, (short)3};
			break;

			case 30:
			case 31:
			case 32:
				keycode = new short[]{(short)32, (short)64, (short)96, (short)144};
			break;
			
			case 33:
				keycode = new short[]{(short)176, (short)144, (short)64, (short)32};
			break;

			case 34:
				keycode = new short[]{(short)176, (short)32, (short)64, (short)144};
			break;

			case 35:
				keycode = new short[]{(short)32, (short)144, (short)96, (short)64};
			break;
			
			case 36:
				keycode = new short[]{(short)144, (short)32, (short)64, (short)96};
			break;
			
			case 37:
				keycode = new short[]{(short)32, (short)64, (short)96, (short)144};
			break;

			case 38:
			case 40:
			case 41:
				keycode = new short[]{(short)32, (short)64, (short)96, (short)144};
			break;

			case 39:
				keycode = new short[]{(short)128, (short)32, (short)64, (short)16};
			break;
			
			case 57:
				keycode = new short[]{(short)128, (short)16, (short)32, (short)64};
			break;
			
			case 56:
				keycode = new short[]{(short)32, (short)16, (short)128, (short)64};
			break;
			
			case 59:
				keycode = new short[]{(short)51, (short)85, (short)17};
			break;
			
			case 48: /*SOMFY*/
				keycode = new short[]{(short)138, (short)139, (short)140};
			break;
			
			case 49: /*LIFTMASTER*/
				keycode = new short[]{(short)2, (short)0, (short)1, (short)1};
			break;
			
			case 53:
				keycode = new short[]{(short)8, (short)4};
			break;
			
			case 54:
				keycode = new short[]{(short)2, (short)8};
			break;
			
			default:
			break;
			}

			// Example: brand 1 gives key1 with value 32 and image 14, and key2 with value 64 and
			// image 15, both carrying the controller's order.
			for(int i = 0; i < keycode.length; i++)
			{
				RemoteControllerKey mremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(),
						i + 1, "key" + (i + 1), i + 14, 0, keycode[i]);
				
				keylist.add(mremotecontrollerkey);
			}
			
			remotecontroller.setRemoteKeyList(keylist);
		}
	}

	/**
	 * Packs eight three-state positions into a 16-bit id. Walking from index 7 down to 0 and
	 * shifting left each step, bit i of the high byte is set when position i is 0, and bit i of
	 * the low byte when it is 1; a 2 leaves both clear. Example: {0,1,2,0,0,0,0,0} gives high 0xF9
	 * and low 0x02, so the id is 0xF902 = 63746.
	 */
	private int generateFixedCode(byte[] byteSet)
	{
		int addr_h=0;
		int addr_l=0;    
		for(int i=8; i>0; i--)
		{
			// A value other than 0, 1 or 2 also leaves both bits clear, the same as 2.
			if(byteSet[i-1]==0)
			{
				addr_h=addr_h<<1 | 0x01;
			}
			else
			{
				addr_h=addr_h<<1;
			}
			
			if(byteSet[i-1]==1)
			{
				addr_l=addr_l<<1 | 0x01;
			}
			else
			{
				addr_l=addr_l<<1;
			}
		}
		addr_h=addr_h<<8;
		
		addr_h=addr_h | addr_l;
		
		return addr_h;
	}
	
	/**
	 * Packs two eight-entry arrays: bit i of the high byte is set when byteSet[i] is 1, and bit i
	 * of the low byte when byteSet2[i] is 1. The result is (high << 8) | low, and any value other
	 * than 1 counts as 0.
	 */
	private int generateFixedCode2(byte[] byteSet, byte[] byteSet2)
	{
		int addr_h=0;
		int addr_l=0;    
		for(int i = 8; i > 0; i--)
		{
			if(byteSet[i - 1] == 1)
			{
				addr_h = addr_h<<1 | 0x01;
			}
			else
			{
				addr_h=addr_h<<1;
			}
			
			if(byteSet2[i - 1] == 1)
			{
				addr_l = addr_l<<1 | 0x01;
			}
			else
			{
				addr_l = addr_l<<1;
			}
		}
		addr_h = addr_h<<8;
		
		addr_h = addr_h | addr_l;
		
		return addr_h;
	}
	
	/**
	 * The inverse of the packers, run in edit mode to fill basecode or basecode2 from the stored
	 * id before the bars are set. For other brands the arrays are left untouched.
	 */
	private void disintegrateFixedCode()
	{
		
		int addr_h=0;
		int addr_l=0;
		int point=0;
		int mid_var=0;

		if((remotecontroller.getRemoteBrand() == 27) || (remotecontroller.getRemoteBrand() == 28))
		{
			// Brands 27 and 28: for each i from 0, the lowest bits of the high and low bytes
			// decode as 1/0 to 0, 0/1 to 1 and 0/0 to 2. Example: 63746 (0xF902) gives 0, 1, 2 for
			// positions 0 to 2 and 0 for the rest, which matches generateFixedCode.
			addr_h = (remotecontroller.getRemoteId() >> 8) & 0xFF;
			addr_l = remotecontroller.getRemoteId() & 0xFF;
			
			for(int i=0; i < 8; i++)
			{
				mid_var=addr_h & 0x01;
				point=addr_l & 0x01;
				if((mid_var==1)&&(point==0))
				{
					basecode[i]=0;
				}
				else if((mid_var==0)&&(point==1))
				{
					basecode[i]=1;
				}
				else if((mid_var==0)&&(point==0))
				{
					basecode[i]=2;
				}
				else
				{
					// generateFixedCode never sets both bits for one position; such a pair is read
					// as 0.
					basecode[i]=0;
				}
				
				addr_h=addr_h>>1;
				addr_l=addr_l>>1;
			}
		}
		else if(remotecontroller.getRemoteBrand() == 53)
		{
			// Brand 53: the id's binary text is left-padded to 16 digits, and position j takes bit
			// j counted from the right end. Example: 769 sets positions 0, 8 and 9.
			String mbinarycode = Integer.toBinaryString(remotecontroller.getRemoteId());
			
			while (mbinarycode.length() < 16)
			{
				mbinarycode = 0 + mbinarycode;
			}
			
			int l = mbinarycode.length();
			
			for(int j = 0; j < 10; j++)
			{
				basecode2[j] = (byte) Integer.parseInt("" + mbinarycode.charAt(l - 1 - j));
			}
		}
		else if(remotecontroller.getRemoteBrand() == 54)
		{
			String mbinarycode = Integer.toBinaryString(remotecontroller.getRemoteId());

			while (mbinarycode.length() < 16)
			{
				mbinarycode = 0 + mbinarycode;
			}
			
			int l = mbinarycode.length();
			
			// For brand 54, bits 0 to 8 go to basecode2 in the order used by getRemoteEncodingId
			// and bit 10 goes to basecode2[9]. Bit 9 is not read.
			int[] bitindex = {0, 1, 2, 7, 3, 6, 5, 4, 8};
			for(int j = 0; j < 9; j++)
			{
				basecode2[bitindex[j]] = (byte) Integer.parseInt("" + mbinarycode.charAt(l - 1 - j));
			}
			// Bit 10 is read here. Padding to 16 digits keeps index l - 11 in range even for an id
			// of 0.
			basecode2[9] = (byte) Integer.parseInt("" + mbinarycode.charAt(l - 11));
		}
	}
	
	/**
	 * Inserts every key row, then the controller row, from remotecontroller, and then closes the
	 * screen. With a null controller it only opens and closes the database and finishes.
	 */
	private void saveRemoteControllerToDatabase()
	{
		mdatabase.open();
		
		if(remotecontroller != null)
		{
			ArrayList<RemoteControllerKey> remotelist = remotecontroller.getRemoteKeyList();
			
			if(remotelist != null)
			{
				for(RemoteControllerKey mremotekey : remotelist)
				{
					mdatabase.insertRemoteControllerKeyData(mremotekey.getDeviceMac(), mremotekey.getRemoteOrder(),
							mremotekey.getKeyOrder(), mremotekey.getKeyName(), mremotekey.getKeyImage(), mremotekey.getKeyType(),
							mremotekey.getKeyValue());
				}
			}
			
			mdatabase.insertRemoteControllerData(remotecontroller.getDeviceMac(), remotecontroller.getRemoteOrder(),
					remotecontroller.getRemoteName(), remotecontroller.getRemoteId(), remotecontroller.getRemoteBrand(),
					remotecontroller.getRemoteFrequency(), remotecontroller.getRemotespeed());
		}
		
		mdatabase.close();

		finish();
	}
	
	/**
	 * Sends the controller's fields to the server, and the outcome arrives on
	 * updateremotecontrollerlistener. With a null controller no request starts and the screen
	 * stays open.
	 */
	private void reportRemoteControllerToServer()
	{
		HTTPUpdateRemoteController mHTTPUpdateRemoteController = new HTTPUpdateRemoteController(this);
		mHTTPUpdateRemoteController.setHTTPUpdateRemoteControllerListener(updateremotecontrollerlistener);
		
		if(remotecontroller != null)
		{
			mHTTPUpdateRemoteController.startHTTPUpdateRemoteController
				(remotecontroller.getDeviceMac(), remotecontroller.getRemoteOrder(), remotecontroller.getRemoteName(), 
						remotecontroller.getRemoteId(), remotecontroller.getRemoteBrand(), remotecontroller.getRemoteFrequency(), 
						remotecontroller.getRemotespeed());
		}
	}

	/**
	 * On success it updates the remote_controller row matched by devicemac and the controller's
	 * order, then closes the screen. On failure nothing happens and the screen stays open, so Save
	 * can be pressed again.
	 */
	private HTTPUpdateRemoteControllerListener updateremotecontrollerlistener = new HTTPUpdateRemoteControllerListener()
	{
		
		@Override
		public void onHttpUpdateRemoteControllerSuccess()
		{
			mdatabase.open();
			
			String[] wherecolumnname = {"mac", "r_order"};
			String[] wherecolumnvalue = {devicemac, String.valueOf(remotecontroller.getRemoteOrder())};
			
			ContentValues cv = new ContentValues();

			// Only r_name is written locally, and its value is read from the field when the
			// callback runs.
			cv.put("r_name", nameedit.getText().toString());
        	
        	mdatabase.updateData("remote_controller", cv, wherecolumnname, wherecolumnvalue);
			
			mdatabase.close();
			
			finish();
		}
		
		@Override
		public void onHttpUpdateRemoteControllerFailed()
		{
			
		}
	};
	
	/**
	 * Starts one upload per key, all at once, each with its own request object and the shared
	 * listener. updatekeynumber is reset first so the listener can count confirmations. With no
	 * controller or no key list nothing is sent, and an empty list starts no uploads, so the save
	 * step never runs.
	 */
	private void reportRemoteControllerKeyToServer()
	{
		if((remotecontroller == null) || (remotecontroller.getRemoteKeyList() == null))
		{
			
		}
		else
		{
			ArrayList<RemoteControllerKey> keylist = remotecontroller.getRemoteKeyList();

			updatekeynumber = 0;
			for(RemoteControllerKey mkey : keylist)
			{
				HTTPUpdateRemoteControllerKey mHTTPUpdateRemoteControllerKey = new HTTPUpdateRemoteControllerKey(this);
				mHTTPUpdateRemoteControllerKey.setHTTPUpdateRemoteControllerKeyListener(updateremotecontrollerkeylistener);

				mHTTPUpdateRemoteControllerKey.startHTTPUpdateRemoteControllerKey(mkey.getDeviceMac(), mkey.getRemoteOrder(),
						mkey.getKeyOrder(), mkey.getKeyName(), mkey.getKeyImage(), mkey.getKeyType(), mkey.getKeyValue());
			}
		}
		
	}
	
	/**
	 * Each success adds one to the count, and when it reaches the list size
	 * saveRemoteControllerToDatabase stores everything and closes the screen. A failed upload is
	 * not counted, so that round never reaches the save.
	 */
	private HTTPUpdateRemoteControllerKeyListener updateremotecontrollerkeylistener = new HTTPUpdateRemoteControllerKeyListener()
	{
		
		@Override
		public void onHttpUpdateRemoteControllerKeySuccess()
		{
			updatekeynumber++;
			
			if(updatekeynumber == remotecontroller.getRemoteKeyList().size())
			{
				saveRemoteControllerToDatabase();
			}
		}
		
		@Override
		public void onHttpUpdateRemoteControllerKeyFailed()
		{
			
		}
	};
}
