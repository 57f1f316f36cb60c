/*
 * Shows the linkage rules stored for one gateway MAC and opens the settings screen to add or edit
 * a rule. refreshListView rebuilds linkagedata from the device_linkage rows for device_mac and
 * records the highest l_order, and both go to the settings screen. Each return from that screen
 * with request 108 reloads the list.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.cydeno.safemate.Adapter.DeviceLinkageListAdapter;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Model.BuildDeviceList;
import com.cydeno.safemate.databinding.ActivityDeviceLinkageListBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 网关联动规则列表 (本地 device_linkage 表): 点击规则进入编辑, 右上角按钮新增规则 (DeviceLinkageSettingsActivity).
 */
public class DeviceLinkageListActivity extends BaseUI {
	private ActivityDeviceLinkageListBinding binding;
	private Database mdatabase;
	private BuildDeviceList builddata;
	private String devicename;
	private String devicemac;
	/**
	 * Each map holds l_order and the i_ and p_ icon, name and action values under these exact
	 * keys, which DeviceLinkageListAdapter reads.
	 */
	private ArrayList<HashMap<String, Object>> linkagedata = new ArrayList<>();
	/**
	 * The highest l_order among the rows, or 0 when there are none. It is passed on as
	 * device_linkage_max_order.
	 */
	private int linkagemaxorder = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityDeviceLinkageListBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		devicename = getIntent().getStringExtra("device_name");
		devicemac = getIntent().getStringExtra("device_mac");
		mdatabase = new Database(this);
		builddata = new BuildDeviceList(this);

		binding.smartGatewayDeviceLinkageListHeaderTitle.setText(devicename);
		binding.smartGatewayDeviceLinkageListView.setAdapter(new DeviceLinkageListAdapter(this, linkagedata));
		binding.smartGatewayDeviceLinkageListHeaderBackBtn.setOnClickListener(v -> finish());
		// A new rule is opened with method 0 and order 0.
		binding.smartGatewayDeviceLinkageListHeaderAddBtn.setOnClickListener(v -> startLinkageSettings(0, 0));
		binding.smartGatewayDeviceLinkageListView.setOnItemClickListener((parent, view, position, id) ->
				startLinkageSettings(1, (int) linkagedata.get(position).get("l_order")));
		refreshListView();
	}

	// method 0 = 新增, 1 = 编辑
	private void startLinkageSettings(int method, int order) {
		Intent intent = new Intent(this, DeviceLinkageSettingsActivity.class);
		intent.putExtra("device_linkage_setting_method", method);
		intent.putExtra("device_name", devicename);
		intent.putExtra("device_mac", devicemac);
		intent.putExtra("device_linkage_max_order", linkagemaxorder);
		intent.putExtra("device_linkage_current_order", order);
		// 108 is the request code that onActivityResult checks.
		startActivityForResult(intent, 108);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code is ignored, so even a cancelled settings screen reloads the list.
		if (requestCode == 108) {
			refreshListView();
		}
	}

	private void refreshListView() {
		linkagedata.clear();
		// Both are reset before the query so that deleted rows or a lower maximum from the last
		// load do not linger.
		linkagemaxorder = 0;
		mdatabase.open();
		Cursor cursor = mdatabase.queryData("device_linkage", "g_mac", devicemac);
		// A null cursor or no rows leaves the list empty with a maximum of 0.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				HashMap<String, Object> map = new HashMap<>();
				int order = cursor.getInt(cursor.getColumnIndex("l_order"));
				map.put("l_order", order);
				map.put("i_image", builddata.getDeviceTypeIcon(cursor.getInt(cursor.getColumnIndex("i_type")), cursor.getInt(cursor.getColumnIndex("i_project")), true));
				map.put("i_name", cursor.getString(cursor.getColumnIndex("i_name")));
				map.put("i_action", cursor.getInt(cursor.getColumnIndex("i_action")));
				map.put("p_image", builddata.getDeviceTypeIcon(cursor.getInt(cursor.getColumnIndex("p_type")), cursor.getInt(cursor.getColumnIndex("p_project")), true));
				map.put("p_name", cursor.getString(cursor.getColumnIndex("p_name")));
				map.put("p_action", cursor.getInt(cursor.getColumnIndex("p_action")));
				linkagedata.add(map);
				// With orders 1, 3 and 2 the maximum ends as 3.
				linkagemaxorder = Math.max(linkagemaxorder, order);
			} while (cursor.moveToNext());
		}
		mdatabase.close();
		((DeviceLinkageListAdapter) binding.smartGatewayDeviceLinkageListView.getAdapter()).notifyDataSetChanged();
	}
}
