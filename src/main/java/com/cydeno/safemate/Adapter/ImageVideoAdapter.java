/*
 * Shows a list of ImageVideoBean items in one of two fixed modes chosen at construction. In image
 * mode, a row shows the bean's bitmap and name, and the size view is hidden. In file mode, the
 * image is hidden, and the size and the name are each shown after a localized label.
 */
package com.cydeno.safemate.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.safemate.Model.ImageVideoBean;
import com.cydeno.safemate.R;

import java.util.ArrayList;

public class ImageVideoAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ImageVideoBean> listItem;
    private boolean isImage=true;

    public ImageVideoAdapter(Context ctx, ArrayList<ImageVideoBean> list, boolean isImage) {
        this.context = ctx;
        this.listItem = list;
        this.isImage=isImage;

    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null; it is read directly on every call.
        return listItem.size();

    }

    @Override
    public Object getItem(int position) {
        return listItem.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        private ImageView ivPhoto;
        private TextView tvName;
        private TextView tvSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.image_video_list_item, null);

            holder.ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvSize = (TextView) convertView.findViewById(R.id.tv_size);
            // The holder is kept as the tag so a recycled row reuses its three looked-up views.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Each branch sets the visibility of both the image and the size view, so every row
        // matches the mode whatever state it was left in.
        if (this.isImage) {
            holder.ivPhoto.setVisibility(View.VISIBLE);
            holder.ivPhoto
                    .setImageBitmap(listItem.get(position).getBitmap());
            holder.tvSize.setVisibility(View.GONE);
            holder.tvName.setText(listItem.get(position).getName());

        } else {
            holder.ivPhoto.setVisibility(View.GONE);
            holder.tvSize.setVisibility(View.VISIBLE);
            // The text is the label, then a colon, then the value with no space: for a size of 20,
            // it reads as the file-size string followed by ":20".
            holder.tvSize.setText(String.format("%s:%s", context.getString(R.string.file_size), listItem.get(position).getSize()));
            holder.tvName.setText(String.format("%s:%s", context.getString(R.string.file_name),listItem.get(position).getName()));

        }
        return convertView;
    }
}
