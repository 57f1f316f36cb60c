/*
 * Adds a remote controller to an RF converter device, or edits a stored one, depending on the
 * rf_converter_enter_mode extra. onCreate reads the intent and loads the device row from the local
 * database. In edit mode it also loads the stored controller and its keys, then binds the views
 * and fills them. Picking a brand in the spinner runs refreshRemoteControllerBrand, which shows
 * only the frequency, speed and fixed-code controls that brand uses and writes its default
 * frequency and speed into the shared remotecontroller object; the radio groups and seek bars then
 * edit that same object and the basecode array. In add mode Next builds the key list and hands the
 * controller to RemoteControllerWaitingActivity, while in edit mode Save sends the controller to
 * the server and, on success, writes the new name to the database.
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

import com.blankj.utilcode.util.LogUtils;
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
 * 射频转换器添加遥控器界面窗口
 */
public class RemoteControllerAddNewActivity extends BaseUI implements View.OnClickListener,AdapterView.OnItemSelectedListener,RadioGroup.OnCheckedChangeListener,SeekBar.OnSeekBarChangeListener {

    /*********************************常量设置*********************************/

    /*固定码长度*/
    private final static int FIXED_CODE_LENGTH                          = 8;

    /**
     * Key-value tables that getRemoteKey chooses by brand spinner position. Each entry becomes one
     * key of a new controller, so an array's length sets how many keys that brand gets. This table
     * serves position 1 and gives two keys.
     */
    private final static short ALONE_KEY_VALUE_A[]                  = {0x20,0x40};                     //键值A
    /**
     * Used for position 2; four keys.
     */
    private final static short ALONE_KEY_VALUE_B[]                  = {0x20,0x80,0x10,0x40};           //键值B
    /**
     * Used for position 20; four keys.
     */
    private final static short ALONE_KEY_VALUE_C[]                  = {0x20,0x80,0x40,0xc0};           //键值C
    /**
     * Shared by positions 3 to 7, 9, 10, 12, 14, 16 and 18, so a change here alters the keys of
     * all of them.
     */
    private final static short ALONE_KEY_VALUE_D[]                  = {0x20,0x40,0x80,0x10};           //键值D
    /**
     * Used for position 11; it holds the same two values as the position 1 table but is a separate
     * array, so each can change alone.
     */
    private final static short ALONE_KEY_VALUE_E[]                  = {0x20,0x40};                     //键值E
    /**
     * Used for position 8; the same two values as position 11 in reverse order, so key1 and key2
     * swap values.
     */
    private final static short ALONE_KEY_VALUE_F[]                  = {0x40,0x20};                     //键值F
    /**
     * Used for position 13; four keys.
     */
    private final static short ALONE_KEY_VALUE_G[]                  = {0x60,0x40,0x80,0x20};           //键值G
    /**
     * Used for position 15; its single entry gives that brand only one key.
     */
    private final static short ALONE_KEY_VALUE_H[]                  = {0x20};                          //键值H
    /**
     * Used for position 17; four keys.
     */
    private final static short ALONE_KEY_VALUE_I[]                  = {0x60,0x90,0x20,0x40};           //键值I
    /**
     * Used for position 19; four keys.
     */
    private final static short ALONE_KEY_VALUE_J[]                  = {0x20,0x40,0x10,0x80};           //键值J
    /**
     * Used for position 21; four keys.
     */
    private final static short ALONE_KEY_VALUE_K[]                  = {0x20,0x40,0x90,0xd0};           //键值K
    /**
     * Shared by positions 22, 23 and 24; two keys each.
     */
    private final static short ALONE_KEY_VALUE_L[]                  = {0x10,0x20};                     //键值L
    /**
     * Used for position 25, the brand that shows the first speed group.
     */
    private final static short ALONE_KEY_VALUE_M[]                  = {0x08,0x04,0x02,0x01};           //键值M
    /**
     * Used for position 26, the brand that shows the second speed group.
     */
    private final static short ALONE_KEY_VALUE_N[]                  = {0x10,0x20,0x40,0x80};           //键值N
    /**
     * Used for position 27, whose ID is built from the seek-bar fixed code.
     */
    private final static short ALONE_KEY_VALUE_O[]                  = {0x57,0x5d,0x75,0xd5};           //键值O
    /**
     * Used for position 28, whose ID is also built from the seek-bar fixed code.
     */
    private final static short ALONE_KEY_VALUE_P[]                  = {0xc0,0x30,0x0c,0x03};           //键值P
    /**
     * Shared by positions 29 and 36.
     */
    private final static short ALONE_KEY_VALUE_Q[]                  = {0x90,0x20,0x40,0x60};           //键值Q
    /**
     * Shared by positions 30, 31, 32, 37, 38, 40 and 41, the largest group after the position 3
     * table.
     */
    private final static short ALONE_KEY_VALUE_R[]                  = {0x20,0x40,0x60,0x90};           //键值R
    /**
     * Used for position 33.
     */
    private final static short ALONE_KEY_VALUE_S[]                  = {0xb0,0x90,0x40,0x20};           //键值S
    /**
     * Used for position 34.
     */
    private final static short ALONE_KEY_VALUE_T[]                  = {0xb0,0x20,0x40,0x90};           //键值T
    /**
     * Used for position 35.
     */
    private final static short ALONE_KEY_VALUE_U[]                  = {0x20,0x90,0x60,0x40};           //键值U
    /**
     * Used for position 39.
     */
    private final static short ALONE_KEY_VALUE_V[]                  = {0x80,0x20,0x40,0x10};           //键值V

