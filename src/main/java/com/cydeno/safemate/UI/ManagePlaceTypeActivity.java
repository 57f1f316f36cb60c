/*
 * Lists the place types stored in the database's "place_type" table and opens ManagePlaceActivity
 * to add a new place or to edit a tapped one. Each return from that screen under request code 109
 * reloads the list from the database, whatever the result code, so the list reflects edits. Rows
 * of type 0 are not opened; tapping one shows a warning dialog instead.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.cydeno.safemate.Adapter.PlaceListAdapter;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.R;
import com.velvilia.dialogxk.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class ManagePlaceTypeActivity extends BaseUI implements View.OnClickListener {
    private ArrayList<HashMap<String, Object>> placelist;

    private ImageButton backbtn;
    private Button addbtn;
    private ListView placetypelist;
    private Database mdatabase;

    private Class<R.drawable> drawable = R.drawable.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_place_type);

        initGetDatabase();
        initView();
        refreshListView();
    }

    /*
     ***************************************************数据事件***************************************************
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manage_place_type_back:
                finish();
                break;
            case R.id.manage_place_type_add_btn: {
                Intent intent = new Intent();
                intent.setClass(this, ManagePlaceActivity.class);
                // The add path sends type 0xFFFFFF with an empty name, while the edit path sends
                // the tapped row's own type and name.
                intent.putExtra("manage_place_type", 0xFFFFFF);
                intent.putExtra("manage_place_name", "");
                startActivityForResult(intent, 109);
            } break;
        }
    }

    /*
     ***************************************************私有函数***************************************************
     */
    private void initGetDatabase() {
        mdatabase = new Database(this);
    }

    private void initView() {
        backbtn = (ImageButton) findViewById(R.id.manage_place_type_back);
        if (backbtn != null) backbtn.setOnClickListener(this);

        addbtn = (Button) findViewById(R.id.manage_place_type_add_btn);
        if (addbtn != null) addbtn.setOnClickListener(this);

        placetypelist = (ListView) findViewById(R.id.manage_place_type_list_view);
    }

    private void refreshListView() {
        // A fresh list and adapter are built on every refresh, so rows deleted elsewhere do not
        // linger.
        placelist = new ArrayList<HashMap<String, Object>>();

        // The database is opened only for the read and closed after the rows are copied into maps,
        // so the adapter holds copies and not the cursor.
        mdatabase.open();
        Cursor cursor = mdatabase.queryData("place_type");
        // A null cursor or an empty table leaves the list empty, and an empty adapter is still
        // set.
        if (cursor != null && cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                HashMap<String, Object> placemap = new HashMap<String, Object>();
                cursor.moveToPosition(i);
                placemap.put("image", cursor.getString(cursor.getColumnIndex("place_image")));
                placemap.put("name", cursor.getString(cursor.getColumnIndex("place_name")));
                // The type is stored as an Integer, which the item click unboxes to decide whether
                // the row can be edited.
                placemap.put("type", cursor.getInt(cursor.getColumnIndex("place_type")));
                placelist.add(placemap);
            }
        }
        mdatabase.close();

        PlaceListAdapter listadapter = new PlaceListAdapter(this, placelist, 0);
        placetypelist.setAdapter(listadapter);
        placetypelist.setOnItemClickListener(manageplaceitemlistener);
    }

    private AdapterView.OnItemClickListener manageplaceitemlistener= new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int index, long arg3) {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> hashmap= (HashMap<String, Object>) parent.getItemAtPosition(index);
            int placetype = (int) hashmap.get("type");
            String placename = (String) hashmap.get("name");

            // Type 0 is the default place, which cannot be edited
            if (placetype != 0) {
                Intent intent = new Intent();
                intent.setClass(ManagePlaceTypeActivity.this, ManagePlaceActivity.class);
                intent.putExtra("manage_place_type", placetype);
                intent.putExtra("manage_place_name", placename);
                startActivityForResult(intent, 109);
            }
            else {
                MessageDialog.show(ManagePlaceTypeActivity.this, R.string.custom_dialog_warn_title_text, R.string.manage_place_default_place_dialog_message, R.string.custom_dialog_ok_btn_text);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes even on a cancelled result, because only the request code is checked.
        if(requestCode == 109) {
            refreshListView();
        }
    }
}
