/*
 * Shows and edits the advanced settings of one door controller, picked by the MAC address passed
 * in the launching intent. onCreate reads that address, loads the device's row from the local
 * door_control_device table into the device fields, binds the TCP service, registers a broadcast
 * receiver and builds the views; deviceproject then decides which setting sections are visible and
 * which refresh methods touch the controls. User edits go out through sendcommand, which exists
 * only once the service has connected, so until then every control except back is ignored. Replies
 * from the TCP listener, broadcasts and the HTTP listener write to or re-read the database, reload
 * the fields with getLocalDatabase and redraw through the refresh methods while refreshingsettings
 * is true, so redrawn radio buttons are not sent back to the device.
 */
package com.cydeno.safemate.UI;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Custom.CustomEditDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPGetAllDevices;
import com.cydeno.safemate.HTTP.HTTPGetDeviceData;
import com.cydeno.safemate.Interface.HTTPGetAllDevicesListener;
import com.cydeno.safemate.Interface.HTTPGetDeviceDataListener;
import com.cydeno.safemate.Interface.OnCancelCustomEditDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomEditDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.NetworkDetector;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own click and radio-group listener, so onClick and onCheckedChanged dispatch on view
 * ids rather than on per-control listener objects, and one guard at the top of each covers every
 * control.
 */
public class DeviceDoorAdvancedNewActivity extends BaseUI implements View.OnClickListener, RadioGroup.OnCheckedChangeListener
{
    private ImageButton backbtn;
    /**
     * Row holding the journey button; initLayout shows it for every project it handles (1, 4, 5, 7
     * and 8).
     */
    private LinearLayout journeytimelayout;
    private Button journeytimebtn;
    /**
     * Outer auto-close section; initLayout keeps it visible for every handled project so the close
     * delay row inside can still show when the radio part is hidden.
     */
    private LinearLayout setautocloselayout;
    /**
     * Auto-close enable/disable radio row, shown only for projects 4 and 7; for 1, 5 and 8 it is
     * hidden and only the delay time remains.
     */
    private LinearLayout autocloselayout;
    private RadioGroup autoclosegroup;
    private RadioButton autocloseenableradio;
    private RadioButton autoclosedisableradio;
    /**
     * Close delay row; on projects 4 and 7 it follows the auto-close radio, shown when enabled and
     * hidden when disabled, both from onCheckedChanged and from refreshDeviceAutoClose.
     */
    private LinearLayout closedelaytimelayout;
    private Button closedelaytimebtn;
    private LinearLayout keylocklayout;
    private RadioGroup keylockgroup;
    private RadioButton keylockenableradio;
    private RadioButton keylockdisableradio;
    private LinearLayout motordirectionlayout;
    private RadioGroup motordirectiongroup;
    private RadioButton motorclockwiseradio;
    private RadioButton motoranticlockwiseradio;
    private LinearLayout motorspeedlayout;
    private RadioGroup motorspeedgroup;
    private RadioButton motorspeedslowradio;
    private RadioButton motorspeedmediumradio;
    private RadioButton motorspeedfastradio;
    private LinearLayout setsoftlayout;
    private LinearLayout softlayout;
    private RadioGroup softgroup;
    private RadioButton softenableradio;
    private RadioButton softdisableradio;
    /**
     * Soft start and stop time rows follow the soft start/stop radio in the same way as the close
     * delay row follows auto-close.
     */
    private LinearLayout softstarttimelayout;
    private Button softstarttimebtn;
    private LinearLayout softstoptimelayout;
    private Button softstoptimebtn;
    private LinearLayout limitswitchlayout;
    private RadioGroup limitswitchgroup;
    private RadioButton limitswitchopenradio;
    private RadioButton limitswitchcloseradio;
    private LinearLayout irswitchlayout;
    private RadioGroup irswitchgroup;
    private RadioButton irswitchopenradio;
    private RadioButton irswitchcloseradio;
    private LinearLayout rfmethodlayout;
    private RadioGroup rfmethodgroup;
    private RadioButton rfmethodseparateradio;
    private RadioButton rfmethodcircularradio;
    /**
     * Remote-control learning section; project 7 shows it with only the "all" button row, and the
     * per-key rows stay hidden for all handled projects.
     */
    private LinearLayout rflearnlayout;
    private RelativeLayout rfalllayout;
    private LinearLayout rftopkeylayout;
    private LinearLayout rfbottomkeylayout;
    private Button rfallbtn;
    private Button rfkey1btn;
    private Button rfkey2btn;
    private Button rfkey3btn;
    private Button rfkey4btn;
    /**
     * Title beside the journey button; initView swaps its text between a journey time title
     * (projects 1 and 5) and a calibrate title (4, 7 and 8).
     */
    private TextView journeytimeTv;
    /**
     * Key for every database query in this class and for the single-device HTTP request; comes
     * from the "device_mac" intent extra.
     */
    private String devicemac;
    private String devicename;
    private String deviceip;
    /**
     * Starts as the "device_type" extra (default 2) and is replaced by the database value when a
     * row is found; it is handed to SendControlCommand when the service connects.
     */
    private int devicetype;
    /**
     * Re-read from the online column on scan and network-status broadcasts without redrawing
     * anything.
     */
    private int deviceonline;
    /**
     * Chooses layout, title, journey dialog behaviour and which refresh methods act; stays 0 when
     * no database row is found, which falls to every switch's default branch.
     */
    private int deviceproject;
    private int devicecurrentjourney;
    /**
     * For projects 4 and 7, 0 disables every editable control and 1 enables them; see
     * refreshSetMethod.
     */
    private int devicesetmethod;
    /**
     * Held in 0..255 because the loaded value is masked with 0xFF; the edit dialog accepts
     * 15..255.
     */
    private int devicetotaljourney;
    private int deviceautoclose;
    /**
     * Edited in 0..65535 and sent as a 16-bit value.
     */
    private int deviceautoclosetime;
    private int devicekeylock;
    private int devicemotorspeed;
    private int devicemotordirection;
    private int devicesoftstartstop;
    /**
     * Soft start and stop times are edited in 0..3 and sent as one byte each.
     */
    private int devicesoftstarttime;
    private int devicesoftstoptime;
    private int devicelimitswitch;
    private int deviceirswitch;
    private int devicerfmethod;
    /**
     * These three values are loaded only when deviceproject is 8; for other projects they keep
     * their previous values (0 on first load).
     */
    private int deviceCurrentjourney2;
    private int devicetotaljourney2;
    /**
     * For project 8, 0 makes the journey button show separate left and right values; any other
     * value shows only devicetotaljourney.
     */
    private int deviceMotorControlState;
    /**
     * Opened and closed around each query in getLocalDatabase and the broadcast receiver, never
     * left open between calls.
     */
    private Database mdatabase;
    /**
     * Parses the settings packet carried inside a TCP reply and writes it to the database; each
     * update method returns true when the caller should reload and redraw.
     */
    private ReceiveDataManager rcvdatamanager;
    private ServiceConnection doorbindserviceconn;
    /**
     * Null until onServiceConnected runs, which is after onCreate returns because binding is
     * asynchronous.
     */
    private TCPBindService doorbindservice;
    /**
     * Created only in onServiceConnected; onClick, onCheckedChanged and the broadcast receiver
     * check it for null before use.
     */
    private SendControlCommand sendcommand;
    private BroadcastReceiver monitorReceiveBroadcastReceiver;
    /**
     * Makes the "settings are made on the hardware" dialog appear at most once per activity
     * instance, even though refreshSetMethod runs on every redraw.
     */
    private boolean showsettingdialog = true;
    /**
     * True while controls are redrawn from stored values, so radio changes are not sent back.
     */
    private boolean refreshingsettings = false;
    /**
     * Data length of a command-6 TCP reply that carries only a result; longer replies carry a full
     * settings packet that is parsed in place.
     */
    public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;

