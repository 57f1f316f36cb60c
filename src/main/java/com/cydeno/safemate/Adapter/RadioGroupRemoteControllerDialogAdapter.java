package com.cydeno.safemate.Adapter;

import android.content.Context;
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

/**
 * 遥控器型号单选列表，同时作为列表项点击监听。每项是遥控器品牌号（Integer）
 */
public class RadioGroupRemoteControllerDialogAdapter<T> extends BaseAdapter implements android.widget.AdapterView.OnItemClickListener{

	public static class ViewHolder {
		public ImageView mImageView;
		public TextView mTextView;
		public CheckBox mCheckBox;
	}

	private List<T> mObjects = new ArrayList<T>();
	private LayoutInflater mInflater;

	private int mSelectItem = 0;
	private int mCheckBoxResourceID = 0;
	private OnSingleAdapterListener mSingleAdapterListener;

	public RadioGroupRemoteControllerDialogAdapter(Context context, List<T> list, int checkBoxResourceID) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mCheckBoxResourceID = checkBoxResourceID;
		if (list != null)
			mObjects = list;
	}

	public void setSelectItem(int position) {
		if (position >= 0 && position < mObjects.size()) {
			mSelectItem = position;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return mObjects.size();
	}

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
			if (mCheckBoxResourceID != 0)
				holder.mCheckBox.setButtonDrawable(mCheckBoxResourceID);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// 品牌号对应的遥控器图片和型号名称
		switch ((Integer) getItem(position)) {
		case 2:
			holder.mImageView.setImageResource(R.drawable.remote_2_doorhan);
			holder.mTextView.setText("DOORHAN(TRANSMIT TER4)");
			break;
		case 50:
			holder.mImageView.setImageResource(R.drawable.remote_doorhan_pro);
			holder.mTextView.setText("Doorhan Pro(trnamsitter 2 pro)");
			break;
		case 20:
			holder.mImageView.setImageResource(R.drawable.remote_20_alutech_at_4);
			holder.mTextView.setText("Alutech(AT-4)");
			break;
		case 46:
			holder.mImageView.setImageResource(R.drawable.remote_mr);
			holder.mTextView.setText("门人");
			break;
		default:
			holder.mImageView.setImageResource(R.drawable.remote_0_custom);
			holder.mTextView.setText(String.valueOf(getItem(position)));
			break;
		}
		holder.mCheckBox.setChecked(mSelectItem == position);
		return convertView;
	}

	public void setOnSingleAdapterListener(OnSingleAdapterListener onSingleAdapterListener) {
		mSingleAdapterListener = onSingleAdapterListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
