/*
 * Shows the subordinate accounts stored in the local "subsite_account" table as a list, and shows
 * a message text in place of the list when there are none. onCreate creates the database and
 * manager objects, wires the buttons, then fills the list. The add button opens
 * PersonalSubAccountCheckActivity, and tapping a row opens PersonalSubAccountEditActivity with
 * that row's account; both are started under request code 112. When either returns,
 * onActivityResult sees 112 and rereads the table whatever the result code, so the list reflects
 * any additions or edits.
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
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PersonalSubAccountManageActivity extends BaseUI implements View.OnClickListener{
	
	// GUI
	private ImageButton backbtn;
	private Button addnewbtn;
	
	private TextView nolisttxt;
	private ListView subsitelistview;
	
	// Database
	private Database mdatabase;
	
	// Manager
	private SystemManager sysManager;
	// Subordinate Account Data
	private ArrayList<HashMap<String, Object>> subsitelist;
	

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subsite_account_manage);
		
		// initDatabase and initView must both run before refreshListView, which opens mdatabase
		// and toggles nolisttxt and subsitelistview.
		initDatabase();
		initSystemManager();
		initView();
		refreshListView();
    }

	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
	    	case R.id.subsite_account_manage_back:
	    		finish();
	    		break;
	    	case R.id.subsite_account_manage_add_subsite_account_btn:
				Intent addintent = new Intent();
				addintent.setClass(PersonalSubAccountManageActivity.this, PersonalSubAccountCheckActivity.class);
				// Request code 112 is the value onActivityResult checks before reloading the list.
				startActivityForResult(addintent, 112);
				break;
			default:
				break;
		}
	}
	
	private void initView(){
		
		backbtn = (ImageButton)findViewById(R.id.subsite_account_manage_back);
		if(backbtn != null){
			backbtn.setOnClickListener(this);
		}
		
		nolisttxt = (TextView)findViewById(R.id.subsite_account_manage_no_list_text);
		
		subsitelistview = (ListView)findViewById(R.id.subsite_account_manage_list_view);
		
		addnewbtn = (Button)findViewById(R.id.subsite_account_manage_add_subsite_account_btn);
		if(addnewbtn != null){
			addnewbtn.setOnClickListener(this);
		}
		
	}
	
	// Initial Databse
	private void initDatabase(){
		mdatabase = new Database(this);
	}
	
	// Initial SystemManager
	private void initSystemManager(){
		sysManager = new SystemManager(this);
	}
	
	/**
	 * Rebuilds subsitelist from scratch on each call, so repeated refreshes never duplicate rows.
	 * Each table row becomes a map holding only the "sub_account" key, which the SimpleAdapter
	 * binds to listview_accounttext; with three rows, subcount ends at 3 and the list is shown.
	 */
	private void refreshListView(){
		
		// Clean Data
		int subcount = 0;
		// Get SQL Data
		mdatabase.open();
		
		subsitelist = new ArrayList<HashMap<String, Object>>();
		
		Cursor rs = mdatabase.queryData("subsite_account");
		// A null cursor or a false moveToFirst means no rows, so subcount stays 0 and the
		// empty-list text is shown instead.
		if(rs != null && rs.moveToFirst()){
			
			// moveToFirst above only tests for a non-empty result; each row is then reached by an
			// explicit moveToPosition.
			for(int i = 0; i < rs.getCount(); i++){
				
				HashMap<String, Object> dl = new HashMap<String, Object>();
				rs.moveToPosition(i);
				
				dl.put("sub_account", rs.getString(rs.getColumnIndex("sub_account")));
				subcount += 1;
				subsitelist.add(dl);
			}
		}
		mdatabase.close();
		
		// Update UI
		MainDefine.DEBUG_PRINTLN("-->subnumber = " + subcount);
		if(subcount == 0){
			// No Subordinate Account
			nolisttxt.setVisibility(View.VISIBLE);
			subsitelistview.setVisibility(View.GONE);
		}else{
			// Have Some Subordinate Account
			nolisttxt.setVisibility(View.GONE);
			subsitelistview.setVisibility(View.VISIBLE);
			SimpleAdapter adapter;
			adapter = new SimpleAdapter(this, subsitelist, R.layout.subsite_account_manage_listview_item, new String[]{"sub_account"},
	                new int[]{R.id.listview_accounttext});
			subsitelistview.setAdapter(adapter);
			// Rows are shown in subsitelist order, so a tapped position maps straight back to the
			// same map.
			subsitelistview.setOnItemClickListener(subsiteaccountitemlistener);
		}
		
	}
	
	private AdapterView.OnItemClickListener subsiteaccountitemlistener = new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// getItemAtPosition returns the HashMap that was put into subsitelist, which is why
			// the cast holds.
			HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);  
			
			Intent intent = new Intent();
			intent.setClass(PersonalSubAccountManageActivity.this, PersonalSubAccountEditActivity.class);
			
			// The account string travels under the key "edit_subsite_phone_number".
			intent.putExtra("edit_subsite_phone_number", (String)item.get("sub_account"));
			
			startActivityForResult(intent, 112);
			
		}
		
	
	};


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		
		// Both launches use 112, so returning from the add screen or the edit screen reloads the
		// list.
		if (requestCode == 112){
			refreshListView();
		}
	}
}
