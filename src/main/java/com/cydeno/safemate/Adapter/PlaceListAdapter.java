/*
 * Shows places with an icon, a name and, depending on the adapter type, a number. The icon comes
 * from the entry's "image" string. If ".jpg" occurs at an index above 0, the adapter loads a photo
 * from the current account's image folder on external storage. Otherwise it looks up an R.drawable
 * field of that name by reflection. Both routes fall back to place_default_room. Type 0 hides the
 * number view, and type 1 fills it from "number".
 */
package com.cydeno.safemate.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class PlaceListAdapter extends BaseAdapter
{
	static class ViewHolder
	{
		ImageView image;
		TextView name;
		TextView number;
	}
	
	private Context context;
	private Database mdatabase;
	private ArrayList<HashMap<String,Object>> devicedata;
	private ArrayList<HashMap<Integer,Object>> placenamedata;
	private LayoutInflater inflater;
	private int adaptertype;
	private int[] placetypes;
	private SystemManager sysManager;
	
	/**
	 * The R.drawable class, searched by field name to turn an image name into a resource id.
	 */
	private Class<R.drawable> imageclass = R.drawable.class;
	
	public PlaceListAdapter(Context Layoutcontext,ArrayList<HashMap<String,Object>> data,int type)
	{
		context = Layoutcontext;
		devicedata = data;
		inflater = LayoutInflater.from(context);
		adaptertype = type;
		// Gives access to the current account, which names the folder that photo icons are read
		// from.
		sysManager = new SystemManager(context);
	}
	
	public int getCount()
	{
		return devicedata.size();
	}

	public Object getItem(int id)
	{
		return devicedata.get(id);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position,View convertview,ViewGroup parent)
	{
		ViewHolder holder;
		
		if (convertview == null)
		{
			holder = new ViewHolder();
			convertview = inflater.inflate(R.layout.main_place_type_listview_item,null);
			holder.image = (ImageView)convertview.findViewById(R.id.listview_typeimage);
			holder.name = (TextView)convertview.findViewById(R.id.listview_nametext);
			holder.number = (TextView)convertview.findViewById(R.id.listview_numbertext);
			convertview.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)convertview.getTag();
		}
		
		String strImage = (String)devicedata.get(position).get("image"); // 图标记录名
		
		// The value must not be null, since indexOf is called on it. ".jpg" may appear anywhere
		// after the first character; a name that starts with ".jpg" gives index 0 and goes to the
		// drawable lookup instead.
		int idx = strImage.indexOf(".jpg"); // 是否为拍照图片
		if(idx>0) // 拍照图片
		{
			// The folder is the SD card path, then "/yet/images/", then the account, and the file
			// inside it has the name held in "image".
			String imageDir = PhoneBase.getSDCardPath() + "/yet/images/"+ sysManager.getSharedCurrentAccount();
			Bitmap bmp = PhoneBase.readBitmapFromSD(imageDir,strImage);
			if(bmp != null)
			{
				holder.image.setImageBitmap(bmp);
			}
			else
			{
				holder.image.setImageResource(R.drawable.place_default_room);
			}
		}
		else // 系统默认图片
		{
			// place_default_room remains the icon whenever the field lookup below throws; the
			// exceptions are only printed.
			int idResource = R.drawable.place_default_room;
			
			try 
			{
				// A name such as "place_default_room" finds the static field of that name, and
				// getInt(null) reads its resource id, as the field is static.
				Field field = imageclass.getDeclaredField(strImage);
				idResource = field.getInt(null);
			} 
			catch (IllegalAccessException e) 
			{
				e.printStackTrace();
			} 
			catch (NoSuchFieldException e) 
			{
				e.printStackTrace();
			}
			
			holder.image.setImageResource(idResource);
		}
		
		holder.name.setText((String)devicedata.get(position).get("name"));
		
		// Type 0 hides the number, and type 1 sets its text without changing its visibility. Any
		// other type leaves the number view as it was.
		switch(adaptertype)
		{
			case 0:
				holder.number.setVisibility(View.INVISIBLE);
				break;
			case 1:
				holder.number.setText((String)devicedata.get(position).get("number"));
				break;
			default:
				break;
		}
		
		return convertview;
	}
}
