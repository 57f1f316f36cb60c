/*
 * Lets the user create or edit one stored remote-control profile for a device by choosing a brand
 * index from a spinner, frequency and speed radios, and per-position ID sliders for brands 27, 28,
 * 53 and 54. The intent sets the mode, and the local database supplies the device fields and, in
 * edit mode, the existing profile. Every choice lands in one shared RemoteController that the
 * radio, slider and spinner callbacks all write into. On next, add mode builds the ID and key list
 * and hands the profile to the waiting screen, while edit mode rebuilds the ID and posts the
 * profile over HTTP.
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
 * One instance handles the buttons, the five radio groups, the ten sliders and the spinner, so
 * each callback tells its sources apart by view id. All of them share the remotecontroller field,
 * so the last callback to run decides the value that gets sent.
 */
public class RemoteControllerAddNew3VoiceActivity extends BaseUI implements View.OnClickListener , RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, AdapterView.OnItemSelectedListener {
    private static final String TAG = "RemoteControllerAddNew3Voice";

    private ImageButton backbtn;
    private Button nextbtn;
    private EditText nameedit;

    private RelativeLayout brandlayout;
    private Spinner brandspinner;
    private ArrayList<String> brandarraylist;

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

    private SystemManager sysManager;
    /**
     * A new Database wrapper is created once, but every access below opens it and closes it again
     * around its own queries instead of holding it open for the screen's lifetime.
     */
    private Database mdatabase;

    /**
     * Key for the device row in rf_converter_device, and the MAC written into a new profile and
     * into every key built for it in add mode.
     */
    private String devicemac;
    private String devicename;
    private int devicetype;
    private int deviceproject;
    private String deviceip;
    private int deviceonline;
    private int devicestatus;
    private int devicerssi;

    private String deviceBleMac = ""; // 设备蓝牙Mac地址
    private boolean isBleConnected; // 蓝牙是否连接
    private boolean isBle; // 是否使用蓝牙连接

    /**
     * True when creating a profile, false when editing one. getIntentExtra sets it before anything
     * reads it. It decides whether IDs and orders are assigned, which button label shows and what
     * the next button does.
     */
    private boolean addnewremote = true;
    /**
     * The profile being built or edited. In add mode getIntentExtra creates it empty. In edit mode
     * it is loaded from the database and stays null if no row matches the MAC and order.
     */
    private RemoteController remotecontroller;
    /**
     * Order of the profile being edited, read from the intent only in edit mode and used with the
     * MAC to find its database row.
     */
    private int currentremoteorder;
    /**
     * Highest existing profile order for the device, passed in add mode. A new profile takes this
     * value plus one, so 3 gives order 4.
     */
    private int maxremoteorder = 0;

    /**
     * Keys loaded for an edited profile in k_order order. The same list object is then attached to
     * remotecontroller.
     */
    private ArrayList<RemoteControllerKey> remotekeylist;

    /**
     * Counts successful key uploads in reportRemoteControllerKeyToServer. The key listener
     * compares it with the key list size to decide when to save locally.
     */
    private int updatekeynumber = 0;

    private String[] brandlist;

    /**
     * Eight slider positions for brands 27 and 28, each 0, 1 or 2. generateFixedCode packs them
     * into a 16-bit ID, and disintegrateFixedCode unpacks an ID back into them.
     */
    private byte[] basecode = {0,0,0,0,0,0,0,0};
    /**
     * Ten slider positions for brands 53 and 54, each 0 or 1. Index i follows slider i + 1, and
     * getRemoteEncodingId maps them into ID bits with an order that differs between the two
     * brands.
     */
    private byte[] basecode2 = {0,0,0,0,0,0,0,0,0,0};