    /**
     * Order matters: the intent extra must be read before the database query that uses devicemac,
     * and the database must be loaded before initView, because initLayout and the refresh methods
     * switch on deviceproject and the device fields. The TCP binding started here completes later,
     * so the views are usable before sendcommand exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_door_advanced_new);
        getIntentExtra();
        initDatabase();
        initReceiveDataManager();
        initTCPService();
        initBroadcastReceiver();
        initView();
        return;
    }

    /**
     * Undoes the binding and receiver registration made in onCreate, each of which happens once
     * per instance.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        unbindService(doorbindserviceconn);
        unregisterReceiver(monitorReceiveBroadcastReceiver);
        return;
    }

    @Override
    public void onClick(View v)
    {
        // Before the service connects only the back button works; any other click returns here
        // with nothing sent and no dialog opened.
        if (sendcommand == null && v.getId() != R.id.device_door_advanced_back_btn)
        {
            return;
        }
        switch (v.getId())
        {
            case R.id.device_door_advanced_back_btn:

                finish();
                break;
            // All five learning buttons send code 528 and differ only in the byte: 0x00 for the
            // "all" button and 0x01 to 0x04 for keys 1 to 4.
            case R.id.device_door_advanced_remote_control_learning_all_btn:

                sendcommand.startSendControlCommand(528, (byte) 0x00, 3);
                break;
            case R.id.device_door_advanced_remote_control_learning_key1_btn:

                sendcommand.startSendControlCommand(528, (byte) 0x01, 3);
                break;
            case R.id.device_door_advanced_remote_control_learning_key2_btn:

                sendcommand.startSendControlCommand(528, (byte) 0x02, 3);
                break;
            case R.id.device_door_advanced_remote_control_learning_key3_btn:

                sendcommand.startSendControlCommand(528, (byte) 0x03, 3);
                break;
            case R.id.device_door_advanced_remote_control_learning_key4_btn:

                sendcommand.startSendControlCommand(528, (byte) 0x04, 3);
                break;
            case R.id.device_door_advanced_journey_time_btn:

                // Projects 1 and 5 take a typed journey value from a dialog; projects 4, 7 and 8
                // start a measurement instead; any other project ignores the click.
                switch (deviceproject)
                {
                    case 1:
                    case 5:

                        final CustomEditDialog mjourneytimetextdialog = new CustomEditDialog(this);
                        mjourneytimetextdialog.setTitle(R.string.device_door_advanced_dialog_journey_title);
                        mjourneytimetextdialog.setMessage(R.string.device_door_advanced_dialog_journey_dialog_message);
                        mjourneytimetextdialog.setEditText(String.valueOf(devicetotaljourney), R.string.device_door_advanced_dialog_journey_edit_message, 2);
                        mjourneytimetextdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomEditDialogListener()
                        {
                            @Override
                            public void onClick(CustomEditDialog mdialog, String text)
                            {
                                // The digits test comes first so BigInteger only sees digits; the
                                // range test then compares as BigInteger before Integer.valueOf
                                // runs, so an over-long entry like 99999999999 fails the 255 check
                                // instead of overflowing. "300" and "10" both show the range
                                // message; "120" is accepted.
                                if (DataManager.isStringAllNumber(text) == true)
                                {
                                    if (new BigInteger(text).compareTo(BigInteger.valueOf(255)) <= 0 && Integer.valueOf(text) >= 15)
                                    {
                                        // The byte cast keeps the low 8 bits: 200 is sent as the
                                        // bit pattern 0xC8 (Java value -56), which is why
                                        // getLocalDatabase masks the stored value with 0xFF when
                                        // reading it back.
                                        devicetotaljourney = Integer.valueOf(text);
                                        sendcommand.startSendControlCommand(769, (byte) devicetotaljourney, 3);
                                        journeytimebtn.setText(text + getResources().getString(R.string.device_door_advanced_time_unit));
                                        mdialog.dismiss();
                                    }
                                    else
                                    {
                                        // On any error the dialog stays open with its message
                                        // replaced, so the user can correct the entry without
                                        // reopening it.
                                        mdialog.setMessage(R.string.device_door_advanced_dialog_journey_range_error_message);
                                    }
                                }
                                else
                                {
                                    mdialog.setMessage(R.string.device_door_advanced_dialog_journey_format_error_message);
                                }
                            }
                        });
                        mjourneytimetextdialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomEditDialogListener()
                        {
                            @Override
                            public void onClick(CustomEditDialog mdialog)
                            {
                                mdialog.dismiss();
                            }
                        });
                        mjourneytimetextdialog.setCanceledOnTouchOutside(false);
                        mjourneytimetextdialog.show();
                        break;
                    case 4:
                    case 7:
                    case 8:

                        // These controllers measure the journey themselves
                        sendcommand.startSendControlCommand(769, 3);
                        // This text stays until refreshDeviceTotalJourney writes the measured
                        // value, after a total-journey (8705) or full settings (8704) reply, a
                        // settings broadcast or an HTTP refresh.
                        journeytimebtn.setText(getResources().getString(R.string.device_door_advanced_calibrating_journey_text));
                        break;
                    default:

                        break;
                }
                break;
            case R.id.device_door_advanced_close_delay_time_btn:

                // The close delay has no lower bound here: any digit string from 0 to 65535 is
                // accepted.
                final CustomEditDialog mclosedelaytimedialog = new CustomEditDialog(this);
                mclosedelaytimedialog.setTitle(R.string.device_door_advanced_dialog_auto_close_delay_title);
                mclosedelaytimedialog.setMessage(R.string.device_door_advanced_dialog_auto_close_delay_message);
                mclosedelaytimedialog.setEditText(String.valueOf(deviceautoclosetime), R.string.device_door_advanced_dialog_auto_close_delay_edit_message, 2);
                mclosedelaytimedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomEditDialogListener()
                {
                    @Override
                    public void onClick(CustomEditDialog mdialog, String text)
                    {
                        if (DataManager.isStringAllNumber(text) == true)
                        {
                            if (new BigInteger(text).compareTo(BigInteger.valueOf(65535)) > 0)
                            {
                                mdialog.setMessage(R.string.device_door_advanced_dialog_delay_range_error_message);
                            }
                            else
                            {
                                // The short cast keeps 16 bits, so 65535 goes out as -1 in Java
                                // terms but with all 16 bits set, matching the 0..65535 range
                                // checked above.
                                deviceautoclosetime = Integer.valueOf(text);
                                sendcommand.startSendControlCommand(770, (short) deviceautoclosetime, 3);
                                // The button shows the text as typed rather than the parsed
                                // number, so a leading-zero entry such as "030" is displayed as
                                // typed while 30 is sent.
                                closedelaytimebtn.setText(text + getResources().getString(R.string.device_door_advanced_time_unit));
                                mdialog.dismiss();
                            }
                        }
                        else
                        {
                            mdialog.setMessage(R.string.device_door_advanced_dialog_delay_format_error_message);
                        }
                    }
                });
                mclosedelaytimedialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomEditDialogListener()
                {
                    @Override
                    public void onClick(CustomEditDialog mdialog)
                    {
                        mdialog.dismiss();
                    }
                });
                mclosedelaytimedialog.setCanceledOnTouchOutside(false);
                mclosedelaytimedialog.show();
                break;
            case R.id.device_door_advanced_soft_start_time_btn:

                // Same dialog flow as the close delay, but the accepted range is 0 to 3 and the
                // title is the generic warning title.
                final CustomEditDialog msoftstarttimedialog = new CustomEditDialog(this);
                msoftstarttimedialog.setTitle(R.string.custom_dialog_warn_title_text);
                msoftstarttimedialog.setMessage(R.string.device_door_advanced_dialog_soft_start_time_message);
                msoftstarttimedialog.setEditText(String.valueOf(devicesoftstarttime), R.string.device_door_advanced_dialog_soft_start_stop_edit_message, 2);
                msoftstarttimedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomEditDialogListener()
                {
                    @Override
                    public void onClick(CustomEditDialog mdialog, String text)
                    {
                        if (DataManager.isStringAllNumber(text))
                        {
                            if (new BigInteger(text).compareTo(BigInteger.valueOf(3)) > 0)
                            {
                                mdialog.setMessage(R.string.device_door_advanced_dialog_delay_range_error_message);
                            }
                            else
                            {
                                // Unlike the journey and delay dialogs, the button text here is
                                // rebuilt from the parsed int, so "03" is shown as 3.
                                devicesoftstarttime = Integer.valueOf(text);
                                sendcommand.startSendControlCommand(790, (byte) devicesoftstarttime, 3);
                                softstarttimebtn.setText(devicesoftstarttime + getResources().getString(R.string.device_door_advanced_time_unit));
                                mdialog.dismiss();
                            }
                        }
                        else
                        {
                            mdialog.setMessage(R.string.device_door_advanced_dialog_delay_format_error_message);
                        }
                    }
                });
                msoftstarttimedialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomEditDialogListener()
                {
                    @Override
                    public void onClick(CustomEditDialog mdialog)
                    {
                        mdialog.dismiss();
                    }
                });
                msoftstarttimedialog.setCanceledOnTouchOutside(false);
                msoftstarttimedialog.show();
                break;
            case R.id.device_door_advanced_soft_stop_time_btn:

                // Mirror of the soft start dialog, using code 791 instead of 790 and updating
                // devicesoftstoptime.
                final CustomEditDialog msoftstoptimedialog = new CustomEditDialog(this);
                msoftstoptimedialog.setTitle(R.string.custom_dialog_warn_title_text);
                msoftstoptimedialog.setMessage(R.string.device_door_advanced_dialog_soft_stop_time_message);
                msoftstoptimedialog.setEditText(String.valueOf(devicesoftstoptime), R.string.device_door_advanced_dialog_soft_start_stop_edit_message, 2);
                msoftstoptimedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomEditDialogListener()
                {
                    @Override
                    public void onClick(CustomEditDialog mdialog, String text)
                    {
                        if (DataManager.isStringAllNumber(text))
                        {
                            if (new BigInteger(text).compareTo(BigInteger.valueOf(3)) > 0)
                            {
                                mdialog.setMessage(R.string.device_door_advanced_dialog_delay_range_error_message);
                            }
                            else
                            {
                                devicesoftstoptime = Integer.valueOf(text);
                                sendcommand.startSendControlCommand(791, (byte) devicesoftstoptime, 3);
                                softstoptimebtn.setText(devicesoftstoptime + getResources().getString(R.string.device_door_advanced_time_unit));
                                mdialog.dismiss();
                            }
                        }
                        else
                        {
                            mdialog.setMessage(R.string.device_door_advanced_dialog_delay_format_error_message);
                        }
                    }
                });
                msoftstoptimedialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomEditDialogListener()
                {
                    @Override
                    public void onClick(CustomEditDialog mdialog)
                    {
                        mdialog.dismiss();
                    }
                });
                msoftstoptimedialog.setCanceledOnTouchOutside(false);
                msoftstoptimedialog.show();
                break;
            default:

                break;
        }
        return;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Skipped while refresh methods set radios from stored values, and before the service
        // connects; otherwise each setChecked during a redraw would send the same value back to
        // the device.
        if (refreshingsettings || sendcommand == null)
        {
            return;
        }
        // Dispatch is on the checked button id, not on the group, so every radio id in the layout
        // must be unique across groups.
        switch (checkedId)
        {
            case R.id.device_door_advanced_auto_close_enable:

                // Auto-close sends 1 for enabled and 0 for disabled, and shows or hides the delay
                // row at once, without waiting for the device's reply.
                sendcommand.startSendControlCommand(773, (byte) 1, 3);
                closedelaytimelayout.setVisibility(View.VISIBLE);
                break;
            case R.id.device_door_advanced_auto_close_disable:

                sendcommand.startSendControlCommand(773, (byte) 0, 3);
                closedelaytimelayout.setVisibility(View.GONE);
                break;
            case R.id.device_door_advanced_set_key_lock_enable:

                sendcommand.startSendControlCommand(774, (byte) 1, 3);
                break;
            case R.id.device_door_advanced_set_key_lock_disable:

                sendcommand.startSendControlCommand(774, (byte) 0, 3);
                break;
            // Direction sends 1 for anticlockwise and 0 for clockwise, the same mapping
            // refreshDeviceMotorDirection reads back.
            case R.id.device_door_advanced_set_motor_direction_anticlockwise:

                sendcommand.startSendControlCommand(785, (byte) 1, 3);
                break;
            case R.id.device_door_advanced_set_motor_direction_clockwise:

                sendcommand.startSendControlCommand(785, (byte) 0, 3);
                break;
            // Speed sends 0, 1 or 2 for slow, medium and fast, matching refreshDeviceMotorSpeed.
            case R.id.device_door_advanced_set_motor_speed_slow:

                sendcommand.startSendControlCommand(784, (byte) 0, 3);
                break;
            case R.id.device_door_advanced_set_motor_speed_medium:

                sendcommand.startSendControlCommand(784, (byte) 1, 3);
                break;
            case R.id.device_door_advanced_set_motor_speed_fast:

                sendcommand.startSendControlCommand(784, (byte) 2, 3);
                break;
            // Enabling soft start/stop also reveals both time rows; disabling hides them.
            case R.id.device_door_advanced_set_soft_start_stop_enable:

                sendcommand.startSendControlCommand(789, (byte) 1, 3);
                softstarttimelayout.setVisibility(View.VISIBLE);
                softstoptimelayout.setVisibility(View.VISIBLE);
                break;
            case R.id.device_door_advanced_set_soft_start_stop_disable:

                sendcommand.startSendControlCommand(789, (byte) 0, 3);
                softstarttimelayout.setVisibility(View.GONE);
                softstoptimelayout.setVisibility(View.GONE);
                break;
            // Limit and IR switches both use 0 for normally open and 1 for normally closed,
            // matching their refresh methods.
            case R.id.device_door_advanced_set_limit_normally_open:

                sendcommand.startSendControlCommand(787, (byte) 0, 3);
                break;
            case R.id.device_door_advanced_set_limit_normally_close:

                sendcommand.startSendControlCommand(787, (byte) 1, 3);
                break;
            case R.id.device_door_advanced_set_ir_normally_open:

                sendcommand.startSendControlCommand(788, (byte) 0, 3);
                break;
            case R.id.device_door_advanced_set_ir_normally_close:

                sendcommand.startSendControlCommand(788, (byte) 1, 3);
                break;
            // Remote-control method: 0x00 for separate keys, 0x01 for circular, matching
            // refreshDeviceRfMethod.
            case R.id.device_door_advanced_set_remote_control_separate_key:

                sendcommand.startSendControlCommand(817, (byte) 0x00, 3);
                break;
            case R.id.device_door_advanced_set_remote_control_circular_key:

                sendcommand.startSendControlCommand(817, (byte) 0x01, 3);
                break;
            default:

                break;
        }
        return;
    }

    /**
     * Looks up every view and attaches click listeners, then sets visibility and initial values,
     * and only after that attaches the radio-group listeners. That order means the initial
     * setChecked calls cannot reach onCheckedChanged, so no refreshingsettings guard is needed on
     * this path. initLayout and the refresh methods use the views without null checks, so every id
     * must exist in the layout.
     */
    private void initView()
    {
        backbtn = (ImageButton) findViewById(R.id.device_door_advanced_back_btn);
        if (backbtn != null)
        {
            backbtn.setOnClickListener(this);
        }
        journeytimelayout = (LinearLayout) findViewById(R.id.device_door_advanced_journey_time_layout);
        journeytimebtn = (Button) findViewById(R.id.device_door_advanced_journey_time_btn);
        if (journeytimebtn != null)
        {
            journeytimebtn.setOnClickListener(this);
        }
        journeytimeTv = (TextView) findViewById(R.id.device_door_advanced_journey_time_tv);
        // The title is chosen from deviceproject as loaded by onCreate; later reloads do not
        // change it.
        switch (deviceproject)
        {
            case 1:
            case 5:

                journeytimeTv.setText(getString(R.string.device_door_advanced_journey_time_title));
                break;
            case 4:
            case 7:
            case 8:

                journeytimeTv.setText(getString(R.string.device_curtain_advanced_calibrate_journey_title));
                break;
            default:

                break;
        }
        setautocloselayout = (LinearLayout) findViewById(R.id.device_door_advanced_set_auto_close_layout);
        autocloselayout = (LinearLayout) findViewById(R.id.device_door_advanced_auto_close_layout);
        autoclosegroup = (RadioGroup) findViewById(R.id.device_door_advanced_auto_close_radio_group);
        autocloseenableradio = (RadioButton) findViewById(R.id.device_door_advanced_auto_close_enable);
        autoclosedisableradio = (RadioButton) findViewById(R.id.device_door_advanced_auto_close_disable);
        closedelaytimelayout = (LinearLayout) findViewById(R.id.device_door_advanced_close_delay_time_layout);
        closedelaytimebtn = (Button) findViewById(R.id.device_door_advanced_close_delay_time_btn);
        if (closedelaytimebtn != null)
        {
            closedelaytimebtn.setOnClickListener(this);
        }
        keylocklayout = (LinearLayout) findViewById(R.id.device_door_advanced_set_key_lock_layout);
        keylockgroup = (RadioGroup) findViewById(R.id.device_door_advanced_set_key_lock_radio_group);
        keylockenableradio = (RadioButton) findViewById(R.id.device_door_advanced_set_key_lock_enable);
        keylockdisableradio = (RadioButton) findViewById(R.id.device_door_advanced_set_key_lock_disable);
        motordirectionlayout = (LinearLayout) findViewById(R.id.device_door_advanced_set_motor_direction_layout);
        motordirectiongroup = (RadioGroup) findViewById(R.id.device_door_advanced_set_motor_direction_radio_group);
        motorclockwiseradio = (RadioButton) findViewById(R.id.device_door_advanced_set_motor_direction_clockwise);
        motoranticlockwiseradio = (RadioButton) findViewById(R.id.device_door_advanced_set_motor_direction_anticlockwise);
        motorspeedlayout = (LinearLayout) findViewById(R.id.device_door_advanced_set_motor_speed_layout);
        motorspeedgroup = (RadioGroup) findViewById(R.id.device_door_advanced_set_motor_speed_radio_group);
        motorspeedslowradio = (RadioButton) findViewById(R.id.device_door_advanced_set_motor_speed_slow);
        motorspeedmediumradio = (RadioButton) findViewById(R.id.device_door_advanced_set_motor_speed_medium);
        motorspeedfastradio = (RadioButton) findViewById(R.id.device_door_advanced_set_motor_speed_fast);
        setsoftlayout = (LinearLayout) findViewById(R.id.device_door_advanced_set_soft_start_stop_layout);
        softlayout = (LinearLayout) findViewById(R.id.device_door_advanced_soft_start_stop_layout);
        softgroup = (RadioGroup) findViewById(R.id.device_door_advanced_set_soft_start_stop_radio_group);
        softenableradio = (RadioButton) findViewById(R.id.device_door_advanced_set_soft_start_stop_enable);
        softdisableradio = (RadioButton) findViewById(R.id.device_door_advanced_set_soft_start_stop_disable);
        softstarttimelayout = (LinearLayout) findViewById(R.id.device_door_advanced_soft_start_time_layout);
        softstarttimebtn = (Button) findViewById(R.id.device_door_advanced_soft_start_time_btn);
        if (softstarttimebtn != null)
        {
            softstarttimebtn.setOnClickListener(this);
        }
        softstoptimelayout = (LinearLayout) findViewById(R.id.device_door_advanced_soft_stop_time_layout);
        softstoptimebtn = (Button) findViewById(R.id.device_door_advanced_soft_stop_time_btn);
        if (softstoptimebtn != null)
        {
            softstoptimebtn.setOnClickListener(this);
        }
        limitswitchlayout = (LinearLayout) findViewById(R.id.device_door_advanced_set_limit_status_layout);
        limitswitchgroup = (RadioGroup) findViewById(R.id.device_door_advanced_set_limit_status_radio_group);
        limitswitchopenradio = (RadioButton) findViewById(R.id.device_door_advanced_set_limit_normally_open);
        limitswitchcloseradio = (RadioButton) findViewById(R.id.device_door_advanced_set_limit_normally_close);
        irswitchlayout = (LinearLayout) findViewById(R.id.device_door_advanced_set_ir_status_layout);
        irswitchgroup = (RadioGroup) findViewById(R.id.device_door_advanced_set_ir_status_radio_group);
        irswitchopenradio = (RadioButton) findViewById(R.id.device_door_advanced_set_ir_normally_open);
        irswitchcloseradio = (RadioButton) findViewById(R.id.device_door_advanced_set_ir_normally_close);
        rfmethodlayout = (LinearLayout) findViewById(R.id.device_door_advanced_set_remote_control_method_layout);
        rfmethodgroup = (RadioGroup) findViewById(R.id.device_door_advanced_set_remote_control_method_radio_group);
        rfmethodseparateradio = (RadioButton) findViewById(R.id.device_door_advanced_set_remote_control_separate_key);
        rfmethodcircularradio = (RadioButton) findViewById(R.id.device_door_advanced_set_remote_control_circular_key);
        rflearnlayout = (LinearLayout) findViewById(R.id.device_door_advanced_remote_control_learning_layout);
        rfalllayout = (RelativeLayout) findViewById(R.id.device_door_advanced_remote_control_learning_all_layout);
        rftopkeylayout = (LinearLayout) findViewById(R.id.device_door_advanced_remote_control_learning_top_key_layout);
        rfbottomkeylayout = (LinearLayout) findViewById(R.id.device_door_advanced_remote_control_learning_bottom_key_layout);
        rfallbtn = (Button) findViewById(R.id.device_door_advanced_remote_control_learning_all_btn);
        if (rfallbtn != null)
        {
            rfallbtn.setOnClickListener(this);
        }
        rfkey1btn = (Button) findViewById(R.id.device_door_advanced_remote_control_learning_key1_btn);
        if (rfkey1btn != null)
        {
            rfkey1btn.setOnClickListener(this);
        }
        rfkey2btn = (Button) findViewById(R.id.device_door_advanced_remote_control_learning_key2_btn);
        if (rfkey2btn != null)
        {
            rfkey2btn.setOnClickListener(this);
        }
        rfkey3btn = (Button) findViewById(R.id.device_door_advanced_remote_control_learning_key3_btn);
        if (rfkey3btn != null)
        {
            rfkey3btn.setOnClickListener(this);
        }
        rfkey4btn = (Button) findViewById(R.id.device_door_advanced_remote_control_learning_key4_btn);
        if (rfkey4btn != null)
        {
            rfkey4btn.setOnClickListener(this);
        }
        // Visibility first, so the refresh methods can then hide or show the dependent rows (close
        // delay, soft times) according to the stored values.
        initLayout();
        refreshDeviceSettings();
        if (autoclosegroup != null)
        {
            autoclosegroup.setOnCheckedChangeListener(this);
        }
        if (keylockgroup != null)
        {
            keylockgroup.setOnCheckedChangeListener(this);
        }
        if (motordirectiongroup != null)
        {
            motordirectiongroup.setOnCheckedChangeListener(this);
        }
        if (motorspeedgroup != null)
        {
            motorspeedgroup.setOnCheckedChangeListener(this);
        }
        if (softgroup != null)
        {
            softgroup.setOnCheckedChangeListener(this);
        }
        if (limitswitchgroup != null)
        {
            limitswitchgroup.setOnCheckedChangeListener(this);
        }
        if (irswitchgroup != null)
        {
            irswitchgroup.setOnCheckedChangeListener(this);
        }
        if (rfmethodgroup != null)
        {
            rfmethodgroup.setOnCheckedChangeListener(this);
        }
        return;
    }

