/*
 * Lets the user add a remote control to an RF converter device or edit a stored one, depending on
 * the enter mode in the launching Intent. Setup loads the device row and, when editing, the remote
 * and its keys from the local database, then fills a brand spinner whose position is the brand
 * number. Each brand selection applies that brand's default frequency and speed and shows only the
 * panels it needs. Radio groups and seek bars write the user's choices into the shared
 * remotecontroller and code arrays. Next packs the switches into the remote ID, then either starts
 * learning for a new remote or uploads an edit.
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

import com.blankj.utilcode.util.LogUtils;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Ble.ClientManager;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPUpdateRemoteController;
import com.cydeno.safemate.HTTP.HTTPUpdateRemoteControllerKey;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerKeyListener;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.RemoteController;
import com.cydeno.safemate.Model.RemoteControllerKey;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

import java.util.ArrayList;

/**
 * One instance is the click, spinner, radio group and seek bar listener for its own views, so each
 * callback below tells its sources apart by view id rather than by separate listener objects.
 */
public class RemoteControllerAddNew3Activity extends BaseUI implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "RemoteControllerAddNew3";

    /**
     * Starts empty and is replaced by the uppercased ble_mac of the device row. It is the key for
     * the connection-status lookup and for listener registration, so getLocalDatabase has to run
     * before onCreate reads the status.
     */
    private String deviceBleMac = "";
    private ImageButton backbtn;
    private Button nextbtn;

    private EditText nameedit;

    private RelativeLayout brandlayout;
    private Spinner brandspinner;
    private ArrayList<String> brandarraylist;
    private String[] brandlist;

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
    private RelativeLayout id9layout;
    private RelativeLayout id10layout;
    /**
     * ID switches. For brands 27 and 28 the first eight get a range of 0 to 2; for brands 53 and
     * 54 the first eight are capped at 1 and the ninth and tenth panels are shown as well.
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

    /**
     * The converter's mac from the Intent. It selects the device row, the stored remote and its
     * keys, and is stamped on every new remote and key built here.
     */
    private String devicemac;
    /**
     * False only when the Intent's enter mode is 1. The flag decides whether brand changes stamp a
     * new order and ID, whether the name box is prefilled, whether the brand picker is visible,
     * and whether next starts learning or uploads an edit.
     */
    private boolean addnewremote=true;
    /**
     * Order of the remote being edited; together with devicemac it picks the remote_controller row
     * and, through that row, the key rows.
     */
    private int currentremoteorder;
    /**
     * Highest order already used on the device, passed in by the caller. A new remote takes this
     * plus one, so with 3 the new remote gets order 4; without the extra it is 0 and the new
     * remote gets order 1.
     */
    private int maxremoteorder=0;

    private Database mdatabase;
    /**
     * Keys read for an edited remote; a new remote gets its list from getRemoteKey instead.
     */
    private ArrayList<RemoteControllerKey> remotekeylist;
    /**
     * Shared model that every listener writes into. In add mode it is created in getIntentExtra;
     * in edit mode it comes from the database and stays null if no stored row matches.
     */
    private RemoteController remotecontroller;

    /**
     * Device row values filled by getLocalDatabase. If no row matches they keep their defaults, so
     * deviceproject is then 0.
     */
    private String devicename;
    private int devicetype;
    private int deviceproject;
    private String deviceip;
    private int deviceonline;
    private int devicestatus;
    private int devicerssi;

    /**
     * Counts successful key uploads since reportRemoteControllerKeyToServer last reset it; only
     * when it reaches the key list size is the remote saved locally.
     */
    private int updatekeynumber=0;

    /**
     * One three-state switch per position for brands 27 and 28, each 0, 1 or 2. generateFixedCode
     * packs it into the ID and disintegrateFixedCode unpacks it.
     */
    private byte[] basecode = {0,0,0,0,0,0,0,0};
    /**
     * Ten one-bit switches for brands 53 and 54. Positions 8 and 9 go into the high byte of the ID
     * and positions 0 to 7 into the low byte, in an order that depends on the brand.
     */
    private byte[] basecode2 = {0,0,0,0,0,0,0,0,0,0};

    /**
     * From the Intent's device_connect_mode extra, false when absent, and passed on unchanged to
     * RemoteControllerWaitingActivity.
     */
    private boolean isBle;
    /**
     * Read once in onCreate and afterwards changed only by bleConnectStatusListener while that
     * listener is registered.
     */
    private boolean isBleConnected;
    private SystemManager sysManager;

    /**
     * Order matters here. The Intent extras give devicemac and the mode that the database queries
     * need. The database gives deviceproject and the remote that initRemoteDataToUI shows.
     * initView must run before that so the views exist. The connection flag is read last because
     * deviceBleMac is only known after getLocalDatabase.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_controller_add_new3);
        getIntentExtra();
        initDatabase();
        initSystemManager();
        initView();
        initRemoteDataToUI();

        // 2 = device connected
        isBleConnected = ClientManager.getClient().getConnectStatus(deviceBleMac) == 2;
    }
    /**
     * Registers the connection listener each time the screen comes to the front; onPause removes
     * it with the same mac, so status changes only reach this activity between these two calls.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        ClientManager.getClient().registerConnectStatusListener(deviceBleMac, bleConnectStatusListener);
    }
    /**
     * Mirrors onResume, so every registration made there has a matching removal before the
     * activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ");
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
    /**
     * Both buttons route through here. Next does nothing unless checkRemoteName passes; then the
     * typed name goes into the model and the ID switches are packed into the remote ID, and the
     * mode decides what follows.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // Back closes the screen without saving or uploading anything; the model built so far
            // is dropped.
            case R.id.rf_converter_add_remote_controller_back_btn:
                finish();
                break;
            case R.id.rf_converter_add_remote_controller_next_btn:
                if(checkRemoteName()) {
                    // Add mode builds the key table for the chosen brand here, so the remote
                    // handed to RemoteControllerWaitingActivity already carries its keys.
                    if(addnewremote) {
                        remotecontroller.setRemoteName(nameedit.getText().toString());
                        // Runs after the name is set and before the Intent is filled, because the
                        // remote is put into the Intent with whatever ID it holds at that point.
                        getRemoteEncodingId();
                        getRemoteKey();

                        Intent remotelearningintent = new Intent();
                        remotelearningintent.setClass(this, RemoteControllerWaitingActivity.class);
                        // Project 11 devices get learning mode 6 and all others mode 8; the same
                        // project value also picked the v4 brand list in initRemoteDataToUI.
                        if(deviceproject==11){
                            remotelearningintent.putExtra("remote_controller_learning_mode", 6);
                        }else {
                            remotelearningintent.putExtra("remote_controller_learning_mode", 8);
                        }
                        // RemoteControllerWaitingActivity receives the remote as a one-element
                        // parcelable list under rf_converter_remote_controller, together with the
                        // connect mode.
                        ArrayList<RemoteController> remotecontrollerlist = new ArrayList<>();
                        remotecontrollerlist.add(remotecontroller);
                        remotelearningintent.putParcelableArrayListExtra("rf_converter_remote_controller", remotecontrollerlist);
                        remotelearningintent.putExtra("device_connect_mode", isBle);
                        // Request code 135 is matched in onActivityResult, which closes this
                        // screen once RemoteControllerWaitingActivity returns.
                        startActivityForResult(remotelearningintent, 135);
                    }else {
                        remotecontroller.setRemoteName(nameedit.getText().toString());
                        getRemoteEncodingId();
                        reportRemoteControllerToServer();
                    }
                }
                break;
        }
    }
    /**
     * Runs for every spinner selection, including the one caused by setSelection in
     * initRemoteDataToUI, and the position it receives is the brand number.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // In add mode the selected entry of the v3 brand array becomes the suggested name; an
        // edited remote keeps the name restored from the database.
        String[] wfrbrandarray = getResources().getStringArray(R.array.yet6956_v3_wfr_brand);
        LogUtils.d("positon === " + position);
        if(addnewremote) {
            nameedit.setText(wfrbrandarray[position]);
        }
        // refreshRemoteControllerBrand overwrites frequency and speed with the brand's defaults,
        // so the stored values are kept first and put back in edit mode. For example an edited
        // brand 25 remote stored at 31500 with speed 1 stays so, instead of falling back to 43392
        // and speed 2.
        int storedfrequency = remotecontroller.getRemoteFrequency();
        int storedspeed = remotecontroller.getRemotespeed();
        refreshRemoteControllerBrand(position);
        if(!addnewremote) {
            remotecontroller.setRemoteFrequency(storedfrequency);
            remotecontroller.setRemotespeed(storedspeed);
        }
        refreshRemoteImage(position);
    }

    /**
     * Shows the picture for spinner positions 0 to 60; any other position falls back to the same
     * picture as position 0.
     */
    private void refreshRemoteImage(int index) {

        switch (index) {
            case 0:        // 自定义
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
            case 8:        // Fadini
                ivRemoteController.setImageResource(R.drawable.remote_8_fadini);
                break;
            case 9:
                ivRemoteController.setImageResource(R.drawable.remote_9_equo);
                break;
            case 10:        // Sommer PRO
                ivRemoteController.setImageResource(R.drawable.remote_10_sommer);
                break;
            case 11:        // ECOSTAR
                ivRemoteController.setImageResource(R.drawable.remote_11_horman_ecostar);
                break;
            case 12:        // Roller V2
                ivRemoteController.setImageResource(R.drawable.remote_12_v2);
                break;
            case 13:        // CAME ATA
                ivRemoteController.setImageResource(R.drawable.remote_13_ata);
                break;
            case 14:        // Motorline
                ivRemoteController.setImageResource(R.drawable.remote_14_motorline);
                break;
            case 15:        // Centurion
                ivRemoteController.setImageResource(R.drawable.remote_15_centurion);
                break;
            case 16:        // Hi-Land
                ivRemoteController.setImageResource(R.drawable.remote_16_hiland);
                break;
            case 17:
                ivRemoteController.setImageResource(R.drawable.remote_17_faac);
                break;
            case 18:        // YET
                ivRemoteController.setImageResource(R.drawable.remote_18_yet);
                break;
            case 19:        // BFT_MITTO
                ivRemoteController.setImageResource(R.drawable.remote_19_bft);
                break;
            case 20:        // Alutech AT-4
                ivRemoteController.setImageResource(R.drawable.remote_20_alutech_at_4);
                break;
            case 21:        // SMILO
                ivRemoteController.setImageResource(R.drawable.remote_21_nice_smlio);
                break;
            case 22:        // Came TOP-432NA
                ivRemoteController.setImageResource(R.drawable.remote_22_came_top_na);
                break;
            case 23:        // Came TOP-432EE
                ivRemoteController.setImageResource(R.drawable.remote_23_came_top_ee);
                break;
            case 24:        // Came TOP-432EV
                ivRemoteController.setImageResource(R.drawable.remote_24_came_top_ev);
                break;
            case 25:        // HS1527
                ivRemoteController.setImageResource(R.drawable.remote_25_hs1527);
                break;
            case 26:        // HT6P20D
                ivRemoteController.setImageResource(R.drawable.remote_26_ht6p20d);
                break;
            case 27:        // SMC5326
                ivRemoteController.setImageResource(R.drawable.remote_27_smc5326);
                break;
            case 28:        // PT2262
                ivRemoteController.setImageResource(R.drawable.remote_28_pt2262);
                break;
            case 29:        // AUSTDOOR
                ivRemoteController.setImageResource(R.drawable.remote_29_austdoor);
                break;
            case 30:        // F9
                ivRemoteController.setImageResource(R.drawable.remote_30_f9);
                break;
            case 31:        // 6225
                ivRemoteController.setImageResource(R.drawable.remote_31_6225);
                break;
            case 32:        // YS-1895R
                ivRemoteController.setImageResource(R.drawable.remote_32_ys_1895r);
                break;
            case 33:        // YH-1A2
                ivRemoteController.setImageResource(R.drawable.remote_33_yh_1a2);
                break;
            case 34:        // YH-1B2
                ivRemoteController.setImageResource(R.drawable.remote_34_yh_1b2);
                break;
            case 35:        // HY-26LLC
                ivRemoteController.setImageResource(R.drawable.remote_35_hy_26llc);
                break;
            case 36:        // JS-N23AA
                ivRemoteController.setImageResource(R.drawable.remote_36_js_n23aa);
                break;
            case 37:        // JS-SJ2010
                ivRemoteController.setImageResource(R.drawable.remote_37_sj2010);
                break;
            case 38:    // HD-08-JS-909B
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
                ivRemoteController.setImageResource(R.drawable.autozon);
                break;
            default:
                ivRemoteController.setImageResource(R.drawable.remote_0_custom);
                break;

        }
    }

    /**
     * Nothing to do: the model keeps whatever the last selection set.
     */
    @Override
    public void onNothingSelected(AdapterView<?>adapterView) {
    }
    /**
     * Fires for user taps and also for setChecked calls made by refreshRemoteControllerBrand and
     * initRemoteDataToUI, so those calls update the model too. Each frequency button stores one
     * fixed value, and the four speed groups all write the one speed field.
     */
    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int checkid) {
        if(radiogroup.getId()==R.id.rf_converter_add_remote_controller_frequency_radio_group) {
            switch(checkid) {
                case R.id.rf_converter_add_remote_controller_frequency1_btn:        //433.92
                    // Frequencies are stored without the decimal point, so the button for 433.92
                    // stores 43392.
                    remotecontroller.setRemoteFrequency(43392);
                    break;
                case R.id.rf_converter_add_remote_controller_frequency2_btn:        //868.80
                    remotecontroller.setRemoteFrequency(86880);
                    break;
                case R.id.rf_converter_add_remote_controller_frequency3_btn:        //315.00
                    remotecontroller.setRemoteFrequency(31500);
                    break;
                case R.id.rf_converter_add_remote_controller_frequency4_btn:        //330.00
                    remotecontroller.setRemoteFrequency(33000);
                    break;
                case R.id.rf_converter_add_remote_controller_frequency5_btn:        //434.40
                    remotecontroller.setRemoteFrequency(43440);
                    break;
            }
        }else if(radiogroup.getId()==R.id.rf_converter_add_remote_controller_speed1_radio_group) {
            // Each speed group maps its first, second and third button to speed 1, 2 and 3;
            // refreshRemoteControllerBrand shows group 1, 2, 3 or 4 only for brand 25, 26, 27 or
            // 28 respectively.
            switch(checkid) {
                case R.id.rf_converter_add_remote_controller_speed11_btn:
                    remotecontroller.setRemotespeed(1);
                    break;
                case R.id.rf_converter_add_remote_controller_speed12_btn:
                    remotecontroller.setRemotespeed(2);
                    break;
                case R.id.rf_converter_add_remote_controller_speed13_btn:
                    remotecontroller.setRemotespeed(3);
                    break;
            }
        }else if(radiogroup.getId()==R.id.rf_converter_add_remote_controller_speed2_radio_group) {
            switch(checkid) {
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
        }else if(radiogroup.getId()==R.id.rf_converter_add_remote_controller_speed3_radio_group) {
            switch(checkid) {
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
        }else if(radiogroup.getId()==R.id.rf_converter_add_remote_controller_speed4_radio_group) {
            switch(checkid) {
                case R.id.rf_converter_add_remote_controller_speed41_btn:
                    remotecontroller.setRemotespeed(1);
                    break;
                case R.id.rf_converter_add_remote_controller_speed42_btn:
                    remotecontroller.setRemotespeed(2);
                    break;
                case R.id.rf_converter_add_remote_controller_speed43_btn:
                    remotecontroller.setRemotespeed(3);
                    break;
            }
        }
    }
    /**
     * Also fires for setProgress calls, which keeps the code arrays in step when
     * initRemoteDataToUI restores saved switches. The current brand decides the target: 27 and 28
     * write basecode, 53 and 54 write basecode2, and with any other brand a move is not recorded.
     */
    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromuser) {
        switch(seekbar.getId()) {
            case R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar:
                if(remotecontroller.getRemoteBrand()==27 || remotecontroller.getRemoteBrand()==28) {
                    basecode[0] = (byte)progress;
                }else if((remotecontroller.getRemoteBrand()==53) || (remotecontroller.getRemoteBrand()==54)) {
                    basecode2[0] = (byte)progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding2_seek_bar:
                if(remotecontroller.getRemoteBrand()==27 || remotecontroller.getRemoteBrand()==28) {
                    basecode[1] = (byte)progress;
                }else if((remotecontroller.getRemoteBrand()==53) || (remotecontroller.getRemoteBrand()==54)) {
                    basecode2[1] = (byte)progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding3_seek_bar:
                if(remotecontroller.getRemoteBrand()==27 || remotecontroller.getRemoteBrand()==28) {
                    basecode[2] = (byte)progress;
                }else if((remotecontroller.getRemoteBrand()==53) || (remotecontroller.getRemoteBrand()==54)) {
                    basecode2[2] = (byte)progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding4_seek_bar:
                if(remotecontroller.getRemoteBrand()==27 || remotecontroller.getRemoteBrand()==28) {
                    basecode[3] = (byte)progress;
                }else if((remotecontroller.getRemoteBrand()==53) || (remotecontroller.getRemoteBrand()==54)) {
                    basecode2[3] = (byte)progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding5_seek_bar:
                if(remotecontroller.getRemoteBrand()==27 || remotecontroller.getRemoteBrand()==28) {
                    basecode[4] = (byte)progress;
                }else if((remotecontroller.getRemoteBrand()==53) || (remotecontroller.getRemoteBrand()==54)) {
                    basecode2[4] = (byte)progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding6_seek_bar:
                if(remotecontroller.getRemoteBrand()==27 || remotecontroller.getRemoteBrand()==28) {
                    basecode[5] = (byte)progress;
                }else if((remotecontroller.getRemoteBrand()==53) || (remotecontroller.getRemoteBrand()==54)) {
                    basecode2[5] = (byte)progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding7_seek_bar:
                if(remotecontroller.getRemoteBrand()==27 || remotecontroller.getRemoteBrand()==28) {
                    basecode[6] = (byte)progress;
                }else if((remotecontroller.getRemoteBrand()==53) || (remotecontroller.getRemoteBrand()==54)) {
                    basecode2[6] = (byte)progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar:
                if(remotecontroller.getRemoteBrand()==27 || remotecontroller.getRemoteBrand()==28) {
                    basecode[7] = (byte)progress;
                }else if((remotecontroller.getRemoteBrand()==53) || (remotecontroller.getRemoteBrand()==54)) {
                    basecode2[7] = (byte)progress;
                }
                break;
            // The ninth and tenth switches only feed basecode2, since basecode holds eight entries
            // and brands 27 and 28 hide these panels.
            case R.id.rf_converter_add_remote_controller_id_encoding9_seek_bar:
                if((remotecontroller.getRemoteBrand()==53) || (remotecontroller.getRemoteBrand()==54)) {
                    basecode2[8] = (byte)progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding10_seek_bar:
                if((remotecontroller.getRemoteBrand()==53) || (remotecontroller.getRemoteBrand()==54)) {
                    basecode2[9] = (byte)progress;
                }
                break;
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
    }

    /**
     * Looks up every view and hooks this activity in as listener. The frequency, speed and ID
     * panels start hidden; refreshRemoteControllerBrand later shows the ones the chosen brand
     * needs.
     */
    private void initView() {
        backbtn = (ImageButton) findViewById(R.id.rf_converter_add_remote_controller_back_btn);
        if(backbtn!=null) {
            backbtn.setOnClickListener(this);
        }

        nextbtn = (Button) findViewById(R.id.rf_converter_add_remote_controller_next_btn);
        if(nextbtn!=null) {
            nextbtn.setOnClickListener(this);
        }

        nameedit = (EditText) findViewById(R.id.rf_converter_add_remote_controller_name_edit);

        brandlayout = (RelativeLayout) findViewById(R.id.rf_converter_add_remote_controller_brand_layout);
        brandspinner = (Spinner) findViewById(R.id.rf_converter_add_remote_controller_brand_spinner);
        if(brandspinner!=null) {
            brandspinner.setOnItemSelectedListener(this);
        }

        frequencylayout = (RelativeLayout) findViewById(R.id.rf_converter_add_remote_controller_frequency_layout);
        frequencygroup = (RadioGroup) findViewById(R.id.rf_converter_add_remote_controller_frequency_radio_group);
        frequency1radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency1_btn);
        frequency2radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency2_btn);
        frequency3radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency3_btn);
        frequency4radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency4_btn);
        frequency5radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency5_btn);
        // Hidden until a brand that offers a frequency choice is selected.
        if(frequencylayout!=null) {
            frequencylayout.setVisibility(View.GONE);
        }
        if(frequencygroup!=null) {
            frequencygroup.setOnCheckedChangeListener(this);
        }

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
        // The speed views are used here without null checks, so the layout has to define all four
        // groups and their panel.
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
        // Every ID bar reports to onProgressChanged, which routes the value into basecode or
        // basecode2 by bar id.
        if(idencoding1!=null) {
            idencoding1.setOnSeekBarChangeListener(this);
        }
        if(idencoding2!=null) {
            idencoding2.setOnSeekBarChangeListener(this);
        }
        if(idencoding3!=null) {
            idencoding3.setOnSeekBarChangeListener(this);
        }
        if(idencoding4!=null) {
            idencoding4.setOnSeekBarChangeListener(this);
        }
        if(idencoding5!=null) {
            idencoding5.setOnSeekBarChangeListener(this);
        }
        if(idencoding6!=null) {
            idencoding6.setOnSeekBarChangeListener(this);
        }
        if(idencoding7!=null) {
            idencoding7.setOnSeekBarChangeListener(this);
        }
        if(idencoding8!=null) {
            idencoding8.setOnSeekBarChangeListener(this);
        }
        if(idencoding9!=null){
            idencoding9.setOnSeekBarChangeListener(this);
        }
        if(idencoding10!=null) {
            idencoding10.setOnSeekBarChangeListener(this);
        }
        if(idlayout!=null) {
            idlayout.setVisibility(View.GONE);
        }
        ivRemoteController = findViewById(R.id.rf_converter_add_remote_controller_iv);
    }

    /**
     * Prepares the form for the current mode and, when editing, copies the stored remote into the
     * name box, spinner, radio buttons and ID bars.
     */
    private void initRemoteDataToUI(){
        // The brand picker is shown only for new remotes, so the brand of an edited remote cannot
        // be changed on this screen.
        if(addnewremote){
            brandlayout.setVisibility(View.VISIBLE);
            nextbtn.setText(getResources().getString(R.string.rf_converter_add_remote_controller_next_btn));
        }else{
            brandlayout.setVisibility(View.GONE);
            nextbtn.setText(getResources().getString(R.string.rf_converter_add_remote_controller_save_btn));
        }
        String[] wfrbrandarray ;
        // Project 11 devices use the v4 brand array and all others the v3 one; the adapter
        // position becomes the brand number stored in the model.
        if(deviceproject==11){
            wfrbrandarray = getResources().getStringArray(R.array.yet6956_v4_wfr_brand);
        }else {
            wfrbrandarray = getResources().getStringArray(R.array.yet6956_v3_wfr_brand);
        }
        ArrayAdapter<String> wfrbrandarrayAdapter =new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, wfrbrandarray);
        wfrbrandarrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        brandspinner.setAdapter(wfrbrandarrayAdapter);

        // The rest applies only to edits, and is skipped when no stored remote was found.
        if(!addnewremote) {
            if(remotecontroller!=null) {
                nameedit.setText(remotecontroller.getRemoteName());
                // Spinner position equals the brand number. The selection listener runs after this
                // and reapplies brand settings, which is why onItemSelected keeps the stored
                // frequency and speed.
                brandspinner.setSelection(remotecontroller.getRemoteBrand());
                // The radio matching the stored frequency is checked; a value with no button, such
                // as 36500, leaves all five unchecked.
                if(remotecontroller.getRemoteFrequency()==43392) {
                    frequency1radio.setChecked(true);
                }else if(remotecontroller.getRemoteFrequency()==86880) {
                    frequency2radio.setChecked(true);
                }else if(remotecontroller.getRemoteFrequency()==31500) {
                    frequency3radio.setChecked(true);
                }else if(remotecontroller.getRemoteFrequency()==33000) {
                    frequency4radio.setChecked(true);
                }else if(remotecontroller.getRemoteFrequency()==43440) {
                    frequency5radio.setChecked(true);
                }
                // Only brands 25 to 28 have a speed group, each with its own buttons, so the
                // stored speed 1, 2 or 3 is checked in the group belonging to that brand.
                if(remotecontroller.getRemoteBrand()==25) {
                    if(remotecontroller.getRemotespeed()==1) {
                        speed11radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed()==2) {
                        speed12radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed()==3) {
                        speed13radio.setChecked(true);
                    }
                }else if(remotecontroller.getRemoteBrand()==26) {
                    if(remotecontroller.getRemotespeed()==1) {
                        speed21radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed()==2) {
                        speed22radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed()==3) {
                        speed23radio.setChecked(true);
                    }
                }else if(remotecontroller.getRemoteBrand()==27) {
                    if(remotecontroller.getRemotespeed()==1) {
                        speed31radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed()==2) {
                        speed32radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed()==3) {
                        speed33radio.setChecked(true);
                    }
                }else if(remotecontroller.getRemoteBrand()==28) {
                    if(remotecontroller.getRemotespeed()==1) {
                        speed41radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed()==2) {
                        speed42radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed()==3) {
                        speed43radio.setChecked(true);
                    }
                }
                // The stored ID is unpacked into basecode or basecode2 first, so the bars below
                // can be set from those arrays.
                disintegrateFixedCode();
                // Brands 27 and 28 get a 0 to 2 range on eight bars, with each bar set to its
                // three-state switch.
                if((remotecontroller.getRemoteBrand()==27) || (remotecontroller.getRemoteBrand()==28)){
                    idencoding1.setMax(2);
                    idencoding2.setMax(2);
                    idencoding3.setMax(2);
                    idencoding4.setMax(2);
                    idencoding5.setMax(2);
                    idencoding6.setMax(2);
                    idencoding7.setMax(2);
                    idencoding8.setMax(2);

                    idencoding1.setProgress((int)basecode[0]);
                    idencoding2.setProgress((int)basecode[1]);
                    idencoding3.setProgress((int)basecode[2]);
                    idencoding4.setProgress((int)basecode[3]);
                    idencoding5.setProgress((int)basecode[4]);
                    idencoding6.setProgress((int)basecode[5]);
                    idencoding7.setProgress((int)basecode[6]);
                    idencoding8.setProgress((int)basecode[7]);
                }else if((remotecontroller.getRemoteBrand()==53) || (remotecontroller.getRemoteBrand()==54)){
                    idencoding1.setMax(1);
                    idencoding2.setMax(1);
                    idencoding3.setMax(1);
                    idencoding4.setMax(1);
                    idencoding5.setMax(1);
                    idencoding6.setMax(1);
                    idencoding7.setMax(1);
                    idencoding8.setMax(1);

                    idencoding1.setProgress((int)basecode2[0]);
                    idencoding2.setProgress((int)basecode2[1]);
                    idencoding3.setProgress((int)basecode2[2]);
                    idencoding4.setProgress((int)basecode2[3]);
                    idencoding5.setProgress((int)basecode2[4]);
                    idencoding6.setProgress((int)basecode2[5]);
                    idencoding7.setProgress((int)basecode2[6]);
                    idencoding8.setProgress((int)basecode2[7]);
                    idencoding9.setProgress((int)basecode2[8]);
                    idencoding10.setProgress((int)basecode2[9]);
                }
            }
        }
    }
    /**
     * Enter mode 1 means editing the remote found by remote_controller_order; any other value,
     * including a missing extra, means adding one, which gets a fresh model and the caller's
     * highest order.
     */
    private void getIntentExtra() {
        Intent intent = getIntent();
        devicemac = intent.getStringExtra("device_mac");
        int mode = intent.getIntExtra("rf_converter_enter_mode", 0);
        if(mode==1) {
            addnewremote = false;
            currentremoteorder = intent.getIntExtra("remote_controller_order",0);
        }else {
            addnewremote = true;
            maxremoteorder = intent.getIntExtra("rf_converter_max_remote_order",0);
            // The model must exist before the first spinner selection, because
            // refreshRemoteControllerBrand writes into it.
            remotecontroller = new RemoteController();
        }
        // Read in both modes and passed on to RemoteControllerWaitingActivity in add mode.
        isBle = intent.getBooleanExtra("device_connect_mode", false);
    }
    /**
     * The device row is loaded in both modes; the remote and its keys only when editing, which
     * replaces the model with the stored one.
     */
    private void initDatabase() {
        mdatabase = new Database(this);
        getLocalDatabase();
        if(!addnewremote) {
            getRemoteControllerFromDatabase();
        }
    }

    /**
     * Reads the converter's row by mac and copies its columns into the device fields. Without a
     * match every field keeps its default, so for example deviceproject 0 selects the v3 brands
     * and learning mode 8.
     */
    private void getLocalDatabase() {
        mdatabase.open();
        String[] columns = new String[]{"name",
                "type",
                "project",
                "ip",
                "online",
                "status",
                "rssi",
                "ble_mac"};
        Cursor cursor = mdatabase.queryData("rf_converter_device", columns, "mac", devicemac);
        // Only the first matching row is used.
        if(cursor!=null && cursor.moveToFirst()) {
            devicename = cursor.getString(cursor.getColumnIndex("name"));
            devicetype = cursor.getInt(cursor.getColumnIndex("type"));
            deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
            deviceip = cursor.getString(cursor.getColumnIndex("ip"));
            deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
            devicestatus = cursor.getInt(cursor.getColumnIndex("status"));
            devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
            deviceBleMac = cursor.getString(cursor.getColumnIndex("ble_mac")).toUpperCase();
        }
        mdatabase.close();
    }
    /**
     * Finds the remote by device mac and order, builds the model from its row, then loads its keys
     * by the row's own mac and order and attaches them. With no matching remote both the model and
     * the key list stay null.
     */
    private void getRemoteControllerFromDatabase() {
        mdatabase.open();
        String[] columns = new String[]{"mac", "r_order"};
        String[] cellvalues = new String[]{devicemac, String.valueOf(currentremoteorder)};
        Cursor cursor = mdatabase.queryData("remote_controller", columns, cellvalues);
        // Only the first matching remote row is read; its id column becomes the remote ID that
        // disintegrateFixedCode later unpacks.
        if(cursor!=null && cursor.moveToFirst()) {
            String remotemac = cursor.getString(cursor.getColumnIndex("mac"));
            int remoteorder = cursor.getInt(cursor.getColumnIndex("r_order"));
            String remotename = cursor.getString(cursor.getColumnIndex("r_name"));
            int remoteid = cursor.getInt(cursor.getColumnIndex("id"));
            int remotebrand = cursor.getInt(cursor.getColumnIndex("brand"));
            int remotefreq = cursor.getInt(cursor.getColumnIndex("frequency"));
            int remotespeed = cursor.getInt(cursor.getColumnIndex("speed"));
            remotecontroller = new RemoteController(remotemac, remoteorder, remotename, remoteid, remotebrand, remotefreq, remotespeed);

            // The list is created only when a remote row exists, so an edited remote always gets a
            // list, possibly empty.
            remotekeylist = new ArrayList<>();
            columns = new String[]{"mac", "r_order"};
            cellvalues = new String[]{remotemac, String.valueOf(remoteorder)};
            // The key query passes k_order as its extra argument, and rows are added to the list
            // in the order the cursor returns them.
            cursor = mdatabase.queryData("remote_controller_key", columns, cellvalues, "k_order");
            if(cursor!=null && cursor.moveToFirst()) {
                for(int i=0;i<cursor.getCount();i++) {
                    cursor.moveToPosition(i);
                    int keyorder = cursor.getInt(cursor.getColumnIndex("k_order"));
                    String keyname = cursor.getString(cursor.getColumnIndex("k_name"));
                    int keyimage = cursor.getInt(cursor.getColumnIndex("image"));
                    int keytype = cursor.getInt(cursor.getColumnIndex("type"));
                    int keyvalue = cursor.getInt(cursor.getColumnIndex("value"));
                    RemoteControllerKey remotecontrollerkey = new RemoteControllerKey(remotemac, remoteorder, keyorder, keyname, keyimage, keytype, keyvalue);
                    remotekeylist.add(remotecontrollerkey);
                }
            }
            // The model holds a reference to this list, so remotekeylist and the model's key list
            // are the same object.
            remotecontroller.setRemoteKeyList(remotekeylist);
        }
        mdatabase.close();
    }
    private void initSystemManager() {
        sysManager = new SystemManager(this);
    }
    /**
     * Copies the ten seek bar positions into basecode2.
     */
    private void readIdEncodingToBasecode2() {
        // Reading the bars brings basecode2 up to date after a switch to brand 53 or 54, since
        // moves made while another brand was selected were not recorded there.
        SeekBar[] bars = {idencoding1, idencoding2, idencoding3, idencoding4, idencoding5,
                idencoding6, idencoding7, idencoding8, idencoding9, idencoding10};
        for(int i=0;i<bars.length;i++) {
            basecode2[i] = (byte)bars[i].getProgress();
        }
    }
    /**
     * Applies a brand's settings: which of the frequency, speed and ID panels show, and the brand,
     * frequency and speed written to the model. In add mode each case also stamps devicemac and
     * the next order, and most cases set an ID from PhoneBase's current-date value divided by
     * 1000; brands 27, 28, 53 and 54 leave the ID to getRemoteEncodingId.
     */
    private void refreshRemoteControllerBrand(int position) {
        switch(position) {
            // Default sits first but still only catches positions no case lists, such as 0. It
            // stores brand 0 and speed 0 and resets frequency to 0, the last only in add mode.
            default:
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                // Even position 0 gets a date-based ID in add mode.
                if(addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    // The order is recomputed from the unchanged maxremoteorder on each selection,
                    // so switching brands several times still gives the same order.
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                    remotecontroller.setRemoteFrequency(0);
                }
                remotecontroller.setRemoteBrand(0);
                remotecontroller.setRemotespeed(0);
                break;
            case 1:        // BEN
            case 2:        // Doorhan_IL
            case 3:
            case 4:        // GBD
            case 5:
            case 6:        // DEA
            case 7:        // PEC
            case 8:        // Fadini
            case 9:        // EQUO
            case 11:    // Horman EcoStar
            case 12:    // Roller V2
            case 13:    // CAME ATA
            case 15:    // Centurion
            case 16:    // HiLand
            case 18:    // YET
            case 19:    // BFT MITTO
            case 20:    // Alutech AT-4
            case 21:    // NICE SMOLIO
            case 22:    // CAME_TOP_432NA
            case 23:    // CAME_TOP_432EE
            case 24:    // CAME_TOP_432EV
            case 37:
            case 39:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 50:
            case 51:
            case 52:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
                // The listed brands need no user settings, so all three panels hide and the remote
                // is fixed at 43392 with speed 0.
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            // Case 10 offers only the second and fifth frequency buttons and stores 43440.
            case 10:    // SOMMER PRO
                frequency1radio.setVisibility(View.GONE);
                frequency2radio.setVisibility(View.VISIBLE);
                frequency3radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.VISIBLE);
                frequencylayout.setVisibility(View.VISIBLE);
                idlayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                if(addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                    // setChecked fires onCheckedChanged, which writes the same 43440 that the
                    // lines below store again.
                    frequency5radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43440);
                remotecontroller.setRemotespeed(0);
                break;
            case 14:    // Motorline
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(86880);
                remotecontroller.setRemotespeed(0);
                break;
            // Case 17 offers the first two frequency buttons and defaults to the first, 43392.
            case 17:
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.VISIBLE);
                frequency3radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.GONE);
                frequencylayout.setVisibility(View.VISIBLE);
                idlayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                if(addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                    frequency1radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            // Brands 25 to 28 share frequency buttons 1, 3 and 4 and each shows its own speed
            // group. All four default to 43392, with speed 2 for 25 to 27 and speed 3 for 28.
            case 25:		// HS1527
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
                if(addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                    frequency1radio.setChecked(true);
                    speed12radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
                break;
            case 26:		// HT6P20D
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
                if(addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                    frequency1radio.setChecked(true);
                    speed22radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
                break;
            case 27:		// SMC5326 433.92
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

                // Brand 27 also shows eight three-state ID switches with the ninth and tenth
                // hidden; its ID is built from the switches, so no date-based ID is stamped.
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
                // Only the mac and order are stamped; setChecked here fires onCheckedChanged,
                // which sets the frequency and speed that follow anyway.
                if(addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    frequency1radio.setChecked(true);
                    speed32radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
                break;
            case 28:		// PT2262	433.92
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
                if(addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    frequency1radio.setChecked(true);
                    speed43radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(3);
                break;
            // Brands 29, 33, 34 and 49 hide every panel and share frequency 31500.
            case 29:        // AUSTDOOR
            case 33:        // YH-1A2
            case 34:        // YH-1B2
            case 49:		// LM
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(31500);
                remotecontroller.setRemotespeed(0);
                break;
            // These five positions store 36500 with every panel hidden.
            case 30:		// F9
			case 31:		//6225
            case 38:		//JS
            case 40:        // JS-HS979-AA
            case 41:        // TY-JS979-AA
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(36500);
                remotecontroller.setRemotespeed(0);
                break;
            // Positions 32 and 36 store 33600 with every panel hidden.
            case 32:		// YS-1895R
            case 36:		// JS-N23AA
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(33600);
                remotecontroller.setRemotespeed(0);
                break;
			// Position 35 stores 34650 with every panel hidden.
			case 35:		// HY-26LLC
				frequencylayout.setVisibility(View.GONE);
				speedlayout.setVisibility(View.GONE);
				idlayout.setVisibility(View.GONE);
				if(addnewremote){
					remotecontroller.setDeviceMac(devicemac);
					remotecontroller.setRemoteOrder(maxremoteorder+1);
					remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
				}
				remotecontroller.setRemoteBrand(position);
				remotecontroller.setRemoteFrequency(34650);
				remotecontroller.setRemotespeed(0);
				break;
            // Position 48 stores 43342 with every panel hidden.
            case 48: //somfy 433.42MHz
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43342);
                remotecontroller.setRemotespeed(0);
                break;
            // Brands 53 and 54 show all ten one-bit switches and read the bars into basecode2 so
            // the ID reflects their current positions; 53 stores 43392 and 54 stores 38000.
            case 53:        // Beninca Wave PRO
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
                if(addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                }
                readIdEncodingToBasecode2();
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 54:        // Garrison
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
                if(addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                }
                readIdEncodingToBasecode2();
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(38000);
                remotecontroller.setRemotespeed(0);
                break;
        }
    }
    /**
     * Blocks only an exactly empty name; a name made of spaces passes. On failure it shows a
     * warning dialog that ignores outside touches and closes on its OK button, and the false
     * result stops onClick from going on.
     */
    private boolean checkRemoteName() {
        boolean next = true;
        CustomDialog customdialog = new CustomDialog(this);
        customdialog.setTitle(R.string.custom_dialog_warn_title_text);
        // The dialog is built on every call but shown only when the name is missing.
        if(nameedit.getText().toString().equals("")) {
            next = false;
            customdialog.setMessage(R.string.rf_converter_dialog_fill_remote_controller_name_txt );
        }
        if(!next) {
            customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,new OnOKCustomDialogListener() {
                @Override
                public void onClick(CustomDialog customdialog) {
                    customdialog.dismiss();
                }
            });
            customdialog.setCanceledOnTouchOutside(false);
            customdialog.show();
        }
        return next;
    }
    /**
     * Turns the seek bar positions into the remote ID just before learning starts or an edit is
     * saved. Only brands 27, 28, 53 and 54 have an ID grid, so only they get an ID here. Every
     * other brand keeps the time-based ID stamped in refreshRemoteControllerBrand.
     */
    private void getRemoteEncodingId() {
        // For brand 27 with basecode {0,1,2,0,0,0,0,0} the ID becomes 63746, as traced at
        // generateFixedCode.
        if((remotecontroller.getRemoteBrand()==27) || (remotecontroller.getRemoteBrand()==28)){
            remotecontroller.setRemoteId(generateFixedCode(basecode));
        }else if(remotecontroller.getRemoteBrand()==53) {
            // Brand 53 puts switches 9 and 10 into bits 0 and 1 of the high byte and switches 1 to
            // 8 in order into the low byte. Example: basecode2 {1,0,0,0,0,0,0,1,1,0} gives high
            // byte 1 and low byte 129, so ID 385.
            byte[] data1 = new byte[8];
            data1[0] = basecode2[8];
            data1[1] = basecode2[9];
            data1[2] = 0x00;
            data1[3] = 0x00;
            data1[4] = 0x00;
            data1[5] = 0x00;
            data1[6] = 0x00;
            data1[7] = 0x00;
            byte[] data2 = {basecode2[0],basecode2[1],basecode2[2],basecode2[3],basecode2[4],basecode2[5],basecode2[6],basecode2[7]};
            remotecontroller.setRemoteId(generateFixedCode2(data1, data2));
        }else if(remotecontroller.getRemoteBrand()==54) {
            // Brand 54 leaves bit 1 of the high byte at 0, putting switch 9 at bit 0 and switch 10
            // at bit 2.
            byte[] data1 = new byte[8];
            data1[0] = basecode2[8];
            data1[1] = 0x00;
            data1[2] = basecode2[9];
            data1[3] = 0x00;
            data1[4] = 0x00;
            data1[5] = 0x00;
            data1[6] = 0x00;
            data1[7] = 0x00;

            // The low byte is reordered so bits 3 to 7 hold switches 8, 4, 7, 6 and 5. Example:
            // switches 4 and 10 set give high byte 4 and low byte 16, so ID 1040.
            byte[] data2 = {basecode2[0],basecode2[1],basecode2[2],basecode2[7],basecode2[3],basecode2[6],basecode2[5],basecode2[4]};
            remotecontroller.setRemoteId(generateFixedCode2(data1, data2));
        }
    }
    /**
     * Builds the key list of a new remote from the brand's value table. Key i, counted from 1,
     * gets name keyi, image i+13, type 0 and the i-th table value. Example: brand 1 yields key1
     * with value 32 and image 14, and key2 with value 64 and image 15.
     */
    private void getRemoteKey() {
        if(addnewremote) {
            int brandid = remotecontroller.getRemoteBrand();
            ArrayList<RemoteControllerKey> keylist = new ArrayList<>();
            // Starts empty, so a brand absent from the switch, such as 0, leaves the loop with no
            // keys and the remote with an empty list.
            short[] keyvalue = {};
            switch(brandid) {
                case 42:			// ZT
                case 14:			// Motorline
                case 16:			// Hi-Land
                case 10:			// Sommer PRO
                case 3:
                case 5:
                case 6:
                case 7:
                case 9:				// EQUO
                case 12:			// 操作棒 V2
                case 18:			// YET
                case 52:            // Rossi
                case 60:
                    keyvalue = new short[] { 0x20, 0x40, (short)0x80, 0x10 };
                    break;
                case 44:		//锐迈
                case 21:        // NICE
                    keyvalue = new short[] { 0x20, 0x40, (short)0x90, (short)0xd0 };
                    break;
                case 46:		//明瑞
                case 20:            // Alutech AT-4
                    keyvalue = new short[] { 0x20, (short)0x80, 0x40, (short)0xc0 };
                    break;
                case 45:		//欣顺达
                case 11:			//Horman EcoStar
                    keyvalue = new short[] { 0x20, 0x40, };
                    break;
                case 47:		//开派
                    keyvalue = new short[] { 0x30, 0x50, };
                    break;
                case 50:	//doorhan pro
                    keyvalue = new short[] {0x20, (short)0x80,};
                    break;
                case 2:     //Doorhan-IL
                    keyvalue = new short[] {0x20, (short)0x80, 0x10, 0x40};
                    break;
                case 51:    //Merlin
                    keyvalue = new short[] {0x10, (short)0x80, 0x20, 0x40};
                    break;
                case 56:	//OSSD
                    keyvalue = new short[] { 0x20, 0x10, (short)0x80, 0x40 };
                    break;
                case 57:	//OMK
                    keyvalue = new short[] { (short)0x80, 0x10, 0x20, 0x40 };
                    break;
                case 48:	//Somfy
                    keyvalue = new short[] {(short)0x8a, (short)0x8b, (short)0x8c};
                    break;
                case 29:	//澳盾门业
                case 36:			    //JS-N23AA
                    keyvalue = new short[] { (short)0x90, 0x20, 0x40, 0x60 };
                    break;
                case 32:	//YS-1895R
                    keyvalue = new short[] { 0x20, 0x40, 0x60, (short)0x90, };
                    break;
                case 35:	//HY-26LLC /EV 遥控器
                    keyvalue = new short[] { 0x20, (short)0x90, 0x60, 0x40 };
                    break;
                case 31:	//6225
                case 30:	//F9
                case 37:    //JS-SJ2010-A
                case 38:	//HD-08-JS-909B
                case 40:    //HS-JS-979-AA
                case 41:    //TY-JS979-AA
                    keyvalue = new short[] { 0x20, 0x40, 0x60, (short)0x90 };
                    break;
                case 33:    //YH-1A2
                    keyvalue = new short[] { (short)0xb0, (short)0x90, 0x40, 0x20 };
                    break;
                case 34:    //YH-1B2
                    keyvalue = new short[] { (short)0xb0, 0x20, 0x40, (short)0x90 };
                    break;
                case 39:    //YH-JS979-A2
                    keyvalue = new short[] { (short)0x80, 0x20, 0x40, 0x10 };
                    break;
                case 49:	//LiftMaster
                    keyvalue = new short[] { 0x02, 0x00, 0x01, 0x01 };
                    break;
                case 27:	//SMC5326 433.92MHz
                    keyvalue = new short[]{87,93,117,(short)213};
                    break;
                case 28:	//PT2262	433.92MHz
                    keyvalue = new short[]{(short)192,48,12,3};
                    break;
                case 17:
                    keyvalue = new short[]{96,(short)144,32,64};
                    break;
                case 13:    //CAME_ATA
                    keyvalue = new short[]{96,64,(short)128,32};
                    break;
                case 1:
                    keyvalue = new short[]{32,64};
                    break;
                case 25:    //HS1527  433.92MHz
                    keyvalue = new short[]{0x04, 0x08, 0x02, 0x01};
                    break;
                case 26:    //HT6P20D  433.92MHz
                    keyvalue = new short[]{0x10, 0x20, 0x40, (short)0x80};
                    break;
                case 8:     //Fadini
                case 43:
                    keyvalue = new short[]{64,32};
                    break;
                case 55:    //BS-T18
                case 58:		//奥克
                    keyvalue = new short[]{0x02, 0x04, 0x01, 0x08};
                    break;
                case 23:    //CAME_TOP_432EE
                case 24:    //CAME_TOP_432EV
                    keyvalue = new short[]{16,32};
                    break;
                case 22:    //CAME_TOP_432NA
                    keyvalue = new short[]{16,32};
                    break;
                case 15:    //Centurion
                    keyvalue = new short[]{32};
                    break;
                case 53:    //Beninca
                    keyvalue = new short[]{0x08, 0x04};
                    break;
                case 54:    //Garrison
                    keyvalue = new short[]{0x02, 0x08};
                    break;
                case 4:     //GBD
                    keyvalue = new short[]{32,64,(short)128,16};
                    break;
                case 19:    //BFT Mitto
                    keyvalue = new short[]{32,64,16,(short)128};
                    break;
                case 59: 	//大源
                    keyvalue = new short[]{0x33, 0x55, 0x11} ;
                    break;
            }
            // Each key copies devicemac and the remote order set by refreshRemoteControllerBrand,
            // which ties it to the remote row when both are stored.
            for(int i=0;i<keyvalue.length;i++) {
                RemoteControllerKey remotekey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(),
                        (i+1), "key"+(i+1), (i+14), 0, keyvalue[i]);
                keylist.add(remotekey);
            }
            remotecontroller.setRemoteKeyList(keylist);
        }
    }
    /**
     * Packs eight three-state switches into a 16-bit ID. The loop walks from data[7] down to
     * data[0] so that data[0] lands in bit 0. The high byte has a bit set where a switch is 0, the
     * low byte where it is 1, and a 2 leaves both clear. Example: {0,1,2,0,0,0,0,0} gives high
     * 0xF9 and low 0x02, so 63746.
     */
    private int generateFixedCode(byte[] data) {
        int ids1 = 0;
        int ids2 = 0;
        for(int i=8;i>0;i--) {
            if(data[i-1]==0) {
                ids1 = (ids1<<1)|1;
            }else {
                ids1 = ids1<<1;
            }
            if(data[i-1]==1) {
                ids2 = (ids2<<1)|1;
            }else {
                ids2 = ids2<<1;
            }
        }
        // Both halves are at most 0xFF, so the result lies between 0 and 65535.
        return (ids1<<8)|ids2;
    }
    /**
     * Packs two groups of eight values into a 16-bit ID, data1 as the high byte and data2 as the
     * low byte, with index 0 at bit 0 of each byte.
     */
    private int generateFixedCode2(byte[] data1, byte[] data2) {
        int ids1 = 0;
        int ids2 = 0;
        for(int i=8;i>0;i--) {
            // Any value other than exactly 1 counts as a clear bit.
            if(data1[i-1]==1) {
                ids1 = (ids1<<1)|1;
            }else {
                ids1 = ids1<<1;
            }
            if(data2[i-1]==1) {
                ids2 = (ids2<<1)|1;
            }else {
                ids2 = ids2<<1;
            }
        }
        return (ids1<<8)|ids2;
    }
    /**
     * Reverses the packing done by getRemoteEncodingId for the current brand so a stored ID shows
     * up on the seek bars; for any other brand both arrays are left as they are.
     */
    private void disintegrateFixedCode() {
        if((remotecontroller.getRemoteBrand()==27) || (remotecontroller.getRemoteBrand()==28)){
            // Only the low 16 bits of the ID are read.
            int ids1 = (remotecontroller.getRemoteId()>>8)&0xFF;
            int ids2 = remotecontroller.getRemoteId()&0xFF;

            for(int i=0;i<8;i++) {

                // Each pass reads bit 0 of both bytes and then shifts them right. High 1 and low 0
                // mean 0, high 0 and low 1 mean 1, both 0 mean 2, and both 1, which
                // generateFixedCode never produces, falls back to 0. With ID 63746 the bytes 0xF9
                // and 0x02 give {0,1,2,0,0,0,0,0}.
                if(((ids1&0x01)==1) && ((ids2&0x01)==0)) {
                    basecode[i] = 0;
                }else if(((ids1&0x01)==0) && ((ids2&0x01)==1)) {
                    basecode[i] = 1;
                }else if(((ids1&0x01)==0) && ((ids2&0x01)==0)) {
                    basecode[i] = 2;
                }else {
                    basecode[i] = 0;
                }

                ids1 = ids1>>1;
                ids2 = ids2>>1;
            }
        }else if(remotecontroller.getRemoteBrand()==53) {
            // Padding to at least 16 characters keeps charAt in range for small IDs: 385 has only
            // 9 binary digits, and reading bit 9 would otherwise ask for index -1. Character
            // binlen-1-i is bit i, so 385 gives basecode2 {1,0,0,0,0,0,0,1,1,0}.
            String bin = Integer.toBinaryString(remotecontroller.getRemoteId());
            while(bin.length()<16) {
                bin = "0"+bin;
            }
            int binlen = bin.length();
            for(int i=0;i<10;i++) {
                basecode2[i] = (byte)Integer.parseInt(""+bin.charAt(binlen-1-i));
            }
        }else if(remotecontroller.getRemoteBrand()==54) {
            // The same padding is needed here because bit 10 is read below.
            String bin = Integer.toBinaryString(remotecontroller.getRemoteId());
            while(bin.length()<16) {
                bin = "0"+bin;
            }
            int binlen = bin.length();
            // basecode2[0..8] take bits 0,1,2,4,7,6,5,3,8, undoing the low-byte order of
            // getRemoteEncodingId. Bit 9 is skipped because the brand 54 encoding always leaves it 0.
            int[] bitpos = {0,1,2,4,7,6,5,3,8};
            for(int i=0;i<9;i++) {
                basecode2[i] = (byte)Integer.parseInt(""+bin.charAt(binlen-1-bitpos[i]));
            }
            // Switch 10 comes from bit 10, where getRemoteEncodingId puts it for brand 54; with ID
            // 1040 this gives 1.
            basecode2[9] = (byte)Integer.parseInt(""+bin.charAt(binlen-11));
        }
    }
    /**
     * Writes each key row and then the remote row, closes the database and leaves the screen; it
     * is reached from the key upload listener once the success count matches the key list size.
     */
    private void saveRemoteControllerToDatabase() {
        mdatabase.open();
        if(remotecontroller!=null) {
            // A remote without a key list still gets its own row written.
            ArrayList<RemoteControllerKey> currentremotekeylist = remotecontroller.getRemoteKeyList();
            if(currentremotekeylist!=null) {
                for(RemoteControllerKey remotekey:currentremotekeylist) {
                    mdatabase.insertRemoteControllerKeyData(remotekey.getDeviceMac(), remotekey.getRemoteOrder(), remotekey.getKeyOrder(),
                            remotekey.getKeyName(), remotekey.getKeyImage(), remotekey.getKeyType(), remotekey.getKeyValue());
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
     * Uploads the edited remote's fields; the outcome arrives in updateremotecontrollerlistener,
     * which alone updates the local row and closes the screen.
     */
    private void reportRemoteControllerToServer() {
        HTTPUpdateRemoteController httpupdateremotecontroller = new HTTPUpdateRemoteController(this);
        httpupdateremotecontroller.setHTTPUpdateRemoteControllerListener(updateremotecontrollerlistener);
        if(remotecontroller!=null) {
            httpupdateremotecontroller.startHTTPUpdateRemoteController(remotecontroller.getDeviceMac(),
                    remotecontroller.getRemoteOrder(), remotecontroller.getRemoteName(),
                    remotecontroller.getRemoteId(), remotecontroller.getRemoteBrand(),
                    remotecontroller.getRemoteFrequency(), remotecontroller.getRemotespeed());
        }
    }
    /**
     * Resets the counter, then starts one upload per key, each with its own request object but all
     * sharing updateremotecontrollerkeylistener, which does the counting.
     */
    private void reportRemoteControllerKeyToServer() {
        if(remotecontroller!=null) {
            if(remotecontroller.getRemoteKeyList()!=null) {
                updatekeynumber = 0;
                for(RemoteControllerKey remotekey:remotecontroller.getRemoteKeyList()) {
                    HTTPUpdateRemoteControllerKey httpupdateremotecontrollerkey = new HTTPUpdateRemoteControllerKey(this);
                    httpupdateremotecontrollerkey.setHTTPUpdateRemoteControllerKeyListener(updateremotecontrollerkeylistener);
                    httpupdateremotecontrollerkey.startHTTPUpdateRemoteControllerKey(remotekey.getDeviceMac(), remotekey.getRemoteOrder(),
                            remotekey.getKeyOrder(), remotekey.getKeyName(), remotekey.getKeyImage(), remotekey.getKeyType(), remotekey.getKeyValue());
                }
            }
        }
    }
    /**
     * Handles the outcome of reportRemoteControllerToServer.
     */
    private HTTPUpdateRemoteControllerListener updateremotecontrollerlistener = new HTTPUpdateRemoteControllerListener() {
        @Override
        public void onHttpUpdateRemoteControllerSuccess() {
            //保存数据到本地
            mdatabase.open();
            // Only r_name of the row with this device mac and remote order changes locally; the
            // brand, frequency, speed and ID columns keep their stored values.
            String[] columns = new String[]{"mac", "r_order"};
            String[] cellvalues = new String[]{devicemac, String.valueOf(remotecontroller.getRemoteOrder())};
            ContentValues values = new ContentValues();
            values.put("r_name", nameedit.getText().toString());
            mdatabase.updateData("remote_controller", values, columns, cellvalues);
            mdatabase.close();
            // The screen closes only after the local row has been updated.
            finish();
        }
        // On failure nothing is written and the screen stays open, so the save button can be
        // pressed again.
        @Override
        public void onHttpUpdateRemoteControllerFailed() {

        }
    };
    /**
     * Counts per-key successes; with four keys, the fourth success triggers
     * saveRemoteControllerToDatabase.
     */
    private HTTPUpdateRemoteControllerKeyListener updateremotecontrollerkeylistener = new HTTPUpdateRemoteControllerKeyListener() {
        @Override
        public void onHttpUpdateRemoteControllerKeySuccess() {
            updatekeynumber++;
            // The size is read from the model each time, so the count is compared against the list
            // being uploaded.
            if(updatekeynumber==remotecontroller.getRemoteKeyList().size()) {
                saveRemoteControllerToDatabase();
            }
        }
        // A failure is not counted, so for that batch the count never reaches the list size and
        // the local save does not run.
        @Override
        public void onHttpUpdateRemoteControllerKeyFailed() {
        }
    };
    /**
     * Request codes 133 and 135 both close this screen whatever the result code, so after
     * RemoteControllerWaitingActivity returns the user does not land back on this form.
     */
    @Override
    protected void onActivityResult(int requestcode, int resultcode, Intent data) {
        super.onActivityResult(requestcode, resultcode, data);
        if(requestcode==133) {
            finish();
        }else if(requestcode==135) {
            finish();
        }
    }

    /**
     * Tracks the device's connection while registered between onResume and onPause. Status 16 sets
     * the flag and 32 clears it; any other status leaves it as it was.
     */
    BleConnectStatusListener bleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            if (status == 16) {
                //连接
                isBleConnected = true;
                MainDefine.LOGE(TAG, "监听蓝牙连接状态：连接");
            } else if (status == 32) {
                //断开
                isBleConnected = false;
                MainDefine.LOGE(TAG, "监听蓝牙连接状态：断开");
            }
        }
    };
}
