/*
 * Binds a list of conversion records to rows of one layout. The constructor hands the list to
 * ArrayAdapter, which then keeps the count and positions. Each getView call fills the three text
 * views of the row at the given position.
 */
package com.torsalix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torsalix.R;
import com.torsalix.model.ListHistoryModel;

import java.util.ArrayList;

/**
 * Rows of the conversion history. Each row shows the record's own ID, base and number, which
 * HistoryActivity reads back on a tap.
 */
public class Adapter_Log extends ArrayAdapter<ListHistoryModel> {

    public Adapter_Log(ArrayList<ListHistoryModel> list, Context context) {
        super(context, R.layout.list_history_item, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the inflated layout, so only a missing row is inflated. The
        // texts of the old row are overwritten just below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_history_item, parent, false);
        }
        ListHistoryModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.list_history_tv_id)).setText(model.getID());
        ((TextView) convertView.findViewById(R.id.list_history_tv_base)).setText(model.getBaseName());
        ((TextView) convertView.findViewById(R.id.list_history_tv_number)).setText(model.getNumber());
        return convertView;
    }
}