    /**
     * Sets each setting section visible or gone according to deviceproject. Refresh methods run
     * afterwards and may still hide the close delay and soft time rows based on the device's
     * current settings.
     */
    private void initLayout()
    {
        switch (deviceproject)
        {
            // Projects 1 and 5 show only the journey button and the close delay; every other
            // section is hidden.
            case 1:
            case 5:

                journeytimelayout.setVisibility(View.VISIBLE);
                setautocloselayout.setVisibility(View.VISIBLE);
                autocloselayout.setVisibility(View.GONE);
                closedelaytimelayout.setVisibility(View.VISIBLE);
                keylocklayout.setVisibility(View.GONE);
                motordirectionlayout.setVisibility(View.GONE);
                motorspeedlayout.setVisibility(View.GONE);
                setsoftlayout.setVisibility(View.GONE);
                softlayout.setVisibility(View.GONE);
                softstarttimelayout.setVisibility(View.GONE);
                softstoptimelayout.setVisibility(View.GONE);
                limitswitchlayout.setVisibility(View.GONE);
                irswitchlayout.setVisibility(View.GONE);
                rfmethodlayout.setVisibility(View.GONE);
                rflearnlayout.setVisibility(View.GONE);
                rfalllayout.setVisibility(View.GONE);
                rftopkeylayout.setVisibility(View.GONE);
                rfbottomkeylayout.setVisibility(View.GONE);
                break;
            // Project 4 shows every setting section except remote-control learning.
            case 4:

                journeytimelayout.setVisibility(View.VISIBLE);
                setautocloselayout.setVisibility(View.VISIBLE);
                autocloselayout.setVisibility(View.VISIBLE);
                closedelaytimelayout.setVisibility(View.VISIBLE);
                keylocklayout.setVisibility(View.VISIBLE);
                motordirectionlayout.setVisibility(View.VISIBLE);
                motorspeedlayout.setVisibility(View.VISIBLE);
                setsoftlayout.setVisibility(View.VISIBLE);
                softlayout.setVisibility(View.VISIBLE);
                softstarttimelayout.setVisibility(View.VISIBLE);
                softstoptimelayout.setVisibility(View.VISIBLE);
                limitswitchlayout.setVisibility(View.VISIBLE);
                irswitchlayout.setVisibility(View.VISIBLE);
                rfmethodlayout.setVisibility(View.VISIBLE);
                rflearnlayout.setVisibility(View.GONE);
                rfalllayout.setVisibility(View.GONE);
                rftopkeylayout.setVisibility(View.GONE);
                rfbottomkeylayout.setVisibility(View.GONE);
                break;
            // Project 7 shows journey, auto-close with delay, motor direction and remote-control
            // method, plus the learning section with only its "all" button row.
            case 7:

                journeytimelayout.setVisibility(View.VISIBLE);
                setautocloselayout.setVisibility(View.VISIBLE);
                autocloselayout.setVisibility(View.VISIBLE);
                closedelaytimelayout.setVisibility(View.VISIBLE);
                keylocklayout.setVisibility(View.GONE);
                motordirectionlayout.setVisibility(View.VISIBLE);
                motorspeedlayout.setVisibility(View.GONE);
                setsoftlayout.setVisibility(View.GONE);
                softlayout.setVisibility(View.GONE);
                softstarttimelayout.setVisibility(View.GONE);
                softstoptimelayout.setVisibility(View.GONE);
                limitswitchlayout.setVisibility(View.GONE);
                irswitchlayout.setVisibility(View.GONE);
                rfmethodlayout.setVisibility(View.VISIBLE);
                rflearnlayout.setVisibility(View.VISIBLE);
                rfalllayout.setVisibility(View.VISIBLE);
                rftopkeylayout.setVisibility(View.GONE);
                rfbottomkeylayout.setVisibility(View.GONE);
                break;
            // Project 8 shows journey and close delay only; the soft time rows and the learning
            // sub-rows are not touched here and keep whatever visibility the layout file gives
            // them.
            case 8:

                journeytimelayout.setVisibility(View.VISIBLE);
                setautocloselayout.setVisibility(View.VISIBLE);
                autocloselayout.setVisibility(View.GONE);
                closedelaytimelayout.setVisibility(View.VISIBLE);
                keylocklayout.setVisibility(View.GONE);
                motordirectionlayout.setVisibility(View.GONE);
                motorspeedlayout.setVisibility(View.GONE);
                setsoftlayout.setVisibility(View.GONE);
                limitswitchlayout.setVisibility(View.GONE);
                irswitchlayout.setVisibility(View.GONE);
                rfmethodlayout.setVisibility(View.GONE);
                rflearnlayout.setVisibility(View.GONE);
                break;
            // Unknown projects, including 0 when no row was found, keep the visibility defined in
            // the layout file.
            default:

                break;
        }
        return;
    }

