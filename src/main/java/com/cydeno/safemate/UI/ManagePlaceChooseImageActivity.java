/*
 * Shows nine preset place pictures and returns the tapped row's index to the caller with result
 * code 4, then closes. Tapping the last row instead needs storage permission and then opens the
 * system image chooser; the picked image's URI is returned together with index 8. The
 * permissionReady flag is shared by the item click, the permission check and the permission result
 * callback. So the chooser opens straight from the click only when permission is already held;
 * otherwise it opens from onRequestPermissionsResult once every requested permission is granted.
 */
package com.cydeno.safemate.UI;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.velvilia.permissionsxk.PermissionsXK;
import com.velvilia.permissionsxk.StateResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagePlaceChooseImageActivity extends BaseUI implements View.OnClickListener {
    /**
     * Links the requestPermissions calls in checkAndRequestPermission to the matching branch in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 0x01;

    /**
     * Set to true only by a granted storage check or by a result in which every requested
     * permission was granted.
     */
    private boolean permissionReady = false;

    private ImageButton backbtn;
    private ListView imagelistview;
    private SystemManager sysManager;

    /**
     * Parallel to mnames: row i shows mimages[i] with mnames[i], and i is the index returned to
     * the caller, so changing the order changes the returned values.
     */
    private int[] mimages={
        R.drawable.place_sitting_room,  R.drawable.place_bed_room,      R.drawable.place_kitchen,
        R.drawable.place_bath_room,     R.drawable.place_study_room,    R.drawable.place_dining_room,
        R.drawable.place_garage,        R.drawable.place_courtyard,     R.drawable.place_default_room
    };
    /**
     * Its length sets the row count in initView; it must not exceed mimages, or mimages[i] goes
     * out of range.
     */
    private int[] mnames={
        R.string.manage_place_choose_image_sitting_room, R.string.manage_place_choose_image_bed_room,
        R.string.manage_place_choose_image_kitchen,      R.string.manage_place_choose_image_bath_room,
        R.string.manage_place_choose_image_study_room,   R.string.manage_place_choose_image_dining_room,
        R.string.manage_place_choose_image_garage,       R.string.manage_place_choose_image_courtyard,
        R.string.manage_place_choose_image_custom,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_place_choose_image);

        initSystemManager();
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // Starts true and any denied entry clears it; for example, on Android 6 to 12 both
                // read and write are requested, and one denial keeps the chooser closed.
                permissionReady = true;
                for(int i=0;i<permissions.length;i++) {
                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        permissionReady = false;
                    }
                }

                if(permissionReady) {
                    // Opens the chooser that the item click could not open, because the permission
                    // dialog returns before the user answers.
                    selectImage();
                }
                break;
        }
    }

    /*
      ***************************************************数据事件******************************************************
      */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manage_place_choose_image_back:
                finish();
                break;
        }
    }

    /*
     ***************************************************私有函数******************************************************
     */
    private void initSystemManager() {
        sysManager = new SystemManager(this);
    }

    private void initView() {
        backbtn = (ImageButton) findViewById(R.id.manage_place_choose_image_back);
        if (backbtn != null) backbtn.setOnClickListener(this);

        imagelistview = (ListView) findViewById(R.id.manage_place_choose_image_list_view);

        // Each map's keys match the from array given to SimpleAdapter, which binds "ItemImage" to
        // the image view and "ItemName" to the text view.
        List<Map<String, Object>>datalist = new ArrayList<Map<String, Object>>();
        for (int i=0; i<mnames.length; i++){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("ItemImage", mimages[i]);
            // The label is resolved to text here because SimpleAdapter binds the map value to the
            // text view as it is.
            map.put("ItemName", getResources().getString(mnames[i]));
            datalist.add(map);
        }
        SimpleAdapter listadapter = new SimpleAdapter(this, datalist, R.layout.manage_place_choose_image_listview_item,
                new String[]{"ItemImage", "ItemName"}, new int[]{ R.id.listview_placeimage, R.id.listview_placename});
        imagelistview.setAdapter(listadapter);
        imagelistview.setOnItemClickListener(chooseimageitemlistener);
    }

    private AdapterView.OnItemClickListener chooseimageitemlistener= new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int index, long arg3) {
            // The last entry is the custom image picked from storage
            if(index == (mimages.length-1)) {
                checkAndRequestPermission();
                // On the first tap without permission, checkAndRequestPermission only shows a
                // dialog and leaves the flag false, so nothing opens here.
                if(permissionReady) {
                    selectImage();
                }
            }
            else {
                Intent resultintent = new Intent();
                // Rows 0 to 7 return their position only; the custom row returns its index from
                // onActivityResult instead.
                resultintent.putExtra("manage_place_choose_image", index);
                setResult(4, resultintent);
                finish();
            }
        }
    };

    private void selectImage() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Request code 124 is the value onActivityResult checks before it reads the picked URI.
        startActivityForResult(Intent.createChooser(intent, "Choose Image"), 124);
    }

    private void checkAndRequestPermission() {
        // The result carries both the grant state and the message shown in the dialog.
        final StateResult permissionstate = PermissionsXK.checkPermissionForStorage(this);

        if(!permissionstate.permissionGranted){
            permissionReady = false;

            AlertDialog.Builder alertdialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.esptouch1_location_permission_title)
                    .setMessage(permissionstate.message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();

                        // Android 13+ with a target of 13+ asks for READ_MEDIA_IMAGES; Android 6
                        // and up otherwise asks for read and write storage; below Android 6
                        // nothing is requested, so no result callback arrives.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                            ActivityCompat.requestPermissions(ManagePlaceChooseImageActivity.this, new String[] { Manifest.permission.READ_MEDIA_IMAGES }, REQUEST_PERMISSION);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ActivityCompat.requestPermissions(ManagePlaceChooseImageActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
                        }
                    });
            alertdialog.show();
        }
        else {
            permissionReady = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves this screen open and sets no result.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 124) {
                // 从相册返回的数据
                if (data != null) {
                    Uri uri = data.getData();
                    if(uri != null) {
                        Log.i("PlaceChooseImage","位置图片 uri===" + uri);
                        Intent resultintent = new Intent();
                        // 8 is the custom row's index (mimages.length - 1), which tells the caller
                        // to read the URI extra.
                        resultintent.putExtra("manage_place_choose_image", 8);
                        resultintent.putExtra("manage_place_choose_image_uri", uri.toString());
                        setResult(4, resultintent);
                        finish();
                    }

                }
            }
        }
    }
}
