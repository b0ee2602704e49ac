/*
 * Shows a list of stored web image records, each row pairing text details with a thumbnail fetched
 * over HTTP by Picasso. getView inflates a row or reuses the recycled one, then looks up all six
 * views on each call. It fills the id, file name, file type and media type, and adds a
 * creator-and-date line when a creation date exists. Finally it asks Picasso to load the image
 * into the row's ImageView, showing a loading drawable until the download finishes.
 */
package com.evlevia.staff.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.common.model.CommWebImage;
import com.evlevia.staff.util.DateUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommWebImageAdapter extends ArrayAdapter<CommWebImage> {
    public int selectPostion = 0;
    private Context context;
    private int mResourceId;

    public CommWebImageAdapter(Context context, int textViewResourceId, List<CommWebImage> clsOrders) {
        super(context, textViewResourceId, clsOrders);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommWebImage order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
            }
        }
        // These lookups run for new and recycled rows alike, so the holder's fields point at the
        // views of the row being returned.
        viewHolder.field_id = convertView.findViewById(R.id.field_id);
        viewHolder.field_filename = convertView.findViewById(R.id.field_filename);
        viewHolder.field_filetype = convertView.findViewById(R.id.field_filetype);
        viewHolder.field_mediatype = convertView.findViewById(R.id.field_mediatype);
        viewHolder.field_createdate = convertView.findViewById(R.id.field_createdate);
        viewHolder.img_fileimage = convertView.findViewById(R.id.img_fileimage);

        // ID is numeric, so it is turned into text first; passing a number to setText would be
        // read as a resource id.
        viewHolder.field_id.setText(String.valueOf(order.getID()));
        viewHolder.field_filename.setText(order.getFileName());
        viewHolder.field_filetype.setText(order.getFileType());
        viewHolder.field_mediatype.setText(order.getMediaType());
        // With a null creation date this text view is not touched, so a recycled row keeps the
        // date text it showed before.
        if (order.getCreateDate() != null) {
            viewHolder.field_createdate.setText(order.getCreateBy() + "(" + DateUtil.format(order.getCreateDate(), "yyyy-MM-dd HH:mm:ss") + ")");
        }
        // The URL is built by plain concatenation of a fixed host prefix, FilePath and FileName,
        // so any separator between path and name has to be part of FilePath. fit() scales the
        // image to the ImageView's measured size.
        Picasso.get().load("http://images.example:8803" + order.getFilePath() + order.getFileName())
                .placeholder(R.drawable.zsht_loading_03).
                fit().into(viewHolder.img_fileimage);

        return convertView;
    }

    public final class ViewHolder {
        public TextView field_id;
        public TextView field_filename;
        public TextView field_filetype;
        public TextView field_mediatype;
        public TextView field_createdate;
        public ImageView img_fileimage;
    }
}
