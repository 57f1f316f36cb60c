/*
 * Lets the user add a new RF remote to a converter device or edit a stored one, and sends the
 * result to the next screen, the server or the local database. onCreate reads the intent extras,
 * loads the device row and, in edit mode, the stored remote with its keys, then builds the views
 * and fills the brand spinner. Each spinner selection runs refreshRemoteControllerBrand, which
 * shows that brand's frequency, speed and ID-switch controls and writes defaults into the shared
 * remotecontroller. Radio and seek bar callbacks then refine it, with switch positions kept in
 * basecode or basecode2 until Next turns them into a remote ID. In add mode Next builds the key
 * list and starts the waiting screen; in edit mode it reports the remote to the server and, on
 * success, stores the new name locally.
 */
package com.cydeno.safemate.UI;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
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

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Ble.ClientManager;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPUpdateRemoteController;
import com.cydeno.safemate.HTTP.HTTPUpdateRemoteControllerKey;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerKeyListener;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.RemoteController;
import com.cydeno.safemate.Model.RemoteControllerKey;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;
import com.cydeno.safemate.view.RadioGroupX;
import com.velvilia.dialogxk.MessageDialog;

import java.util.ArrayList;

/**
 * The activity is its own listener for clicks, the plain RadioGroup groups, the ID seek bars and
 * the brand spinner, so each callback below branches on the id of the view that fired it.
 */