    private void getIntentExtra()
    {
        Intent mintent = getIntent();

        // May be null when the extra is missing; getLocalDatabase then queries with a null MAC.
        devicemac = mintent.getStringExtra("device_mac");
        // 2 is used only when the extra is absent and the database has no row for this MAC.
        devicetype = mintent.getIntExtra("device_type", 2);
        return;
    }

    /**
     * Loads the device row immediately, so every later step of onCreate sees the stored settings.
     */
    private void initDatabase()
    {
        mdatabase = new Database(this);
        getLocalDatabase();
        return;
    }

    /**
     * Fetches the full device list over HTTP for the current connection type; on success
     * getalldevicelistener reloads this device's row and redraws all settings.
     */
    public void refreshAllDevices()
    {
        HTTPGetAllDevices mgetalldevice = new HTTPGetAllDevices(this);
        mgetalldevice.setHTTPGetAllDevicesListener(getalldevicelistener);
        mgetalldevice.startHTTPGetAllDevices(NetworkDetector.getConnectedType(this));
        return;
    }

    /**
     * Reads this device's row from door_control_device by MAC into the device fields. Only the
     * first matching row is used; with a null cursor or no row, every field keeps its previous
     * value, so a reload never clears data already shown.
     */
    private void getLocalDatabase()
    {
        mdatabase.open();
        String selectalldeviceinfo[] = {"name", "type", "project", "place", "ip", "online", "current_journey", "set_method", "total_journey", "auto_close", "delay_close", "lock_set", "motor_speed", "motor_direction", "soft_start_stop", "soft_start_time", "soft_stop_time", "limit_switch", "ir_switch", "rf_key", "current_journey_2", "total_journey_2", "motor_control_state"};
        Cursor mcursor = mdatabase.queryData("door_control_device", selectalldeviceinfo, "mac", devicemac);
        if (mcursor != null)
        {
            if (mcursor.moveToFirst() == true)
            {
                devicename = mcursor.getString(mcursor.getColumnIndex("name"));
                devicetype = mcursor.getInt(mcursor.getColumnIndex("type"));
                deviceproject = mcursor.getInt(mcursor.getColumnIndex("project"));
                deviceip = mcursor.getString(mcursor.getColumnIndex("ip"));
                deviceonline = mcursor.getInt(mcursor.getColumnIndex("online"));
                devicecurrentjourney = mcursor.getInt(mcursor.getColumnIndex("current_journey"));
                devicesetmethod = mcursor.getInt(mcursor.getColumnIndex("set_method"));
                // Journey values written as signed bytes come back in 0..255: a stored -56 becomes
                // 200.
                devicetotaljourney = mcursor.getInt(mcursor.getColumnIndex("total_journey")) & 0xFF;
                deviceautoclose = mcursor.getInt(mcursor.getColumnIndex("auto_close"));
                deviceautoclosetime = mcursor.getInt(mcursor.getColumnIndex("delay_close"));
                devicekeylock = mcursor.getInt(mcursor.getColumnIndex("lock_set"));
                devicemotorspeed = mcursor.getInt(mcursor.getColumnIndex("motor_speed"));
                devicemotordirection = mcursor.getInt(mcursor.getColumnIndex("motor_direction"));
                devicesoftstartstop = mcursor.getInt(mcursor.getColumnIndex("soft_start_stop"));
                devicesoftstarttime = mcursor.getInt(mcursor.getColumnIndex("soft_start_time"));
                devicesoftstoptime = mcursor.getInt(mcursor.getColumnIndex("soft_stop_time"));
                devicelimitswitch = mcursor.getInt(mcursor.getColumnIndex("limit_switch"));
                deviceirswitch = mcursor.getInt(mcursor.getColumnIndex("ir_switch"));
                devicerfmethod = mcursor.getInt(mcursor.getColumnIndex("rf_key"));
                // The second journey and motor control state are read only for project 8, the only
                // project whose journey text uses them.
                if (deviceproject == 8)
                {
                    deviceCurrentjourney2 = mcursor.getInt(mcursor.getColumnIndex("current_journey_2"));
                    devicetotaljourney2 = mcursor.getInt(mcursor.getColumnIndex("total_journey_2"));
                    deviceMotorControlState = mcursor.getInt(mcursor.getColumnIndex("motor_control_state"));
                }
            }
        }
        mdatabase.close();
        return;
    }

