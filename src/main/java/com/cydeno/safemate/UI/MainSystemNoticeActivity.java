/*
 * Lists the locally stored system messages and reports to the server when an unread one is opened.
 * onCreate loads each row of the system_message table into noticelist as one map per message, then
 * builds a SystemNoticeListAdapter on that list. Clicking a header whose status is 0 or 2 saves
 * its index in readindex and starts an HTTPUpdateSystemMessage request. On success, that index is
 * marked status 1 in the database and in noticelist, and the stored new_message count drops by
 * one. A failed request changes nothing, so the same message is reported again on a later click.
 */
package com.cydeno.safemate.UI;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import com.cydeno.safemate.Adapter.SystemNoticeListAdapter;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPUpdateSystemMessage;
import com.cydeno.safemate.Interface.ExpandableHeaderListener;
import com.cydeno.safemate.Interface.HTTPUpdateSystemMessageListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MainSystemNoticeActivity extends BaseUI implements View.OnClickListener{
	private ImageButton backbtn;
	private ListView noticelistview;
	private Database mdatabase;
	private SystemManager sysManager;
	/**
	 * One map per database row, keyed by column name; the adapter is given this same list object,
	 * so changes made here show after notifyDataSetChanged.
	 */
	private ArrayList<HashMap<String, Object>> noticelist;
	
	/**
	 * Written on each click that sends a report and read by the success callback to decide which
	 * message to mark.
	 */
	private int readindex;		// 当前点击的消息索引
	private boolean updateflag = false;	// 是否已成功更新服务器消息状态
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_system_notice);
		initSystemManager();
		initDatabase();
		initView();
		// The list must be filled before refreshSystemNotice builds the adapter from it.
		getLocalDatabase();
		refreshSystemNotice();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_system_notice_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	private void initView(){
		backbtn = (ImageButton) findViewById(R.id.main_system_notice_back);
		if(backbtn != null){
			backbtn.setOnClickListener(this);
		}
		noticelistview = (ListView) findViewById(R.id.main_system_notice_list);
	}
	
	private void initSystemManager(){
		sysManager = new SystemManager(this);
	}
	
	private void initDatabase(){
		mdatabase = new Database(this);
	}
	
    private void noticeTest(){
    	mdatabase.open();
    	mdatabase.insertSystemMessage(sysManager.getSharedCurrentAccount(), 1, 201, "", "", "", "", "", 2, 0, "", "");
    	mdatabase.insertSystemMessage(sysManager.getSharedCurrentAccount(), 2, 202, "", "", "", "", "", 2, 0, "", "");
    	mdatabase.close();
    }
	/*
	 * 获取本地数据库的内容
	 */
	private void getLocalDatabase(){
		noticelist = new ArrayList<HashMap<String,Object>>();
		mdatabase.open();
		Cursor cu = mdatabase.queryData("system_message");
		if(cu != null){
			if(cu.moveToFirst()){
				// moveToFirst handles the empty cursor, leaving the list empty; each row is then
				// copied by position, with each column looked up by name.
				for(int i = 0; i < cu.getCount(); i ++){
					cu.moveToPosition(i);
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("message_index", cu.getInt(cu.getColumnIndex("message_index")));
					map.put("message_type", cu.getInt(cu.getColumnIndex("message_type")));
					map.put("parameter1", cu.getString(cu.getColumnIndex("parameter1")));
					map.put("parameter2", cu.getString(cu.getColumnIndex("parameter2")));
					map.put("parameter3", cu.getString(cu.getColumnIndex("parameter3")));
					map.put("parameter4", cu.getString(cu.getColumnIndex("parameter4")));
					map.put("parameter5", cu.getString(cu.getColumnIndex("parameter5")));
					map.put("message_level", cu.getInt(cu.getColumnIndex("message_level")));
					map.put("message_status", cu.getInt(cu.getColumnIndex("message_status")));
					map.put("updated_at", cu.getString(cu.getColumnIndex("updated_at")));
					noticelist.add(map);
				}
			}
		}
		mdatabase.close();
	}
	/*
	 * 刷新消息数据
	 */
	private void refreshSystemNotice(){
		// The adapter is built once from the list loaded in onCreate. A later status write marks
		// the row in that list too.
		SystemNoticeListAdapter saadapter = new SystemNoticeListAdapter(this, noticelist);
		saadapter.setExpandableHeaderListener(expandableheaderlistener);
		noticelistview.setAdapter(saadapter);
	}
	
	/*
	 * ListView的回调函数
	 */
	private ExpandableHeaderListener expandableheaderlistener = new ExpandableHeaderListener() {
		
		@Override
		public void OnClickExpandableHeader(int position, View convertView,
				ViewGroup parent, int messageindex, int status) {
			MainDefine.DEBUG_PRINTLN("->Click message = " + messageindex + " ;status = " + status);
			// 状态为0或2时更新服务器数据
			if(status == 0 || status == 2){
				// Only status 0 or 2 sends a request; any other status, such as 1 after a
				// successful report, is ignored.
				readindex = messageindex;
				HTTPUpdateSystemMessage httpupdatesystemmessage = new HTTPUpdateSystemMessage(MainSystemNoticeActivity.this);
				httpupdatesystemmessage.setHTTPUpdateSystemMessageListener(updatesystemmessagelistener);
				httpupdatesystemmessage.startHTTPUpdateSystemMessage(messageindex);
			}
		}
		
	};
	/*
	 * 升级系统消息回调函数，
	 */
	private HTTPUpdateSystemMessageListener updatesystemmessagelistener = new HTTPUpdateSystemMessageListener() {
		
		@Override
		public void onHttpUpdateSystemMessageSuccess() {
			// 更新服务器消息状态成功
			updateflag = true;
			updateLocalMessageStatus(readindex);
			int newmessage = sysManager.getIntSharedPreferences("user_personal", "new_message");
			// Example: a count of 3 becomes 2, while a count of 0 stays 0, so the count never goes
			// negative.
			if(newmessage > 0 ){
				newmessage--;
				sysManager.setSharedPreferences("user_personal", "new_message", newmessage);
			}
		}
		
		@Override
		public void onHttpUpdateSystemMessageFailed() {
			// 更新失败时不做处理
		}
	};
	/*
	 * 更新本地数据库
	 */
	private void updateLocalMessageStatus(int messageindex){
		// 修改本地数据库中消息状态 
		mdatabase.open();
		// Sets message_status to 1 on the database row whose message_index matches the reported
		// message.
		mdatabase.updateData("system_message", "message_status", 1, "message_index", messageindex);
		mdatabase.close();
		// 列表中的消息也标为已读, 再次展开时不再上报
		for(HashMap<String, Object> map : noticelist){
			// The cast unboxes the stored Integer; each matching map gets status 1, so a later
			// click on it no longer passes the 0-or-2 check.
			if((int)map.get("message_index") == messageindex) map.put("message_status", 1);
		}
		((SystemNoticeListAdapter)noticelistview.getAdapter()).notifyDataSetChanged();
	}
}
