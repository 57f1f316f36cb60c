/*
 * Shows a single-choice list of remote controller brand numbers, each row with a picture, a model
 * name and a check box. Selection and click handling come from RadioGroupDialogAdapter; only the
 * binding of each row is replaced here. Items must be Integers, because getView casts every item
 * to Integer and unboxes it for the switch.
 */
package com.cydeno.safemate.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.safemate.R;

import java.util.List;

/**
 * 遥控器型号单选列表，同时作为列表项点击监听。每项是遥控器品牌号（Integer）；
 * 选择与点击沿用 RadioGroupDialogAdapter，只有每行的图片和名称不同
 */
public class RadioGroupRemoteControllerDialogAdapter<T> extends RadioGroupDialogAdapter<T> {

	/**
	 * Kept as a separate copy so getView can apply it. The value is also handed to the parent.
	 */
	private final int mCheckBoxResourceID;

	public RadioGroupRemoteControllerDialogAdapter(Context context, List<T> list, int checkBoxResourceID) {
		super(context, list, checkBoxResourceID);
		mCheckBoxResourceID = checkBoxResourceID;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null)
		{
			// A new row is inflated only when there is no recycled view, and its holder is stored
			// as the tag so later binds skip the findViewById calls.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_radio_group_dialog_item_layout,null);
			holder = new ViewHolder();
			holder.mImageView = (ImageView) convertView.findViewById(R.id.iamgeview);
			holder.mTextView = (TextView) convertView.findViewById(R.id.textview);
			holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			convertView.setTag(holder);
			// The custom check box drawable is set only on a freshly inflated row, and recycled
			// rows keep it. An id of 0 leaves the layout's default drawable.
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
		// Any brand number without its own case gets the generic picture and the number itself as
		// its name, so item 7 shows "7".
		default:
			holder.mImageView.setImageResource(R.drawable.remote_0_custom);
			holder.mTextView.setText(String.valueOf(getItem(position)));
			break;
		}
		// The check state is set on every bind, because a recycled row would otherwise keep the
		// state of the item it showed before.
		holder.mCheckBox.setChecked(getSelectItem() == position);
		return convertView;
	}
}
