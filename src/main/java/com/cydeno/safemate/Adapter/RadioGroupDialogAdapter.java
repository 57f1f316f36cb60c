/*
 * A single-choice list for dialogs that also serves as the list's item-click handler. getView
 * expects each item to be a SparseArray<Object>, with a byte array under key 0 and a label under
 * key 1. Byte 1 of the array picks a device category icon and byte 0 a subtype, and the check box
 * is ticked on the row whose index is mSelectItem. A click moves the selection, redraws, and
 * reports the index to OnSingleAdapterListener, which must be set before the first click because
 * it is called with no null check.
 */
package com.cydeno.safemate.Adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.List;

public class RadioGroupDialogAdapter<T> extends BaseAdapter implements android.widget.AdapterView.OnItemClickListener{

	/**
	 * Key values for the SparseArray items; getView reads keys 0 and 1 as literals.
	 */
	public static final int SPARSE_DEVICE_TYPE = 0;		//设备类型，0
	public static final int SPARSE_DEVICE_MAC = 1;		//NODE MAC，1
	public static final int SPARSE_DEVICE_IP = 2;  		//设备IP，2
	
	
	public static class ViewHolder {
		public ImageView mImageView;
		public TextView mTextView;
		public CheckBox mCheckBox;
	}
	
	private List<T> mObjects = new ArrayList<T>();
	private LayoutInflater mInflater;
	
	/**
	 * Index of the checked row, starting at the first row.
	 */
	private int mSelectItem = 0;
	/**
	 * 0 keeps the layout's own check box drawable.
	 */
	private int mCheckBoxResourceID = 0;
	private Context mContext;
	private OnSingleAdapterListener mSingleAdapterListener;
	public RadioGroupDialogAdapter(Context context, List<T> list, int checkBoxResourceID ) {
		
		init(context, checkBoxResourceID);
		
		// A null list keeps the empty ArrayList created with the field.
		if (list != null)
		
			mObjects = list;
	}
	
	private void init(Context context, int checkBoResourceId) {
		
		mContext = context;
		// The inflater comes from the context's system service rather than LayoutInflater.from.
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mCheckBoxResourceID = checkBoResourceId;
	}
	
	/**
	 * Replacing the data resets the selection to the first row. If the new list is empty,
	 * setSelectItem rejects 0, but a redraw is still requested.
	 */
	public void refreshData(List<T> list) {
		
		if (list != null) {
			mObjects = list;
			setSelectItem(0);
			notifyDataSetChanged();
		}
	}
	
	public void setSelectItem(int position) {
		
		// Positions outside 0 to size - 1 are ignored, leaving the selection unchanged and asking
		// for no redraw.
		if (position >= 0 && position < mObjects.size()) {
			mSelectItem = position;
			notifyDataSetChanged();
		}
	}
	
	public int getSelectItem() {
		
		return mSelectItem;
	}
	
	public void clear() {
		// Clears the stored list object itself, which is the same object the caller passed in, if
		// one was passed.
		mObjects.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mObjects.size();
	}

	@SuppressWarnings("unchecked")
	@Override
	public T getItem(int position) {
		return mObjects.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.custom_radio_group_dialog_item_layout,null);
			holder = new ViewHolder();
			holder.mImageView = (ImageView) convertView.findViewById(R.id.iamgeview);
			holder.mTextView = (TextView) convertView.findViewById(R.id.textview);
			holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			convertView.setTag(holder);
			// The custom drawable is applied only when a row is inflated; recycled rows keep it
			// through the holder.
			if (mCheckBoxResourceID != 0)
				holder.mCheckBox.setButtonDrawable(mCheckBoxResourceID);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		
		@SuppressWarnings("unchecked")
		SparseArray<Object> dataArray = (SparseArray<Object>) getItem(position);
		// The byte array under key 0 needs at least two bytes, since both index 0 and index 1 are
		// read.
		byte[] nodeid = (byte[]) dataArray.get(0);
		// Category 1 gets the gateway icon only for subtypes 1, 5 to 13 and 15 to 17. For any
		// other subtype, or for a category not listed, no image is set in this call.
		switch (nodeid[1]) {
		case 1:
		{
			//智能网关
			if (nodeid[0] == 1)
				holder.mImageView.setImageResource(R.drawable.device_icon_smartgateway);
			else if (nodeid[0] == 5 || nodeid[0] == 6 || nodeid[0] == 7
					|| nodeid[0] == 8 || nodeid[0] == 9 || nodeid[0] == 12
					|| nodeid[0] == 10 || nodeid[0] == 11 || nodeid[0] == 13
					|| nodeid[0] == 15 || nodeid[0] == 16 || nodeid[0] == 17)
				holder.mImageView.setImageResource(R.drawable.device_icon_smartgateway);
		}
			break;
		case 2:
		{
			//门磁
			holder.mImageView.setImageResource(R.drawable.device_icon_door);
		}
			break;
		case 3:
		{
			//窗磁
			holder.mImageView.setImageResource(R.drawable.device_icon_window);
		}
			break;
		case 4:
		{
			//窗帘
			holder.mImageView.setImageResource(R.drawable.device_icon_curtain);
		}
			break;
		case 5:
		{
			//智能灯
			holder.mImageView.setImageResource(R.drawable.device_icon_smartlight);
		}
			break;
		case 6:
		{
			//智能插座
			holder.mImageView.setImageResource(R.drawable.device_icon_smartplug);
		}
			break;
		case 7:
		{
			//智能开关
			holder.mImageView.setImageResource(R.drawable.device_icon_smartswitch);
		}
			break;
		case 8:
		{
			//IP Camera
			holder.mImageView.setImageResource(R.drawable.device_icon_ipcamera);
		}
			break;
		// Category 33 picks among five sensor icons by subtype 1 to 5; other subtypes set no
		// image.
		case 33:
		{
			//传感器
			if (nodeid[0] == 1) 	//人体
				holder.mImageView.setImageResource(R.drawable.device_icon_motion_sensor);
			else if (nodeid[0] == 2) 	//门磁
				holder.mImageView.setImageResource(R.drawable.device_icon_door_sensor);
			else if (nodeid[0] == 3) 	//烟雾
				holder.mImageView.setImageResource(R.drawable.device_icon_smoke_sensor);
			else if(nodeid[0] == 4) 	//易燃气体
				holder.mImageView.setImageResource(R.drawable.device_icon_combustible_gas_sensor);
			else if(nodeid[0] == 5) 	//水浸
				holder.mImageView.setImageResource(R.drawable.device_icon_water_sensor);
		}
			break;
		default:
			break;
		}
		// The object under key 1 must not be null, as toString is called on it.
		holder.mTextView.setText(dataArray.get(1).toString());
		// Only the row whose position equals mSelectItem is checked, so at most one box is ticked.
		holder.mCheckBox.setChecked(mSelectItem == position ? true : false);
		return convertView;
	}

	public void setOnSingleAdapterListener(OnSingleAdapterListener onSingleAdapterListener) {
		mSingleAdapterListener = onSingleAdapterListener;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// The redraw happens only when the selection changes, but the callback fires on every
		// click, including a click on the row already selected.
		if (position != mSelectItem) {
			mSelectItem = position;
			notifyDataSetChanged();
		}
		mSingleAdapterListener.onClick(mSelectItem);
	}
	
	public interface OnSingleAdapterListener {
		
		public void onClick(int position);
	}
}
