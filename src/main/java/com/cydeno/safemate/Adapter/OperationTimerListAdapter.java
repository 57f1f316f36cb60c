/*
 * Shows a device's on/off timer entries, each a map of Integer values under hour, minute,
 * operation, enable, monday to sunday, and circulate. getView turns one entry into a time text, an
 * on or off action, an enabled icon, a day summary and a repeat mode. Rows that are not enabled
 * are drawn in gray. A tap on the enabled icon is passed to the CheckTimerListener given through
 * setCheckTimerListener, together with the row position, the row view, the parent and the enabled
 * state read when the row was bound. The adapter itself changes no data on a click.
 */
package com.cydeno.safemate.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.safemate.Interface.CheckTimerListener;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class OperationTimerListAdapter extends BaseAdapter
{
	/**
	 * Holds the five child views of one row so that recycled rows need no new lookups.
	 */
	static class ViewHolder
	{
		TextView time;
		TextView operation;
		TextView week;
		TextView circulate;
		ImageView enable;
	}
	
	private Context context;
	private ArrayList<HashMap<String,Object>> timerdata;
	private LayoutInflater inflater;
	/**
	 * Null until setCheckTimerListener is called; until then, icon taps do nothing.
	 */
	private CheckTimerListener timerlistener;
	
	public OperationTimerListAdapter(Context Layoutcontext,ArrayList<HashMap<String,Object>> data)
	{
		context = Layoutcontext;
		timerdata = data;
		inflater = LayoutInflater.from(context);
	}
	
	public int getCount()
	{
		// The data list must not be null; it is not checked here.
		return timerdata.size();
	}

	public Object getItem(int id)
	{
		return timerdata.get(id);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(final int checkposition,View convertview,ViewGroup checkparent)
	{
		ViewHolder holder;
		final View checkconvertview;
		// Declared final so that the click listener created below can capture the enabled state as
		// it was at bind time.
		final boolean checktimerenable;
		String weekstring = "";
		boolean mondayenable = false;
		boolean tuesdayenable = false;
		boolean wednesdayenable = false;
		boolean thursdayenable = false;
		boolean fridayenable = false;
		boolean saturdayenable = false;
		boolean sundayenable = false;
		
		if (convertview == null)
		{
			holder = new ViewHolder();
			convertview = inflater.inflate(R.layout.operation_timer_listview_item,null);
			holder.time = (TextView)convertview.findViewById(R.id.listview_timetext);
			holder.operation = (TextView)convertview.findViewById(R.id.listview_operationtext);
			holder.enable = (ImageView)convertview.findViewById(R.id.listview_enableimage);
			holder.week = (TextView)convertview.findViewById(R.id.listview_weektext);
			holder.circulate = (TextView)convertview.findViewById(R.id.listview_circulatetext);
			convertview.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)convertview.getTag();
		}
		
		// Only the minute is padded: hour 7 with minute 5 reads "7:05", and with minute 30 it
		// reads "7:30". A missing key makes the Integer cast unbox null and throw.
		if ((Integer)timerdata.get(checkposition).get("minute") >= 10)
			holder.time.setText((Integer)timerdata.get(checkposition).get("hour") + ":" + (Integer)timerdata.get(checkposition).get("minute"));
		else
			holder.time.setText((Integer)timerdata.get(checkposition).get("hour") + ":0" + (Integer)timerdata.get(checkposition).get("minute"));
		
		// Only the value 1 means "on"; any other value shows the "off" text.
		if ((Integer)timerdata.get(checkposition).get("operation") == 1)
		{
			holder.operation.setText(context.getResources().getString(R.string.device_plug_advanced_operation_on));
		}
		else
		{
			holder.operation.setText(context.getResources().getString(R.string.device_plug_advanced_operation_off));
		}
		
		// Only the value 1 counts as enabled; it sets the on icon and the state that the click
		// callback later reports.
		if ((Integer)timerdata.get(checkposition).get("enable") == 1)
		{
			checktimerenable = true;
			holder.enable.setImageResource(R.drawable.device_icon_state_on);
		}
		else
		{
			checktimerenable = false;
			holder.enable.setImageResource(R.drawable.device_icon_state_off);
		}
		
		// The text starts with the week label, and each day flagged 1 adds a space and that day's
		// name, in Monday-to-Sunday order.
		weekstring = context.getResources().getString(R.string.device_plug_advanced_operation_week);
		
		if ((Integer)timerdata.get(checkposition).get("monday") == 1)
		{
			mondayenable = true;
			weekstring = weekstring + " " + context.getResources().getString(R.string.device_plug_advanced_operation_monday);
		}
		else
			mondayenable = false;
		
		if ((Integer)timerdata.get(checkposition).get("tuesday") == 1)
		{
			tuesdayenable = true;
			weekstring = weekstring + " " + context.getResources().getString(R.string.device_plug_advanced_operation_tuesday);
		}
		else
			tuesdayenable = false;
		
		if ((Integer)timerdata.get(checkposition).get("wednesday") == 1)
		{
			wednesdayenable = true;
			weekstring = weekstring + " " + context.getResources().getString(R.string.device_plug_advanced_operation_wednesday);
		}
		else
			wednesdayenable = false;
		
		if ((Integer)timerdata.get(checkposition).get("thursday") == 1)
		{
			thursdayenable = true;
			weekstring = weekstring + " " + context.getResources().getString(R.string.device_plug_advanced_operation_thursday);
		}
		else
			thursdayenable = false;
		
		if ((Integer)timerdata.get(checkposition).get("friday") == 1)
		{
			fridayenable = true;
			weekstring = weekstring + " " + context.getResources().getString(R.string.device_plug_advanced_operation_friday);
		}
		else
			fridayenable = false;
		
		if ((Integer)timerdata.get(checkposition).get("saturday") == 1)
		{
			saturdayenable = true;
			weekstring = weekstring + " " + context.getResources().getString(R.string.device_plug_advanced_operation_saturday);
		}
		else
			saturdayenable = false;
		
		if ((Integer)timerdata.get(checkposition).get("sunday") == 1)
		{
			sundayenable = true;
			weekstring = weekstring + " " + context.getResources().getString(R.string.device_plug_advanced_operation_sunday);
		}
		else
			sundayenable = false;
		
		// All seven days swap the list for the every-day label, and Monday to Friday alone swap it
		// for the workday label. Any other mix keeps the built list, so Monday plus Wednesday
		// reads as the label, then " Mon Wed", and no flagged day leaves just the label.
		if (mondayenable && tuesdayenable && wednesdayenable && thursdayenable && fridayenable && saturdayenable && sundayenable)
		{
			weekstring = context.getResources().getString(R.string.device_plug_advanced_operation_every_day);
			holder.week.setText(weekstring);
		}
		else if (mondayenable && tuesdayenable && wednesdayenable && thursdayenable && fridayenable && !saturdayenable && !sundayenable)
		{
			weekstring = context.getResources().getString(R.string.device_plug_advanced_operation_workday);
			holder.week.setText(weekstring);
		}
		else
		{
			holder.week.setText(weekstring);
		}
		
		// A value of 1 shows the repeating text; any other value shows the one-time text.
		if ((Integer)timerdata.get(checkposition).get("circulate") == 1)
		{
			holder.circulate.setText(context.getResources().getString(R.string.device_plug_advanced_operation_repeating));
		}
		else
		{
			holder.circulate.setText(context.getResources().getString(R.string.device_plug_advanced_operation_once));
		}
		
		// All four texts are recolored on every bind, black when enabled and gray when not,
		// because a recycled row may still carry the other color.
		if (checktimerenable)
		{
			holder.time.setTextColor(context.getResources().getColor(R.color.base_text_black));
			holder.operation.setTextColor(context.getResources().getColor(R.color.base_text_black));
			holder.week.setTextColor(context.getResources().getColor(R.color.base_text_black));
			holder.circulate.setTextColor(context.getResources().getColor(R.color.base_text_black));
		}
		else
		{
			holder.time.setTextColor(context.getResources().getColor(R.color.base_text_gray));
			holder.operation.setTextColor(context.getResources().getColor(R.color.base_text_gray));
			holder.week.setTextColor(context.getResources().getColor(R.color.base_text_gray));
			holder.circulate.setTextColor(context.getResources().getColor(R.color.base_text_gray));
		}
		
		// A final copy of the row view, so the click listener can capture it.
		checkconvertview = convertview;
		
		// A fresh listener is attached on each bind, so a recycled icon reports this row's
		// position and state rather than those of the row it showed before.
		holder.enable.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				if (timerlistener != null)
				{
					timerlistener.OnCheckTimerListener(checkposition,checkconvertview,checkparent,checktimerenable);
				}
			}
		});
		
		return convertview;
	}
	
	/**
	 * Replaces any earlier listener; passing null stops the callbacks.
	 */
	public void setCheckTimerListener(CheckTimerListener listener)
	{
		timerlistener = listener;
	}
}
