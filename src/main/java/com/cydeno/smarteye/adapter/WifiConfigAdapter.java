/*
 * Feeds a list of decoded Wi-Fi scan entries to a list view, one row per entry showing only its
 * SSID. Rows reuse recycled views through a holder kept in each view's tag.
 */
package com.cydeno.smarteye.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydeno.safemate.R;
import com.cydeno.smarteye.model._TLV_V_WifiSearchResponse;

import java.util.List;

public class WifiConfigAdapter extends BaseAdapter {
    private List<_TLV_V_WifiSearchResponse._TLV_V_WifiInfo> WifiinfoList;

    private Context mContext;

    public WifiConfigAdapter(Context context, List<_TLV_V_WifiSearchResponse._TLV_V_WifiInfo> wifiinfoList) {
        this.mContext = context;
        this.WifiinfoList = wifiinfoList;
    }

    @Override
    public int getCount() {
        return WifiinfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return WifiinfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered. The holder constructor both
        // finds the text view and stores itself as the view's tag, and the else branch relies on
        // that tag being set.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_wifi, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The row shows the ssid field, not the name field.
        viewHolder.wifiname.setText(WifiinfoList.get(position).ssid);

        return convertView;
    }

    class ViewHolder {
        TextView wifiname;

        public ViewHolder(View view) {
            wifiname = (TextView) view.findViewById(R.id.text_wifiname);
            view.setTag(this);
        }
    }
}