    /*********************************控件区*********************************/
    //设置窗标题栏控件
    private ImageButton         backbtn;
    /**
     * Labelled Next in add mode and Save in edit mode by initRemoteDataToUI; onClick branches on
     * the same addnewremote flag.
     */
    private Button              nextbtn;
    /**
     * Holds the remote name. In add mode every spinner pick overwrites it with the brand's name
     * string, and checkRemoteName blocks Next while it is empty.
     */
    private EditText nameedit;
    /**
     * Brand row, shown only in add mode; hiding it in edit mode leaves the stored brand without a
     * control to change it.
     */
    private RelativeLayout      brandlayout;
    /**
     * Its position indexes the brand string array and is stored as the controller's brand number,
     * so the array order must match the cases in refreshRemoteControllerBrand, refreshRemoteImage
     * and getRemoteKey.
     */
    private Spinner             brandspinner;
    //设置窗设置栏控件
    private RelativeLayout      frequencylayout;
    /**
     * Its checked changes go to onCheckedChanged, which maps each of the five buttons to a fixed
     * frequency value.
     */
    private RadioGroup          frequencygroup;
    /**
     * Buttons one to five map to 43392, 86880, 31500, 33000 and 43440; each brand shows only the
     * subset it offers.
     */
    private RadioButton         frequency1radio,frequency2radio,frequency3radio,frequency4radio,frequency5radio;
    //速度设置控件
    private RelativeLayout      speedlayout;
    /**
     * Groups 1 to 4 belong to positions 25 to 28 in that order; each maps its three buttons to
     * speed 1, 2 and 3 on the same controller field.
     */
    private RadioGroup          speed1group,speed2group,speed3group,speed4group;
    /**
     * Button speedXY sets speed Y through group X; initRemoteDataToUI checks the one that matches
     * a stored brand and speed.
     */
    private RadioButton         speed11radio,speed12radio,speed13radio,speed21radio,speed22radio,speed23radio;
    private RadioButton         speed31radio,speed32radio,speed33radio,speed41radio,speed42radio,speed43radio;
    //设置固定码
    private RelativeLayout      idlayout;
    /**
     * Seek bar n writes its progress into basecode[n-1] through onProgressChanged.
     */
    private SeekBar             idencoding1,idencoding2,idencoding3,idencoding4,idencoding5,idencoding6,idencoding7,idencoding8;


    //遥控器图像
    private ImageView           ivRemoteController;

    /*********************************数据区*********************************/
    //设备信息
    private String              devicename;
    /**
     * These device fields, with devicename, are filled by getLocalDatabase from the
     * rf_converter_device row whose mac equals devicemac; with no such row they keep their
     * defaults.
     */
    private int                 devicetype;
    private int                 deviceproject;
    private String              deviceip;
    private int                 deviceonline;
    private int                 devicestatus;
    private int                 devicerssi;
    /**
     * From the device_mac extra; it keys every database query and is stamped onto new controllers
     * and their keys.
     */
    private String              devicemac;

    /**
     * Set by getIntentExtra: enter mode 1 means edit, any other value means add. It decides
     * whether spinner picks assign MAC, order and ID, and which branch Next takes.
     */
    private boolean             addnewremote                        = true;           //true为添加遥控器，false为修改遥控器
    /**
     * From rf_converter_max_remote_order, default 0; a new controller is numbered one above it, so
     * 0 gives order 1.
     */
    private int                 maxremoteorder                      = 0;              //最大遥控器序号
    /**
     * The one object that every handler reads and writes. Add mode creates it empty in
     * getIntentExtra; edit mode builds it from the database and leaves it null when no row
     * matches.
     */
    private RemoteController    remotecontroller;                                     //当前遥控器
    /**
     * The r_order used together with devicemac to find the controller in edit mode; 0 when the
     * extra is missing.
     */
    private int                 currentremoteorder;                                   //当前遥控器序号

    private ArrayList<String>   brandarraylist;
    /**
     * Filled in initRemoteDataToUI from the brand string array and handed to the spinner's
     * adapter.
     */
    String                      brands[];

    /**
     * Counts key uploads that have reported success; when it equals the key list size the
     * controller is saved locally.
     */
    private int                 updatekeynumber                     = 0;              //更新成功的键的数量
    /**
     * Filled in edit mode from the remote_controller_key rows and attached to the loaded
     * controller.
     */
    private ArrayList<RemoteControllerKey>  remotekeylist;                            //遥控器键值列表

    /**
     * One slot per seek bar. generateFixedCode reads 0 and 1 as distinct bit pairs and any other
     * value as a pair with both bits clear; disintegrateFixedCode writes back 0, 1 or 2.
     */
    private byte[]              basecode                 = {0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};               //固定码各位设置值
    private byte[]              fixedcode1               = {0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};
    private byte[]              fixedcode2               = {0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};

    private String              brandlist[];

    /*********************************核心区*********************************/

    //数据库
    private Database            mdatabase;
    //系统管理对象
    private SystemManager       sysManager;


