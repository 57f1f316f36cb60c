/*
 * Lets the user define a new RF remote for a converter device, or edit one that is already stored.
 * onCreate reads the Intent extras and loads the device row from the local database, plus the
 * remote and its keys when editing; it then binds and fills the views. Each spinner selection uses
 * its position as the brand code and runs refreshRemoteControllerBrand, which shows the matching
 * panels and writes brand defaults into the shared remotecontroller; radio groups and seek bars
 * then adjust those values. On Next, a new remote gets its ID and keys and goes to
 * RemoteControllerWaitingActivity, while an edited one is sent to the server and renamed locally
 * on success.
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
 * The activity is itself the click, radio-group, seek-bar and spinner listener, so one method per
 * listener kind serves every widget of that kind and dispatches on the view id. The RadioGroupX
 * groups are the exception and get anonymous listeners in refreshRemoteControllerBrand.
 */
public class RemoteControllerAddNew3_1VoiceActivity extends BaseUI implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, AdapterView.OnItemSelectedListener {

    private final static String TAG = "RemoteControllerAddNew3Voice";

    private ImageButton backbtn;
    private Button nextbtn;
    private EditText nameedit;
    private RelativeLayout brandlayout;
    private Spinner brandspinner;
    private RelativeLayout frequencylayout;
    private RadioGroupX frequencygroup2;
    private RadioGroup frequencygroup;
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
    private RadioGroup speed2group;
    private RadioButton speed21radio;
    private RadioButton speed22radio;
    private RadioButton speed23radio;
    private RadioGroup speed3group;
    private RadioButton speed31radio;
    private RadioButton speed32radio;
    private RadioButton speed33radio;
    private RadioGroupX speed6group;
    private RadioGroupX speed7group;
    private RadioGroupX speed8group;
    private RadioButton speed71radio;
    private RadioButton speed72radio;
    private RadioButton speed73radio;
    private RadioButton speed74radio;
    private RadioButton speed75radio;
    private RadioButton speed76radio;
    private RadioButton speed77radio;
    private RelativeLayout idlayout;
    private RelativeLayout id9layout;
    private RelativeLayout id10layout;

    private ImageView ivRemoteController;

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

    private final String[] HS1527 = {"180K", "220K", "240K", "270K", "300k", "330K", "390k", "430K", "470K"};

    /**
     * True in add mode and false when the Intent's "rf_converter_enter_mode" is 1. It decides
     * whether the remote is created empty or loaded from the database, whether the brand picker is
     * shown, the Next or Save label, and what Next does.
     */
    private boolean addnewremote = true;
    private String devicemac;
    private String devicename;
    private int devicetype;
    /**
     * Read from the device row. It picks the brand-name array in initRemoteDataToUI and
     * onItemSelected, and the learning mode sent on Next. If no device row matches devicemac it
     * stays 0, which falls to the default brand array and learning mode 8.
     */
    private int deviceproject;
    private String deviceip;
    private int deviceonline;
    private int devicestatus;
    private int devicerssi;
    /**
     * Copied from the Intent's "device_connect_mode" extra, default false, and forwarded unchanged
     * to the waiting activity.
     */
    private boolean isBle;

    private Database mdatabase;
    private SystemManager sysManager;

    /**
     * The one model object every handler writes into. getIntentExtra creates it empty in add mode,
     * and getRemoteControllerFromDatabase builds it from the stored row in edit mode, leaving it
     * null if no row matches. It must exist before the spinner's first selection, because
     * refreshRemoteControllerBrand writes to it at once.
     */
    private RemoteController remotecontroller;

    /**
     * The highest order among the device's existing remotes, supplied by the caller in add mode. A
     * new remote is given maxremoteorder + 1, so a passed value of 3 yields order 4; a missing
     * extra yields order 1.
     */
    private int maxremoteorder = 0;
    /**
     * Order of the remote being edited. Together with devicemac it is the lookup key for the
     * remote row and its key rows.
     */
    private int currentremoteorder;
    private ArrayList<String> brandarraylist;
    private String[] brandlist;
    /**
     * Keys read from the database in edit mode, attached to remotecontroller so the existing keys
     * stay with the remote when it is saved again.
     */
    private ArrayList<RemoteControllerKey> remotekeylist;

    /**
     * Count of key uploads that reported success. reportRemoteControllerKeyToServer resets it to 0
     * before a batch, and the key listener compares it with the key list size.
     */
    private int updatekeynumber = 0;

    /**
     * Eight entries, each 0, 1 or 2, one per ID seek bar for brands 27 and 28. generateFixedCode
     * packs them into the remote ID and disintegrateFixedCode unpacks an ID back into them.
     */
    private byte[] basecode = new byte[8];
    /**
     * Ten entries, each 0 or 1, one per ID seek bar for brands 53 and 54. getRemoteEncodingId
     * rearranges them per brand before packing, and disintegrateFixedCode restores them from a
     * stored ID.
     */
    private byte[] basecode2 = new byte[10];

    /**
     * Upper-cased BLE address from the device row. onCreate, onResume and onPause all hand this
     * same string to ClientManager, so the status listener is registered and removed under one
     * key. It stays empty when no device row was found.
     */
    private String deviceBleMac = "";
    /**
     * Seeded in onCreate from getConnectStatus and afterwards changed only by
     * bleConnectStatusListener.
     */
    private boolean isBleConnected;

    /**
     * Reacts to two status codes only: 16 sets isBleConnected to true and 32 sets it to false, and
     * each is logged. Any other code leaves the flag as it was. It hears changes only while
     * registered, which is between onResume and onPause.
     */
    BleConnectStatusListener bleConnectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            if (status == 16) {
                isBleConnected = true;
                MainDefine.LOGE(TAG, "监听蓝牙连接状态：连接");
            } else if (status == 32) {
                isBleConnected = false;
                MainDefine.LOGE(TAG, "监听蓝牙连接状态：断开");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_controller_add_new3_1);
        // The order matters. getIntentExtra sets devicemac and addnewremote, which the database
        // queries need. initDatabase sets deviceproject, deviceBleMac and, in edit mode,
        // remotecontroller. initView must bind the widgets before initRemoteDataToUI fills them
        // using those values.
        this.getIntentExtra();
        this.initDatabase();
        this.initSystemManager();
        this.initView();
        this.initRemoteDataToUI();

