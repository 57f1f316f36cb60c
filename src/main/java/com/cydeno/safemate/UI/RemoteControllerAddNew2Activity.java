/*
 * Lets the user define one RF remote controller for the converter device whose MAC arrives in the
 * intent, either as a new remote or by editing a stored one, as chosen by an intent extra.
 * onCreate reads the extras, loads the device row and, in edit mode, the stored remote and its
 * keys from the local Database, then binds the views and fills them. A single RemoteController
 * object is the shared state every listener writes: the brand spinner resets its brand, frequency
 * and speed, the radio groups overwrite frequency and speed, and eight seek bars fill basecode,
 * from which brands 20 and 21 derive their ID. On Next, a new remote gets its ID and a
 * brand-specific key list and is handed to RemoteControllerWaitingActivity; an edited remote is
 * sent to the server, and on success its name is written locally before the screen closes.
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
 * The activity is its own listener for clicks, the brand spinner, the five radio groups and the
 * eight seek bars, so each callback below tells its sources apart by view ID rather than by
 * separate listener objects.
 */
public class RemoteControllerAddNew2Activity extends BaseUI implements View.OnClickListener,AdapterView.OnItemSelectedListener,
        RadioGroup.OnCheckedChangeListener,SeekBar.OnSeekBarChangeListener{
    //设备
    private String devicemac;
    /**
     * The device fields are filled by getLocalDatabase from the first rf_converter_device row
     * matching devicemac; if no row matches they keep their defaults of null and 0.
     */
    private String devicename;
    private int devicetype;
    private int deviceproject;
    private String deviceip;
    private int deviceonline;
    private int devicestatus;
    private int devicerssi;
    /**
     * True unless the intent's enter mode is 1. It decides whether a brand change also assigns
     * MAC, order, time-based ID and default radio choices, whether the brand row is shown, and
     * whether Next goes to the waiting screen or to the server.
     */
    private boolean addnewremote = true;
    /**
     * Read from the intent in add mode only; a new remote always takes the next order after it, so
     * a device whose highest order is 3 gets a remote with order 4.
     */
    private int maxremoteorder = 0;
    /**
     * Read from the intent in edit mode only, defaulting to 0; it is the r_order used with
     * devicemac to find the stored remote to load.
     */
    private int currentremoteorder;
    /**
     * Counts key uploads that have succeeded; reportRemoteControllerKeyToServer resets it to 0 and
     * the key listener compares it with the size of the key list.
     */
    private int updatekeynumber = 0;
    /**
     * Number of basecode positions packed by generateFixedCode, one per seek bar;
     * disintegrateFixedCode unpacks the same 8 bits from each half of the ID.
     */
    private static final int FIXED_CODE_LENGTH = 8;
    /**
     * Per-brand key value tables: getRemoteKey selects one by brand index 1 to 21, entry i becomes
     * the value of key i + 1, and the table length sets how many keys the new remote gets, two or
     * four here.
     */
    private static final short[] ALONE_KEY_VALUE_YET = {0x20,0x40,(short)0x80,0x10};
    private static final short[] ALONE_KEY_VALUE_BENINCA = {0x20,0x40};
    private static final short[] ALONE_KEY_VALUE_DOORHAN = {0x20,(short)0x80,0x10,0x40};
    private static final short[] ALONE_KEY_VALUE_NICE_FLOR_S = {0x20,0x40,(short)0x80,0x10};
    private static final short[] ALONE_KEY_VALUE_NICE_SMLIO = {0x20,0x40,(short)0x90,(short)0xD0};
    private static final short[] ALONE_KEY_VALUE_HILAND = {0x20,0x40,(short)0x80,0x10};
    private static final short[] ALONE_KEY_VALUE_FAAC = {0x60,(short)0x90,0x20,0x40};
    private static final short[] ALONE_KEY_VALUE_BFT = {0x20,0x40,0x10,(short)0x80};
    private static final short[] ALONE_KEY_VALUE_ZT = {0x20,0x40,(short)0x80,0x10};
    private static final short[] ALONE_KEY_VALUE_SPLT = {0x40,0x20};
    private static final short[] ALONE_KEY_VALUE_RM = {0x20,0x40,(short)0x90,(short)0xD0};
    private static final short[] ALONE_KEY_VALUE_XSD = {0x20,0x40};
    private static final short[] ALONE_KEY_VALUE_MR = {0x20,(short)0x80,0x40,(short)0xC0};
    private static final short[] ALONE_KEY_VALUE_KP = {0x30,0x50};
    private static final short[] ALONE_KEY_VALUE_OSSD = {0x20,0x10,(short)0x80,0x40};
    private static final short[] ALONE_KEY_VALUE_OMK = {(short)0x80,0x10,0x20,0x40};
    private static final short[] ALONE_KEY_VALUE_AK = {0x02,0x04,0x01,0x08};
    private static final short[] ALONE_KEY_VALUE_HS1527 = {0x08,0x04,0x02,0x01};
    private static final short[] ALONE_KEY_VALUE_HT6P20D = {0x10,0x20,0x40,(short)0x80};
    private static final short[] ALONE_KEY_VALUE_SMC5326 = {0x57,0x5D,0x75,(short)0xD5};
    private static final short[] ALONE_KEY_VALUE_PT2262 = {(short)0xC0,0x30,0x0C,0x03};
    /**
     * One entry per ID seek bar. generateFixedCode treats 0 and 1 as distinct states and any other
     * value as floating; disintegrateFixedCode writes back 0, 1 or 2.
     */
    private byte[] basecode = {0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};
    private byte[] fixedcode1 = {0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};
    private byte[] fixedcode2 = {0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};
    private ImageButton backbtn;
    private Button nextbtn;
    private EditText nameedit;
    private RelativeLayout brandlayout;
    private Spinner brandspinner;
    private String[] brandlist;
    private ArrayList<String> brandarraylist;
    private RelativeLayout frequencylayout;
    private RadioGroup frequencygroup;
    private RadioButton frequency1radio;
    private RadioButton frequency2radio;
    private RadioButton frequency3radio;
    private RadioButton frequency4radio;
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
    private SeekBar idencoding1;
    private SeekBar idencoding2;
    private SeekBar idencoding3;
    private SeekBar idencoding4;
    private SeekBar idencoding5;
    private SeekBar idencoding6;
    private SeekBar idencoding7;
    private SeekBar idencoding8;
    private ImageView ivRemoteController;
    private Database mdatabase;
    private SystemManager sysManager;
    /**
     * In add mode this is created in getIntentExtra; in edit mode it is built from the stored row,
     * and it stays null if no row matches the MAC and order.
     */
    private RemoteController remotecontroller;
    /**
     * Filled only in edit mode, with the stored keys in the order the key cursor returns them, and
     * then attached to remotecontroller.
     */
    private ArrayList<RemoteControllerKey> remotekeylist;//from database
    //网络模块
    private HTTPUpdateRemoteControllerListener updateremotecontrollerlistener = new HTTPUpdateRemoteControllerListener() {
        @Override
        public void onHttpUpdateRemoteControllerSuccess() {
            // Runs after the server accepted the edited remote. Only the r_name column of the row
            // matched by MAC and remote order is changed locally; the ID, brand, frequency and
            // speed sent to the server are not written here. The screen then closes.
            mdatabase.open();
            String[] whereclause = {"mac","r_order"};
            String[] whereargs = {devicemac,String.valueOf(remotecontroller.getRemoteOrder())};
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("r_name",nameedit.getText().toString());
            mdatabase.updateData("remote_controller",contentvalues,whereclause,whereargs);
            mdatabase.close();
            finish();
        }

        @Override
        public void onHttpUpdateRemoteControllerFailed() {

        }
    };
    /**
     * Each successful key upload increments updatekeynumber; only when it equals the key list size
     * are the remote and its keys saved. With a four-key list the save runs on the fourth success;
     * if any upload fails, the count stays short and nothing is saved from here.
     */
    private HTTPUpdateRemoteControllerKeyListener updateremotecontrollerkeylistener = new HTTPUpdateRemoteControllerKeyListener() {
        @Override
        public void onHttpUpdateRemoteControllerKeySuccess() {
            updatekeynumber++;
            if(updatekeynumber == remotecontroller.getRemoteKeyList().size()){
                saveRemoteControllerToDatabase();//存储到本地数据库
            }

        }

        @Override
        public void onHttpUpdateRemoteControllerKeyFailed() {

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order is required: getIntentExtra must run first because initDatabase needs
        // devicemac and addnewremote, and initView must run before initRemoteDataToUI because that
        // method fills the views it finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_controller_add_new2);
        getIntentExtra();
        initDatabase();
        initSystemManager();
        initView();
        initRemoteDataToUI();
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen without saving anything; in edit mode, changes made on this
        // screen are lost.
        switch (view.getId()){
            case R.id.rf_converter_add_remote_controller_back_btn:
                finish();
                break;
            case R.id.rf_converter_add_remote_controller_next_btn:
                // An empty name stops here; checkRemoteName has already shown the warning dialog,
                // so the click does nothing else.
                if (checkRemoteName() == true){
                    if(addnewremote == true){
                        remotecontroller.setRemoteName(nameedit.getText().toString());
                        // The ID must be set after the brand is known and the keys built before
                        // the remote is parceled, because both travel inside the object put into
                        // the intent below.
                        getRemoteEncodingId();
                        getRemoteKey();
                        //跳转到等待界面
                        Intent intent = new Intent();
                        // The waiting screen receives learning mode 3 and a list holding just this
                        // remote; request code 135 makes onActivityResult close this screen when
                        // the waiting screen returns, whatever its result.
                        intent.setClass(RemoteControllerAddNew2Activity.this, RemoteControllerWaitingActivity.class);
                        intent.putExtra("remote_controller_learning_mode",3);
                        ArrayList<RemoteController> remotecontrollerlist = new ArrayList<>();
                        remotecontrollerlist.add(remotecontroller);
                        intent.putParcelableArrayListExtra("rf_converter_remote_controller",remotecontrollerlist);
                        startActivityForResult(intent,135);
                    }else{
                        remotecontroller.setRemoteName(nameedit.getText().toString());
                        // In edit mode, remotecontroller still holds the brand, frequency and
                        // speed left by the spinner and radio listeners; brands 20 and 21 take
                        // their ID from the seek bars.
                        getRemoteEncodingId();
                        // Edit mode skips the waiting screen; the local database is only touched
                        // by the listener once the server reports success.
                        reportRemoteControllerToServer();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // refreshRemoteControllerBrand resets frequency and speed to the brand's defaults, so they
        // are saved first and put back in edit mode. For a stored brand 18 remote with frequency
        // 31500 and speed 3, the refresh sets 43392 and 2, and the restore brings back 31500 and
        // 3.
        int frequency = remotecontroller.getRemoteFrequency();
        int speed = remotecontroller.getRemotespeed();
        refreshRemoteControllerBrand(i);
        if(addnewremote == false){
            remotecontroller.setRemoteFrequency(frequency);
            remotecontroller.setRemotespeed(speed);
        }
        // The image follows the spinner position, which is also the brand number used everywhere
        // else in this class.
        refreshRemoteImage(i);
    }
    /**
     * Shows the picture for spinner positions 0 to 21; any other index matches no case and leaves
     * the current image in place.
     */
    private void refreshRemoteImage(int index){
        switch (index){
            case 0:
                ivRemoteController.setImageResource(R.drawable.remote_0_custom);
                break;
            case 1:
                ivRemoteController.setImageResource(R.drawable.remote_18_yet);
                break;
            case 2:
                ivRemoteController.setImageResource(R.drawable.remote_1_beninca);
                break;
            case 3:
                ivRemoteController.setImageResource(R.drawable.remote_2_doorhan);
                break;
            case 4:
                ivRemoteController.setImageResource(R.drawable.remote_5_nice_flor);
                break;
            case 5:
                ivRemoteController.setImageResource(R.drawable.remote_21_nice_smlio);
                break;
            case 6:
                ivRemoteController.setImageResource(R.drawable.remote_16_hiland);
                break;
            case 7:
                ivRemoteController.setImageResource(R.drawable.remote_17_faac);
                break;
            case 8:
                ivRemoteController.setImageResource(R.drawable.remote_19_bft);
                break;
            case 9:
                ivRemoteController.setImageResource(R.drawable.remote_zt);
                break;
            case 10:
                ivRemoteController.setImageResource(R.drawable.remote_splt);
                break;
            case 11:
                ivRemoteController.setImageResource(R.drawable.remote_rm);
                break;
            case 12:
                ivRemoteController.setImageResource(R.drawable.remote_xsd);
                break;
            case 13:
                ivRemoteController.setImageResource(R.drawable.remote_mr);
                break;
            case 14:
                ivRemoteController.setImageResource(R.drawable.remote_kp);
                break;
            case 15:
                ivRemoteController.setImageResource(R.drawable.remote_ossd);
                break;
            case 16:
                ivRemoteController.setImageResource(R.drawable.remote_omk);
                break;
            case 17:
                ivRemoteController.setImageResource(R.drawable.remote_ak);
                break;
            case 18:
                ivRemoteController.setImageResource(R.drawable.remote_25_hs1527);
                break;
            case 19:
                ivRemoteController.setImageResource(R.drawable.remote_26_ht6p20d);
                break;
            case 20:
                ivRemoteController.setImageResource(R.drawable.remote_27_smc5326);
                break;
            case 21:
                ivRemoteController.setImageResource(R.drawable.remote_28_pt2262);
                break;
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // One callback serves the frequency group and the four speed groups, telling them apart by
        // group ID and then by checked button ID. All four speed groups write the same 1 to 3
        // scale, and only the group that refreshRemoteControllerBrand makes visible for the brand
        // can be used. A cleared group reports an ID that matches no case, so the stored value is
        // kept.
        if(radioGroup.getId() == R.id.rf_converter_add_remote_controller_frequency_radio_group){
            switch (i){
                case R.id.rf_converter_add_remote_controller_frequency1_btn:
                    // The four frequency options store 43392, 86880, 31500 and 33000;
                    // initRemoteDataToUI maps the same four values back to these buttons.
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
            }
        }else if(radioGroup.getId() == R.id.rf_converter_add_remote_controller_speed1_radio_group){
            switch (i){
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
        }else if(radioGroup.getId() == R.id.rf_converter_add_remote_controller_speed2_radio_group){
            switch (i){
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
        }else if(radioGroup.getId() == R.id.rf_converter_add_remote_controller_speed3_radio_group){
            switch (i){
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
        }else if(radioGroup.getId() == R.id.rf_converter_add_remote_controller_speed4_radio_group){
            switch (i){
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

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Runs for user drags and also for setProgress calls from initRemoteDataToUI. Progress is
        // cast to byte, and generateFixedCode only tells 0 and 1 apart, so any other position
        // counts as floating.
        switch (seekBar.getId()){
            case R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar:
                basecode[0] = (byte)progress;
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding2_seek_bar:
                basecode[1] = (byte)progress;
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding3_seek_bar:
                basecode[2] = (byte)progress;
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding4_seek_bar:
                basecode[3] = (byte)progress;
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding5_seek_bar:
                basecode[4] = (byte)progress;
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding6_seek_bar:
                basecode[5] = (byte)progress;
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding7_seek_bar:
                basecode[6] = (byte)progress;
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar:
                basecode[7] = (byte)progress;
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
    /**
     * Looks up every view and registers this activity as its listener; the frequency, speed and ID
     * sections start hidden and are shown only when refreshRemoteControllerBrand selects a brand
     * that uses them.
     */
    private void initView(){
        backbtn = (ImageButton)findViewById(R.id.rf_converter_add_remote_controller_back_btn);
        if(backbtn != null){
            backbtn.setOnClickListener(this);
        }
        nextbtn = (Button)findViewById(R.id.rf_converter_add_remote_controller_next_btn);
        if(nextbtn != null){
            nextbtn.setOnClickListener(this);
        }
        nameedit = (EditText)findViewById(R.id.rf_converter_add_remote_controller_name_edit);
        brandlayout = (RelativeLayout)findViewById(R.id.rf_converter_add_remote_controller_brand_layout);
        brandspinner = (Spinner)findViewById(R.id.rf_converter_add_remote_controller_brand_spinner);
        if(brandspinner != null){
            brandspinner.setOnItemSelectedListener(this);
        }
        frequencylayout = (RelativeLayout)findViewById(R.id.rf_converter_add_remote_controller_frequency_layout);
        frequencygroup = (RadioGroup)findViewById(R.id.rf_converter_add_remote_controller_frequency_radio_group);
        frequency1radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_frequency1_btn);
        frequency2radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_frequency2_btn);
        frequency3radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_frequency3_btn);
        frequency4radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_frequency4_btn);
        if(frequencylayout != null){
            frequencylayout.setVisibility(View.GONE);
        }
        if(frequencygroup != null){
            frequencygroup.setOnCheckedChangeListener(this);
        }
        speedlayout = (RelativeLayout)findViewById(R.id.rf_converter_add_remote_controller_speed_layout);
        speed1group = (RadioGroup)findViewById(R.id.rf_converter_add_remote_controller_speed1_radio_group);
        speed11radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed11_btn);
        speed12radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed12_btn);
        speed13radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed13_btn);
        speed2group = (RadioGroup)findViewById(R.id.rf_converter_add_remote_controller_speed2_radio_group);
        speed21radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed21_btn);
        speed22radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed22_btn);
        speed23radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed23_btn);
        speed3group = (RadioGroup)findViewById(R.id.rf_converter_add_remote_controller_speed3_radio_group);
        speed31radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed31_btn);
        speed32radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed32_btn);
        speed33radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed33_btn);
        speed4group = (RadioGroup)findViewById(R.id.rf_converter_add_remote_controller_speed4_radio_group);
        speed41radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed41_btn);
        speed42radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed42_btn);
        speed43radio = (RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed43_btn);
        // The speed section is hidden along with the others, so none of the brand-specific
        // sections shows until a brand is chosen.
        speedlayout.setVisibility(View.GONE);
        speed1group.setOnCheckedChangeListener(this);
        speed2group.setOnCheckedChangeListener(this);
        speed3group.setOnCheckedChangeListener(this);
        speed4group.setOnCheckedChangeListener(this);
        idlayout = (RelativeLayout)findViewById(R.id.rf_converter_add_remote_controller_id_layout);

        idencoding1 = (SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar);
        idencoding2 = (SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding2_seek_bar);
        idencoding3 = (SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding3_seek_bar);
        idencoding4 = (SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding4_seek_bar);
        idencoding5 = (SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding5_seek_bar);
        idencoding6 = (SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding6_seek_bar);
        idencoding7 = (SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding7_seek_bar);
        idencoding8 = (SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar);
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
        if(idlayout != null){
            idlayout.setVisibility(View.GONE);
        }
        ivRemoteController = (ImageView)findViewById(R.id.rf_converter_add_remote_controller_iv);
    }
    /**
     * The brand row is shown only in add mode, so an edited remote keeps its stored brand; the
     * Next button reads as save in edit mode. In edit mode the stored name, brand, frequency,
     * speed and ID are pushed into the views.
     */
    private void initRemoteDataToUI(){
        if(addnewremote){
            brandlayout.setVisibility(View.VISIBLE);
            nextbtn.setText(getResources().getString(R.string.rf_converter_add_remote_controller_next_btn));
        }else{
            brandlayout.setVisibility(View.GONE);
            nextbtn.setText(getResources().getString(R.string.rf_converter_add_remote_controller_save_btn));
        }
        // Spinner positions follow the order of this string array, and each position is used
        // directly as the brand number, so the array order must match the brand cases in
        // refreshRemoteControllerBrand, refreshRemoteImage and getRemoteKey.
        brandlist = getResources().getStringArray(R.array.yet6955_v2_wfr_brand);
        ArrayAdapter<String> brandAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,brandlist);
        brandAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        brandspinner.setAdapter(brandAdapter);
        if(addnewremote == false){
            if(remotecontroller != null){
                nameedit.setText(remotecontroller.getRemoteName());
                // Triggers onItemSelected, which shows this brand's sections and keeps the
                // stored frequency and speed in remotecontroller.
                brandspinner.setSelection(remotecontroller.getRemoteBrand());
                // Maps the stored frequency back to its button; checking it fires
                // onCheckedChanged, which writes the same value back. A value other than the four
                // known ones leaves no button checked.
                if(remotecontroller.getRemoteFrequency() == 43392){
                    frequency1radio.setChecked(true);
                }else if(remotecontroller.getRemoteFrequency() == 86880){
                    frequency2radio.setChecked(true);
                }else if(remotecontroller.getRemoteFrequency() == 31500){
                    frequency3radio.setChecked(true);
                }else if(remotecontroller.getRemoteFrequency() == 33000){
                    frequency4radio.setChecked(true);
                }
                // Only brands 18 to 21 have a speed section, each with its own group, so the
                // stored speed is shown in the group that belongs to the stored brand.
                if(remotecontroller.getRemoteBrand() == 18){
                    if(remotecontroller.getRemotespeed() == 1){
                        speed11radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed() == 2){
                        speed12radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed() == 3){
                        speed13radio.setChecked(true);
                    }
                }else if(remotecontroller.getRemoteBrand() == 19){
                    if(remotecontroller.getRemotespeed() == 1){
                        speed21radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed() == 2){
                        speed22radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed() == 3){
                        speed23radio.setChecked(true);
                    }
                }else if(remotecontroller.getRemoteBrand() == 20){
                    if(remotecontroller.getRemotespeed() == 1){
                        speed31radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed() == 2){
                        speed32radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed() == 3){
                        speed33radio.setChecked(true);
                    }
                }else if(remotecontroller.getRemoteBrand() == 21){
                    if(remotecontroller.getRemotespeed() == 1){
                        speed41radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed() == 2){
                        speed42radio.setChecked(true);
                    }else if(remotecontroller.getRemotespeed() == 3){
                        speed43radio.setChecked(true);
                    }
                }
                // For brands 20 and 21 the stored ID is split back into basecode before the seek
                // bars are set; each setProgress fires onProgressChanged, which writes the same
                // value back into basecode. For other brands basecode stays all zeros.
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
    /**
     * An enter mode of 1 means edit and any other value, including a missing extra, means add.
     * Only add mode creates the RemoteController here; edit mode leaves it to initDatabase.
     */
    private void getIntentExtra(){
        Intent intent = getIntent();
        devicemac = intent.getStringExtra("device_mac");
        int enterMode = intent.getIntExtra("rf_converter_enter_mode",0);//0=Add New Remote Controller;1=Edit Remote Controller
        if(enterMode == 1){
            addnewremote = false;
            currentremoteorder = intent.getIntExtra("remote_controller_order",0);
        }else{
            addnewremote = true;
            maxremoteorder = intent.getIntExtra("rf_converter_max_remote_order",0);
            remotecontroller = new RemoteController();
        }

    }
    /**
     * The device row is always loaded; the stored remote and its keys are loaded only when
     * editing.
     */
    private void initDatabase(){
        mdatabase = new Database(this);
        getLocalDatabase();
        if(addnewremote == false){//Edit current remote controller
            getRemoteControllerFromDatabase();
        }
    }
    /**
     * Reads the first device row matching devicemac into the device fields; the database is opened
     * and closed around the query.
     */
    private void getLocalDatabase(){
        mdatabase.open();
        String[] columns = {"name","type","project","ip","online","status","rssi"};
        Cursor cursor = mdatabase.queryData("rf_converter_device",columns,"mac",devicemac);
        if(cursor != null){
            if(cursor.moveToFirst()){
                devicename = cursor.getString(cursor.getColumnIndex("name"));
                devicetype = cursor.getInt(cursor.getColumnIndex("type"));
                deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
                deviceip = cursor.getString(cursor.getColumnIndex("ip"));
                deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
                devicestatus = cursor.getInt(cursor.getColumnIndex("status"));
                devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
            }
        }
        mdatabase.close();
    }
    /**
     * Looks up the remote by MAC and r_order, builds a RemoteController from its columns read by
     * name, then loads its keys by the same MAC and order. The key cursor is walked by position,
     * so keys keep the cursor's order, and the list is attached even when it is empty.
     */
    private void getRemoteControllerFromDatabase(){
        mdatabase.open();
        String[] columns = {"mac","r_order"};
        String[] values = {devicemac,String.valueOf(currentremoteorder)};
        Cursor cursor = mdatabase.queryData("remote_controller",columns,values);
        if(cursor != null){
            if(cursor.moveToFirst()){
                String remotemac = cursor.getString(cursor.getColumnIndex("mac"));
                int remoteorder = cursor.getInt(cursor.getColumnIndex("r_order"));
                String remotename = cursor.getString(cursor.getColumnIndex("r_name"));
                int remoteid = cursor.getInt(cursor.getColumnIndex("id"));
                int remotebrand = cursor.getInt(cursor.getColumnIndex("brand"));
                int remotefrequency = cursor.getInt(cursor.getColumnIndex("frequency"));
                int remotespeed = cursor.getInt(cursor.getColumnIndex("speed"));
                remotecontroller = new RemoteController(remotemac,remoteorder,remotename,remoteid,remotebrand,remotefrequency,remotespeed);
                //获取按键列表
                remotekeylist = new ArrayList<>();
                // The key query uses the MAC and order read from the remote row rather than the
                // intent values, so the keys always belong to the row just loaded.
                String[] keycolumns = {"mac","r_order"};
                String[] keyvalues = {remotemac,String.valueOf(remoteorder)};
                Cursor keycursor = mdatabase.queryData("remote_controller_key",keycolumns,keyvalues,"k_order");
                if(keycursor != null){
                    if(keycursor.moveToFirst()){
                        for(int i=0;i<keycursor.getCount();i++){
                            keycursor.moveToPosition(i);
                            int korder = keycursor.getInt(keycursor.getColumnIndex("k_order"));
                            String kname = keycursor.getString(keycursor.getColumnIndex("k_name"));
                            int kimage = keycursor.getInt(keycursor.getColumnIndex("image"));
                            int ktype = keycursor.getInt(keycursor.getColumnIndex("type"));
                            int kvalue = keycursor.getInt(keycursor.getColumnIndex("value"));
                            RemoteControllerKey remotecontrollerkey = new RemoteControllerKey(remotemac,remoteorder,korder,kname,kimage,ktype,kvalue);
                            remotekeylist.add(remotecontrollerkey);
                        }
                    }
                }
                remotecontroller.setRemoteKeyList(remotekeylist);
            }
        }
        mdatabase.close();
    }
    private void initSystemManager(){
        sysManager = new SystemManager(this);
    }
    /**
     * For each brand this sets which sections are visible, in add mode fills the new remote's
     * identity, and then writes the brand number and its default frequency and speed. Brands 1 to
     * 6 and 8 to 17 share one pattern: no sections, frequency 43392, speed 0.
     */
    private void refreshRemoteControllerBrand(int brandid){
        switch (brandid){
            case 1://yet
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                // Identity is assigned only for a new remote: device MAC, order one above
                // maxremoteorder, and an ID taken from PhoneBase's current date value divided by
                // 1000 and cast to int. Edit mode keeps the stored identity.
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 2://beninca
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 3://doorhan
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 4://nice_flor_s
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 5://nice_smilo
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 6://hiland
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 7://faac
                // Brand 7 offers only the first two frequency options; in add mode the first is
                // checked, which fires onCheckedChanged before the defaults below write the same
                // value.
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.VISIBLE);
                frequency3radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequencylayout.setVisibility(View.VISIBLE);
                idlayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                    frequency1radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 8://bft
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 9://zt
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 10://splt
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 11://rm
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 12://xsd
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 13://mr
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 14://kp
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 15://ossd
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 16://omk
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 17://ak
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            case 18://hs1527
                // Brands 18 to 21 offer frequency options 1, 3 and 4, and each shows its own speed
                // group. In add mode, checking the default buttons fires onCheckedChanged first;
                // the direct setters below then write the same frequency 43392 and speed 2.
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.GONE);
                frequency3radio.setVisibility(View.VISIBLE);
                frequency4radio.setVisibility(View.VISIBLE);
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
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                    frequency1radio.setChecked(true);
                    speed12radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
                break;
            case 19://ht6p20d
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.GONE);
                frequency3radio.setVisibility(View.VISIBLE);
                frequency4radio.setVisibility(View.VISIBLE);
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
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                    frequency1radio.setChecked(true);
                    speed22radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
                break;
            case 20://smc5326
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.GONE);
                frequency3radio.setVisibility(View.VISIBLE);
                frequency4radio.setVisibility(View.VISIBLE);
                frequencylayout.setVisibility(View.VISIBLE);
                speedlayout.setVisibility(View.VISIBLE);
                speed1group.setVisibility(View.GONE);
                speed2group.setVisibility(View.GONE);
                speed3group.setVisibility(View.VISIBLE);
                speed4group.setVisibility(View.GONE);
                // Brand 20 shows the ID seek bars and gets no time-based ID here, because
                // getRemoteEncodingId replaces the ID with the packed basecode when Next is
                // pressed.
                idlayout.setVisibility(View.VISIBLE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    frequency1radio.setChecked(true);
                    speed32radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
                break;
            case 21://pt2262
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.GONE);
                frequency3radio.setVisibility(View.VISIBLE);
                frequency4radio.setVisibility(View.VISIBLE);
                frequencylayout.setVisibility(View.VISIBLE);
                speedlayout.setVisibility(View.VISIBLE);
                speed1group.setVisibility(View.GONE);
                speed2group.setVisibility(View.GONE);
                speed3group.setVisibility(View.GONE);
                speed4group.setVisibility(View.VISIBLE);
                idlayout.setVisibility(View.VISIBLE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    frequency1radio.setChecked(true);
                    speed43radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brandid);
                remotecontroller.setRemoteFrequency(43392);
                // Brand 21 defaults to speed 3, matching the third button of its group checked
                // above, while brands 18 to 20 default to 2.
                remotecontroller.setRemotespeed(3);
                break;
            default://custom
                // Position 0 and any index outside 1 to 21 are stored as brand 0 with speed 0. The
                // frequency is set to 0 only for a new remote; in edit mode onItemSelected
                // restores the stored one.
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if(addnewremote){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000));
                    remotecontroller.setRemoteFrequency(0);
                }
                remotecontroller.setRemoteBrand(0);
                remotecontroller.setRemotespeed(0);
                break;
        }
    }
    /**
     * Only an exactly empty name fails, so a name of only spaces passes. A dialog is built on
     * every call but shown only on failure, and its OK button just dismisses it; the result tells
     * onClick whether to go on.
     */
    private boolean checkRemoteName(){
        boolean ret = true;
        CustomDialog customdialog = new CustomDialog(this);
        customdialog.setTitle(R.string.custom_dialog_warn_title_text);
        if(nameedit.getText().toString().equals("")){
            customdialog.setMessage(R.string.rf_converter_dialog_fill_remote_controller_name_txt);
            ret = false;
        }
        if(ret == false){
            customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                @Override
                public void onClick(CustomDialog customDialog) {
                    customDialog.dismiss();
                }
            });
            customdialog.setCanceledOnTouchOutside(false);
            customdialog.show();
        }
        return ret;
    }
    //获取遥控器的ID
    private void getRemoteEncodingId(){
        //只有在前brand对应的Fix code遥控器才分配ID
        if(remotecontroller.getRemoteBrand() == 20 || remotecontroller.getRemoteBrand() == 21){
            // Only brands 20 and 21 get their ID from the seek bars. For every other brand the ID
            // set when the brand was chosen (add) or loaded (edit) is kept.
            int encodingid = generateFixedCode();
            remotecontroller.setRemoteId(encodingid);
        }
    }
    private void getRemoteKey(){
        if(addnewremote){
            // Builds keys only for a new remote; an edited remote keeps the key list loaded from
            // the database. Brand 0 matches no case, so the empty default array yields an empty
            // key list.
            int brandid = remotecontroller.getRemoteBrand();
            short[] alonekeyvalue_array = {};
            ArrayList<RemoteControllerKey> remotekeyarray = new ArrayList<>();
            switch (brandid){
                case 1:
                    alonekeyvalue_array = ALONE_KEY_VALUE_YET;
                    break;
                case 2:
                    alonekeyvalue_array = ALONE_KEY_VALUE_BENINCA;
                    break;
                case 3:
                    alonekeyvalue_array = ALONE_KEY_VALUE_DOORHAN;
                    break;
                case 4:
                    alonekeyvalue_array = ALONE_KEY_VALUE_NICE_FLOR_S;
                    break;
                case 5:
                    alonekeyvalue_array = ALONE_KEY_VALUE_NICE_SMLIO;
                    break;
                case 6:
                    alonekeyvalue_array = ALONE_KEY_VALUE_HILAND;
                    break;
                case 7:
                    alonekeyvalue_array = ALONE_KEY_VALUE_FAAC;
                    break;
                case 8:
                    alonekeyvalue_array = ALONE_KEY_VALUE_BFT;
                    break;
                case 9:
                    alonekeyvalue_array = ALONE_KEY_VALUE_ZT;
                    break;
                case 10:
                    alonekeyvalue_array = ALONE_KEY_VALUE_SPLT;
                    break;
                case 11:
                    alonekeyvalue_array = ALONE_KEY_VALUE_RM;
                    break;
                case 12:
                    alonekeyvalue_array = ALONE_KEY_VALUE_XSD;
                    break;
                case 13:
                    alonekeyvalue_array = ALONE_KEY_VALUE_MR;
                    break;
                case 14:
                    alonekeyvalue_array = ALONE_KEY_VALUE_KP;
                    break;
                case 15:
                    alonekeyvalue_array = ALONE_KEY_VALUE_OSSD;
                    break;
                case 16:
                    alonekeyvalue_array = ALONE_KEY_VALUE_OMK;
                    break;
                case 17:
                    alonekeyvalue_array = ALONE_KEY_VALUE_AK;
                    break;
                case 18:
                    alonekeyvalue_array = ALONE_KEY_VALUE_HS1527;
                    break;
                case 19:
                    alonekeyvalue_array = ALONE_KEY_VALUE_HT6P20D;
                    break;
                case 20:
                    alonekeyvalue_array = ALONE_KEY_VALUE_SMC5326;
                    break;
                case 21:
                    alonekeyvalue_array = ALONE_KEY_VALUE_PT2262;
                    break;
            }
            for(int i=0;i<alonekeyvalue_array.length;i++){
                // Key i gets order i + 1, name "key" plus that number, image 14 + i, type 0 and
                // the i-th table value. For brand 2, two keys result: key1 with image 14 and value
                // 0x20, and key2 with image 15 and value 0x40.
                RemoteControllerKey remotecontrollerkey = new RemoteControllerKey(devicemac,remotecontroller.getRemoteOrder(),i + 1,"key" + (i + 1),
                        14 + i,0,alonekeyvalue_array[i]);
                remotekeyarray.add(remotecontrollerkey);
            }
            remotecontroller.setRemoteKeyList(remotekeyarray);
        }
    }
    /**
     * Packs the eight basecode states into two 8-bit masks: the first has a bit set where the
     * state is 0, the second where it is 1, and a floating state leaves both clear. The local ints
     * share names with the byte array fields but do not touch them.
     */
    private int generateFixedCode(){
        int mask = 1;
        int number = 0;
        int fixedcode1 = 0;
        int fixedcode2 = 0;
        // The loop runs from index 7 down to 0, shifting left before each new bit, so basecode[7]
        // ends in bit 7 and basecode[0] in bit 0, the same order disintegrateFixedCode reads.
        for(int i = FIXED_CODE_LENGTH;i > 0;i--){
            number = i - 1;
            if(basecode[number] == 0){//Bit 0
                fixedcode1 = (fixedcode1 << 1) | mask;
            }else{//Bit 1/floating
                fixedcode1 = (fixedcode1 << 1);
            }
            if(basecode[number] == 1){//Bit 1
                fixedcode2 = (fixedcode2 << 1) | mask;
            }else{//Bit 0/floating
                fixedcode2 = (fixedcode2 << 1);
            }
        }
        // The first mask becomes the high byte and the second the low byte, so the ID lies in 0 to
        // 65535. For basecode {1,0,2,0,0,0,0,0}, the first mask is 0xFA, the second 0x01, and the
        // ID is 0xFA01, which is 64001.
        int id = fixedcode1 << 8 | fixedcode2;
        return id;
    }
    //从固定ID分解到BaseCode
    private void disintegrateFixedCode(){
        // Reverses generateFixedCode for brands 20 and 21, taking bit i of each byte of the ID for
        // basecode[i]: high set and low clear gives 0, the reverse gives 1, both clear gives 2,
        // and both set gives 0. ID 0xFA01 yields {1,0,2,0,0,0,0,0} again.
        if(remotecontroller.getRemoteBrand() == 20 || remotecontroller.getRemoteBrand() == 21){
            int fixedcode1 = (remotecontroller.getRemoteId() >> 8) & 0xFF;
            int fixedcode2 = remotecontroller.getRemoteId() & 0xFF;
            for(int i=0;i<8;i++){
                int bit1 = fixedcode1 & 1;
                int bit2 = fixedcode2 & 1;
                if(bit1 == 1 && bit2 == 0){//Bit 0
                    basecode[i] = 0;
                }else if(bit1 == 0 && bit2 == 1){//Bit 1
                    basecode[i] = 1;
                }else if(bit1 == 0 && bit2 == 0){//Bit floating
                    basecode[i] = 2;
                }else{
                    basecode[i] = 0;
                }
                fixedcode1 >>= 1;
                fixedcode2 >>= 1;
            }
        }
    }
    /**
     * Inserts every key row first and then the remote row, then closes the screen; it runs from
     * the key listener once all key uploads have succeeded.
     */
    private void saveRemoteControllerToDatabase(){
        mdatabase.open();
        if(remotecontroller != null){
            if(remotecontroller.getRemoteKeyList() != null){
                for(RemoteControllerKey key : remotecontroller.getRemoteKeyList()){
                    mdatabase.insertRemoteControllerKeyData(key.getDeviceMac(),
                            key.getRemoteOrder(),
                            key.getKeyOrder(),
                            key.getKeyName(),
                            key.getKeyImage(),
                            key.getKeyType(),
                            key.getKeyValue()
                    );
                }
            }
            mdatabase.insertRemoteControllerData(remotecontroller.getDeviceMac(),
                    remotecontroller.getRemoteOrder(),
                    remotecontroller.getRemoteName(),
                    remotecontroller.getRemoteId(),
                    remotecontroller.getRemoteBrand(),
                    remotecontroller.getRemoteFrequency(),
                    remotecontroller.getRemotespeed()
                    );
        }
        mdatabase.close();
        finish();
    }
    /**
     * The listener is attached before the request starts, so the result reaches
     * updateremotecontrollerlistener; with a null remote no request is made and the screen stays
     * open.
     */
    private void reportRemoteControllerToServer(){
        HTTPUpdateRemoteController httpupdateremotecontroller = new HTTPUpdateRemoteController(this);
        httpupdateremotecontroller.setHTTPUpdateRemoteControllerListener(updateremotecontrollerlistener);
        if(remotecontroller != null){
            httpupdateremotecontroller.startHTTPUpdateRemoteController(
                    remotecontroller.getDeviceMac(),
                    remotecontroller.getRemoteOrder(),
                    remotecontroller.getRemoteName(),
                    remotecontroller.getRemoteId(),
                    remotecontroller.getRemoteBrand(),
                    remotecontroller.getRemoteFrequency(),
                    remotecontroller.getRemotespeed()
            );
        }
    }
    /**
     * Resets the success count and then starts one HTTP request per key, each with its own
     * HTTPUpdateRemoteControllerKey but all sharing one listener, so the save waits for the last
     * success.
     */
    private void reportRemoteControllerKeyToServer(){
        if(remotecontroller != null){
            if(remotecontroller.getRemoteKeyList() != null){
                updatekeynumber = 0;
                for(RemoteControllerKey key : remotecontroller.getRemoteKeyList()){
                    HTTPUpdateRemoteControllerKey httpupdateremotecontrollerkey = new HTTPUpdateRemoteControllerKey(this);
                    httpupdateremotecontrollerkey.setHTTPUpdateRemoteControllerKeyListener(updateremotecontrollerkeylistener);
                    httpupdateremotecontrollerkey.startHTTPUpdateRemoteControllerKey(key.getDeviceMac(),
                            key.getRemoteOrder(),
                            key.getKeyOrder(),
                            key.getKeyName(),
                            key.getKeyImage(),
                            key.getKeyType(),
                            key.getKeyValue()
                            );

                }
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes close this screen whatever the result code, so returning from the
        // waiting screen never lands back on this form.
        if(requestCode == 133){
            finish();
        }else if(requestCode == 135){
            finish();
        }
    }
}