    /**
     * The call order matters: getIntentExtra must set addnewremote, devicemac and
     * currentremoteorder before initDatabase uses them, and initView must bind the views before
     * initRemoteDataToUI fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_controller_add_new);
        getIntentExtra();                                                    //获取上个窗口传过来的变量
        initDatabase();                                                      //初始化数据库
        initSystemManager();                                                 //初始化系统管理对象
        initView();                                                          //初始化控件
        initRemoteDataToUI();                                                //刷新界面
    }

    /**
     * Back just closes the screen. Next proceeds only when the name is not empty; both branches
     * copy the typed name into the controller and, for positions 27 and 28, rebuild the ID from
     * the seek bars before anything leaves this screen.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.rf_converter_add_remote_controller_back_btn:
                finish();
                break;

            case R.id.rf_converter_add_remote_controller_next_btn:
                if (checkRemoteName() ==true){
                    // Add mode also builds the key list from the brand's table, since a new
                    // controller has none yet.
                    if (addnewremote == true){                               //添加遥控器
                        remotecontroller.setRemoteName(nameedit.getText().toString());
                        getRemoteEncodingId();                                //获取ID码
                        getRemoteKey();                                       //获取遥控器所有的键值
                        //跳转等待窗口
                        Intent intent = new Intent();
                        intent.setClass(RemoteControllerAddNewActivity.this, RemoteControllerWaitingActivity.class);
                        // The waiting screen receives learning mode 2 and a one-item list carrying
                        // the controller; request code 135 makes onActivityResult close this
                        // screen once it returns.
                        intent.putExtra("remote_controller_learning_mode", 2);
                        ArrayList<RemoteController> arraylist = new ArrayList<>();
                        arraylist.add(remotecontroller);
                        intent.putParcelableArrayListExtra("rf_converter_remote_controller", arraylist);
                        startActivityForResult(intent, 135);
                    }
                    else{                                                     //修改遥控器
                        // Edit mode keeps the loaded key list and only reports the controller
                        // itself; the screen closes in the success callback, not here.
                        remotecontroller.setRemoteName(nameedit.getText().toString());
                        getRemoteEncodingId();                                //获取ID码
                        reportRemoteControllerToServer();
                    }
                }
                break;

        }
    }

    /**
     * Reads the same string array as the spinner's adapter, so position n is both the brand name
     * and the brand number. In add mode the name box is overwritten with that name. In edit mode
     * the name is left alone, and the frequency and speed read before refreshRemoteControllerBrand
     * are written back, because that method resets them to the brand defaults.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String brandlist[] = getResources().getStringArray(R.array.yet6956wfr_brand);
        if (addnewremote == true){
            nameedit.setText(brandlist[position]);
            refreshRemoteControllerBrand(position);
        }
        else{
            // Example: an edited controller at position 25 with frequency 31500 and speed 3 would
            // be reset to 43392 and 2 by the refresh; these two locals put 31500 and 3 back.
            int frequency = remotecontroller.getRemoteFrequency();
            int speed = remotecontroller.getRemotespeed();
            refreshRemoteControllerBrand(position);
            remotecontroller.setRemoteFrequency(frequency);
            remotecontroller.setRemotespeed(speed);
        }
        // The picture follows the position in both modes.
        refreshRemoteImage(position);
    }

    /**
     * Maps spinner positions 0 to 41 one-to-one onto remote drawables; any other position leaves
     * the current image unchanged, so new brands in the array need a case here.
     */
    private void refreshRemoteImage(int position) {
        switch(position){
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
        }
    }

    /**
     * No action: the controller keeps the values written by the last selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Writes the chosen button's value into the controller. It also runs when
     * refreshRemoteControllerBrand or initRemoteDataToUI call setChecked on a radio in these
     * groups, so those calls update the model as well as the view; a checkedId outside the listed
     * buttons changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Frequency group: the values are stored as these integers and compared against the same
        // literals in initRemoteDataToUI, so a change here must be matched there.
        if (group.getId() == R.id.rf_converter_add_remote_controller_frequency_radio_group){         //修改频率
            switch(checkedId){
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
        else if (group.getId() == R.id.rf_converter_add_remote_controller_speed1_radio_group){         //修改速度1
            switch(checkedId){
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
        }
        else if (group.getId() == R.id.rf_converter_add_remote_controller_speed2_radio_group){         //修改速度2
            switch(checkedId){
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
        else if (group.getId() == R.id.rf_converter_add_remote_controller_speed3_radio_group){         //修改速度3
            switch(checkedId){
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
        else if (group.getId() == R.id.rf_converter_add_remote_controller_speed4_radio_group){         //修改速度4
            switch(checkedId){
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
     * Copies each bar's progress into its basecode slot as a byte, for user drags and for the
     * setProgress calls in initRemoteDataToUI alike. basecode is read only when Next or Save calls
     * getRemoteEncodingId, so the bar positions at that moment decide the ID.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch(seekBar.getId()){
            case R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar:
                 basecode[0]    = (byte)progress;
                 break;

            case R.id.rf_converter_add_remote_controller_id_encoding2_seek_bar:
                basecode[1]    = (byte)progress;
                break;

            case R.id.rf_converter_add_remote_controller_id_encoding3_seek_bar:
                basecode[2]    = (byte)progress;
                break;

            case R.id.rf_converter_add_remote_controller_id_encoding4_seek_bar:
                basecode[3]    = (byte)progress;
                break;

            case R.id.rf_converter_add_remote_controller_id_encoding5_seek_bar:
                basecode[4]    = (byte)progress;
                break;

            case R.id.rf_converter_add_remote_controller_id_encoding6_seek_bar:
                basecode[5]    = (byte)progress;
                break;

            case R.id.rf_converter_add_remote_controller_id_encoding7_seek_bar:
                basecode[6]    = (byte)progress;
                break;

            case R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar:
                basecode[7]    = (byte)progress;
                break;
        }
    }

    /**
     * No action: the value is already taken on every progress change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /********************************************************
     *                        EVENT
     ********************************************************/

