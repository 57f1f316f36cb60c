/*
 * Fills a list with one text row per recorded video entry, each entry being a map that must hold
 * "recordtype" and "fileName". What the row shows depends on VersionManager's version type. With
 * type 0, "fileName" is shown as a plain string. With type 1, "fileName" is read as a PlayBackTime
 * and shown as a padded start-to-end time range. With any other type, the text view is not set, so
 * a recycled row keeps its earlier text.
 */
package com.cydeno.safemate.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydeno.safemate.R;
import com.cydeno.smarteye_neye.utils.PlayBackTime;
import com.cydeno.smarteye_neye.utils.VersionManager;

import java.util.ArrayList;
import java.util.HashMap;

public class IPCameraNeyeSDVideoListAdapter extends BaseAdapter {
	class ListViewItem {
		TextView tv0;
	}

	private Context mContext = null;

	private ArrayList<HashMap<String, Object>> items = null;

	private LayoutInflater mInflater;

	/**
	 * Bit flags 1, 2, 4 and 8, while RECORD_TYPE_5 is (1 << 8) - 1 = 255, which has all eight low
	 * bits set and so includes the four flags above.
	 */
	public static final int RECORD_TYPE_1 = (1 << 0);

	public static final int RECORD_TYPE_2 = (1 << 1);

	public static final int RECORD_TYPE_3 = (1 << 2);

	public static final int RECORD_TYPE_4 = (1 << 3);

	public static final int RECORD_TYPE_5 = (1 << 8) - 1;

	public IPCameraNeyeSDVideoListAdapter(Context context,
			ArrayList<HashMap<String, Object>> alltopic) {
		super();
		this.mContext = context;
		items = alltopic;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view asks for no rows at all.
		if (items == null)
			return 0;
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ListViewItem localViewItem;
		if (convertView == null) {
			localViewItem = new ListViewItem();
			// The text view is found by the framework id text1 inside device_list_item, and the
			// holder is kept as the view's tag so recycled rows skip the lookup.
			convertView = mInflater.inflate(R.layout.device_list_item,
					null);

			localViewItem.tv0 = (TextView) convertView
					.findViewById(android.R.id.text1);
			convertView.setTag(localViewItem);
		} else {
			localViewItem = (ListViewItem) convertView.getTag();
		}

		HashMap<String, Object> item = (HashMap<String, Object>) items
				.get(position);
		// The entry must hold an Integer under "recordtype"; if the key is missing, unboxing the
		// null throws a NullPointerException.
		int recordtype = ((Integer) item.get("recordtype")).intValue();

		// VersionManager is asked twice, and the answer decides whether "fileName" is cast to
		// String or to PlayBackTime, so a mismatched entry throws ClassCastException.
		if (VersionManager.getInstance().getVersionType() == 0) {
			localViewItem.tv0.setText((String) item.get("fileName"));
		} else if (VersionManager.getInstance().getVersionType() == 1) {
			PlayBackTime time = (PlayBackTime) item.get("fileName");
			// Every field except the year gets a leading "0" when it is below 10: month 3 becomes
			// "03" and minute 5 becomes "05", while 12 stays "12", which gives the shape
			// year-MM-DD-HH:mm:ss.
			String startTime = (time.getStartYear()) + "-"
					+ ((time.getStartMonth() < 10) ? "0"
							+ time.getStartMonth() : time.getStartMonth())
					+ "-"
					+ ((time.getStartDay() < 10) ? "0" + time.getStartDay()
							: time.getStartDay())
					+ "-"
					+ ((time.getStartHour() < 10) ? "0"
							+ time.getStartHour() : time.getStartHour())
					+ ":"
					+ ((time.getStartMin() < 10) ? "0" + time.getStartMin()
							: time.getStartMin())
					+ ":"
					+ ((time.getStartSecond() < 10) ? "0"
							+ time.getStartSecond() : time.getStartSecond());

			String endTime = (time.getEndYear()) + "-"
					+ ((time.getEndMonth() < 10) ? "0" + time.getEndMonth()
							: time.getEndMonth())
					+ "-"
					+ ((time.getEndDay() < 10) ? "0" + time.getEndDay()
							: time.getEndDay())
					+ "-"
					+ ((time.getEndHour() < 10) ? "0" + time.getEndHour()
							: time.getEndHour())
					+ ":"
					+ ((time.getEndMin() < 10) ? "0" + time.getEndMin()
							: time.getEndMin())
					+ ":"
					+ ((time.getEndSecond() < 10) ? "0"
							+ time.getEndSecond() : time.getEndSecond());

			// The row reads as the start text, then " -> ", then the end text, each built the same
			// way.
			localViewItem.tv0.setText(startTime + " -> " + endTime);
		}

		return convertView;
	}

}
