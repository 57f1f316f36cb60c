/*
 * Lets the user add a new place, or edit or delete an existing one, and pick either a built-in
 * picture or a cropped custom photo for it. onCreate reads the place type and name from the
 * launching intent. It then loads that type's stored image and description from the local database
 * and fills the form. The type 16777215, the intent default, puts the screen in add mode and hides
 * the delete control. Saving writes the place_type row locally first, then sends the place to the
 * server and, for a custom photo, uploads the saved JPEG. Deleting detaches linked device rows and
 * removes the place row before the server request, and the screen closes only on a successful
 * server callback.
 */
package com.cydeno.safemate.UI;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeletePlaceData;
import com.cydeno.safemate.HTTP.HTTPUpdatePlaceData;
import com.cydeno.safemate.HTTP.HTTPUploadImageFile;
import com.cydeno.safemate.HTTP.JSONParser;
import com.cydeno.safemate.Interface.HTTPDeletePlaceListener;
import com.cydeno.safemate.Interface.HTTPUpdatePlaceListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

import java.io.FileNotFoundException;
import java.lang.reflect.Field;

public class ManagePlaceActivity extends BaseUI implements View.OnClickListener {

    /**
     * Key used to look up, update and delete the place_type row; it stays 16777215 in add mode
     * until addNewPlace assigns a fresh value.
     */
    private int placetype;
    private String placename;
    /**
     * Stored image reference: either a drawable field name or a file name containing .jpg for a
     * custom picture; httpUpdatePlace sends it to the server.
     */
    private String placeimage;
    private String placedescription;
    /**
     * Index picked in the image chooser, or -1 while nothing has been picked; index 8 is the
     * custom photo option, which is cropped before use.
     */
    private int placeposition = -1;

    /**
     * Decoded cropped photo; when non-null, saving writes it to storage and uploads it. It is
     * recycled when a built-in choice replaces it and when the activity is destroyed.
     */
    private Bitmap placebitmap = null;
    /**
     * Name under which placebitmap was saved, place_image_<type>.jpg; reset to null on a built-in
     * choice so httpUpdatePlace falls back to mimagenames.
     */
    private String placebitmapname = null;

    private ImageButton backbtn;
    private TextView titletext;
    private ImageButton deletebtn;
    private EditText nameedit;
    private EditText descriptionedit;
    private ImageView imageview;
    private TextView imagetext;
    private Button savebtn;

    /**
     * Built-in place pictures indexed by chooser position; must stay in the same order as
     * mimagenames so one position maps to both a drawable and its stored name.
     */
    private int mimages[] = {R.drawable.place_sitting_room,R.drawable.place_bed_room,R.drawable.place_kitchen,R.drawable.place_bath_room,
            R.drawable.place_study_room,R.drawable.place_dining_room,R.drawable.place_garage,R.drawable.place_courtyard,R.drawable.place_default_room};
    /**
     * Names stored locally and sent to the server for built-in pictures; initView turns them back
     * into drawables by reflection on R.drawable.
     */
    private String mimagenames[] = {"place_sitting_room","place_bed_room","place_kitchen","place_bath_room","place_study_room",
            "place_dining_room","place_garage","place_courtyard","place_default_room"};

    private SystemManager sysManager;
    private CustomDialog progressdialog;

    private JSONParser jsonparser = new JSONParser();

    private Database mdatabase;

