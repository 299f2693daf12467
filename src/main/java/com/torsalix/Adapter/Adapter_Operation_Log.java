/*
 * Binds operation records to rows of one layout for the operation history lists. ArrayAdapter
 * keeps the list and the positions. getView fills six text views from the record at the given
 * position and reuses any row the list hands back.
 */
package com.torsalix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torsalix.R;
import com.torsalix.model.ListOpeartionModel;

import java.util.ArrayList;

/**
 * Rows of the operation history. Each row shows the record's own fields, which the history
 * screens read back on a tap.
 */
public class Adapter_Operation_Log extends ArrayAdapter<ListOpeartionModel> {

    public Adapter_Operation_Log(ArrayList<ListOpeartionModel> list, Context context) {
        super(context, R.layout.list_operation_history_item, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params and leaves the ListView to add the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_operation_history_item, parent, false);
        }
        // The ID here is an int, so it goes through String.valueOf. Passing a bare int to setText
        // would look it up as a string resource ID.
        ListOpeartionModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.list_operation_history_tv_id)).setText(String.valueOf(model.getID()));
        ((TextView) convertView.findViewById(R.id.list_operation_history_tv_firstbase)).setText(model.getFirstBase());
        ((TextView) convertView.findViewById(R.id.list_operation_history_tv_firstnumber)).setText(model.getFirstNumber());
        ((TextView) convertView.findViewById(R.id.list_operation_history_tv_operation)).setText(model.getOperation());
        ((TextView) convertView.findViewById(R.id.list_operation_history_tv_secondbase)).setText(model.getSecondBase());
        ((TextView) convertView.findViewById(R.id.list_operation_history_tv_secondnumber)).setText(model.getSecondNumber());
        return convertView;
    }
}