        // 2 is the "connected" state reported by the BLE client
        isBleConnected = ClientManager.getClient().getConnectStatus(deviceBleMac) == 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("RemoteControllerAddNew3Voice", "onResume: ");
        // Registered here and removed in onPause under the same deviceBleMac key, so status
        // changes reach the listener only while this screen is in the foreground.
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
        // The back button closes the screen without storing anything. The next button validates
        // the name and then branches on add or edit mode.
        switch (v.getId()) {
            case R.id.rf_converter_add_remote_controller_back_btn:
                finish();
                break;
            case R.id.rf_converter_add_remote_controller_next_btn:
                // Nothing further happens when the name is empty; checkRemoteName has already
                // shown the warning dialog in that case.
                if (checkRemoteName()) {
                    // In add mode the ID and the key list are filled in before the remote is
                    // attached to the Intent, so the waiting screen receives them with the remote.
                    // For brands 27, 28, 53 and 54 the ID is built here from the seek bars; for
                    // other brands it keeps the time-based value from
                    // refreshRemoteControllerBrand.
                    if (addnewremote) {
                        remotecontroller.setRemoteName(nameedit.getText().toString());
                        getRemoteEncodingId();
                        getRemoteKey();
                        Intent intent = new Intent();
                        intent.setClass(this, RemoteControllerWaitingActivity.class);
                        // The learning mode is chosen from deviceproject: 11 gives 6, 12 gives 7,
                        // and any other project, such as 13 or 0, gives 8.
                        if (deviceproject == 11) {
                            intent.putExtra("remote_controller_learning_mode", 6);
                        } else if (deviceproject == 12) {
                            intent.putExtra("remote_controller_learning_mode", 7);
                        } else {
                            intent.putExtra("remote_controller_learning_mode", 8);
                        }
                        ArrayList<RemoteController> list = new ArrayList<RemoteController>();
                        list.add(remotecontroller);
                        // The single remote is wrapped in a one-element list under
                        // "rf_converter_remote_controller". Request code 135 lets onActivityResult
                        // close this screen when the waiting activity returns.
                        intent.putParcelableArrayListExtra("rf_converter_remote_controller", list);
                        intent.putExtra("device_connect_mode", isBle);
                        startActivityForResult(intent, 135);
                    } else {
                        // In edit mode getRemoteKey is not called, so the keys loaded from the
                        // database are kept. The ID is recomputed, but that changes something only
                        // for brands whose ID comes from the seek bars. The screen closes only
                        // after the server reports success.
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
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Dispatches first on the group, then on the checked radio. The frequency group maps
        // radios 1 to 5 onto fixed frequency values. Each speed group maps its three radios onto
        // its own codes: the second radio gives 4 in speed group 1, 2 in groups 2 and 3, and 5 in
        // group 4. An unlisted id leaves the model unchanged. setChecked calls made during setup
        // also arrive here.
        if (group.getId() == R.id.rf_converter_add_remote_controller_frequency_radio_group) {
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
                default:
                    break;
            }
        } else if (group.getId() == R.id.rf_converter_add_remote_controller_speed1_radio_group) {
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
                default:
                    break;
            }
        } else if (group.getId() == R.id.rf_converter_add_remote_controller_speed2_radio_group) {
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
                default:
                    break;
            }
        } else if (group.getId() == R.id.rf_converter_add_remote_controller_speed3_radio_group) {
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
                default:
                    break;
            }
        } else if (group.getId() == R.id.rf_converter_add_remote_controller_speed4_radio_group) {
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
                default:
                    break;
            }
        }
        isWrong = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A programmatic setProgress that changes a value also arrives here, with fromUser false.
        // Because fromUser is not checked, those values are stored exactly like the user's moves.
        switch (seekBar.getId()) {
            case R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar:
                // The current brand chooses the target array: 27 or 28 write basecode, 53 or 54
                // write basecode2, and any other brand ignores the bar. For example, with brand
                // 28, moving bar 3 to 2 sets basecode[2] = 2.
                if (remotecontroller.getRemoteBrand() == 27
                        || remotecontroller.getRemoteBrand() == 28) {
                    basecode[0] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53
                        || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[0] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding2_seek_bar:
                if (remotecontroller.getRemoteBrand() == 27
                        || remotecontroller.getRemoteBrand() == 28) {
                    basecode[1] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53
                        || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[1] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding3_seek_bar:
                if (remotecontroller.getRemoteBrand() == 27
                        || remotecontroller.getRemoteBrand() == 28) {
                    basecode[2] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53
                        || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[2] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding4_seek_bar:
                if (remotecontroller.getRemoteBrand() == 27
                        || remotecontroller.getRemoteBrand() == 28) {
                    basecode[3] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53
                        || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[3] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding5_seek_bar:
                if (remotecontroller.getRemoteBrand() == 27
                        || remotecontroller.getRemoteBrand() == 28) {
                    basecode[4] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53
                        || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[4] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding6_seek_bar:
                if (remotecontroller.getRemoteBrand() == 27
                        || remotecontroller.getRemoteBrand() == 28) {
                    basecode[5] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53
                        || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[5] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding7_seek_bar:
                if (remotecontroller.getRemoteBrand() == 27
                        || remotecontroller.getRemoteBrand() == 28) {
                    basecode[6] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53
                        || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[6] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar:
                if (remotecontroller.getRemoteBrand() == 27
                        || remotecontroller.getRemoteBrand() == 28) {
                    basecode[7] = (byte) progress;
                } else if (remotecontroller.getRemoteBrand() == 53
                        || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[7] = (byte) progress;
                }
                break;
            // Bars 9 and 10 only feed basecode2. For brands 27 and 28 they are ignored, because
            // basecode has just eight entries.
            case R.id.rf_converter_add_remote_controller_id_encoding9_seek_bar:
                if (remotecontroller.getRemoteBrand() == 53
                        || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[8] = (byte) progress;
                }
                break;
            case R.id.rf_converter_add_remote_controller_id_encoding10_seek_bar:
                if (remotecontroller.getRemoteBrand() == 53
                        || remotecontroller.getRemoteBrand() == 54) {
                    basecode2[9] = (byte) progress;
                }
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

    volatile boolean isWrong = false;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String[] decices;
        // This uses the same project-to-array mapping as initRemoteDataToUI, so the label read
        // here matches the spinner entry. Project 11 uses the v4 list, 13 and 15 the v3_1 list, 16
        // the v3_8 list, and any other value the v3 list.
        if (deviceproject == 11) {
            decices = getResources().getStringArray(R.array.yet6956_v4_wfr_brand);
        } else if (deviceproject == 13 ||
                deviceproject == 15) {
            decices = getResources().getStringArray(R.array.yet6956_v3_1_brand);
        } else if (deviceproject == 16) {
            decices = getResources().getStringArray(R.array.yet6956_v3_8_brand);
        } else {
            decices = getResources().getStringArray(R.array.yet6956_v3_wfr_brand);
        }
        // In add mode every brand change replaces the name field with that brand's label,
        // overwriting anything typed before. In edit mode the stored name stays.
        if (addnewremote) {
            nameedit.setText(decices[position]);
        }
        // refreshRemoteControllerBrand resets frequency and speed to the brand's defaults. In edit
        // mode the spinner reports the stored brand after setSelection, so these are the stored
        // values and they are written back after the reset. Without this, a remote stored as brand
        // 26 with speed 3 would drop to speed 2.
        int frequency = remotecontroller.getRemoteFrequency();
        int speed = remotecontroller.getRemotespeed();
        this.refreshRemoteControllerBrand(position);
        if (!addnewremote) {
            remotecontroller.setRemoteFrequency(frequency);
            remotecontroller.setRemotespeed(speed);
        }
        refreshRemoteImage(position);
    }

    /**
     * Maps the spinner position to a picture. Positions without a case, namely 64 and anything
     * above 65, show the same default picture as position 0. imageId only carries the chosen
     * resource into setImageResource.
     */
    private void refreshRemoteImage(int brand) {
        int imageId = R.drawable.remote_0_custom;

        switch (brand) {
            case 0:
                imageId = R.drawable.remote_0_custom;
                ivRemoteController.setImageResource(imageId);
                break;
            case 1:
                imageId = R.drawable.remote_1_beninca;
                ivRemoteController.setImageResource(imageId);
                break;
            case 2:
                imageId = R.drawable.remote_2_doorhan;
                ivRemoteController.setImageResource(imageId);
                break;
            case 3:
                imageId = R.drawable.remote_3_key;
                ivRemoteController.setImageResource(imageId);
                break;
            case 4:
                imageId = R.drawable.remote_4_gbd;
                ivRemoteController.setImageResource(imageId);
                break;
            case 5:
                imageId = R.drawable.remote_5_nice_flor;
                ivRemoteController.setImageResource(imageId);
                break;
            case 6:
                imageId = R.drawable.remote_6_dea;
                ivRemoteController.setImageResource(imageId);
                break;
            case 7:
                imageId = R.drawable.remote_7_peccinin;
                ivRemoteController.setImageResource(imageId);
                break;
            case 8:
                imageId = R.drawable.remote_8_fadini;
                ivRemoteController.setImageResource(imageId);
                break;
            case 9:
                imageId = R.drawable.remote_9_equo;
                ivRemoteController.setImageResource(imageId);
                break;
            case 10:
                imageId = R.drawable.remote_10_sommer;
                ivRemoteController.setImageResource(imageId);
                break;
            case 11:
                imageId = R.drawable.remote_11_horman_ecostar;
                ivRemoteController.setImageResource(imageId);
                break;
            case 12:
                imageId = R.drawable.remote_12_v2;
                ivRemoteController.setImageResource(imageId);
                break;
            case 13:
                imageId = R.drawable.remote_13_ata;
                ivRemoteController.setImageResource(imageId);
                break;
            case 14:
                imageId = R.drawable.remote_14_motorline;
                ivRemoteController.setImageResource(imageId);
                break;
            case 15:
                imageId = R.drawable.remote_15_centurion;
                ivRemoteController.setImageResource(imageId);
                break;
            case 16:
                imageId = R.drawable.remote_16_hiland;
                ivRemoteController.setImageResource(imageId);
                break;
            case 17:
                imageId = R.drawable.remote_17_faac;
                ivRemoteController.setImageResource(imageId);
                break;
            case 18:
                imageId = R.drawable.remote_18_yet;
                ivRemoteController.setImageResource(imageId);
                break;
            case 19:
                imageId = R.drawable.remote_19_bft;
                ivRemoteController.setImageResource(imageId);
                break;
            case 20:
                imageId = R.drawable.remote_20_alutech_at_4;
                ivRemoteController.setImageResource(imageId);
                break;
            case 21:
                imageId = R.drawable.remote_21_nice_smlio;
                ivRemoteController.setImageResource(imageId);
                break;
            case 22:
                imageId = R.drawable.remote_22_came_top_na;
                ivRemoteController.setImageResource(imageId);
                break;
            case 23:
                imageId = R.drawable.remote_23_came_top_ee;
                ivRemoteController.setImageResource(imageId);
                break;
            case 24:
                imageId = R.drawable.remote_24_came_top_ev;
                ivRemoteController.setImageResource(imageId);
                break;
            case 25:
                imageId = R.drawable.remote_25_hs1527;
                ivRemoteController.setImageResource(imageId);
                break;
            case 26:
                imageId = R.drawable.remote_26_ht6p20d;
                ivRemoteController.setImageResource(imageId);
                break;
            case 27:
                imageId = R.drawable.remote_27_smc5326;
                ivRemoteController.setImageResource(imageId);
                break;
            case 28:
                imageId = R.drawable.remote_28_pt2262;
                ivRemoteController.setImageResource(imageId);
                break;
            case 29:
                imageId = R.drawable.remote_29_austdoor;
                ivRemoteController.setImageResource(imageId);
                break;
            case 30:
                imageId = R.drawable.remote_30_f9;
                ivRemoteController.setImageResource(imageId);
                break;
            case 31:
                imageId = R.drawable.remote_31_6225;
                ivRemoteController.setImageResource(imageId);
                break;
            case 32:
                imageId = R.drawable.remote_32_ys_1895r;
                ivRemoteController.setImageResource(imageId);
                break;
            case 33:
                imageId = R.drawable.remote_33_yh_1a2;
                ivRemoteController.setImageResource(imageId);
                break;
            case 34:
                imageId = R.drawable.remote_34_yh_1b2;
                ivRemoteController.setImageResource(imageId);
                break;
            case 35:
                imageId = R.drawable.remote_35_hy_26llc;
                ivRemoteController.setImageResource(imageId);
                break;
            case 36:
                imageId = R.drawable.remote_36_js_n23aa;
                ivRemoteController.setImageResource(imageId);
                break;
            case 37:
                imageId = R.drawable.remote_37_sj2010;
                ivRemoteController.setImageResource(imageId);
                break;
            case 38:
                imageId = R.drawable.remote_38_hd_08_js_909b;
                ivRemoteController.setImageResource(imageId);
                break;
            case 39:
                imageId = R.drawable.remote_39_yh_js979_a2;
                ivRemoteController.setImageResource(imageId);
                break;
            case 40:
                imageId = R.drawable.remote_40_hs_js_979_aa;
                ivRemoteController.setImageResource(imageId);
                break;
            case 41:
                imageId = R.drawable.remote_41_ty_js979_aa;
                ivRemoteController.setImageResource(imageId);
                break;
            case 42:
                imageId = R.drawable.remote_zt;
                ivRemoteController.setImageResource(imageId);
                break;
            case 43:
                imageId = R.drawable.remote_splt;
                ivRemoteController.setImageResource(imageId);
                break;
            case 44:
                imageId = R.drawable.remote_rm;
                ivRemoteController.setImageResource(imageId);
                break;
            case 45:
                imageId = R.drawable.remote_xsd;
                ivRemoteController.setImageResource(imageId);
                break;
            case 46:
                imageId = R.drawable.remote_mr;
                ivRemoteController.setImageResource(imageId);
                break;
            case 47:
                imageId = R.drawable.remote_kp;
                ivRemoteController.setImageResource(imageId);
                break;
            case 48:
                imageId = R.drawable.remote_somfy;
                ivRemoteController.setImageResource(imageId);
                break;
            case 49:
                imageId = R.drawable.remote_liftmaster;
                ivRemoteController.setImageResource(imageId);
                break;
            case 50:
                imageId = R.drawable.remote_doorhan_pro;
                ivRemoteController.setImageResource(imageId);
                break;
            case 51:
                imageId = R.drawable.remote_merlin;
                ivRemoteController.setImageResource(imageId);
                break;
            case 52:
                imageId = R.drawable.remote_rossi;
                ivRemoteController.setImageResource(imageId);
                break;
            case 53:
                imageId = R.drawable.remote_beninca_wp;
                ivRemoteController.setImageResource(imageId);
                break;
            case 54:
                imageId = R.drawable.remote_garrison;
                ivRemoteController.setImageResource(imageId);
                break;
            case 55:
                imageId = R.drawable.remote_bs_t18;
                ivRemoteController.setImageResource(imageId);
                break;
            case 56:
                imageId = R.drawable.remote_ossd;
                ivRemoteController.setImageResource(imageId);
                break;
            case 57:
                imageId = R.drawable.remote_omk;
                ivRemoteController.setImageResource(imageId);
                break;
            case 58:
                imageId = R.drawable.remote_ak;
                ivRemoteController.setImageResource(imageId);
                break;
            case 59:
                imageId = R.drawable.remote_dy;
                ivRemoteController.setImageResource(imageId);
                break;
            case 60:
                imageId = R.drawable.autozon;
                ivRemoteController.setImageResource(imageId);
                break;
            case 61:
                imageId = R.mipmap.icon_6p20b;
                ivRemoteController.setImageResource(imageId);
                break;
            case 62:
                imageId = R.mipmap.icon_pt2240;
                ivRemoteController.setImageResource(imageId);
                break;
            case 63:
                imageId = R.mipmap.icon_sc128;
                ivRemoteController.setImageResource(imageId);
                break;
            case 65:
                imageId = R.drawable.remote_65_faac;
                ivRemoteController.setImageResource(imageId);
                break;
            default:
                imageId = R.drawable.remote_0_custom;
                ivRemoteController.setImageResource(imageId);
                break;
        }
    }

    /**
     * Binds every widget and attaches this activity as listener to the back and next buttons, the
     * spinner, the frequency group, speed groups 2 and 3, and all ten seek bars. The RadioGroupX
     * groups receive their own listeners later, in refreshRemoteControllerBrand, when their brand
     * is applied.
     */
    private void initView() {
        backbtn = (ImageButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_back_btn);
        if (backbtn != null) {
            backbtn.setOnClickListener(this);
        }
        nextbtn = (Button) this.findViewById(R.id.rf_converter_add_remote_controller_next_btn);
        if (nextbtn != null) {
            nextbtn.setOnClickListener(this);
        }
        nameedit = (EditText) this
                .findViewById(R.id.rf_converter_add_remote_controller_name_edit);
        brandlayout = (RelativeLayout) this
                .findViewById(R.id.rf_converter_add_remote_controller_brand_layout);
        brandspinner = (Spinner) this
                .findViewById(R.id.rf_converter_add_remote_controller_brand_spinner);
        if (brandspinner != null) {
            brandspinner.setOnItemSelectedListener(this);
        }
        frequencylayout = (RelativeLayout) this
                .findViewById(R.id.rf_converter_add_remote_controller_frequency_layout);
        frequencygroup2 = (RadioGroupX) this
                .findViewById(R.id.rf_converter_add_remote_controller_frequency_radio_group2);
        frequencygroup = (RadioGroup) this
                .findViewById(R.id.rf_converter_add_remote_controller_frequency_radio_group);
        frequency1radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_frequency1_btn);
        frequency2radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_frequency2_btn);
        frequency3radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_frequency3_btn);
        frequency4radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_frequency4_btn);
        frequency5radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_frequency5_btn);
        frequency21radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_frequency21_btn);
        // The frequency panel starts hidden, like the speed and ID panels below. Only
        // refreshRemoteControllerBrand shows them, and only for brands that use them.
        if (frequencylayout != null) {
            frequencylayout.setVisibility(View.GONE);
        }
        // Checking a frequency radio goes through onCheckedChanged, which writes the matching
        // frequency into remotecontroller. This happens whether the user taps it or setup code
        // calls setChecked.
        frequencygroup.setOnCheckedChangeListener(this);
        speedlayout = (RelativeLayout) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed_layout);
        speed11radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed11_btn);
        speed12radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed12_btn);
        speed13radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed13_btn);
        speed2group = (RadioGroup) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed2_radio_group);
        speed21radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed21_btn);
        speed22radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed22_btn);
        speed23radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed23_btn);
        speed3group = (RadioGroup) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed3_radio_group);
        speed31radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed31_btn);
        speed32radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed32_btn);
        speed33radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed33_btn);
        speed71radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed71_btn);
        speed72radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed72_btn);
        speed73radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed73_btn);
        speed74radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed74_btn);
        speed75radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed75_btn);
        speed76radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed76_btn);
        speed77radio = (RadioButton) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed77_btn);
        speed6group = (RadioGroupX) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed6_radio_group);
        speed7group = (RadioGroupX) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed7_radio_group);
        speed8group = (RadioGroupX) this
                .findViewById(R.id.rf_converter_add_remote_controller_speed8_radio_group);

        // Hidden for the same reason as the frequency panel. Speed groups 2 and 3 report through
        // onCheckedChanged; the speed radios for groups 6, 7 and 8 are handled by their own
        // listeners.
        speedlayout.setVisibility(View.GONE);
        speed2group.setOnCheckedChangeListener(this);
        speed3group.setOnCheckedChangeListener(this);

        idlayout = (RelativeLayout) this
                .findViewById(R.id.rf_converter_add_remote_controller_id_layout);
        id9layout = (RelativeLayout) this
                .findViewById(R.id.rf_converter_add_remote_controller_id_encoding9_layout);
        id10layout = (RelativeLayout) this
                .findViewById(R.id.rf_converter_add_remote_controller_id_encoding10_layout);

        idencoding1 = (SeekBar) this
                .findViewById(R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar);
        idencoding2 = (SeekBar) this
                .findViewById(R.id.rf_converter_add_remote_controller_id_encoding2_seek_bar);
        idencoding3 = (SeekBar) this
                .findViewById(R.id.rf_converter_add_remote_controller_id_encoding3_seek_bar);
        idencoding4 = (SeekBar) this
                .findViewById(R.id.rf_converter_add_remote_controller_id_encoding4_seek_bar);
        idencoding5 = (SeekBar) this
                .findViewById(R.id.rf_converter_add_remote_controller_id_encoding5_seek_bar);
        idencoding6 = (SeekBar) this
                .findViewById(R.id.rf_converter_add_remote_controller_id_encoding6_seek_bar);
        idencoding7 = (SeekBar) this
                .findViewById(R.id.rf_converter_add_remote_controller_id_encoding7_seek_bar);
        idencoding8 = (SeekBar) this
                .findViewById(R.id.rf_converter_add_remote_controller_id_encoding8_seek_bar);
        idencoding9 = (SeekBar) this
                .findViewById(R.id.rf_converter_add_remote_controller_id_encoding9_seek_bar);
        idencoding10 = (SeekBar) this
                .findViewById(R.id.rf_converter_add_remote_controller_id_encoding10_seek_bar);
        // The null checks let the listener setup skip any ID bar missing from the layout.
        // initRemoteDataToUI and refreshRemoteControllerBrand still call setMax on bars 1 to 8
        // directly.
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
        if (idencoding9 != null) {
            idencoding9.setOnSeekBarChangeListener(this);
        }
        if (idencoding10 != null) {
            idencoding10.setOnSeekBarChangeListener(this);
        }
        if (idlayout != null) {
            idlayout.setVisibility(View.GONE);
        }

        // Bound last. refreshRemoteImage needs it, and that runs from the spinner callback, which
        // arrives only after the adapter is set in initRemoteDataToUI.
        ivRemoteController = this.findViewById(R.id.rf_converter_add_remote_controller_iv);
    }

    private void initRemoteDataToUI() {
        String[] decices;
        // In edit mode the brand picker is hidden, so the stored brand cannot be changed, and the
        // button shows the save label instead of next.
        if (addnewremote) {
            brandlayout.setVisibility(View.VISIBLE);
            nextbtn.setText(getResources().getString(R.string.rf_converter_add_remote_controller_next_btn));
        } else {
            brandlayout.setVisibility(View.GONE);
            nextbtn.setText(getResources().getString(R.string.rf_converter_add_remote_controller_save_btn));
        }
        if (deviceproject == 11) {
            decices = getResources().getStringArray(R.array.yet6956_v4_wfr_brand);
        } else if (deviceproject == 13 ||
                deviceproject == 15) {
            decices = getResources().getStringArray(R.array.yet6956_v3_1_brand);
        } else if (deviceproject == 16) {
            decices = getResources().getStringArray(R.array.yet6956_v3_8_brand);
        } else {
            decices = getResources().getStringArray(R.array.yet6956_v3_wfr_brand);
        }
        // The spinner's positions double as brand codes, so the order of entries in each brand
        // array must match the codes handled in refreshRemoteControllerBrand, getRemoteKey and
        // refreshRemoteImage.
        ArrayAdapter<String> brandadapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                decices);
        brandadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        brandspinner.setAdapter(brandadapter);
        // Skipped in add mode, and also in edit mode when no stored row matched and
        // remotecontroller is still null.
        if (!addnewremote && remotecontroller != null) {
            nameedit.setText(remotecontroller.getRemoteName());
            // Selects the position equal to the stored brand code. The spinner then reports it
            // through onItemSelected, which applies that brand's panels and restores the stored
            // frequency and speed.
            brandspinner.setSelection(remotecontroller.getRemoteBrand());

            // Checks the radio whose frequency equals the stored value. A value outside these
            // five, such as 36500, leaves no radio checked. Each setChecked also passes through
            // onCheckedChanged, which writes the same value back.
            if (remotecontroller.getRemoteFrequency() == 43392) {
                frequency1radio.setChecked(true);
            } else if (remotecontroller.getRemoteFrequency() == 86880) {
                frequency2radio.setChecked(true);
            } else if (remotecontroller.getRemoteFrequency() == 31500) {
                frequency3radio.setChecked(true);
            } else if (remotecontroller.getRemoteFrequency() == 33000) {
                frequency4radio.setChecked(true);
            } else if (remotecontroller.getRemoteFrequency() == 43440) {
                frequency5radio.setChecked(true);
            }
            // Speed radios are restored only for brands 18, 19 and 20, each matching its own
            // group's codes. A speed that matches none of the three radios leaves its group
            // unchecked.
            if (remotecontroller.getRemoteBrand() == 18) {
                if (remotecontroller.getRemotespeed() == 1) {
                    speed11radio.setChecked(true);
                } else if (remotecontroller.getRemotespeed() == 4) {
                    speed12radio.setChecked(true);
                } else if (remotecontroller.getRemotespeed() == 8) {
                    speed13radio.setChecked(true);
                }
            } else if (remotecontroller.getRemoteBrand() == 19) {
                if (remotecontroller.getRemotespeed() == 1) {
                    speed21radio.setChecked(true);
                } else if (remotecontroller.getRemotespeed() == 2) {
                    speed22radio.setChecked(true);
                } else if (remotecontroller.getRemotespeed() == 3) {
                    speed23radio.setChecked(true);
                }
            } else if (remotecontroller.getRemoteBrand() == 20) {
                if (remotecontroller.getRemotespeed() == 1) {
                    speed31radio.setChecked(true);
                } else if (remotecontroller.getRemotespeed() == 2) {
                    speed32radio.setChecked(true);
                } else if (remotecontroller.getRemotespeed() == 3) {
                    speed33radio.setChecked(true);
                }
            }
            // Must run before the seek bars are set. It rebuilds basecode or basecode2 from the
            // stored remote ID, and the progress values below are read from those arrays.
            disintegrateFixedCode();
            // Each max is set before its progress because a SeekBar clamps progress to its current
            // max. For brands 27 and 28 every bar allows 0, 1 or 2.
            if (remotecontroller.getRemoteBrand() == 27 ||
                    remotecontroller.getRemoteBrand() == 28) {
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
            } else if (remotecontroller.getRemoteBrand() == 53 ||
                    remotecontroller.getRemoteBrand() == 54) {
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
     * An enter mode of 1 means edit: only the remote's order is read, and remotecontroller is left
     * for the database load. Any other value, including a missing extra (0), means add: the
     * current maximum order is read and an empty RemoteController is created.
     */
    private void getIntentExtra() {
        //获取父页面传递的数据
        Intent intent = getIntent();
        devicemac = intent.getStringExtra("device_mac");
        int type = intent.getIntExtra("rf_converter_enter_mode", 0);
        if (type == 1) {
            addnewremote = false;
            currentremoteorder = intent.getIntExtra("remote_controller_order", 0);
        } else {
            addnewremote = true;
            maxremoteorder = intent.getIntExtra("rf_converter_max_remote_order", 0);
            remotecontroller = new RemoteController();
        }
        isBle = intent.getBooleanExtra("device_connect_mode", false);
    }

    /**
     * The device row is read first so that deviceproject and deviceBleMac are known. The stored
     * remote is loaded only in edit mode.
     */
    private void initDatabase() {
        mdatabase = new Database(this);
        this.getLocalDatabase();
        if (!addnewremote) {
            this.getRemoteControllerFromDatabase();
        }
    }

    /**
     * Reads the device row whose "mac" equals devicemac and uses only the first match. If the
     * cursor is null or empty, every field keeps its default: deviceproject 0 and deviceBleMac
     * empty. The database is opened and closed within this call.
     */
    private void getLocalDatabase() {
        mdatabase.open();
        String[] row = new String[]{"name", "type", "project", "ip", "online", "status", "rssi", "ble_mac"};
        Cursor cursor = mdatabase.queryData("rf_converter_device", row, "mac", devicemac);
        if (cursor != null && cursor.moveToFirst()) {
            devicename = cursor.getString(cursor.getColumnIndex("name"));
            devicetype = cursor.getInt(cursor.getColumnIndex("type"));
            deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
            deviceip = cursor.getString(cursor.getColumnIndex("ip"));
            deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
            devicestatus = cursor.getInt(cursor.getColumnIndex("status"));
            devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
            // Stored upper-cased because this string is the key passed to ClientManager in
            // onCreate, onResume and onPause.
            deviceBleMac = cursor.getString(cursor.getColumnIndex("ble_mac")).toUpperCase();
        }
        mdatabase.close();
    }

    /**
     * Looks up the remote by the pair devicemac and currentremoteorder, and uses only the first
     * matching row. Its keys are then loaded with the same pair. If no row matches,
     * remotecontroller stays null.
     */
    private void getRemoteControllerFromDatabase() {
        mdatabase.open();
        String[] rows = new String[]{"mac", "r_order"};
        String[] been = new String[]{devicemac, String.valueOf(currentremoteorder)};
        Cursor remotecursor = mdatabase.queryData("remote_controller", rows, been);
        if (remotecursor != null && remotecursor.moveToFirst()) {
            String mac = remotecursor.getString(remotecursor.getColumnIndex("mac"));
            int rorder = remotecursor.getInt(remotecursor.getColumnIndex("r_order"));
            String rname = remotecursor.getString(remotecursor.getColumnIndex("r_name"));
            int rid = remotecursor.getInt(remotecursor.getColumnIndex("id"));
            int rbrand = remotecursor.getInt(remotecursor.getColumnIndex("brand"));
            int rfrequency = remotecursor.getInt(remotecursor.getColumnIndex("frequency"));
            int rspeed = remotecursor.getInt(remotecursor.getColumnIndex("speed"));
            remotecontroller = new RemoteController(mac, rorder, rname, rid, rbrand, rfrequency, rspeed);

            remotekeylist = new ArrayList<RemoteControllerKey>();
            String[] row = new String[]{"mac", "r_order"};
            String[] been2 = new String[]{mac, String.valueOf(rorder)};
            // The key query is given "k_order" as an extra argument. Keys are added to the list in
            // the order the cursor returns them.
            Cursor keycursor = mdatabase.queryData("remote_controller_key", row, been2, "k_order");
            if (keycursor != null && keycursor.moveToFirst()) {
                // moveToFirst confirms the cursor has rows; moveToPosition then visits each row by
                // index, from 0 up to getCount() - 1.
                for (int i = 0; i < keycursor.getCount(); i++) {
                    keycursor.moveToPosition(i);
                    int korder = keycursor.getInt(keycursor.getColumnIndex("k_order"));
                    String kname = keycursor.getString(keycursor.getColumnIndex("k_name"));
                    int kimage = keycursor.getInt(keycursor.getColumnIndex("image"));
                    int ktype = keycursor.getInt(keycursor.getColumnIndex("type"));
                    int kvalue = keycursor.getInt(keycursor.getColumnIndex("value"));
                    RemoteControllerKey remotecontrollerkey = new RemoteControllerKey(mac, rorder, korder, kname, kimage, ktype, kvalue);
                    remotekeylist.add(remotecontrollerkey);
                }
            }
            // The key list is attached even when it is empty, so the remote always carries a list
            // after a successful load.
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
        // The bars are copied by index, bar i + 1 into basecode2[i]. This way basecode2 matches
        // what the bars show when brand 53 or 54 is applied, even if the user never moves a bar.
        // All ten bars must be bound.
        SeekBar[] bars = {idencoding1, idencoding2, idencoding3, idencoding4, idencoding5,
                idencoding6, idencoding7, idencoding8, idencoding9, idencoding10};
        for (int i = 0; i < bars.length; i++) {
            basecode2[i] = (byte) bars[i].getProgress();
        }
    }

    /**
     * Applies one brand to both the screen and the model. It first hides every sub-group that only
     * some brands use; each case then shows what its brand needs. In add mode it also sets the
     * remote's device, order and usually a time-based ID. It finishes by writing the brand and its
     * default frequency and speed.
     */
    private void refreshRemoteControllerBrand(int brand) {

        // Starting every call from the same hidden state means a group shown for the previous
        // brand, such as speed8group for brand 25, does not stay visible after switching brands.
        speed2group.setVisibility(View.GONE);
        speed3group.setVisibility(View.GONE);
        speed8group.setVisibility(View.GONE);
        frequency1radio.setVisibility(View.GONE);
        frequency3radio.setVisibility(View.GONE);
        frequency21radio.setVisibility(View.GONE);
        speed7group.setVisibility(View.GONE);
        speed6group.setVisibility(View.GONE);
        frequencygroup2.setVisibility(View.GONE);
        // Each case follows the same pattern: set panel visibility, fill in identity fields in add
        // mode only, then store brand, frequency and speed. Edit mode skips the identity fields,
        // so the stored device, order and ID are kept.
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
            case 60: {
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                // A new remote is bound to this device and takes the next free order; for example,
                // a maxremoteorder of 5 gives order 6.
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    // ms / 1000 truncates to whole seconds, so 12,345,678 ms becomes 12,345. The
                    // int cast then keeps the low 32 bits of that long as the ID.
                    final long ms = PhoneBase.dateToMs(PhoneBase.getCurrentDate());
                    remotecontroller.setRemoteId((int) (ms / 1000));
                }
                // Brands in this large group show no extra panel. They keep their code as brand
                // and share frequency 43392 with speed 0.
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            }
            // Only frequency radios 2 and 5 are offered. In add mode radio 5 is preselected to
            // match the default 43440 stored below.
            case 10: {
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
                    final long ms = PhoneBase.dateToMs(PhoneBase.getCurrentDate());
                    remotecontroller.setRemoteId((int) (ms / 1000));
                    frequency5radio.setChecked(true);
                }
                // These setters run after any setChecked in the block above, so the values they
                // store win even if the radio callback wrote something else first.
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43440);
                remotecontroller.setRemotespeed(0);
                break;
            }
            // No panels are shown; the frequency is fixed at 86880 with speed 0.
            case 14: {
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    final long ms = PhoneBase.dateToMs(PhoneBase.getCurrentDate());
                    remotecontroller.setRemoteId((int) (ms / 1000));
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(86880);
                remotecontroller.setRemotespeed(0);
                break;
            }
            // Frequency radios 1 and 2 are offered. In add mode radio 1 is preselected to match
            // the 43392 stored below.
            case 17:
            case 65: {
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.VISIBLE);
                frequency3radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.GONE);
                frequencylayout.setVisibility(View.VISIBLE);
                idlayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    final long ms = PhoneBase.dateToMs(PhoneBase.getCurrentDate());
                    remotecontroller.setRemoteId((int) (ms / 1000));
                    frequency1radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            }
            // Uses the second frequency group, with radio 21 shown, and speed group 8 instead of
            // the plain frequency and speed groups. Their listeners are set here, so they take
            // effect only once this brand has been applied.
            case 25:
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
                // Maps radios 21 to 24 directly onto frequency values, without passing through
                // onCheckedChanged. It is set again each time brand 25 is applied.
                frequencygroup2.setOnCheckedChangeListener(new RadioGroupX.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroupX group, int checkedId) {
                        MainDefine.LOGE("chckedid ==" + checkedId);
                        switch (checkedId) {
                            case R.id.rf_converter_add_remote_controller_frequency21_btn:
                                remotecontroller.setRemoteFrequency(43392);
                                break;
                            case R.id.rf_converter_add_remote_controller_frequency22_btn:
                                remotecontroller.setRemoteFrequency(31500);
                                break;
                            case R.id.rf_converter_add_remote_controller_frequency23_btn:
                                remotecontroller.setRemoteFrequency(33000);
                                break;
                            case R.id.rf_converter_add_remote_controller_frequency24_btn:
                                remotecontroller.setRemoteFrequency(43000);
                                break;
                        }
                    }
                });
                // Maps the nine radios of speed group 8, in order, onto speeds 1 to 9.
                speed8group.setOnCheckedChangeListener(new RadioGroupX.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroupX group, int checkedId) {
                        MainDefine.LOGE("chckedid ==" + checkedId);
                        switch (checkedId) {
                            case R.id.rf_converter_add_remote_controller_speed81_btn:
                                remotecontroller.setRemotespeed(1);
                                break;
                            case R.id.rf_converter_add_remote_controller_speed82_btn:
                                remotecontroller.setRemotespeed(2);
                                break;
                            case R.id.rf_converter_add_remote_controller_speed83_btn:
                                remotecontroller.setRemotespeed(3);
                                break;
                            case R.id.rf_converter_add_remote_controller_speed84_btn:
                                remotecontroller.setRemotespeed(4);
                                break;
                            case R.id.rf_converter_add_remote_controller_speed85_btn:
                                remotecontroller.setRemotespeed(5);
                                break;
                            case R.id.rf_converter_add_remote_controller_speed86_btn:
                                remotecontroller.setRemotespeed(6);
                                break;
                            case R.id.rf_converter_add_remote_controller_speed87_btn:
                                remotecontroller.setRemotespeed(7);
                                break;
                            case R.id.rf_converter_add_remote_controller_speed88_btn:
                                remotecontroller.setRemotespeed(8);
                                break;
                            case R.id.rf_converter_add_remote_controller_speed89_btn:
                                remotecontroller.setRemotespeed(9);
                                break;
                        }
                    }
                });
                idlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    final long ms = PhoneBase.dateToMs(PhoneBase.getCurrentDate());
                    remotecontroller.setRemoteId((int) (ms / 1000));
                    frequency1radio.setChecked(true);
                }
                // The defaults are 43392 and speed 1. They change only when the user checks a
                // radio in frequencygroup2 or speed8group.
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(1);
                break;
            // Frequency radios 1, 3 and 4 and speed group 2 are offered. In add mode radio 1 and
            // speed radio 22 are preselected, matching the 43392 and speed 2 stored below.
            case 26:
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.GONE);
                frequency3radio.setVisibility(View.VISIBLE);
                frequency4radio.setVisibility(View.VISIBLE);
                frequency5radio.setVisibility(View.GONE);
                frequencylayout.setVisibility(View.VISIBLE);
                speedlayout.setVisibility(View.VISIBLE);
                speed2group.setVisibility(View.VISIBLE);
                speed3group.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);

                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    final long ms = PhoneBase.dateToMs(PhoneBase.getCurrentDate());
                    remotecontroller.setRemoteId((int) (ms / 1000));
                    frequency1radio.setChecked(true);
                    speed22radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
                break;
            // Shows speed group 3 and the ID panel with eight bars. No time-based ID is set here,
            // because for this brand getRemoteEncodingId builds the ID from the bars on Next.
            case 27:
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.GONE);
                frequency3radio.setVisibility(View.VISIBLE);
                frequency4radio.setVisibility(View.VISIBLE);
                frequency5radio.setVisibility(View.GONE);
                frequencylayout.setVisibility(View.VISIBLE);
                speedlayout.setVisibility(View.VISIBLE);
                speed2group.setVisibility(View.GONE);
                speed3group.setVisibility(View.VISIBLE);
                idlayout.setVisibility(View.VISIBLE);
                id9layout.setVisibility(View.GONE);
                id10layout.setVisibility(View.GONE);

                // Bars 1 to 8 are limited to 0..2, so each basecode entry they feed through
                // onProgressChanged is 0, 1 or 2.
                idencoding1.setMax(2);
                idencoding2.setMax(2);
                idencoding3.setMax(2);
                idencoding4.setMax(2);
                idencoding5.setMax(2);
                idencoding6.setMax(2);
                idencoding7.setMax(2);
                idencoding8.setMax(2);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    frequency1radio.setChecked(true);
                    // In add mode speed radio 32 is preselected; through onCheckedChanged it
                    // agrees with the speed 2 stored below.
                    speed32radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(2);
                break;
            // Like brand 27, except that speed group 7 replaces speed group 3 and the default
            // speed is 1.
            case 28:
                frequency1radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.GONE);
                frequency3radio.setVisibility(View.VISIBLE);
                frequency4radio.setVisibility(View.VISIBLE);
                frequency5radio.setVisibility(View.GONE);
                frequencylayout.setVisibility(View.VISIBLE);
                speedlayout.setVisibility(View.VISIBLE);
                speed2group.setVisibility(View.GONE);
                speed3group.setVisibility(View.GONE);
                speed7group.setVisibility(View.VISIBLE);
                // Maps radios 71 to 77 onto speeds 1 to 7. Any other id leaves the speed
                // unchanged.
                speed7group.setOnCheckedChangeListener(new RadioGroupX.OnCheckedChangeListener() {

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

                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    frequency1radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(1);
                break;
            // These brands show no panels and share frequency 31500 with speed 0.
            case 29:
            case 33:
            case 34:
            case 49: {
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    final long ms = PhoneBase.dateToMs(PhoneBase.getCurrentDate());
                    remotecontroller.setRemoteId((int) (ms / 1000));
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(31500);
                remotecontroller.setRemotespeed(0);
                break;
            }
            // These brands show no panels and share frequency 36500 with speed 0.
            case 30:
            case 31:
            case 38:
            case 40:
            case 41: {
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    final long ms = PhoneBase.dateToMs(PhoneBase.getCurrentDate());
                    remotecontroller.setRemoteId((int) (ms / 1000));
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(36500);
                remotecontroller.setRemotespeed(0);
                break;
            }
            // These brands show no panels and share frequency 33600 with speed 0.
            case 32:
            case 36: {
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    final long ms = PhoneBase.dateToMs(PhoneBase.getCurrentDate());
                    remotecontroller.setRemoteId((int) (ms / 1000));
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(33600);
                remotecontroller.setRemotespeed(0);
                break;
            }
            // No panels are shown; the frequency is fixed at 34650 with speed 0.
            case 35: {
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    final long ms = PhoneBase.dateToMs(PhoneBase.getCurrentDate());
                    remotecontroller.setRemoteId((int) (ms / 1000));
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(34650);
                remotecontroller.setRemotespeed(0);
                break;
            }
            // No panels are shown; the frequency is fixed at 43342 with speed 0.
            case 48: {
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    final long ms = PhoneBase.dateToMs(PhoneBase.getCurrentDate());
                    remotecontroller.setRemoteId((int) (ms / 1000));
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43342);
                remotecontroller.setRemotespeed(0);
                break;
            }
            // Shows the ID panel with all ten rows, bars 1 to 8 limited to 0..1. As with brands 27
            // and 28, no time-based ID is set, because the ID comes from the bars.
            case 53:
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
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                }
                // The setMax(1) calls above have already clamped bars 1 to 8. A bar left at 2 by
                // brand 27 or 28 is therefore read here as 1, and basecode2 starts out equal to
                // what the bars show.
                readIdEncodingToBasecode2();
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            // The same panels and bar handling as brand 53, but with frequency 38000.
            case 54:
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
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                }
                readIdEncodingToBasecode2();
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(38000);
                remotecontroller.setRemotespeed(0);
                break;
            // Frequency radios 1 and 3 are shown and the speed panel is hidden. In add mode speed
            // radio 22 is checked, but the speed stored afterwards is 1, because the setters after
            // the if block run last.
            case 61: {
                frequencylayout.setVisibility(View.VISIBLE);
                frequency1radio.setVisibility(View.VISIBLE);
                frequency3radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                speed2group.setVisibility(View.GONE);
                speed21radio.setVisibility(View.GONE);
                speed22radio.setVisibility(View.VISIBLE);
                speed23radio.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    final long ms = PhoneBase.dateToMs(PhoneBase.getCurrentDate());
                    remotecontroller.setRemoteId((int) (ms / 1000));
                    speed22radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(1);
                break;
            }
            // Frequency radios 1 and 3 plus speed group 6 are offered. The group's four radios map
            // onto speeds 1 to 4.
            case 62: {
                frequencylayout.setVisibility(View.VISIBLE);
                frequency1radio.setVisibility(View.VISIBLE);
                frequency3radio.setVisibility(View.VISIBLE);
                frequency2radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.VISIBLE);
                speed6group.setVisibility(View.VISIBLE);
                speed6group.setOnCheckedChangeListener(new RadioGroupX.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroupX group, int checkedId) {
                        MainDefine.LOGE("chckedid ==" + checkedId);
                        switch (checkedId) {
                            case R.id.rf_converter_add_remote_controller_speed61_btn:
                                remotecontroller.setRemotespeed(1);
                                break;
                            case R.id.rf_converter_add_remote_controller_speed62_btn:
                                remotecontroller.setRemotespeed(2);
                                break;
                            case R.id.rf_converter_add_remote_controller_speed63_btn:
                                remotecontroller.setRemotespeed(3);
                                break;
                            case R.id.rf_converter_add_remote_controller_speed64_btn:
                                remotecontroller.setRemotespeed(4);
                                break;
                        }
                    }
                });
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    final long ms = PhoneBase.dateToMs(PhoneBase.getCurrentDate());
                    remotecontroller.setRemoteId((int) (ms / 1000));
                    frequency1radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(1);
                break;
            }
            // Every frequency radio and panel is hidden; the frequency is fixed at 43392 with
            // speed 0.
            case 63: {
                frequencylayout.setVisibility(View.GONE);
                frequency1radio.setVisibility(View.GONE);
                frequency3radio.setVisibility(View.GONE);
                frequency2radio.setVisibility(View.GONE);
                frequency4radio.setVisibility(View.GONE);
                frequency5radio.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    final long ms = PhoneBase.dateToMs(PhoneBase.getCurrentDate());
                    remotecontroller.setRemoteId((int) (ms / 1000));
                    frequency1radio.setChecked(true);
                }
                remotecontroller.setRemoteBrand(brand);
                remotecontroller.setRemoteFrequency(43392);
                remotecontroller.setRemotespeed(0);
                break;
            }
            // Covers position 0, position 64 and any position above 65, and stores brand 0 for all
            // of them. The frequency is reset to 0 only in add mode; in edit mode it keeps its
            // previous value.
            default: {
                frequencylayout.setVisibility(View.GONE);
                speedlayout.setVisibility(View.GONE);
                idlayout.setVisibility(View.GONE);
                if (addnewremote) {
                    remotecontroller.setDeviceMac(devicemac);
                    remotecontroller.setRemoteOrder(maxremoteorder + 1);
                    final long ms = PhoneBase.dateToMs(PhoneBase.getCurrentDate());
                    remotecontroller.setRemoteId((int) (ms / 1000));
                    remotecontroller.setRemoteFrequency(0);
                }
                remotecontroller.setRemoteBrand(0);
                remotecontroller.setRemotespeed(0);
                break;
            }
        }
    }

    /**
     * Only an exactly empty name is rejected; a name made of spaces passes. On rejection the
     * warning dialog is shown and false is returned.
     */
    private boolean checkRemoteName() {
        boolean result = true;
        if (nameedit.getText().toString().equals("")) {
            MessageDialog.show(this,
                    R.string.custom_dialog_warn_title_text,
                    R.string.rf_converter_dialog_fill_remote_controller_name_txt);
            result = false;
        }
        return result;
    }

    /**
     * Only brands 27, 28, 53 and 54 change the ID here. Every other brand keeps the time-based ID
     * from refreshRemoteControllerBrand, or the stored ID in edit mode.
     */
    private void getRemoteEncodingId() {
        if (remotecontroller.getRemoteBrand() == 27 ||
                remotecontroller.getRemoteBrand() == 28) {
            remotecontroller.setRemoteId(generateFixedCode(basecode));
        } else if (remotecontroller.getRemoteBrand() == 53) {
            // For brand 53, bars 9 and 10 fill the two lowest bits of the high byte, and bars 1 to
            // 8 fill the low byte in order, so bit k of the ID equals basecode2[k]. For example,
            // {1,0,1,0,0,0,0,0,1,1} gives high byte 3 and low byte 5, so ID = 3 × 256 + 5 = 773.
            byte[] basecode_3 = {basecode2[8], basecode2[9], 0, 0, 0, 0, 0, 0};
            byte[] basecode_4 = {basecode2[0], basecode2[1], basecode2[2], basecode2[3], basecode2[4], basecode2[5], basecode2[6], basecode2[7]};
            remotecontroller.setRemoteId(generateFixedCode2(basecode_3, basecode_4));
        } else if (remotecontroller.getRemoteBrand() == 54) {
            // For brand 54, bar 9 goes to bit 8 and bar 10 to bit 10. The low byte takes bars 1,
            // 2, 3, 8, 4, 7, 6, 5 as bits 0 to 7, so bar 8 lands on bit 3 and bar 4 on bit 4. With
            // only bar 8 set, the ID is 8.
            byte[] basecode_3 = {basecode2[8], 0, basecode2[9], 0, 0, 0, 0, 0};
            byte[] basecode_4 = {basecode2[0], basecode2[1], basecode2[2], basecode2[7], basecode2[3], basecode2[6], basecode2[5], basecode2[4]};
            remotecontroller.setRemoteId(generateFixedCode2(basecode_3, basecode_4));
        }
    }

    /**
     * Runs only in add mode. It builds one key per entry in the brand's value table: key order i +
     * 1, name "key" + (i + 1), image 14 + i, type 0, value code[i]. For example, brand 2 yields
     * four keys valued 32, 128, 16 and 64 with images 14 to 17.
     */
    private void getRemoteKey() {
        // Starting with an empty array means a brand without a case, such as 0, gets an empty key
        // list rather than no list.
        short[] code = new short[]{};
        if (addnewremote) {
            int brand = remotecontroller.getRemoteBrand();
            ArrayList<RemoteControllerKey> mkeylist = new ArrayList<RemoteControllerKey>();
            switch (brand) {
                case 1:
                    code = new short[]{32, 64};// 0x20, 0x40
                    break;
                case 2:
                    code = new short[]{32, 128, 16, 64};// 0x20, 0x80, 0x10, 0x40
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
                case 42:
                case 60:
                    code = new short[]{32, 64, 128, 16};
                    break;
                case 8:
                case 43:
                    code = new short[]{64, 32};
                    break;
                case 11://Hormann ecostar
                case 45:
                    code = new short[]{32, 64};
                    break;
                case 13:
                    code = new short[]{96, 64, 128, 32};
                    break;
                case 15:
                    code = new short[]{32};
                    break;
                case 17:
                    code = new short[]{96, 144, 32, 64};
                    break;
                case 19:
                    code = new short[]{32, 64, 16, 128};
                    break;
                case 20:
                case 46:
                    code = new short[]{32, 128, 64, 192};
                    break;
                case 21:
                case 44:
                    code = new short[]{32, 64, 144, 208};
                    break;
                case 22:
                case 23:
                case 24:
                    code = new short[]{16, 32};
                    break;
                case 25:
                    code = new short[]{4, 8, 2, 1};
                    break;
                case 26:
                    code = new short[]{16, 32, 64, 128};
                    break;
                case 27:
                    code = new short[]{87, 93, 117, 213};
                    break;
                case 28:
                    code = new short[]{192, 48, 12, 3};
                    break;
                case 29:
                case 36:
                    code = new short[]{144, 32, 64, 96};
                    break;
                case 30:
                case 31:
                case 32:
                case 37:
                case 38:
                case 40:
                case 41:
                    code = new short[]{32, 64, 96, 144};
                    break;
                case 33:
                    code = new short[]{176, 144, 64, 32};
                    break;
                case 34:
                    code = new short[]{176, 32, 64, 144};
                    break;
                case 35:
                    code = new short[]{32, 144, 96, 64};
                    break;
                case 39:
                    code = new short[]{128, 32, 64, 16};
                    break;
                case 47:
                    code = new short[]{48, 80};
                    break;
                case 48:
                    code = new short[]{138, 139, 140};// 8a 8b 8c
                    break;
                case 49:
                    code = new short[]{2, 0, 1, 1};//2 0 1 1
                    break;
                case 50:
                    code = new short[]{32, 128};
                    break;
                case 51:
                    code = new short[]{16, 128, 32, 64};//[10 80 20 40]
                    break;
                case 52:
                    code = new short[]{32, 64, 128, 16};
                    break;
                case 53:
                    code = new short[]{8, 4};
                    break;
                case 54:
                    code = new short[]{2, 8};//2 8
                    break;
                case 55:
                case 58:
                    code = new short[]{2, 4, 1, 8};
                    break;
                case 56:
                    code = new short[]{32, 16, 128, 64};
                    break;
                case 57:
                    code = new short[]{128, 16, 32, 64};
                    break;
                case 59:
                    code = new short[]{51, 85, 17};//33 55 11
                    break;
                case 61: {
                    code = new short[]{8, 4, 12, 12};
                    break;
                }
                case 62: {
                    code = new short[]{8, 4, 2, 1};
                    break;
                }
                case 63: {
                    code = new short[]{0x11, 0x22, 0x33, 0x44};//17 34 51 68
                    break;
                }
                case 64:
                    code = new short[]{32, 64, 128, 16};
                    break;
                case 65:
                    code = new short[]{15, 12, 13, 14};//0f 0c 0d 0e
                    break;
                default:
                    break;
            }
            for (int i = 0; i < code.length; i++) {
                // Every key carries the device MAC and the remote's order, so the key rows link to
                // the remote row by the same pair the database queries use.
                mkeylist.add(new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), i + 1, "key" + (i + 1), 14 + i, 0, code[i]));
            }
            remotecontroller.setRemoteKeyList(mkeylist);
        }
    }

    /**
     * Packs eight entries, each 0, 1 or 2, into a 16-bit ID. The high byte has bit i set where
     * basecode[i] is 0; the low byte has bit i set where basecode[i] is 1. An entry of 2 sets
     * neither bit.
     */
    private int generateFixedCode(byte[] basecode) {
        byte[] basecode_0 = new byte[8];
        byte[] basecode_1 = new byte[8];
        // The first pass turns each entry into two flags: basecode_0 marks entries equal to 0 and
        // basecode_1 marks entries equal to 1.
        for (int i = 8; i > 0; i--) {
            if (basecode[i - 1] == (byte) 0) {
                basecode_0[i - 1] = (byte) 1;
            } else {
                basecode_0[i - 1] = (byte) 0;
            }
            if (basecode[i - 1] == (byte) 1) {
                basecode_1[i - 1] = (byte) 1;
            } else {
                basecode_1[i - 1] = (byte) 0;
            }
        }
        int num1 = 0;
        // The loop runs from index 7 down to index 0, shifting left each time. Index 7 therefore
        // ends up in the top bit and index 0 in bit 0.
        for (int i = 8; i > 0; i--) {
            if (basecode_0[i - 1] == (byte) 1) {
                num1 = (num1 << 1) | 1;
            } else {
                num1 = num1 << 1;
            }
        }
        int num2 = 0;
        for (int i = 8; i > 0; i--) {
            if (basecode_1[i - 1] == (byte) 1) {
                num2 = (num2 << 1) | 1;
            } else {
                num2 = num2 << 1;
            }
        }
        // For example, basecode {0,1,2,0,0,0,0,0}: num1 has bits 0 and 3 to 7, giving 249, and
        // num2 has bit 1, giving 2. The ID is 249 × 256 + 2 = 63746.
        int code = (num1 << 8) | num2;
        return code;
    }

    /**
     * Entries equal to 1 become set bits and any other value counts as 0. basecode_3 gives the
     * high byte and basecode_4 the low byte, with index 0 as bit 0 in each, so the result fits in
     * 16 bits.
     */
    private int generateFixedCode2(byte[] basecode_3, byte[] basecode_4) {
        byte[] basecode_1 = new byte[8];
        byte[] basecode_2 = new byte[8];
        for (int i = 8; i > 0; i--) {
            if (basecode_3[i - 1] == (byte) 1) {
                basecode_1[i - 1] = (byte) 1;
            } else {
                basecode_1[i - 1] = (byte) 0;
            }
            if (basecode_4[i - 1] == (byte) 1) {
                basecode_2[i - 1] = (byte) 1;
            } else {
                basecode_2[i - 1] = (byte) 0;
            }
        }
        int num1 = 0;
        for (int i = 8; i > 0; i--) {
            if (basecode_1[i - 1] == (byte) 1) {
                num1 = (num1 << 1) | 1;
            } else {
                num1 = num1 << 1;
            }
        }
        int num2 = 0;
        for (int i = 8; i > 0; i--) {
            if (basecode_2[i - 1] == (byte) 1) {
                num2 = (num2 << 1) | 1;
            } else {
                num2 = num2 << 1;
            }
        }
        int code = (num1 << 8) | num2;

        return code;
    }

    /**
     * Reverses the packing for the current brand and refills basecode or basecode2 from the remote
     * ID. For brands other than 27, 28, 53 and 54 both arrays are left untouched.
     */
    private void disintegrateFixedCode() {
        if (remotecontroller.getRemoteBrand() == 27 ||
                remotecontroller.getRemoteBrand() == 28) {
            // Splits the ID into the two bytes generateFixedCode built, then walks both from bit 0
            // upward, one entry per bit position.
            int num1 = (remotecontroller.getRemoteId() >> 8) & 0xff;
            int num2 = (remotecontroller.getRemoteId()) & 0xff;
            for (int i = 0; i < 8; i++) {
                // Bit pairs (high, low) map back as (1,0) → 0, (0,1) → 1 and (0,0) → 2. The pair
                // (1,1), which generateFixedCode never produces, also reads as 0. For example,
                // 63746 unpacks to {0,1,2,0,0,0,0,0}.
                if ((num1 & 0x01) == 1 && (num2 & 0x01) == 0) {
                    basecode[i] = (byte) 0;
                } else if ((num1 & 0x01) == 0 && (num2 & 0x01) == 1) {
                    basecode[i] = (byte) 1;
                } else if ((num1 & 0x01) == 0 && (num2 & 0x01) == 0) {
                    basecode[i] = (byte) 2;
                } else {
                    basecode[i] = (byte) 0;
                }
                num1 = num1 >> 1;
                num2 = num2 >> 1;
            }
        } else if (remotecontroller.getRemoteBrand() == 53) {
            // Padding to at least 16 digits guarantees a character for every bit read below.
            // Counted from the end, the character at num - 1 - i is bit i, so 773 restores
            // {1,0,1,0,0,0,0,0,1,1}.
            String string = Integer.toBinaryString(remotecontroller.getRemoteId());
            while (string.length() < 16) {
                string = "0" + string;
            }
            int num = string.length();
            for (int i = 0; i < 10; i++) {
                basecode2[i] = (byte) Integer.parseInt("" + string.charAt(num - 1 - i));
            }
        } else if (remotecontroller.getRemoteBrand() == 54) {
            String string = Integer.toBinaryString(remotecontroller.getRemoteId());
            while (string.length() < 16) {
                string = "0" + string;
            }
            int num = string.length();
            // Brand 54: the first nine entries take bits 0,1,2,4,7,6,5,3,8, the inverse of the
            // low-byte order used in getRemoteEncodingId.
            int[] bits = {0, 1, 2, 4, 7, 6, 5, 3, 8};
            for (int i = 0; i < 9; i++) {
                basecode2[i] = (byte) Integer.parseInt("" + string.charAt(num - 1 - bits[i]));
            }
            // Bar 10 is read from bit 10, which is where getRemoteEncodingId places basecode2[9]
            // for brand 54.
            basecode2[9] = (byte) Integer.parseInt("" + string.charAt(num - 11));
        }
    }

    /**
     * Writes each key row first, then the remote row, then closes the database and closes the
     * screen. It runs from the key listener once every key upload has succeeded.
     */
    private void saveRemoteControllerToDatabase() {
        mdatabase.open();
        if (remotecontroller != null) {
            ArrayList<RemoteControllerKey> savekeylist = remotecontroller.getRemoteKeyList();
            if (savekeylist != null) {
                for (RemoteControllerKey key : savekeylist) {
                    mdatabase.insertRemoteControllerKeyData(
                            key.getDeviceMac(),
                            key.getRemoteOrder(),
                            key.getKeyOrder(),
                            key.getKeyName(),
                            key.getKeyImage(),
                            key.getKeyType(),
                            key.getKeyValue());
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
     * On success only the local "r_name" column is updated, for the row matched by devicemac and
     * the remote's order, and the screen closes. On failure nothing is stored and the screen stays
     * open with no message.
     */
    private HTTPUpdateRemoteControllerListener updateremotecontrollerlistener = new HTTPUpdateRemoteControllerListener() {

        @Override
        public void onHttpUpdateRemoteControllerSuccess() {
            mdatabase.open();
            String[] row = new String[]{"mac", "r_order"};
            String[] remote = new String[]{devicemac, String.valueOf(remotecontroller.getRemoteOrder())};
            ContentValues values = new ContentValues();
            values.put("r_name", nameedit.getText().toString());
            mdatabase.updateData("remote_controller", values, row, remote);
            mdatabase.close();
            finish();
        }

        @Override
        public void onHttpUpdateRemoteControllerFailed() {

        }
    };

    /**
     * The listener is attached before the request starts, so the reply reaches it. If
     * remotecontroller is null no request is sent and the screen stays open.
     */
    private void reportRemoteControllerToServer() {
        HTTPUpdateRemoteController add = new HTTPUpdateRemoteController(this);
        add.setHTTPUpdateRemoteControllerListener(updateremotecontrollerlistener);
        if (remotecontroller != null) {
            add.startHTTPUpdateRemoteController(
                    remotecontroller.getDeviceMac(),
                    remotecontroller.getRemoteOrder(),
                    remotecontroller.getRemoteName(),
                    remotecontroller.getRemoteId(),
                    remotecontroller.getRemoteBrand(),
                    remotecontroller.getRemoteFrequency(),
                    remotecontroller.getRemotespeed());
        }
    }

    /**
     * Saving waits until the success count equals the size of the key list. With four keys, the
     * save runs after the fourth success. A failed upload is not counted, so the count never
     * reaches the size and no save happens.
     */
    private HTTPUpdateRemoteControllerKeyListener updateremotecontrollerkeylistener = new HTTPUpdateRemoteControllerKeyListener() {

        @Override
        public void onHttpUpdateRemoteControllerKeySuccess() {

            updatekeynumber++;
            if (updatekeynumber == remotecontroller.getRemoteKeyList().size()) {
                saveRemoteControllerToDatabase();
            }
        }

        @Override
        public void onHttpUpdateRemoteControllerKeyFailed() {

        }
    };

    /**
     * Resets the counter, then starts one separate request per key. All requests share the same
     * listener, which is how their successes are counted together.
     */
    private void reportRemoteControllerKeyToServer() {
        if (remotecontroller != null && remotecontroller.getRemoteKeyList() != null) {
            updatekeynumber = 0;
            for (RemoteControllerKey remotekey : remotecontroller.getRemoteKeyList()) {
                HTTPUpdateRemoteControllerKey add = new HTTPUpdateRemoteControllerKey(this);
                add.setHTTPUpdateRemoteControllerKeyListener(updateremotecontrollerkeylistener);
                add.startHTTPUpdateRemoteControllerKey(
                        remotekey.getDeviceMac(),
                        remotekey.getRemoteOrder(),
                        remotekey.getKeyOrder(),
                        remotekey.getKeyName(),
                        remotekey.getKeyImage(),
                        remotekey.getKeyType(),
                        remotekey.getKeyValue());
            }
        }
    }

    /**
     * Request codes 133 and 135 both close this screen, whatever the result code or data. Any
     * other request code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 133) {
            finish();
        } else if (requestCode == 135) {
            finish();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * With nothing selected, the brand last applied stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