    /**
     * The order matters: the intent gives the mode and devicemac, initDatabase needs devicemac and
     * loads deviceproject, deviceBleMac and any edited profile, and initView must find the widgets
     * before initRemoteDataToUI fills them. The BLE status read comes last because deviceBleMac is
     * only known after the database load.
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

        // 2 表示设备已连接
        isBleConnected = ClientManager.getClient().getConnectStatus(deviceBleMac) == 2;
    }

    /**
     * Registers the connection listener under deviceBleMac while the screen is in front. It is
     * paired with the unregister in onPause, so both calls must use the same MAC value.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Log.e(TAG, "onResume: ");

        ClientManager.getClient().registerConnectStatusListener(deviceBleMac, bleConnectStatusListener);
    }

    /**
     * Removes the listener that onResume added, so status changes stop reaching this screen while
     * it is in the background.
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
     * Back simply finishes. Next does nothing until checkRemoteName accepts the name. After that,
     * add mode goes to the waiting screen with the completed profile and edit mode posts the
     * profile to the server.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rf_converter_add_remote_controller_back_btn:{
                finish();
                break;
            }
            case R.id.rf_converter_add_remote_controller_next_btn:{
                if(checkRemoteName()){
                    if(addnewremote){
                        remotecontroller.setRemoteName(nameedit.getText().toString());
                        // The ID must be computed before getRemoteKey runs and before the profile
                        // is packed into the intent, because for brands 27, 28, 53 and 54 the
                        // slider-derived ID replaces whatever was stored earlier.
                        getRemoteEncodingId();
                        // Attaches the default key list for the chosen brand. It has to happen
                        // before the profile is put into the intent, since the waiting screen
                        // receives the object as it stands at that moment.
                        getRemoteKey();
                        // goto waiting
                        Intent tempintent = new Intent();
                        // The learning-mode extra is chosen from deviceproject, loaded in
                        // getLocalDatabase. Project 11 sends 6, project 12 sends 7, and any other
                        // value, including 0 when no device row was found, sends 4.
                        tempintent.setClass(RemoteControllerAddNew3VoiceActivity.this,RemoteControllerWaitingActivity.class);
                        // 不同的项目,学习码页面进入方式不同
                        if (deviceproject == 11) {
                            tempintent.putExtra("remote_controller_learning_mode",6);
                        }
                        else if (deviceproject == 12) {
                            tempintent.putExtra("remote_controller_learning_mode",7);
                        }
                        else {
                            tempintent.putExtra("remote_controller_learning_mode",4);
                        }

                        // The single profile travels as a one-element parcelable list under
                        // rf_converter_remote_controller, together with the BLE or Wi-Fi flag read
                        // from the starting intent.
                        ArrayList<RemoteController> arrayremotecontroller = new ArrayList<>();
                        arrayremotecontroller.add(remotecontroller);
                        tempintent.putParcelableArrayListExtra("rf_converter_remote_controller",arrayremotecontroller);
                        tempintent.putExtra("device_connect_mode", isBle);
                        // Request code 135 is matched in onActivityResult, which finishes this
                        // screen whenever the waiting screen returns.
                        startActivityForResult(tempintent,135);
                    }
                    else {
                        // In edit mode the id is rebuilt from the sliders. The frequency and
                        // speed already written by onCheckedChanged are sent as they stand.
                        remotecontroller.setRemoteName(nameedit.getText().toString());
                        getRemoteEncodingId();
                        // The HTTP call is asynchronous. The screen closes only in
                        // updateremotecontrollerlistener's success callback, so on failure the
                        // user stays here with the edited values still shown.
                        reportRemoteControllerToServer();
                    }
                }

                break;
            }
            default:break;
        }
    }

    /**
     * Runs whenever the spinner reports a selection, and the position is used directly as the
     * brand number. The string array fetched on the first line is not stored or used.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        //position是选择项的位置
        getResources().getStringArray(R.array.yet6956_v3_wfr_brand);

        // refreshRemoteControllerBrand overwrites frequency and speed with the brand defaults. In
        // edit mode the values saved here are written back afterwards, so the values loaded from
        // the database and the radios checked in initRemoteDataToUI are not lost.
        int tempfrequency = remotecontroller.getRemoteFrequency();
        int tempspeed = remotecontroller.getRemotespeed();
        refreshRemoteControllerBrand(position);
        if(!addnewremote){
            remotecontroller.setRemoteFrequency(tempfrequency);
            remotecontroller.setRemotespeed(tempspeed);
        }
        // 根据item切换图片
        refreshRemoteImage(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    // 根据选择的遥控器品牌切换图片
    private void refreshRemoteImage(int index) {
        // Picks the picture by spinner position, which is the same index as the brand number.
        // Positions 0 through 60 each have their own drawable, and anything else falls back to the
        // position 0 image.
        switch (index) {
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
                ivRemoteController.setImageResource(R.drawable.autozon);
                break;
            default:
                ivRemoteController.setImageResource(R.drawable.remote_0_custom);
                break;
        }
    }

    /**
     * Writes the checked radio's value straight into remotecontroller. Programmatic setChecked
     * calls in initRemoteDataToUI and refreshRemoteControllerBrand trigger this too, because the
     * listeners are registered in initView beforehand.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The five frequency radios store fixed integers: 43392, 86880, 31500, 33000 and 43440.
        // initRemoteDataToUI matches stored frequencies against the same five values to check a
        // radio again.
        if(radioGroup.getId() == R.id.rf_converter_add_remote_controller_frequency_radio_group){
            switch (checkedId){
                case R.id.rf_converter_add_remote_controller_frequency1_btn:{
                    remotecontroller.setRemoteFrequency(43392);
                    break;
                }
                case R.id.rf_converter_add_remote_controller_frequency2_btn:{
                    remotecontroller.setRemoteFrequency(86880);
                    break;
                }
                case R.id.rf_converter_add_remote_controller_frequency3_btn:{
                    remotecontroller.setRemoteFrequency(31500);
                    break;
                }
                case R.id.rf_converter_add_remote_controller_frequency4_btn:{
                    remotecontroller.setRemoteFrequency(33000);
                    break;
                }
                case R.id.rf_converter_add_remote_controller_frequency5_btn:{
                    remotecontroller.setRemoteFrequency(43440);
                    break;
                }
                default:break;
            }
        }
        else if(radioGroup.getId() == R.id.rf_converter_add_remote_controller_speed1_radio_group){
            // The four speed groups all store the same 1, 2 or 3. refreshRemoteControllerBrand
            // shows only one group at a time, for brands 25 to 28, so only one group can change
            // the speed.
            switch (checkedId){
                case R.id.rf_converter_add_remote_controller_speed11_btn:{
                    remotecontroller.setRemotespeed(1);
                    break;
                }
                case R.id.rf_converter_add_remote_controller_speed12_btn:{
                    remotecontroller.setRemotespeed(2);
                    break;
                }
                case R.id.rf_converter_add_remote_controller_speed13_btn:{
                    remotecontroller.setRemotespeed(3);
                    break;
                }
                default:break;
            }
        }
        else if(radioGroup.getId() == R.id.rf_converter_add_remote_controller_speed2_radio_group){
            switch (checkedId){
                case R.id.rf_converter_add_remote_controller_speed21_btn:{
                    remotecontroller.setRemotespeed(1);
                    break;
                }
                case R.id.rf_converter_add_remote_controller_speed22_btn:{
                    remotecontroller.setRemotespeed(2);
                    break;
                }
                case R.id.rf_converter_add_remote_controller_speed23_btn:{
                    remotecontroller.setRemotespeed(3);
                    break;
                }
                default:break;
            }
        }
        else if(radioGroup.getId() == R.id.rf_converter_add_remote_controller_speed3_radio_group){
            switch (checkedId){
                case R.id.rf_converter_add_remote_controller_speed31_btn:{
                    remotecontroller.setRemotespeed(1);
                    break;
                }
                case R.id.rf_converter_add_remote_controller_speed32_btn:{
                    remotecontroller.setRemotespeed(2);
                    break;
                }
                case R.id.rf_converter_add_remote_controller_speed33_btn:{
                    remotecontroller.setRemotespeed(3);
                    break;
                }
                default:break;
            }
        }
        else if(radioGroup.getId() == R.id.rf_converter_add_remote_controller_speed4_radio_group){
            switch (checkedId){
                case R.id.rf_converter_add_remote_controller_speed41_btn:{
                    remotecontroller.setRemotespeed(1);
                    break;
                }
                case R.id.rf_converter_add_remote_controller_speed42_btn:{
                    remotecontroller.setRemotespeed(2);
                    break;
                }
                case R.id.rf_converter_add_remote_controller_speed43_btn:{
                    remotecontroller.setRemotespeed(3);
                    break;
                }
                default:break;
            }
        }
    }

    /**
     * Slider n writes position n - 1 of basecode for brands 27 and 28, or of basecode2 for brands
     * 53 and 54. Other brands ignore slider movement. fromuser is not checked, so the setProgress
     * calls in initRemoteDataToUI also write through here.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
        switch (seekBar.getId()){
            case R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar:{
                // The brand is read at every move, so a slider moved while some other brand is
                // selected leaves both arrays unchanged. For 53 and 54, readIdEncodingToBasecode2
                // copies the positions again when the brand is chosen.
                if((remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28)){
                    basecode[0] = (byte) progress;
                }
                else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[0] = (byte) progress;
                }
                break;
            }
            case R.id.rf_converter_add_remote_controller_id_encoding2_seek_bar:{
                if((remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28)) {
                    basecode[1] = (byte) progress;
                }
                else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[1] = (byte) progress;
                }
                break;
            }
            case R.id.rf_converter_add_remote_controller_id_encoding3_seek_bar:{
                if((remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28)){
                    basecode[2] = (byte) progress;
                }
                else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[2] = (byte) progress;
                }
                break;
            }
            case R.id.rf_converter_add_remote_controller_id_encoding4_seek_bar:{
                if((remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28)){
                    basecode[3] = (byte) progress;
                }
                else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[3] = (byte) progress;
                }
                break;
            }
            case R.id.rf_converter_add_remote_controller_id_encoding5_seek_bar:{
                if((remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28)){
                    basecode[4] = (byte) progress;
                }
                else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[4] = (byte) progress;
                }
                break;
            }
            case R.id.rf_converter_add_remote_controller_id_encoding6_seek_bar:{
                if((remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28)){
                    basecode[5] = (byte) progress;
                }
                else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[5] = (byte) progress;
                }
                break;
            }
            case R.id.rf_converter_add_remote_controller_id_encoding7_seek_bar:{
                if((remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28)){
                    basecode[6] = (byte) progress;
                }
                else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[6] = (byte) progress;
                }
                break;
            }
            case R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar:{
                if((remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28)) {
                    basecode[7] = (byte) progress;
                }
                else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[7] = (byte) progress;
                }
                break;
            }
            case R.id.rf_converter_add_remote_controller_id_encoding9_seek_bar:{
                // 最右边是最低位
                if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[8] = (byte) progress;
                }
                break;
            }
            case R.id.rf_converter_add_remote_controller_id_encoding10_seek_bar:{
                if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[9] = (byte) progress;
                }
                break;
            }
            default:break;
        }
    }

    /**
     * Touch start and stop need no action, because onProgressChanged already records each position
     * as it changes.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Looks up every widget and registers this activity as the listener. The frequency, speed and
     * ID sections start hidden, and refreshRemoteControllerBrand shows the ones the selected brand
     * needs.
     */
    private void initView(){
        backbtn = (ImageButton) findViewById(R.id.rf_converter_add_remote_controller_back_btn);
        if(backbtn != null){
            backbtn.setOnClickListener(this);
        }
        nextbtn = (Button) findViewById(R.id.rf_converter_add_remote_controller_next_btn);
        if(nextbtn != null){
            nextbtn.setOnClickListener(this);
        }
        nameedit = (EditText) findViewById(R.id.rf_converter_add_remote_controller_name_edit);
        
        brandlayout = (RelativeLayout) findViewById(R.id.rf_converter_add_remote_controller_brand_layout);
        brandspinner = (Spinner)findViewById(R.id.rf_converter_add_remote_controller_brand_spinner);
        if(brandspinner != null){
            brandspinner.setOnItemSelectedListener(this);
        }
        frequencylayout = (RelativeLayout) findViewById(R.id.rf_converter_add_remote_controller_frequency_layout);
        frequencygroup = (RadioGroup) findViewById(R.id.rf_converter_add_remote_controller_frequency_radio_group);
        frequency1radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency1_btn);
        frequency2radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency2_btn);
        frequency3radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency3_btn);
        frequency4radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency4_btn);
        frequency5radio = (RadioButton) findViewById(R.id.rf_converter_add_remote_controller_frequency5_btn);
        if(frequencylayout != null){
            frequencylayout.setVisibility(View.GONE);
        }
        if(frequencygroup != null){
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
        // The speed layout and its four groups are used without the null checks the other widgets
        // get, so these ids must exist in the layout file.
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
        if(idencoding1 != null){
            idencoding1.setOnSeekBarChangeListener(this);
        }
        if(idencoding2 != null){
            idencoding2.setOnSeekBarChangeListener(this);
        }
        if(idencoding3 != null){
            idencoding3.setOnSeekBarChangeListener(this);
        }
        if(idencoding4 != null){
            idencoding4.setOnSeekBarChangeListener(this);
        }
        if(idencoding5 != null){
            idencoding5.setOnSeekBarChangeListener(this);
        }
        if(idencoding6 != null){
            idencoding6.setOnSeekBarChangeListener(this);
        }
        if(idencoding7 != null){
            idencoding7.setOnSeekBarChangeListener(this);
        }
        if(idencoding8 != null){
            idencoding8.setOnSeekBarChangeListener(this);
        }
        if(idencoding9 != null){
            idencoding9.setOnSeekBarChangeListener(this);
        }
        if(idencoding10 != null){
            idencoding10.setOnSeekBarChangeListener(this);
        }
        // Hidden last, after the sliders are wired, so the ID section stays out of view until a
        // brand from 27, 28, 53 or 54 is chosen.
        if(idlayout != null){
            idlayout.setVisibility(View.GONE);
        }

        // 获取图片控件
        ivRemoteController = (ImageView)findViewById(R.id.rf_converter_add_remote_controller_iv);
    }

    /**
     * Sets the mode-specific labels and the brand list. In edit mode it also pushes the stored
     * name, brand, frequency, speed and ID into the widgets. Each setChecked and setProgress call
     * here also runs the matching listener, which writes the same value back into remotecontroller
     * or the code arrays.
     */
    private void initRemoteDataToUI(){
        if(addnewremote){
            brandlayout.setVisibility(View.VISIBLE);
            nextbtn.setText(getResources().getString(R.string.rf_converter_add_remote_controller_next_btn));
        }
        else {
            brandlayout.setVisibility(View.GONE);
            nextbtn.setText(getResources().getString(R.string.rf_converter_add_remote_controller_save_btn));
        }
        // Project 11 uses a different brand array. Because the spinner position becomes the brand
        // number, both arrays must list brands in the index order the switch statements expect.
        String[] tempstringlist = getResources().getStringArray(R.array.yet6956_v3_wfr_brand);
        if (deviceproject == 11) {
            tempstringlist = getResources().getStringArray(R.array.yet6956_v4_wfr_brand);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(RemoteControllerAddNew3VoiceActivity.this,
                android.R.layout.simple_spinner_item,tempstringlist);
        //第三步：为适配器设置下拉列表下拉时的菜单样式。
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //第四步：将适配器添加到下拉列表上
        brandspinner.setAdapter(adapter);
        // In edit mode the brand row is hidden, so the selection made here is the only one, and
        // onItemSelected then runs refreshRemoteControllerBrand for the stored brand.
        if(!addnewremote && remotecontroller != null){
            nameedit.setText(remotecontroller.getRemoteName());
            brandspinner.setSelection(remotecontroller.getRemoteBrand());

            // A stored frequency outside the five radio values, such as 36500 or 38000 set by some
            // brands, leaves every frequency radio unchecked.
            if(remotecontroller.getRemoteFrequency() == 43392){
                frequency1radio.setChecked(true);
            }
            else if(remotecontroller.getRemoteFrequency() == 86880){
                frequency2radio.setChecked(true);
            }
            else if(remotecontroller.getRemoteFrequency() == 31500){
                frequency3radio.setChecked(true);
            }
            else if (remotecontroller.getRemoteFrequency() == 33000) {
                frequency4radio.setChecked(true);
            }
            else if (remotecontroller.getRemoteFrequency() == 43440) {
                frequency5radio.setChecked(true);
            }
            // Each of brands 25 to 28 has its own speed group, so the stored speed 1, 2 or 3 is
            // checked in that brand's group only. Other brands leave all speed radios alone.
            if(remotecontroller.getRemoteBrand() == 25){
                if(remotecontroller.getRemotespeed() == 1){
                    speed11radio.setChecked(true);
                }
                else if(remotecontroller.getRemotespeed() == 2){
                    speed12radio.setChecked(true);
                }
                else if(remotecontroller.getRemotespeed() == 3){
                    speed13radio.setChecked(true);
                }
            }
            else if(remotecontroller.getRemoteBrand() == 26){
                if(remotecontroller.getRemotespeed() == 1){
                    speed21radio.setChecked(true);
                }
                else if(remotecontroller.getRemotespeed() == 2){
                    speed22radio.setChecked(true);
                }
                else if(remotecontroller.getRemotespeed() == 3){
                    speed23radio.setChecked(true);
                }
            }
            else if(remotecontroller.getRemoteBrand() == 27){
                if(remotecontroller.getRemotespeed() == 1){
                    speed31radio.setChecked(true);
                }
                else if(remotecontroller.getRemotespeed() == 2){
                    speed32radio.setChecked(true);
                }
                else if(remotecontroller.getRemotespeed() == 3){
                    speed33radio.setChecked(true);
                }
            }
            else if(remotecontroller.getRemoteBrand() == 28){
                if(remotecontroller.getRemotespeed() == 1){
                    speed41radio.setChecked(true);
                }
                else if(remotecontroller.getRemotespeed() == 2){
                    speed42radio.setChecked(true);
                }
                else if(remotecontroller.getRemotespeed() == 3){
                    speed43radio.setChecked(true);
                }
            }

            // Must run before the setProgress calls below, since it fills basecode or basecode2
            // from the stored remote ID that those calls then show.
            disintegrateFixedCode();

            // The maximum is set before the progress so a stored position of 2 fits. For ID 63746,
            // unpacked to 0,1,2,0,0,0,0,0, slider 3 goes to 2.
            if (remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28) {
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
            else if (remotecontroller.getRemoteBrand() == 53 || remotecontroller.getRemoteBrand() == 54) {
                // Brands 53 and 54 use positions 0 or 1 on sliders 1 to 8. Sliders 9 and 10 are
                // set from basecode2 without setMax being called on them here.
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

    /**
     * Reads the mode, the device MAC and the connection flag from the starting intent. Only
     * rf_converter_enter_mode equal to 1 selects edit mode, and any other value, including a
     * missing extra read as 0, creates a new profile.
     */
    private void getIntentExtra(){
        Intent startingintent = getIntent();
        devicemac = startingintent.getStringExtra("device_mac");
        int tempmode = startingintent.getIntExtra("rf_converter_enter_mode",0);
        if(tempmode == 1)
        {
            addnewremote = false;
            // In edit mode the profile object is not created here. getRemoteControllerFromDatabase
            // builds it from the row matching devicemac and this order.
            currentremoteorder = startingintent.getIntExtra("remote_controller_order",0);
        }
        else {
            addnewremote = true;
            // The new profile's order is set later in refreshRemoteControllerBrand as this value
            // plus one.
            maxremoteorder = startingintent.getIntExtra("rf_converter_max_remote_order",0);
            remotecontroller = new RemoteController();
        }

        // 获取蓝牙/WIFI连接标示
        isBle = startingintent.getBooleanExtra("device_connect_mode", false);
    }

    /**
     * The device row must be read before anything else, since deviceproject and deviceBleMac are
     * used by the UI setup and the BLE status checks. The profile lookup runs only in edit mode.
     */
    private void initDatabase(){
        mdatabase = new Database(this);
        getLocalDatabase();

        if(!addnewremote){
            getRemoteControllerFromDatabase();
        }
    }

    /**
     * Reads the device record whose mac column equals devicemac. Only the first matching row is
     * used. With no match, the fields keep their defaults, so deviceproject stays 0 and
     * deviceBleMac stays an empty string.
     */
    private void getLocalDatabase(){
        mdatabase.open();

        String[] tempFields = {"name","type","project","ip","online","status","rssi","ble_mac"};
        Cursor orderListCursor = mdatabase.queryData("rf_converter_device", tempFields, "mac", devicemac);
        if(orderListCursor != null && orderListCursor.moveToFirst())
        {
            devicename = orderListCursor.getString(orderListCursor.getColumnIndex("name"));
            devicetype = orderListCursor.getInt(orderListCursor.getColumnIndex("type"));
            deviceproject = orderListCursor.getInt(orderListCursor.getColumnIndex("project"));
            deviceip = orderListCursor.getString(orderListCursor.getColumnIndex("ip"));
            deviceonline = orderListCursor.getInt(orderListCursor.getColumnIndex("online"));
            devicestatus = orderListCursor.getInt(orderListCursor.getColumnIndex("status"));
            devicerssi = orderListCursor.getInt(orderListCursor.getColumnIndex("rssi"));

            // 从数据库中获取BLE蓝牙MAC数据
            deviceBleMac = orderListCursor.getString(orderListCursor.getColumnIndex("ble_mac")).toUpperCase();
        }

        mdatabase.close();
    }

    /**
     * Builds the edited profile from the remote_controller row matching devicemac and
     * currentremoteorder, then loads its keys from remote_controller_key sorted by k_order. If no
     * profile row matches, remotecontroller stays null and no keys are loaded.
     */
    private void getRemoteControllerFromDatabase(){
        mdatabase.open();

        String[] tempfields = {"mac","r_order"};
        String[] tempstring = {devicemac,String.valueOf(currentremoteorder)};
        Cursor orderListCursor = mdatabase.queryData("remote_controller", tempfields, tempstring);
        if(orderListCursor != null && orderListCursor.moveToFirst())
        {
            String tempmac = orderListCursor.getString(orderListCursor.getColumnIndex("mac"));
            int temporder = orderListCursor.getInt(orderListCursor.getColumnIndex("r_order"));
            String tempname = orderListCursor.getString(orderListCursor.getColumnIndex("r_name"));
            int tempremoteid = orderListCursor.getInt(orderListCursor.getColumnIndex("id"));
            int tempremotebrand = orderListCursor.getInt(orderListCursor.getColumnIndex("brand"));
            int tempremotefrequency = orderListCursor.getInt(orderListCursor.getColumnIndex("frequency"));
            int tempremotespeed = orderListCursor.getInt(orderListCursor.getColumnIndex("speed"));

            remotecontroller = new RemoteController(tempmac,temporder,tempname,tempremoteid,tempremotebrand,tempremotefrequency,tempremotespeed);

            remotekeylist = new ArrayList<>();
            String[] tempfields2 = {"mac","r_order"};
            String[] tempstring2 = {tempmac,String.valueOf(temporder)};
            // The trailing k_order argument orders the key rows, so keys come back in button
            // order. The loop uses moveToPosition for every row, including the first one that
            // moveToFirst already selected.
            Cursor listCursor = mdatabase.queryData("remote_controller_key", tempfields2, tempstring2,"k_order");
            if(listCursor != null && listCursor.moveToFirst())
            {
                for(int i = 0; i < listCursor.getCount(); i++){
                    listCursor.moveToPosition(i);
                    int tempkeyorder = listCursor.getInt(listCursor.getColumnIndex("k_order"));
                    String tempkeyname = listCursor.getString(listCursor.getColumnIndex("k_name"));
                    int tempkeyimage = listCursor.getInt(listCursor.getColumnIndex("image"));
                    int tempkeytype = listCursor.getInt(listCursor.getColumnIndex("type"));
                    int tempkeyvalue = listCursor.getInt(listCursor.getColumnIndex("value"));

                    RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(tempmac,temporder,tempkeyorder,tempkeyname,tempkeyimage,tempkeytype,tempkeyvalue);
                    remotekeylist.add(tempremotecontrollerkey);
                }
            }

            // The loaded list is attached even when empty, so later code sees a list instead of
            // null whenever the profile row was found.
            remotecontroller.setRemoteKeyList(remotekeylist);
        }

        mdatabase.close();
    }

    private void initSystemManager(){
        sysManager = new SystemManager(this);
    }

    /**
     * Copies the ten slider positions into basecode2.
     */
    private void readIdEncodingToBasecode2(){
        SeekBar[] tempbars = {idencoding1, idencoding2, idencoding3, idencoding4, idencoding5,
                idencoding6, idencoding7, idencoding8, idencoding9, idencoding10};
        // Copies slider i into basecode2[i] for all ten sliders, reading whatever positions they
        // hold at this moment, including ones moved while a different brand was selected.
        for (int i = 0; i < tempbars.length; i++) {
            basecode2[i] = (byte) tempbars[i].getProgress();
        }
    }

    /**
     * @param order 为遥控器Spinner下拉列表选择的Item索引值
     */
    private void refreshRemoteControllerBrand(int order) {
        // Shows the widgets the brand needs and writes default brand, frequency and speed into the
        // profile. Add mode also assigns the device MAC and order max + 1, plus a time-based ID
        // except for brands 27, 28, 53 and 54, whose ID getRemoteEncodingId later builds from the
        // sliders.
        switch (order) {
            case 1:     // beninca
            case 2:     // doorhan
            case 3:     // key
            case 4:     // gbd
            case 5:     // nice flor
            case 6:     // dea
            case 7:     // peccinin
            case 8:     // fadini
            case 9:     // equo
            case 11:    // horman-ecostar
            case 12:    // v2
            case 13:    // ata
            case 15:    // centurion
            case 16:    // hiland
            case 18:    // yet
            case 19:    // bft
            case 20:    // alutech_at_4
            case 21:    // nice smilo
            case 22:    // came top-432na
            case 23:    // came top-432ee
            case 24:    // came top-432ev
            case 37:    // sj2010
            case 39:    // yh-js979-a2
            case 42:    // zt
            case 43:    // splt
            case 44:    // rm
            case 45:    // xsd
            case 46:    // mr
            case 47:    // kp
            case 50:    // doorhan pro
            case 51:    // merlin
            case 52:    // rossi
            case 55:    // bs_t18
            case 56:    // ossd
            case 57:    // omk
            case 58:    // ak
            case 59:    // dy
            case 60:    // autozon
                // The listed brands need no user settings, so all three option sections are hidden
                // and the profile gets the fixed frequency 43392 with speed 0.
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    // The ID is the PhoneBase millisecond value divided by 1000 and cast to int.
                    // For example 123456789 ms gives 123456. Choosing a brand again in add mode
                    // replaces the ID with a newer value.
                    int temptime = (int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000);
                    remotecontroller.setRemoteId(temptime);
                }
                // Brand, frequency and speed are set in both modes. In edit mode onItemSelected
                // afterwards restores the saved frequency and speed, but keeps this brand value.
                remotecontroller.setRemoteBrand(order);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 10:  // sommer
                // Brand 10 offers only the second and fifth frequency radios. Its default is
                // 43440, the fifth radio's value, which add mode also checks so the UI matches.
                frequency1radio.setVisibility(View.GONE);
                frequency2radio.setVisibility(View.VISIBLE);
                frequency3radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.VISIBLE);
                frequencylayout.setVisibility(View.VISIBLE);
                idlayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    int temptime = (int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000);
                    remotecontroller.setRemoteId(temptime);
                    frequency5radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(order);
                remotecontroller.setRemoteFrequency(43440);
                remotecontroller.setRemotespeed(0);
                break;
            case 14: // motorline
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    int temptime = (int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000);
                    remotecontroller.setRemoteId(temptime);
                }
                remotecontroller.setRemoteBrand(order);
                remotecontroller.setRemoteFrequency(86880);
                remotecontroller.setRemotespeed(0);
                break;
            case 17: // faac
                // Brand 17 offers the first two frequency radios and defaults to the first one's
                // value, 43392, which add mode checks on screen.
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.VISIBLE);
                frequency3radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.GONE);
                frequencylayout.setVisibility(View.VISIBLE);
                idlayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    int temptime = (int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000);
                    remotecontroller.setRemoteId(temptime);
                    frequency1radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(order);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 25: // hs1527
                // Brands 25 to 28 offer the first, third and fourth frequencies and their own
                // speed group. Add mode checks the first frequency and the speed radio matching
                // the default set below: 2 for brands 25 to 27 and 3 for brand 28.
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
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    int temptime = (int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000);
                    remotecontroller.setRemoteId(temptime);
                    frequency1radio.setChecked(true);
                    speed12radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(order);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
                break;
            case 26: // ht6p20d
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
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    int temptime = (int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000);
                    remotecontroller.setRemoteId(temptime);
                    frequency1radio.setChecked(true);
                    speed22radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(order);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
                break;
            case 27: // smc5326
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
                // Brands 27 and 28 show eight three-position sliders and hide sliders 9 and 10. No
                // time-based ID is assigned, because getRemoteEncodingId replaces the ID with one
                // packed from basecode when next is pressed.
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
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    frequency1radio.setChecked(true);
                    speed32radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(order);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
                break;
            case 28: // pt2262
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
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    frequency1radio.setChecked(true);
                    speed43radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(order);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(3);
                break;
            case 29: // austdoor
            case 33: // yh-1a2
            case 34: // yh-1b2
            case 49: // lift master
                // These brands need no user settings and differ from the first group only in the
                // fixed frequency value written into the profile.
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    int temptime = (int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000);
                    remotecontroller.setRemoteId(temptime);
                }
                remotecontroller.setRemoteBrand(order);
                remotecontroller.setRemoteFrequency(31500);
                remotecontroller.setRemotespeed(0);
                break;
            case 30: // F9
            case 31: // 6225
            case 38: // HD_08_JS_909B
            case 40: // HS_JS_979_AA
            case 41: // TY_JS979_AA
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    int temptime = (int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000);
                    remotecontroller.setRemoteId(temptime);
                }
                remotecontroller.setRemoteBrand(order);
                remotecontroller.setRemoteFrequency(36500);
                remotecontroller.setRemotespeed(0);
                break;
            case 32: // ys 1895r
            case 36: // js_n23 aa
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    int temptime = (int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000);
                    remotecontroller.setRemoteId(temptime);
                }
                remotecontroller.setRemoteBrand(order);
                remotecontroller.setRemoteFrequency(33600);
                remotecontroller.setRemotespeed(0);
                break;
            case 35: // hy 26llc
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    int temptime = (int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000);
                    remotecontroller.setRemoteId(temptime);
                }
                remotecontroller.setRemoteBrand(order);
                remotecontroller.setRemoteFrequency(34650);
                remotecontroller.setRemotespeed(0);
                break;
            case 48: // somfy
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    int temptime = (int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000);
                    remotecontroller.setRemoteId(temptime);
                }
                remotecontroller.setRemoteBrand(order);
                remotecontroller.setRemoteFrequency(43342);
                remotecontroller.setRemotespeed(0);
                break;
            case 53: // beninca_wp
                // Brands 53 and 54 show all ten sliders with positions 0 or 1 on sliders 1 to 8,
                // and hide the frequency and speed sections, so their frequency comes only from
                // the value written below.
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
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                }
                // Runs after the new maximums are applied, so basecode2 starts from the visible
                // slider positions rather than from positions recorded while another brand was
                // selected.
                readIdEncodingToBasecode2();
                remotecontroller.setRemoteBrand(order);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 54: // garrison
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
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                }
                readIdEncodingToBasecode2();
                remotecontroller.setRemoteBrand(order);
                remotecontroller.setRemoteFrequency(38000);
                remotecontroller.setRemotespeed(0);
                break;
            default:
                // Any position not listed, including 0, is stored as brand 0 with speed 0. Only
                // add mode resets the frequency to 0, so in edit mode the frequency set earlier is
                // kept.
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    int temptime = (int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000);
                    remotecontroller.setRemoteId(temptime);
                    remotecontroller.setRemoteFrequency(0);
                }
                remotecontroller.setRemoteBrand(0);
                remotecontroller.setRemotespeed(0);
                break;
        }
    }

    /**
     * Refuses only the exact empty string, so a name made of spaces passes. On refusal it shows a
     * warning dialog with one OK button that only dismisses it, and the caller stops before
     * changing the profile.
     */
    private boolean checkRemoteName(){
        final CustomDialog tempdialog = new CustomDialog(this);
        tempdialog.setTitle(R.string.custom_dialog_warn_title_text);
        boolean tempsuccess = true;
        if (nameedit.getText().toString().equals("")){
            tempsuccess = false;
            tempdialog.setMessage(R.string.rf_converter_dialog_fill_remote_controller_name_txt);
        }

        if(!tempsuccess){
            tempdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                @Override
                public void onClick(CustomDialog dialog) {
                    dialog.dismiss();
                }
            });
            // The dialog cannot be closed by tapping outside it, so the user has to press OK to
            // leave the warning.
            tempdialog.setCanceledOnTouchOutside(false);
            tempdialog.show();
        }

        return tempsuccess;
    }

    /**
     * Sets the remote id from the sliders for brands 27, 28, 53 and 54. Every other brand keeps
     * the id assigned in refreshRemoteControllerBrand. This runs from the next button, before the
     * key list is built in add mode and before the remote is sent in edit mode.
     */
    private void getRemoteEncodingId(){
        if (remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28) {
            // For example basecode {0,1,2,0,0,0,0,0} packs to high byte 249 and low byte 2, giving
            // ID 63746.
            int tempremoteid = generateFixedCode(basecode);
            remotecontroller.setRemoteId(tempremoteid);
        }
        else if (remotecontroller.getRemoteBrand() == 53) {
            // For brand 53, slider 9 and slider 10 become bits 8 and 9, and sliders 1 to 8 become
            // bits 0 to 7, so basecode2 {1,0,1,0,0,0,0,0,1,1} gives 3 × 256 + 5 = 773.
            byte[] tempbasecode4 = new byte[8];
            tempbasecode4[0] = basecode2[8];
            tempbasecode4[1] = basecode2[9];
            tempbasecode4[2] = 0;
            tempbasecode4[3] = 0;
            tempbasecode4[4] = 0;
            tempbasecode4[5] = 0;
            tempbasecode4[6] = 0;
            tempbasecode4[7] = 0;

            byte[] tempbasecode3 = new byte[8];
            tempbasecode3[0] = basecode2[0];
            tempbasecode3[1] = basecode2[1];
            tempbasecode3[2] = basecode2[2];
            tempbasecode3[3] = basecode2[3];
            tempbasecode3[4] = basecode2[4];
            tempbasecode3[5] = basecode2[5];
            tempbasecode3[6] = basecode2[6];
            tempbasecode3[7] = basecode2[7];

            int tempremoteid2 = generateFixedCode2(tempbasecode4, tempbasecode3);
            remotecontroller.setRemoteId(tempremoteid2);

        } else if (remotecontroller.getRemoteBrand() == 54) {
            // For brand 54, slider 9 goes to bit 8 and slider 10 to bit 10, leaving bit 9 clear.
            byte[] tempbasecode4 = new byte[8];
            tempbasecode4[0] = basecode2[8];
            tempbasecode4[1] = 0;
            tempbasecode4[2] = basecode2[9];
            tempbasecode4[3] = 0;
            tempbasecode4[4] = 0;
            tempbasecode4[5] = 0;
            tempbasecode4[6] = 0;
            tempbasecode4[7] = 0;

            byte[] tempbasecode3 = new byte[8];
            tempbasecode3[0] = basecode2[0];
            tempbasecode3[1] = basecode2[1];
            tempbasecode3[2] = basecode2[2];
            // The low byte is reordered: sliders 1 to 3 go to bits 0 to 2, slider 8 to bit 3,
            // slider 4 to bit 4, slider 7 to bit 5, slider 6 to bit 6 and slider 5 to bit 7.
            // basecode2 {0,0,0,1,0,0,0,0,0,1} gives 16 + 1024 = 1040.
            tempbasecode3[3] = basecode2[7];
            tempbasecode3[4] = basecode2[3];
            tempbasecode3[5] = basecode2[6];
            tempbasecode3[6] = basecode2[5];
            tempbasecode3[7] = basecode2[4];

            int tempremoteid2 = generateFixedCode2(tempbasecode4, tempbasecode3);
            remotecontroller.setRemoteId(tempremoteid2);
        }
    }

    /**
     * Only add mode builds keys. Edit mode keeps the list loaded from the database. The brand
     * selects a fixed list of key values, and the same loop turns each value into a key, so the
     * list length sets the number of keys.
     */
    private void getRemoteKey(){
        if(addnewremote){
            short[] tempkey;
            int tempremotebrand = remotecontroller.getRemoteBrand();
            ArrayList<RemoteControllerKey> temparraylist = new ArrayList<>();
            switch (tempremotebrand){
                case 1:{ // beninca
                    tempkey = new short[]{0x20,0x40};
                    for(int i = 0; i < tempkey.length; i++){
                        int tempindex = i + 1;
                        // Key n gets order n, name "key" followed by n, image 13 + n and type 0,
                        // all under the profile's MAC and order. A two-value list gives key1 with
                        // image 14 and key2 with image 15.
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac,remotecontroller.getRemoteOrder(),tempindex,"key" + tempindex,i + 14,0,tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 2:{ // doorhan
                    tempkey = new short[]{0x20,0x80,0x10,0x40};
                    for(int i = 0; i < tempkey.length; i++){
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac,remotecontroller.getRemoteOrder(),tempindex,"key" + tempindex,i + 14,0,tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 3:  // key
                case 4:  // gbd
                case 5:  // nice flor
                case 6:  // dea
                case 7:  // peccinin
                case 9:  // equo
                case 10: // sommer
                case 12: // v2
                case 14: // motorline
                case 16: // hiland
                case 18: // yet
                case 42: // zt
                case 52: // rossi
                case 60:{ // autozon
                    tempkey = new short[]{0x20,0x40,0x80,0x10};
                    for(int i = 0; i < tempkey.length; i++){
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac,remotecontroller.getRemoteOrder(),tempindex,"key" + tempindex,i + 14,0,tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 8:  // fadini
                case 43:{ // splt
                    tempkey = new short[]{0x40,0x20};
                    for(int i = 0; i < tempkey.length; i++){
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac,remotecontroller.getRemoteOrder(),tempindex,"key" + tempindex,i + 14,0,tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 11: // horman-ecostar
                case 45:{ // xsd
                    tempkey = new short[]{0x20,0x40};
                    for(int i = 0; i < tempkey.length; i++){
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac,remotecontroller.getRemoteOrder(),tempindex,"key" + tempindex,i + 14,0,tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 13:{ // ata
                    tempkey = new short[]{0x60,0x40,0x80,0x20};
                    for(int i = 0; i < tempkey.length; i++){
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac,remotecontroller.getRemoteOrder(),tempindex,"key" + tempindex,i + 14,0,tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 15:{ // centurion
                    tempkey = new short[]{0x20};
                    for(int i = 0; i < tempkey.length; i++){
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac,remotecontroller.getRemoteOrder(),tempindex,"key" + tempindex,i + 14,0,tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 17:{ // faac
                    tempkey = new short[]{0x60,0x90,0x20,0x40};
                    for(int i = 0; i < tempkey.length; i++){
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac,remotecontroller.getRemoteOrder(),tempindex,"key" + tempindex,i + 14,0,tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 19:{ // bft
                    tempkey = new short[]{0x20,0x40,0x10,0x80};
                    for(int i = 0; i < tempkey.length; i++){
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac,remotecontroller.getRemoteOrder(),tempindex,"key" + tempindex,i + 14,0,tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 20: // alutech_at_4
                case 46:{ // mr
                    tempkey = new short[]{0x20,0x80,0x40,0xc0};
                    for(int i = 0; i < tempkey.length; i++){
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac,remotecontroller.getRemoteOrder(),tempindex,"key" + tempindex,i + 14,0,tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 21: // nice smilo
                case 44: { // rm
                    tempkey = new short[]{0x20, 0x40, 0x90, 0xd0};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 22: // came top-432na
                case 23: // came top-432ee
                case 24:{ // came top-432ev
                    tempkey = new short[]{0x10,0x20};
                    for(int i = 0; i < tempkey.length; i++){
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac,remotecontroller.getRemoteOrder(),tempindex,"key" + tempindex,i + 14,0,tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 25: { // hs1527
                    tempkey = new short[]{0x04, 0x08, 0x02, 0x01};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 26: { // ht6p20d
                    tempkey = new short[]{0x10, 0x20, 0x40, 0x80};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 27: { // smc5326
                    // These two brands use plain decimal values, written as they are given. They
                    // are stored in the short value field like the hex values of the other brands.
                    tempkey = new short[]{87, 93, 117, 213};//s1,s2,s3,s4
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 28: { // pt2262
                    tempkey = new short[]{192, 48, 12, 3};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 29: // austdoor
                case 36: { // js_n23 aa
                    tempkey = new short[]{0x90, 0x20, 0x40, 0x60};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 30: // F9
                case 31: // 6225
                case 32: // ys 1895r
                case 37: // sj2010
                case 38: // HD_08_JS_909B
                case 40: // HS_JS_979_AA
                case 41: { // TY_JS979_AA
                    tempkey = new short[]{0x20, 0x40, 0x60, 0x90};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 33: { // yh-1a2
                    tempkey = new short[]{0xb0, 0x90, 0x40, 0x20};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 34: { // yh-1b2
                    tempkey = new short[]{0xb0, 0x20, 0x40, 0x90};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 35: { // hy 26llc
                    tempkey = new short[]{0x20, 0x90, 0x60, 0x40};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 39: { // yh-js979-a2
                    tempkey = new short[]{0x80, 0x20, 0x40, 0x10};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 47: { // kp
                    tempkey = new short[]{0x30, 0x50};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 48: { // somfy
                    tempkey = new short[]{0x8a, 0x8b, 0x8c};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 49: { // lift master
                    tempkey = new short[]{0x02, 0x00, 0x01, 0x01};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 50: { // doorhan pro
                    tempkey = new short[]{0x20, 0x80};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 51: { // merlin
                    tempkey = new short[]{0x10, 0x80, 0x20, 0x40};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 53: { // beninca_wp
                    tempkey = new short[]{0x08,0x04};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 54: { // garrison
                    tempkey = new short[]{0x02,0x08};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 55: // bs_t18
                case 58: { // ak
                    tempkey = new short[]{2, 4, 1, 8};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 56: { // ossd
                    tempkey = new short[]{0x20, 0x10, 0x80, 0x40};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                }
                case 57: // omk
                    tempkey = new short[]{0x80, 0x10, 0x20, 0x40};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                case 59: // dy
                    tempkey = new short[]{0x33, 0x55, 0x11};
                    for (int i = 0; i < tempkey.length; i++) {
                        int tempindex = i + 1;
                        RemoteControllerKey tempremotecontrollerkey = new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), tempindex, "key" + tempindex, i + 14, 0, tempkey[i]);
                        temparraylist.add(tempremotecontrollerkey);
                    }
                    break;
                // Brand 0, the only number from 0 to 60 without a case, falls here and gets an
                // empty key list. refreshRemoteControllerBrand never stores a brand above 60.
                default:break;
            }
            // Replaces the profile's key list, so calling this again after changing brand rebuilds
            // the list instead of adding to it.
            remotecontroller.setRemoteKeyList(temparraylist);
        }
    }

    /**
     * Each three-way position becomes one bit pair: 0 sets the high-byte bit, 1 sets the low-byte
     * bit and 2 sets neither. Walking j from 8 down to 1 and shifting after every step but the
     * last puts position j - 1 at bit j - 1.
     */
    private int generateFixedCode(byte[] tpbasecode) {
        int highbyte = 0;
        int lowbyte = 0;
        for (int j = 8; j > 0; j--) {
            if (tpbasecode[j - 1] == 0) {   //generate 1 by high byte
                highbyte = highbyte | 1;
            }
            if (j > 1) {
                highbyte = highbyte << 1;
            }

            if (tpbasecode[j - 1] == 1) {   //generate 1 by low byte
                lowbyte = lowbyte | 1;
            }
            if (j > 1) {
                lowbyte = lowbyte << 1;
            }
        }

        // With basecode {0,1,2,0,0,0,0,0}, high = 0b11111001 = 249 and low = 0b00000010 = 2, so
        // the result is 249 × 256 + 2 = 63746.
        return (highbyte << 8) | lowbyte;
    }

    /**
     * 由两组各8位的编码生成固定码,第一组为高字节,第二组为低字节
     */
    private int generateFixedCode2(byte[] tpbasecode, byte[] tpbasecode2) {
        int highbyte = 0;
        int lowbyte = 0;
        // Only entries equal to 1 set a bit, so entry k of the first array becomes bit k + 8 and
        // entry k of the second becomes bit k. First array {1,1,0,0,0,0,0,0} and second
        // {1,0,1,0,0,0,0,0} give 3 × 256 + 5 = 773.
        for (int j = 8; j > 0; j--) {
            if (tpbasecode[j - 1] == 1) {   //generate 1 by high byte
                highbyte = highbyte | 1;
            }
            if (j > 1) {
                highbyte = highbyte << 1;
            }

            if (tpbasecode2[j - 1] == 1) {   //generate 1 by low byte
                lowbyte = lowbyte | 1;
            }
            if (j > 1) {
                lowbyte = lowbyte << 1;
            }
        }

        return (highbyte << 8) | lowbyte;
    }

    /**
     * Reverses the packing of getRemoteEncodingId for the stored brand so initRemoteDataToUI can
     * place the sliders. Brands other than 27, 28, 53 and 54 leave both arrays at their zero
     * initial values.
     */
    private void disintegrateFixedCode(){
        if (remotecontroller.getRemoteBrand() == 27 || remotecontroller.getRemoteBrand() == 28) {
            int highbyte = (remotecontroller.getRemoteId() >> 8) & 0xFF;
            int lowbyte = remotecontroller.getRemoteId() & 0xFF;

            for (int i = 0; i < 8; i++) {
                int valuehigh = highbyte & 1;
                int valuelow = lowbyte & 1;
                // Bit i of the high and low bytes gives position i: 1 and 0 give 0, 0 and 1 give
                // 1, and 0 and 0 give 2. ID 63746 splits into 249 and 2 and unpacks to
                // 0,1,2,0,0,0,0,0.
                if (valuehigh == 1 && valuelow == 0) {
                    basecode[i] = 0;
                } else if (valuehigh == 0 && valuelow == 1) {
                    basecode[i] = 1;
                } else if (valuehigh == 0 && valuelow == 0) {
                    basecode[i] = 2;
                }
                else {
                    // Both bits set is a pair the packer never produces, and it is read back as
                    // position 0.
                    basecode[i] = 0;
                }

                highbyte = highbyte >> 1;
                lowbyte = lowbyte >> 1;
            }
        }
        else if (remotecontroller.getRemoteBrand() == 53) {
            // The binary string is left-padded to at least 16 characters so indexing from its
            // right end always reaches bits 0 to 15. A longer string, for example the 32-character
            // one a negative ID gives, is still read from the right.
            String binstring = Integer.toBinaryString(remotecontroller.getRemoteId());
            while (binstring.length() < 16) {
                // 0 左补
                binstring = "0" + binstring;
            }

            int tempindex1 = binstring.length() - 1;
            for (int i = 0; i < 10; i++) {
                // Character tempindex1 - i is bit i, so ID 773 (binary 1100000101) gives basecode2
                // {1,0,1,0,0,0,0,0,1,1}.
                basecode2[i] = (byte) Integer.parseInt(binstring.charAt(tempindex1 - i) + "");
            }
        } else if (remotecontroller.getRemoteBrand() == 54) {
            String binstring = Integer.toBinaryString(remotecontroller.getRemoteId());
            while (binstring.length() < 16) {
                // 0 左补
                binstring = "0" + binstring;
            }

            int tempindex1 = binstring.length() - 1;
            // Entries 0 to 8 take the id bits where getRemoteEncodingId places them. Bit 9 is not read.
            int[] tempbitorder = {0,1,2,4,7,6,5,3,8};
            for (int i = 0; i < 9; i++) {
                // The table maps position i to the bit it was packed into. ID 1040 has bits 4 and
                // 10 set, so position 3 reads bit 4 as 1 and position 9 below reads bit 10 as 1.
                basecode2[i] = (byte) Integer.parseInt(binstring.charAt(tempindex1 - tempbitorder[i]) + "");
            }
            basecode2[9] = (byte) Integer.parseInt(binstring.charAt(tempindex1 - 10) + "");
        }
    }

    /**
     * Inserts each key row and then the profile row, using the wrapper's insert helpers, and
     * closes the screen. Nothing is written when remotecontroller is null, but the screen still
     * finishes.
     */
    private void saveRemoteControllerToDatabase(){
        mdatabase.open();
        if(remotecontroller != null){
            ArrayList<RemoteControllerKey> tpRemoteControllerKeyArrayList = remotecontroller.getRemoteKeyList();
            if(tpRemoteControllerKeyArrayList != null){
                for(RemoteControllerKey remotecontrollerkey : tpRemoteControllerKeyArrayList){
                    mdatabase.insertRemoteControllerKeyData(remotecontrollerkey.getDeviceMac(),remotecontrollerkey.getRemoteOrder(),
                            remotecontrollerkey.getKeyOrder(),remotecontrollerkey.getKeyName(),remotecontrollerkey.getKeyImage(),
                            remotecontrollerkey.getKeyType(),remotecontrollerkey.getKeyValue());
                }
            }
            mdatabase.insertRemoteControllerData(remotecontroller.getDeviceMac(),remotecontroller.getRemoteOrder(),
                    remotecontroller.getRemoteName(),remotecontroller.getRemoteId(),remotecontroller.getRemoteBrand(),
                    remotecontroller.getRemoteFrequency(),remotecontroller.getRemotespeed());
        }
        mdatabase.close();
        finish();
    }

    /**
     * Posts every profile field to the server. The reply comes back through
     * updateremotecontrollerlistener. If remotecontroller is null no request starts, and the
     * screen stays open.
     */
    private void reportRemoteControllerToServer(){
        HTTPUpdateRemoteController tempupdateremotecontroller = new HTTPUpdateRemoteController(RemoteControllerAddNew3VoiceActivity.this);
        tempupdateremotecontroller.setHTTPUpdateRemoteControllerListener(updateremotecontrollerlistener);
        if(remotecontroller != null){
            tempupdateremotecontroller.startHTTPUpdateRemoteController(remotecontroller.getDeviceMac(),remotecontroller.getRemoteOrder(),
                    remotecontroller.getRemoteName(),remotecontroller.getRemoteId(),remotecontroller.getRemoteBrand(),
                    remotecontroller.getRemoteFrequency(),remotecontroller.getRemotespeed());
        }
    }

    /**
     * Starts one HTTP request per key, each with its own request object but the shared listener.
     * The counter is reset first so the success callback can count this batch from zero.
     */
    private void reportRemoteControllerKeyToServer(){
        if(remotecontroller != null){
            if(remotecontroller.getRemoteKeyList() != null){
                updatekeynumber = 0;
                for(RemoteControllerKey temppremotecontrollerkey : remotecontroller.getRemoteKeyList()){
                    HTTPUpdateRemoteControllerKey tempupdateremotecontrollerkey = new HTTPUpdateRemoteControllerKey(RemoteControllerAddNew3VoiceActivity.this);
                    tempupdateremotecontrollerkey.setHTTPUpdateRemoteControllerKeyListener(updateremotecontrollerkeylistener);
                    tempupdateremotecontrollerkey.startHTTPUpdateRemoteControllerKey(temppremotecontrollerkey.getDeviceMac(),temppremotecontrollerkey.getRemoteOrder(),
                            temppremotecontrollerkey.getKeyOrder(),temppremotecontrollerkey.getKeyName(),temppremotecontrollerkey.getKeyImage(), temppremotecontrollerkey.getKeyType(),
                            temppremotecontrollerkey.getKeyValue());
                }
            }
        }
    }

    /**
     * Handles the reply to the profile update sent from the edit path of onClick.
     */
    private HTTPUpdateRemoteControllerListener updateremotecontrollerlistener = new HTTPUpdateRemoteControllerListener() {
        @Override
        public void onHttpUpdateRemoteControllerSuccess() {
            // Writes only the r_name column of the row found by devicemac and the profile's order,
            // taking the name from the text field at the time the reply arrives, then closes the
            // screen.
            mdatabase.open();
            String[] tempwherebykey = {"mac","r_order"};
            String[] tempwherestring = {devicemac,String.valueOf(remotecontroller.getRemoteOrder())};
            ContentValues cv = new ContentValues();
            cv.put("r_name",nameedit.getText().toString());

            mdatabase.updateData("remote_controller",cv,tempwherebykey,tempwherestring);
            mdatabase.close();

            finish();
        }

        // A failed update does nothing, so the screen stays open and the user can press save
        // again.
        @Override
        public void onHttpUpdateRemoteControllerFailed() {

        }
    };

    /**
     * Collects the replies to the per-key uploads. The local save happens once, when the count of
     * successes reaches the key list size.
     */
    private HTTPUpdateRemoteControllerKeyListener updateremotecontrollerkeylistener = new HTTPUpdateRemoteControllerKeyListener() {
        @Override
        public void onHttpUpdateRemoteControllerKeySuccess() {
            // Replies can arrive in any order. Only successes are counted, so with three keys the
            // third success triggers the save, and a failure leaves the count short of the total.
            updatekeynumber += 1;
            if(updatekeynumber == remotecontroller.getRemoteKeyList().size()){
                saveRemoteControllerToDatabase();
            }
        }

        @Override
        public void onHttpUpdateRemoteControllerKeyFailed() {

        }
    };

    /**
     * Any result for request code 133 or 135 closes this screen too, whatever the result code, so
     * returning from the waiting screen does not land back on this form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 133){
            finish();
        }
        else if(requestCode == 135){
            finish();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Keeps isBleConnected current while registered between onResume and onPause. Status values
     * other than 16 and 32 leave the flag unchanged.
     */
    BleConnectStatusListener bleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // 连接
            if (status == 16) {
                isBleConnected = true;

                MainDefine.LOGE(TAG, "监听蓝牙连接状态：连接");
            }
            // 断开
            else if (status == 32) {
                isBleConnected = false;

                MainDefine.LOGE(TAG, "监听蓝牙连接状态：断开");
            }
        }
    };
}