    /**
	 * 初始化控件
	 */
    private void initView(){
        //设置窗标题栏控件
        backbtn                 =(ImageButton)findViewById(R.id.rf_converter_add_remote_controller_back_btn);
        // Each listener is registered only when its view was found, so initView continues if a
        // view is absent.
        if (backbtn != null){
            backbtn.setOnClickListener(this);
        }
        nextbtn                 =(Button)findViewById(R.id.rf_converter_add_remote_controller_next_btn);
        if (nextbtn != null){
            nextbtn.setOnClickListener(this);
        }
        nameedit                =(EditText)findViewById(R.id.rf_converter_add_remote_controller_name_edit);
        brandlayout             =(RelativeLayout)findViewById(R.id.rf_converter_add_remote_controller_brand_layout);
        brandspinner            =(Spinner)findViewById(R.id.rf_converter_add_remote_controller_brand_spinner);
        if (brandspinner != null){
            brandspinner.setOnItemSelectedListener(this);
        }
        //设置窗设置栏控件
        frequencylayout         =(RelativeLayout)findViewById(R.id.rf_converter_add_remote_controller_frequency_layout);
        frequencygroup          =(RadioGroup)findViewById(R.id.rf_converter_add_remote_controller_frequency_radio_group);
        frequency1radio         =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_frequency1_btn);
        frequency2radio         =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_frequency2_btn);
        frequency3radio         =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_frequency3_btn);
        frequency4radio         =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_frequency4_btn);
        frequency5radio         =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_frequency5_btn);
        // The frequency, speed and fixed-code rows start hidden; refreshRemoteControllerBrand
        // shows those the selected brand needs.
        if (frequencylayout != null){
            frequencylayout.setVisibility(View.GONE);
        }
        if (frequencygroup != null){
            frequencygroup.setOnCheckedChangeListener(this);
        }
        //速度设置控件
        speedlayout             =(RelativeLayout)findViewById(R.id.rf_converter_add_remote_controller_speed_layout);
        speed1group             =(RadioGroup)findViewById(R.id.rf_converter_add_remote_controller_speed1_radio_group);
        speed11radio            =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed11_btn);
        speed12radio            =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed12_btn);
        speed13radio            =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed13_btn);
        speed2group             =(RadioGroup)findViewById(R.id.rf_converter_add_remote_controller_speed2_radio_group);
        speed21radio            =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed21_btn);
        speed22radio            =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed22_btn);
        speed23radio            =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed23_btn);
        speed3group             =(RadioGroup)findViewById(R.id.rf_converter_add_remote_controller_speed3_radio_group);
        speed31radio            =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed31_btn);
        speed32radio            =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed32_btn);
        speed33radio            =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed33_btn);
        speed4group             =(RadioGroup)findViewById(R.id.rf_converter_add_remote_controller_speed4_radio_group);
        speed41radio            =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed41_btn);
        speed42radio            =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed42_btn);
        speed43radio            =(RadioButton)findViewById(R.id.rf_converter_add_remote_controller_speed43_btn);
        // These are used without a null check, so the layout must contain the speed row and all
        // four speed groups.
        speedlayout.setVisibility(View.GONE);
        speed1group.setOnCheckedChangeListener(this);
        speed2group.setOnCheckedChangeListener(this);
        speed3group.setOnCheckedChangeListener(this);
        speed4group.setOnCheckedChangeListener(this);
        //修改固定码控件
        idlayout                =(RelativeLayout)findViewById(R.id.rf_converter_add_remote_controller_id_layout);
        idencoding1             =(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar);
        idencoding2             =(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding2_seek_bar);
        idencoding3             =(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding3_seek_bar);
        idencoding4             =(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding4_seek_bar);
        idencoding5             =(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding5_seek_bar);
        idencoding6             =(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding6_seek_bar);
        idencoding7             =(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding7_seek_bar);
        idencoding8             =(SeekBar)findViewById(R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar);
        if (idencoding1 != null){
            idencoding1.setOnSeekBarChangeListener(this);
        }
        if (idencoding2 != null){
            idencoding2.setOnSeekBarChangeListener(this);
        }
        if (idencoding3 != null){
            idencoding3.setOnSeekBarChangeListener(this);
        }
        if (idencoding4 != null){
            idencoding4.setOnSeekBarChangeListener(this);
        }
        if (idencoding5 != null){
            idencoding5.setOnSeekBarChangeListener(this);
        }
        if (idencoding6 != null){
            idencoding6.setOnSeekBarChangeListener(this);
        }
        if (idencoding7 != null){
            idencoding7.setOnSeekBarChangeListener(this);
        }
        if (idencoding8 != null){
            idencoding8.setOnSeekBarChangeListener(this);
        }
        if (idlayout != null){
            idlayout.setVisibility(View.GONE);
        }
        //遥控器图像
        ivRemoteController      =(ImageView)findViewById(R.id.rf_converter_add_remote_controller_iv);
    }

    /**
     * 刷新遥控器数据
     */
    private void initRemoteDataToUI(){
        // Add mode shows the brand picker and labels the button Next; edit mode hides the picker
        // and labels it Save.
        if (addnewremote == true){
            brandlayout.setVisibility(View.VISIBLE);
            nextbtn.setText(getResources().getString(R.string.rf_converter_add_remote_controller_next_btn));
        }
        else{
            brandlayout.setVisibility(View.GONE);
            nextbtn.setText(getResources().getString(R.string.rf_converter_add_remote_controller_save_btn));
        }
        //获取品牌列表
        brands                                  = getResources().getStringArray(R.array.yet6956wfr_brand);
        ArrayAdapter broadcastreapeatadapter    = new ArrayAdapter(this,android.R.layout.simple_spinner_item,brands);
        broadcastreapeatadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        brandspinner.setAdapter(broadcastreapeatadapter);

        // Edit mode copies the stored values into the controls; a stored frequency or speed that
        // matches no button leaves all buttons of that group unchecked.
        if (addnewremote == false){
            if (remotecontroller != null){
                nameedit.setText(remotecontroller.getRemoteName());
                // The spinner reports this selection to onItemSelected after this method returns.
                // In edit mode that callback keeps the name box and the controller's stored
                // frequency and speed.
                brandspinner.setSelection(remotecontroller.getRemoteBrand());
                if (remotecontroller.getRemoteFrequency() == 43392){
                    frequency1radio.setChecked(true);
                }
                else if (remotecontroller.getRemoteFrequency() == 86880){
                    frequency2radio.setChecked(true);
                }
                else if (remotecontroller.getRemoteFrequency() == 31500){
                    frequency3radio.setChecked(true);
                }
                else if (remotecontroller.getRemoteFrequency() == 33000){
                    frequency4radio.setChecked(true);
                }
                else if (remotecontroller.getRemoteFrequency() == 43440){
                    frequency5radio.setChecked(true);
                }
                // Only positions 25 to 28 have speed groups, each its own, so the stored speed is
                // shown in the group that matches the brand.
                if (remotecontroller.getRemoteBrand() == 25){       //HS1527
                    if (remotecontroller.getRemotespeed() == 1){
                        speed11radio.setChecked(true);
                    }
                    else if (remotecontroller.getRemotespeed() == 2){
                        speed12radio.setChecked(true);
                    }
                    else if (remotecontroller.getRemotespeed() == 3){
                        speed13radio.setChecked(true);
                    }
                }
                else if (remotecontroller.getRemoteBrand() == 26){  //HT6P20D
                    if (remotecontroller.getRemotespeed() == 1){
                        speed21radio.setChecked(true);
                    }
                    else if (remotecontroller.getRemotespeed() == 2){
                        speed22radio.setChecked(true);
                    }
                    else if (remotecontroller.getRemotespeed() == 3){
                        speed23radio.setChecked(true);
                    }
                }
                else if (remotecontroller.getRemoteBrand() == 27){  //SMC5326
                    if (remotecontroller.getRemotespeed() == 1){
                        speed31radio.setChecked(true);
                    }
                    else if (remotecontroller.getRemotespeed() == 2){
                        speed32radio.setChecked(true);
                    }
                    else if (remotecontroller.getRemotespeed() == 3){
                        speed33radio.setChecked(true);
                    }
                }
                else if (remotecontroller.getRemoteBrand() == 28){  //PT2262
                    if (remotecontroller.getRemotespeed() == 1){
                        speed41radio.setChecked(true);
                    }
                    else if (remotecontroller.getRemotespeed() == 2){
                        speed42radio.setChecked(true);
                    }
                    else if (remotecontroller.getRemotespeed() == 3){
                        speed43radio.setChecked(true);
                    }
                }
                // For positions 27 and 28 this splits the stored ID back into basecode; for other
                // brands basecode stays all zero and every bar is set to 0.
                disintegrateFixedCode();
                // setProgress also triggers onProgressChanged, which writes the same values back
                // into basecode.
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

    /********************************************************
     *                        DATA
     ********************************************************/
    /**
	 * 获取Intent传值
	 */
    private void getIntentExtra(){
        // Edit mode only records which controller to load; add mode creates the empty controller
        // that spinner picks then fill.
        Intent intent = getIntent();
        devicemac               = intent.getStringExtra("device_mac");
        int enter               = intent.getIntExtra("rf_converter_enter_mode",0);
        if (enter == 1){                                                     //修改模式
            addnewremote        = false;
            currentremoteorder  = intent.getIntExtra("remote_controller_order",0);
        }
        else{
            addnewremote        = true;
            maxremoteorder      = intent.getIntExtra("rf_converter_max_remote_order",0);
            remotecontroller    = new RemoteController();
        }
    }

    /**
	 * 初始化数据库
	 */
    private void initDatabase(){
        // The device row is read in both modes; the controller is loaded only in edit mode, using
        // the mac and order that getIntentExtra stored.
        mdatabase = new Database(this);
        getLocalDatabase();             //获取设备信息
        if (addnewremote == false){
            getRemoteControllerFromDatabase();
        }
    }

    /**
	 * 获取本地信息
	 */
    private void getLocalDatabase(){
        mdatabase.open();
        String[]       columnName = {"name",
                "type",
                "project",
                "ip",
                "online",
                "status",
                "rssi"};
        // Looks up the device by mac; when the cursor is null or empty the device fields keep
        // their defaults.
        Cursor mcursor = mdatabase.queryData("rf_converter_device",columnName,"mac",devicemac);
        if ((mcursor != null)&&(mcursor.moveToFirst())){
            devicename                          = mcursor.getString(mcursor.getColumnIndex("name"));
            devicetype                          = mcursor.getInt(mcursor.getColumnIndex("type"));
            deviceproject                       = mcursor.getInt(mcursor.getColumnIndex("project"));
            deviceip                            = mcursor.getString(mcursor.getColumnIndex("ip"));
            deviceonline                        = mcursor.getInt(mcursor.getColumnIndex("online"));
            devicestatus                        = mcursor.getInt(mcursor.getColumnIndex("status"));
            devicerssi                          = mcursor.getInt(mcursor.getColumnIndex("rssi"));

        }
        mdatabase.close();
    }

    /**
	 * 从数据库获取当前遥控器及其键值
	 */
    private void getRemoteControllerFromDatabase() {
        // Matches on both mac and r_order; if nothing matches, remotecontroller stays null and no
        // key list is built.
        mdatabase.open();
        String[]         columnName     = {"mac",
                "r_order"};
        String[]         columnNamevalue    = {devicemac,
                String.valueOf(currentremoteorder)};
        Cursor mcursor      = mdatabase.queryData("remote_controller",columnName, columnNamevalue);
        if ((mcursor != null) && (mcursor.moveToFirst())){
            String mac      = mcursor.getString(mcursor.getColumnIndex("mac"));
            int order       = mcursor.getInt(mcursor.getColumnIndex("r_order"));
            String name     = mcursor.getString(mcursor.getColumnIndex("r_name"));
            int id          = mcursor.getInt(mcursor.getColumnIndex("id"));
            int brand       = mcursor.getInt(mcursor.getColumnIndex("brand"));
            int frequency   = mcursor.getInt(mcursor.getColumnIndex("frequency"));
            int speed       = mcursor.getInt(mcursor.getColumnIndex("speed"));
            // The controller takes mac and order from its own row, and those two values then key
            // the key lookup below.
            remotecontroller   = new RemoteController(mac,order,name,id,brand,frequency,speed);

            remotekeylist      = new ArrayList<RemoteControllerKey>();
            String[]       keycolumnName = {"mac",
                    "r_order"};
            String[]       keycolumnValue = {mac,
                    String.valueOf(order)};
            // k_order is passed as the extra argument, and each row's k_order is also read into
            // its key.
            Cursor keymcursor = mdatabase.queryData("remote_controller_key",keycolumnName,keycolumnValue,"k_order");
            if ((keymcursor != null)&&(keymcursor.moveToFirst())){
                // Steps through the rows by index, so a cursor of n rows yields n keys in cursor
                // order.
                for (int i = 0;i < keymcursor.getCount();i ++){
                    keymcursor.moveToPosition(i);
                    int korder     = keymcursor.getInt(keymcursor.getColumnIndex("k_order"));
                    String kname   = keymcursor.getString(keymcursor.getColumnIndex("k_name"));
                    int image      = keymcursor.getInt(keymcursor.getColumnIndex("image"));
                    int type       = keymcursor.getInt(keymcursor.getColumnIndex("type"));
                    int value      = keymcursor.getInt(keymcursor.getColumnIndex("value"));
                    RemoteControllerKey remotecontrollerkey  = new RemoteControllerKey(mac,order,korder,kname,image,type,value);
                    remotekeylist.add(remotecontrollerkey);
                }
            }
            // Attaching the list lets later steps reach the keys through the controller instead of
            // the field.
            remotecontroller.setRemoteKeyList(remotekeylist);
        }
        mdatabase.close();
    }

    /********************************************************
     *                       Method(SELF)
     ********************************************************/
    /**
     * 初始化系统管理者对象，用于管理系统
     */
    private void initSystemManager(){
        sysManager = new SystemManager(this);
    }

    /**
     * 刷新遥控器品牌
     */
    private void refreshRemoteControllerBrand(int position) {
        // Each case shows or hides the frequency, speed and fixed-code rows for the brand and
        // writes its defaults. In add mode it also stamps the device MAC, order maxremoteorder+1
        // and, for all brands but 27 and 28, an ID from the current time in milliseconds divided
        // by 1000, and checks the default buttons. Example: position 10 in add mode shows buttons
        // two and five, checks five and stores frequency 43440, speed 0.
        LogUtils.d("brand ==== " + position);
        switch(position) {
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
                // Brands with no adjustable settings: all three rows hidden, frequency 43392 and
                // speed 0.
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote == true){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    // Every pick in add mode reassigns this ID, so the last pick before Next
                    // decides it.
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000L));
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;

            // Offers only buttons two and five; button five and frequency 43440 are the defaults.
            case 10:
                frequency1radio.setVisibility(View.GONE);
                frequency2radio.setVisibility(View.VISIBLE);
                frequency3radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.VISIBLE);
                frequencylayout.setVisibility(View.VISIBLE);
                idlayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                if (addnewremote == true){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000L));
                    frequency5radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43440);
                remotecontroller.setRemotespeed(0);
                break;

            // Offers buttons one and two; button two and frequency 86880 are the defaults.
            case 14:
                frequencylayout.setVisibility(View.VISIBLE);
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.VISIBLE);
                frequency3radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                if (addnewremote == true){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000L));
                    frequency2radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(86880);
                remotecontroller.setRemotespeed(0);
                break;

            // Offers buttons one and two; button one and frequency 43392 are the defaults.
            case 17:
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.VISIBLE);
                frequency3radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequencylayout.setVisibility(View.VISIBLE);
                frequency5radio.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                if (addnewremote == true){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000L));
                    frequency1radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;

            //HS1527
            case 25:
                // Positions 25 to 28 share buttons one, three and four and show the speed row with
                // only their own group. This one shows the first group, with frequency 43392 and
                // speed 2 as defaults.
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
                if (addnewremote == true){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder+1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000L));
                    frequency1radio.setChecked(true);
                    speed12radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
                break;

            //HT6P20D
            case 26:
                // Same layout as position 25 but with the second speed group; defaults 43392 and
                // speed 2.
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
                if (addnewremote == true){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int)(PhoneBase.dateToMs(PhoneBase.getCurrentDate())/1000L));
                    frequency1radio.setChecked(true);
                    speed22radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
                break;

            //SMC5326，ID由固定码生成
            case 27:
                // Also shows the fixed-code row. No time-based ID is set here: getRemoteEncodingId
                // replaces it with the code built from the seek bars when Next or Save is pressed.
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
                if (addnewremote == true){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    frequency1radio.setChecked(true);
                    speed32radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
                break;

            //PT2262，ID由固定码生成
            case 28:
                // Like position 27 but with the fourth speed group and default speed 3, checked on
                // its third button.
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
                if (addnewremote == true){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    frequency1radio.setChecked(true);
                    speed43radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(3);
                break;

            // Positions 29, 33 and 34 have fixed settings, with frequency 31500 and speed 0.
            case 29:
            case 33:
            case 34:
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote == true){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000L));
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(31500);
                remotecontroller.setRemotespeed(0);
                break;


            case 30:
            case 31:
            case 38:
            //HS JS_979_aa
            case 40:
            //TY JS979_aa
            case 41:
                // Fixed settings with frequency 36500, a value none of the frequency buttons
                // offers, which is why the row stays hidden.
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote == true){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000L));
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(36500);
                remotecontroller.setRemotespeed(0);
                break;

            //YS-1895R
            case 32:
            case 36:
                // Positions 32 and 36 have fixed settings, with frequency 33600 and speed 0.
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote == true){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000L));
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(33600);
                remotecontroller.setRemotespeed(0);
                break;

            //HY-26LLC
            case 35:
                // Position 35 has fixed settings, with frequency 34650 and speed 0.
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote == true){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000L));
                }
                remotecontroller.setRemoteBrand(position);
                remotecontroller.setRemoteFrequency(34650);
                remotecontroller.setRemotespeed(0);
                break;

            //自定义
            default:
                // Position 0 and any position without a case: the brand is stored as 0. In add
                // mode the frequency becomes 0; in edit mode it is left for onItemSelected to
                // restore.
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote == true){
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    remotecontroller.setRemoteId((int) (PhoneBase.dateToMs(PhoneBase.getCurrentDate()) / 1000L));
                    remotecontroller.setRemoteFrequency(0);
                }
                remotecontroller.setRemoteBrand(0);
                remotecontroller.setRemotespeed(0);
                break;
        }
    }

    /**
     * Returns false and shows a one-button warning dialog when the name box is empty; any
     * non-empty text, even only spaces, passes.
     */
    private boolean checkRemoteName() {
        boolean modewriteindicate = true;
        final CustomDialog dialog = new CustomDialog(RemoteControllerAddNewActivity.this);
        dialog.setTitle(R.string.custom_dialog_warn_title_text);
        //填写名称
        if (nameedit.getText().toString().equals("")){
            dialog.setMessage(R.string.rf_converter_dialog_fill_remote_controller_name_txt);
            modewriteindicate = false;
        }
        //判断是否符合填写标准
        if (modewriteindicate == false){
            dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new
                    OnOKCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    });
            // The dialog can be closed only through its OK button, not by touching outside it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        return modewriteindicate;
    }



    /**
     * 获取遥控器编码码
     */
    private void getRemoteEncodingId(){
        // Only positions 27 and 28 derive the ID from the seek bars; other brands keep the
        // time-based ID set on selection, or the stored ID in edit mode.
        if ((remotecontroller.getRemoteBrand() == 27) ||
                (remotecontroller.getRemoteBrand() == 28)){
            remotecontroller.setRemoteId(generateFixedCode());
        }
    }

    /**
     * 获取遥控器所有的键值
     */
    private void getRemoteKey(){
        // Builds a fresh key list from the brand's table, in add mode only. Positions without a
        // case, such as 0, keep the empty array and get no keys.
        if (addnewremote == true){
            int remotebrand = remotecontroller.getRemoteBrand();
            ArrayList<RemoteControllerKey> remotekeylist  = new ArrayList<RemoteControllerKey>();
            short keyvalue[] = {};
            switch(remotebrand){
                case 1:
                    keyvalue = ALONE_KEY_VALUE_A;
                    break;

                case 2:
                    keyvalue = ALONE_KEY_VALUE_B;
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
                    keyvalue = ALONE_KEY_VALUE_D;
                    break;

                case 8:
                    keyvalue = ALONE_KEY_VALUE_F;
                    break;

                case 11:
                    keyvalue = ALONE_KEY_VALUE_E;
                    break;

                case 13:
                    keyvalue = ALONE_KEY_VALUE_G;
                    break;

                case 15:
                    keyvalue = ALONE_KEY_VALUE_H;
                    break;

                case 17:
                    keyvalue = ALONE_KEY_VALUE_I;
                    break;

                case 19:
                    keyvalue = ALONE_KEY_VALUE_J;
                    break;

                case 20:
                    keyvalue = ALONE_KEY_VALUE_C;
                    break;

                case 21:
                    keyvalue = ALONE_KEY_VALUE_K;
                    break;

                case 22:
                case 23:
                case 24:
                    keyvalue = ALONE_KEY_VALUE_L;
                    break;

                //HS1527
                case 25:
                    keyvalue = ALONE_KEY_VALUE_M;
                    break;

                //HT6P20D
                case 26:
                    keyvalue = ALONE_KEY_VALUE_N;
                    break;

                //SMC5326
                case 27:
                    keyvalue = ALONE_KEY_VALUE_O;
                    break;

                //PT2262
                case 28:
                    keyvalue = ALONE_KEY_VALUE_P;
                    break;

                case 29:
                case 36:
                    keyvalue = ALONE_KEY_VALUE_Q;
                    break;

                case 30:
                case 31:
                //YS-1895R
                case 32:
                case 37:
                case 38:
                //HS JS_979_aa
                case 40:
                //TY JS979_aa
                case 41:
                    keyvalue = ALONE_KEY_VALUE_R;
                    break;

                case 33:
                    keyvalue = ALONE_KEY_VALUE_S;
                    break;

                case 34:
                    keyvalue = ALONE_KEY_VALUE_T;
                    break;

                //HY-26LLC
                case 35:
                    keyvalue = ALONE_KEY_VALUE_U;
                    break;

                case 39:
                    keyvalue = ALONE_KEY_VALUE_V;
                    break;
            }
            // Key i+1 is named "key" plus its number, uses image i+14, type 0 and the table entry
            // as value. Example: position 1 gives key1 with image 14 and value 0x20, and key2 with
            // image 15 and value 0x40.
            for (int i = 0;i < keyvalue.length;i ++){
                RemoteControllerKey remotekey = new RemoteControllerKey(devicemac,remotecontroller.getRemoteOrder(),i+1,"key" + (i+1),i + 14,0,keyvalue[i]);
                LogUtils.d(keyvalue);
                remotekeylist.add(remotekey);
            }
            // Replaces any earlier list on the controller, so pressing Next again rebuilds it from
            // the table.
            remotecontroller.setRemoteKeyList(remotekeylist);
        }
    }

    /**
     * 生成固定码
     */
    private int generateFixedCode(){
        // Builds two eight-bit masks from basecode, walking from slot 7 down to slot 0 so that
        // slot i ends in bit i: value1 has a 1 where the slot is 0, value2 a 1 where it is 1, and
        // any other value leaves both bits clear. The result puts value1 in the high byte and
        // value2 in the low byte. Example: basecode {1,0,2,0,0,0,0,0} gives value1 0xFA and value2
        // 0x01, so 0xFA01, which is 64001.
        int value1 = 0;
        int value2 = 0;
        for (int i = 8;i > 0;i --){
            if (basecode[i-1] == 0){
                value1              = (value1 << 1) | 0x01;
            }
            else{
                value1              = (value1 << 1);
            }
            if (basecode[i-1] == 1){
                value2              = (value2 << 1) | 0x01;
            }
            else{
                value2              = (value2 << 1);
            }
        }
        return (value1 << 8) | (value2);
    }

    /**
     * 拆解固定码
     */
    private void disintegrateFixedCode(){
        // Reverses generateFixedCode for positions 27 and 28: bit i of the ID's high and low bytes
        // decides slot i. Pair (1,0) gives 0, (0,1) gives 1, (0,0) gives 2, and (1,1) also gives
        // 0. Example: ID 64001 splits into 0xFA and 0x01 and yields {1,0,2,0,0,0,0,0}, the input
        // of the generateFixedCode example.
        if ((remotecontroller.getRemoteBrand() == 27) ||
                (remotecontroller.getRemoteBrand() == 28)){
            int value1          = (remotecontroller.getRemoteId() >> 8) & 0xff;
            int value2          = ((remotecontroller.getRemoteId())) & 0xff;
            for (int i = 0;i < 8;i++){
                if (((value1 & 0x01) == 1) && ((value2 & 0x01) == 0)){
                    basecode[i]     = 0;
                }
                else if (((value1 & 0x01) == 0) && ((value2 & 0x01) == 1)){
                    basecode[i]     = 1;
                }
                else if (((value1 & 0x01) == 0) && ((value2 & 0x01) == 0)){
                    basecode[i]     = 2;
                }
                else{
                    basecode[i]     = 0;
                }
                // Shifting right brings the next bit into place for the next slot; bits of the ID
                // above the lower 16 were masked off before the loop.
                value1          = (value1 >> 1);
                value2          = (value2 >> 1);
            }
        }
    }

    /**
     * 存储遥控器数据至数据库
     */
    private void saveRemoteControllerToDatabase(){
        // Inserts every key row first, then the controller row, within one open and close of the
        // database, and closes the screen afterwards even when remotecontroller is null.
        mdatabase.open();
        if (remotecontroller != null){
            //保存遥控器键值
            ArrayList<RemoteControllerKey> remotekeylist  = remotecontroller.getRemoteKeyList();
            if (remotekeylist != null){
                for (RemoteControllerKey remotekey : remotekeylist){
                    mdatabase.insertRemoteControllerKeyData(remotekey.getDeviceMac(),
                            remotekey.getRemoteOrder(),
                            remotekey.getKeyOrder(),
                            remotekey.getKeyName(),
                            remotekey.getKeyImage(),
                            remotekey.getKeyType(),
                            remotekey.getKeyValue());
                }
            }
            //保存遥控器
            mdatabase.insertRemoteControllerData(remotecontroller.getDeviceMac(),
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
     * 上报服务器遥控器基本数据
     */
    private void reportRemoteControllerToServer(){
        // Sends all seven controller fields, and the result arrives in
        // updateremotecontrollerlistener; with a null remotecontroller no request starts and the
        // screen stays open.
        HTTPUpdateRemoteController httpupdateremotecontroller = new HTTPUpdateRemoteController(this);
        httpupdateremotecontroller.setHTTPUpdateRemoteControllerListener(updateremotecontrollerlistener);
        if (remotecontroller != null){
            httpupdateremotecontroller.startHTTPUpdateRemoteController(remotecontroller.getDeviceMac(),
                                                                         remotecontroller.getRemoteOrder(),
                                                                         remotecontroller.getRemoteName(),
                                                                         remotecontroller.getRemoteId(),
                                                                         remotecontroller.getRemoteBrand(),
                                                                         remotecontroller.getRemoteFrequency(),
                                                                         remotecontroller.getRemotespeed());
        }
    }

    /**
     * 上报服务器遥控器所有键值
     */
    private void reportRemoteControllerKeyToServer(){
        // Resets the success counter, then starts one request per key, each with its own
        // HTTPUpdateRemoteControllerKey but the shared listener. An empty list starts no requests,
        // so nothing reaches saveRemoteControllerToDatabase through this path.
        if ((remotecontroller != null)&&(remotecontroller.getRemoteKeyList() != null)){
            updatekeynumber = 0;
            for (RemoteControllerKey remotecontrollerkey : remotecontroller.getRemoteKeyList()){
                HTTPUpdateRemoteControllerKey httpupdateremotecontrollerkey = new HTTPUpdateRemoteControllerKey(this);
                httpupdateremotecontrollerkey.setHTTPUpdateRemoteControllerKeyListener(updateremotecontrollerkeylistener);
                httpupdateremotecontrollerkey.startHTTPUpdateRemoteControllerKey(remotecontrollerkey.getDeviceMac(),
                                                                                   remotecontrollerkey.getRemoteOrder(),
                                                                                   remotecontrollerkey.getKeyOrder(),
                                                                                   remotecontrollerkey.getKeyName(),
                                                                                   remotecontrollerkey.getKeyImage(),
                                                                                   remotecontrollerkey.getKeyType(),
                                                                                   remotecontrollerkey.getKeyValue());
            }
        }
    }

    /**
     * 更新遥控器回调接口
     */
    private HTTPUpdateRemoteControllerListener updateremotecontrollerlistener   = new HTTPUpdateRemoteControllerListener() {
        // On success only the r_name column of the row matching devicemac and the controller's
        // order is updated locally, using the current text of the name box, and then the screen
        // closes. Brand, ID, frequency and speed that were sent to the server are not written
        // here.
        @Override
        public void onHttpUpdateRemoteControllerSuccess() {
            mdatabase.open();
            String[] columnName        = {"mac",
                    "r_order"};
            String[] columnNameValue   = {devicemac,
                    String.valueOf(remotecontroller.getRemoteOrder())};
            ContentValues values       = new ContentValues();
            //遥控器名称
            values.put("r_name", nameedit.getText().toString());
            mdatabase.updateData("remote_controller",values,columnName,columnNameValue);
            mdatabase.close();
            finish();
        }

        @Override
        public void onHttpUpdateRemoteControllerFailed() {

        }
    };

    /**
     * 更新遥控器按键值回调接口
     */
    private HTTPUpdateRemoteControllerKeyListener updateremotecontrollerkeylistener  = new HTTPUpdateRemoteControllerKeyListener() {
        // Each success adds one, and the save runs once, when the count equals the key list size;
        // with four keys the fourth success triggers saveRemoteControllerToDatabase.
        @Override
        public void onHttpUpdateRemoteControllerKeySuccess() {
            updatekeynumber ++;
            if (updatekeynumber == remotecontroller.getRemoteKeyList().size()){
                saveRemoteControllerToDatabase();
            }
        }

        @Override
        public void onHttpUpdateRemoteControllerKeyFailed() {

        }
    };

    /**
     * Closes this screen whenever request 135, the waiting screen, returns, whatever its result
     * code; request 133 is handled the same way.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 133){
            finish();
        }
        else if (requestCode == 135){
            finish();
        }
    }
}
