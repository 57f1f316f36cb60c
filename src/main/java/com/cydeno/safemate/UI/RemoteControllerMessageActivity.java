/*
 * Shows the stored details of one remote controller on a read-only screen: its name, its frequency
 * in MHz, a brand label and picture, and for some brand codes a resistance value and a row of
 * disabled seek bars that display the fixed code as digits. onCreate reads a project number and a
 * parcelled RemoteController from the launching Intent, binds the views and hides the optional
 * rows. It then calls disintegrateFixedCode, which turns the remote id into digits in basecode or
 * basecode2, and only after that setRemoteController, which copies those digits into the seek
 * bars. setRemoteController picks one of five brand tables by project number, so the same brand
 * code can give a different label and picture in different projects. The back button, the screen's
 * only listener, closes the activity.
 */
package com.cydeno.safemate.UI;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Model.RemoteController;
import com.cydeno.safemate.R;


/**
 * The activity is its own click listener. Its state is filled once in onCreate, and nothing writes
 * back to the RemoteController, so the screen only displays data and never edits it. The basecode
 * arrays are shared between the two private methods. One method writes them and the other reads
 * them, which is why their call order in onCreate matters.
 */
public class RemoteControllerMessageActivity extends BaseUI implements View.OnClickListener{
    /**
     * Project number that selects both the brand table in setRemoteController and the decoding
     * flags in disintegrateFixedCode. The 0 here is always replaced in onCreate. If the Intent has
     * no DEVICE_PROJECT extra, onCreate uses 7. Project 7 lands in the last, catch-all brand table
     * and is the only project that sets the a127 flag.
     */
    private int deviceProject = 0;
    private ImageButton ibtnBack;
    private TextView tvName,tvBrand,tvFrequency,tvResistance;
    /**
     * Model delivered as a Parcelable extra. Its name, frequency, brand code, speed and id are the
     * only inputs to everything shown. Both private methods read it without a null check, so it
     * has to be present before they run.
     */
    private RemoteController remoteController;
    private ImageView iv;
    private RelativeLayout rlResistance;
    /**
     * Ten seek bars used as digit displays rather than inputs. seek1 to seek8 show either the
     * eight tri-state digits of basecode or the first eight binary digits of basecode2. seek9 and
     * seek10 are only filled from basecode2, for the 10-digit codes.
     */
    private SeekBar seek1,seek2,seek3,seek4,seek5,seek6,seek7,seek8,seek9,seek10;
    /**
     * rlID wraps the whole row of digit bars. rlID9 and rlID10 wrap the ninth and tenth bars, so
     * the 8-digit cases can show rlID while keeping those two hidden.
     */
    private RelativeLayout rlID9,rlID10,rlID;
    /**
     * Eight tri-state digits, each 0, 1 or 2, written by disintegrateFixedCode. Index 0 comes from
     * the lowest bit of each id byte. If no tri-state flag is set for the current project and
     * brand, the array keeps these initial zeros, and any bars filled from it show 0.
     */
    private byte basecode[] = {0,0,0,0,0,0,0,0};
    /**
     * Ten binary digits, each 0 or 1, written by disintegrateFixedCode only for brand codes 0x35
     * and 0x36 in projects 9 to 13 and 15 to 17. In every other case they stay 0.
     */
    private byte basecode2[] = {0,0,0,0,0,0,0,0,0,0};
    /**
     * Builds the screen in a fixed order. First it inflates the layout and reads both Intent
     * extras. Next it binds the views and hides or disables the optional ones. It then decodes the
     * id, and only then fills the views. Each setVisibility here is a starting state that a brand
     * case in setRemoteController may later override.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_controller_message);
        // Defaults to 7 when the extra is absent. That value falls through every project test in
        // setRemoteController into the final else table, and only 7 turns on the a127 decoding for
        // codes 0x1B and 0x1C.
        deviceProject = getIntent().getIntExtra("DEVICE_PROJECT",7);
        // Read once here and kept in a field, because disintegrateFixedCode and
        // setRemoteController both read it later without checking for null.
        remoteController = getIntent().getParcelableExtra("remote_controller");
        ibtnBack = (ImageButton) findViewById(R.id.rf_converter_remote_controller_message_back_btn);
        tvName = (TextView) findViewById(R.id.rf_converter_remote_controller_message_name);
        tvBrand = (TextView) findViewById(R.id.rf_converter_remote_controller_message_brand);
        tvFrequency = (TextView) findViewById(R.id.rf_converter_remote_controller_message_frequency);
        tvResistance = (TextView) findViewById(R.id.rf_converter_remote_controller_message_resistance);
        rlResistance = (RelativeLayout)findViewById(R.id.rl_converter_remote_controller_resistance);
        iv = (ImageView)findViewById(R.id.iv_remote_controller);
        // The resistance row starts hidden. Only the brand cases that carry a resistance setting
        // make it visible, so every other brand shows no resistance at all.
        rlResistance.setVisibility(View.GONE);
        // Only the back button is given this listener, so onClick can only ever be called for that
        // view.
        ibtnBack.setOnClickListener(this);
        // No cast is needed on these three lines: findViewById infers the RelativeLayout type from
        // the field it is assigned to.
        rlID = findViewById(R.id.rf_converter_remote_controller_id_layout);
        rlID9 = findViewById(R.id.rf_converter_remote_controller_id_encoding9_layout);
        rlID10 = findViewById(R.id.rf_converter_remote_controller_id_encoding10_layout);
        seek1 = (SeekBar)findViewById(R.id.rf_converter_remote_controller_id_encoding1_seek_bar);
        seek2 = (SeekBar)findViewById(R.id.rf_converter_remote_controller_id_encoding2_seek_bar);
        seek3 = (SeekBar)findViewById(R.id.rf_converter_remote_controller_id_encoding3_seek_bar);
        seek4 = (SeekBar)findViewById(R.id.rf_converter_remote_controller_id_encoding4_seek_bar);
        seek5 = (SeekBar)findViewById(R.id.rf_converter_remote_controller_id_encoding5_seek_bar);
        seek6 = (SeekBar)findViewById(R.id.rf_converter_remote_controller_id_encoding6_seek_bar);
        seek7 = (SeekBar)findViewById(R.id.rf_converter_remote_controller_id_encoding7_seek_bar);
        seek8 = (SeekBar)findViewById(R.id.rf_converter_remote_controller_id_encoding8_seek_bar);
        seek9 = (SeekBar)findViewById(R.id.rf_converter_remote_controller_id_encoding9_seek_bar);
        seek10 = (SeekBar)findViewById(R.id.rf_converter_remote_controller_id_encoding10_seek_bar);
        // All ten bars are disabled so the user cannot drag them. They only display the decoded
        // code, and no progress change is read back anywhere on this screen.
        seek1.setEnabled(false);
        seek2.setEnabled(false);
        seek3.setEnabled(false);
        seek4.setEnabled(false);
        seek5.setEnabled(false);
        seek6.setEnabled(false);
        seek7.setEnabled(false);
        seek8.setEnabled(false);
        seek9.setEnabled(false);
        seek10.setEnabled(false);
        // The ninth and tenth bars and the whole ID row start hidden. setRemoteController shows
        // rlID alone for the 8-digit tri-state cases, and all three rows for the 10-digit binary
        // cases 0x35 and 0x36.
        rlID9.setVisibility(View.GONE);
        rlID10.setVisibility(View.GONE);
        rlID.setVisibility(View.GONE);
        // This has to run before setRemoteController. The brand cases copy basecode and basecode2
        // into the bars, and with the order swapped they would copy the initial zeros instead of
        // the decoded id.
        disintegrateFixedCode();
        setRemoteController();
    }



    /**
     * Fills the text and image views from remoteController. The name is copied as-is and the
     * frequency is formatted in MHz. The brand label and picture come from a switch on
     * getRemoteBrand inside one of five tables chosen by deviceProject: 8; 9, 11 and 12; 13, 15
     * and 16; 10 and 17; and every other number. Cases that carry a resistance show rlResistance
     * and turn getRemotespeed into a label. Cases that carry a fixed code show the ID row and copy
     * the digits decoded earlier.
     */
    private void setRemoteController() {
        tvName.setText(remoteController.getRemoteName());
        // Frequency is stored in hundredths of a MHz and divided as a double. For example, 43392
        // becomes 433.92, and String.valueOf gives "433.92".
        double tff = remoteController.getRemoteFrequency()/100.0;
        String rf = String.valueOf(tff);
        // drop a trailing ".0" from whole MHz values
        if(rf.contains(".")){
            // This takes the text after the first point. For 43300 the double is 433.0, the text
            // after the point is "0", and rf is cut back to "433". So the label reads 433MHz,
            // while 43350 stays "433.5".
            String index = rf.substring(rf.indexOf(".")+1);
            if(index.equals("0")) rf = rf.substring(0,rf.indexOf("."));
        }
        tvFrequency.setText(rf+"MHz");
        // Project 8 table. Its code list is shorter and ordered differently from the others: 0x01
        // gets the label YET here, and 0x02 onward follow their own sequence. A brand code
        // therefore only has a meaning together with the project number.
        if (deviceProject == 8){
            // This table has no default case. A code not listed leaves tvBrand and iv with
            // whatever the layout gave them, and rlResistance and rlID stay hidden.
            switch (remoteController.getRemoteBrand()) {
                case 0x00:
                    // Code 0x00 takes its label from a string resource rather than a literal, so
                    // it can follow the app's locale. Every table handles 0x00 the same way, with
                    // the same picture.
                    tvBrand.setText(getResources().getString(R.string.rf_converter_add_remote_controller_custom_brand_txt));
                    iv.setImageResource(R.drawable.remote_0_custom);
                    break;
                case 0x02:
                    tvBrand.setText("BENINCA(TO.GO-WV)");
                    iv.setImageResource(R.drawable.remote_1_beninca);
                    break;
                case 0x03:
                    tvBrand.setText("DOORHAN(TRANSMIT TER4/ trnamsitter 2 pro)");
                    iv.setImageResource(R.drawable.remote_2_doorhan);
                    break;
                case 0x04:
                    tvBrand.setText("NICE(NICE Flor-s)");
                    iv.setImageResource(R.drawable.remote_5_nice_flor);
                    break;
                case 0x05:
                    tvBrand.setText("NICE SMLIO(NICE SMLIO)");
                    iv.setImageResource(R.drawable.remote_21_nice_smlio);
                    break;
                case 0x06:
                    tvBrand.setText("HiLand");
                    iv.setImageResource(R.drawable.remote_16_hiland);
                    break;
                case 0x07:
                    tvBrand.setText("FAAC(XT4433RC/XT2433RC/XT4868RC/XT2868RC)");
                    iv.setImageResource(R.drawable.remote_17_faac);
                    break;
                case 0x08:
                    tvBrand.setText("BFT(Type:B RCB)");
                    iv.setImageResource(R.drawable.remote_19_bft);
                    break;
                case 0x09:
                    // Codes 0x09 to 0x11 in this table use fixed literal labels instead of string
                    // resources, so these labels stay the same whatever the device language.
                    tvBrand.setText("中天");
                    iv.setImageResource(R.drawable.remote_zt);
                    break;
                case 0x0A:
                    tvBrand.setText("施普雷特");
                    iv.setImageResource(R.drawable.remote_splt);
                    break;
                case 0x0B:
                    tvBrand.setText("锐玛");
                    iv.setImageResource(R.drawable.remote_rm);
                    break;
                case 0x0C:
                    tvBrand.setText("西塞德");
                    iv.setImageResource(R.drawable.remote_xsd);
                    break;
                case 0x0D:
                    tvBrand.setText("门人");
                    iv.setImageResource(R.drawable.remote_mr);
                    break;
                case 0x0E:
                    tvBrand.setText("凯普");
                    iv.setImageResource(R.drawable.remote_kp);
                    break;
                case 0x0F:
                    tvBrand.setText("欧塞斯顿");
                    iv.setImageResource(R.drawable.remote_ossd);
                    break;
                case 0x10:
                    tvBrand.setText("欧马克");
                    iv.setImageResource(R.drawable.remote_omk);
                    break;
                case 0x11:
                    tvBrand.setText("奥科");
                    iv.setImageResource(R.drawable.remote_ak);
                    break;
                // The 0x01 case comes after 0x11 in the source. A switch matches by value, so its
                // position changes nothing.
                case 0x01:
                    tvBrand.setText("YET");
                    iv.setImageResource(R.drawable.remote_18_yet);
                    break;
                case 0x12:
                    tvBrand.setText("HS1527");
                    // This case and the next three show the resistance row. In this table each of
                    // them maps speed 1, 2 or 3 to one of three labels.
                    rlResistance.setVisibility(View.VISIBLE);
                    // A speed other than 1, 2 or 3 matches no branch, so tvResistance keeps its
                    // layout text while the row is still made visible.
                    int type18 = remoteController.getRemotespeed();
                    if (type18 == 1) {
                        tvResistance.setText("180K");
                    } else if (type18 == 2) {
                        tvResistance.setText("270K");
                    } else if (type18 == 3) {
                        tvResistance.setText("430K");
                    }
                    iv.setImageResource(R.drawable.remote_25_hs1527);
                    break;
                case 0x13:
                    tvBrand.setText("HT6P20D");
                    rlResistance.setVisibility(View.VISIBLE);
                    int type19 = remoteController.getRemotespeed();
                    if(type19 == 1){
                        tvResistance.setText("1.4M");
                    }else if(type19 == 2){
                        tvResistance.setText("2.2M");
                    }else if(type19 == 3){
                        tvResistance.setText("3.3M");
                    }
                    iv.setImageResource(R.drawable.remote_26_ht6p20d);
                    break;
                case 0x14:
                    tvBrand.setText("SMC5326");
                    rlResistance.setVisibility(View.VISIBLE);
                    int type20 = remoteController.getRemotespeed();
                    if (type20 == 1) {
                        tvResistance.setText("560K");
                    } else if (type20 == 2) {
                        tvResistance.setText("620K");
                    } else if (type20 == 3) {
                        tvResistance.setText("820K");
                    }
                    iv.setImageResource(R.drawable.remote_27_smc5326);
                    // Project 8 codes 0x14 and 0x15 are the two cases that set the p2260 flag in
                    // disintegrateFixedCode, so basecode holds decoded tri-state digits here. Only
                    // eight digits exist, so rows 9 and 10 are hidden again.
                    rlID.setVisibility(View.VISIBLE);
                    // Each progress value is 0, 1 or 2. No maximum is set in the tri-state cases,
                    // so the range comes from the layout.
                    seek1.setProgress(basecode[0]);
                    seek2.setProgress(basecode[1]);
                    seek3.setProgress(basecode[2]);
                    seek4.setProgress(basecode[3]);
                    seek5.setProgress(basecode[4]);
                    seek6.setProgress(basecode[5]);
                    seek7.setProgress(basecode[6]);
                    seek8.setProgress(basecode[7]);
                    rlID9.setVisibility(View.GONE);
                    rlID10.setVisibility(View.GONE);
                    break;
                case 0x15:
                    tvBrand.setText("PT2262");
                    rlResistance.setVisibility(View.VISIBLE);
                    int type21 = remoteController.getRemotespeed();
                    if (type21 == 1) {
                        tvResistance.setText("1.2M");
                    } else if (type21 == 2) {
                        tvResistance.setText("3.3M");
                    } else if (type21 == 3) {
                        tvResistance.setText("4.7M");
                    }
                    iv.setImageResource(R.drawable.remote_28_pt2262);
                    // Same 8-digit tri-state display as code 0x14. Both codes read the same
                    // basecode array decoded under the p2260 flag.
                    rlID.setVisibility(View.VISIBLE);
                    seek1.setProgress(basecode[0]);
                    seek2.setProgress(basecode[1]);
                    seek3.setProgress(basecode[2]);
                    seek4.setProgress(basecode[3]);
                    seek5.setProgress(basecode[4]);
                    seek6.setProgress(basecode[5]);
                    seek7.setProgress(basecode[6]);
                    seek8.setProgress(basecode[7]);
                    rlID9.setVisibility(View.GONE);
                    rlID10.setVisibility(View.GONE);
                    break;
            }
        }
        else
            if (deviceProject == 9 || deviceProject == 12 || deviceProject == 11){
            // Table for projects 9, 11 and 12. Codes 0x00 to 0x3c here mostly match the tables for
            // 13, 15, 16 and for 10, 17, but the project 8 and catch-all tables give several of
            // the same codes different labels.
            switch (remoteController.getRemoteBrand()){
                case 0x00:
                    tvBrand.setText(getResources().getString(R.string.rf_converter_add_remote_controller_custom_brand_txt));
                    iv.setImageResource(R.drawable.remote_0_custom);
                    break;
                case 0x01:
                    tvBrand.setText("BENINCA(TO.GO-WV)");
                    iv.setImageResource(R.drawable.remote_1_beninca);
                    break;
                case 0x02:
                    tvBrand.setText("DOORHAN(TRANSMIT TER4)");
                    iv.setImageResource(R.drawable.remote_2_doorhan);
                    break;
                case 0x03:
                    tvBrand.setText("KEY");
                    iv.setImageResource(R.drawable.remote_3_key);
                    break;
                case 0x04:
                    tvBrand.setText("GBD");
                    iv.setImageResource(R.drawable.remote_4_gbd);
                    break;
                case 0x05:
                    tvBrand.setText("NICE(NICE Flor-s)");
                    iv.setImageResource(R.drawable.remote_5_nice_flor);
                    break;
                case 0x06:
                    tvBrand.setText("DEA");
                    iv.setImageResource(R.drawable.remote_6_dea);
                    break;
                case 0x07:
                    tvBrand.setText("PECCinin");
                    iv.setImageResource(R.drawable.remote_7_peccinin);
                    break;
                case 0x08:
                    tvBrand.setText("FADINI");
                    iv.setImageResource(R.drawable.remote_8_fadini);
                    break;
                case 0x09:
                    tvBrand.setText("EQUO");
                    iv.setImageResource(R.drawable.remote_9_equo);
                    break;
                case 0x0A:
                    tvBrand.setText("Sommer");
                    iv.setImageResource(R.drawable.remote_10_sommer);
                    break;
                case 0x0B:
                    tvBrand.setText("HORMAN EcoStar (EcoStar RSC2-433)");
                    iv.setImageResource(R.drawable.remote_11_horman_ecostar);
                    break;
                case 0x0C:
                    tvBrand.setText("V2");
                    iv.setImageResource(R.drawable.remote_12_v2);
                    break;
                case 0x0D:
                    tvBrand.setText("ATA(PTX-4)");
                    iv.setImageResource(R.drawable.remote_13_ata);
                    break;
                case 0x0E:
                    tvBrand.setText("Motorline");
                    iv.setImageResource(R.drawable.remote_14_motorline);
                    break;
                case 0x0F:
                    tvBrand.setText("Centurion(NOVA)");
                    iv.setImageResource(R.drawable.remote_15_centurion);
                    break;
                case 0x10:
                    tvBrand.setText("HiLand");
                    iv.setImageResource(R.drawable.remote_16_hiland);
                    break;
                case 0x11:
                    tvBrand.setText("FAAC(XT4433RC/XT2433RC/XT4868RC/XT2868RC)");
                    iv.setImageResource(R.drawable.remote_17_faac);
                    break;
                case 0x12:
                    tvBrand.setText("YET");
                    iv.setImageResource(R.drawable.remote_18_yet);
                    break;
                case 0x13:
                    tvBrand.setText("BFT(Type:B RCB)");
                    iv.setImageResource(R.drawable.remote_19_bft);
                    break;
                case 0x14:
                    tvBrand.setText("Alutech(AT-4)");
                    iv.setImageResource(R.drawable.remote_20_alutech_at_4);
                    break;
                case 0x15:
                    tvBrand.setText("NICE(SMLIO)");
                    iv.setImageResource(R.drawable.remote_21_nice_smlio);
                    break;
                case 0x16:
                    tvBrand.setText("CAME(TOP-432NA)");
                    iv.setImageResource(R.drawable.remote_22_came_top_na);
                    break;
                case 0x17:
                    tvBrand.setText("CAME(TOP-432EE)");
                    iv.setImageResource(R.drawable.remote_23_came_top_ee);
                    break;
                case 0x18:
                    tvBrand.setText("CAME(TOP-432EV)");
                    iv.setImageResource(R.drawable.remote_24_came_top_ev);
                    break;
                case 0x19:
                    tvBrand.setText("HS1527");
                    // In this table code 0x19 offers three speeds. The table for projects 13, 15
                    // and 16 maps the same code to nine speeds, so a stored speed only reads
                    // correctly with its project.
                    rlResistance.setVisibility(View.VISIBLE);
                    int type25 = remoteController.getRemotespeed();
                    if (type25 == 1) {
                        tvResistance.setText("180K");
                    } else if (type25 == 2) {
                        tvResistance.setText("270K");
                    } else if (type25 == 3) {
                        tvResistance.setText("430K");
                    }
                    iv.setImageResource(R.drawable.remote_25_hs1527);
                    break;
                case 0x1a:
                    tvBrand.setText("HT6P20D");
                    rlResistance.setVisibility(View.VISIBLE);
                    int type26 = remoteController.getRemotespeed();
                    if(type26 == 1){
                        tvResistance.setText("1.4M");
                    }else if(type26 == 2){
                        tvResistance.setText("2.2M");
                    }else if(type26 == 3){
                        tvResistance.setText("3.3M");
                    }
                    iv.setImageResource(R.drawable.remote_26_ht6p20d);
                    break;
                case 0x1b:
                    tvBrand.setText("SMC5326");
                    rlResistance.setVisibility(View.VISIBLE);
                    int type27 = remoteController.getRemotespeed();
                    if (type27 == 1) {
                        tvResistance.setText("560K");
                    } else if (type27 == 2) {
                        tvResistance.setText("620K");
                    } else if (type27 == 3) {
                        tvResistance.setText("820K");
                    }
                    // Codes 0x1b and 0x1c in projects 9 to 13 and 15 to 17 set the p2262 and
                    // pt2262 flags. Both lead to the same tri-state decoding into basecode that
                    // these bars display.
                    rlID.setVisibility(View.VISIBLE);
                    seek1.setProgress(basecode[0]);
                    seek2.setProgress(basecode[1]);
                    seek3.setProgress(basecode[2]);
                    seek4.setProgress(basecode[3]);
                    seek5.setProgress(basecode[4]);
                    seek6.setProgress(basecode[5]);
                    seek7.setProgress(basecode[6]);
                    seek8.setProgress(basecode[7]);
                    rlID9.setVisibility(View.GONE);
                    rlID10.setVisibility(View.GONE);
                    iv.setImageResource(R.drawable.remote_27_smc5326);
                    break;
                case 0x1c:
                    tvBrand.setText("PT2262");
                    rlResistance.setVisibility(View.VISIBLE);
                    int type28 = remoteController.getRemotespeed();
                    if (type28 == 1) {
                        tvResistance.setText("1.2M");
                    } else if (type28 == 2) {
                        tvResistance.setText("3.3M");
                    } else if (type28 == 3) {
                        tvResistance.setText("4.7M");
                    }
                    // Same 8-digit tri-state display as 0x1b. It is filled from basecode under the
                    // pt2262 flag, and rows 9 and 10 stay hidden.
                    rlID.setVisibility(View.VISIBLE);
                    seek1.setProgress(basecode[0]);
                    seek2.setProgress(basecode[1]);
                    seek3.setProgress(basecode[2]);
                    seek4.setProgress(basecode[3]);
                    seek5.setProgress(basecode[4]);
                    seek6.setProgress(basecode[5]);
                    seek7.setProgress(basecode[6]);
                    seek8.setProgress(basecode[7]);
                    rlID9.setVisibility(View.GONE);
                    rlID10.setVisibility(View.GONE);
                    iv.setImageResource(R.drawable.remote_28_pt2262);
                    break;
                case 0x1d:
                    tvBrand.setText("AUSTDOOR");
                    iv.setImageResource(R.drawable.remote_29_austdoor);
                    break;
                case 0x1e:
                    tvBrand.setText("F9");
                    iv.setImageResource(R.drawable.remote_30_f9);
                    break;
                case 0x1f:
                    tvBrand.setText("6225 V6");
                    iv.setImageResource(R.drawable.remote_31_6225);
                    break;
                case 0x20:
                    tvBrand.setText("YS-1895R");
                    iv.setImageResource(R.drawable.remote_32_ys_1895r);
                    break;
                case 0x21:
                    tvBrand.setText("YH-1A2");
                    iv.setImageResource(R.drawable.remote_33_yh_1a2);
                    break;
                case 0x22:
                    tvBrand.setText("YH-1B2");
                    iv.setImageResource(R.drawable.remote_34_yh_1b2);
                    break;
                case 0x23:
                    tvBrand.setText("HY-26LLC");
                    iv.setImageResource(R.drawable.remote_35_hy_26llc);
                    break;
                case 0x24:
                    tvBrand.setText("JS-N23AA");
                    iv.setImageResource(R.drawable.remote_36_js_n23aa);
                    break;
                case 0x25:
                    tvBrand.setText("SJ-2010");
                    iv.setImageResource(R.drawable.remote_37_sj2010);
                    break;
                case 0x26:
                    tvBrand.setText("HD-08/JS909B");
                    iv.setImageResource(R.drawable.remote_38_hd_08_js_909b);
                    break;
                case 0x27:
                    tvBrand.setText("YH/JS979-A2");
                    iv.setImageResource(R.drawable.remote_39_yh_js979_a2);
                    break;
                case 0x28:
                    tvBrand.setText("HS/JS979-AA");
                    iv.setImageResource(R.drawable.remote_40_hs_js_979_aa);
                    break;
                case 0x29:
                    tvBrand.setText("TY/JS979-AA");
                    iv.setImageResource(R.drawable.remote_41_ty_js979_aa);
                    break;
                case 0x2a:
                    tvBrand.setText("中天");
                    iv.setImageResource(R.drawable.remote_zt);
                    break;
                case 0x2b:
                    tvBrand.setText("施普雷特");
                    iv.setImageResource(R.drawable.remote_splt);
                    break;
                case 0x2c:
                    tvBrand.setText("锐玛");
                    iv.setImageResource(R.drawable.remote_rm);
                    break;
                case 0x2d:
                    tvBrand.setText("西赛德");
                    iv.setImageResource(R.drawable.remote_xsd);
                    break;
                case 0x2e:
                    tvBrand.setText("门人");
                    iv.setImageResource(R.drawable.remote_mr);
                    break;
                case 0x2f:
                    tvBrand.setText("凯普");
                    iv.setImageResource(R.drawable.remote_kp);
                    break;
                case 0x30:
                    tvBrand.setText("Somfy");
                    iv.setImageResource(R.drawable.remote_somfy);
                    break;
                case 0x31:
                    tvBrand.setText("Liftmaster");
                    iv.setImageResource(R.drawable.remote_liftmaster);
                    break;
                case 0x32:
                    tvBrand.setText("Doorhan Pro(trnamsitter 2 pro)");
                    iv.setImageResource(R.drawable.remote_doorhan_pro);
                    break;
                case 0x33:
                    tvBrand.setText("Merlin");
                    iv.setImageResource(R.drawable.remote_merlin);
                    break;
                case 0x34:
                    tvBrand.setText("Rossi");
                    iv.setImageResource(R.drawable.remote_rossi);
                    break;
                case 0x35:
                    tvBrand.setText("Beninca WP");
                    // Code 0x35 is a 10-digit binary code, so all three ID rows are shown. Bars 1
                    // to 8 get a maximum of 1, which makes each one an on/off switch. seek9 and
                    // seek10 are not given a maximum here and keep the one from the layout.
                    rlID.setVisibility(View.VISIBLE);
                    rlID9.setVisibility(View.VISIBLE);
                    rlID10.setVisibility(View.VISIBLE);
                    seek1.setMax(1);
                    seek2.setMax(1);
                    seek3.setMax(1);
                    seek4.setMax(1);
                    seek5.setMax(1);
                    seek6.setMax(1);
                    seek7.setMax(1);
                    seek8.setMax(1);
                    // Bar n shows basecode2[n-1], which for this code is bit n-1 of the remote id.
                    // For example, id 0x205 (binary 1000000101) gives the bars 1,0,1,0,0,0,0,0,0,1
                    // from bar 1 to bar 10.
                    seek1.setProgress(basecode2[0]);
                    seek2.setProgress(basecode2[1]);
                    seek3.setProgress(basecode2[2]);
                    seek4.setProgress(basecode2[3]);
                    seek5.setProgress(basecode2[4]);
                    seek6.setProgress(basecode2[5]);
                    seek7.setProgress(basecode2[6]);
                    seek8.setProgress(basecode2[7]);
                    seek9.setProgress(basecode2[8]);
                    seek10.setProgress(basecode2[9]);
                    iv.setImageResource(R.drawable.remote_beninca_wp);
                    break;
                case 0x36:
                    tvBrand.setText("Garrison");
                    // Code 0x36 uses the same ten on/off bars as 0x35, but bars 4 to 8 read
                    // basecode2 in a different order, as set below.
                    rlID.setVisibility(View.VISIBLE);
                    rlID9.setVisibility(View.VISIBLE);
                    rlID10.setVisibility(View.VISIBLE);
                    seek1.setMax(1);
                    seek2.setMax(1);
                    seek3.setMax(1);
                    seek4.setMax(1);
                    seek5.setMax(1);
                    seek6.setMax(1);
                    seek7.setMax(1);
                    seek8.setMax(1);
                    seek1.setProgress(basecode2[0]);
                    seek2.setProgress(basecode2[1]);
                    seek3.setProgress(basecode2[2]);
                    // From bar 4 the order is permuted: bar 4 shows digit 4, bar 5 digit 7, bar 6
                    // digit 6, bar 7 digit 5 and bar 8 digit 3, so each digit still appears once.
                    // For example, basecode2 of 1,1,1,0,0,0,0,1,0,0 shows as 1,1,1,0,1,0,0,0,0,0
                    // on bars 1 to 10.
                    seek4.setProgress(basecode2[4]);
                    seek5.setProgress(basecode2[7]);
                    seek6.setProgress(basecode2[6]);
                    seek7.setProgress(basecode2[5]);
                    seek8.setProgress(basecode2[3]);
                    // For code 0x36, disintegrateFixedCode stores bit 10 of the id in
                    // basecode2[9], so seek10 shows bit 10, and bit 9 does not appear on any bar.
                    seek9.setProgress(basecode2[8]);
                    seek10.setProgress(basecode2[9]);
                    iv.setImageResource(R.drawable.remote_garrison);
                    break;
                case 0x37:
                    tvBrand.setText("百盛T18");
                    iv.setImageResource(R.drawable.remote_bs_t18);
                    break;
                case 0x38:
                    tvBrand.setText("欧塞斯顿");
                    iv.setImageResource(R.drawable.remote_ossd);
                    break;
                case 0x39:
                    tvBrand.setText("欧马克");
                    iv.setImageResource(R.drawable.remote_omk);
                    break;
                case 0x3a:
                    tvBrand.setText("奥科(AC116-05)");
                    iv.setImageResource(R.drawable.remote_ak);
                    break;
                case 0x3b:
                    tvBrand.setText("杜亚");
                    iv.setImageResource(R.drawable.remote_dy);
                    break;
                case 0x3c:
                    tvBrand.setText("AUTOZON");
                    iv.setImageResource(R.drawable.autozon);
                    break;
                // Unlisted codes get the custom picture, but tvBrand is not set, so it keeps the
                // layout text and no resistance or ID row is shown.
                default:
                    iv.setImageResource(R.drawable.remote_0_custom);
                    break;
            }
        }
        else
            if (deviceProject == 13 || deviceProject == 15 || deviceProject == 16) {
            // Table for projects 13, 15 and 16. It follows the previous table up to 0x3c and adds
            // codes 0x3d to 0x41. It also gives 0x19 nine resistance speeds and 0x1c seven, where
            // the 9, 11, 12 table has three each.
            switch (remoteController.getRemoteBrand()){
                case 0x00:
                    tvBrand.setText(getResources().getString(R.string.rf_converter_add_remote_controller_custom_brand_txt));
                    iv.setImageResource(R.drawable.remote_0_custom);
                    break;
                case 0x01:
                    tvBrand.setText("BENINCA(TO.GO-WV)");
                    iv.setImageResource(R.drawable.remote_1_beninca);
                    break;
                case 0x02:
                    tvBrand.setText("DOORHAN(TRANSMIT TER4)");
                    iv.setImageResource(R.drawable.remote_2_doorhan);
                    break;
                case 0x03:
                    tvBrand.setText("KEY");
                    iv.setImageResource(R.drawable.remote_3_key);
                    break;
                case 0x04:
                    tvBrand.setText("GBD");
                    iv.setImageResource(R.drawable.remote_4_gbd);
                    break;
                case 0x05:
                    tvBrand.setText("NICE(NICE Flor-s)");
                    iv.setImageResource(R.drawable.remote_5_nice_flor);
                    break;
                case 0x06:
                    tvBrand.setText("DEA");
                    iv.setImageResource(R.drawable.remote_6_dea);
                    break;
                case 0x07:
                    tvBrand.setText("PECCinin");
                    iv.setImageResource(R.drawable.remote_7_peccinin);
                    break;
                case 0x08:
                    tvBrand.setText("FADINI");
                    iv.setImageResource(R.drawable.remote_8_fadini);
                    break;
                case 0x09:
                    tvBrand.setText("EQUO");
                    iv.setImageResource(R.drawable.remote_9_equo);
                    break;
                case 0x0A:
                    tvBrand.setText("Sommer");
                    iv.setImageResource(R.drawable.remote_10_sommer);
                    break;
                case 0x0B:
                    tvBrand.setText("HORMAN EcoStar (EcoStar RSC2-433)");
                    iv.setImageResource(R.drawable.remote_11_horman_ecostar);
                    break;
                case 0x0C:
                    tvBrand.setText("V2");
                    iv.setImageResource(R.drawable.remote_12_v2);
                    break;
                case 0x0D:
                    tvBrand.setText("ATA(PTX-4)");
                    iv.setImageResource(R.drawable.remote_13_ata);
                    break;
                case 0x0E:
                    tvBrand.setText("Motorline");
                    iv.setImageResource(R.drawable.remote_14_motorline);
                    break;
                case 0x0F:
                    tvBrand.setText("Centurion(NOVA)");
                    iv.setImageResource(R.drawable.remote_15_centurion);
                    break;
                case 0x10:
                    tvBrand.setText("HiLand");
                    iv.setImageResource(R.drawable.remote_16_hiland);
                    break;
                case 0x11:
                    tvBrand.setText("FAAC(XT4433RC/XT2433RC/XT4868RC/XT2868RC)");
                    iv.setImageResource(R.drawable.remote_17_faac);
                    break;
                case 0x12:
                    tvBrand.setText("YET");
                    iv.setImageResource(R.drawable.remote_18_yet);
                    break;
                case 0x13:
                    tvBrand.setText("BFT(Type:B RCB)");
                    iv.setImageResource(R.drawable.remote_19_bft);
                    break;
                case 0x14:
                    tvBrand.setText("Alutech(AT-4)");
                    iv.setImageResource(R.drawable.remote_20_alutech_at_4);
                    break;
                case 0x15:
                    tvBrand.setText("NICE(SMLIO)");
                    iv.setImageResource(R.drawable.remote_21_nice_smlio);
                    break;
                case 0x16:
                    tvBrand.setText("CAME(TOP-432NA)");
                    iv.setImageResource(R.drawable.remote_22_came_top_na);
                    break;
                case 0x17:
                    tvBrand.setText("CAME(TOP-432EE)");
                    iv.setImageResource(R.drawable.remote_23_came_top_ee);
                    break;
                case 0x18:
                    tvBrand.setText("CAME(TOP-432EV)");
                    iv.setImageResource(R.drawable.remote_24_came_top_ev);
                    break;
                case 0x19:
                    tvBrand.setText("HS1527");
                    rlResistance.setVisibility(View.VISIBLE);
                    // Nine speeds, from 1 to 9, in ascending resistance order. Speed 4 here shows
                    // 270K, which is speed 2 in the three-speed tables, so the same stored speed
                    // shows a different label depending on the project.
                    int type25 = remoteController.getRemotespeed();
                    if (type25 == 1) {
                        tvResistance.setText("180K");
                    } else if (type25 == 2) {
                        tvResistance.setText("220K");
                    } else if (type25 == 3) {
                        tvResistance.setText("240K");
                    } else if (type25 == 4) {
                        tvResistance.setText("270K");
                    } else if (type25 == 5) {
                        tvResistance.setText("300K");
                    } else if (type25 == 6) {
                        tvResistance.setText("330K");
                    } else if (type25 == 7) {
                        tvResistance.setText("390K");
                    } else if (type25 == 8) {
                        tvResistance.setText("430K");
                    } else if (type25 == 9) {
                        tvResistance.setText("470K");
                    }
                    iv.setImageResource(R.drawable.remote_25_hs1527);
                    break;
                case 0x1a:
                    tvBrand.setText("HT6P20D");
                    rlResistance.setVisibility(View.VISIBLE);
                    int type26 = remoteController.getRemotespeed();
                    if(type26 == 1){
                        tvResistance.setText("1.4M");
                    }else if(type26 == 2){
                        tvResistance.setText("2.2M");
                    }else if(type26 == 3){
                        tvResistance.setText("3.3M");
                    }
                    iv.setImageResource(R.drawable.remote_26_ht6p20d);
                    break;
                case 0x1b:
                    tvBrand.setText("SMC5326");
                    rlResistance.setVisibility(View.VISIBLE);
                    int type27 = remoteController.getRemotespeed();
                    if (type27 == 1) {
                        tvResistance.setText("560K");
                    } else if (type27 == 2) {
                        tvResistance.setText("620K");
                    } else if (type27 == 3) {
                        tvResistance.setText("820K");
                    }
                    rlID.setVisibility(View.VISIBLE);
                    seek1.setProgress(basecode[0]);
                    seek2.setProgress(basecode[1]);
                    seek3.setProgress(basecode[2]);
                    seek4.setProgress(basecode[3]);
                    seek5.setProgress(basecode[4]);
                    seek6.setProgress(basecode[5]);
                    seek7.setProgress(basecode[6]);
                    seek8.setProgress(basecode[7]);
                    rlID9.setVisibility(View.GONE);
                    rlID10.setVisibility(View.GONE);
                    iv.setImageResource(R.drawable.remote_27_smc5326);
                    break;
                case 0x1c:
                    tvBrand.setText("PT2262");
                    rlResistance.setVisibility(View.VISIBLE);
                    // Seven speeds in this table and in the 10, 17 table, against three elsewhere.
                    // Speed 5 shows 3.3M here, but the 9, 11, 12 table shows 3.3M for speed 2.
                    int type28 = remoteController.getRemotespeed();
                    if (type28 == 1) {
                        tvResistance.setText("1.2M");
                    } else if (type28 == 2) {
                        tvResistance.setText("1.5M");
                    } else if (type28 == 3) {
                        tvResistance.setText("1.8M");
                    } else if (type28 == 4) {
                        tvResistance.setText("2.2M");
                    } else if (type28 == 5) {
                        tvResistance.setText("3.3M");
                    } else if (type28 == 6) {
                        tvResistance.setText("4.7M");
                    } else if (type28 == 7) {
                        tvResistance.setText("10M");
                    }
                    rlID.setVisibility(View.VISIBLE);
                    seek1.setProgress(basecode[0]);
                    seek2.setProgress(basecode[1]);
                    seek3.setProgress(basecode[2]);
                    seek4.setProgress(basecode[3]);
                    seek5.setProgress(basecode[4]);
                    seek6.setProgress(basecode[5]);
                    seek7.setProgress(basecode[6]);
                    seek8.setProgress(basecode[7]);
                    rlID9.setVisibility(View.GONE);
                    rlID10.setVisibility(View.GONE);
                    iv.setImageResource(R.drawable.remote_28_pt2262);
                    break;
                case 0x1d:
                    tvBrand.setText("AUSTDOOR");
                    iv.setImageResource(R.drawable.remote_29_austdoor);
                    break;
                case 0x1e:
                    tvBrand.setText("F9");
                    iv.setImageResource(R.drawable.remote_30_f9);
                    break;
                case 0x1f:
                    tvBrand.setText("6225 V6");
                    iv.setImageResource(R.drawable.remote_31_6225);
                    break;
                case 0x20:
                    tvBrand.setText("YS-1895R");
                    iv.setImageResource(R.drawable.remote_32_ys_1895r);
                    break;
                case 0x21:
                    tvBrand.setText("YH-1A2");
                    iv.setImageResource(R.drawable.remote_33_yh_1a2);
                    break;
                case 0x22:
                    tvBrand.setText("YH-1B2");
                    iv.setImageResource(R.drawable.remote_34_yh_1b2);
                    break;
                case 0x23:
                    tvBrand.setText("HY-26LLC");
                    iv.setImageResource(R.drawable.remote_35_hy_26llc);
                    break;
                case 0x24:
                    tvBrand.setText("JS-N23AA");
                    iv.setImageResource(R.drawable.remote_36_js_n23aa);
                    break;
                case 0x25:
                    tvBrand.setText("SJ-2010");
                    iv.setImageResource(R.drawable.remote_37_sj2010);
                    break;
                case 0x26:
                    tvBrand.setText("HD-08/JS909B");
                    iv.setImageResource(R.drawable.remote_38_hd_08_js_909b);
                    break;
                case 0x27:
                    tvBrand.setText("YH/JS979-A2");
                    iv.setImageResource(R.drawable.remote_39_yh_js979_a2);
                    break;
                case 0x28:
                    tvBrand.setText("HS/JS979-AA");
                    iv.setImageResource(R.drawable.remote_40_hs_js_979_aa);
                    break;
                case 0x29:
                    tvBrand.setText("TY/JS979-AA");
                    iv.setImageResource(R.drawable.remote_41_ty_js979_aa);
                    break;
                case 0x2a:
                    tvBrand.setText("中天");
                    iv.setImageResource(R.drawable.remote_zt);
                    break;
                case 0x2b:
                    tvBrand.setText("施普雷特");
                    iv.setImageResource(R.drawable.remote_splt);
                    break;
                case 0x2c:
                    tvBrand.setText("锐玛");
                    iv.setImageResource(R.drawable.remote_rm);
                    break;
                case 0x2d:
                    tvBrand.setText("西赛德");
                    iv.setImageResource(R.drawable.remote_xsd);
                    break;
                case 0x2e:
                    tvBrand.setText("门人");
                    iv.setImageResource(R.drawable.remote_mr);
                    break;
                case 0x2f:
                    tvBrand.setText("凯普");
                    iv.setImageResource(R.drawable.remote_kp);
                    break;
                case 0x30:
                    tvBrand.setText("Somfy");
                    iv.setImageResource(R.drawable.remote_somfy);
                    break;
                case 0x31:
                    tvBrand.setText("Liftmaster");
                    iv.setImageResource(R.drawable.remote_liftmaster);
                    break;
                case 0x32:
                    tvBrand.setText("Doorhan Pro(trnamsitter 2 pro)");
                    iv.setImageResource(R.drawable.remote_doorhan_pro);
                    break;
                case 0x33:
                    tvBrand.setText("Merlin");
                    iv.setImageResource(R.drawable.remote_merlin);
                    break;
                case 0x34:
                    tvBrand.setText("Rossi");
                    iv.setImageResource(R.drawable.remote_rossi);
                    break;
                case 0x35:
                    tvBrand.setText("Beninca WP");
                    rlID.setVisibility(View.VISIBLE);
                    rlID9.setVisibility(View.VISIBLE);
                    rlID10.setVisibility(View.VISIBLE);
                    seek1.setMax(1);
                    seek2.setMax(1);
                    seek3.setMax(1);
                    seek4.setMax(1);
                    seek5.setMax(1);
                    seek6.setMax(1);
                    seek7.setMax(1);
                    seek8.setMax(1);
                    seek1.setProgress(basecode2[0]);
                    seek2.setProgress(basecode2[1]);
                    seek3.setProgress(basecode2[2]);
                    seek4.setProgress(basecode2[3]);
                    seek5.setProgress(basecode2[4]);
                    seek6.setProgress(basecode2[5]);
                    seek7.setProgress(basecode2[6]);
                    seek8.setProgress(basecode2[7]);
                    seek9.setProgress(basecode2[8]);
                    seek10.setProgress(basecode2[9]);
                    iv.setImageResource(R.drawable.remote_beninca_wp);
                    break;
                case 0x36:
                    tvBrand.setText("Garrison");
                    rlID.setVisibility(View.VISIBLE);
                    rlID9.setVisibility(View.VISIBLE);
                    rlID10.setVisibility(View.VISIBLE);
                    seek1.setMax(1);
                    seek2.setMax(1);
                    seek3.setMax(1);
                    seek4.setMax(1);
                    seek5.setMax(1);
                    seek6.setMax(1);
                    seek7.setMax(1);
                    seek8.setMax(1);
                    seek1.setProgress(basecode2[0]);
                    seek2.setProgress(basecode2[1]);
                    seek3.setProgress(basecode2[2]);
                    seek4.setProgress(basecode2[4]);
                    seek5.setProgress(basecode2[7]);
                    seek6.setProgress(basecode2[6]);
                    seek7.setProgress(basecode2[5]);
                    seek8.setProgress(basecode2[3]);
                    seek9.setProgress(basecode2[8]);
                    seek10.setProgress(basecode2[9]);
                    iv.setImageResource(R.drawable.remote_garrison);
                    break;
                case 0x37:
                    tvBrand.setText("百盛T18");
                    iv.setImageResource(R.drawable.remote_bs_t18);
                    break;
                case 0x38:
                    tvBrand.setText("欧塞斯顿");
                    iv.setImageResource(R.drawable.remote_ossd);
                    break;
                case 0x39:
                    tvBrand.setText("欧马克");
                    iv.setImageResource(R.drawable.remote_omk);
                    break;
                case 0x3a:
                    tvBrand.setText("奥科(AC116-05)");
                    iv.setImageResource(R.drawable.remote_ak);
                    break;
                case 0x3b:
                    tvBrand.setText("杜亚");
                    iv.setImageResource(R.drawable.remote_dy);
                    break;
                case 0x3c:
                    tvBrand.setText("AUTOZON");
                    iv.setImageResource(R.drawable.autozon);
                    break;
                case 0x3d:
                    tvBrand.setText("_6920B");
                    // Codes 0x3d, 0x3e and 0x3f take their pictures from mipmap resources rather
                    // than drawables, and these codes exist only in this table.
                    iv.setImageResource(R.mipmap.icon_6p20b);
                    break;
                case 0x3e:
                    tvBrand.setText("PT2240");
                    // Code 0x3e shows the resistance row with four speeds but no ID row. No flag
                    // in disintegrateFixedCode covers it, so its id is never turned into digits.
                    rlResistance.setVisibility(View.VISIBLE);
                    int type62 = remoteController.getRemotespeed();
                    if (type62 == 1) {
                        tvResistance.setText("1.8M");
                    } else if (type62 == 2) {
                        tvResistance.setText("2.2M");
                    } else if (type62 == 3) {
                        tvResistance.setText("2.4M");
                    } else if (type62 == 4) {
                        tvResistance.setText("3.3M");
                    }
                    iv.setImageResource(R.mipmap.icon_pt2240);
                    break;
                case 0x3f:
                    tvBrand.setText("SC128");
                    iv.setImageResource(R.mipmap.icon_sc128);
                    break;
                case 0x40:
                    tvBrand.setText("Novoferm_Skymaster");
                    // Code 0x40 has its own label but reuses the custom picture used for code 0x00
                    // and for the default case.
                    iv.setImageResource(R.drawable.remote_0_custom);
                    break;
                case 0x41:
                    tvBrand.setText("FAAC_SLHLR");
                    iv.setImageResource(R.drawable.remote_65_faac);
                    break;
                default:
                    iv.setImageResource(R.drawable.remote_0_custom);
                    break;
            }
        }
        else
        if(deviceProject == 10 || deviceProject == 17) {
            // Table for projects 10 and 17. Code 0x19 has three speeds as in the 9, 11, 12 table,
            // while 0x1c has seven as in the 13, 15, 16 table. Code 0x3c gets a different label
            // and picture here than in those two tables.
            switch (remoteController.getRemoteBrand()) {
                case 0x00:
                    tvBrand.setText(getResources().getString(R.string.rf_converter_add_remote_controller_custom_brand_txt));
                    iv.setImageResource(R.drawable.remote_0_custom);
                    break;
                case 0x01:
                    tvBrand.setText("BENINCA(TO.GO-WV)");
                    iv.setImageResource(R.drawable.remote_1_beninca);
                    break;
                case 0x02:
                    tvBrand.setText("DOORHAN(TRANSMIT TER4)");
                    iv.setImageResource(R.drawable.remote_2_doorhan);
                    break;
                case 0x03:
                    tvBrand.setText("KEY");
                    iv.setImageResource(R.drawable.remote_3_key);
                    break;
                case 0x04:
                    tvBrand.setText("GBD");
                    iv.setImageResource(R.drawable.remote_4_gbd);
                    break;
                case 0x05:
                    tvBrand.setText("NICE(NICE Flor-s)");
                    iv.setImageResource(R.drawable.remote_5_nice_flor);
                    break;
                case 0x06:
                    tvBrand.setText("DEA");
                    iv.setImageResource(R.drawable.remote_6_dea);
                    break;
                case 0x07:
                    tvBrand.setText("PECCinin");
                    iv.setImageResource(R.drawable.remote_7_peccinin);
                    break;
                case 0x08:
                    tvBrand.setText("FADINI");
                    iv.setImageResource(R.drawable.remote_8_fadini);
                    break;
                case 0x09:
                    tvBrand.setText("EQUO");
                    iv.setImageResource(R.drawable.remote_9_equo);
                    break;
                case 0x0A:
                    tvBrand.setText("Sommer");
                    iv.setImageResource(R.drawable.remote_10_sommer);
                    break;
                case 0x0B:
                    tvBrand.setText("HORMAN EcoStar (EcoStar RSC2-433)");
                    iv.setImageResource(R.drawable.remote_11_horman_ecostar);
                    break;
                case 0x0C:
                    tvBrand.setText("V2");
                    iv.setImageResource(R.drawable.remote_12_v2);
                    break;
                case 0x0D:
                    tvBrand.setText("ATA(PTX-4)");
                    iv.setImageResource(R.drawable.remote_13_ata);
                    break;
                case 0x0E:
                    tvBrand.setText("Motorline");
                    iv.setImageResource(R.drawable.remote_14_motorline);
                    break;
                case 0x0F:
                    tvBrand.setText("Centurion(NOVA)");
                    iv.setImageResource(R.drawable.remote_15_centurion);
                    break;
                case 0x10:
                    tvBrand.setText("HiLand");
                    iv.setImageResource(R.drawable.remote_16_hiland);
                    break;
                case 0x11:
                    tvBrand.setText("FAAC(XT4433RC/XT2433RC/XT4868RC/XT2868RC)");
                    iv.setImageResource(R.drawable.remote_17_faac);
                    break;
                case 0x12:
                    tvBrand.setText("YET");
                    iv.setImageResource(R.drawable.remote_18_yet);
                    break;
                case 0x13:
                    tvBrand.setText("BFT(Type:B RCB)");
                    iv.setImageResource(R.drawable.remote_19_bft);
                    break;
                case 0x14:
                    tvBrand.setText("Alutech(AT-4)");
                    iv.setImageResource(R.drawable.remote_20_alutech_at_4);
                    break;
                case 0x15:
                    tvBrand.setText("NICE(SMLIO)");
                    iv.setImageResource(R.drawable.remote_21_nice_smlio);
                    break;
                case 0x16:
                    tvBrand.setText("CAME(TOP-432NA)");
                    iv.setImageResource(R.drawable.remote_22_came_top_na);
                    break;
                case 0x17:
                    tvBrand.setText("CAME(TOP-432EE)");
                    iv.setImageResource(R.drawable.remote_23_came_top_ee);
                    break;
                case 0x18:
                    tvBrand.setText("CAME(TOP-432EV)");
                    iv.setImageResource(R.drawable.remote_24_came_top_ev);
                    break;
                case 0x19:
                    tvBrand.setText("HS1527");
                    rlResistance.setVisibility(View.VISIBLE);
                    // Only three speeds for 0x19 in this table. A speed above 3 written under
                    // another project would leave the layout text in tvResistance.
                    int type25 = remoteController.getRemotespeed();
                    if (type25 == 1) {
                        tvResistance.setText("180K");
                    } else if (type25 == 2) {
                        tvResistance.setText("270K");
                    } else if (type25 == 3) {
                        tvResistance.setText("430K");
                    }
                    iv.setImageResource(R.drawable.remote_25_hs1527);
                    break;
                case 0x1a:
                    tvBrand.setText("HT6P20D");
                    rlResistance.setVisibility(View.VISIBLE);
                    int type26 = remoteController.getRemotespeed();
                    if(type26 == 1){
                        tvResistance.setText("1.4M");
                    }else if(type26 == 2){
                        tvResistance.setText("2.2M");
                    }else if(type26 == 3){
                        tvResistance.setText("3.3M");
                    }
                    iv.setImageResource(R.drawable.remote_26_ht6p20d);
                    break;
                case 0x1b:
                    tvBrand.setText("SMC5326");
                    rlResistance.setVisibility(View.VISIBLE);
                    int type27 = remoteController.getRemotespeed();
                    if (type27 == 1) {
                        tvResistance.setText("560K");
                    } else if (type27 == 2) {
                        tvResistance.setText("620K");
                    } else if (type27 == 3) {
                        tvResistance.setText("820K");
                    }
                    // The tri-state display for 0x1b; projects 10 and 17 are both in the p2262
                    // flag list, so basecode is decoded here.
                    rlID.setVisibility(View.VISIBLE);
                    seek1.setProgress(basecode[0]);
                    seek2.setProgress(basecode[1]);
                    seek3.setProgress(basecode[2]);
                    seek4.setProgress(basecode[3]);
                    seek5.setProgress(basecode[4]);
                    seek6.setProgress(basecode[5]);
                    seek7.setProgress(basecode[6]);
                    seek8.setProgress(basecode[7]);
                    rlID9.setVisibility(View.GONE);
                    rlID10.setVisibility(View.GONE);
                    iv.setImageResource(R.drawable.remote_27_smc5326);
                    break;
                case 0x1c:
                    tvBrand.setText("PT2262");
                    rlResistance.setVisibility(View.VISIBLE);
                    int type28 = remoteController.getRemotespeed();
                    if (type28 == 1) {
                        tvResistance.setText("1.2M");
                    } else if (type28 == 2) {
                        tvResistance.setText("1.5M");
                    } else if (type28 == 3) {
                        tvResistance.setText("1.8M");
                    } else if (type28 == 4) {
                        tvResistance.setText("2.2M");
                    } else if (type28 == 5) {
                        tvResistance.setText("3.3M");
                    } else if (type28 == 6) {
                        tvResistance.setText("4.7M");
                    } else if (type28 == 7) {
                        tvResistance.setText("10M");
                    }
                    // Same tri-state display for 0x1c, decoded under the pt2262 flag, which also
                    // covers projects 10 and 17.
                    rlID.setVisibility(View.VISIBLE);
                    seek1.setProgress(basecode[0]);
                    seek2.setProgress(basecode[1]);
                    seek3.setProgress(basecode[2]);
                    seek4.setProgress(basecode[3]);
                    seek5.setProgress(basecode[4]);
                    seek6.setProgress(basecode[5]);
                    seek7.setProgress(basecode[6]);
                    seek8.setProgress(basecode[7]);
                    rlID9.setVisibility(View.GONE);
                    rlID10.setVisibility(View.GONE);
                    iv.setImageResource(R.drawable.remote_28_pt2262);
                    break;
                case 0x1d:
                    tvBrand.setText("AUSTDOOR");
                    iv.setImageResource(R.drawable.remote_29_austdoor);
                    break;
                case 0x1e:
                    tvBrand.setText("F9");
                    iv.setImageResource(R.drawable.remote_30_f9);
                    break;
                case 0x1f:
                    tvBrand.setText("6225 V6");
                    iv.setImageResource(R.drawable.remote_31_6225);
                    break;
                case 0x20:
                    tvBrand.setText("YS-1895R");
                    iv.setImageResource(R.drawable.remote_32_ys_1895r);
                    break;
                case 0x21:
                    tvBrand.setText("YH-1A2");
                    iv.setImageResource(R.drawable.remote_33_yh_1a2);
                    break;
                case 0x22:
                    tvBrand.setText("YH-1B2");
                    iv.setImageResource(R.drawable.remote_34_yh_1b2);
                    break;
                case 0x23:
                    tvBrand.setText("HY-26LLC");
                    iv.setImageResource(R.drawable.remote_35_hy_26llc);
                    break;
                case 0x24:
                    tvBrand.setText("JS-N23AA");
                    iv.setImageResource(R.drawable.remote_36_js_n23aa);
                    break;
                case 0x25:
                    tvBrand.setText("SJ-2010");
                    iv.setImageResource(R.drawable.remote_37_sj2010);
                    break;
                case 0x26:
                    tvBrand.setText("HD-08/JS909B");
                    iv.setImageResource(R.drawable.remote_38_hd_08_js_909b);
                    break;
                case 0x27:
                    tvBrand.setText("YH/JS979-A2");
                    iv.setImageResource(R.drawable.remote_39_yh_js979_a2);
                    break;
                case 0x28:
                    tvBrand.setText("HS/JS979-AA");
                    iv.setImageResource(R.drawable.remote_40_hs_js_979_aa);
                    break;
                case 0x29:
                    tvBrand.setText("TY/JS979-AA");
                    iv.setImageResource(R.drawable.remote_41_ty_js979_aa);
                    break;
                case 0x2a:
                    tvBrand.setText("中天");
                    iv.setImageResource(R.drawable.remote_zt);
                    break;
                case 0x2b:
                    tvBrand.setText("施普雷特");
                    iv.setImageResource(R.drawable.remote_splt);
                    break;
                case 0x2c:
                    tvBrand.setText("锐玛");
                    iv.setImageResource(R.drawable.remote_rm);
                    break;
                case 0x2d:
                    tvBrand.setText("西赛德");
                    iv.setImageResource(R.drawable.remote_xsd);
                    break;
                case 0x2e:
                    tvBrand.setText("门人");
                    iv.setImageResource(R.drawable.remote_mr);
                    break;
                case 0x2f:
                    tvBrand.setText("凯普");
                    iv.setImageResource(R.drawable.remote_kp);
                    break;
                case 0x30:
                    tvBrand.setText("Somfy");
                    iv.setImageResource(R.drawable.remote_somfy);
                    break;
                case 0x31:
                    tvBrand.setText("Liftmaster");
                    iv.setImageResource(R.drawable.remote_liftmaster);
                    break;
                case 0x32:
                    tvBrand.setText("Doorhan Pro(trnamsitter 2 pro)");
                    iv.setImageResource(R.drawable.remote_doorhan_pro);
                    break;
                case 0x33:
                    tvBrand.setText("Merlin");
                    iv.setImageResource(R.drawable.remote_merlin);
                    break;
                case 0x34:
                    tvBrand.setText("Rossi");
                    iv.setImageResource(R.drawable.remote_rossi);
                    break;
                case 0x35:
                    tvBrand.setText("Beninca WP");
                    // Same 10-digit on/off display as code 0x35 in the other tables; the b9 flag
                    // covers projects 10 and 17, so basecode2 is filled.
                    rlID.setVisibility(View.VISIBLE);
                    rlID9.setVisibility(View.VISIBLE);
                    rlID10.setVisibility(View.VISIBLE);
                    seek1.setMax(1);
                    seek2.setMax(1);
                    seek3.setMax(1);
                    seek4.setMax(1);
                    seek5.setMax(1);
                    seek6.setMax(1);
                    seek7.setMax(1);
                    seek8.setMax(1);
                    seek1.setProgress(basecode2[0]);
                    seek2.setProgress(basecode2[1]);
                    seek3.setProgress(basecode2[2]);
                    seek4.setProgress(basecode2[3]);
                    seek5.setProgress(basecode2[4]);
                    seek6.setProgress(basecode2[5]);
                    seek7.setProgress(basecode2[6]);
                    seek8.setProgress(basecode2[7]);
                    seek9.setProgress(basecode2[8]);
                    seek10.setProgress(basecode2[9]);
                    iv.setImageResource(R.drawable.remote_beninca_wp);
                    break;
                case 0x36:
                    tvBrand.setText("Garrison");
                    // Same permuted 10-digit display as code 0x36 in the other tables, decoded
                    // under the g7 flag.
                    rlID.setVisibility(View.VISIBLE);
                    rlID9.setVisibility(View.VISIBLE);
                    rlID10.setVisibility(View.VISIBLE);
                    seek1.setMax(1);
                    seek2.setMax(1);
                    seek3.setMax(1);
                    seek4.setMax(1);
                    seek5.setMax(1);
                    seek6.setMax(1);
                    seek7.setMax(1);
                    seek8.setMax(1);
                    seek1.setProgress(basecode2[0]);
                    seek2.setProgress(basecode2[1]);
                    seek3.setProgress(basecode2[2]);
                    seek4.setProgress(basecode2[4]);
                    seek5.setProgress(basecode2[7]);
                    seek6.setProgress(basecode2[6]);
                    seek7.setProgress(basecode2[5]);
                    seek8.setProgress(basecode2[3]);
                    seek9.setProgress(basecode2[8]);
                    seek10.setProgress(basecode2[9]);
                    iv.setImageResource(R.drawable.remote_garrison);
                    break;
                case 0x37:
                    tvBrand.setText("百盛T18");
                    iv.setImageResource(R.drawable.remote_bs_t18);
                    break;
                case 0x38:
                    tvBrand.setText("欧塞斯顿");
                    iv.setImageResource(R.drawable.remote_ossd);
                    break;
                case 0x39:
                    tvBrand.setText("欧马克");
                    iv.setImageResource(R.drawable.remote_omk);
                    break;
                case 0x3a:
                    tvBrand.setText("奥科(AC116-05)");
                    iv.setImageResource(R.drawable.remote_ak);
                    break;
                case 0x3b:
                    tvBrand.setText("杜亚");
                    iv.setImageResource(R.drawable.remote_dy);
                    break;
                case 0x3c:
                    // Code 0x3c is the one code from 0x00 to 0x3c whose label and picture differ
                    // between this table and the two tables before it.
                    tvBrand.setText("RT01");
                    iv.setImageResource(R.drawable.remote_rt01);
                    break;
                default:
                    // As in the other tables, unknown codes set only the custom picture and leave
                    // tvBrand untouched.
                    iv.setImageResource(R.drawable.remote_0_custom);
                    break;
            }
        }
        else {
            // Catch-all table for every project number not tested above, including the Intent
            // default 7. It covers codes 0x00 to 0x2a and has no default case, so a higher code
            // leaves both tvBrand and iv at their layout values. Code 0x2a maps to a different
            // label and picture here than in the other tables.
            switch (remoteController.getRemoteBrand()) {
                case 0x00:
                    tvBrand.setText(getResources().getString(R.string.rf_converter_add_remote_controller_custom_brand_txt));
                    iv.setImageResource(R.drawable.remote_0_custom);
                    break;
                case 0x01:
                    tvBrand.setText("BENINCA(TO.GO-WV)");
                    iv.setImageResource(R.drawable.remote_1_beninca);
                    break;
                case 0x02:
                    tvBrand.setText("DOORHAN(TRANSMIT TER4/ trnamsitter 2 pro)");
                    iv.setImageResource(R.drawable.remote_2_doorhan);
                    break;
                case 0x03:
                    tvBrand.setText("KEY");
                    iv.setImageResource(R.drawable.remote_3_key);
                    break;
                case 0x04:
                    tvBrand.setText("GBD");
                    iv.setImageResource(R.drawable.remote_4_gbd);
                    break;
                case 0x05:
                    tvBrand.setText("NICE(NICE Flor-s)");
                    iv.setImageResource(R.drawable.remote_5_nice_flor);
                    break;
                case 0x06:
                    tvBrand.setText("DEA");
                    iv.setImageResource(R.drawable.remote_6_dea);
                    break;
                case 0x07:
                    tvBrand.setText("PECCinin");
                    iv.setImageResource(R.drawable.remote_7_peccinin);
                    break;
                case 0x08:
                    tvBrand.setText("FADINI");
                    iv.setImageResource(R.drawable.remote_8_fadini);
                    break;
                case 0x09:
                    tvBrand.setText("EQUO");
                    iv.setImageResource(R.drawable.remote_9_equo);
                    break;
                case 0x0A:
                    tvBrand.setText("Sommer");
                    iv.setImageResource(R.drawable.remote_10_sommer);
                    break;
                case 0x0B:
                    tvBrand.setText("HORMAN EcoStar (EcoStar RSC2-433)");
                    iv.setImageResource(R.drawable.remote_11_horman_ecostar);
                    break;
                case 0x0C:
                    tvBrand.setText("V2");
                    iv.setImageResource(R.drawable.remote_12_v2);
                    break;
                case 0x0D:
                    // Several labels in this table are spelled differently from the same code
                    // elsewhere, for example 0x0D, 0x16 to 0x18, 0x26, 0x28 and 0x29. Any change
                    // to a label has to be made per table.
                    tvBrand.setText("ATA-PTX4(PTX-4)");
                    iv.setImageResource(R.drawable.remote_13_ata);
                    break;
                case 0x0E:
                    tvBrand.setText("Motorline");
                    iv.setImageResource(R.drawable.remote_14_motorline);
                    break;
                case 0x0F:
                    tvBrand.setText("Centurion(NOVA)");
                    iv.setImageResource(R.drawable.remote_15_centurion);
                    break;
                case 0x10:
                    tvBrand.setText("HiLand");
                    iv.setImageResource(R.drawable.remote_16_hiland);
                    break;
                case 0x11:
                    tvBrand.setText("FAAC(XT4433RC/XT2433RC/XT4868RC/XT2868RC)");
                    iv.setImageResource(R.drawable.remote_17_faac);
                    break;
                case 0x12:
                    tvBrand.setText("YET");
                    iv.setImageResource(R.drawable.remote_18_yet);
                    break;
                case 0x13:
                    tvBrand.setText("BFT(Type:B RCB)");
                    iv.setImageResource(R.drawable.remote_19_bft);
                    break;
                case 0x14:
                    tvBrand.setText("Alutech(AT-4)");
                    iv.setImageResource(R.drawable.remote_20_alutech_at_4);
                    break;
                case 0x15:
                    tvBrand.setText("NICE(SMLIO)");
                    iv.setImageResource(R.drawable.remote_21_nice_smlio);
                    break;
                case 0x16:
                    tvBrand.setText("CAME TOP.NA(TOP-432NA)");
                    iv.setImageResource(R.drawable.remote_22_came_top_na);
                    break;
                case 0x17:
                    tvBrand.setText("CAME TOP.EE(TOP-432EE)");
                    iv.setImageResource(R.drawable.remote_23_came_top_ee);
                    break;
                case 0x18:
                    tvBrand.setText("CAME TOP.EV(TOP-432EV)");
                    iv.setImageResource(R.drawable.remote_24_came_top_ev);
                    break;
                case 0x19:
                    tvBrand.setText("HS1527");
                    rlResistance.setVisibility(View.VISIBLE);
                    int type25 = remoteController.getRemotespeed();
                    if (type25 == 1) {
                        tvResistance.setText("180K");
                    } else if (type25 == 2) {
                        tvResistance.setText("270K");
                    } else if (type25 == 3) {
                        tvResistance.setText("430K");
                    }
                    iv.setImageResource(R.drawable.remote_25_hs1527);
                    break;
                case 0x1a:
                    tvBrand.setText("HT6P20D");
                    rlResistance.setVisibility(View.VISIBLE);
                    int type26 = remoteController.getRemotespeed();
                    if(type26 == 1){
                        tvResistance.setText("1.4M");
                    }else if(type26 == 2){
                        tvResistance.setText("2.2M");
                    }else if(type26 == 3){
                        tvResistance.setText("3.3M");
                    }
                    iv.setImageResource(R.drawable.remote_26_ht6p20d);
                    break;
                case 0x1b:
                    tvBrand.setText("SMC5326");
                    rlResistance.setVisibility(View.VISIBLE);
                    int type27 = remoteController.getRemotespeed();
                    if (type27 == 1) {
                        tvResistance.setText("560K");
                    } else if (type27 == 2) {
                        tvResistance.setText("620K");
                    } else if (type27 == 3) {
                        tvResistance.setText("820K");
                    }
                    iv.setImageResource(R.drawable.remote_27_smc5326);
                    // For project 7 these codes are decoded through the a127 flag. Any other
                    // project number that reaches this table sets no flag, so the bars show
                    // basecode's initial zeros.
                    rlID.setVisibility(View.VISIBLE);
                    seek1.setProgress(basecode[0]);
                    seek2.setProgress(basecode[1]);
                    seek3.setProgress(basecode[2]);
                    seek4.setProgress(basecode[3]);
                    seek5.setProgress(basecode[4]);
                    seek6.setProgress(basecode[5]);
                    seek7.setProgress(basecode[6]);
                    seek8.setProgress(basecode[7]);
                    rlID9.setVisibility(View.GONE);
                    rlID10.setVisibility(View.GONE);
                    break;
                case 0x1c:
                    tvBrand.setText("PT2262");
                    rlResistance.setVisibility(View.VISIBLE);
                    int type28 = remoteController.getRemotespeed();
                    if (type28 == 1) {
                        tvResistance.setText("1.2M");
                    } else if (type28 == 2) {
                        tvResistance.setText("3.3M");
                    } else if (type28 == 3) {
                        tvResistance.setText("4.7M");
                    }
                    iv.setImageResource(R.drawable.remote_28_pt2262);
                    // Same as 0x1B: real digits only for project 7, zeros for any other project
                    // that falls into this table.
                    rlID.setVisibility(View.VISIBLE);
                    seek1.setProgress(basecode[0]);
                    seek2.setProgress(basecode[1]);
                    seek3.setProgress(basecode[2]);
                    seek4.setProgress(basecode[3]);
                    seek5.setProgress(basecode[4]);
                    seek6.setProgress(basecode[5]);
                    seek7.setProgress(basecode[6]);
                    seek8.setProgress(basecode[7]);
                    rlID9.setVisibility(View.GONE);
                    rlID10.setVisibility(View.GONE);
                    break;
                case 0x1d:
                    tvBrand.setText("AUSTDOOR");
                    iv.setImageResource(R.drawable.remote_29_austdoor);
                    break;
                case 0x1e:
                    tvBrand.setText("F9");
                    iv.setImageResource(R.drawable.remote_30_f9);
                    break;
                case 0x1f:
                    tvBrand.setText("6225 V6");
                    iv.setImageResource(R.drawable.remote_31_6225);
                    break;
                case 0x20:
                    tvBrand.setText("YS-1895R");
                    iv.setImageResource(R.drawable.remote_32_ys_1895r);
                    break;
                case 0x21:
                    tvBrand.setText("YH-1A2");
                    iv.setImageResource(R.drawable.remote_33_yh_1a2);
                    break;
                case 0x22:
                    tvBrand.setText("YH-1B2");
                    iv.setImageResource(R.drawable.remote_34_yh_1b2);
                    break;
                case 0x23:
                    tvBrand.setText("HY-26LLC");
                    iv.setImageResource(R.drawable.remote_35_hy_26llc);
                    break;
                case 0x24:
                    tvBrand.setText("JS-N23AA");
                    iv.setImageResource(R.drawable.remote_36_js_n23aa);
                    break;
                case 0x25:
                    tvBrand.setText("SJ-2010");
                    iv.setImageResource(R.drawable.remote_37_sj2010);
                    break;
                case 0x26:
                    tvBrand.setText("HD-08/JS-909B");
                    iv.setImageResource(R.drawable.remote_38_hd_08_js_909b);
                    break;
                case 0x27:
                    tvBrand.setText("YH/JS979-A2");
                    iv.setImageResource(R.drawable.remote_39_yh_js979_a2);
                    break;
                case 0x28:
                    tvBrand.setText("HS/ JS979-AA");
                    iv.setImageResource(R.drawable.remote_40_hs_js_979_aa);
                    break;
                case 0x29:
                    tvBrand.setText("TY/ JS979-AA");
                    iv.setImageResource(R.drawable.remote_41_ty_js979_aa);
                    break;
                case 0x2a:
                    // Code 0x2a is the last code in this table. Anything above it falls out of the
                    // switch with nothing set.
                    tvBrand.setText("AUTOZON");
                    iv.setImageResource(R.drawable.autozon);
                    break;
            }
        }
    }