    /**
     * File URI the crop step writes to and onActivityResult decodes from; set in cropImage before
     * the crop activity starts.
     */
    private Uri cropuri;
    private Class<R.drawable> imageclass = R.drawable.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_place);

        // Order matters: the intent must set placetype before the database lookup, and initView
        // needs the loaded placeimage and placedescription plus sysManager for the custom image
        // path.
        getIntentExtra();
        initDatebase();
        initSystemManager();
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the custom photo's pixel memory; the field is only non-null after a crop result
        // was decoded.
        if(placebitmap!=null)
            placebitmap.recycle();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.manage_place_back:
                finish();
                break;
            case R.id.manage_place_delete_btn:
                CustomDialog customdialog = new CustomDialog(this);
                customdialog.setTitle(R.string.custom_dialog_warn_title_text);
                // The message is built from prefix text, the place name taken from the intent,
                // then suffix text.
                customdialog.setMessage(getString(R.string.manage_place_delete_place_dialog_message1)+placename+getString(R.string.manage_place_delete_place_dialog_message2));
                customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog customdialog) {
                       // The local delete runs inside httpDeletePlace before the server request,
                       // so the place is already gone locally whatever the request returns.
                       httpDeletePlace();
                       customdialog.dismiss();
                    }
                });
                customdialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog customdialog) {
                        customdialog.dismiss();
                    }
                });
                customdialog.setCanceledOnTouchOutside(false);
                customdialog.show();
                break;
            case R.id.manage_place_image_image_btn:
                Intent intent = new Intent();
                intent.setClass(this,ManagePlaceChooseImageActivity.class);
                // Request code 111 is matched in onActivityResult to read the chosen picture
                // position.
                startActivityForResult(intent,111);
                break;
            case R.id.manage_place_save_btn:
                // An empty name blocks saving: the warning dialog is shown and the switch exits
                // without touching the database.
                if(nameedit.getText().toString().equals("")){
                    CustomDialog dialog = new CustomDialog(ManagePlaceActivity.this);
                    dialog.setTitle(R.string.custom_dialog_warn_title_text);
                    dialog.setMessage(R.string.manage_place_image_dialog_name_empty);
                    dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog customdialog) {
                            customdialog.dismiss();
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    break;
                }
                // Add mode requires a picture choice; in edit mode placeposition -1 simply keeps
                // the existing picture.
                if(placetype==16777215) // 添加新功能区域
                {
                    if(placeposition == -1)
                    {
                        CustomDialog dialog = new CustomDialog(ManagePlaceActivity.this);
                        dialog.setTitle(R.string.custom_dialog_warn_title_text);
                        dialog.setMessage(R.string.manage_place_image_dialog_image_empty);
                        dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                            @Override
                            public void onClick(CustomDialog customdialog) {
                                customdialog.dismiss();
                            }
                        });
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        break;
                    }
                    addNewPlace();
                }
                else // 编辑功能区域
                    editPlace();

                break;
            default:
                break;
        }
    }

    private void getIntentExtra(){
        Intent intent = getIntent();
        // A missing extra yields 16777215, which the rest of the class treats as add mode.
        placetype = intent.getIntExtra("manage_place_type",16777215);
        placename = intent.getStringExtra("manage_place_name");
        MainDefine.DEBUG_PRINTLN("->Place placename = "+placename+"; placetype ="+placetype);
    }

    private void initDatebase() {
        mdatabase = new Database(this);
        mdatabase.open();
        String columns[] = {"place_image","description"};
        // Looks up the place_type row by its type key; when no row matches, as in add mode,
        // placeimage and placedescription remain null.
        Cursor cursor = mdatabase.queryData("place_type",columns,"place_type",placetype);
        if(cursor.moveToFirst()){
            placeimage = cursor.getString(cursor.getColumnIndex("place_image"));
            placedescription =  cursor.getString(cursor.getColumnIndex("description"));
        }
        // The connection is closed right after loading; each later save or delete opens it again.
        mdatabase.close();
    }

    private void initSystemManager(){
        sysManager = new SystemManager(this);
    }

    private void initView(){
        backbtn = (ImageButton) findViewById(R.id.manage_place_back);
        if(backbtn!=null)
            backbtn.setOnClickListener(this);
        titletext = (TextView) findViewById(R.id.manage_place_title);
        deletebtn = (ImageButton) findViewById(R.id.manage_place_delete_btn);
        if(deletebtn!=null)
            deletebtn.setOnClickListener(this);
        nameedit = (EditText) findViewById(R.id.manage_place_name_edit);
        descriptionedit = (EditText) findViewById(R.id.manage_place_description_edit);
        imageview = (ImageView) findViewById(R.id.manage_place_image_image_btn);
        if(imageview!=null)
            imageview.setOnClickListener(this);
        imagetext = (TextView) findViewById(R.id.manage_place_image_image_text);
        savebtn = (Button) findViewById(R.id.manage_place_save_btn);
        if(savebtn!=null)
            savebtn.setOnClickListener(this);
        // Edit mode fills the form from the intent's name and the loaded row; the stored image is
        // either a custom JPEG file or a drawable name.
        if(placetype !=16777215) // 功能区域编辑模式
        {
            titletext.setText(R.string.manage_edit_place_navigation_bar_title);
            nameedit.setText(placename);
            descriptionedit.setText(placedescription);
            // A name containing .jpg past its first character marks a custom photo, e.g.
            // place_image_17.jpg gives index 14, which is above 0.
            if(placeimage.indexOf(".jpg")>0) // 自定义图片
            {
                // Reads place_image_<type>.jpg from the account's image folder; a null result
                // falls back to the default room picture.
                Bitmap bitmap = checkCustomPlaceImage();
                if(bitmap != null)
                    imageview.setImageBitmap(bitmap);
                else
                    imageview.setImageResource(R.drawable.place_default_room);
            }
            else
            {
                int imageid = R.drawable.place_default_room;
                try {
                    // Reflection finds the static R.drawable field named by placeimage, e.g.
                    // place_kitchen, and reads its int id; an unknown name is caught and leaves
                    // the default room picture.
                    Field field = imageclass.getDeclaredField(placeimage);
                    imageid = field.getInt(null);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
                imageview.setImageResource(imageid);
            }

        }
        else
        {
            // Add mode also hides the whole container that holds the delete button, since no
            // stored place exists yet.
            titletext.setText(R.string.manage_add_place_navigation_bar_title);
            ((View) deletebtn.getParent()).setVisibility(View.GONE);
        }

    }

    private void addNewPlace(){
        // Custom images live in a per-account folder under the storage root, keyed by the current
        // account.
        final String imagesPath = PhoneBase.getSDCardPath()+ "/yet/images/"+ sysManager.getSharedCurrentAccount();
        mdatabase.open();
        // New types come from a shared counter, the stored maximum plus one, written back at once
        // so the next added place differs, e.g. maximum 20 gives type 21 and stores 21.
        placetype = sysManager.getSharedPlaceMaxType() + 1;
        sysManager.setSharedPlaceMaxType(placetype);
        if(placebitmap!=null)
        {
            // The file name embeds the new type, so checkCustomPlaceImage can find it later from
            // the type alone.
            placebitmapname = "place_image_"+placetype+".jpg";
            PhoneBase.saveBitmapToSD(placebitmap,imagesPath,placebitmapname);
            mdatabase.insertPlaceTypeData(nameedit.getText().toString(),placebitmapname,
                    descriptionedit.getText().toString(),placetype,0);
        }
        else
        {
            // No custom photo means a built-in choice; onClick has already rejected placeposition
            // -1 in add mode, so a chooser index is present here.
            mdatabase.insertPlaceTypeData(nameedit.getText().toString(),mimagenames[placeposition],
                    descriptionedit.getText().toString(),placetype,0);
        }

        // The row is written and the connection closed before the network calls, which then use
        // the newly assigned placetype.
        mdatabase.close();
        httpUpdatePlace();
        // The upload path must match where saveBitmapToSD wrote the file: the same folder and
        // placebitmapname.
        if(placebitmap!=null)
        {
            final String path = imagesPath+"/"+placebitmapname;
            uploadImageFile(path);
        }

    }

    private void editPlace(){
        final String imagespath = PhoneBase.getSDCardPath() + "/yet/images/" + sysManager.getSharedCurrentAccount();
        ContentValues cv = null;
        mdatabase.open();
        cv = new ContentValues();
        cv.put("place_name",nameedit.getText().toString());
        cv.put("description",descriptionedit.getText().toString());
        // The image column is only rewritten when a new picture was picked; otherwise only name
        // and description change.
        if(placeposition != -1)
        {
            if(placebitmap!=null)
            {
                // Reuses the current type in the file name, so the photo is saved under the same
                // name checkCustomPlaceImage reads for this type.
                placebitmapname = "place_image_"+placetype+".jpg";
                PhoneBase.saveBitmapToSD(placebitmap,imagespath,placebitmapname);
                cv.put("place_image",placebitmapname);
            }
            else
            {
                cv.put("place_image",mimagenames[placeposition]);
            }
        }

        // Updates the row whose place_type column equals the current type.
        mdatabase.updateData("place_type",cv,"place_type",placetype);
        mdatabase.close();

        httpUpdatePlace();
        if(placebitmap!=null)
        {
            final String path = imagespath + "/" + placebitmapname;
            uploadImageFile(path);
        }

    }

    private void httpUpdatePlace(){
        // Takes the current form values so the server receives what was just saved locally.
        placename = nameedit.getText().toString();
        placedescription = descriptionedit.getText().toString();
        // With no new picture, placeimage keeps the value loaded in initDatebase; in add mode a
        // picture has always been picked before this runs.
        if(placeposition!=-1) // 区域图片有改变
        {
            if(placebitmapname!=null) // 自定义图片
                placeimage = placebitmapname;
            else
                placeimage = mimagenames[placeposition];
        }
        HTTPUpdatePlaceData updateplace = new HTTPUpdatePlaceData(this);
        updateplace.setHTTPUpdatePlaceDataListener(updateplacelstener);
        // Sends the account from shared settings and null as the second argument; the listener
        // below decides whether the screen closes.
        updateplace.startHTTPUpdatePlaceData(sysManager.getSharedCurrentAccount(),null,placetype,
                placename,placeimage,placedescription);
    }

    /**
     * Success closes the screen; failure leaves it open with the form intact while the local
     * database already holds the saved values.
     */
    private HTTPUpdatePlaceListener updateplacelstener = new HTTPUpdatePlaceListener() {

        @Override
        public void onHttpUpdatePlaceDataSuccess() {
            finish();
        }

        @Override
        public void onHttpUpdatePlaceDataFailed() {
        }
    };

    private void uploadImageFile(String imagefilepath){
        // Started without a listener, so the upload result has no effect on whether the screen
        // closes.
        new HTTPUploadImageFile(this).startHTTPUploadImageFile(imagefilepath);
    }

    private void httpDeletePlace()
    {
        // A new HTTPDeletePlaceData is created per request, keyed only by placetype.
        deletePlaceFromDatabase();
        HTTPDeletePlaceData deleteplace = new HTTPDeletePlaceData(this);
        deleteplace.setHTTPDeletePlaceDataListener(deleteplacelistener);
        deleteplace.startHTTPDeletePlaceData(placetype);
    }

    /**
     * As with the update listener, only success finishes the activity.
     */
    private HTTPDeletePlaceListener deleteplacelistener = new HTTPDeletePlaceListener() {

        @Override
        public void onHttpDeletePlaceDataSuccess() {
            finish();
        }

        @Override
        public void onHttpDeletePlaceDataFailed() {

        }
    };
    
    /**
     * Detaches each device row returned by the union query whose type is handled below by setting
     * its place column to 0, then deletes the place_type row.
     */
    private void deletePlaceFromDatabase()
    {
        mdatabase.open();
        // The union query yields one row per linked device with type, project and mac columns; the
        // type and project pair selects the device table to update by mac.
        Cursor cursor = mdatabase.queryByPlaceUnionTable(placetype);

        // moveToFirst here only serves as the empty check; the loop below positions the cursor
        // itself.
        if(cursor!=null && cursor.moveToFirst())
        {
            int type, project;
            String macaddress;
            // Each pass moves to row i explicitly, covering every row from 0 to getCount minus
            // one.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                type = cursor.getInt(cursor.getColumnIndex("type"));
                project = cursor.getInt(cursor.getColumnIndex("project"));
                macaddress = cursor.getString(cursor.getColumnIndex("mac"));
                switch (type)
                {
                    // Type 33 is split by project into five sensor tables; any other project value
                    // leaves the device unchanged.
                    case 33:
                        if(project == 1)
                        {
                            ContentValues value = new ContentValues();
                            value.put("place",0);
                            mdatabase.updateData("motion_sensor_device",value,"mac",macaddress);
                        }
                        else if(project == 2)
                        {
                            ContentValues value = new ContentValues();
                            value.put("place",0);
                            mdatabase.updateData("door_sensor_device",value,"mac",macaddress);
                        }
                        else if(project == 3)
                        {
                            ContentValues value = new ContentValues();
                            value.put("place",0);
                            mdatabase.updateData("smoke_sensor_device",value,"mac",macaddress);
                        }
                        else if(project == 4)
                        {
                            ContentValues value = new ContentValues();
                            value.put("place",0);
                            mdatabase.updateData("combustible_gas_sensor_device",value,"mac",macaddress);
                        }
                        else if(project == 5)
                        {
                            ContentValues value = new ContentValues();
                            value.put("place",0);
                            mdatabase.updateData("water_sensor_device",value,"mac",macaddress);
                        }
                        break;
                    case 5:
                        ContentValues lightvalues = new ContentValues();
                        lightvalues.put("place",0);
                        mdatabase.updateData("light_control_device",lightvalues,"mac",macaddress);
                        break;
                    case 2:
                        ContentValues doorvalues = new ContentValues();
                        doorvalues.put("place",0);
                        mdatabase.updateData("door_control_device",doorvalues,"mac",macaddress);
                        break;
                    case 3:
                        ContentValues windowvalues = new ContentValues();
                        windowvalues.put("place",0);
                        mdatabase.updateData("window_control_device",windowvalues,"mac",macaddress);
                        break;
                    case 4:
                        ContentValues curtainvalues = new ContentValues();
                        curtainvalues.put("place",0);
                        mdatabase.updateData("curtain_control_device",curtainvalues,"mac",macaddress);
                        break;
                    // Type 1 with project 1 maps to the gateway table and the listed project
                    // values to the converter table; e.g. project 12 updates rf_converter_device,
                    // while project 14 updates nothing.
                    case 1:
                        if(project == 1)
                        {
                            ContentValues value = new ContentValues();
                            value.put("place",0);
                            mdatabase.updateData("smart_gateway_device",value,"mac",macaddress);
                        }
                        else if(project == 5 || project == 6 || project == 7 || project == 8
                                || project == 9 || project == 13 || project == 15 || project == 12
                                || project == 10 || project == 11 || project == 16 || project == 17)
                        {
                            ContentValues value = new ContentValues();
                            value.put("place",0);
                            mdatabase.updateData("rf_converter_device",value,"mac",macaddress);
                        }
                        break;
                    case 7:
                        ContentValues switchvalues = new ContentValues();
                        switchvalues.put("place",0);
                        mdatabase.updateData("switch_control_device",switchvalues,"mac",macaddress);
                        break;
                    case 8:
                        ContentValues ipcameravalues = new ContentValues();
                        ipcameravalues.put("place",0);
                        mdatabase.updateData("ipcamera_control_device",ipcameravalues,"mac",macaddress);
                        break;
                    case 6:
                        ContentValues plugvalues = new ContentValues();
                        plugvalues.put("place",0);
                        mdatabase.updateData("plug_control_device",plugvalues,"mac",macaddress);
                        break;
                    case 9:
                        ContentValues whvalues = new ContentValues();
                        whvalues.put("place",0);
                        mdatabase.updateData("water_heater_device",whvalues,"mac",macaddress);
                        break;
                    // Unlisted types are skipped, so those device rows keep their place value.
                    default:
                        break;
                }
            }
        }
        // The place row is deleted even when the cursor is null or empty.
        mdatabase.deleteData("place_type","place_type",placetype);
        mdatabase.close();
    }

    private Bitmap checkCustomPlaceImage(){
        // Must build the same folder and file name that addNewPlace and editPlace use when saving,
        // or the photo is not found.
        final String path = PhoneBase.getSDCardPath() + "/yet/images/" + sysManager.getSharedCurrentAccount();
        final String filename = "place_image_"+placetype+".jpg";

        return PhoneBase.readBitmapFromSD(path,filename);
    }

    private void cropImage(Uri uri){
        Intent intent = new Intent();
        // Asks an external activity to crop the picked image to a square: aspect 1:1, scaled to
        // 300 by 300 pixels.
        intent.setAction("com.android.camera.action.CROP");
        intent.setDataAndType(uri,"image/*");
        if(Build.VERSION.SDK_INT>=24)
        {
            // From API 24 the receiving app needs an explicit read grant to open the passed URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra("crop","true");
        intent.putExtra("aspectX",1);
        intent.putExtra("aspectY",1);
        intent.putExtra("outputX",300);
        intent.putExtra("outputY",300);
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q)
        {
            cropuri = Uri.parse("file:///"+ Environment.getExternalStorageDirectory().getPath()+"/crop.jpg");
        }
        else
        {
            cropuri = Uri.parse("file:///"+ Environment.getExternalStorageDirectory().getPath()+"/crop.jpg");
        }
        // The crop result is written to crop.jpg at the external storage root instead of being
        // returned in the intent, since return-data is false.
        intent.putExtra("output",cropuri);
        intent.putExtra("outputFormat","JPEG");
        intent.putExtra("noFaceDetection",true);
        intent.putExtra("return-data",false);
        // Request code 125 routes the result to the decoding branch of onActivityResult.
        startActivityForResult(intent,125);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==111){
            // Only result code 4 from the chooser is acted on; other codes leave the current
            // choice unchanged.
            if(resultCode==4)
            {
                placeposition = data.getIntExtra("manage_place_choose_image",0);
                // Position 8 is the custom option; the chooser passes the picked image's URI as a
                // string, which goes to the crop step.
                if(placeposition == 8) // 自定义图片
                {
                    Uri uri = Uri.parse(data.getStringExtra("manage_place_choose_image_uri"));
                    cropImage(uri);
                }
                else
                {
                    // A built-in choice discards any earlier cropped photo and its file name, so
                    // saving stores the drawable name instead.
                    if(placebitmap!=null)
                    {
                        placebitmap.recycle();
                        placebitmap = null;
                    }
                    placebitmapname = null;
                    imageview.setImageResource(mimages[placeposition]);
                }
            }
        }
        else if(requestCode == 125){
            // Decodes crop.jpg through the content resolver; placebitmap takes the result, and a
            // null decode leaves the view showing the previous picture.
            ContentResolver resolver = getContentResolver();
            try {
                placebitmap = BitmapFactory.decodeStream(resolver.openInputStream(cropuri));
                if(placebitmap!=null) {
                    imageview.setImageBitmap(placebitmap);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


}
