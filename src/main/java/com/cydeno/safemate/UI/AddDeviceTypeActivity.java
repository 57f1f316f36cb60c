/*
 * Lists seven device kinds, each with an icon and a localized name, and starts the EspTouch
 * smart-config screen for the one chosen. initView builds one map per kind from two parallel
 * resource arrays, binds them to the list rows through a SimpleAdapter and attaches the item
 * listener. The listener turns the tapped row position into the "add_device_type" extra. The back
 * button just finishes.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.R;
import com.cydeno.smartconfig.ui.EspTouchActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class AddDeviceTypeActivity extends BaseUI implements View.OnClickListener {
	
	/**
	 * Icon for each list row. Index i must line up with mnames[i], because the loop walks this
	 * array's length and reads both arrays.
	 */
	private int[] mimages = {R.drawable.device_icon_smartgateway, R.drawable.device_icon_door, R.drawable.device_icon_window
								, R.drawable.device_icon_curtain, R.drawable.device_icon_smartlight, R.drawable.device_icon_smartplug
								,R.drawable.device_icon_smartswitch};
	
	private int[] mnames = {R.string.add_device_type_gateway, R.string.add_device_type_door, R.string.add_device_type_window
							, R.string.add_device_type_curtain, R.string.add_device_type_light, R.string.add_device_type_plug
							, R.string.add_device_type_switch};
	
	private ImageButton backbtn;
	
	private ListView devicetypelist;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_device_type);
		initView();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.add_device_type_back:
				finish();
				break;
			default:
				break;
		}
	}
	
	private void initView() {
		backbtn = (ImageButton) findViewById(R.id.add_device_type_back);
		if (null != backbtn) {
			backbtn.setOnClickListener(this);
		}
		devicetypelist = (ListView) findViewById(R.id.add_device_type_list_view);
		// The keys "ItemImage" and "ItemText" must match the from-array given to the adapter
		// below, or the row views stay empty.
		ArrayList<HashMap<String, Object>> list = new ArrayList<>();
		for (int i = 0; i < mimages.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", mimages[i]);//添加图片资源的ID
			map.put("ItemText", getResources().getString(mnames[i]));//设备类型名称做ItemText
			list.add(map);
		}
		SimpleAdapter adapter = new SimpleAdapter(this, list,// 数据源
				R.layout.add_device_type_listview_item,// ListItem的XML实现
				//动态数组与ImageItem对应的子项
				new String[]{"ItemImage", "ItemText"},
				//ImageItem的XML文件里面的一个ImageView和一个TextView的ID
				new int[]{R.id.listview_imageview, R.id.listview_textview});
		
		devicetypelist.setAdapter(adapter);
		devicetypelist.setOnItemClickListener(adddeviceitemlistener);
	}
	
	private AdapterView.OnItemClickListener adddeviceitemlistener = new AdapterView.OnItemClickListener(){
		
		/*使用 smartconfig 配网方式*/
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Row positions start at zero while type codes start at 1, so the seventh row
			// (position 6) sends add_device_type 7. Each case starts the same screen and differs
			// only in that number.
			switch (position + 1) {
				case 1:
					Intent intent = new Intent();
					intent.setClass(AddDeviceTypeActivity.this, EspTouchActivity.class);
					intent.putExtra("add_device_type", 1);
					startActivity(intent);
					break;
				case 9:
					Intent intent9 = new Intent();
					intent9.setClass(AddDeviceTypeActivity.this, EspTouchActivity.class);
					intent9.putExtra("add_device_type", 9);
					startActivity(intent9);
					break;
				case 2:
					Intent intent1 = new Intent();
					intent1.setClass(AddDeviceTypeActivity.this, EspTouchActivity.class);
					intent1.putExtra("add_device_type", 2);
					startActivity(intent1);
					break;
				case 3:
					Intent intent2 = new Intent();
					intent2.setClass(AddDeviceTypeActivity.this, EspTouchActivity.class);
					intent2.putExtra("add_device_type", 3);
					startActivity(intent2);
					break;
				case 4:
					Intent intent3 = new Intent();
					intent3.setClass(AddDeviceTypeActivity.this, EspTouchActivity.class);
					intent3.putExtra("add_device_type", 4);
					startActivity(intent3);
					break;
				case 5:
					Intent intent4 = new Intent();
					intent4.setClass(AddDeviceTypeActivity.this, EspTouchActivity.class);
					intent4.putExtra("add_device_type", 5);
					startActivity(intent4);
					break;
				case 6:
					Intent intent6 = new Intent();
					intent6.setClass(AddDeviceTypeActivity.this, EspTouchActivity.class);
					intent6.putExtra("add_device_type", 6);
					startActivity(intent6);
					break;
				case 7:
					Intent intent7 = new Intent();
					intent7.setClass(AddDeviceTypeActivity.this, EspTouchActivity.class);
					intent7.putExtra("add_device_type", 7);
					startActivity(intent7);
					break;
				
				// Any position outside the handled codes starts nothing.
				default:
					break;
			}
		}
	};
	
}
