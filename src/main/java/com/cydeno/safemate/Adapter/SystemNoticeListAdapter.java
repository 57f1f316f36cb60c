/*
 * Displays system notices as expandable rows with a title, a date, an "updated" marker image and
 * body text. getView recycles rows through convertView with a ViewHolder tag, then reads the
 * notice map at the position. It picks the title and body from "message_type" and builds the body
 * by joining localized strings around parameter values. When a row expands, the header listener
 * set through setExpandableHeaderListener receives the row's position, view, parent,
 * "message_index" and "message_status", and the marker is hidden. Without a listener, expanding
 * changes nothing here.
 */
package com.cydeno.safemate.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.safemate.Custom.ExpandableLayout;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.ExpandableHeaderListener;
import com.cydeno.safemate.Interface.ExpandableListener;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SystemNoticeListAdapter extends BaseAdapter {

    private final static int UNBIND_DEVICE_REFUSE = 0;
    private final static int UNBIND_DEVICE_AGREE = 1;

    /**
     * Each map needs Integer values for "message_index", "message_type", "message_level" and
     * "message_status", and String values for "parameter1" to "parameter5" and "updated_at".
     */
    private ArrayList<HashMap<String, Object>> noticedata;
    private LayoutInflater inflater;
    private Context mcontext;
    private View clickconvertview;
    private ViewGroup clickparent;
    private int clickposition;
    private int noticeindex;
    private int noticestatus;
    /**
     * Null until setExpandableHeaderListener is called.
     */
    private ExpandableHeaderListener expandableheaderlistener;
    private SystemManager sysManager;
    private Database mdatabase;

    static class ViewHolder
    {
        ExpandableLayout noticelayout;
        TextView noticeheadertitle;
        ImageView noticeheaderupdate;
        TextView noticeheaderdate;
        TextView noticecontent;
    }

    /**
     * The list is kept by reference, so getCount and getView see whatever it holds at the time
     * they run.
     */
    public SystemNoticeListAdapter(Context context, ArrayList<HashMap<String, Object>> data) {
        this.mcontext = context;
        this.noticedata = data;
        this.inflater = LayoutInflater.from(context);
        sysManager = new SystemManager(mcontext);
    }

    public int getCount() {
        return noticedata.size();
    }

    public Object getItem(int position) {
        return noticedata.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int tposition, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only when a new row is inflated; recycled rows reuse the
        // holder stored in the tag.
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.main_system_notice_listview_item, null);
            holder.noticelayout = (ExpandableLayout)convertView.findViewById(R.id.system_notice_expandable);
            // The header and content views are searched inside the expandable layout rather than
            // the whole row.
            holder.noticeheadertitle = (TextView)holder.noticelayout.findViewById(R.id.expandable_header_title_text);
            holder.noticeheaderupdate = (ImageView)holder.noticelayout.findViewById(R.id.expandable_header_updated_image);
            holder.noticeheaderdate = (TextView)holder.noticelayout.findViewById(R.id.expandable_header_date_text);
            holder.noticecontent = (TextView)holder.noticelayout.findViewById(R.id.expandable_content_text);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Final copies let the expand listener below use this row's values after getView returns.
        final View tconvertview = convertView;
        // The casts unbox, so a missing key throws NullPointerException and a non-Integer value
        // throws ClassCastException.
        final int tnoticeindex = (int)noticedata.get(tposition).get("message_index");
        final int tnoticetype = (int)noticedata.get(tposition).get("message_type");
        final int tnoticelevel = (int)noticedata.get(tposition).get("message_level");
        final int tnoticestatus = (int)noticedata.get(tposition).get("message_status");
        final String tparameter1 =  (String)noticedata.get(tposition).get("parameter1");
        final String tparameter2 = (String)noticedata.get(tposition).get("parameter2");
        final String tparameter3 = (String)noticedata.get(tposition).get("parameter3");
        final String tparameter4 = (String)noticedata.get(tposition).get("parameter4");
        final String tparameter5 = (String)noticedata.get(tposition).get("parameter5");
        final String tnoticedate = (String)noticedata.get(tposition).get("updated_at");
        // A new listener replaces the previous one on every bind, so a recycled view reports the
        // notice it now shows, not the one it was first inflated for.
        holder.noticelayout.setExpandableListener(new ExpandableListener() {
            @Override
            public void OnExpandableExpand() {
                // The status passed on is the one read at bind time, and the marker is hidden only
                // when a listener exists to receive the event.
                if(expandableheaderlistener != null) {
                    expandableheaderlistener.OnClickExpandableHeader(tposition, tconvertview, parent, tnoticeindex, tnoticestatus);
                    holder.noticeheaderupdate.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void OnExpandableCollapse() {

            }
        });
        // Status 0 or 2 shows the marker and any other value hides it; both branches run on every
        // bind because a recycled row keeps its earlier visibility.
        if(tnoticestatus == 0 || tnoticestatus == 2)
            holder.noticeheaderupdate.setVisibility(View.VISIBLE);
        else
            holder.noticeheaderupdate.setVisibility(View.INVISIBLE);
        // For example, type 202 with parameter1 "2.1" gives a body of software_version_update1 +
        // "2.1" + software_version_update2, and the date always comes from "updated_at".
        switch (tnoticetype) {
            case 202:
                holder.noticeheadertitle.setText(mcontext.getResources().getString(R.string.main_system_notice_software_version_update_message));
                holder.noticeheaderdate.setText(tnoticedate);
                holder.noticecontent.setText(mcontext.getResources().getString(R.string.http_warn_software_version_update1) +
                        tparameter1 +
                        mcontext.getResources().getString(R.string.http_warn_software_version_update2) );
                break;
            case 203:
                holder.noticeheadertitle.setText(mcontext.getResources().getString(R.string.main_system_notice_server_version_update_message));
                holder.noticeheaderdate.setText(tnoticedate);
                holder.noticecontent.setText(mcontext.getResources().getString(R.string.http_warn_server_version_update1) +
                        tparameter1 +
                        mcontext.getResources().getString(R.string.http_warn_server_version_update2) );
                break;
            case 201:
                holder.noticeheadertitle.setText(mcontext.getResources().getString(R.string.main_system_notice_server_maintenance_message));
                holder.noticeheaderdate.setText(tnoticedate);
                // This body puts parameter1 and parameter2 between three separate strings, in that
                // order.
                holder.noticecontent.setText(mcontext.getResources().getString(R.string.http_warn_system_maintenance1) +
                        tparameter1 +
                        mcontext.getResources().getString(R.string.http_warn_system_maintenance2) +
                        tparameter2 +
                        mcontext.getResources().getString(R.string.http_warn_system_maintenance3) );
                break;
            case 200:
                holder.noticeheadertitle.setText(mcontext.getResources().getString(R.string.main_system_notice_unbind_device_feedback_message));
                // This case uses parameter2 in the body and parameter5 to choose between agree and
                // refuse wording.
                holder.noticeheaderdate.setText(tnoticedate);
                // parameter5 (the answer, as in the start-up popup) must be a decimal integer string;
                // null or other text throws NumberFormatException. Only 1 selects the agree text. 0
                // and any other number select the refuse text.
                if(Integer.valueOf(tparameter5) == UNBIND_DEVICE_AGREE) {
                    holder.noticecontent.setText(mcontext.getResources().getString(R.string.http_warn_unbind_device_agree1) +
                            tparameter2 +
                            mcontext.getResources().getString(R.string.http_warn_unbind_device_agree2) );
                }
                else {
                    holder.noticecontent.setText(mcontext.getResources().getString(R.string.http_warn_unbind_device_refuse1) +
                            tparameter2 +
                            mcontext.getResources().getString(R.string.http_warn_unbind_device_refuse2) );
                }
                break;
            case 204:
                holder.noticeheadertitle.setText(mcontext.getResources().getString(R.string.main_system_notice_server_maintenance_message2));
                holder.noticeheaderdate.setText(tnoticedate);
                // This type and the next show fixed texts and ignore every parameter.
                holder.noticecontent.setText(mcontext.getResources().getString(R.string.http_warn_system_maintenance21));
                break;
            case 205:
                holder.noticeheadertitle.setText(mcontext.getResources().getString(R.string.main_system_notice_server_maintenance_message3));
                holder.noticeheaderdate.setText(tnoticedate);
                holder.noticecontent.setText(mcontext.getResources().getString(R.string.http_warn_system_maintenance22));
                break;
        }


        return convertView;
    }

    /**
     * Replacing the listener affects rows that expand later, because each row's expand callback
     * reads this field only when it fires.
     */
    public void setExpandableHeaderListener(ExpandableHeaderListener listener) {
        expandableheaderlistener = listener;
    }

}