public class RemoteControllerAddNew6_0Activity extends BaseUI implements
        View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener,
        AdapterView.OnItemSelectedListener{
	private static final String TAG = "AddNew6_0";
	private ImageButton backbtn;
    private Button nextbtn;
    private EditText nameedit;
    private RelativeLayout brandlayout;
    private Spinner brandspinner;
    private ArrayList<String> brandarraylist;
    private String[] brandlist;
    private RelativeLayout frequencylayout;
    private RadioGroup frequencygroup;
    /**
     * Frequency choices for brand 25 only; its listener is attached in
     * refreshRemoteControllerBrand and maps four buttons to frequency codes 43392, 31500, 33000
     * and 43000.
     */
    private RadioGroupX frequencygroup2;
    private RadioButton frequency1radio;
    private RadioButton frequency2radio;
    private RadioButton frequency3radio;
    private RadioButton frequency4radio;
    private RadioButton frequency5radio;
    private RadioButton frequency21radio;

    private RelativeLayout speedlayout;
    private RadioButton speed11radio;
    private RadioButton speed12radio;
    private RadioButton speed13radio;
    /**
     * Speed choices 1 to 9 for brand 25; like the other RadioGroupX groups, it gets its listener
     * only when its brand is selected.
     */
    private RadioGroupX speed8group;
    private RadioGroup speed2group;
    private RadioButton speed21radio;
    private RadioButton speed22radio;
    private RadioButton speed23radio;
    private RadioGroup speed3group;
    private RadioButton speed31radio;
    private RadioButton speed32radio;
    private RadioButton speed33radio;
    /**
     * Speed choices 1 to 7 for brand 28.
     */
    private RadioGroupX speed7group;
    private RadioButton speed71radio;
    private RadioButton speed72radio;
    private RadioButton speed73radio;
    private RadioButton speed74radio;
    private RadioButton speed75radio;
    private RadioButton speed76radio;
    private RadioButton speed77radio;

    /**
     * Speed choices 1 to 4 for brand 62.
     */
    private RadioGroupX speed6group;

    private RelativeLayout idlayout;
    /**
     * Rows holding the ninth and tenth switch bars; refreshRemoteControllerBrand shows them for
     * brands 53 and 54 and hides them for 27 and 28.
     */
    private RelativeLayout id9layout;
    private RelativeLayout id10layout;
    /**
     * One bar per switch on the remote. For brands 27 and 28 bars one to eight run 0 to 2, giving
     * three positions each. For 53 and 54 they run 0 to 1 and ten bars are shown.
     * onProgressChanged copies each position into basecode or basecode2.
     */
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
    private ImageView ivRemoteController;


    private final String[] HS1527 = new String[]{"180K", "220K", "240K", "270K", "300k", "330K", "390k", "430K", "470K"};
    /**
     * Set from the intent extra rf_converter_enter_mode: only the value 1 selects edit mode and
     * clears this flag; every other value, including a missing extra, keeps add mode.
     */
    private boolean addnewremote = true;
    /**
     * Highest remote order already on the device; a new remote is given this value plus one.
     */
    private int maxremoteorder = 0;

    /**
     * Counts successful key uploads so that the database write waits until the count equals the
     * size of the key list.
     */
    private int updatekeynumber = 0;
    
    /**
     * Opened and closed around each separate access, so no method may assume it is still open.
     */
    private Database mdatabase;
    /**
     * The remote being built or edited, shared by every callback. In add mode getIntentExtra
     * creates it empty. In edit mode getRemoteControllerFromDatabase loads it, and it stays null
     * if no stored row matches.
     */
    private RemoteController remotecontroller;
    private SystemManager sysManager;
    /**
     * Keys read from the database in edit mode and attached to remotecontroller.
     */
    private ArrayList<RemoteControllerKey> remotekeylist ;
    
    private String deviceip;
    private String devicemac;
    private String devicename;
    /**
     * Device row values read by getLocalDatabase; deviceproject chooses the brand list and the
     * learning mode sent to the waiting screen.
     */
    private int devicetype;
    private int deviceproject;
    private int deviceonline;
    private int devicestatus;
    private int devicerssi;
    /**
     * The r_order of the remote being edited, used with devicemac to find it in the database.
     */
    private int currentremoteorder;

    /**
     * Connection mode passed on to the waiting screen as device_connect_mode; defaults to false
     * when the extra is missing.
     */
    private boolean isBle;

    /**
     * Eight switch positions (0, 1 or 2) for brands 27 and 28, lowest switch first;
     * generateFixedCode packs them and disintegrateFixedCode unpacks a stored ID into them.
     */
    private byte[] basecode={0,0,0,0,0,0,0,0};
    /**
     * Ten switch positions (0 or 1) for brands 53 and 54; getRemoteEncodingId and
     * disintegrateFixedCode map them to and from ID bits in a brand-specific order.
     */
    private byte[] basecode2={0,0,0,0,0,0,0,0,0,0};

    /**
     * Stays empty until getLocalDatabase reads the device row, and is upper-cased there because it
     * is the key used to query and listen to the BLE client.
     */
    private String deviceBleMac = "";
    /**
     * Set from the client's status in onCreate and afterwards from bleConnectStatusListener while
     * it is registered.
     */
    private boolean isBleConnected;

    /**
     * The call order matters: getIntentExtra supplies devicemac, the mode and the remote order
     * that initDatabase needs. initDatabase fills deviceproject, deviceBleMac and the edited
     * remote. initView must create the views before initRemoteDataToUI fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_controller_add_new6_0);
        getIntentExtra();
        initDatabase();
        initSystemManager();
        initView();
        initRemoteDataToUI();
        // 2 = device connected
        if (ClientManager.getClient().getConnectStatus(deviceBleMac) == 2) {
            isBleConnected = true;
        }
    }

    @Override
    protected void onResume() {
        // Registering here and removing in onPause means connection changes are only tracked while
        // this screen is in the foreground; both calls use the same upper-cased MAC as key.
        super.onResume();
        Log.e(TAG, "onResume: ");
        ClientManager.getClient().registerConnectStatusListener(deviceBleMac, bleConnectStatusListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ClientManager.getClient().unregisterConnectStatusListener(deviceBleMac, bleConnectStatusListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    	// Back just closes the screen. Next follows the add flow or the edit flow, but only after
    	// checkRemoteName accepts the name.
    	switch (v.getId()) {
            case R.id.rf_converter_add_remote_controller_back_btn:
                finish();
                break;
            case R.id.rf_converter_add_remote_controller_next_btn:
                if(checkRemoteName()) {
                    if(addnewremote) {
                        // Name, ID and keys are set before remotecontroller goes into the intent,
                        // so the waiting screen receives the derived ID and the generated key
                        // list.
                        remotecontroller.setRemoteName(nameedit.getText().toString());
                        getRemoteEncodingId();
                        getRemoteKey();
                        Intent intent = new Intent();
                        intent.setClass(this, RemoteControllerWaitingActivity.class);
                        // The learning mode sent on depends only on the device project: 11 gives
                        // 6, 12 gives 7, and any other project gives 8.
                        if(deviceproject==11) {
                            intent.putExtra("remote_controller_learning_mode", 6);
                        }
                        else if(deviceproject==12) {
                            intent.putExtra("remote_controller_learning_mode", 7);
                        }
                        else {
                            intent.putExtra("remote_controller_learning_mode", 8);
                        }
                        // The remote travels as a one-element Parcelable list under
                        // rf_converter_remote_controller.
                        ArrayList<RemoteController> remotecontrollerlist = new ArrayList<>();
                        remotecontrollerlist.add(remotecontroller);
                        intent.putParcelableArrayListExtra("rf_converter_remote_controller",remotecontrollerlist);
                        intent.putExtra("device_connect_mode", isBle);
                        // Request code 135 makes onActivityResult close this screen when the
                        // waiting screen returns, whatever its result.
                        startActivityForResult(intent, 135);
                    }
                    else {
                        // The edit flow keeps the stored key list; only the name and, for
                        // switch-coded brands, the recomputed ID change before the server call.
                        remotecontroller.setRemoteName(nameedit.getText().toString());
                        getRemoteEncodingId();
                        reportRemoteControllerToServer();
                    }
                }
                break;
        }
    }

    /**
     * In add mode each selection replaces the name field with the brand name. It then applies
     * that brand's layout, defaults and picture; in edit mode the stored frequency and speed are
     * kept.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Names for the name field come from this resource array, indexed by the spinner position.
        String[] remote_brand = getResources().getStringArray(R.array.yet6956_v3_1_brand);

        if(addnewremote) {
            nameedit.setText(remote_brand[position]);
        }
        // Read before refreshRemoteControllerBrand overwrites them with brand defaults. For
        // example, a stored speed of 3 for brand 19 would otherwise be reset to that brand's
        // default of 0 and then restored here.
        int frequency = remotecontroller.getRemoteFrequency();
        int speed = remotecontroller.getRemotespeed();
        // The spinner position is passed as the brand code, so position and brand number are the
        // same value throughout this class.
        refreshRemoteControllerBrand(position);
        if(!addnewremote) {
            remotecontroller.setRemoteFrequency(frequency);
            remotecontroller.setRemotespeed(speed);
        }


        refreshRemoteImage(position);
    }

    private void refreshRemoteImage(int position){
        // Maps the spinner position to the remote's picture; any position outside 0 to 63 falls
        // back to the position 0 picture.
        switch (position) {
            case 0: // CUSTOM
                ivRemoteController.setImageResource(R.drawable.remote_0_custom);
                break;
            case 1: // BENINCA
                ivRemoteController.setImageResource(R.drawable.remote_1_beninca);
                break;
            case 2: // DOORHAN
                ivRemoteController.setImageResource(R.drawable.remote_2_doorhan);
                break;
            case 3: // KEY
                ivRemoteController.setImageResource(R.drawable.remote_3_key);
                break;
            case 4: // GBD
                ivRemoteController.setImageResource(R.drawable.remote_4_gbd);
                break;
            case 5: // NICE_FLO
                ivRemoteController.setImageResource(R.drawable.remote_5_nice_flor);
                break;
            case 6: // DEA
                ivRemoteController.setImageResource(R.drawable.remote_6_dea);
                break;
            case 7: // PECCININ
                ivRemoteController.setImageResource(R.drawable.remote_7_peccinin);
                break;
            case 8: // FADINI
                ivRemoteController.setImageResource(R.drawable.remote_8_fadini);
                break;
            case 9: // EQUO
                ivRemoteController.setImageResource(R.drawable.remote_9_equo);
                break;
            case 10: // SOMMER
                ivRemoteController.setImageResource(R.drawable.remote_10_sommer);
                break;
            case 11: // HORMAN EcoStar
                ivRemoteController.setImageResource(R.drawable.remote_11_horman_ecostar);
                break;
            case 12: // V2
                ivRemoteController.setImageResource(R.drawable.remote_12_v2);
                break;
            case 13: // ATA
                ivRemoteController.setImageResource(R.drawable.remote_13_ata);
                break;
            case 14: // MOTORLINE
                ivRemoteController.setImageResource(R.drawable.remote_14_motorline);
                break;
            case 15: // CENTURION
                ivRemoteController.setImageResource(R.drawable.remote_15_centurion);
                break;
            case 16: // HiLAND
                ivRemoteController.setImageResource(R.drawable.remote_16_hiland);
                break;
            case 17: // FAAC
                ivRemoteController.setImageResource(R.drawable.remote_17_faac);
                break;
            case 18: // YET
                ivRemoteController.setImageResource(R.drawable.remote_18_yet);
                break;
            case 19: // BFT
                ivRemoteController.setImageResource(R.drawable.remote_19_bft);
                break;
            case 20: // ALUTECH AT-4
                ivRemoteController.setImageResource(R.drawable.remote_20_alutech_at_4);
                break;
            case 21: // Nice Smilo
                ivRemoteController.setImageResource(R.drawable.remote_21_nice_smlio);
                break;
            case 22: // Came Top NA
                ivRemoteController.setImageResource(R.drawable.remote_22_came_top_na);
                break;
            case 23: // Came Top EE
                ivRemoteController.setImageResource(R.drawable.remote_23_came_top_ee);
                break;
            case 24:// Came Top EV
                ivRemoteController.setImageResource(R.drawable.remote_24_came_top_ev);
                break;
            case 25: // HS1527
                ivRemoteController.setImageResource(R.drawable.remote_25_hs1527);
                break;
            case 26:// HT6P20D
                ivRemoteController.setImageResource(R.drawable.remote_26_ht6p20d);
                break;
            case 27:// SMC5326
                ivRemoteController.setImageResource(R.drawable.remote_27_smc5326);
                break;
            case 28:// PT2262
                ivRemoteController.setImageResource(R.drawable.remote_28_pt2262);
                break;
            case 29:// AST DOOR
                ivRemoteController.setImageResource(R.drawable.remote_29_austdoor);
                break;
            case 30://F9
                ivRemoteController.setImageResource(R.drawable.remote_30_f9);
                break;
            case 31://6225
                ivRemoteController.setImageResource(R.drawable.remote_31_6225);
                break;
            case 32://ys-1895r
                ivRemoteController.setImageResource(R.drawable.remote_32_ys_1895r);
                break;
            case 33://yh-1a2
                ivRemoteController.setImageResource(R.drawable.remote_33_yh_1a2);
                break;
            case 34://yh-1b2
                ivRemoteController.setImageResource(R.drawable.remote_34_yh_1b2);
                break;
            case 35://hy-26llc
                ivRemoteController.setImageResource(R.drawable.remote_35_hy_26llc);
                break;
            case 36://js-n23aa
                ivRemoteController.setImageResource(R.drawable.remote_36_js_n23aa);
                break;
            case 37://sj2010
                ivRemoteController.setImageResource(R.drawable.remote_37_sj2010);
                break;
            case 38://Hd_08_js_909b
                ivRemoteController.setImageResource(R.drawable.remote_38_hd_08_js_909b);
                break;
            case 39://yh_js979_a2
                ivRemoteController.setImageResource(R.drawable.remote_39_yh_js979_a2);
                break;
            case 40:// hs_js_979_aa
                ivRemoteController.setImageResource(R.drawable.remote_40_hs_js_979_aa);
                break;
            case 41://ty_js979_aa
                ivRemoteController.setImageResource(R.drawable.remote_41_ty_js979_aa);
                break;
            case 42://TEL_ZT
                ivRemoteController.setImageResource(R.drawable.remote_zt);
                break;
            case 43://TEL_SPLT
                ivRemoteController.setImageResource(R.drawable.remote_splt);
                break;
            case 44://HOR_RM
                ivRemoteController.setImageResource(R.drawable.remote_rm);
                break;
            case 45://HOR_XSD
                ivRemoteController.setImageResource(R.drawable.remote_xsd);
                break;
            case 46://NKE_MR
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
                ivRemoteController.setImageResource(R.drawable.autozon);
                break;
            case 61:
                ivRemoteController.setImageResource(R.mipmap.icon_6p20b);
                break;
            case 62:
                ivRemoteController.setImageResource(R.mipmap.icon_pt2240);
                break;
            case 63:
                ivRemoteController.setImageResource(R.mipmap.icon_sc128);
                break;
            default:
                ivRemoteController.setImageResource(R.drawable.remote_0_custom);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    	
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only frequencygroup, speed2group and speed3group are registered with this activity in
        // initView, so those are the groups that reach this method. The RadioGroupX groups have
        // their own listeners.
        if(group.getId()==R.id.rf_converter_add_remote_controller_frequency_radio_group) {
            // Each button writes a fixed frequency code; a checkedId of -1 from clearing the group
            // matches no case and leaves the frequency unchanged.
            switch (checkedId) {
                case R.id.rf_converter_add_remote_controller_frequency1_btn:
                    remotecontroller.setRemoteFrequency(43392);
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
            }
        }
        else if(group.getId()==R.id.rf_converter_add_remote_controller_speed1_radio_group) {
            switch (checkedId) {
                case R.id.rf_converter_add_remote_controller_speed11_btn:
                    remotecontroller.setRemotespeed(1);
                    break;
                case R.id.rf_converter_add_remote_controller_speed12_btn:
                    remotecontroller.setRemotespeed(4);
                    break;
                case R.id.rf_converter_add_remote_controller_speed13_btn:
                    remotecontroller.setRemotespeed(8);
                    break;
            }
        }
        else if(group.getId()==R.id.rf_converter_add_remote_controller_speed2_radio_group) {
            // Used for brand 26, whose default is speed 2 (button speed22).
            switch (checkedId) {
                case R.id.rf_converter_add_remote_controller_speed21_btn:
                    remotecontroller.setRemotespeed(1);
                    break;
                case R.id.rf_converter_add_remote_controller_speed22_btn:
                    remotecontroller.setRemotespeed(2);
                    break;
                case R.id.rf_converter_add_remote_controller_speed23_btn:
                    remotecontroller.setRemotespeed(3);
                    break;
            }
        }
        else if(group.getId()==R.id.rf_converter_add_remote_controller_speed3_radio_group) {
            // Used for brand 27, whose default is speed 2 (button speed32).
            switch (checkedId) {
                case R.id.rf_converter_add_remote_controller_speed31_btn:
                    remotecontroller.setRemotespeed(1);
                    break;
                case R.id.rf_converter_add_remote_controller_speed32_btn:
                    remotecontroller.setRemotespeed(2);
                    break;
                case R.id.rf_converter_add_remote_controller_speed33_btn:
                    remotecontroller.setRemotespeed(3);
                    break;
            }
        }
        else if(group.getId()==R.id.rf_converter_add_remote_controller_speed4_radio_group) {
            switch (checkedId) {
                case R.id.rf_converter_add_remote_controller_speed41_btn:
                    remotecontroller.setRemotespeed(1);
                    break;
                case R.id.rf_converter_add_remote_controller_speed42_btn:
                    remotecontroller.setRemotespeed(5);
                    break;
                case R.id.rf_converter_add_remote_controller_speed43_btn:
                    remotecontroller.setRemotespeed(6);
                    break;
            }
        }
        isWrong = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Copies a bar's position into the switch array of the current brand. A change made while
        // another brand is active is ignored, so the arrays only hold positions set under their
        // own brands.
        switch(seekBar.getId())
        {
            case R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar:
                // Progress for brands 27 and 28 is at most 2, so the byte cast keeps the value
                // unchanged.
                if (remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28) {
                    basecode[0] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[0] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding2_seek_bar:
                if (remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28) {
                    basecode[1] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[1] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding3_seek_bar:
                if (remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28) {
                    basecode[2] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[2] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding4_seek_bar:
                if (remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28) {
                    basecode[3] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[3] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding5_seek_bar:
                if (remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28) {
                    basecode[4] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[4] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding6_seek_bar:
                if (remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28) {
                    basecode[5] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[5] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding7_seek_bar:
                if (remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28) {
                    basecode[6] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[6] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar:
                if (remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28) {
                    basecode[7] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[7] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding9_seek_bar:
                // Bars nine and ten write only basecode2, since basecode has just eight slots.
                if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[8] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding10_seek_bar:
                if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[9] = (byte) progress;
                }
                break;
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void initView() {
    	// Looks up every view and registers listeners; views checked for null here are optional,
    	// while those used directly (frequencygroup, speedlayout, speed2group, speed3group and the
    	// id layouts) must exist or a NullPointerException follows.
    	backbtn = (ImageButton)findViewById(R.id.rf_converter_add_remote_controller_back_btn);
		if(backbtn!=null) {
			backbtn.setOnClickListener(this);
		}
		nextbtn = (Button)findViewById(R.id.rf_converter_add_remote_controller_next_btn);
		if(nextbtn!=null) {
			nextbtn.setOnClickListener(this);
		}
		nameedit = (EditText)findViewById(R.id.rf_converter_add_remote_controller_name_edit);
		brandlayout = (RelativeLayout)findViewById(R.id.rf_converter_add_remote_controller_brand_layout);
		brandspinner = (Spinner)findViewById(R.id.rf_converter_add_remote_controller_brand_spinner);
		if(brandspinner!=null) brandspinner.setOnItemSelectedListener(this);
		frequencylayout = (RelativeLayout)findViewById(R.id.rf_converter_add_remote_controller_frequency_layout);
        frequencygroup2 = (RadioGroupX)findViewById(R.id.rf_converter_add_remote_controller_frequency_radio_group2);
		frequencygroup = (RadioGroup)findViewById(R.id.rf_converter_add_remote_controller_frequency_radio_group);
		frequency1radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_frequency1_btn);
		frequency2radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_frequency2_btn);
		frequency3radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_frequency3_btn);
		frequency4radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_frequency4_btn);
		frequency5radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_frequency5_btn);
        frequency21radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_frequency21_btn);

        // Frequency, speed and ID sections start hidden; refreshRemoteControllerBrand shows what
        // the selected brand needs.
        if(frequencylayout!=null) frequencylayout.setVisibility(View.GONE);

        // Registers the activity so frequency radio choices reach onCheckedChanged.
        frequencygroup.setOnCheckedChangeListener(this);


        speedlayout = (RelativeLayout)findViewById(R.id.rf_converter_add_remote_controller_speed_layout);

        speed11radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed11_btn);
        speed12radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed12_btn);
        speed13radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed13_btn);

        speed2group = (RadioGroup) findViewById(R.id.rf_converter_add_remote_controller_speed2_radio_group);
        speed21radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed21_btn);
        speed22radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed22_btn);
        speed23radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed23_btn);

        speed3group = (RadioGroup) findViewById(R.id.rf_converter_add_remote_controller_speed3_radio_group);
        speed31radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed31_btn);
        speed32radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed32_btn);
        speed33radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed33_btn);

        speed71radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed71_btn);
        speed72radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed72_btn);
        speed73radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed73_btn);
        speed74radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed74_btn);
        speed75radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed75_btn);
        speed76radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed76_btn);
        speed77radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed77_btn);

        speed6group = (RadioGroupX) findViewById(R.id.rf_converter_add_remote_controller_speed6_radio_group);
        speed7group = (RadioGroupX) findViewById(R.id.rf_converter_add_remote_controller_speed7_radio_group);
        speed8group = (RadioGroupX) findViewById(R.id.rf_converter_add_remote_controller_speed8_radio_group);

        speedlayout.setVisibility(View.GONE);




        // Speed groups 2 and 3 use this activity's onCheckedChanged; groups 6, 7 and 8 get
        // anonymous listeners per brand instead.
        speed2group.setOnCheckedChangeListener(this);
        speed3group.setOnCheckedChangeListener(this);

        idlayout = (RelativeLayout)findViewById(R.id.rf_converter_add_remote_controller_id_layout);

        id9layout = (RelativeLayout) findViewById(R.id.rf_converter_add_remote_controller_id_encoding9_layout);
        id10layout = (RelativeLayout) findViewById(R.id.rf_converter_add_remote_controller_id_encoding10_layout);

        idencoding1=(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar);
        idencoding2=(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding2_seek_bar);
        idencoding3=(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding3_seek_bar);
        idencoding4=(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding4_seek_bar);
        idencoding5=(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding5_seek_bar);
        idencoding6=(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding6_seek_bar);
        idencoding7=(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding7_seek_bar);
        idencoding8=(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar);
        idencoding9=(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding9_seek_bar);
        idencoding10=(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding10_seek_bar);
        if(idencoding1!=null) {
            idencoding1.setOnSeekBarChangeListener(this);
        }
        if(idencoding2!=null) {
            idencoding2.setOnSeekBarChangeListener(this);
        }
        if(idencoding3!=null){
            idencoding3.setOnSeekBarChangeListener(this);
        }
        if(idencoding4!=null){
            idencoding4.setOnSeekBarChangeListener(this);
        }
        if(idencoding5!=null){
            idencoding5.setOnSeekBarChangeListener(this);
        }
        if(idencoding6!=null){
            idencoding6.setOnSeekBarChangeListener(this);
        }
        if(idencoding7!=null){
            idencoding7.setOnSeekBarChangeListener(this);
        }
        if(idencoding8!=null){
            idencoding8.setOnSeekBarChangeListener(this);
        }
        if(idencoding9!=null){
            idencoding9.setOnSeekBarChangeListener(this);
        }
        if(idencoding10!=null){
            idencoding10.setOnSeekBarChangeListener(this);
        }
        // The ID section is shown only for brands 27, 28, 53 and 54.
        if(idlayout!=null) idlayout.setVisibility(View.GONE);
        ivRemoteController = ( ImageView ) findViewById(R.id.rf_converter_add_remote_controller_iv);
    }

    private void initRemoteDataToUI() {
		// Add mode shows the brand picker and a Next label; edit mode hides the picker, so the
		// brand cannot change, and shows a Save label.
		if(addnewremote) {
			brandlayout.setVisibility(View.VISIBLE);
			nextbtn.setText(getResources().getString(R.string.rf_converter_add_remote_controller_next_btn));
		}
		else {
			brandlayout.setVisibility(View.GONE);
			nextbtn.setText(getResources().getString(R.string.rf_converter_add_remote_controller_save_btn));
		}
		// 新品和老品的品牌不同
        String[] remote_brand;
		// The brand list depends on the device project: 0x000B uses one array, 0x000D and 0x000F
		// another, and every other project, including 0 when no device row was found, the third.
		if(deviceproject==0x000B) {
		    remote_brand = getResources().getStringArray(R.array.yet6956_v4_wfr_brand);
        }
        else if(deviceproject==0x000D||deviceproject==0x000F) {
            remote_brand = getResources().getStringArray(R.array.yet6956_v3_1_brand);
        }
	    else {
            remote_brand = getResources().getStringArray(R.array.yet6956_v3_wfr_brand);
        }
		// Spinner positions follow the array order, which is why a brand code can be passed
		// straight to setSelection.
		ArrayAdapter<String> spinnerChoiceAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, remote_brand);
        spinnerChoiceAdapter
        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        brandspinner.setAdapter(spinnerChoiceAdapter);
		
		if(!addnewremote) {
			if(remotecontroller!=null) {
				nameedit.setText(remotecontroller.getRemoteName());
				// Selecting the stored brand later triggers onItemSelected, which rebuilds the
				// brand layout and restores the frequency and speed read from the database.
				brandspinner.setSelection(remotecontroller.getRemoteBrand());
                //还要区分射频频率
                if(remotecontroller.getRemoteFrequency()==43392) {
                    // Checking a radio fires onCheckedChanged, which writes the same frequency
                    // back into remotecontroller; an unlisted frequency leaves every button
                    // unchecked.
                    frequency1radio.setChecked(true);
                }
                else if(remotecontroller.getRemoteFrequency()==86880) {
                    frequency2radio.setChecked(true);
                }
                else if(remotecontroller.getRemoteFrequency()==31500) {
                    frequency3radio.setChecked(true);
                }
                else if(remotecontroller.getRemoteFrequency()==33000) {
                    frequency4radio.setChecked(true);
                }
                else if(remotecontroller.getRemoteFrequency()==43440) {
                    frequency5radio.setChecked(true);
                }

                //还要区分品牌
                if(remotecontroller.getRemoteBrand()==18) {
                    if(remotecontroller.getRemotespeed()==1) {
                        speed11radio.setChecked(true);
                    }
                    else if(remotecontroller.getRemotespeed()==4) {
                        speed12radio.setChecked(true);
                    }
                    else if(remotecontroller.getRemotespeed()==8) {
                        speed13radio.setChecked(true);
                    }
                }
                else if(remotecontroller.getRemoteBrand()==19) {
                    if (remotecontroller.getRemotespeed() == 1) {
                        speed21radio.setChecked(true);
                    } else if (remotecontroller.getRemotespeed() == 2) {
                        speed22radio.setChecked(true);
                    } else if (remotecontroller.getRemotespeed() == 3) {
                        speed23radio.setChecked(true);
                    }
                }
                else if(remotecontroller.getRemoteBrand()==20) {
                    if (remotecontroller.getRemotespeed() == 1) {
                        speed31radio.setChecked(true);
                    } else if (remotecontroller.getRemotespeed() == 2) {
                        speed32radio.setChecked(true);
                    } else if (remotecontroller.getRemotespeed() == 3) {
                        speed33radio.setChecked(true);
                    }
                }

                // Must run before the bars are set so basecode or basecode2 already holds the
                // switches decoded from the stored ID.
                disintegrateFixedCode();
                if(remotecontroller.getRemoteBrand()==27 || remotecontroller.getRemoteBrand()==28) {
                    // Max is raised to 2 before setProgress so positions of 2 are not clamped to
                    // the default maximum.
                    idencoding1.setMax(2);
                    idencoding2.setMax(2);
                    idencoding3.setMax(2);
                    idencoding4.setMax(2);
                    idencoding5.setMax(2);
                    idencoding6.setMax(2);
                    idencoding7.setMax(2);
                    idencoding8.setMax(2);
                    // Each setProgress fires onProgressChanged, which writes the same value back
                    // into basecode, since the brand is already 27 or 28 here.
                    idencoding1.setProgress(basecode[0]);
                    idencoding2.setProgress(basecode[1]);
                    idencoding3.setProgress(basecode[2]);
                    idencoding4.setProgress(basecode[3]);
                    idencoding5.setProgress(basecode[4]);
                    idencoding6.setProgress(basecode[5]);
                    idencoding7.setProgress(basecode[6]);
                    idencoding8.setProgress(basecode[7]);
                }
                else if(remotecontroller.getRemoteBrand()==53 || remotecontroller.getRemoteBrand()==54) {
                    // Max 1 limits the first eight bars to on or off; bars nine and ten keep the
                    // maximum from the layout.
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

    private void getIntentExtra() {
    	// Reads device_mac, the enter mode and either the edited remote's order or the current
    	// highest order, plus the connection mode.
    	Intent intent = getIntent();
    	devicemac = intent.getStringExtra("device_mac");
    	int enter_mode = intent.getIntExtra("rf_converter_enter_mode", 0);
    	
    	if(enter_mode==1) {
    		addnewremote=false;
    		currentremoteorder = intent.getIntExtra("remote_controller_order", 0);
    	}
    	else {
    		addnewremote=true;
    		maxremoteorder = intent.getIntExtra("rf_converter_max_remote_order", 0);
    		// Add mode starts from an empty remote; its fields are filled by the spinner callback
    		// and by Next.
    		remotecontroller = new RemoteController();
    	}
        isBle = intent.getBooleanExtra("device_connect_mode", false);
    }

    /**
     * getLocalDatabase always runs first; the edited remote is loaded only in edit mode.
     */
    private void initDatabase() {
    	mdatabase = new Database(this);
    	getLocalDatabase();
    	if(!addnewremote) {
    		getRemoteControllerFromDatabase();
    	}
    }

    private void getLocalDatabase() {
        // Looks up the device row whose mac equals devicemac and reads its fields from the first
        // match.
        mdatabase.open();
        String select[] = {"name","type","project","ip","online","status","rssi","ble_mac"};
        String selectcondition[] = {"mac",devicemac};
        Cursor cursor = mdatabase.queryData("rf_converter_device", select, selectcondition[0], selectcondition[1]);
        // When the cursor is null or has no rows, every device field keeps its default, so
        // deviceproject stays 0 and deviceBleMac stays empty.
        if(cursor != null)
        {
            if(cursor.moveToFirst())
            {
                devicename=cursor.getString(cursor.getColumnIndex("name"));
                devicetype=cursor.getInt(cursor.getColumnIndex("type"));
                deviceproject=cursor.getInt(cursor.getColumnIndex("project"));
                deviceip=cursor.getString(cursor.getColumnIndex("ip"));
                deviceonline=cursor.getInt(cursor.getColumnIndex("online"));
                devicestatus=cursor.getInt(cursor.getColumnIndex("status"));
                devicerssi=cursor.getInt(cursor.getColumnIndex("rssi"));
                // Upper-casing makes the key match the form this class hands to the BLE client.
                deviceBleMac=cursor.getString(cursor.getColumnIndex("ble_mac")).toUpperCase();
            }
        }
        mdatabase.close();
    }

    private void getRemoteControllerFromDatabase() {
		// Finds the remote by device MAC and r_order, then loads its keys filtered by the same
		// pair.
		mdatabase.open();
		String[] getremotecontrollercondition1 = {"mac","r_order"};
		String[] getremotecontrollercondition2 = {devicemac, String.valueOf(currentremoteorder)};
		Cursor cursor1 = mdatabase.queryData("remote_controller", getremotecontrollercondition1, getremotecontrollercondition2);
		if(cursor1!=null) {
			if(cursor1.moveToFirst()) {
				String mac = cursor1.getString(cursor1.getColumnIndex("mac"));
				int order = cursor1.getInt(cursor1.getColumnIndex("r_order"));
				String name = cursor1.getString(cursor1.getColumnIndex("r_name"));
				int id = cursor1.getInt(cursor1.getColumnIndex("id"));
				int brand = cursor1.getInt(cursor1.getColumnIndex("brand"));
				int frequency = cursor1.getInt(cursor1.getColumnIndex("frequency"));
				int speed = cursor1.getInt(cursor1.getColumnIndex("speed"));
				// The constructor takes the values in the order mac, order, name, id, brand,
				// frequency, speed.
				remotecontroller = new RemoteController(mac,order,name,id,brand,frequency,speed);
				remotekeylist = new ArrayList<RemoteControllerKey>();
				String[] getremotecontrollerkeycondition1 = {"mac","r_order"};
				String[] getremotecontrollerkeycondition2 = {mac,String.valueOf(order)};
				Cursor cursor2 = mdatabase.queryData("remote_controller_key", getremotecontrollerkeycondition1, getremotecontrollerkeycondition2, "k_order");
				if(cursor2!=null) {
					if(cursor2.moveToFirst()) {
						// Walks the key rows by position; each becomes a RemoteControllerKey for
						// the same mac and order.
						for(int i=0;i<cursor2.getCount();i++)
						{
							cursor2.moveToPosition(i);
							int korder = cursor2.getInt(cursor2.getColumnIndex("k_order"));
							String kname = cursor2.getString(cursor2.getColumnIndex("k_name"));
							int image = cursor2.getInt(cursor2.getColumnIndex("image"));
							int type = cursor2.getInt(cursor2.getColumnIndex("type"));
							int value = cursor2.getInt(cursor2.getColumnIndex("value"));
							RemoteControllerKey remotekey = new RemoteControllerKey(mac,order,korder,kname,image,type,value);
							remotekeylist.add(remotekey);
						}
					}
				}
				// The key list is attached even when no key rows were found, leaving the remote
				// with an empty list.
				remotecontroller.setRemoteKeyList(remotekeylist);
			}
		}
		mdatabase.close();
    }

    private void initSystemManager() {
    	sysManager = new SystemManager(this);
    }

    /**
     * The status codes come from the BLE library callback; any status other than 16 or 32 leaves
     * isBleConnected as it was.
     */
    BleConnectStatusListener bleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // 16: connected, 32: disconnected
            if (status == 16) {
                isBleConnected = true;
                MainDefine.LOGE(TAG, "监听蓝牙连接状态：连接");
            } else if (status == 32) {
                isBleConnected = false;
                MainDefine.LOGE(TAG, "监听蓝牙连接状态：断开");
            }
        }
    };

    /**
     * Copies the ten seek bar positions into basecode2.
     */
    private void readIdEncodingToBasecode2() {
        // Brands 53 and 54 call this after setMax(1). That call can pull a bar down to 1 while the
        // brand field still holds the previous brand, so onProgressChanged would not record it in
        // basecode2. Copying afterwards keeps the array equal to what the bars show.
        SeekBar[] bars = {idencoding1, idencoding2, idencoding3, idencoding4, idencoding5,
                idencoding6, idencoding7, idencoding8, idencoding9, idencoding10};
        for(int i=0;i<bars.length;i++){
            basecode2[i] = (byte) bars[i].getProgress();
        }
    }

 	/**
 	 * Rebuilds the brand-specific part of the form and writes the brand's defaults into
 	 * remotecontroller. The brand code is the spinner position. In add mode it also sets the
 	 * device MAC, the new order and, for most brands, a time-based ID.
 	 */
 	private void refreshRemoteControllerBrand(int brand) {
        // Every optional group and button is hidden first, so controls left over from the
        // previously selected brand disappear before the chosen case shows its own.
        speed2group.setVisibility(View.GONE);
        speed3group.setVisibility(View.GONE);
        speed8group.setVisibility(View.GONE);
        frequency1radio.setVisibility(View.GONE);
        frequency3radio.setVisibility(View.GONE);
        frequency21radio.setVisibility(View.GONE);
        speed7group.setVisibility(View.GONE);
        speed6group.setVisibility(View.GONE);
        frequencygroup2.setVisibility(View.GONE);

        switch (brand)
        {
            case 1://BENINCA
    		case 2:
            case 3:
    		case 4:
    		case 5:
    		case 6:
    		case 7:
    		case 9:	//EQUO
    		case 12://V2
    		case 13://ATA
    		case 15://CENTURION
    		case 16://HiLAND
    		case 18://YET
    		case 19://BFT
    		case 20://ALUTECH AT-4
    		case 21://Nice Smilo
    		case 22://CAME Top NA
    		case 23://CAME Top EE
    		case 24://CAME Top EV
    		case 42://TEL_ZT
    		case 47:
    		case 50:
    		case 51:
    		case 37://SJ2010
    		case 44://HOR_RM
    		case 46://NKE_MR
    		case 52:
    		case 55://BS_T18
    		case 56://OSSD
    		case 57://OMK
    		case 58://AK
    		case 59://DY
    		case 39://yh_js979_a2

                // Brands in this group need no choices: all sections are hidden and frequency
                // 43392 with speed 0 is stored.
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                // Only new remotes get their MAC, order and ID here; an edited remote keeps the
                // values loaded from the database.
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    // The ID is the current time in milliseconds divided by 1000 and cast to int,
                    // so two remotes added within the same second would get equal IDs.
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));

                }
                // In edit mode onItemSelected puts the stored frequency and speed back over these
                // defaults right after this method returns.
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
            break;
            // Same form and defaults as the previous group, kept as a separate case.
            case 8://FADINI
    		case 43:	//TEL_SPLT
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
            	break;
            // Same form and defaults as the first group.
            case 11://HORMAN EcoStar
    		case 45://HOR_XSD
    		case 60:

                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
            	break;
            // Offers frequency buttons 2 and 5 and defaults to code 43440; in add mode button 5 is
            // checked to match.
            case 10://SOMMER
            {
                frequency1radio.setVisibility(View.GONE);
                frequency2radio.setVisibility(View.VISIBLE);
                frequency3radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.VISIBLE);
                frequencylayout.setVisibility(View.VISIBLE);
                idlayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                    // Checking the button fires onCheckedChanged with the same 43440 code written
                    // below.
                    frequency5radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43440);
                remotecontroller.setRemotespeed(0);
            }
            break;
            // No choices shown; the fixed frequency code is 86880.
            case 14://MOTORLINE
            {
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(86880);
                remotecontroller.setRemotespeed(0);
            }
            break;
            // Offers frequency buttons 1 and 2 with code 43392 as default, button 1 being checked
            // for new remotes.
            case 17://FAAC
            {
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.VISIBLE);
                frequency3radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.GONE);
                frequencylayout.setVisibility(View.VISIBLE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                    frequency1radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
            }
            break;
    		// No choices shown; these brands share the fixed frequency code 36500.
    		case 40://hs_js_979_aa
    		case 41://ty_js979_aa
    		case 38://Hd_08_js_909b
    		case 30://F9
    		case 31://6225
            {
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(36500);
                remotecontroller.setRemotespeed(0);
            }
            break;
    		// No choices shown; these brands share the fixed frequency code 31500.
    		case 29://AST DOOR
    		case 33://yh-1a2
    		case 34://yh-1b2
    		case 49://liftmaster
            {
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(31500);
                remotecontroller.setRemotespeed(0);
            }
    		break;
    		// No choices shown; fixed frequency code 33600.
    		case 32://ys-1895r
    		case 36://js-n23aa
            {
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(33600);
                remotecontroller.setRemotespeed(0);
            }
            break;
            // No choices shown; fixed frequency code 34650.
            case 35://hy-26llc
            {
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(34650);
                remotecontroller.setRemotespeed(0);
            }
            break;
            // No choices shown; fixed frequency code 43342.
            case 48://somfy
            {
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43342);
                remotecontroller.setRemotespeed(0);
            }
            break;
    		// Uses the RadioGroupX frequency group and the nine-step speed group instead of the
    		// plain groups, with defaults of frequency code 43392 and speed 1.
    		case 25://HS1527
            {
                frequencylayout.setVisibility(View.VISIBLE);
                frequency1radio.setVisibility(View.GONE);
                frequencygroup2.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.GONE);
                frequency3radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.GONE);
                frequency21radio.setVisibility(View.VISIBLE);

                speedlayout.setVisibility(View.VISIBLE);
                speed2group.setVisibility(View.GONE);
                speed3group.setVisibility(View.GONE);
                speed8group.setVisibility(View.VISIBLE);

                // Frequency buttons 21 to 24 map to codes 43392, 31500, 33000 and 43000; an
                // unknown id leaves the frequency unchanged.
                frequencygroup2
                        .setOnCheckedChangeListener(new RadioGroupX.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroupX group, int checkedId) {
                                MainDefine.LOGE("chckedid ==" + checkedId);
                                if (checkedId == R.id.rf_converter_add_remote_controller_frequency21_btn) {
                                    remotecontroller.setRemoteFrequency(43392);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_frequency22_btn) {
                                    remotecontroller.setRemoteFrequency(31500);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_frequency23_btn) {
                                    remotecontroller.setRemoteFrequency(33000);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_frequency24_btn) {
                                    remotecontroller.setRemoteFrequency(43000);

                                }
                            }
                        });
                // Speed buttons 81 to 89 map in order to speeds 1 to 9.
                speed8group
                        .setOnCheckedChangeListener(new RadioGroupX.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroupX group, int checkedId) {

                                MainDefine.LOGE("chckedid ==" + checkedId);
                                if (checkedId == R.id.rf_converter_add_remote_controller_speed81_btn) {
                                    remotecontroller.setRemotespeed(1);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed82_btn) {
                                    remotecontroller.setRemotespeed(2);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed83_btn) {
                                    remotecontroller.setRemotespeed(3);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed84_btn) {
                                    remotecontroller.setRemotespeed(4);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed85_btn) {
                                    remotecontroller.setRemotespeed(5);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed86_btn) {
                                    remotecontroller.setRemotespeed(6);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed87_btn) {
                                    remotecontroller.setRemotespeed(7);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed88_btn) {
                                    remotecontroller.setRemotespeed(8);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed89_btn) {
                                    remotecontroller.setRemotespeed(9);
                                }
                            }
                        });
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                    frequency1radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(1);
            }
            break;
    		// Offers frequency buttons 1, 3 and 4 and the three-button speed group 2, with
    		// defaults of frequency code 43392 and speed 2 checked for new remotes.
    		case 26://HT6P20D
            {
                frequencylayout.setVisibility(View.VISIBLE);
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.GONE);
                frequency3radio.setVisibility(View.VISIBLE);
                frequency4radio.setVisibility(View.VISIBLE);
                frequency5radio.setVisibility(View.GONE);
                speedlayout.setVisibility(View.VISIBLE);
                speed2group.setVisibility(View.VISIBLE);
                speed3group.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                    frequency1radio.setChecked(true);
                    speed22radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
            }
            break;
            // Offers frequency buttons 1 and 3 and the four-step speed group 6, whose buttons 61
            // to 64 map to speeds 1 to 4.
            case 62://PT2240

                frequencylayout.setVisibility(View.VISIBLE);
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.GONE);
                frequency3radio.setVisibility(View.VISIBLE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);

                speedlayout.setVisibility(View.VISIBLE);
                speed6group.setVisibility(View.VISIBLE);
                speed6group
                        .setOnCheckedChangeListener(new RadioGroupX.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroupX group, int checkedId) {
                                MainDefine.LOGE("chckedid ==" + checkedId);
                                if (checkedId == R.id.rf_converter_add_remote_controller_speed61_btn) {
                                    remotecontroller.setRemotespeed(1);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed62_btn) {
                                    remotecontroller.setRemotespeed(2);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed63_btn) {
                                    remotecontroller.setRemotespeed(3);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed64_btn) {
                                    remotecontroller.setRemotespeed(4);
                                }
                            }
                        });
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                    frequency1radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(1);


                break;

    		// Offers frequency buttons 1 and 3; the speed section stays hidden, so the stored
    		// speed remains 1 unless edit mode restores another value.
    		case 61://6P20B

    		    frequencylayout.setVisibility(View.VISIBLE);
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.GONE);
                frequency3radio.setVisibility(View.VISIBLE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.GONE);

                idlayout.setVisibility(View.GONE);

                speedlayout.setVisibility(View.GONE);
                speed2group.setVisibility(View.GONE);
                speed21radio.setVisibility(View.GONE);
                speed22radio.setVisibility(View.VISIBLE);
                speed23radio.setVisibility(View.GONE);

                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                    speed22radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(1);

                break;

            // All choices hidden; frequency code 43392 and speed 0 are stored.
            case 63://SC128
            {
                frequencylayout.setVisibility(View.GONE);
                frequency1radio.setVisibility(View.GONE);
                frequency3radio.setVisibility(View.GONE);
                frequency2radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                    frequency1radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
            }
            break;

    		// Shows frequency buttons 1, 3 and 4, speed group 3 and eight three-position switch
    		// bars. No ID is set here even for new remotes, because getRemoteEncodingId derives it
    		// from basecode when Next is pressed.
    		case 27://SMC5326
            {
                frequencylayout.setVisibility(View.VISIBLE);
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.GONE);
                frequency3radio.setVisibility(View.VISIBLE);
                frequency4radio.setVisibility(View.VISIBLE);
                frequency5radio.setVisibility(View.GONE);

                speedlayout.setVisibility(View.VISIBLE);
                speed2group.setVisibility(View.GONE);
                speed3group.setVisibility(View.VISIBLE);
                idlayout.setVisibility(View.VISIBLE);
                id9layout.setVisibility(View.GONE);
                id10layout.setVisibility(View.GONE);

                // Max 2 gives each switch three positions, 0 to 2, matching the values
                // generateFixedCode understands.
                idencoding1.setMax(2);
                idencoding2.setMax(2);
                idencoding3.setMax(2);
                idencoding4.setMax(2);
                idencoding5.setMax(2);
                idencoding6.setMax(2);
                idencoding7.setMax(2);
                idencoding8.setMax(2);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    frequency1radio.setChecked(true);
                    speed32radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
            }
            break;
    		// Like brand 27 but with the seven-step speed group 7 and a default speed of 1; its ID
    		// also comes from basecode on Next.
    		case 28://PT2262
            {
                frequencylayout.setVisibility(View.VISIBLE);
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.GONE);
                frequency3radio.setVisibility(View.VISIBLE);
                frequency4radio.setVisibility(View.VISIBLE);
                frequency5radio.setVisibility(View.GONE);

                speedlayout.setVisibility(View.VISIBLE);
                speed2group.setVisibility(View.GONE);
                speed3group.setVisibility(View.GONE);
                speed7group.setVisibility(View.VISIBLE);
                // Speed buttons 71 to 77 map in order to speeds 1 to 7.
                speed7group
                        .setOnCheckedChangeListener(new RadioGroupX.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroupX group, int checkedId) {
                                if (checkedId == R.id.rf_converter_add_remote_controller_speed71_btn) {
                                    remotecontroller.setRemotespeed(1);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed72_btn) {
                                    remotecontroller.setRemotespeed(2);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed73_btn) {
                                    remotecontroller.setRemotespeed(3);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed74_btn) {
                                    remotecontroller.setRemotespeed(4);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed75_btn) {
                                    remotecontroller.setRemotespeed(5);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed76_btn) {
                                    remotecontroller.setRemotespeed(6);
                                } else if (checkedId == R.id.rf_converter_add_remote_controller_speed77_btn) {
                                    remotecontroller.setRemotespeed(7);
                                }
                            }
                        });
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
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    frequency1radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(1);
            }
    			break;
            // Shows ten on/off switch bars and no frequency or speed choices; the ID is derived
            // from basecode2 on Next, so none is set here.
            case 53://BENINCA_WP
            {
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
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                }
                // Runs after the brand-specific maximum is applied, so basecode2 reflects the
                // clamped bar positions.
                readIdEncodingToBasecode2();
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
            }
            break;
            // Same ten-switch form as brand 53, with frequency code 38000; only the bit order used
            // by getRemoteEncodingId differs.
            case 54://garrison
            {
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
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                }
                readIdEncodingToBasecode2();
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(38000);
                remotecontroller.setRemotespeed(0);
            }
            break;
            // Any position without its own case, including 0, stores brand 0 rather than the
            // position, and speed 0.
            default:
            {
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000));
                    // Only new remotes get frequency 0; an edited remote keeps its stored
                    // frequency.
                    remotecontroller.setRemoteFrequency(0);
                }
                remotecontroller.setRemoteBrand(0);
                remotecontroller.setRemotespeed(0);
            }
            break;
        }
    }

    /**
     * Only a completely empty name is refused, with a warning dialog; a name of spaces passes.
     */
    private boolean checkRemoteName() {
    	boolean returnvalue = true;
    	if(nameedit.getText().toString().equals("")) {
    		MessageDialog.show(this, R.string.custom_dialog_warn_title_text, R.string.rf_converter_dialog_fill_remote_controller_name_txt);
    		returnvalue=false;
    	}
    	return returnvalue;
    }


    /**
     * Recomputes the remote ID from the switch arrays for brands 27, 28, 53 and 54; every other
     * brand keeps the ID set earlier.
     */
    private void getRemoteEncodingId() {
        if(remotecontroller.getRemoteBrand()==27|| remotecontroller.getRemoteBrand()==28){
            // basecode is passed whole, so positions still 0 from the field's start count as set
            // to 0.
            remotecontroller.setRemoteId(generateFixedCode(basecode));
        }
        else if(remotecontroller.getRemoteBrand()==53){
            // For brand 53 switches nine and ten become ID bits 8 and 9, and switches one to eight
            // bits 0 to 7. For example, basecode2 {1,0,1,0,0,0,0,0,1,1} gives a high byte of 0x03
            // and a low byte of 0x05, so the ID is 0x0305, 773.
            byte[] list1=new byte[8];
            list1[0]=basecode2[8];
            list1[1]=basecode2[9];
            list1[2]=0;
            list1[3]=0;
            list1[4]=0;
            list1[5]=0;
            list1[6]=0;
            list1[7]=0;
            byte[] list2=new byte[8];
            list2[0]=basecode2[0];
            list2[1]=basecode2[1];
            list2[2]=basecode2[2];
            list2[3]=basecode2[3];
            list2[4]=basecode2[4];
            list2[5]=basecode2[5];
            list2[6]=basecode2[6];
            list2[7]=basecode2[7];
            remotecontroller.setRemoteId(generateFixedCode2(list1, list2));
        }
        else if(remotecontroller.getRemoteBrand()==54){
            // For brand 54 switch nine becomes bit 8 and switch ten bit 10. The low byte takes
            // switches 1, 2, 3, 8, 4, 7, 6, 5 as bits 0 to 7; disintegrateFixedCode reverses this
            // order.
            byte[] list1=new byte[8];
            list1[0]=basecode2[8];
            list1[1]=0;
            list1[2]=basecode2[9];
            list1[3]=0;
            list1[4]=0;
            list1[5]=0;
            list1[6]=0;
            list1[7]=0;
            byte[] list2=new byte[8];
            list2[0]=basecode2[0];
            list2[1]=basecode2[1];
            list2[2]=basecode2[2];
            list2[3]=basecode2[7];
            list2[4]=basecode2[3];
            list2[5]=basecode2[6];
            list2[6]=basecode2[5];
            list2[7]=basecode2[4];
            remotecontroller.setRemoteId(generateFixedCode2(list1, list2));
        }

    }
    /**
     * Builds the default key list of a new remote from a per-brand table of key values; edited
     * remotes keep their stored keys, because nothing happens outside add mode.
     */
    private void getRemoteKey() {
        if(addnewremote) {
            ArrayList<RemoteControllerKey> keylist = new ArrayList<>();
            // Starts empty, so a brand without a case gets an empty key list.
            short[] keyValues = {};
            switch (remotecontroller.getRemoteBrand()) {
                case 1: // beninca
                    keyValues = new short[]{32, 64};
                    break;
                case 2: // doorhan
                    keyValues = new short[]{32, 128, 16, 64};
                    break;
                case 8: // fadini
                case 43: // TEL_SPLT
                    keyValues = new short[]{64, 32};
                    break;
                case 46: // NKE_MR
                case 20: // ALUTECH
                    keyValues = new short[]{32, 128, 64, 192};
                    break;
                case 22: // CAME Top NA
                case 23: // CAME Top EE
                case 24: // CAME Top EV
                    keyValues = new short[]{0x10, 0x20};
                    break;
                case 21: // Nice Smilo
                case 44: // HOR_RM
                    keyValues = new short[]{0x20, 0x40, 0x90, 0xD0};
                    break;
                case 11: // HORMAN
                case 45: // HOR_XSD
                    keyValues = new short[]{0x20, 0x40};
                    break;
                case 9: // EQUO
                case 4: // GBD
                case 7: // PECCININ
                case 16: // HiLAND
                case 10: // SOMMER
                case 18: // YET
                case 42: // TEL_ZT
                case 60:
                case 6: // DEA
                case 3: // KEY
                case 12: // V2
                    keyValues = new short[]{0x20, 0x40, 0x80, 0x10};
                    break;
                case 19: // BFT
                    keyValues = new short[]{0x20, 0x40, 0x10, 0x80};
                    break;
                case 13: // ATA
                    keyValues = new short[]{0x60, 0x40, 0x80, 0x20};
                    break;
                case 17: // FAAC
                    keyValues = new short[]{0x60, 0x90, 0x20, 0x40};
                    break;
                case 5: // Nice Flo
                    keyValues = new short[]{0x20, 0x40, 0x80, 0x10};
                    break;
                case 25: // HS1527
                    keyValues = new short[]{1 << 2, 1 << 3, 1 << 1, 1 << 0};
                    break;
                case 26: // HT6P20D
                    keyValues = new short[]{0x10, 0x20, 0x40, 0x80};
                    break;
                case 47:
                    keyValues = new short[]{0x30, 0x50};
                    break;
                case 27: // SMC5326
                    keyValues = new short[]{0x57, 0x5D, 0x75, 0xD5};
                    break;
                case 50:
                    keyValues = new short[]{0x20, 0x80};
                    break;
                case 51:
                    keyValues = new short[]{0x10, 0x80, 0x20, 0x40};
                    break;
                case 28: // PT2262
                    keyValues = new short[]{0xC0, 0x30, 0x0C, 0x03};
                    break;
                case 55:
                case 58:
                    keyValues = new short[]{0x02, 0x04, 0x01, 0x08};
                    break;
                case 56:
                    keyValues = new short[]{0x20, 0x10, 0x80, 0x40};
                    break;
                case 57:
                    keyValues = new short[]{0x80, 0x10, 0x20, 0x40};
                    break;
                case 15:
                    keyValues = new short[]{0x20};
                    break;
                case 52:
                    keyValues = new short[]{0x20, 0x40, 0x80, 0x10};
                    break;
                case 14: // Motorline
                    keyValues = new short[]{0x20, 0x40, 0x80, 0x10};
                    break;
                case 59:
                    keyValues = new short[]{0x33, 0x55, 0x11};
                    break;
                case 53://BENINCA_WP
                    keyValues = new short[]{0x08, 0x04};
                    break;
                case 61:
                    keyValues = new short[]{0x08, 0x04, 0x0C, 0x0C};
                    break;
                case 54: //garrison
                    keyValues = new short[]{0x02,0x08};

                    break;

                case 62://PT2240
                    keyValues = new short[]{0x08, 0x04, 0x02, 0x01};
                    break;
                case 63:
                    keyValues = new short[]{0x11,0x22,0x33,0x44};

                    break;
                case 48://somfy
                    keyValues = new short[]{0x8A,0x8B,0x8C};

                    break;
                case 49://liftmaster
                    keyValues = new short[]{0x2,0x0,0x1,0x1};

                    break;
                case 34://yh-1b2
                    keyValues = new short[]{0xB0,0x20,0x40,0x90};

                    break;
                case 39://yh_js979_a2
                    keyValues = new short[]{0x80,0x20,0x40,0x10};

                    break;
                case 36: //js-n23
                    keyValues = new short[]{0x90,0x20,0x40,0x60};

                    break;
                case 35://hy-26llc
                    keyValues = new short[]{0x20,0x90,0x60,0x40};

                    break;
                case 33://yh-1a2
                    keyValues = new short[]{0xB0,0x90,0x40,0x20};

                    break;

                case 29://austdoor
                    keyValues = new short[]{0x90,0x20,0x40,0x60};

                    break;
                case 41: //ty_js979_aa
                case 40: //hs_js_979_aa
                case 30://F9
                case 31://6225
                case 38://Hd_08_js_909b
                case 32: //ys-1895r
                case 37: //sj-2010
                    keyValues = new short[]{0x20,0x40,0x60,0x90};

                    break;



                default:
                    break;
            }
            // Key n gets order n, name "keyn", image i+14, type 0 and the n-th table value. For
            // brand 1 this gives (1, "key1", 14, 0, 32) and (2, "key2", 15, 0, 64).
            for (int i = 0; i < keyValues.length; i++) {
                int keyno = i + 1;
                // The key takes the order already set on remotecontroller, so
                // refreshRemoteControllerBrand must have run for a new remote before this.
                RemoteControllerKey remoteboxkey = new RemoteControllerKey(devicemac,
                        remotecontroller.getRemoteOrder(),
                        keyno,
                        "key" + keyno,
                        i + 14,
                        0,
                        keyValues[i]);
                keylist.add(remoteboxkey);
            }
            remotecontroller.setRemoteKeyList(keylist);
        }
    }

    /**
     * Each of the eight switch positions becomes one bit in two masks: id1 marks switches at 0,
     * id2 marks switches at 1, and a switch at 2 sets neither. basecode[k] ends up at bit k, and
     * id1 forms the high byte. For example, {1,0,2,0,0,0,0,0} gives id1 = 0xFA, id2 = 0x01 and an
     * ID of 0xFA01, 64001.
     */
    private int generateFixedCode(byte[] basecode) {
        int id1 = 0;
        int id2 = 0;

        for(int i=0;i<8;i++){
            id1 = id1<<1;
            id2 = id2<<1;
            if(basecode[7-i]==0){
                id1 = id1|0x01;
            }
            if(basecode[7-i]==1){
                id2 = id2|0x01;
            }
        }
        return id1<<8|id2;
    }

    /**
     * Packs two arrays of 0/1 values into one 16-bit value: list1[k] becomes bit k of the high
     * byte and list2[k] bit k of the low byte; any value other than 1 counts as 0.
     */
    private int generateFixedCode2(byte[] list1, byte[] list2) {
        int id1 = 0;
        int id2 = 0;

        for(int i=0;i<8;i++){
            id1 = id1<<1;
            id2 = id2<<1;
            if(list1[7-i]==1){
                id1 = id1|0x01;
            }
            if(list2[7-i]==1){
                id2 = id2|0x01;
            }
        }
        return id1<<8|id2;
    }
    /**
     * Reverses the ID packing for the current brand so the switch bars can show a stored remote;
     * other brands leave both arrays untouched.
     */
    private void disintegrateFixedCode() {
        if(remotecontroller.getRemoteBrand()==27|| remotecontroller.getRemoteBrand()==28) {
            // The high byte holds the 0 flags and the low byte the 1 flags. Bit pairs (1,0), (0,1)
            // and (0,0) read back as positions 0, 1 and 2. For example, 0xFA01 gives basecode
            // {1,0,2,0,0,0,0,0}. A pair with both bits set cannot come from generateFixedCode and
            // is read as 0.
            int id0 = remotecontroller.getRemoteId() >> 8 & 0x00ff;
            int id1 = remotecontroller.getRemoteId() & 0x00ff;
            for (int i = 0; i < 8; i++) {
                if (((id0 & 1) == 1) && ((id1 & 1) == 0)) {
                    basecode[i] = 0;

                } else if (((id0 & 1) == 0) && ((id1 & 1) == 1)) {
                    basecode[i] = 1;
                } else if (((id0 & 1) == 0) && ((id1 & 1) == 0)) {
                    basecode[i] = 2;
                } else {
                    basecode[i] = 0;
                }
                // Both values start at most 0xFF, so after the shift they fit in a positive byte
                // and the cast changes nothing.
                id0 = (byte) (id0 >> 1);
                id1 = (byte) (id1 >> 1);
            }
        }
        else if(remotecontroller.getRemoteBrand()==53){
            // The ID is written as binary and left-padded to at least 16 digits, so
            // charAt(length-1-i) is bit i. Bits 0 to 9 go straight into basecode2[0..9], matching
            // the brand 53 packing.
            String idbase = Integer.toBinaryString(remotecontroller.getRemoteId());
            while(idbase.length()<16){
                idbase="0"+idbase;
            }
            int length=idbase.length();
            for(int i=0;i<10;i++){
                basecode2[i]= (byte) Integer.parseInt(""+idbase.charAt(length-1-i));
            }
        }
        else if(remotecontroller.getRemoteBrand()==54){
            String idbase = Integer.toBinaryString(remotecontroller.getRemoteId());
            while(idbase.length()<16){
                idbase="0"+idbase;
            }
            int length=idbase.length();
            // Bit position of each of basecode2[0..8], undoing the low-byte order used when encoding.
            int[] bitpos={0,1,2,4,7,6,5,3,8};
            for(int i=0;i<9;i++){
                basecode2[i]= (byte) Integer.parseInt(""+idbase.charAt(length-1-bitpos[i]));
            }
            // Switch ten was packed into bit 10, which is the character eleven places from the
            // end.
            basecode2[9]= (byte) Integer.parseInt(""+idbase.charAt(length-11));
        }
    }
    /**
     * Inserts every key first and then the remote row, all within one open database session, and
     * closes the screen afterwards; a null remote or key list skips the matching inserts.
     */
    private void saveRemoteControllerToDatabase() {
    	mdatabase.open();
    	if(remotecontroller!=null) {
    		ArrayList<RemoteControllerKey> list = remotecontroller.getRemoteKeyList();
    		if(list!=null) {
    			for(RemoteControllerKey remotecontrollerkey:list) {
    				mdatabase.insertRemoteControllerKeyData(
    						remotecontrollerkey.getDeviceMac(),
    						remotecontrollerkey.getRemoteOrder(),
    						remotecontrollerkey.getKeyOrder(),
    						remotecontrollerkey.getKeyName(),
    						remotecontrollerkey.getKeyImage(),
    						remotecontrollerkey.getKeyType(),
    						remotecontrollerkey.getKeyValue());
    			}
    		}
    		mdatabase.insertRemoteControllerData(
    				remotecontroller.getDeviceMac(),
    				remotecontroller.getRemoteOrder(),
    				remotecontroller.getRemoteName(),
    				remotecontroller.getRemoteId(),
    				remotecontroller.getRemoteBrand(),
    				remotecontroller.getRemoteFrequency(),
    				remotecontroller.getRemotespeed());
    	}
    	mdatabase.close();
    	finish();
    }

    /**
     * Sends the edited remote's fields to the server; the outcome arrives in
     * updateremotecontrollerlistener.
     */
    private void reportRemoteControllerToServer() {
		HTTPUpdateRemoteController httpupdateremotecontroller = new HTTPUpdateRemoteController(this);
		httpupdateremotecontroller.setHTTPUpdateRemoteControllerListener(updateremotecontrollerlistener);
		if(remotecontroller!=null) {
			httpupdateremotecontroller.startHTTPUpdateRemoteController(
					remotecontroller.getDeviceMac(),
					remotecontroller.getRemoteOrder(),
					remotecontroller.getRemoteName(),
					remotecontroller.getRemoteId(),
					remotecontroller.getRemoteBrand(),
					remotecontroller.getRemoteFrequency(),
					remotecontroller.getRemotespeed());
		}
    }
    private HTTPUpdateRemoteControllerListener updateremotecontrollerlistener = new HTTPUpdateRemoteControllerListener() {
		@Override
		public void onHttpUpdateRemoteControllerSuccess() {
			// After the server accepts the change, only the name column of the row for this device
			// and order is updated locally before the screen closes.
			mdatabase.open();
			String[] getremotecontrollercondition1 = {"mac","r_order"};
			String[] getremotecontrollercondition2 = {devicemac, String.valueOf(remotecontroller.getRemoteOrder())};
			ContentValues values = new ContentValues();
			values.put("r_name", nameedit.getText().toString());
			mdatabase.updateData("remote_controller", values, getremotecontrollercondition1, getremotecontrollercondition2);
			mdatabase.close();
			finish();

		}

		@Override
		public void onHttpUpdateRemoteControllerFailed() {

		}
	};
	/**
	 * Starts one upload per key, all sharing the same listener, and resets the counter first so
	 * the listener can tell when every upload has succeeded.
	 */
	private void reportRemoteControllerKeyToServer() {
		if(remotecontroller!=null) {
			if(remotecontroller.getRemoteKeyList()!=null) {
				updatekeynumber=0;
				for(RemoteControllerKey remotecontrollerkey:remotecontroller.getRemoteKeyList()) {
					HTTPUpdateRemoteControllerKey httpupdateremotecontrollerkey = new HTTPUpdateRemoteControllerKey(this);
					httpupdateremotecontrollerkey.setHTTPUpdateRemoteControllerKeyListener(updateremotecontrollerkeylistener);
					httpupdateremotecontrollerkey.startHTTPUpdateRemoteControllerKey(
							remotecontrollerkey.getDeviceMac(),
							remotecontrollerkey.getRemoteOrder(),
							remotecontrollerkey.getKeyOrder(),
							remotecontrollerkey.getKeyName(),
							remotecontrollerkey.getKeyImage(),
							remotecontrollerkey.getKeyType(),
							remotecontrollerkey.getKeyValue());
				}
			}
		}
	}

	private HTTPUpdateRemoteControllerKeyListener updateremotecontrollerkeylistener = new HTTPUpdateRemoteControllerKeyListener() {
		@Override
		public void onHttpUpdateRemoteControllerKeySuccess() {
			// The save runs only when the number of successes equals the key list size; a failure
			// never increments the count.
			updatekeynumber++;
			if(updatekeynumber==remotecontroller.getRemoteKeyList().size()) {
				saveRemoteControllerToDatabase();
			}
		}

		@Override
		public void onHttpUpdateRemoteControllerKeyFailed() {
			
		}
	};
	volatile boolean isWrong = false;

    /**
     * Both request codes close this screen as soon as the started activity returns, whatever its
     * result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==133) {
            finish();
        }
        else if(requestCode==135) {
            finish();
        }
    }
}
