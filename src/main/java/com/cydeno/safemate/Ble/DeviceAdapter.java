/*
 * Feeds a map of Bluetooth devices to a list view, showing each device's name and address in a
 * two-line row. The map is the only data source: getCount, getItem and getView all read it, and
 * refresh swaps in a new map and tells the view to redraw.
 */
package com.cydeno.safemate.Ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class DeviceAdapter extends BaseAdapter {

    private HashMap<String, BluetoothDevice> blueMap;
    private Context mContext;

    public DeviceAdapter(HashMap<String, BluetoothDevice> blueMap, Context mContext) {
        this.blueMap = blueMap;
        // Keeps the application context, so the adapter holds no reference to the caller's
        // activity.
        this.mContext = mContext.getApplicationContext();
    }

    @Override
    public int getCount() {
        return blueMap.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions follow the map's key iteration order, rebuilt into a new list on every call; a
        // position at or past the map size throws from list.get.
        Set<String> set = blueMap.keySet();
        List<String> list = new ArrayList<>();
        for(String key : set){
            list.add(key);
        }
        String key = list.get(position);
        return blueMap.get(key);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        TextView name = convertView.findViewById(android.R.id.text1);
        TextView address = convertView.findViewById(android.R.id.text2);

        BluetoothDevice device = (BluetoothDevice) getItem(position);
        name.setText(device.getName());
        address.setText(device.getAddress());
        return convertView;
    }
    public void refresh(HashMap<String, BluetoothDevice> blueMap){
        this.blueMap = blueMap;
        this.notifyDataSetChanged();
    }

}