    /**
     * Handles clicks for the single view registered in onCreate.
     */
    @Override
    public void onClick(View v) {
        // Switch on the view id with a single case. Any other id would do nothing, but no other
        // view is registered.
        switch (v.getId()){
            case R.id.rf_converter_remote_controller_message_back_btn:
                // Closes the screen. Nothing is saved or returned, because the screen never
                // changes any data.
                finish();
                break;
        }
    }

    /**
     * Turns the remote id into display digits for the brand codes that show an ID row. First it
     * sets six 0/1 flags from the project number and brand code. The four tri-state flags decode
     * the low 16 bits of the id into eight digits in basecode. b9 and g7 copy single bits into ten
     * digits in basecode2. With no flag set, both arrays keep their zeros. It reads deviceProject
     * and remoteController, so it must run after onCreate has set them.
     */
    private void disintegrateFixedCode() {
        // Each flag is 1 only when the project and brand code match the cases in
        // setRemoteController that display that kind of code.
        int a127,p2260,p2262,g7,b9,pt2262;
        // a127 covers project 7 with codes 0x1B and 0x1C, the two ID-row codes of the catch-all
        // table.
        a127 = ((deviceProject == 7)&&(remoteController.getRemoteBrand() == 0x1B||remoteController.getRemoteBrand() == 0x1C))?1:0;
        // p2260 covers project 8 with codes 0x14 and 0x15, the ID-row codes of the project 8
        // table.
        p2260 = ((deviceProject == 8)&&(remoteController.getRemoteBrand() == 0x14||remoteController.getRemoteBrand() == 0x15))?1:0;
        // Tri-state for brand 0x1B in projects 9 to 13 and 15 to 17.
        p2262 = (((deviceProject == 9)||(deviceProject == 10)||(deviceProject == 12)||(deviceProject == 13)||(deviceProject == 15)||(deviceProject == 11)||(deviceProject == 16)||(deviceProject == 17))&&(remoteController.getRemoteBrand() == 0x1B))?1:0;
        // pt2262 lists the same projects as p2262, but for code 0x1C. Both flags lead to the same
        // tri-state decoding below.
        pt2262 = (((deviceProject == 9)||(deviceProject == 10)||(deviceProject == 12)||(deviceProject == 13)||(deviceProject == 15)||(deviceProject == 11)||(deviceProject == 16)||(deviceProject == 17))&&(remoteController.getRemoteBrand() == 0x1C))?1:0;
        // b9 marks code 0x35 in the same project list. It selects the straight 10-bit copy into
        // basecode2.
        b9 = (((deviceProject == 9)||(deviceProject == 10)||(deviceProject == 12)||(deviceProject == 13)||(deviceProject == 15)||(deviceProject == 11)||(deviceProject == 16)||(deviceProject == 17))&&(remoteController.getRemoteBrand() == 0x35))?1:0;
        // g7 marks code 0x36 in the same project list. It selects the copy that skips bit 9 and
        // stores bit 10 as digit 9.
        g7 = (((deviceProject == 9)||(deviceProject == 10)||(deviceProject == 12)||(deviceProject == 13)||(deviceProject == 15)||(deviceProject == 11)||(deviceProject == 16)||(deviceProject == 17))&&(remoteController.getRemoteBrand() == 0x36))?1:0;
        // The flags cannot both be 1, because each pairs a different project set with a different
        // brand code, so at most one branch runs. If none is set, nothing is written.
        if (a127 == 1 || p2260 == 1 || p2262 == 1 || pt2262 == 1){
            // tri-state code: matching bits of the high and low id bytes give 0, 1 or 2
            int fixedcode = remoteController.getRemoteId();
            // Only the low 16 bits of the id are used. fixedcode1 is bits 8 to 15 and fixedcode2
            // is bits 0 to 7, and the 0xff mask drops every higher bit, including the sign of a
            // negative id.
            int fixedcode1,fixedcode2;
            fixedcode1 = ((fixedcode >> 8) & 0xff);
            fixedcode2 = (fixedcode & 0xff);
            // Digit i comes from bit i of both bytes, lowest bit first. For id 0x0102 the high
            // byte is 0x01 and the low byte 0x02. Bit 0 is (1,0), giving 0; bit 1 is (0,1), giving
            // 1; bits 2 to 7 are (0,0), giving 2. So basecode becomes 0,1,2,2,2,2,2,2.
            for (int i=0;i<8;i++) {
                int m1 = fixedcode1 & 1;
                int m2 = fixedcode2 & 1;
                if (m1 == 1 && m2 == 0) {
                    basecode[i] = 0;
                } else if (m1 == 0 && m2 == 1) {
                    basecode[i] = 1;
                } else if (m1 == 0 && m2 == 0) {
                    basecode[i] = 2;
                } else {
                    // Both bits set also gives 0, the same digit as the (1,0) pair, so the bars
                    // cannot tell these two bit pairs apart.
                    basecode[i] = 0;
                }
                // Both bytes shift right after each pass so the next pass reads the next bit. The
                // values stay non-negative because of the earlier mask, so the shift brings in
                // zeros.
                fixedcode1 >>= 1;
                fixedcode2 >>= 1;
            }
        }else if (b9 == 1){
            // binary switches taken from the lowest id bits
            String code10 =Integer.toBinaryString(remoteController.getRemoteId());
            // Left-padding to 16 characters keeps charAt in range for small ids. For id 5, the
            // string "101" would make index-1-i negative from i = 3 on. After padding, the ten
            // reads below always fall inside the string.
            while (code10.length() < 16){
                code10 = "0"+code10;
            }
            // Counting back from the end makes digit i equal to bit i whatever the string length.
            // An id above 16 bits, or a negative id, whose binary string is 32 characters long,
            // still yields its lowest bits.
            int index = code10.length();
            for (int i=0;i<10;i++){
                // Each character is '0' or '1', so parseInt gives 0 or 1, and the byte cast keeps
                // that value. For example, id 0x205 (1000000101) gives basecode2 =
                // 1,0,1,0,0,0,0,0,0,1.
                basecode2[i] = (byte)Integer.parseInt(""+code10.charAt(index-1-i));
            }
        }else if (g7 == 1){
            // The same padding as the b9 branch. Here it matters even more, because the last read
            // reaches the eleventh character from the end, which a short string would not have.
            String code10 =Integer.toBinaryString(remoteController.getRemoteId());
            while (code10.length() < 16){
                code10 = "0"+code10;
            }
            int index = code10.length();
            // Only bits 0 to 8 go into digits 0 to 8. Digit 9 is filled separately below.
            for (int i=0;i<9;i++){
                basecode2[i] = (byte)Integer.parseInt(""+code10.charAt(index-1-i));
            }
            // Digit 9 takes bit 10, since index-11 is the eleventh character from the end, so bit
            // 9 of the id is not copied. For example, id 0x600 has bits 9 and 10 set and gives
            // basecode2[9] = 1 with digits 0 to 8 all 0, while id 0x200 gives all zeros.
            basecode2[9] = (byte)Integer.parseInt(""+code10.charAt(index-11));
        }
    }
}