    private void initReceiveDataManager()
    {
        rcvdatamanager = new ReceiveDataManager(this);
        return;
    }

    /**
     * Captures devicetype, deviceproject and devicemac as they are at connection time; later
     * reloads of these fields do not reach the existing SendControlCommand.
     */
    private void initSendControlCommand()
    {
        sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, doorbindservice);
        sendcommand.setSendControlCommandListener(sendcommandlistener);
        return;
    }

    /**
     * Binds the TCP service with BIND_AUTO_CREATE so it starts if not already running; the
     * connection callback arrives later on the main thread.
     */
    private void initTCPService()
    {
        doorbindserviceconn = new ServiceConnection()
        {
            @Override
            public void onServiceDisconnected(ComponentName name)
            {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service)
            {
                // The binder is cast to the service's own binder class, so this only works with a
                // service in the same process that returns that type.
                TCPBindService.TCPBinderService doorbinder = (TCPBindService.TCPBinderService) service;
                doorbindservice = doorbinder.getService();
                // The listener is set before sendcommand is created, so TCP replies to the first
                // command already reach tcpserverlistener.
                doorbindservice.setTCPServiceListener(tcpserverlistener);
                initSendControlCommand();
            }
        };
        Intent doorbindserviceintent = new Intent(this, TCPBindService.class);
        bindService(doorbindserviceintent, doorbindserviceconn, Context.BIND_AUTO_CREATE);
        return;
    }

    /**
     * Listens for three app actions: a settings update triggers a full reload and redraw, while
     * scan information and network-status changes re-read only the online flag and let sendcommand
     * refresh its network state.
     */
    private void initBroadcastReceiver()
    {
        monitorReceiveBroadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                if (intent.getAction().equals("udp_monitor_receive_setting_status") == true)
                {
                    getLocalDatabase();
                    // The guard is raised around the redraw so radio changes made by
                    // refreshDeviceSettings do not send commands back to the device.
                    refreshingsettings = true;
                    refreshDeviceSettings();
                    refreshingsettings = false;
                }
                else if (intent.getAction().equals("udp_monitor_receive_scan_information") == true)
                {
                    mdatabase.open();
                    // Only the online column is read here; no other device field changes on this
                    // path.
                    Cursor mcursor = mdatabase.queryData("door_control_device", "online", "mac", devicemac);
                    if (mcursor.moveToFirst() == true)
                    {
                        deviceonline = mcursor.getInt(mcursor.getColumnIndex("online"));
                    }
                    mdatabase.close();
                    if (sendcommand != null)
                    {
                        sendcommand.refreshNetworkStatus();
                    }
                }
                else if (intent.getAction().equals("check_network_status_change") == true)
                {
                    mdatabase.open();
                    Cursor mcursor = mdatabase.queryData("door_control_device", "online", "mac", devicemac);
                    if (mcursor.moveToFirst() == true)
                    {
                        deviceonline = mcursor.getInt(mcursor.getColumnIndex("online"));
                    }
                    mdatabase.close();
                    if (sendcommand != null)
                    {
                        sendcommand.refreshNetworkStatus();
                    }
                    // The no-network toast needs both a status of -1 and a count of at least 3: a
                    // num_ of 2 stays silent, while 3 or more shows it.
                    if(intent.getIntExtra("network_status", 0) == -1)
                    {
                        if(intent.getIntExtra("num_", 0) >= 3)
                        {
                            MainDefine.toastNoNetwork(DeviceDoorAdvancedNewActivity.this);
                        }
                    }
                }
            }
        };
        IntentFilter mactionreceiver = new IntentFilter();
        mactionreceiver.addAction("udp_monitor_receive_setting_status");
        mactionreceiver.addAction("check_network_status_change");
        mactionreceiver.addAction("udp_monitor_receive_scan_information");
        // Registered with RECEIVER_EXPORTED, so the receiver accepts these actions from senders
        // outside the app as well as from inside it.
        registerReceiver(monitorReceiveBroadcastReceiver, mactionreceiver, Context.RECEIVER_EXPORTED);
        return;
    }

    /**
     * All three callbacks are empty; the screen changes only through the TCP listener, the
     * broadcasts and the HTTP listener below, not through send results.
     */
    private SendControlCommandListener sendcommandlistener = new SendControlCommandListener()
    {
        @Override
        public void SendCommandSuccess(UDPPackageParse backudppkt)
        {
        }

        @Override
        public void SendCommandTimeout()
        {
        }

        @Override
        public void SendRemoteCommand()
        {
        }
    };

    /**
     * Handles only TCP command 6; any other command and the timeout callback leave the screen
     * unchanged.
     */
    private TCPServiceListener tcpserverlistener = new TCPServiceListener()
    {
        @Override
        public void TCPReceiveData(TCPPackageParse backtcppkt)
        {
            if (backtcppkt.getCommand() == 6)
            {
                // A result-only reply starts an HTTP fetch of this device's data; that listener is
                // empty, so the screen is not redrawn from this path directly.
                if (backtcppkt.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH)
                {
                    HTTPGetDeviceData mgetdevicedata = new HTTPGetDeviceData(DeviceDoorAdvancedNewActivity.this, devicemac);
                    mgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
                    mgetdevicedata.startHTTPGetDeviceData();
                }
                else if (backtcppkt.getDatalength() > REMOTE_RESPONSE_RESULT_LENGTH)
                {
                    // Raised before the switch and lowered after it, so any setChecked in the
                    // chosen refresh does not echo a command to the device.
                    refreshingsettings = true;
                    switch (backtcppkt.getUDPPackageData().getCommand())
                    {
                        case 8720:

                            if (rcvdatamanager.updateMotorSpeedToDatabase(null, backtcppkt.getUDPPackageData()) == true)
                            {
                                getLocalDatabase();
                                refreshDeviceMotorSpeed();
                            }
                            break;
                        case 8706:

                            if (rcvdatamanager.updateCloseDelayToDatabase(null, backtcppkt.getUDPPackageData()) == true)
                            {
                                getLocalDatabase();
                                refreshDeviceAutoClose();
                            }
                            break;
                        case 8710:

                            if (rcvdatamanager.updateLockSetToDatabase(null, backtcppkt.getUDPPackageData()) == true)
                            {
                                getLocalDatabase();
                                refreshDeviceKeyLock();
                            }
                            break;
                        case 8709:

                            if (rcvdatamanager.updateAutoCloseToDatabase(null, backtcppkt.getUDPPackageData()) == true)
                            {
                                getLocalDatabase();
                                refreshDeviceAutoClose();
                            }
                            break;
                        case 8753:

                            if (rcvdatamanager.updateRfKeyMethodToDatabase(null, backtcppkt.getUDPPackageData()) == true)
                            {
                                getLocalDatabase();
                                refreshDeviceRfMethod();
                            }
                            break;
                        case 8721:

                            if (rcvdatamanager.updateMotorDirectionToDatabase(null, backtcppkt.getUDPPackageData()) == true)
                            {
                                getLocalDatabase();
                                refreshDeviceMotorDirection();
                            }
                            break;
                        case 8713:

                            if (rcvdatamanager.updateSetMethodToDatabase(null, backtcppkt.getUDPPackageData()) == true)
                            {
                                getLocalDatabase();
                                refreshSetMethod();
                            }
                            break;
                        // The full-settings packet updates every stored field at once, so every
                        // section is redrawn, including the enable state from refreshSetMethod.
                        case 8704:

                            if (rcvdatamanager.updateSettingToDatabase(null, backtcppkt.getUDPPackageData()) == true)
                            {
                                getLocalDatabase();
                                refreshDeviceSettings();
                            }
                            break;
                        case 8705:

                            if (rcvdatamanager.updateTotalJourneyToDatabase(null, backtcppkt.getUDPPackageData()) == true)
                            {
                                getLocalDatabase();
                                refreshDeviceTotalJourney();
                            }
                            break;
                        case 8723:

                            if (rcvdatamanager.updateLimitSwitchToDatabase(null, backtcppkt.getUDPPackageData()) == true)
                            {
                                getLocalDatabase();
                                refreshDeviceLimitSwitch();
                            }
                            break;
                        case 8724:

                            if (rcvdatamanager.updateIrSwitchToDatabase(null, backtcppkt.getUDPPackageData()) == true)
                            {
                                getLocalDatabase();
                                refreshDeviceIrSwitch();
                            }
                            break;
                        case 8725:

                            if (rcvdatamanager.updateSoftStartStopToDatabase(null, backtcppkt.getUDPPackageData()) == true)
                            {
                                getLocalDatabase();
                                refreshDeviceSoftStartStop();
                            }
                            break;
                        case 8726:

                            if (rcvdatamanager.updateSoftStartTimeToDatabase(null, backtcppkt.getUDPPackageData()) == true)
                            {
                                getLocalDatabase();
                                refreshDeviceSoftStartStop();
                            }
                            break;
                        case 8727:

                            if (rcvdatamanager.updateSoftStopTimeToDatabase(null, backtcppkt.getUDPPackageData()) == true)
                            {
                                getLocalDatabase();
                                refreshDeviceSoftStartStop();
                            }
                            break;
                        default:

                            break;
                    }
                    refreshingsettings = false;
                }
            }
            return;
        }

        @Override
        public void TCPReceiveTimeout()
        {
        }
    };

    /**
     * Only success matters here; with no devices or a failed request, the screen keeps what it
     * shows.
     */
    private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener()
    {
        @Override
        public void onHttpGetAllDevicesNoDevice()
        {
        }

        @Override
        public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> listitem)
        {
            // Reloads this device's row, which the full-list fetch may have changed, before
            // redrawing under the echo guard.
            getLocalDatabase();
            refreshingsettings = true;
            refreshDeviceSettings();
            refreshingsettings = false;
        }

        @Override
        public void onHttpGetAllDevicesFailed()
        {
        }
    };

    /**
     * Both outcomes are ignored; a fetched device does not update the screen through this
     * listener.
     */
    private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener()
    {
        @Override
        public void onHttpGetDeviceDataSuccess()
        {
        }

        @Override
        public void onHttpGetDeviceDataFailed()
        {
        }
    };

    /**
     * Redraws every section from the device fields. Each caller either runs before radio listeners
     * are attached (initView) or sets refreshingsettings around it, so the resulting setChecked
     * calls never send commands.
     */
    private void refreshDeviceSettings()
    {
        refreshSetMethod();
        refreshDeviceTotalJourney();
        refreshDeviceAutoClose();
        refreshDeviceKeyLock();
        refreshDeviceMotorDirection();
        refreshDeviceMotorSpeed();
        refreshDeviceSoftStartStop();
        refreshDeviceLimitSwitch();
        refreshDeviceIrSwitch();
        refreshDeviceRfMethod();
        return;
    }

    /**
     * Applies only to projects 4 and 7: set method 0 disables every editable button and radio, 1
     * enables them all, and any other value leaves their enabled state as it was. Visibility is
     * not changed, so hidden sections stay hidden either way.
     */
    private void refreshSetMethod()
    {
        if(deviceproject == 4 || deviceproject == 7)
        {
            switch(devicesetmethod)
            {
                case 0:

                    // Settings are made on the hardware, so the controls are locked
                    journeytimebtn.setEnabled(false);
                    autocloseenableradio.setEnabled(false);
                    autoclosedisableradio.setEnabled(false);
                    closedelaytimebtn.setEnabled(false);
                    keylockenableradio.setEnabled(false);
                    keylockdisableradio.setEnabled(false);
                    motorclockwiseradio.setEnabled(false);
                    motoranticlockwiseradio.setEnabled(false);
                    motorspeedslowradio.setEnabled(false);
                    motorspeedmediumradio.setEnabled(false);
                    motorspeedfastradio.setEnabled(false);
                    softenableradio.setEnabled(false);
                    softdisableradio.setEnabled(false);
                    softstarttimebtn.setEnabled(false);
                    softstoptimebtn.setEnabled(false);
                    limitswitchopenradio.setEnabled(false);
                    limitswitchcloseradio.setEnabled(false);
                    irswitchopenradio.setEnabled(false);
                    irswitchcloseradio.setEnabled(false);
                    rfmethodseparateradio.setEnabled(false);
                    rfmethodcircularradio.setEnabled(false);
                    // The flag is cleared as soon as the dialog is shown, so later redraws with
                    // set method 0 still lock the controls but do not show the dialog again.
                    if(showsettingdialog)
                    {
                        final CustomDialog mhardwaredialog = new CustomDialog(this);
                        mhardwaredialog.setTitle(R.string.custom_dialog_warn_title_text);
                        mhardwaredialog.setMessage(R.string.device_door_advanced_dialog_settings_by_hardware);
                        mhardwaredialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener()
                        {
                            @Override
                            public void onClick(CustomDialog mdialog)
                            {
                                mdialog.dismiss();
                            }
                        });
                        mhardwaredialog.setCanceledOnTouchOutside(false);
                        mhardwaredialog.show();
                        showsettingdialog = false;
                    }
                    break;
                case 1:

                    journeytimebtn.setEnabled(true);
                    autocloseenableradio.setEnabled(true);
                    autoclosedisableradio.setEnabled(true);
                    closedelaytimebtn.setEnabled(true);
                    keylockenableradio.setEnabled(true);
                    keylockdisableradio.setEnabled(true);
                    motorclockwiseradio.setEnabled(true);
                    motoranticlockwiseradio.setEnabled(true);
                    motorspeedslowradio.setEnabled(true);
                    motorspeedmediumradio.setEnabled(true);
                    motorspeedfastradio.setEnabled(true);
                    softenableradio.setEnabled(true);
                    softdisableradio.setEnabled(true);
                    softstarttimebtn.setEnabled(true);
                    softstoptimebtn.setEnabled(true);
                    limitswitchopenradio.setEnabled(true);
                    limitswitchcloseradio.setEnabled(true);
                    irswitchopenradio.setEnabled(true);
                    irswitchcloseradio.setEnabled(true);
                    rfmethodseparateradio.setEnabled(true);
                    rfmethodcircularradio.setEnabled(true);
                    break;
                default:

                    break;
            }
        }
        return;
    }

    /**
     * Projects other than 8 show a single value. For project 8 with motor control state 0, a total
     * of 30 and a second total of 28 give "L:30" plus unit, then " R:28" plus unit; any other
     * state shows only the first value.
     */
    private void refreshDeviceTotalJourney()
    {
        if (deviceproject != 8)
        {
            journeytimebtn.setText(String.valueOf(devicetotaljourney) + getResources().getString(R.string.device_door_advanced_time_unit));
        }
        else
        {
            // Both motors in use: show left and right journey
            if (deviceMotorControlState == 0)
            {
                journeytimebtn.setText("L:" + String.valueOf(devicetotaljourney) + getResources().getString(R.string.device_door_advanced_time_unit) + " R:" + String.valueOf(devicetotaljourney2) + getResources().getString(R.string.device_door_advanced_time_unit));
            }
            else
            {
                journeytimebtn.setText(String.valueOf(devicetotaljourney) + getResources().getString(R.string.device_door_advanced_time_unit));
            }
        }
        return;
    }

    /**
     * The radio and the delay row follow deviceautoclose only on projects 4 and 7, and any value
     * other than 1 is shown as disabled; the delay text is updated for every project.
     */
    private void refreshDeviceAutoClose()
    {
        if (deviceproject == 4 || deviceproject == 7)
        {
            switch (deviceautoclose)
            {
                case 1:

                    autocloseenableradio.setChecked(true);
                    closedelaytimelayout.setVisibility(View.VISIBLE);
                    break;
                case 0:

                    autoclosedisableradio.setChecked(true);
                    closedelaytimelayout.setVisibility(View.GONE);
                    break;
                default:

                    autoclosedisableradio.setChecked(true);
                    closedelaytimelayout.setVisibility(View.GONE);
                    break;
            }
        }
        closedelaytimebtn.setText(String.valueOf(deviceautoclosetime) + getResources().getString(R.string.device_door_advanced_time_unit));
        return;
    }

    /**
     * Only project 4 shows key lock; any value other than 1 is shown as disabled.
     */
    private void refreshDeviceKeyLock()
    {
        if (deviceproject == 4)
        {
            switch (devicekeylock)
            {
                case 1:

                    keylockenableradio.setChecked(true);
                    break;
                case 0:

                    keylockdisableradio.setChecked(true);
                    break;
                default:

                    keylockdisableradio.setChecked(true);
                    break;
            }
        }
        return;
    }

    /**
     * Projects 4 and 7 only; 1 selects anticlockwise and any other value, including unknown ones,
     * selects clockwise.
     */
    private void refreshDeviceMotorDirection()
    {
        if (deviceproject == 4 || deviceproject == 7)
        {
            switch (devicemotordirection)
            {
                case 0:

                    motorclockwiseradio.setChecked(true);
                    break;
                case 1:

                    motoranticlockwiseradio.setChecked(true);
                    break;
                default:

                    motorclockwiseradio.setChecked(true);
                    break;
            }
        }
        return;
    }

    /**
     * Project 4 only; 0, 1 and 2 select slow, medium and fast, and any other value falls back to
     * slow.
     */
    private void refreshDeviceMotorSpeed()
    {
        if (deviceproject == 4)
        {
            switch (devicemotorspeed)
            {
                case 0:

                    motorspeedslowradio.setChecked(true);
                    break;
                case 1:

                    motorspeedmediumradio.setChecked(true);
                    break;
                case 2:

                    motorspeedfastradio.setChecked(true);
                    break;
                default:

                    motorspeedslowradio.setChecked(true);
                    break;
            }
        }
        return;
    }

    /**
     * Project 4 only; 1 shows the enabled radio and both time rows, any other value selects
     * disabled and hides them, and both time texts are always rewritten.
     */
    private void refreshDeviceSoftStartStop()
    {
        if (deviceproject == 4)
        {
            switch (devicesoftstartstop)
            {
                case 1:

                    softenableradio.setChecked(true);
                    softstarttimelayout.setVisibility(View.VISIBLE);
                    softstoptimelayout.setVisibility(View.VISIBLE);
                    break;
                case 0:

                    softdisableradio.setChecked(true);
                    softstarttimelayout.setVisibility(View.GONE);
                    softstoptimelayout.setVisibility(View.GONE);
                    break;
                default:

                    softdisableradio.setChecked(true);
                    softstarttimelayout.setVisibility(View.GONE);
                    softstoptimelayout.setVisibility(View.GONE);
                    break;
            }
            softstarttimebtn.setText(String.valueOf(devicesoftstarttime) + getResources().getString(R.string.device_door_advanced_time_unit));
            softstoptimebtn.setText(String.valueOf(devicesoftstoptime) + getResources().getString(R.string.device_door_advanced_time_unit));
        }
        return;
    }

    /**
     * Project 4 only; 1 selects normally closed, and 0 or any unknown value selects normally open.
     */
    private void refreshDeviceLimitSwitch()
    {
        if (deviceproject == 4)
        {
            switch (devicelimitswitch)
            {
                case 0:

                    limitswitchopenradio.setChecked(true);
                    break;
                case 1:

                    limitswitchcloseradio.setChecked(true);
                    break;
                default:

                    limitswitchopenradio.setChecked(true);
                    break;
            }
        }
        return;
    }

    /**
     * Same mapping as the limit switch: 1 is normally closed, everything else normally open,
     * project 4 only.
     */
    private void refreshDeviceIrSwitch()
    {
        if (deviceproject == 4)
        {
            switch (deviceirswitch)
            {
                case 0:

                    irswitchopenradio.setChecked(true);
                    break;
                case 1:

                    irswitchcloseradio.setChecked(true);
                    break;
                default:

                    irswitchopenradio.setChecked(true);
                    break;
            }
        }
        return;
    }

    /**
     * Projects 4 and 7; 1 selects circular keys, and 0 or any unknown value selects separate keys.
     */
    private void refreshDeviceRfMethod()
    {
        if (deviceproject == 4 || deviceproject == 7)
        {
            switch (devicerfmethod)
            {
                case 0:

                    rfmethodseparateradio.setChecked(true);
                    break;
                case 1:

                    rfmethodcircularradio.setChecked(true);
                    break;
                default:

                    rfmethodseparateradio.setChecked(true);
                    break;
            }
        }
    }
}
