/*
 * Lets the user choose an image for each of four key buttons of a switch device and stores the
 * choice per device MAC. onCreate loads an Icon saved under "ICONS_" plus the MAC, or makes one
 * with all four slots at -1, and initView paints each radio button from it. The grid lists the
 * MainDefine.RF_KEY_SELECTOR images. Checking a radio button sets currentPosition, and a later
 * grid tap writes that cell's index into the matching Icon slot and repaints that button. Save
 * writes the Icon back and closes, while reset writes an all -1 Icon at once and restores the text
 * labels.
 */
package com.cydeno.safemate.UI;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.cydeno.safemate.Model.Icon;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SharePreferenceUtils;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceSwitchControl402YJAdvancedActivity extends AppCompatActivity implements View.OnClickListener{

    private GridView gridView;
    private ImageButton ibtnBack;
    private ImageButton ibtnReset;
    private Button btnSave;
    private String deviceMac;
    private Icon icon;
    private RadioButton rbtn1;
    private RadioButton rbtn2;
    private RadioButton rbtn3;
    private RadioButton rbtn4;
    /**
     * Holds 0 to 3 and selects which of rbtn1 to rbtn4 a grid tap edits; it starts at 0, so taps
     * made before any radio change go to the first button.
     */
    private int currentPosition = 0;  //用于标记当前是哪个模块
    private RadioGroup rg;
    /**
     * The same key fills each grid item map and is the SimpleAdapter "from" column, so both uses
     * must match for the image to bind.
     */
    private static final String SWITCH_CONTROLLER_KEY_IMAGE = "switch_controller_key_image";

    /**
     * The grid position is used as an index into RF_KEY_CHECKABLE, so that array is read in step
     * with RF_KEY_SELECTOR by position. For example, tapping the third cell (position 2) while
     * currentPosition is 1 sets rbtn2 to RF_KEY_CHECKABLE[2], clears "L2" and stores 2 in pos2.
     * These changes stay in memory until save.
     */
    private AdapterView.OnItemClickListener switchcontrollerkeyimagelistener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (currentPosition) {
                case 0:
                    rbtn1.setBackgroundResource(MainDefine.RF_KEY_CHECKABLE[position]);
                    rbtn1.setText("");
                    icon.setPos1(position);
                    break;
                case 1:
                    rbtn2.setBackgroundResource(MainDefine.RF_KEY_CHECKABLE[position]);
                    rbtn2.setText("");
                    icon.setPos2(position);
                    break;
                case 2:
                    rbtn3.setBackgroundResource(MainDefine.RF_KEY_CHECKABLE[position]);
                    rbtn3.setText("");
                    icon.setPos3(position);
                    break;
                case 3:
                    rbtn4.setBackgroundResource(MainDefine.RF_KEY_CHECKABLE[position]);
                    rbtn4.setText("");
                    icon.setPos4(position);
                    break;
            }
        }
    };

    /**
     * Turns the checked button id into the slot index used by the grid listener; any other id
     * leaves currentPosition unchanged.
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.radiobtn1:
                    currentPosition = 0;
                    break;
                case R.id.radiobtn2:
                    currentPosition = 1;
                    break;
                case R.id.radiobtn3:
                    currentPosition = 2;
                    break;
                case R.id.radiobtn4:
                    currentPosition = 3;
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_switch_control402_yjadvanced);
        deviceMac = getIntent().getStringExtra("device_mac");
        // The "ICONS_" plus MAC key is shared with save and reset in onClick. When nothing is
        // stored, the four -1 slots mean no image has been chosen.
        icon = (Icon) SharePreferenceUtils.getObject(this,"ICONS_"+deviceMac);
        if(icon == null){
            icon = new Icon(-1,-1,-1,-1);
        }
        initView();
    }

    private void initView(){
        ibtnBack = (ImageButton)findViewById(R.id.switch_controller_key_setting_back_btn);
        ibtnBack.setOnClickListener(this);
        ibtnReset = (ImageButton)findViewById(R.id.switch_controller_reset);
        ibtnReset.setOnClickListener(this);
        rg = (RadioGroup)findViewById(R.id.radiogroup);
        rbtn1 = (RadioButton)findViewById(R.id.radiobtn1);
        rbtn2 = (RadioButton)findViewById(R.id.radiobtn2);
        rbtn3 = (RadioButton)findViewById(R.id.radiobtn3);
        rbtn4 = (RadioButton)findViewById(R.id.radiobtn4);
        // A slot of -1 shows the default checkable drawable with its text label (L1, L2, M1, M2).
        // Any other value indexes RF_KEY_CHECKABLE and clears the text, so only the image shows.
        if (icon.getPos1() == -1) {
            rbtn1.setBackgroundResource(R.drawable.smart_switch_control_checkable);
            rbtn1.setText("L1");
        } else {
            rbtn1.setBackgroundResource(MainDefine.RF_KEY_CHECKABLE[icon.getPos1()]);
            rbtn1.setText("");
        }
        if (icon.getPos2() == -1) {
            rbtn2.setBackgroundResource(R.drawable.smart_switch_control_checkable);
            rbtn2.setText("L2");
        } else {
            rbtn2.setBackgroundResource(MainDefine.RF_KEY_CHECKABLE[icon.getPos2()]);
            rbtn2.setText("");
        }
        if (icon.getPos3() == -1) {
            rbtn3.setBackgroundResource(R.drawable.smart_switch_control_checkable);
            rbtn3.setText("M1");
        } else {
            rbtn3.setBackgroundResource(MainDefine.RF_KEY_CHECKABLE[icon.getPos3()]);
            rbtn3.setText("");
        }
        if (icon.getPos4() == -1) {
            rbtn4.setBackgroundResource(R.drawable.smart_switch_control_checkable);
            rbtn4.setText("M2");
        } else {
            rbtn4.setBackgroundResource(MainDefine.RF_KEY_CHECKABLE[icon.getPos4()]);
            rbtn4.setText("");
        }
        rg.setOnCheckedChangeListener(onCheckedChangeListener);
        btnSave = (Button)findViewById(R.id.switch_controller_key_setting_save_btn);
        btnSave.setOnClickListener(this);
        gridView = (GridView)findViewById(R.id.switch_controller_key_setting_image_gridview);
        refreshKeyImageGridView();

    }
    private void refreshKeyImageGridView() {

        // With no selector images the grid is emptied and no click listener is attached, so no
        // image can be assigned.
        if((MainDefine.RF_KEY_SELECTOR == null) || (MainDefine.RF_KEY_SELECTOR.length <= 0)){
            gridView.setAdapter(null);
            return;
        }

        // Each grid item is a one-entry map from the key to a drawable id, which SimpleAdapter
        // sets as the image resource of gridview_image.
        ArrayList<HashMap<String,Integer>> keyimagearraylist = new ArrayList<HashMap<String,Integer>>();
        for(int key_image: MainDefine.RF_KEY_SELECTOR){
            HashMap<String,Integer> itemhashmap = new HashMap<String,Integer>();
            itemhashmap.put(SWITCH_CONTROLLER_KEY_IMAGE, key_image);
            keyimagearraylist.add(itemhashmap);
        }

        SimpleAdapter simpleadapter = new SimpleAdapter(this, keyimagearraylist,
                R.layout.remote_controller_key_image_gridview_item, new String[]{SWITCH_CONTROLLER_KEY_IMAGE},
                new int[]{R.id.gridview_image});
        gridView.setAdapter(simpleadapter);
        gridView.setOnItemClickListener(switchcontrollerkeyimagelistener);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.switch_controller_key_setting_back_btn:
                // Leaves without writing, so grid choices made since opening are discarded.
                finish();
                break;

            case R.id.switch_controller_key_setting_save_btn:
                // Persists the in-memory Icon, including every slot changed by grid taps.
                SharePreferenceUtils.putObject(this, "ICONS_" + deviceMac, icon);
                finish();
                break;
            case R.id.switch_controller_reset:
                // Unlike grid taps, a reset is written at once without needing save. Checking
                // rbtn1 fires the radio listener, which moves currentPosition back to 0.
                icon = new Icon(-1,-1,-1,-1);
                SharePreferenceUtils.putObject(this, "ICONS_" + deviceMac, icon);
                rbtn1.setBackgroundResource(R.drawable.smart_switch_control_checkable);
                rbtn1.setText("L1");
                rbtn1.setChecked(true);
                rbtn2.setBackgroundResource(R.drawable.smart_switch_control_checkable);
                rbtn2.setText("L2");
                rbtn3.setBackgroundResource(R.drawable.smart_switch_control_checkable);
                rbtn3.setText("M1");
                rbtn4.setBackgroundResource(R.drawable.smart_switch_control_checkable);
                rbtn4.setText("M2");
        }
    }
}
